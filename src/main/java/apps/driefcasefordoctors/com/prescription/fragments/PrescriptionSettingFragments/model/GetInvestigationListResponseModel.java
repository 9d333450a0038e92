/*
 * Models the response to an investigation list request: the base response gains one Result whose
 * list holds investigation detail entries. Each entry has public fields with matching getters and
 * setters. Result and the entry type are non-static inner classes, so code that builds them needs
 * an enclosing instance.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public  class GetInvestigationListResponseModel extends ResponseBaseModel {

    /**
     * The getter returns null until a Result is set.
     */
    private  Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }


    public class Result{

        /**
         * Starts empty, so the getter returns a non-null list unless the setter stores null.
         */
        ArrayList<InvestMediDetails> prescriptionSettingDetailInvestigationLists = new ArrayList<>();

        public ArrayList<InvestMediDetails> getPrescriptionSettingDetailInvestigationLists() {
            return prescriptionSettingDetailInvestigationLists;
        }

        public void setPrescriptionSettingDetailInvestigationLists(ArrayList<InvestMediDetails> prescriptionSettingDetailInvestigationLists) {
            this.prescriptionSettingDetailInvestigationLists = prescriptionSettingDetailInvestigationLists;
        }

        /**
         * One investigation entry, carrying both an InvestigationID and an InvestigationDetailsID
         * alongside its title and comment text.
         */
        public class InvestMediDetails {

            public  String InvestigationComment;
            public  String InvestigationDetailsID;
            public  String InvestigationID;
            public  String InvestigationTitle;
            /**
             * IsActive, IsDeleted and IsFasting are integer flags, not booleans.
             */
            public  int IsActive;
            public  int IsDeleted;
            public  int IsFasting;

            public String getInvestigationComment() {
                return InvestigationComment;
            }

            public String getInvestigationDetailsID() {
                return InvestigationDetailsID;
            }

            public String getInvestigationID() {
                return InvestigationID;
            }

            public String getInvestigationTitle() {
                return InvestigationTitle;
            }

            public int getIsActive() {
                return IsActive;
            }

            public int getIsDeleted() {
                return IsDeleted;
            }

            /**
             * Despite the is-prefix this returns the raw int flag, so callers must compare it with
             * a number rather than use it as a condition.
             */
            public int isFasting() {
                return IsFasting;
            }

            public void setInvestigationComment(String investigationComment) {
                InvestigationComment = investigationComment;
            }

            public void setInvestigationDetailsID(String investigationDetailsID) {
                InvestigationDetailsID = investigationDetailsID;
            }

            public void setInvestigationID(String investigationID) {
                InvestigationID = investigationID;
            }

            public void setInvestigationTitle(String investigationTitle) {
                InvestigationTitle = investigationTitle;
            }

            public void setIsActive(int isActive) {
                IsActive = isActive;
            }

            public void setIsDeleted(int isDeleted) {
                IsDeleted = isDeleted;
            }

            /**
             * Takes an int, matching the field, so any value can be stored, not just 0 or 1.
             */
            public void setIsFasting(int isFasting) {
                IsFasting = isFasting;
            }
        }
    }

}
