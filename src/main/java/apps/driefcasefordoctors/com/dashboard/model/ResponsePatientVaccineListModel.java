/*
 * Holds a patient vaccine-list response. The outer class extends ResponseBaseModel and keeps one
 * PatientVaccineListWrapper in Result, which holds a text AwsPath and an ArrayList of
 * PatientVaccineList rows. Each row keeps vaccine, age-group, due, given and remark values as
 * plain strings with matching getters and setters. The inner classes are non-static, so rows and
 * wrappers created by hand need an enclosing instance.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponsePatientVaccineListModel extends ResponseBaseModel
{
    /**
     * Null until setResult stores a wrapper.
     */
    private PatientVaccineListWrapper Result;

    public PatientVaccineListWrapper getResult()
    {
        return Result;
    }

    public void setResult(PatientVaccineListWrapper result)
    {
        Result = result;
    }

    public class PatientVaccineListWrapper
    {
        /**
         * Package-private and defaulting to an empty string, so code in the same package can read
         * the field directly instead of going through getAwsPath.
         */
        String                          AwsPath = "";
        /**
         * Public and started as an empty list. The accessors are named getPatientVaccineList and
         * setPatientVaccineList even though the field is VaccineList, and the getter returns this
         * same list rather than a copy.
         */
        public ArrayList<PatientVaccineList> VaccineList = new ArrayList<>();

        public String getAwsPath() {
            return AwsPath;
        }

        public ArrayList<PatientVaccineList> getPatientVaccineList() {
            return VaccineList;
        }

        public void setAwsPath(String awsPath) {
            AwsPath = awsPath;
        }

        public void setPatientVaccineList(ArrayList<PatientVaccineList> PatientVaccineList) {
            VaccineList = PatientVaccineList;
        }

        public class PatientVaccineList
        {
            /**
             * All row fields are public and start null. DueOn and GivenOn are kept as unparsed
             * text, so any date handling happens in calling code.
             */
            public String   Remarks;
            public String   DueOn;
            public String   Vaccine;
            public String   AgeGroup;
            public String   AgeGroupID;
            public String   VaccineId;
            public String   GivenOn;
            public String   ContentTag;

            public String getAgeGroup() {
                return AgeGroup;
            }

            public String getAgeGroupID() {
                return AgeGroupID;
            }

            public String getContentTag() {
                return ContentTag;
            }

            public String getDueOn() {
                return DueOn;
            }

            public String getGivenOn() {
                return GivenOn;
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

            public void setContentTag(String contentTag) {
                ContentTag = contentTag;
            }

            public void setDueOn(String dueOn) {
                DueOn = dueOn;
            }

            public void setGivenOn(String givenOn) {
                GivenOn = givenOn;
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
        }
    }
}
