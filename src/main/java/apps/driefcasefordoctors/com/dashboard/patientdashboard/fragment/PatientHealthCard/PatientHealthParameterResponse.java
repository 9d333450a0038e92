/*
 * Parsed form of the health-details reply: the inherited status and message fields plus a Result
 * wrapper holding lstHealthDetailList, in which each CardParameterName is one recorded health
 * value. The presenter walks that list and copies the eight strings of each entry into a
 * PatientHealthCardModel to display. The three types are nested inner classes, and the Gson field
 * names match the capitalised JSON keys.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class PatientHealthParameterResponse extends ResponseBaseModel {

    /**
     * Has no default value, so it stays null unless the JSON supplies it or setResult is called.
     */
    public PatientHealthParameterResponseWrapper Result;

    public PatientHealthParameterResponseWrapper getResult() {
        return Result;
    }

    public void setResult(PatientHealthParameterResponseWrapper result) {
        Result = result;
    }

    public class PatientHealthParameterResponseWrapper {
        ArrayList<PatientHealthParameterResponseWrapper.CardParameterName> lstHealthDetailList;

        /**
         * A wrapper made through this constructor starts with an empty list, so size() on it gives
         * 0 rather than failing.
         */
        public PatientHealthParameterResponseWrapper() {
            lstHealthDetailList = new ArrayList<>();
        }

        public ArrayList<PatientHealthParameterResponseWrapper.CardParameterName> getLstHealthDetailList() {
            return lstHealthDetailList;
        }

        public void setLstHealthDetailList(ArrayList<PatientHealthParameterResponseWrapper.CardParameterName> lstHealthDetailList) {
            this.lstHealthDetailList = lstHealthDetailList;
        }

        /**
         * One health reading, kept as eight strings; the presenter passes them to the card model
         * in the order value, key, type, type id, master id, comment, date-time and detail id.
         */
        public class CardParameterName {
            String HealthTypeId;
            String HealthType;
            String HealthDetailValue;
            String HealthParameterKey;
            String HealthMasterId;
            String HealthDetailId;
            String HealthDetailComment;
            /**
             * Kept as raw text; nothing in this class turns it into a Date.
             */
            String HealthDateTime;

            public String getHealthDateTime() {
                return HealthDateTime;
            }

            public String getHealthDetailComment() {
                return HealthDetailComment;
            }

            public String getHealthDetailId() {
                return HealthDetailId;
            }

            public String getHealthDetailValue() {
                return HealthDetailValue;
            }

            public String getHealthMasterId() {
                return HealthMasterId;
            }

            public String getHealthParameterKey() {
                return HealthParameterKey;
            }

            public String getHealthType() {
                return HealthType;
            }

            public String getHealthTypeId() {
                return HealthTypeId;
            }

            public void setHealthDateTime(String healthDateTime) {
                HealthDateTime = healthDateTime;
            }

            public void setHealthDetailComment(String healthDetailComment) {
                HealthDetailComment = healthDetailComment;
            }

            public void setHealthDetailId(String healthDetailId) {
                HealthDetailId = healthDetailId;
            }

            public void setHealthDetailValue(String healthDetailValue) {
                HealthDetailValue = healthDetailValue;
            }

            public void setHealthMasterId(String healthMasterId) {
                HealthMasterId = healthMasterId;
            }

            public void setHealthParameterKey(String healthParameterKey) {
                HealthParameterKey = healthParameterKey;
            }

            public void setHealthType(String healthType) {
                HealthType = healthType;
            }

            public void setHealthTypeId(String healthTypeId) {
                HealthTypeId = healthTypeId;
            }

            /**
             * Every field starts as an empty string, so an entry built here returns "" from any
             * getter it has not been given.
             */
            public CardParameterName() {
                HealthTypeId = "";
                HealthType = "";
                HealthDetailValue = "";
                HealthParameterKey = "";
                HealthMasterId = "";
                HealthDetailId = "";
                HealthDetailComment = "";
                HealthDateTime = "";
            }
        }
    }
}
