/*
 * Handles the OK button of the birth-date picker dialog that init shows when no birth date is
 * stored. It closes the dialog, turns the picker's year, month and day into a zero-padded
 * yyyy-MM-dd string, and at once rewrites the fragment's birthDate in dd-MMM-yyyy form. With a
 * connection it sends an update_patient_birthdate request. A verified success stores the new value
 * application-wide and reruns checkBirthdateAndLoad, while a transport failure restores the
 * previous birthDate. Without a connection nothing is sent and the rewritten birthDate stays.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import app.prescription.callbacks.ObservationUtils;
import app.util2.NetworkUtils;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.dashboard.model.RequestUpdatePatientBirthdate;
import apps.driefcasefordoctors.com.dashboard.model.ResponseUpdatePatientBirthdate;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class BirthdateConfirmListener implements View.OnClickListener {
    /**
     * The dialog and picker come from the custom_date_pickerlayout dialog built in init; the
     * picker's values stay readable after the dialog is dismissed.
     */
    final PatientVaccineListFragment fragment;
    final Dialog dialog;
    final DatePicker datePicker;

    @Override
    public final void onClick(View view) {
        // Dismissing first means the dialog closes even when no request is sent.
        this.dialog.dismiss();
        // DatePicker.getMonth is zero-based, hence the +1, and month or day values below 10 go
        // through ObservationUtils.newBuilder("0"), so month index 2 with day 5 ends as ...-03-05,
        // the yyyy-MM-dd shape formatDate parses next.
        String s_start_date =
                (new StringBuilder())
                        .append(this.datePicker.getYear())
                        .append("-")
                        .append(
                                this.datePicker.getMonth() + 1 < 10 ?
                                        ObservationUtils.newBuilder("0").append(this.datePicker.getMonth() + 1).toString() :
                                        (this.datePicker.getMonth() + 1))
                        .append("-")
                        .append(
                                this.datePicker.getDayOfMonth() < 10 ?
                                        ObservationUtils.newBuilder("0").append(this.datePicker.getDayOfMonth()).toString() :
                                        this.datePicker.getDayOfMonth())
                        .toString();
        Log.v(
                "PatientVaccineList",
                (new StringBuilder())
                        .append("birthDate --@@--> ")
                        .append(s_start_date)
                        .toString());
        // Captured as a final local so onFailure can put the old value back.
        final String previousBirthDate = this.fragment.birthDate;
        // The fragment switches to dd-MMM-yyyy because checkBirthdateAndLoad splits on "-" and
        // parses that pattern; yyyy-03-05 becomes 05-Mar-yyyy in an English locale.
        this.fragment.birthDate = this.fragment.formatDate(s_start_date, "yyyy-MM-dd", "dd-MMM-yyyy");
        Log.v(
                "PatientVaccineList",
                (new StringBuilder())
                        .append("after sBirthdate --@@--> ")
                        .append(this.fragment.birthDate)
                        .toString());
        // Offline the method ends here with no alert and no request, and birthDate keeps the new
        // value.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(this.fragment.requireActivity()).show();
            RequestUpdatePatientBirthdate requestUpdatePatientBirthdate =
                    new RequestUpdatePatientBirthdate();
            requestUpdatePatientBirthdate.setCommandType("update_patient_birthdate");
            requestUpdatePatientBirthdate.setUserId(this.fragment.userId);
            // The server receives the yyyy-MM-dd string, not the reformatted fragment value.
            requestUpdatePatientBirthdate.setBirthDate(s_start_date);
            Log.v(
                    "PatientVaccineList",
                    (new StringBuilder())
                            .append("Update Patient Birthdate Request : ")
                            .append(new Gson().toJson(requestUpdatePatientBirthdate))
                            .toString());
            // A new client provider is created for this request and given the request's JSON as
            // well as the request object.
            ApiClientProvider
                    .newInstance()
                    .getClient(new Gson().toJson((Object) requestUpdatePatientBirthdate))
                    .updatePatientBirthdate(requestUpdatePatientBirthdate)
                    .enqueue(
                            new Callback<String>() {
                                @Override
                                public final void onResponse(
                                        Call<String> call, Response<String> response) {
                                    LoaderDialog.getInstance().dismiss();
                                    // Replies that arrive after the fragment is detached are
                                    // dropped once the loader is dismissed.
                                    if (!BirthdateConfirmListener.this.fragment.isAdded()) return;
                                    if (response.isSuccessful()) {
                                        ResponseUpdatePatientBirthdate responseUpdatePatientBirthdate =
                                                new ResponseUpdatePatientBirthdate();
                                        responseUpdatePatientBirthdate =
                                                (new Gson()).fromJson(response.body(), ResponseUpdatePatientBirthdate.class);
                                        Log.v(
                                                "PatientVaccineList",
                                                (new StringBuilder())
                                                        .append("Update Patient Birthdate Response : ")
                                                        .append(new Gson().toJson(responseUpdatePatientBirthdate))
                                                        .toString());
                                        // The signature check comes before the error flag, so an
                                        // unverified reply only produces the Unauthorized Access
                                        // alert.
                                        if ((new RequestSigner())
                                                .verifyResponse(response, response.body())) {
                                            // An error reply shows the server message but keeps
                                            // the new birthDate in the fragment; only onFailure
                                            // rolls it back.
                                            if (responseUpdatePatientBirthdate.isError()) {
                                                EvravoAlertDialog
                                                        .getInstance()
                                                        .onShowAlertDialog(
                                                                BirthdateConfirmListener.this.fragment.requireActivity(),
                                                                responseUpdatePatientBirthdate.getMessage());
                                            } else if (responseUpdatePatientBirthdate.getResult() != null) {
                                                // On success the server's message is shown, the
                                                // dd-MMM-yyyy value is saved through
                                                // setPendingEmail, which init reads back through
                                                // getPendingEmail, and checkBirthdateAndLoad decides
                                                // whether to load vaccines.
                                                EvravoAlertDialog
                                                        .getInstance()
                                                        .onShowAlertDialog(
                                                                BirthdateConfirmListener.this.fragment.requireActivity(),
                                                                responseUpdatePatientBirthdate.getMessage());
                                                EvraVoDoctorApplication.setPendingEmail(
                                                        BirthdateConfirmListener.this.fragment.birthDate);
                                                BirthdateConfirmListener.this.fragment.checkBirthdateAndLoad();
                                            }
                                        } else {
                                            EvravoAlertDialog
                                                    .getInstance()
                                                    .onShowAlertDialog(
                                                            BirthdateConfirmListener.this.fragment.requireActivity(),
                                                            "Unauthorized Access!");
                                        }
                                    }
                                }

                                @Override
                                public final void onFailure(Call<String> call, Throwable t) {
                                    LoaderDialog.getInstance().dismiss();
                                    if (!BirthdateConfirmListener.this.fragment.isAdded()) return;
                                    // The rollback follows the detachment check, so a detached
                                    // fragment keeps the new value.
                                    BirthdateConfirmListener.this.fragment.birthDate = previousBirthDate;
                                    EvravoAlertDialog
                                            .getInstance()
                                            .onShowAlertDialog(
                                                    BirthdateConfirmListener.this.fragment.requireActivity(),
                                                    "Unable to update birthdate. Please try again.");
                                }
                            });
        }
    }

    BirthdateConfirmListener(
            PatientVaccineListFragment fragment, Dialog dialog, DatePicker datePicker) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.datePicker = datePicker;
    }
}
