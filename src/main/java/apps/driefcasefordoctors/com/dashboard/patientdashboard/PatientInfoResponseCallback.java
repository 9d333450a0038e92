/*
 * Handles the patient information reply, the first step in the shown chain of dashboard requests.
 * A verified, non-error reply stores the patient's id, names, email and mobile number in the
 * application, keeps the raw birth date and turns it into an age on the shared PatientAgeHelper.
 * Any 2xx reply then shows the loader and sends the default-tab request, handled by
 * DefaultTabResponseCallback, or shows the connection alert when offline. Each later callback
 * receives the same PatientAgeHelper and uses its context for dialogs.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoResponseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.model.RequestGetDefaultTab;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PatientInfoResponseCallback implements Callback<String> {
    final PatientAgeHelper owner;

    PatientInfoResponseCallback(PatientAgeHelper helper) {
        this.owner = helper;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The alert dialog comes from MiscUtils.dismissLoaderAndGetAlertDialog, and no further
        // request is sent.
        MiscUtilsKt.showAlertFromResource(this.owner.context, R.string.network_error_check_connection, MiscUtils.dismissLoaderAndGetAlertDialog(), (Activity) this.owner.context);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A non-2xx response ends the chain here. onFailure also ends it, with the connection alert.
        if (response.isSuccessful())
        {
            PatientInfoResponseModel patientInfoResponseModel = new PatientInfoResponseModel();
            patientInfoResponseModel = new Gson().fromJson(response.body(), PatientInfoResponseModel.class);
            new Gson().toJson(patientInfoResponseModel);
            if (new RequestSigner().verifyResponse(response, response.body()) && !patientInfoResponseModel.isError()) {
                    EvraVoDoctorApplication.savePatientInfo(patientInfoResponseModel.getResult().getPatientId(), patientInfoResponseModel.getResult().getFirstName(), patientInfoResponseModel.getResult().getLastName(), patientInfoResponseModel.getResult().getEmail(), patientInfoResponseModel.getResult().getMobileNumber());
                    try {
                        // A null or empty birth date stores an empty string and leaves
                        // selectedIndex untouched.
                        if (patientInfoResponseModel.getResult().getBirthDate() == null || patientInfoResponseModel.getResult().getBirthDate().equals("")) {
                            EvraVoDoctorApplication.setPendingEmail("");
                        } else {
                            // The unparsed birth date string itself is passed to setPendingEmail.
                            EvraVoDoctorApplication.setPendingEmail(patientInfoResponseModel.getResult().getBirthDate());
                            String birthDate = patientInfoResponseModel.getResult().getBirthDate();
                            // Locale.ENGLISH lets month abbreviations parse on any device
                            // language, as with Mar in 05-Mar-1990.
                            DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                            Date date = null;
                            try {
                                // A string in another format, such as 1990-03-05, throws here;
                                // date then stays null and calculateAge is still called with null.
                                date = dateFormat.parse(birthDate);
                            } catch (Exception e) {
                            }
                            // Any exception from here, including one from calculateAge, is
                            // swallowed by the outer catch, and selectedIndex keeps its earlier
                            // value.
                            this.owner.selectedIndex = this.owner.calculateAge(date);
                        }
                    } catch (Exception e) {
                    }
                }
            // This step runs for every 2xx reply, whether or not the patient data was verified and
            // saved.
            if (NetworkUtils.isNetworkConnected()) {
                // The loader is shown before the request is queued and is not dismissed anywhere
                // in this class.
                LoaderDialog.getInstance(this.owner.context).show();
                RequestGetDefaultTab requestGetDefaultTab = new RequestGetDefaultTab();
                requestGetDefaultTab.setCommandType("get_default_tab");
                requestGetDefaultTab.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                requestGetDefaultTab.setDefaultTab("");
                Call<String> defaultTabCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestGetDefaultTab)).getDefaultTab(requestGetDefaultTab);
                new Gson().toJson(requestGetDefaultTab);
                defaultTabCall.enqueue(new DefaultTabResponseCallback(this.owner));
            } else {
                EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
                Context context = this.owner.context;
                MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
            }
            }
        }
}
