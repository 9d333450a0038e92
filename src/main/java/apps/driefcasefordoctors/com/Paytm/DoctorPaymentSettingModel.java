/*
 * Holds one editable row of the payment list: the id, the amount as text, and the allow-edit flag,
 * for which the adapter writes 0 or 1 and treats 1 as checked. The constructor copies values from
 * a loaded row. The adapter then changes these objects in place, and the save request sends them.
 */
package apps.driefcasefordoctors.com.Paytm;

public class DoctorPaymentSettingModel {
    private String DoctorAssistantId;
    private String TeleconsultingAmount;
    private int AllowToEditTeleconsultingAmount;
    /**
     * The constructor leaves this flag at the int default of 0; only its setter changes it.
     */
    private int AllowAssistantToEditTeleconsultingAmount;

    public DoctorPaymentSettingModel(String doctorAssistantId, String teleconsultingAmount, int allowToEditTeleconsultingAmount) {
        DoctorAssistantId = doctorAssistantId;
        TeleconsultingAmount = teleconsultingAmount;
        AllowToEditTeleconsultingAmount = allowToEditTeleconsultingAmount;
    }

    public int getAllowAssistantToEditTeleconsultingAmount() {
        return AllowAssistantToEditTeleconsultingAmount;
    }

    public int getAllowToEditTeleconsultingAmount() {
        return AllowToEditTeleconsultingAmount;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getTeleconsultingAmount() {
        return TeleconsultingAmount;
    }

    public void setAllowAssistantToEditTeleconsultingAmount(int allowAssistantToEditTeleconsultingAmount) {
        AllowAssistantToEditTeleconsultingAmount = allowAssistantToEditTeleconsultingAmount;
    }

    public void setAllowToEditTeleconsultingAmount(int allowToEditTeleconsultingAmount) {
        AllowToEditTeleconsultingAmount = allowToEditTeleconsultingAmount;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setTeleconsultingAmount(String teleconsultingAmount) {
        TeleconsultingAmount = teleconsultingAmount;
    }
}
