/*
 * Shows a full-screen dialog for editing the comment on one entry of a health card history list,
 * and sends one updated entry to the server. openDialog fills the dialog and, on save, writes the
 * trimmed text into the list item at the given position, closes the dialog and calls the
 * fragment's setComment. updateData wraps one model in a list and posts it with ids taken from the
 * application. If the response is successful and passes verification, it shows the server message
 * and closes both the adapter's history dialog and this one. The context must be an Activity, and
 * openDialog must run before updateData's success path, which dismisses mDialog.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.AppUtils;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import app.reports.UiHelper;


import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentHistoryDialog {
    /**
     * Used to build the dialog and loaders, and cast to Activity whenever an alert is shown, so it
     * must be an Activity.
     */
    private Context mContext;
    /**
     * Replaced with a new Dialog on each openDialog call; the listeners and updateData all act on
     * the latest one.
     */
    private Dialog mDialog;
    /**
     * Owning fragment: its setComment runs after a save, and its adapter's history dialog is
     * closed after a successful update.
     */
    private PatientHealthFragment patientHealthFragment;


    public CommentHistoryDialog(Context context, PatientHealthFragment patientHealthFragment) {
        this.mContext = context;
        this.patientHealthFragment = patientHealthFragment;
    }

    public void openDialog(String title, String message, final ArrayList<PatientHealthCardModel> historyList, final int position) {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.layout_comment_dialog);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        TextView tvMessage = mDialog.findViewById(R.id.tv_cancel);
        final TextView tvTitle = mDialog.findViewById(R.id.title);
        final EditText etComment = mDialog.findViewById(R.id.etComment);
        Button btnSave = mDialog.findViewById(R.id.btnSave);

        // Fills the editor with the current comment, so saving without edits keeps that text apart
        // from trimming.
        etComment.setText(message);
        tvTitle.setText(title);

        tvMessage.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());



        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes into the caller's list in place and sends nothing over the network.
                // position must lie within historyList, or get throws IndexOutOfBoundsException.
                // Example: "  high BP  " is stored as "high BP".
                historyList.get(position).setHealthDetailComment(etComment.getText().toString().trim());
                // The dialog is dismissed before the fragment is told, so setComment runs with the
                // dialog already closed.
                if (mDialog != null)
                    mDialog.dismiss();                patientHealthFragment.setComment();
            }
        });
        // The view with id tv_cancel acts as the cancel control: its click only dismisses and
        // leaves the list unchanged.
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        Window window = mDialog.getWindow();
        // copyFrom keeps the window's existing attributes, so only width and height change to fill
        // the screen.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        mDialog.show();
    }


    public void updateData(PatientHealthCardModel patientHealthCardModel) {
        // Dismissing first clears any loader already up before the cancelable one is shown.
        LoaderDialog.getInstance(mContext).dismiss();
        LoaderDialog.getInstance(mContext).showcancelable();

        // The request carries a list, so the single edited entry is wrapped in a one-item list.
        ArrayList<PatientHealthCardModel> healthDetailList = new ArrayList<>();
        healthDetailList.add(patientHealthCardModel);

        // With no network, the loader is closed and nothing is sent or shown.
        if (NetworkUtils.isNetworkConnected()) {
            UpdateHealthCardRequest request = new UpdateHealthCardRequest();
            request.setCommandType("update_patient_healthdetails_comment");
            request.setRecentHealthDetailList(healthDetailList);
            request.setPatientId(EvraVoDoctorApplication.getPatientId());
            request.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // The API client is obtained with the request's JSON form, and the same request object
            // is then passed to the call.
            Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(request)).updatePatientHealthCard(request);
            new Gson().toJson(request);
            int oldVersionCount = AppUtils.NO_FLAGS;
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance(mContext).dismiss();
                    // The body is parsed only when this check passes; otherwise the callback ends
                    // here.
                    if (MiscUtils.logResponseAndCheckSuccess(response, UiHelper.dismissLoaderAndCreateGson(mContext))) {
                        ResponseBaseModel updateHealthCardResponseModel = new UpdateHealthCardResponseModel();
                        updateHealthCardResponseModel = (UpdateHealthCardResponseModel) AppUtils.getGson().fromJson(response.body(), UpdateHealthCardResponseModel.class);
                        // The message alert and any dialog closing happen only when response
                        // verification passes.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, updateHealthCardResponseModel.getMessage());

                            // On a server-reported error the message is still shown, but both
                            // dialogs stay open.
                            if (!updateHealthCardResponseModel.isError()) {
                                // The stale history dialog is closed only if the adapter currently
                                // holds one.
                                if (patientHealthFragment.adapter.healthHistoryDialog != null) {
                                    patientHealthFragment.adapter.healthHistoryDialog.dismiss2();
                                }
                                mDialog.dismiss();
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On a network or conversion failure the loader is closed and a generic
                    // something_went_wrong alert is shown.
                    LoaderDialog.getInstance(mContext).dismiss();

                    EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
                    Activity activity = (Activity) mContext;
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.something_went_wrong, instance, activity);

                }
            });
        } else {
            LoaderDialog.getInstance(mContext).dismiss();
        }
    }
}
