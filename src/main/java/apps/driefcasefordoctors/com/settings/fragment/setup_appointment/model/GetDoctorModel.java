/*
 * Plain holder for one doctor row: each field is reached only through its accessor, and a getter
 * returns the stored value unchanged, or null until it is set.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

/**
 * One doctor of Result.DoctorList (api_doctor_list_for_time_slot).
 */
public class GetDoctorModel {

    private String DoctorAssistantId;
    private String MasterDoctorId;
    private String FirstName;
    private String LastName;
    private String FullName;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    /**
     * FullName has no setter and is not built from FirstName and LastName here, so only
     * deserialization or this class can give it a value.
     */
    public String getFullName() {
        return FullName;
    }
}
