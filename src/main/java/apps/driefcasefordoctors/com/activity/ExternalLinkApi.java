/*
 * Wraps the three network calls of the payment settings screen: saving an external payment link,
 * loading the list of links, and reading the doctor's token setting. Each call checks connectivity
 * first and otherwise shows the network error alert. When online, it shows the shared loader and
 * enqueues an asynchronous Retrofit call. A successful, signature-verified reply either shows the
 * server's error message or is written straight into the PaymentSettingActivity obtained by
 * casting the listener. Saving a link starts email code verification, whose dialog, busy flag and
 * pending request live on that activity.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util2.NetworkUtils;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.reports.PaymentSettingListener;
import app.reports.UiHelper;
import app.ui.MiscUtilsKt;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowOtpDialog;
import apps.driefcasefordoctors.com.models.AddEditExternalPaymentLinkRequest;
import apps.driefcasefordoctors.com.models.AddEditExternalPaymentLinkResponse;
import apps.driefcasefordoctors.com.models.ExternalLinkDataModel;
import apps.driefcasefordoctors.com.models.ExternalLinkRequest;
import apps.driefcasefordoctors.com.models.ExternalLinkResponse;
import apps.driefcasefordoctors.com.settings.model.RequestGetTokenSetting;
import apps.driefcasefordoctors.com.settings.model.ResponseGetTokenSetting;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ExternalLinkApi {
    /**
     * Used for every alert and cast to Activity each time, so it must be an Activity.
     */
    Context context;
    /**
     * Cast to PaymentSettingActivity in every success branch; any other implementation would throw
     * ClassCastException there.
     */
    PaymentSettingListener listener;

    public ExternalLinkApi(Context context, PaymentSettingListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Saves a new or edited link; a good reply starts code verification by email.
     * OtpVerificationListener calls this again with the activity's pending request when the user
     * asks for a resend, after setting isBusy to true.
     */
    public final void addEditExternalPaymentLink(final AddEditExternalPaymentLinkRequest request) {
        // When offline, control skips to the alert at the end, and no loader is shown.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().dismiss();
            LoaderDialog.getInstance().show();
            new Gson().toJson(request);
            ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).addExternalPaymentLink(request).enqueue(new Callback<String>() {
                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    // The failure path closes the loader here because the response helper is only
                    // reached from onResponse.
                    LoaderDialog.getInstance().dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
                }

                @Override
                public final void onResponse(Call<String> rawResponse, Response<String> response) {
                    String str = UiHelper.dismissLoaderAndGetBody(response);
                    // A non-successful HTTP status shows nothing further.
                    if (response.isSuccessful()) {
                        new AddEditExternalPaymentLinkResponse();
                        AddEditExternalPaymentLinkResponse response1 = new Gson().fromJson(response.body(), AddEditExternalPaymentLinkResponse.class);
                        new Gson().toJson(response1);
                        // A reply that fails signature verification is dropped without any
                        // message.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (response1.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, response1.getMessage());
                            } else {
                                // isBusy separates a first save from a resend:
                                // OtpVerificationListener sets it to true just before resending
                                // and to false on cancel.
                                PaymentSettingActivity activity = (PaymentSettingActivity) listener;
                                // first request opens the OTP dialog, a resend only shows a toast
                                if (!activity.isBusy) {
                                    // The listener keeps this reply so the verify step can read
                                    // the new link id from its result.
                                    activity.otpDialog = new ShowOtpDialog(activity, new OtpVerificationListener(activity, response1));
                                    // The dialog title and the resend toast both show the email
                                    // address the server returned for the code.
                                    activity.otpDialog.setTitle("Verification Code has been sent to " + response1.getResult().getEmail());
                                    activity.otpDialog.setResendOtpBtnVisibility(true);
                                    activity.otpDialog.openOtpDialog();
                                }
                                if (activity.isBusy) {
                                    Toast.makeText(activity, "Verification Code has been sent to " + response1.getResult().getEmail(), Toast.LENGTH_LONG).show();
                                }
                                // The flag is cleared after either branch. Example: a first save
                                // with isBusy false opens the dialog, and the flag stays false.
                                // Pressing resend sets it to true, so the reply only toasts and
                                // then clears it again.
                                activity.isBusy = false;
                            }
                        }
                    }
                }
            });
            return;
        }
        // Reached only when offline, because the online path returns right after enqueueing.
        MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) this.context);
    }

    /**
     * Loads the doctor's external links. Each server entry is copied field by field into a new
     * ExternalLinkDataModel, and then the activity's list and adapter are replaced. An empty
     * server list produces an empty adapter.
     */
    public final void getExternalLink2(ExternalLinkRequest request) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().dismiss();
            LoaderDialog.getInstance().show();
            new Gson().toJson(request);
            ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getExternalLink(request).enqueue(new Callback<String>() {
                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
                }

                @Override
                public final void onResponse(Call<String> rawResponse, Response<String> response) {
                    // The helper's return value is not used; the success check below decides what
                    // happens next.
                    String str = UiHelper.dismissLoaderAndGetBody(response);
                    if (response.isSuccessful()) {
                        new ExternalLinkResponse();
                        ExternalLinkResponse response1 = new Gson().fromJson(response.body(), ExternalLinkResponse.class);
                        new Gson().toJson(response1);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (response1.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, response1.getMessage());
                            } else {
                                // A new list is built on every load, so earlier entries are
                                // replaced, not appended to.
                                ArrayList<ExternalLinkDataModel> externalLinks = new ArrayList<>();
                                // getAppointmentExternalLinkList is re-read on every loop pass and
                                // for each field, so the same list object must be returned each
                                // time.
                                for (int i = 0; i < response1.getResult().getAppointmentExternalLinkList().size(); i++) {
                                    ExternalLinkDataModel model = new ExternalLinkDataModel();
                                    model.setExternalLinkId(response1.getResult().getAppointmentExternalLinkList().get(i).getExternalLinkId());
                                    model.setExternalLink(response1.getResult().getAppointmentExternalLinkList().get(i).getExternalLink());
                                    model.setExternalLinkRemark(response1.getResult().getAppointmentExternalLinkList().get(i).getExternalLinkRemark());
                                    model.setExternalLinkAmount(response1.getResult().getAppointmentExternalLinkList().get(i).getExternalLinkAmount());
                                    model.setDoctorAssistantId(response1.getResult().getAppointmentExternalLinkList().get(i).getDoctorAssistantId());
                                    model.setVerified(response1.getResult().getAppointmentExternalLinkList().get(i).isVerified());
                                    model.setMailSent(response1.getResult().getAppointmentExternalLinkList().get(i).isMailSent());
                                    model.setDeleted(response1.getResult().getAppointmentExternalLinkList().get(i).isDeleted());
                                    model.setSortOrder(response1.getResult().getAppointmentExternalLinkList().get(i).getSortOrder());
                                    model.setForGeneral(response1.getResult().getAppointmentExternalLinkList().get(i).getForGeneral());
                                    model.setShortLink(response1.getResult().getAppointmentExternalLinkList().get(i).getShortLink());
                                    model.setShortLink(response1.getResult().getAppointmentExternalLinkList().get(i).isShortLink());
                                    model.setShortenLinkKey(response1.getResult().getAppointmentExternalLinkList().get(i).getShortenLinkKey());
                                    externalLinks.add(model);
                                }
                                // The activity's externalLinks and the new adapter share this one
                                // list, so later changes to the list go through the same objects
                                // the adapter displays.
                                PaymentSettingActivity activity = (PaymentSettingActivity) listener;
                                activity.externalLinks = externalLinks;
                                activity.adapter = new ExternalLinkAdapter(activity, externalLinks, activity);
                                // A fresh layout manager and adapter are attached to the list view
                                // on every successful load.
                                activity.binding.itemList.setLayoutManager(new LinearLayoutManager(activity));
                                activity.binding.itemList.setAdapter(activity.adapter);
                            }
                        }
                    }
                }
            });
            // Returning here keeps the offline alert below from also appearing.
            return;
        }
        MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) this.context);
    }

    /**
     * Reads the token setting for docAssisId and applies it according to type. "init" fills the
     * switches from the stored flags. "generalPayment" shows the general payment section and hides
     * the link list. Any other value hides that section and shows the link list.
     */
    public final void loadTokenSetting(final String docAssisId, String type) {
        if (NetworkUtils.isNetworkConnected()) {
            // The loader is shown here without the dismiss-then-show sequence the other two calls
            // use.
            LoaderDialog.getInstance().show();
            RequestGetTokenSetting model = new RequestGetTokenSetting();
            // This command string tells the server to return the doctor's token setting for the
            // given assistant id.
            model.setCommandType("get_doctor_token_setting");
            model.setDoctorAssistantID(docAssisId);
            new Gson().toJson(model);
            ApiClientProvider.newInstance().getClient(new Gson().toJson(model)).getTokenSetting(model).enqueue(new Callback<String>() {
                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
                }

                @Override
                public final void onResponse(Call<String> rawResponse, Response<String> response) {
                    // The helper's boolean takes the place of an isSuccessful check; when it is
                    // false, the body is not parsed.
                    if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                        new ResponseGetTokenSetting();
                        ResponseGetTokenSetting response1 = new Gson().fromJson(response.body(), ResponseGetTokenSetting.class);
                        new Gson().toJson(response1);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (response1.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, response1.getMessage());
                            } else {
                                PaymentSettingListener paymentSettingListener = listener;
                                // type is read from the enclosing method's parameter when the
                                // reply arrives, so the branch follows the value given at call
                                // time.
                                String str = type;
                                boolean allowAssistantEdit = false;
                                // For "init", only a value of exactly 1 counts as enabled.
                                // Example: general flag 0 and external flag 1 checks only the
                                // second switch. Both flags 0 change nothing on screen.
                                if (str.equals("init")) {
                                    // When general payment is enabled, the first switch is checked
                                    // and the amount is shown. The two checkboxes then follow
                                    // their own flags, and the external flag is not consulted.
                                    if (response1.getResult().getEnableGeneralPaymentLink() == 1) {
                                        ((PaymentSettingActivity) paymentSettingListener).binding.firstSwitch.setChecked(true);
                                        ((PaymentSettingActivity) paymentSettingListener).binding.fourthInput.setText("" + response1.getResult().getGeneralAmount());
                                        ((PaymentSettingActivity) paymentSettingListener).binding.firstCheckBox.setChecked(response1.getResult().getAllowToEditGeneralAmount() == 1);
                                        // Any value other than 1 leaves the assistant-edit
                                        // checkbox unchecked, because allowAssistantEdit starts
                                        // out false.
                                        if (response1.getResult().getAllowAssistantToEditGeneralAmount() == 1) {
                                            allowAssistantEdit = true;
                                        }
                                        ((PaymentSettingActivity) paymentSettingListener).binding.secondCheckBox.setChecked(allowAssistantEdit);
                                    } else if (response1.getResult().getEnableExternalGeneralPaymentLink() == 1) {
                                        ((PaymentSettingActivity) paymentSettingListener).binding.secondSwitch.setChecked(true);
                                    }
                                } else if (str.equals("generalPayment")) {
                                    ((PaymentSettingActivity) paymentSettingListener).binding.rootLayout.setVisibility(0);
                                    ((PaymentSettingActivity) paymentSettingListener).binding.bottomLayout.setVisibility(8);
                                    ((PaymentSettingActivity) paymentSettingListener).binding.itemList.setVisibility(8);
                                    ((PaymentSettingActivity) paymentSettingListener).binding.secondSwitch.setChecked(false);
                                } else {
                                    ((PaymentSettingActivity) paymentSettingListener).binding.rootLayout.setVisibility(8);
                                    ((PaymentSettingActivity) paymentSettingListener).binding.bottomLayout.setVisibility(0);
                                    ((PaymentSettingActivity) paymentSettingListener).binding.itemList.setVisibility(0);
                                }
                            }
                        }
                    }
                }
            });
            // Returning keeps the offline alert below from also showing when the call was sent.
            return;
        }
        MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) this.context);
    }
}
