/*
 * Response for the diet time list: Result wraps a list of DietTimeDetail entries, each holding an
 * id, label and int order. Result is null until set; the wrapper's list starts empty, and each
 * entry's strings start as "" and its order as 0.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseGetDietplanTimeList extends ResponseBaseModel {

    public DietplanTimeListWrapper Result;

    public DietplanTimeListWrapper getResult() {
        return Result;
    }

    public void setResult(DietplanTimeListWrapper result) {
        Result = result;
    }

    public class DietplanTimeListWrapper {
        /**
         * Package-private and initialized to an empty list; the getter returns this same list, not
         * a copy.
         */
        ArrayList<DietplanTimeListWrapper.DietTimeDetail> DietplanTimeList = new ArrayList<>();

        public ArrayList<DietplanTimeListWrapper.DietTimeDetail> getDietplanTimeList() {
            return DietplanTimeList;
        }

        public void setDietplanTimeList(ArrayList<DietplanTimeListWrapper.DietTimeDetail> dietplanTimeList) {
            DietplanTimeList = dietplanTimeList;
        }

        /**
         * Non-static class inside a non-static class, so creating one needs a wrapper instance,
         * which itself needs a response instance.
         */
        public class DietTimeDetail {

            String DietTimeId = "", DietTime = "";
            /**
             * No initializer, so it is 0 until setDietTimeOrder is called.
             */
            int DietTimeOrder;

            public String getDietTime() {
                return DietTime;
            }

            public String getDietTimeId() {
                return DietTimeId;
            }

            public int getDietTimeOrder() {
                return DietTimeOrder;
            }

            public void setDietTime(String dietTime) {
                DietTime = dietTime;
            }

            public void setDietTimeId(String dietTimeId) {
                DietTimeId = dietTimeId;
            }

            public void setDietTimeOrder(int dietTimeOrder) {
                DietTimeOrder = dietTimeOrder;
            }
        }

    }

}
