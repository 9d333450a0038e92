/*
 * Holds one letterhead configuration as a flat request object built on RequestBaseModel. Eight
 * numbered slots, 1 to 8, are spread across parallel field groups: three address lines, an
 * assistant id, a doctor name, email, mobile and title flags, a location id and name, and a title
 * text. Slot N exists only as the shared digit in its field names. Letterhead-wide fields hold the
 * type, logo, logo URL, master doctor id and two further flags. Every method is a plain getter or
 * setter without validation, so no call order is needed and nothing keeps a slot's fields
 * consistent.
 */
package apps.driefcasefordoctors.com.letterhead.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

/**
 * Letterhead model class
 */
public class LetterHeadModel extends RequestBaseModel {
    /**
     * Address lines follow the pattern AddressN_L, where N is the slot from 1 to 8 and L the line
     * from 1 to 3, giving 24 fields. For example, Address3_2 is the second line of slot 3. All of
     * them start as null and stay null for any slot whose setters are never called.
     */
    private String Address1_1;
    private String Address1_2;
    private String Address1_3;
    private String Address2_1;
    private String Address2_2;
    private String Address2_3;
    private String Address3_1;
    private String Address3_2;
    private String Address3_3;
    private String Address4_1;
    private String Address4_2;
    private String Address4_3;
    private String Address5_1;
    private String Address5_2;
    private String Address5_3;
    private String Address6_1;
    private String Address6_2;
    private String Address6_3;
    private String Address7_1;
    private String Address7_2;
    private String Address7_3;
    private String Address8_1;
    private String Address8_2;
    private String Address8_3;
    /**
     * One assistant id per slot, stored as a String and never parsed here; null until set.
     */
    private String DoctorAssistantId1;
    private String DoctorAssistantId2;
    private String DoctorAssistantId3;
    private String DoctorAssistantId4;
    private String DoctorAssistantId5;
    private String DoctorAssistantId6;
    private String DoctorAssistantId7;
    private String DoctorAssistantId8;
    /**
     * Per-slot doctor names; a slot with no name keeps null, not an empty string, unlike the Title
     * fields further down.
     */
    private String DoctorName1;
    private String DoctorName2;
    private String DoctorName3;
    private String DoctorName4;
    private String DoctorName5;
    private String DoctorName6;
    private String DoctorName7;
    private String DoctorName8;
    /**
     * Per-slot email flags, false by default. Their accessors are not named uniformly: slots 1 and
     * 5 are read through isIsEmail1 and isIsEmail5 and the other six through isEmailN, while all
     * eight setters are setIsEmailN. Code that builds accessor names from a slot number must
     * special-case slots 1 and 5.
     */
    private boolean IsEmail1;
    private boolean IsEmail2;
    private boolean IsEmail3;
    private boolean IsEmail4;
    private boolean IsEmail5;
    private boolean IsEmail6;
    private boolean IsEmail7;
    private boolean IsEmail8;
    /**
     * Per-slot mobile flags, false by default, read through isMobileN and written through
     * setIsMobileN for every slot from 1 to 8.
     */
    private boolean IsMobile1;
    private boolean IsMobile2;
    private boolean IsMobile3;
    private boolean IsMobile4;
    private boolean IsMobile5;
    private boolean IsMobile6;
    private boolean IsMobile7;
    private boolean IsMobile8;
    /**
     * Per-slot title flags, false by default. Nothing here ties IsTitleN to TitleN, so a flag can
     * be true while the matching title is still the empty string.
     */
    private boolean IsTitle1;
    private boolean IsTitle2;
    private boolean IsTitle3;
    private boolean IsTitle4;
    private boolean IsTitle5;
    private boolean IsTitle6;
    private boolean IsTitle7;
    private boolean IsTitle8;
    /**
     * Single letterhead-wide type kept as a free String; no set of allowed values is checked here.
     */
    private String LetterheadType;
    /**
     * Per-slot location ids, with the names below; each id and name pair is linked only by its
     * digit, and either can be null while the other is set.
     */
    private String LocationId1;
    private String LocationId2;
    private String LocationId3;
    private String LocationId4;
    private String LocationId5;
    private String LocationId6;
    private String LocationId7;
    private String LocationId8;
    private String LocationName1;
    private String LocationName2;
    private String LocationName3;
    private String LocationName4;
    private String LocationName5;
    private String LocationName6;
    private String LocationName7;
    private String LocationName8;
    /**
     * Logo and LogoUrl are two independent Strings; setting one never changes the other, so a
     * caller that needs both must set both.
     */
    private String Logo;
    private String LogoUrl;
    /**
     * Letterhead-wide flag, false by default; its getter keeps the field's name, but its setter is
     * setShowLetterheadSelectionOneRx, without the leading is.
     */
    private boolean isShowLetterheadSelectionOneRx;
    /**
     * One id for the whole letterhead, separate from the eight per-slot DoctorAssistantId values;
     * null until set.
     */
    private String MasterDoctorId;
    /**
     * Unlike every other String here, the eight titles start as the empty string, so getTitleN on
     * a fresh instance returns "" rather than null. setTitleN stores whatever it is given, null
     * included, so that guarantee holds only until a setter runs.
     */
    private String Title1 = "";
    private String Title2 = "";
    private String Title3 = "";
    private String Title4 = "";
    private String Title5 = "";
    private String Title6 = "";
    private String Title7 = "";
    private String Title8 = "";
    /**
     * Letterhead-wide flag, false by default, read by isDoctorQualification and written by
     * setDoctorQualification.
     */
    private boolean isDoctorQualification;

