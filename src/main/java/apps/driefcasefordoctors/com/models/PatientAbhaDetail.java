package apps.driefcasefordoctors.com.models;

/**
 * One entry of get_patient_abha_address (PatientAbhaListResponse Result.AbhaList). sortOrder is
 * not sent by the server; ConsentListActivity sets it to 1 on the caller's address, which its
 * ascending sort puts before the others' 2.
 */
public class PatientAbhaDetail {
    public String PatientID;
    public String FirstName;
    public String LastName;
    public String ABHAAddress;
    public Integer sortOrder = 2;

    public String getFirstName() {
        return FirstName;
    }

    public String getABHAAddress() {
        return ABHAAddress;
    }
}
