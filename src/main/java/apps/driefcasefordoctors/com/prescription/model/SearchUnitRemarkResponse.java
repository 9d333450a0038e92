/*
 * Response whose Result wraps a list of UnitRemarkDetail entries, each holding one UntiRemark
 * string. Result is null until set, the list starts empty and each entry's text starts as an empty
 * string.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class SearchUnitRemarkResponse extends ResponseBaseModel {

    /**
     * Wrapper and entry are both non-static inner classes, so a UnitRemarkDetail needs a wrapper
     * instance, which needs a response instance.
     */
    public class SearchUnitRemarkWapper{

        public ArrayList<UnitRemarkDetail> unitRemarkList = new ArrayList<>();

        /**
         * Returns the list itself; the field is public too, so callers may replace or change it
         * without the setter.
         */
        public ArrayList<UnitRemarkDetail> getUnitRemarkList() {
            return unitRemarkList;
        }

        public void setUnitRemarkList(ArrayList<UnitRemarkDetail> unitRemarkList) {
            this.unitRemarkList = unitRemarkList;
        }

        public class UnitRemarkDetail{
            /**
             * UntiRemark
             */
            public String UntiRemark = "";

            public String getUntiRemark() {
                return UntiRemark;
            }

            public void setUntiRemark(String untiRemark) {
                UntiRemark = untiRemark;
            }
        }
    }
    public SearchUnitRemarkWapper Result;

    public SearchUnitRemarkWapper getResult() {
        return Result;
    }

    public void setResult(SearchUnitRemarkWapper result) {
        Result = result;
    }
}
