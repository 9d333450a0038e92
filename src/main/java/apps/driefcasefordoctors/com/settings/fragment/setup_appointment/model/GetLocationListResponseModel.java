/*
 * Response that nests a Result holding a LastCheckedDtm and a list of LocationList entries. Each
 * entry describes one location by its id, name, three address lines, mobile number and deleted
 * flag. Both nested types are non-static inner classes, so each belongs to an enclosing response
 * instance. The toString methods print every field, and Result's output includes each entry's text
 * because ArrayList.toString calls toString on its elements.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class GetLocationListResponseModel extends ResponseBaseModel {



    /**
     * Field and type are both named Result. In declarations the name means the type, and in
     * expressions it means the field.
     */
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }

    public class Result {
        /**
         * Builds its text by string concatenation, so a null list or date prints as the word null
         * rather than throwing.
         */
        @Override
        public String toString() {
            return "ClassPojo [LocationList = " + LocationList + ", LastCheckedDtm = " + LastCheckedDtm + "]";
        }
        private String LastCheckedDtm;

        /**
         * The element type LocationList is the inner class below, a single-location record, even
         * though its name sounds like a list.
         */
        private ArrayList<LocationList> LocationList;

        public String getLastCheckedDtm ()
        {
            return LastCheckedDtm;
        }

        public void setLastCheckedDtm (String LastCheckedDtm)
        {
            this.LastCheckedDtm = LastCheckedDtm;
        }

        public ArrayList<LocationList> getLocationList ()
        {
            return LocationList;
        }

        public void setLocationList (ArrayList<LocationList> LocationList)
        {
            this.LocationList = LocationList;
        }
    }

    /**
     * Describes one location; despite the name, each instance is a single entry.
     */
    public class LocationList {
        private String LocationId;

        private String Address3;

        private String Address2;

        private String Address1;

        /**
         * A String rather than a boolean, so checks on it compare text.
         */
        private String IsDeleted;

        private String Location;

        private String MobileNumber;

        @Override
        public String toString() {
            // Concatenates all seven fields; null fields print as null.
            return "ClassPojo [LocationId = " + LocationId + ", Address3 = " + Address3 + ", Address2 = " + Address2 + ", Address1 = " + Address1 + ", IsDeleted = " + IsDeleted + ", Location = " + Location + ", MobileNumber = " + MobileNumber + "]";
        }

        public String getLocationId ()
        {
            return LocationId;
        }

        public void setLocationId (String LocationId)
        {
            this.LocationId = LocationId;
        }

        public String getAddress3 ()
        {
            return Address3;
        }

        public void setAddress3 (String Address3)
        {
            this.Address3 = Address3;
        }

        public String getAddress2 ()
        {
            return Address2;
        }

        public void setAddress2 (String Address2)
        {
            this.Address2 = Address2;
        }

        public String getAddress1 ()
        {
            return Address1;
        }

        public void setAddress1 (String Address1)
        {
            this.Address1 = Address1;
        }

        public String getIsDeleted ()
        {
            return IsDeleted;
        }

        public void setIsDeleted (String IsDeleted)
        {
            this.IsDeleted = IsDeleted;
        }

        public String getLocation ()
        {
            return Location;
        }

        public void setLocation (String Location)
        {
            this.Location = Location;
        }

        public String getMobileNumber ()
        {
            return MobileNumber;
        }

        public void setMobileNumber (String MobileNumber)
        {
            this.MobileNumber = MobileNumber;
        }
    }
}