    /**
     * Returns the stored reference unchanged, or null when setAddress1_1 has never run; every
     * other AddressN_L getter below works the same way for its own slot and line.
     */
    public String getAddress1_1() {
        return Address1_1;
    }

    public void setAddress1_1(String Address1_1) {
        this.Address1_1 = Address1_1;
    }

    public String getAddress1_2() {
        return Address1_2;
    }

    public void setAddress1_2(String Address1_2) {
        this.Address1_2 = Address1_2;
    }

    public String getAddress1_3() {
        return Address1_3;
    }

    public void setAddress1_3(String Address1_3) {
        this.Address1_3 = Address1_3;
    }

    public String getAddress2_1() {
        return Address2_1;
    }

    public void setAddress2_1(String Address2_1) {
        this.Address2_1 = Address2_1;
    }

    public String getAddress2_2() {
        return Address2_2;
    }

    public void setAddress2_2(String Address2_2) {
        this.Address2_2 = Address2_2;
    }

    public String getAddress2_3() {
        return Address2_3;
    }

    public void setAddress2_3(String Address2_3) {
        this.Address2_3 = Address2_3;
    }

    public String getAddress3_1() {
        return Address3_1;
    }

    public void setAddress3_1(String Address3_1) {
        this.Address3_1 = Address3_1;
    }

    public String getAddress3_2() {
        return Address3_2;
    }

    public void setAddress3_2(String Address3_2) {
        this.Address3_2 = Address3_2;
    }

    public String getAddress3_3() {
        return Address3_3;
    }

    public void setAddress3_3(String Address3_3) {
        this.Address3_3 = Address3_3;
    }

    public String getAddress4_1() {
        return Address4_1;
    }

    public void setAddress4_1(String Address4_1) {
        this.Address4_1 = Address4_1;
    }

    public String getAddress4_2() {
        return Address4_2;
    }

    public void setAddress4_2(String Address4_2) {
        this.Address4_2 = Address4_2;
    }

    public String getAddress4_3() {
        return Address4_3;
    }

    public void setAddress4_3(String Address4_3) {
        this.Address4_3 = Address4_3;
    }

    public String getAddress5_1() {
        return Address5_1;
    }

    public void setAddress5_1(String Address5_1) {
        this.Address5_1 = Address5_1;
    }

    public String getAddress5_2() {
        return Address5_2;
    }

