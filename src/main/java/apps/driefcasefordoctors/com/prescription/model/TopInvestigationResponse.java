/*
 * Response whose Result wraps TopInvestigationList, whose entries each hold an investigation id,
 * the investigation text and a comment. Result has no initializer and stays null until set. A new
 * wrapper's list starts empty and each entry's three strings start empty, so unless a setter
 * stores null, only Result needs a null check before iterating.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class TopInvestigationResponse extends ResponseBaseModel {



    // TopInvestigation Details
    public class TopInvestigationWrapper {

        /**
         * Non-static inner class of the wrapper, so an instance needs an enclosing
         * TopInvestigationWrapper.
         */
        public class TopInvestigation {
            /**
             * InvestigationId
             */
            String InvestigationId = "";

            /**
             * Investigation
             */
            String Investigation = "";

            /**
             * Comment
             */
            String Comment = "";

            public String getComment() {
                return Comment;
            }

            public String getInvestigation() {
                return Investigation;
            }

            public String getInvestigationId() {
                return InvestigationId;
            }

            public void setComment(String comment) {
                Comment = comment;
            }

            public void setInvestigation(String investigation) {
                Investigation = investigation;
            }

            public void setInvestigationId(String investigationId) {
                InvestigationId = investigationId;
            }
        }

        /**
         * TopInvestigationList
         */
        ArrayList<TopInvestigation> TopInvestigationList = new ArrayList<>();

        /**
         * Returns the live list, so additions or removals by the caller change this wrapper's
         * contents.
         */
        public ArrayList<TopInvestigation> getTopInvestigationList() {
            return TopInvestigationList;
        }

        public void setTopInvestigationList(ArrayList<TopInvestigation> topInvestigationList) {
            TopInvestigationList = topInvestigationList;
        }
    }

    public TopInvestigationWrapper Result;

    public TopInvestigationWrapper getResult() {
        return Result;
    }

    public void setResult(TopInvestigationWrapper result) {
        Result = result;
    }
}
