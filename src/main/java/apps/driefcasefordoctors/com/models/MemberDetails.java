/*
 * Holds one family member's id, names, mobile number and a selection flag, with a count of family
 * members kept alongside. The constructor sets five of the six fields, and there is no no-argument
 * constructor. The setters can change any field later.
 */
package apps.driefcasefordoctors.com.models;

public class MemberDetails {

    public String MemberId;

    public String FirstName;

    public String LastName;

    public String MobileNumber;

    /**
     * Selection state read by isChecked() and written by setChecked(); the constructor sets its
     * starting value.
     */
    public boolean IsChecked;

    /**
     * Not set by the constructor, so it stays 0 until setFamilyMemberCount is called.
     */
    public int FamilyMemberCount;

    public MemberDetails(String memberId, String FirstName, String LastName, String MobileNumber, boolean IsChecked) {
        this.MemberId = memberId;
        this.FirstName = FirstName;
        this.LastName = LastName;
        this.MobileNumber = MobileNumber;
        this.IsChecked = IsChecked;
    }

    public int getFamilyMemberCount() {
        return FamilyMemberCount;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public void setFamilyMemberCount(int familyMemberCount) {
        FamilyMemberCount = familyMemberCount;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }
}
