/*
 * Operations the settings screen calls: two loads at start, and a save that takes 0/1 flags
 * together with the edited row list.
 */
package apps.driefcasefordoctors.com.Paytm;

import java.util.ArrayList;

public interface PaytmPaymentSettingPresenter {
    void getPaymentSettings();
    void getDoctorPaymentSetting();
    void insertUpdateDoctorPaymentSetting(int isTeleConsulting, int isEnablePaymentLink, int isAllowAssistantToEdit,
                                          ArrayList<DoctorPaymentSettingModel> alDoctorPaymentListInfoSave);
}
