/*
 * Parsed answer listing health types: Result holds HealthTypeList, and each entry pairs a
 * HealthType label with its HealthTypeId. Under Gson's default naming the field names are also the
 * JSON keys.
 */
package apps.driefcasefordoctors.com.healthcard;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ParameterTypeResponseModel extends ResponseBaseModel {

    public ParamaterTypeRequestWrapper Result;

    public ParamaterTypeRequestWrapper getResult() {
        return Result;
    }

    public void setResult(ParamaterTypeRequestWrapper result) {
        Result = result;
    }

    public class ParamaterTypeRequestWrapper{

        /**
         * Starts as an empty list when the wrapper is constructed.
         */
        ArrayList<ParameterTypeResponse>HealthTypeList=new ArrayList<>();

        public ArrayList<ParameterTypeResponse> getHealthTypeList() {
            return HealthTypeList;
        }

        public void setHealthTypeList(ArrayList<ParameterTypeResponse> healthTypeList) {
            HealthTypeList = healthTypeList;
        }

        public class ParameterTypeResponse{
            String HealthType="",HealthTypeId="";

            public String getHealthType() {
                return HealthType;
            }

            public String getHealthTypeId() {
                return HealthTypeId;
            }

            public void setHealthType(String healthType) {
                HealthType = healthType;
            }

            public void setHealthTypeId(String healthTypeId) {
                HealthTypeId = healthTypeId;
            }
        }
    }

}
