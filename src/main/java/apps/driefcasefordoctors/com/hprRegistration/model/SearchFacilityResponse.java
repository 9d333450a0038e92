/*
 * Describes the reply to a facility search as three nested layers. The response object inherits
 * its common fields from ResponseBaseModel and holds one wrapper in Result. The wrapper holds one
 * FacilityInfo in FacilityDetail. A caller reaches a value by walking
 * getResult().getFacilityDetail() and then a field getter. Neither Result nor FacilityDetail has a
 * value until it is set, so either layer can be null. FacilityInfo keeps every value, codes and
 * coordinates included, as a String, which leaves any parsing or conversion to the reader.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class SearchFacilityResponse extends ResponseBaseModel {

    /**
     * Starts as null; only setResult or direct assignment fills it.
     */
    public SearchFacilityWrapper Result;

    /**
     * A non-static inner class, so each instance belongs to an enclosing SearchFacilityResponse.
     * In plain Java it can only be created through one, for example response.new
     * SearchFacilityWrapper().
     */
    public class SearchFacilityWrapper {

        /**
         * Returns the stored reference as is, which is null until a FacilityInfo has been set.
         */
        public FacilityInfo getFacilityDetail() {
            return FacilityDetail;
        }

        public void setFacilityDetail(FacilityInfo facilityDetail) {
            FacilityDetail = facilityDetail;
        }

        /**
         * Public and also reachable through the accessors above, so code may write it either way;
         * both change the same field.
         */
        public FacilityInfo FacilityDetail;

        /**
         * Also non-static and nested inside the wrapper, so creating one by hand needs a
         * SearchFacilityWrapper instance, as in wrapper.new FacilityInfo().
         */
        public class FacilityInfo {
            /**
             * Every field starts as an empty string when the object is created with new, so a
             * field that is never set reads as "" rather than null. A setter can still store null.
             */
            public String requestId = "";
            public String message = "";
            public String facilityId = "";
            public String facilityName = "";
            public String facilityStatus = "";
            /**
             * Several fields come in pairs of a readable value and its code, such as ownership
             * with ownershipCode. The setters update each half on its own, so nothing here keeps a
             * pair consistent.
             */
            public String ownership = "";
            public String ownershipCode = "";
            public String systemOfMedicineCode = "";
            public String systemOfMedicine = "";
            public String facilityTypeCode = "";
            public String facilityType = "";

            /**
             * Location runs from state down to village, city or town, with each level stored as a
             * name beside its LGD code, followed by a single address string.
             */
            public String stateName = "";
            public String stateLGDCode = "";
            public String districtName = "";
            public String districtLGDCode = "";
            public String subDistrictName = "";
            public String subDistrictLGDCode = "";
            public String villageCityTownName = "";
            public String villageCityTownLGDCode = "";
            public String address = "";

            /**
             * Pincode is a String, so any leading zeros are kept exactly as given.
             */
            public String pincode = "";
            /**
             * Coordinates stay as text, and a caller needing numbers must parse them. For example,
             * Double.parseDouble("12.5") gives 12.5, while the empty default throws
             * NumberFormatException.
             */
            public String latitude = "";
            public String longitude = "";

            public String getAddress() {
                return address;
            }

            public String getDistrictLGDCode() {
                return districtLGDCode;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getFacilityId() {
                return facilityId;
            }

            public String getFacilityName() {
                return facilityName;
            }

            public String getFacilityStatus() {
                return facilityStatus;
            }

            public String getFacilityType() {
                return facilityType;
            }

            public String getFacilityTypeCode() {
                return facilityTypeCode;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getMessage() {
                return message;
            }

            public String getOwnership() {
                return ownership;
            }

            public String getOwnershipCode() {
                return ownershipCode;
            }

            public String getPincode() {
                return pincode;
            }

            public String getRequestId() {
                return requestId;
            }

            public String getStateLGDCode() {
                return stateLGDCode;
            }

            public String getStateName() {
                return stateName;
            }

            public String getSubDistrictLGDCode() {
                return subDistrictLGDCode;
            }

            public String getSubDistrictName() {
                return subDistrictName;
            }

            public String getSystemOfMedicine() {
                return systemOfMedicine;
            }

            public String getSystemOfMedicineCode() {
                return systemOfMedicineCode;
            }

            public String getVillageCityTownLGDCode() {
                return villageCityTownLGDCode;
            }

            public String getVillageCityTownName() {
                return villageCityTownName;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setDistrictLGDCode(String districtLGDCode) {
                this.districtLGDCode = districtLGDCode;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public void setFacilityId(String facilityId) {
                this.facilityId = facilityId;
            }

            public void setFacilityName(String facilityName) {
                this.facilityName = facilityName;
            }

            public void setFacilityStatus(String facilityStatus) {
                this.facilityStatus = facilityStatus;
            }

            public void setFacilityType(String facilityType) {
                this.facilityType = facilityType;
            }

            public void setFacilityTypeCode(String facilityTypeCode) {
                this.facilityTypeCode = facilityTypeCode;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setOwnership(String ownership) {
                this.ownership = ownership;
            }

            public void setOwnershipCode(String ownershipCode) {
                this.ownershipCode = ownershipCode;
            }

            public void setPincode(String pincode) {
                this.pincode = pincode;
            }

            public void setRequestId(String requestId) {
                this.requestId = requestId;
            }

            public void setStateLGDCode(String stateLGDCode) {
                this.stateLGDCode = stateLGDCode;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public void setSubDistrictLGDCode(String subDistrictLGDCode) {
                this.subDistrictLGDCode = subDistrictLGDCode;
            }

            public void setSubDistrictName(String subDistrictName) {
                this.subDistrictName = subDistrictName;
            }

            public void setSystemOfMedicine(String systemOfMedicine) {
                this.systemOfMedicine = systemOfMedicine;
            }

            public void setSystemOfMedicineCode(String systemOfMedicineCode) {
                this.systemOfMedicineCode = systemOfMedicineCode;
            }

            public void setVillageCityTownLGDCode(String villageCityTownLGDCode) {
                this.villageCityTownLGDCode = villageCityTownLGDCode;
            }

            public void setVillageCityTownName(String villageCityTownName) {
                this.villageCityTownName = villageCityTownName;
            }
        }
    }

    /**
     * Returns null until a wrapper has been set, so a caller chaining into getFacilityDetail()
     * needs a null check first.
     */
    public SearchFacilityWrapper getResult() {
            return Result;
        }

    /**
     * Replaces the wrapper reference; passing null clears it.
     */
    public void setResult(SearchFacilityWrapper result) {
            Result = result;
        }
}