    public void setAddress5_2(String Address5_2) {
        this.Address5_2 = Address5_2;
    }

    public String getAddress5_3() {
        return Address5_3;
    }

    public void setAddress5_3(String Address5_3) {
        this.Address5_3 = Address5_3;
    }

    public String getAddress6_1() {
        return Address6_1;
    }

    public void setAddress6_1(String Address6_1) {
        this.Address6_1 = Address6_1;
    }

    public String getAddress6_2() {
        return Address6_2;
    }

    public void setAddress6_2(String Address6_2) {
        this.Address6_2 = Address6_2;
    }

    public String getAddress6_3() {
        return Address6_3;
    }

    public void setAddress6_3(String Address6_3) {
        this.Address6_3 = Address6_3;
    }

    public String getAddress7_1() {
        return Address7_1;
    }

    public void setAddress7_1(String Address7_1) {
        this.Address7_1 = Address7_1;
    }

    public String getAddress7_2() {
        return Address7_2;
    }

    public void setAddress7_2(String Address7_2) {
        this.Address7_2 = Address7_2;
    }

    public String getAddress7_3() {
        return Address7_3;
    }

    public void setAddress7_3(String Address7_3) {
        this.Address7_3 = Address7_3;
    }

    public String getAddress8_1() {
        return Address8_1;
    }

    public void setAddress8_1(String Address8_1) {
        this.Address8_1 = Address8_1;
    }

    public String getAddress8_2() {
        return Address8_2;
    }

    public void setAddress8_2(String Address8_2) {
        this.Address8_2 = Address8_2;
    }

    public String getAddress8_3() {
        return Address8_3;
    }

    public void setAddress8_3(String Address8_3) {
        this.Address8_3 = Address8_3;
    }

    /**
     * Assistant id accessors for slots 1 to 8 return and replace the stored String as is, with no
     * lookup or format check.
     */
    public String getDoctorAssistantId1() {
        return DoctorAssistantId1;
    }

    public void setDoctorAssistantId1(String DoctorAssistantId1) {
        this.DoctorAssistantId1 = DoctorAssistantId1;
    }

    public String getDoctorAssistantId2() {
        return DoctorAssistantId2;
    }

    public void setDoctorAssistantId2(String DoctorAssistantId2) {
        this.DoctorAssistantId2 = DoctorAssistantId2;
    }

    public String getDoctorAssistantId3() {
        return DoctorAssistantId3;
    }

    public void setDoctorAssistantId3(String DoctorAssistantId3) {
        this.DoctorAssistantId3 = DoctorAssistantId3;
    }

    public String getDoctorAssistantId4() {
        return DoctorAssistantId4;
    }

    public void setDoctorAssistantId4(String DoctorAssistantId4) {
        this.DoctorAssistantId4 = DoctorAssistantId4;
    }

    public String getDoctorAssistantId5() {
        return DoctorAssistantId5;
    }

    public void setDoctorAssistantId5(String DoctorAssistantId5) {
        this.DoctorAssistantId5 = DoctorAssistantId5;
    }

    public String getDoctorAssistantId6() {
        return DoctorAssistantId6;
    }

    public void setDoctorAssistantId6(String DoctorAssistantId6) {
        this.DoctorAssistantId6 = DoctorAssistantId6;
    }

    public String getDoctorAssistantId7() {
        return DoctorAssistantId7;
    }

    public void setDoctorAssistantId7(String DoctorAssistantId7) {
        this.DoctorAssistantId7 = DoctorAssistantId7;
    }

    public String getDoctorAssistantId8() {
        return DoctorAssistantId8;
    }

    public void setDoctorAssistantId8(String DoctorAssistantId8) {
        this.DoctorAssistantId8 = DoctorAssistantId8;
    }

    /**
     * Doctor name getters return null for any slot whose setter never ran.
     */
    public String getDoctorName1() {
        return DoctorName1;
    }

    public void setDoctorName1(String DoctorName1) {
        this.DoctorName1 = DoctorName1;
    }

