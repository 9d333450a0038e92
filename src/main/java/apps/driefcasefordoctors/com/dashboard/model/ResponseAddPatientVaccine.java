/*
 * Response model whose Result wraps a list of vaccine entries. Each entry holds strings for age
 * group, age group id, given-on date, mode, remarks, vaccine and vaccine id. The wrapper and entry
 * types are inner, non-static classes, so creating an entry in code needs an enclosing instance,
 * as in wrapper.new PatientVaccine(). Result is null until setResult is called or it is otherwise
 * assigned.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseAddPatientVaccine extends ResponseBaseModel {
    private PatientVaccineWrapper Result;

    public PatientVaccineWrapper getResult() {
        return Result;
    }

    public void setResult(PatientVaccineWrapper result) {
        Result = result;
    }

    public class PatientVaccineWrapper {

        /**
         * The list starts empty, not null, so it can be iterated before any entries are added. The
         * setter replaces the list reference rather than copying into it, so the caller's list
         * object is then shared with this wrapper.
         */
        public ArrayList<PatientVaccine> VaccineList = new ArrayList<>();

        public ArrayList<PatientVaccine> getVaccineList() {
            return VaccineList;
        }

        public void setVaccineList(ArrayList<PatientVaccine> vaccineList) {
            VaccineList = vaccineList;
        }

        public class PatientVaccine {
            /**
             * All seven entry fields default to null. GivenOn is a plain string, so no date
             * parsing happens here.
             */
            public String AgeGroup;
            public String AgeGroupID;
            public String GivenOn;
            public String Mode;

            public String getAgeGroup() {
                return AgeGroup;
            }

            public String getAgeGroupID() {
                return AgeGroupID;
            }

            public String getGivenOn() {
                return GivenOn;
            }

            public String getMode() {
                return Mode;
            }

            public String getRemarks() {
                return Remarks;
            }

            public String getVaccine() {
                return Vaccine;
            }

            public String getVaccineId() {
                return VaccineId;
            }

            public void setAgeGroup(String ageGroup) {
                AgeGroup = ageGroup;
            }

            public void setAgeGroupID(String ageGroupID) {
                AgeGroupID = ageGroupID;
            }

            public void setGivenOn(String givenOn) {
                GivenOn = givenOn;
            }

            public void setMode(String mode) {
                Mode = mode;
            }

            public void setRemarks(String remarks) {
                Remarks = remarks;
            }

            public void setVaccine(String vaccine) {
                Vaccine = vaccine;
            }

            public void setVaccineId(String vaccineId) {
                VaccineId = vaccineId;
            }

            /**
             * These three fields are declared after the accessors. Declaration order does not
             * change how they behave.
             */
            public String Remarks;
            public String Vaccine;
            public String VaccineId;
        }

    }
}
