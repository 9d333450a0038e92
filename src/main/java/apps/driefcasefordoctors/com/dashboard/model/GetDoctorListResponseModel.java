/*
 * Holds a doctor list reply: a timestamp string plus a wrapper whose list has one entry per
 * doctor, each with a name, an id and two flags. The reply type extends ResponseBaseModel, so any
 * shared reply fields come from there. Both nested types are inner classes, not static ones, so
 * each instance needs an enclosing GetDoctorListResponseModel, as in reply.new DoctorList().
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class GetDoctorListResponseModel extends ResponseBaseModel{

    private String LastCheckedDtm;
    /**
     * Null until set, so callers reading getResult().getDoctorList() must check it first.
     */
    private GetDoctorListResponseWrapper Result;

    public String getLastCheckedDtm() {
        return LastCheckedDtm;
    }

    public GetDoctorListResponseWrapper getResult() {
        return Result;
    }

    public void setLastCheckedDtm(String lastCheckedDtm) {
        LastCheckedDtm = lastCheckedDtm;
    }

    public void setResult(GetDoctorListResponseWrapper result) {
        Result = result;
    }

    public class GetDoctorListResponseWrapper{

        /**
         * Starts as an empty list rather than null, so looping over a wrapper built without
         * setDoctorList does nothing. The getter hands back this same list, so changes made
         * through it land here.
         */
        private ArrayList<DoctorList>  DoctorList = new ArrayList<>();

        public ArrayList<GetDoctorListResponseModel.DoctorList> getDoctorList() {
            return DoctorList;
        }

        public void setDoctorList(ArrayList<GetDoctorListResponseModel.DoctorList> doctorList) {
            DoctorList = doctorList;
        }
    }

    public class DoctorList{

        private String FirstName;
        private String LastName;
        private String DoctorAssistantId;
        private boolean IsDeleted;
        /**
         * Defaults to false. It is read through getIsItemSelected and written through
         * setItemSelected, which follow a different naming pattern from the IsDeleted accessors.
         */
        private boolean isItemSelected;

        public String getDoctorAssistantId() {
            return DoctorAssistantId;
        }

        public String getFirstName() {
            return FirstName;
        }

        public boolean getIsItemSelected() {
            return isItemSelected;
        }

        public String getLastName() {
            return LastName;
        }

        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public void setDoctorAssistantId(String doctorAssistantId) {
            DoctorAssistantId = doctorAssistantId;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public void setItemSelected(boolean itemSelected) {
            isItemSelected = itemSelected;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }
    }
}