    public String getDoctorName2() {
        return DoctorName2;
    }

    public void setDoctorName2(String DoctorName2) {
        this.DoctorName2 = DoctorName2;
    }

    public String getDoctorName3() {
        return DoctorName3;
    }

    public void setDoctorName3(String DoctorName3) {
        this.DoctorName3 = DoctorName3;
    }

    public String getDoctorName4() {
        return DoctorName4;
    }

    public void setDoctorName4(String DoctorName4) {
        this.DoctorName4 = DoctorName4;
    }

    public String getDoctorName5() {
        return DoctorName5;
    }

    public void setDoctorName5(String DoctorName5) {
        this.DoctorName5 = DoctorName5;
    }

    public String getDoctorName6() {
        return DoctorName6;
    }

    public void setDoctorName6(String DoctorName6) {
        this.DoctorName6 = DoctorName6;
    }

    public String getDoctorName7() {
        return DoctorName7;
    }

    public void setDoctorName7(String DoctorName7) {
        this.DoctorName7 = DoctorName7;
    }

    public String getDoctorName8() {
        return DoctorName8;
    }

    public void setDoctorName8(String DoctorName8) {
        this.DoctorName8 = DoctorName8;
    }

    /**
     * The email accessors here cover slots 2, 3, 4, 6, 7 and 8; the getters for slots 1 and 5
     * follow after them as isIsEmail1 and isIsEmail5.
     */
    public boolean isEmail2() {
        return IsEmail2;
    }

    public void setIsEmail2(boolean IsEmail2) {
        this.IsEmail2 = IsEmail2;
    }

    public boolean isEmail3() {
        return IsEmail3;
    }

    public void setIsEmail3(boolean IsEmail3) {
        this.IsEmail3 = IsEmail3;
    }

    public boolean isEmail4() {
        return IsEmail4;
    }

    public void setIsEmail4(boolean IsEmail4) {
        this.IsEmail4 = IsEmail4;
    }

    public boolean isEmail6() {
        return IsEmail6;
    }

    public void setIsEmail6(boolean IsEmail6) {
        this.IsEmail6 = IsEmail6;
    }

    public boolean isEmail7() {
        return IsEmail7;
    }

    public void setIsEmail7(boolean IsEmail7) {
        this.IsEmail7 = IsEmail7;
    }

    public boolean isEmail8() {
        return IsEmail8;
    }

    public void setIsEmail8(boolean IsEmail8) {
        this.IsEmail8 = IsEmail8;
    }

    /**
     * Reads the slot 1 email flag; this is the only getter for IsEmail1, and its name has a
     * doubled Is.
     */
    public boolean isIsEmail1() {
        return IsEmail1;
    }

    public void setIsEmail1(boolean IsEmail1) {
        this.IsEmail1 = IsEmail1;
    }

    /**
     * Reads the slot 5 email flag through the second getter with a doubled Is; setIsEmail5 remains
     * its setter.
     */
    public boolean isIsEmail5() {
        return IsEmail5;
    }

    public void setIsEmail5(boolean IsEmail5) {
        this.IsEmail5 = IsEmail5;
    }

    /**
     * Mobile flag accessors keep one naming pattern for all eight slots: isMobileN reads and
     * setIsMobileN writes.
     */
    public boolean isMobile1() {
        return IsMobile1;
    }

    public void setIsMobile1(boolean IsMobile1) {
        this.IsMobile1 = IsMobile1;
    }

    public boolean isMobile2() {
        return IsMobile2;
    }

    public void setIsMobile2(boolean IsMobile2) {
        this.IsMobile2 = IsMobile2;
    }

    public boolean isMobile3() {
        return IsMobile3;
    }

    public void setIsMobile3(boolean IsMobile3) {
        this.IsMobile3 = IsMobile3;
    }

    public boolean isMobile4() {
        return IsMobile4;
    }

    public void setIsMobile4(boolean IsMobile4) {
        this.IsMobile4 = IsMobile4;
    }

