/*
 * Response for the unit list: Result wraps a list of UnitDetail entries, each an id and a name
 * that start as "". Result is null until set, while the wrapper's list starts empty.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class UnitsResponse extends ResponseBaseModel {
    public UnitsResponseWrapper Result;

    public UnitsResponseWrapper getResult() {
        return Result;
    }

    public void setResult(UnitsResponseWrapper result) {
        Result = result;
    }

    public class UnitsResponseWrapper {

        /**
         * Package-private and initialized empty; getUnitList returns this same list, not a copy.
         */
        ArrayList<UnitsResponseWrapper.UnitDetail> UnitList = new ArrayList<>();

        public ArrayList<UnitsResponseWrapper.UnitDetail> getUnitList() {
            return UnitList;
        }

        public void setUnitList(ArrayList<UnitsResponseWrapper.UnitDetail> unitList) {
            UnitList = unitList;
        }

        /**
         * Non-static, so each entry needs a UnitsResponseWrapper instance; it holds the same two
         * values as UnitModel but is a separate type.
         */
        public class UnitDetail {
            String UnitId = "";
            String Unit = "";

            public String getUnit() {
                return Unit;
            }

            public String getUnitId() {
                return UnitId;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

            public void setUnitId(String unitId) {
                UnitId = unitId;
            }
        }

    }

}
