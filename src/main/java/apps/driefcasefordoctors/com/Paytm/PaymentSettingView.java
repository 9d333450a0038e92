/*
 * Callbacks through which loaded switch states, the row list, a save message or an error reach the
 * screen. The activity implements them.
 */
package apps.driefcasefordoctors.com.Paytm;

import java.util.ArrayList;

public interface PaymentSettingView{
    void onGetMasterDoctorPaymentSetting(boolean isTeleConsulting, boolean isEnablePaymentLink, boolean isAllowAssistantToEdit);
    void onSuccessfulInsert(String msg);
    void showError(String str);

    void setRecyclerViewList(ArrayList<GetDoctorPaymentListInfoModel> alDoctorPaymentListInfoGet,
                             PaymentSettingView paymentSettingView);


}
