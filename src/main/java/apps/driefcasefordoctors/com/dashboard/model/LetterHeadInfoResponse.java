/*
 * Holds the letterhead reply: a Result wrapper with two lists, one of doctor entries and one of
 * clinic locations. A doctor entry has the same fields as LetterHeadDoctorInfoModel plus a
 * letterhead id and a logo, and a location entry matches LetterHeadClinicInfoModel field for
 * field. Callers can therefore copy each entry across using the getters and constructors. All
 * three nested types are inner classes, not static ones, so an entry can only be built through an
 * enclosing wrapper, which in turn needs an enclosing reply.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class LetterHeadInfoResponse extends ResponseBaseModel{

    /**
     * Null until set, so reading either list needs a non-null Result first.
     */
    public LetterHeadInfoWrapper Result;

    public LetterHeadInfoWrapper getResult() {
        return Result;
    }

    public void setResult(LetterHeadInfoWrapper result) {
        Result = result;
    }

    public class LetterHeadInfoWrapper{

        /**
         * Both lists start empty and their getters return these same objects, so an absent list
         * reads as zero entries. A setter given null, however, makes the matching getter return
         * null.
         */
        ArrayList<LetterHeadInfo> DoctorInfoForLetterHeadList = new ArrayList<>();
        ArrayList<LocationInfo> ClinicLocationInfoList = new ArrayList<>();

        public ArrayList<LocationInfo> getClinicLocationInfoList() {
            return ClinicLocationInfoList;
        }

        public ArrayList<LetterHeadInfo> getDoctorInfoForLetterHeadList() {
            return DoctorInfoForLetterHeadList;
        }

        public void setClinicLocationInfoList(ArrayList<LocationInfo> clinicLocationInfoList) {
            ClinicLocationInfoList = clinicLocationInfoList;
        }

        public void setDoctorInfoForLetterHeadList(ArrayList<LetterHeadInfo> doctorInfoForLetterHeadList) {
            DoctorInfoForLetterHeadList = doctorInfoForLetterHeadList;
        }

        /**
         * One doctor's letterhead entry. Every string starts empty rather than null, so a field
         * the reply leaves out reads as an empty string.
         */
        public class LetterHeadInfo{

            String DoctorId = "";
            String DoctorName = "";
            String Degree = "";
            String Title = "";
            String MedicalCouncilCode = "";
            String Registration = "";
            String MobileNo = "";
            String Email = "";
            /**
             * LetterheadId has no counterpart in LetterHeadDoctorInfoModel, whose constructor
             * takes only the other eight shared fields.
             */
            String LetterheadId = "";
            /**
             * Logo is held as a plain string; nothing here parses or checks it.
             */
            String Logo = "";

            public String getDegree() {
                return Degree;
            }

            public String getDoctorId() {
                return DoctorId;
            }

            public String getDoctorName() {
                return DoctorName;
            }

            public String getEmail() {
                return Email;
            }

            public String getLetterheadId() {
                return LetterheadId;
            }

            public String getLogo() {
                return Logo;
            }

            public String getMedicalCouncilCode() {
                return MedicalCouncilCode;
            }

            public String getMobileNo() {
                return MobileNo;
            }

            public String getRegistration() {
                return Registration;
            }

            public String getTitle() {
                return Title;
            }

            public void setDegree(String degree) {
                Degree = degree;
            }

            public void setDoctorId(String doctorId) {
                DoctorId = doctorId;
            }

            public void setDoctorName(String doctorName) {
                DoctorName = doctorName;
            }

            public void setEmail(String email) {
                Email = email;
            }

            public void setLetterheadId(String letterheadId) {
                LetterheadId = letterheadId;
            }

            public void setLogo(String logo) {
                Logo = logo;
            }

            public void setMedicalCouncilCode(String medicalCouncilCode) {
                MedicalCouncilCode = medicalCouncilCode;
            }

            public void setMobileNo(String mobileNo) {
                MobileNo = mobileNo;
            }

            public void setRegistration(String registration) {
                Registration = registration;
            }

            public void setTitle(String title) {
                Title = title;
            }
        }

        /**
         * One clinic location entry with the same six fields as LetterHeadClinicInfoModel, each
         * starting as an empty string.
         */
        public class LocationInfo{

            String LocationId = "";
            String LocationName = "";
            String Address1 = "";
            String Address2 = "";
            String Address3 = "";
            String MobileNo = "";

            public String getAddress1() {
                return Address1;
            }

            public String getAddress2() {
                return Address2;
            }

            public String getAddress3() {
                return Address3;
            }

            public String getLocationId() {
                return LocationId;
            }

            public String getLocationName() {
                return LocationName;
            }

            public String getMobileNo() {
                return MobileNo;
            }

            public void setAddress1(String address1) {
                Address1 = address1;
            }

            public void setAddress2(String address2) {
                Address2 = address2;
            }

            public void setAddress3(String address3) {
                Address3 = address3;
            }

            public void setLocationId(String locationId) {
                LocationId = locationId;
            }

            public void setLocationName(String locationName) {
                LocationName = locationName;
            }

            public void setMobileNo(String mobileNo) {
                MobileNo = mobileNo;
            }
        }
    }
}
