/*
 * Request body for saving settings: the doctor id, three int flags and the list of edited rows,
 * one DoctorPaymentSettingModel per row from the adapter.
 */
package apps.driefcasefordoctors.com.Paytm;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class PaymentSettingRequest extends RequestBaseModel{

    private String MasterDoctorId;
    /**
     * The flags are ints rather than booleans, so any int can be stored; the activity passes only
     * 0 or 1.
     */
    private int AllowTeleconsulting;
    private int EnablePaymentLink;
    private int AllowAssistantToEditTeleconsultingAmount;
    /**
     * The setter stores the given list reference without copying, so later changes to those
     * objects show in this request.
     */
    private ArrayList<DoctorPaymentSettingModel> DoctorPaymentList;

    public int getAllowAssistantToEditTeleconsultingAmount() {
        return AllowAssistantToEditTeleconsultingAmount;
    }

    public int getAllowTeleconsulting() {
        return AllowTeleconsulting;
    }

    public ArrayList<DoctorPaymentSettingModel> getDoctorPaymentList() {
        return DoctorPaymentList;
    }

    public int getEnablePaymentLink() {
        return EnablePaymentLink;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setAllowAssistantToEditTeleconsultingAmount(int allowAssistantToEditTeleconsultingAmount) {
        AllowAssistantToEditTeleconsultingAmount = allowAssistantToEditTeleconsultingAmount;
    }

    public void setAllowTeleconsulting(int allowTeleconsulting) {
        AllowTeleconsulting = allowTeleconsulting;
    }

    public void setDoctorPaymentList(ArrayList<DoctorPaymentSettingModel> doctorPaymentList) {
        DoctorPaymentList = doctorPaymentList;
    }

    public void setEnablePaymentLink(int enablePaymentLink) {
        EnablePaymentLink = enablePaymentLink;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
