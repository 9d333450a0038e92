/*
 * Response model whose Result wrapper holds a list of complaint entries, each with an id, a values
 * text and a title. ComplaintDetail is an inner class of the response, not of the wrapper. Both
 * are non-static, so each instance keeps a reference to an enclosing ComplaintParamListResponse.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ComplaintParamListResponse  extends ResponseBaseModel {
    public ComplaintParamListWrapper Result;

    public ComplaintParamListWrapper getResult() {
        return Result;
    }

    public void setResult(ComplaintParamListWrapper result) {
        Result = result;
    }

    public class ComplaintParamListWrapper {
        /**
         * Starts as an empty list, so getComplaintParamList returns an empty list rather than null
         * until setComplaintParamList replaces it. Passing null to the setter makes the getter
         * return null.
         */
        public ArrayList<ComplaintDetail> ComplaintParamList = new ArrayList<>();

        public ArrayList<ComplaintDetail> getComplaintParamList() {
            return ComplaintParamList;
        }

        public void setComplaintParamList(ArrayList<ComplaintDetail> complaintParamList) {
            ComplaintParamList = complaintParamList;
        }

    }

    public class ComplaintDetail{
        public String ComplaintDetailsID = "";
        public String ComplaintValues = "";
        public String ComplaintTitle = "";

        public String getComplaintDetailsID() {
            return ComplaintDetailsID;
        }

        public void setComplaintDetailsID(String complaintDetailsID) {
            ComplaintDetailsID = complaintDetailsID;
        }

        public String getComplaintValues() {
            return ComplaintValues;
        }

        public void setComplaintValues(String complaintValues) {
            ComplaintValues = complaintValues;
        }

        public String getComplaintTitle() {
            return ComplaintTitle;
        }

        public void setComplaintTitle(String complaintTitle) {
            ComplaintTitle = complaintTitle;
        }
    }
}
