/*
 * Pairs a speciality id with its display text. Both values are set together through the
 * constructor and can be changed one at a time through the setters; the class has no parcel
 * support of its own.
 */
package apps.driefcasefordoctors.com.register.model;

public class DoctorSpecialitiesModel
{

    String DoctorSpecialityId, Speciality;

    public DoctorSpecialitiesModel(String doctorSpecialityId, String speciality)
    {
        DoctorSpecialityId = doctorSpecialityId;
        Speciality = speciality;
    }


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
