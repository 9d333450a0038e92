/*
 * Response that nests a profile two levels deep: Result is an HprProfileWrapper, whose profile
 * field is a ProfileDetail holding identity, contact, birth date parts, location codes with their
 * names, verification status, category and auth methods. Reaching a value means following Result,
 * then profile, then the field, and either link can be null because neither is initialised. Both
 * nested types are non-static inner classes, so each needs an enclosing HprProfileResponse
 * instance to be created.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class HprProfileResponse extends ResponseBaseModel {

    /**
     * Starts null; getResult returns null until setResult or a direct assignment fills it.
     */
    public HprProfileWrapper Result;

    public HprProfileWrapper getResult() {
        return Result;
    }

    public void setResult(HprProfileWrapper result) {
        Result = result;
    }

    /**
     * A thin holder whose only member is profile; it adds one level of nesting but no data of its
     * own.
     */
    public class HprProfileWrapper{

        /**
         * No initialiser, so getProfile returns null for a wrapper that was never given a profile.
         */
        public ProfileDetail profile;

        public ProfileDetail getProfile() {
            return profile;
        }

        public void setProfile(ProfileDetail profile) {
            this.profile = profile;
        }
    }

    /**
     * Declared beside HprProfileWrapper rather than inside it, so it is built through the outer
     * response, not through the wrapper.
     */
    public class ProfileDetail{

        /**
         * Every String field here starts as "", so an unset field reads as empty rather than null;
         * only authMethods, the two booleans and categoryId take other defaults.
         */
        public String hprIdNumber="";
        public String hprId="";
        public String mobile="";
        public String firstName="";
        public String middleName="";
        public String lastName="";
        /**
         * name is a field separate from firstName, middleName and lastName; no setter derives one
         * from the others, so they can disagree.
         */
        public String name="";
        /**
         * The birth date is kept as three separate strings, yearOfBirth, dayOfBirth and
         * monthOfBirth, with no parsing or range check, and this class never combines them into a
         * date.
         */
        public String yearOfBirth="";
        public String dayOfBirth="";
        public String monthOfBirth="";
        public String gender="";
        public String email="";
        public String profilePhoto="";
        /**
         * No initialiser, so getAuthMethods returns null, not an empty array, when nothing set it;
         * the setter stores the array reference it is given.
         */
        public String[] authMethods;
        /**
         * Both verification flags default to false.
         */
        public boolean kycVerified;
        public boolean emailVerified;

        /**
         * Getters are ordered alphabetically and several read fields declared further down; in
         * Java the declaration order of fields does not affect access from methods.
         */
        public String getAddress() {
            return address;
        }

        /**
         * The only int accessor here; categoryId starts at 0, so 0 is what an unset category reads
         * as.
         */
        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategorySubId() {
            return categorySubId;
        }

        public String getCategorySubName() {
            return categorySubName;
        }

        public String getDayOfBirth() {
            return dayOfBirth;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getGender() {
            return gender;
        }

        public String getHprId() {
            return hprId;
        }

        public String getHprIdNumber() {
            return hprIdNumber;
        }

        public String getKycPhoto() {
            return kycPhoto;
        }

        public String getLastName() {
            return lastName;
        }

        public String getMiddleName() {
            return middleName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMonthOfBirth() {
            return monthOfBirth;
        }

        public String getName() {
            return name;
        }

        public String getPincode() {
            return pincode;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public String getStateCode() {
            return stateCode;
        }

        public String getStateName() {
            return stateName;
        }

        public String getSubDistrictCode() {
            return subDistrictCode;
        }

        public String getSubdistrictName() {
            return subdistrictName;
        }

        public String getTownCode() {
            return townCode;
        }

        public String getTownName() {
            return townName;
        }

        public String getVerificationStatus() {
            return verificationStatus;
        }

        public String getVerificationType() {
            return verificationType;
        }

        public String getVillageCode() {
            return villageCode;
        }

        public String getVillageName() {
            return villageName;
        }

        public String getWardCode() {
            return wardCode;
        }

        public String getWardName() {
            return wardName;
        }

        public String getYearOfBirth() {
            return yearOfBirth;
        }

        /**
         * Each location level is stored twice, as a code (stateCode, districtCode,
         * subDistrictCode, villageCode, townCode, wardCode) and as a name further down; nothing
         * links a code to its name, so the two are set independently.
         */
        public String stateCode="";
        public String districtCode="";
        public String subDistrictCode="";
        public String villageCode="";
        public String townCode="";
        public String wardCode="";
        /**
         * pincode and address are free strings beside the codes; nothing checks them against each
         * other.
         */
        public String pincode="";
        public String address="";
        /**
         * kycPhoto is separate from profilePhoto; each has its own getter and setter.
         */
        public String kycPhoto="";
        public String stateName="";
        public String districtName="";
        /**
         * The name field is spelled subdistrictName with a lowercase d, while the code field is
         * subDistrictCode, and the accessors follow each spelling: getSubdistrictName versus
         * getSubDistrictCode.
         */
        public String subdistrictName="";
        public String villageName="";
        public String townName="";
        public String wardName="";
        /**
         * verificationType and verificationStatus are plain strings; no fixed set of values is
         * enforced here.
         */
        public String verificationType="";
        public String verificationStatus="";
        /**
         * categoryId is an int while categorySubId is a String, so the two ids are set and
         * compared with different types.
         */
        public int categoryId=0;
        public String categoryName="";
        public String categorySubId="";
        public String categorySubName="";


        /**
         * Setters assign straight to the field with no checks, so passing null replaces the empty
         * default with null.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCategorySubId(String categorySubId) {
            this.categorySubId = categorySubId;
        }

        public void setCategorySubName(String categorySubName) {
            this.categorySubName = categorySubName;
        }

        public void setDayOfBirth(String dayOfBirth) {
            this.dayOfBirth = dayOfBirth;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHprId(String hprId) {
            this.hprId = hprId;
        }

        public void setHprIdNumber(String hprIdNumber) {
            this.hprIdNumber = hprIdNumber;
        }

        public void setKycPhoto(String kycPhoto) {
            this.kycPhoto = kycPhoto;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setMiddleName(String middleName) {
            this.middleName = middleName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMonthOfBirth(String monthOfBirth) {
            this.monthOfBirth = monthOfBirth;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setSubDistrictCode(String subDistrictCode) {
            this.subDistrictCode = subDistrictCode;
        }

        public void setSubdistrictName(String subdistrictName) {
            this.subdistrictName = subdistrictName;
        }

        public void setTownCode(String townCode) {
            this.townCode = townCode;
        }

        public void setTownName(String townName) {
            this.townName = townName;
        }

        public void setVerificationStatus(String verificationStatus) {
            this.verificationStatus = verificationStatus;
        }

        public void setVerificationType(String verificationType) {
            this.verificationType = verificationType;
        }

        public void setVillageCode(String villageCode) {
            this.villageCode = villageCode;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }

        public void setWardCode(String wardCode) {
            this.wardCode = wardCode;
        }

        public void setWardName(String wardName) {
            this.wardName = wardName;
        }

        public void setYearOfBirth(String yearOfBirth) {
            this.yearOfBirth = yearOfBirth;
        }

        /**
         * The accessors for authMethods and the two verification flags come after the other
         * setters but work the same way, reading and writing the field directly.
         */
        public String[] getAuthMethods() {
            return authMethods;
        }

        public boolean isEmailVerified() {
            return emailVerified;
        }

        public boolean isKycVerified() {
            return kycVerified;
        }

        public void setAuthMethods(String[] authMethods) {
            this.authMethods = authMethods;
        }

        public void setEmailVerified(boolean emailVerified) {
            this.emailVerified = emailVerified;
        }

        public void setKycVerified(boolean kycVerified) {
            this.kycVerified = kycVerified;
        }
    }
}
