/*
 * Describes the response to a pincode lookup: the base response fields plus a Result that wraps a
 * list of CityList entries, each holding a city id, a name and a pincode id. Callers reach the
 * entries through getResult().getCityList(), and either step returns null when nothing has been
 * set.
 */
package apps.driefcasefordoctors.com.register.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class GetCityFromPincodeResponseModel extends ResponseBaseModel {
    private Result Result;

    @Override
    public String toString() {
        return "GetCityFromPincodeResponseModel{" +
                "Result=" + Result +
                '}';
    }

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        this.Result = result;
    }

    /**
     * This is an inner (non-static) class, so building one by hand needs an enclosing response, as
     * in response.new Result().
     */
    public class Result {
        private ArrayList<CityList> CityList;

        @Override
        public String toString() {
            return "ClassPojo [CityList = " + CityList + "]";
        }

        public ArrayList<CityList> getCityList() {
            return CityList;
        }

        public void setCityList(ArrayList<CityList> CityList) {
            this.CityList = CityList;
        }
    }

    /**
     * Also an inner class, with one instance for each city in the list; toString prints the name
     * before the two ids.
     */
    public class CityList {
        private String CityId;

        private String Name;

        private String PinCodeId;

        @Override
        public String toString() {
            return "ClassPojo [Name = " + Name + ", CityId = " + CityId + ", PinCodeId = " + PinCodeId + "]";
        }

        public String getCityId() {
            return CityId;
        }

        public String getName() {
            return Name;
        }

        public String getPinCodeId() {
            return PinCodeId;
        }

        public void setCityId(String CityId) {
            this.CityId = CityId;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPinCodeId(String PinCodeId) {
            this.PinCodeId = PinCodeId;
        }
    }
}