    public boolean isMobile5() {
        return IsMobile5;
    }

    public void setIsMobile5(boolean IsMobile5) {
        this.IsMobile5 = IsMobile5;
    }

    public boolean isMobile6() {
        return IsMobile6;
    }

    public void setIsMobile6(boolean IsMobile6) {
        this.IsMobile6 = IsMobile6;
    }

    public boolean isMobile7() {
        return IsMobile7;
    }

    public void setIsMobile7(boolean IsMobile7) {
        this.IsMobile7 = IsMobile7;
    }

    public boolean isMobile8() {
        return IsMobile8;
    }

    public void setIsMobile8(boolean IsMobile8) {
        this.IsMobile8 = IsMobile8;
    }

    /**
     * Title flag getters isTitleN share their number with getTitleN further down, but they read a
     * separate boolean field.
     */
    public boolean isTitle1() {
        return IsTitle1;
    }

    public void setIsTitle1(boolean IsTitle1) {
        this.IsTitle1 = IsTitle1;
    }

    public boolean isTitle2() {
        return IsTitle2;
    }

    public void setIsTitle2(boolean IsTitle2) {
        this.IsTitle2 = IsTitle2;
    }

    public boolean isTitle3() {
        return IsTitle3;
    }

    public void setIsTitle3(boolean IsTitle3) {
        this.IsTitle3 = IsTitle3;
    }

    public boolean isTitle4() {
        return IsTitle4;
    }

    public void setIsTitle4(boolean IsTitle4) {
        this.IsTitle4 = IsTitle4;
    }

    public boolean isTitle5() {
        return IsTitle5;
    }

    public void setIsTitle5(boolean IsTitle5) {
        this.IsTitle5 = IsTitle5;
    }

    public boolean isTitle6() {
        return IsTitle6;
    }

    public void setIsTitle6(boolean IsTitle6) {
        this.IsTitle6 = IsTitle6;
    }

    public boolean isTitle7() {
        return IsTitle7;
    }

    public void setIsTitle7(boolean IsTitle7) {
        this.IsTitle7 = IsTitle7;
    }

    public boolean isTitle8() {
        return IsTitle8;
    }

    public void setIsTitle8(boolean IsTitle8) {
        this.IsTitle8 = IsTitle8;
    }

    /**
     * Returns the type String exactly as last set, or null on a fresh instance.
     */
    public String getLetterheadType() {
        return LetterheadType;
    }

    public void setLetterheadType(String LetterheadType) {
        this.LetterheadType = LetterheadType;
    }

    /**
     * Location id getters return null until their setter runs; no id is derived from the matching
     * LocationNameN.
     */
    public String getLocationId1() {
        return LocationId1;
    }

    public void setLocationId1(String LocationId1) {
        this.LocationId1 = LocationId1;
    }

    public String getLocationId2() {
        return LocationId2;
    }

    public void setLocationId2(String LocationId2) {
        this.LocationId2 = LocationId2;
    }

    public String getLocationId3() {
        return LocationId3;
    }

    public void setLocationId3(String LocationId3) {
        this.LocationId3 = LocationId3;
    }

    public String getLocationId4() {
        return LocationId4;
    }

    public void setLocationId4(String LocationId4) {
        this.LocationId4 = LocationId4;
    }

    public String getLocationId5() {
        return LocationId5;
    }

    public void setLocationId5(String LocationId5) {
        this.LocationId5 = LocationId5;
    }

    public String getLocationId6() {
        return LocationId6;
    }

    public void setLocationId6(String LocationId6) {
        this.LocationId6 = LocationId6;
    }

    public String getLocationId7() {
        return LocationId7;
    }

    public void setLocationId7(String LocationId7) {
        this.LocationId7 = LocationId7;
    }

    public String getLocationId8() {
        return LocationId8;
    }

    public void setLocationId8(String LocationId8) {
        this.LocationId8 = LocationId8;
    }

    /**
     * Location name accessors mirror the id accessors slot by slot and never change the ids.
     */
    public String getLocationName1() {
        return LocationName1;
    }

