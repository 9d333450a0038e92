/*
 * Response model whose Result wraps a list of parameter entries, each an id, a name and an integer
 * sort order. ParameterDetail has the same fields as TimerIntervalModel but is a separate inner
 * type, so values have to be copied field by field to move between the two.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class TimeIntervalResponse extends ResponseBaseModel {
    public class TimeIntervalWrapper{
        /**
         * Starts as an empty list, so iterating works before anything is set;
         * setMedicineTimeIntervals replaces the whole list rather than adding to it.
         */
        public ArrayList<ParameterDetail> medicineTimeIntervals = new ArrayList<>();
        public class ParameterDetail {
            public String ParameterID = "";
            public String ParameterName = "";
            /**
             * Defaults to 0, and nothing in this class orders the list by it.
             */
            public int SortOrder = 0;

            public String getParameterID() {
                return ParameterID;
            }

            public void setParameterID(String parameterID) {
                ParameterID = parameterID;
            }

            public String getParameterName() {
                return ParameterName;
            }

            public void setParameterName(String parameterName) {
                ParameterName = parameterName;
            }

            public int getSortOrder() {
                return SortOrder;
            }

            public void setSortOrder(int sortOrder) {
                SortOrder = sortOrder;
            }
        }

        public ArrayList<ParameterDetail> getMedicineTimeIntervals() {
            return medicineTimeIntervals;
        }

        public void setMedicineTimeIntervals(ArrayList<ParameterDetail> medicineTimeIntervals) {
            this.medicineTimeIntervals = medicineTimeIntervals;
        }
    }
    /**
     * Null until it is set, unlike the list inside it, which starts empty.
     */
    public TimeIntervalWrapper Result;

    public TimeIntervalWrapper getResult() {
        return Result;
    }

    public void setResult(TimeIntervalWrapper result) {
        Result = result;
    }
}
