/*
 * Shape of the parsed health-card list answer: Result wraps HealthMasterList, and the presenter
 * copies each CardParameterName entry into a HeathCardModel. Under Gson's default naming the field
 * names are the JSON keys, so renaming a field stops that value from being parsed.
 */
package apps.driefcasefordoctors.com.healthcard;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class HealthParameterListResponse extends ResponseBaseModel{

    public HealthCardListResponseWrapper Result;

    public HealthCardListResponseWrapper getResult() {
        return Result;
    }

    public void setResult(HealthCardListResponseWrapper result) {
        Result = result;
    }

    public class HealthCardListResponseWrapper{

        /**
         * Starts as an empty list when the wrapper is constructed.
         */
        ArrayList<CardParameterName>HealthMasterList = new ArrayList<>();

        public ArrayList<CardParameterName> getHealthMasterList() {
            return HealthMasterList;
        }

        public void setHealthMasterList(ArrayList<CardParameterName> healthMasterList) {
            HealthMasterList = healthMasterList;
        }

        public class CardParameterName{

            /**
             * The presenter copies key, type and master id into HeathCardModel; DoctorId is parsed
             * but not copied.
             */
            String HealthMasterId="",HealthParameterKey="",HealthType="",DoctorId="";
            /**
             * Stays 0 when the answer has no SortOrder, and is passed unchanged into
             * HeathCardModel.
             */
            int SortOrder;

            public String getDoctorId() {
                return DoctorId;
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

            public int getSortOrder() {
                return SortOrder;
            }

            public void setDoctorId(String doctorId) {
                DoctorId = doctorId;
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

            public void setSortOrder(int sortOrder) {
                SortOrder = sortOrder;
            }
        }
    }
}
