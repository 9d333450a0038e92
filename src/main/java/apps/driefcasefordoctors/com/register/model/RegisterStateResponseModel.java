/*
 * Carries a list of registration states and a LastCheckedDtm string inside a Result object, on top
 * of the base response fields. Gson's @SerializedName binds the lowercase outer field to the key
 * Result. The inner classes' fields carry no annotation, so Gson uses their own names as keys.
 * Callers reach each RegStateList entry, an id paired with its state text, through
 * getResult().getRegStateList().
 */
package apps.driefcasefordoctors.com.register.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RegisterStateResponseModel extends ResponseBaseModel {

    /**
     * Under Gson's default naming, removing this annotation would make Gson look for a lowercase
     * result key, and this field would stay null.
     */
    @SerializedName("Result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * This is a non-static inner class, so an instance made by hand needs an enclosing response,
     * as in response.new Result().
     */
    public class Result {
        private String LastCheckedDtm;
        private ArrayList<RegStateList> RegStateList;

        @Override
        public String toString() {
            return "ClassPojo [RegStateList = " + RegStateList + ", LastCheckedDtm = " + LastCheckedDtm + "]";
        }

        public String getLastCheckedDtm() {
            return LastCheckedDtm;
        }

        public ArrayList<RegStateList> getRegStateList() {
            return RegStateList;
        }

        public void setLastCheckedDtm(String LastCheckedDtm) {
            this.LastCheckedDtm = LastCheckedDtm;
        }

        public void setRegStateList(ArrayList<RegStateList> RegStateList) {
            this.RegStateList = RegStateList;
        }
    }

    /**
     * Each entry holds an id and its display text; toString prints the text before the id.
     */
    public class RegStateList {
        private String RegState;

        private String RegStateId;

        @Override
        public String toString() {
            return "ClassPojo [RegState = " + RegState + ", RegStateId = " + RegStateId + "]";
        }

        public String getRegState() {
            return RegState;
        }

        public String getRegStateId() {
            return RegStateId;
        }

        public void setRegState(String RegState) {
            this.RegState = RegState;
        }

        public void setRegStateId(String RegStateId) {
            this.RegStateId = RegStateId;
        }
    }
}
