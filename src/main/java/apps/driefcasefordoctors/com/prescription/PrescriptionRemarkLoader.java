/*
 * Fetches the doctor's saved prescription remarks and shows them in the remark screen's list. When
 * the network is up it shows the shared loader and sends a get_prescription_remarks request
 * carrying the doctor id. On a verified, error-free reply it turns each entry into a
 * DoctorPrescriptionRemark and installs a RemarkAdapter on the activity's gallery view. The
 * listener must be a PrescriptionRemarkActivity and the context an Activity, since both are cast
 * unchecked; RemarkSaveCallback reads the same two fields.
 */
package apps.driefcasefordoctors.com.prescription;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.RemarkSelectionListener;
import adapters.RemarkAdapter;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;
import app.util2.AppUtils;
import app.util2.NetworkUtils;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.prescription.model.DoctorPrescriptionRemark;
import apps.driefcasefordoctors.com.prescription.model.RequestGetPrescriptionRemark;
import apps.driefcasefordoctors.com.prescription.model.ResponseGetPrescriptionRemarks;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PrescriptionRemarkLoader {
    /**
     * Cast to PrescriptionRemarkActivity when results arrive, so any other RemarkSelectionListener
     * fails with a ClassCastException.
     */
    RemarkSelectionListener listener;
    /**
     * Used for alerts and cast to Activity for them.
     */
    Context context;

    public PrescriptionRemarkLoader(Context context , RemarkSelectionListener refresher) {
        this.context=context;
        this.listener=refresher;
    }

    public final void loadPrescriptionRemarks() {
        // When offline, no request is sent and no loader is shown; the else branch only shows the
        // connection alert.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            RequestGetPrescriptionRemark request = new RequestGetPrescriptionRemark();
            request.setCommandType("get_prescription_remarks");
            request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            // The client is obtained with the Gson JSON of the request, and the same request
            // object is then passed to the call; the reply comes back as a raw String body that is
            // parsed below.
            ApiClientProvider.newInstance().getClient(
                    AppUtils.getGson().toJson(request)
            ).getDoctorPrescriptionRemarksList(request).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Dismissed before any check, so every path out of a response closes the
                    // loader, including the silent ones below.
                    LoaderDialog.getInstance().dismiss();
                    // A null or non-2xx response ends here with nothing shown.
                    if (response != null && response.isSuccessful()) {
                        ResponseGetPrescriptionRemarks jsonResponse = new ResponseGetPrescriptionRemarks();
                        jsonResponse = new Gson().fromJson(response.body(), ResponseGetPrescriptionRemarks.class);
                        RequestSigner requestSigner = new RequestSigner();
                        // The signature is checked against the raw body string; an unverified
                        // reply is dropped without any message even though it was already parsed.
                        final boolean isResponseVerified = requestSigner.verifyResponse(response, response.body());
                        if (isResponseVerified) {
                            // A server-side error shows the server's message instead of a list.
                            if (jsonResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, jsonResponse.getMessage());
                            }
                            else{
//Add Remarks Here
                                ArrayList<DoctorPrescriptionRemark> prescriptionRemarkArrayList=new ArrayList<>();
                                // Each entry contributes its assistant id, remark id and text, in
                                // server order; an empty list skips the loop, so the gallery keeps
                                // whatever adapter it had.
                                for (int i=0;i<jsonResponse.getResult().getEPriscriptionRemarksLsit().size();i++) {
                                    String doctorAssistantId = jsonResponse.getResult().getEPriscriptionRemarksLsit().get(i).getDoctorAssistantID();
                                    String doctorPrescriptionRemarkID=jsonResponse.getResult().getEPriscriptionRemarksLsit().get(i).getDoctorPrescriptionRemarkID();
                                    String remarks=jsonResponse.getResult().getEPriscriptionRemarksLsit().get(i).getRemarks();
                                    DoctorPrescriptionRemark remarks1=new DoctorPrescriptionRemark(doctorAssistantId,doctorPrescriptionRemarkID,remarks);
                                    prescriptionRemarkArrayList.add(remarks1);
                                    //Set List in Adapter
                                    ((PrescriptionRemarkActivity) listener).remarks = prescriptionRemarkArrayList;
                                    ((PrescriptionRemarkActivity) listener).remarkAdapter = new RemarkAdapter(((PrescriptionRemarkActivity) listener), prescriptionRemarkArrayList, (PrescriptionRemarkActivity) listener);
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(((PrescriptionRemarkActivity) listener).getApplicationContext());
                                    ((PrescriptionRemarkActivity) listener).binding.gallery.setLayoutManager(mLayoutManager);
                                    ((PrescriptionRemarkActivity) listener).binding.gallery.setAdapter(((PrescriptionRemarkActivity) listener).remarkAdapter);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure shows the same generic connection alert as the offline
                    // case, not the throwable's message.
                    LoaderDialog.getInstance().dismiss();
                    EvravoAlertDialog dialog = EvravoAlertDialog.getInstance();
                    MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, dialog, (Activity) context);
                }
            });
        } else {
            EvravoAlertDialog dialog = EvravoAlertDialog.getInstance();
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, dialog, (Activity) context);
        }
    }

}
