/*
 * Nests a list of specialities inside a wrapper: Result holds a DoctorSpecialitiesWrapper, whose
 * list holds DoctorSpeciality entries, each an id and its text. Both nested classes are non-static
 * inner classes. Callers reach the entries through getResult().getDoctorSpecialities(), where the
 * list and each entry's strings start empty instead of null.
 */
package apps.driefcasefordoctors.com.register.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseGetDoctorSpecialities extends ResponseBaseModel
{


    /**
     * The field is public and also has a getter and a setter, so callers can read or replace it
     * either way.
     */
    public DoctorSpecialitiesWrapper Result;

    public DoctorSpecialitiesWrapper getResult()
    {
        return Result;
    }

    public void setResult(DoctorSpecialitiesWrapper result)
    {
        Result = result;
    }

    public class DoctorSpecialitiesWrapper
    {

        /**
         * Starts as an empty list, so iterating it is safe until a setter stores null.
         */
        ArrayList<DoctorSpeciality> DoctorSpecialities = new ArrayList<>();

        public ArrayList<DoctorSpeciality> getDoctorSpecialities()
        {
            return DoctorSpecialities;
        }

        public void setDoctorSpecialities(ArrayList<DoctorSpeciality> doctorSpecialities)
        {
            DoctorSpecialities = doctorSpecialities;
        }

        public class DoctorSpeciality
        {
            /**
             * Both strings default to empty, so an unset value reads as "" unless something
             * assigns null. DoctorSpecialitiesModel holds the same two values but takes them
             * through its constructor.
             */
            String DoctorSpecialityId = "", Speciality = "";

            public String getDoctorSpecialityId()
            {
                return DoctorSpecialityId;
            }

            public String getSpeciality()
            {
                return Speciality;
            }

            public void setDoctorSpecialityId(String doctorSpecialityId)
            {
                DoctorSpecialityId = doctorSpecialityId;
            }

            public void setSpeciality(String speciality)
            {
                Speciality = speciality;
            }
        }
    }
}
