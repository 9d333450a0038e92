/*
 * Holds a loaded row for display: id, first and last name, amount as text, allow-edit flag and
 * CTRole. The adapter joins the two names with a space for the row title. It copies the id, amount
 * and flag into a DoctorPaymentSettingModel, so later edits change that copy and never this
 * object.
 */
package apps.driefcasefordoctors.com.Paytm;

public class GetDoctorPaymentListInfoModel{
    String DoctorAssistantId;
    String FirstName;
    String LastName;
    /**
     * The amount is kept as text; the adapter shows an empty field when the copied value trims to
     * "0".
     */
    String TeleconsultingAmount;
    /**
     * The flag is copied as is into the edit model, where any value other than 1, such as 0 or 2,
     * shows as unchecked.
     */
    int AllowToEditTeleconsultingAmount;
    int CTRole;

    public GetDoctorPaymentListInfoModel(String doctorAssistantId, String firstName, String lastName,
                                         String teleconsultingAmount, int allowToEditTeleconsultingAmount, int CTRole) {
        super();
        DoctorAssistantId = doctorAssistantId;
        FirstName = firstName;
        LastName = lastName;
        TeleconsultingAmount = teleconsultingAmount;
        AllowToEditTeleconsultingAmount = allowToEditTeleconsultingAmount;
        this.CTRole = CTRole;
    }

    public int getAllowToEditTeleconsultingAmount() {
        return AllowToEditTeleconsultingAmount;
    }

    public int getCTRole() {
        return CTRole;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getTeleconsultingAmount() {
        return TeleconsultingAmount;
    }

    public void setAllowToEditTeleconsultingAmount(int allowToEditTeleconsultingAmount) {
        AllowToEditTeleconsultingAmount = allowToEditTeleconsultingAmount;
    }

    public void setCTRole(int CTRole) {
        this.CTRole = CTRole;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setTeleconsultingAmount(String teleconsultingAmount) {
        TeleconsultingAmount = teleconsultingAmount;
    }
}