    public void setLocationName1(String LocationName1) {
        this.LocationName1 = LocationName1;
    }

    public String getLocationName2() {
        return LocationName2;
    }

    public void setLocationName2(String LocationName2) {
        this.LocationName2 = LocationName2;
    }

    public String getLocationName3() {
        return LocationName3;
    }

    public void setLocationName3(String LocationName3) {
        this.LocationName3 = LocationName3;
    }

    public String getLocationName4() {
        return LocationName4;
    }

    public void setLocationName4(String LocationName4) {
        this.LocationName4 = LocationName4;
    }

    public String getLocationName5() {
        return LocationName5;
    }

    public void setLocationName5(String LocationName5) {
        this.LocationName5 = LocationName5;
    }

    public String getLocationName6() {
        return LocationName6;
    }

    public void setLocationName6(String LocationName6) {
        this.LocationName6 = LocationName6;
    }

    public String getLocationName7() {
        return LocationName7;
    }

    public void setLocationName7(String LocationName7) {
        this.LocationName7 = LocationName7;
    }

    public String getLocationName8() {
        return LocationName8;
    }

    public void setLocationName8(String LocationName8) {
        this.LocationName8 = LocationName8;
    }

    /**
     * Returns the Logo String as stored; it is not read from or written to LogoUrl.
     */
    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    /**
     * Returns LogoUrl as stored, independent of Logo.
     */
    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String LogoUrl) {
        this.LogoUrl = LogoUrl;
    }

    /**
     * Returns "" for an unset slot title because of the field initialiser, or null if
     * setTitle1(null) was called; titles 2 to 8 behave the same way.
     */
    public String getTitle1() {
        return Title1;
    }

    /**
     * Replaces the slot 1 title and leaves IsTitle1 untouched; changing one never changes the
     * other.
     */
    public void setTitle1(String Title1) {
        this.Title1 = Title1;
    }

    public String getTitle2() {
        return Title2;
    }

    public void setTitle2(String Title2) {
        this.Title2 = Title2;
    }

    public String getTitle3() {
        return Title3;
    }

    public void setTitle3(String Title3) {
        this.Title3 = Title3;
    }

    public String getTitle4() {
        return Title4;
    }

    public void setTitle4(String Title4) {
        this.Title4 = Title4;
    }

    public String getTitle5() {
        return Title5;
    }

    public void setTitle5(String Title5) {
        this.Title5 = Title5;
    }

    public String getTitle6() {
        return Title6;
    }

    public void setTitle6(String Title6) {
        this.Title6 = Title6;
    }

    public String getTitle7() {
        return Title7;
    }

    public void setTitle7(String Title7) {
        this.Title7 = Title7;
    }

    public String getTitle8() {
        return Title8;
    }

    public void setTitle8(String Title8) {
        this.Title8 = Title8;
    }

    /**
     * Returns the letterhead-wide doctor id, or null until setMasterDoctorId runs.
     */
    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String MasterDoctorId) {
        this.MasterDoctorId = MasterDoctorId;
    }

    /**
     * The getter has the same name as its field, isDoctorQualification; Java allows a method and a
     * field to share a name.
     */
    public boolean isDoctorQualification() {
        return isDoctorQualification;
    }

    /**
     * Assigns the unqualified field because the parameter name differs from it, so no this prefix
     * is needed.
     */
    public void setDoctorQualification(boolean doctorQualification) {
        isDoctorQualification = doctorQualification;
    }

    /**
     * Getter named exactly like its field, returning false on a fresh instance.
     */
    public boolean isShowLetterheadSelectionOneRx() {
        return isShowLetterheadSelectionOneRx;
    }

    /**
     * Stores the flag; like setDoctorQualification, its name omits the field's is prefix.
     */
    public void setShowLetterheadSelectionOneRx(boolean showLetterheadSelectionOneRx) {
        isShowLetterheadSelectionOneRx = showLetterheadSelectionOneRx;
    }
}
