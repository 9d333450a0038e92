/*
 * Response body whose Result wrapper holds AbhaList, a list of PatientAbhaDetail entries; the
 * wrapper is a non-static inner class bound to a response instance.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class PatientAbhaListResponse extends ResponseBaseModel {

    public PatientAbhaListResponseWrapper Result;

    public PatientAbhaListResponseWrapper getResult() {
        return Result;
    }

    public void setResult(PatientAbhaListResponseWrapper result) {
        this.Result = result;
    }

    public class PatientAbhaListResponseWrapper {

        /**
         * Has no initializer, so the list is null until setAbhaList runs and callers must check it
         * before they iterate.
         */
        public ArrayList<PatientAbhaDetail> AbhaList;

        public ArrayList<PatientAbhaDetail> getAbhaList() {
            return AbhaList;
        }

        public void setAbhaList(ArrayList<PatientAbhaDetail> abhaList) {
            this.AbhaList = abhaList;
        }
        
        }
}
