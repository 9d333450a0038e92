/*
 * Holds a response that extends ResponseBaseModel with one Result payload. That payload carries a
 * LastCheckedDtm string and a list of LstLenghOfTimeslot entries, each a pair of string values for
 * a length and an id. Callers read getResult(), then getLstLenghOfTimeslot(), then each entry's
 * getters.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class TimeLenghtSlotResponseModel extends ResponseBaseModel {
    /**
     * Stays null until setResult is called, so getResult() can return null and callers must check
     * it before reaching the list.
     */
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(TimeLenghtSlotResponseModel.Result result) {
        Result = result;
    }

    /**
     * A non-static inner class, so building one directly needs an enclosing
     * TimeLenghtSlotResponseModel instance.
     */
    public class Result {
        private String LastCheckedDtm;

        /**
         * Has no initializer, so the getter returns null, not an empty list, until
         * setLstLenghOfTimeslot runs. The setter stores the caller's list reference as given.
         */
        private ArrayList<LstLenghOfTimeslot> lstLenghOfTimeslot;

        @Override
        public String toString() {
            return "ClassPojo [lstLenghOfTimeslot = " + lstLenghOfTimeslot + ", LastCheckedDtm = " + LastCheckedDtm + "]";
        }

        public String getLastCheckedDtm() {
            return LastCheckedDtm;
        }

        public ArrayList<LstLenghOfTimeslot> getLstLenghOfTimeslot() {
            return lstLenghOfTimeslot;
        }

        public void setLastCheckedDtm(String lastCheckedDtm) {
            LastCheckedDtm = lastCheckedDtm;
        }

        public void setLstLenghOfTimeslot(ArrayList<LstLenghOfTimeslot> lstLenghOfTimeslot) {
            this.lstLenghOfTimeslot = lstLenghOfTimeslot;
        }

    }

    /**
     * Both values are kept as strings, so any numeric use of LengthOfTimeSlot needs parsing by the
     * caller.
     */
    public class LstLenghOfTimeslot {
        private String LengthOfTimeSlot;

        private String LengthOfTimeSlotId;

        @Override
        public String toString() {
            return "ClassPojo [LengthOfTimeSlot = " + LengthOfTimeSlot + ", LengthOfTimeSlotId = " + LengthOfTimeSlotId + "]";
        }

        public String getLengthOfTimeSlot() {
            return LengthOfTimeSlot;
        }

        public String getLengthOfTimeSlotId() {
            return LengthOfTimeSlotId;
        }

        public void setLengthOfTimeSlot(String lengthOfTimeSlot) {
            LengthOfTimeSlot = lengthOfTimeSlot;
        }

        public void setLengthOfTimeSlotId(String lengthOfTimeSlotId) {
            LengthOfTimeSlotId = lengthOfTimeSlotId;
        }

    }
}
