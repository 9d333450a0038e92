/*
 * Models the reply to an edit-location call, with the edited location's id and created and updated
 * timestamps nested under Result.
 */
package apps.driefcasefordoctors.com.locationmodel.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class EditLocationResponseModel extends ResponseBaseModel {
    private EditLocationResponseWrapper Result;

    /**
     * Non-static inner class, so Java code needs an existing EditLocationResponseModel to create
     * one; its fields match the add-location reply.
     */
    public class EditLocationResponseWrapper {
        private String CreatedDtm;
        private String LocationId;
        private String UpdatedDtm;

        public String getCreatedDtm() {
            return this.CreatedDtm;
        }

        public String getLocationId() {
            return this.LocationId;
        }

        public String getUpdatedDtm() {
            return this.UpdatedDtm;
        }

        public void setCreatedDtm(String str) {
            this.CreatedDtm = str;
        }

        public void setLocationId(String str) {
            this.LocationId = str;
        }

        public void setUpdatedDtm(String str) {
            this.UpdatedDtm = str;
        }
    }
}
