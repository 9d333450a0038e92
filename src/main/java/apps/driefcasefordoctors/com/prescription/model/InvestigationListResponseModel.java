/*
 * Response holding a list of investigation names and the time the list was last checked.
 * LstInvestigation items compare by name, ignoring case.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class InvestigationListResponseModel extends ResponseBaseModel {

    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }

    public class Result {
        private String LastCheckedDtm;
        /**
         * Null until setLstInvestigation runs, so check for null before iterating.
         */
        private ArrayList<LstInvestigation> lstInvestigation;

        public String getLastCheckedDtm() {
            return LastCheckedDtm;
        }

        public void setLastCheckedDtm(String lastCheckedDtm) {
            LastCheckedDtm = lastCheckedDtm;
        }

        public ArrayList<LstInvestigation> getLstInvestigation() {
            return lstInvestigation;
        }

        public void setLstInvestigation(ArrayList<LstInvestigation> lstInvestigation) {
            this.lstInvestigation = lstInvestigation;
        }

        @Override
        public String toString() {
            return "ClassPojo [PatientList = " + ", LastCheckedDtm = " + LastCheckedDtm + "]";
        }
    }

    /**
     * Non-static inner class, so each item needs an enclosing response instance to be created.
     */
    public class LstInvestigation implements Comparable<LstInvestigation> {
        private String Investigation;

        public String getInvestigation() {
            return Investigation;
        }

        public void setInvestigation(String Investigation) {
            this.Investigation = Investigation;
        }

        /**
         * Compares the other item's name to this one's, the reverse of natural order, so sorting
         * gives Z to A ignoring case. With "Blood" and "X-ray",
         * "X-ray".compareToIgnoreCase("Blood") is positive, so Blood sorts after X-ray. A null
         * name on the other item throws NullPointerException.
         */
        @Override
        public int compareTo(LstInvestigation investigationModel) {
            return investigationModel.getInvestigation().compareToIgnoreCase(Investigation);
        }


        @Override
        public String toString() {
            return "ClassPojo [Investigation = " + Investigation;
        }
    }
}
