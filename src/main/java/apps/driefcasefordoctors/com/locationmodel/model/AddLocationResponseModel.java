/*
 * Holds the reply to an add-location call, with the details of the saved location nested under
 * Result.
 */
package apps.driefcasefordoctors.com.locationmodel.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class AddLocationResponseModel extends ResponseBaseModel {
    /**
     * Stays null until setResult is called or the reply is deserialized into it.
     */
    private AddEditLocationResponseWrapper Result;

    /**
     * Non-static inner class, so Java code can only create it through an existing
     * AddLocationResponseModel instance.
     */
    public class AddEditLocationResponseWrapper {
        private String CreatedDtm;
        /**
         * The id assigned to the saved location, returned as a string together with its created
         * and updated timestamps.
         */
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

    public AddEditLocationResponseWrapper getResult() {
        return this.Result;
    }

    public void setResult(AddEditLocationResponseWrapper addEditLocationResponseWrapper) {
        this.Result = addEditLocationResponseWrapper;
    }
}
