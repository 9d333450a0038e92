/*
 * Handles the list of diet forms. A verified, error-free reply becomes MelreRoListModel items
 * shown in a horizontal RecyclerView on the host MelreRoFragment, and each form's trimmed diet
 * notes are stored in notesByFormId. The first form is then selected and its questions are
 * requested through the fragment's own presenter. The notes view shows that form's notes, or is
 * hidden when they are missing or empty. A transport failure shows the connection alert, and a
 * reported error shows the server message.
 */
package app.patientform;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import app.util2.MiscUtils;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoListModel;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoListResponse;

import R.UiHelper;
import app.evravo.network.RequestSigner;
import app.melrero.ui.MelreRoListAdapter;
import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class MelreRoListCallback implements Callback<String> {
    /**
     * Its host must be a MelreRoFragment, because every UI and state write below goes through that
     * cast.
     */
    final MelreRoDownloader presenter;

    @Override
    public final void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        // The alert instance comes from dismissLoaderAndGetAlertDialog, the same helper the
        // questions callback uses on failure.
        MiscUtilsKt.showAlertFromResource(presenter.context, R.string.network_error_check_connection, MiscUtils.dismissLoaderAndGetAlertDialog(), (Activity) presenter.context);
    }

    @Override
    public final void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        // dismissAndCheckSuccess gates the whole handler. When it returns false, the list, the
        // notes and the selection are left unchanged.
        if (UiHelper.dismissAndCheckSuccess(presenter.context, response)) {
            MelreRoListResponse responseModel = new MelreRoListResponse();

            String responseJson = new Gson().toJson(responseModel);
            // The empty model built above is discarded. The body is parsed before its signature is
            // checked.
            responseModel = new Gson().fromJson(response.body(), MelreRoListResponse.class);

            RequestSigner requestSigner = new RequestSigner();
            boolean isVerified = requestSigner.verifyResponse(response, response.body());
            if (isVerified) {
                if (responseModel.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) presenter.context, responseModel.getMessage());
                } else {
                    ArrayList<MelreRoListModel> formList = new ArrayList<>();
                    // Each form must carry a name and notes, since both are trimmed here. The
                    // notes are trimmed again when they are stored in notesByFormId.
                    for (int i = 0; i < responseModel.getResult().MelreRoList.size(); i++) {
                        MelreRoListModel tempModel = new MelreRoListModel(responseModel.getResult().MelreRoList.get(i).getMelreRoID(),
                                responseModel.getResult().MelreRoList.get(i).getMelreRoName().trim(),
                                responseModel.getResult().MelreRoList.get(i).isActive());
                        tempModel.setDietNotes(responseModel.getResult().MelreRoList.get(i).getDietNotes().trim());
                        formList.add(tempModel);
                    }

                    // An empty list leaves the earlier adapter, notes map and selection in place,
                    // since nothing below runs.
                    if (formList.size() > 0) {
                        // A new adapter is built for each reply, so an earlier list is replaced
                        // rather than appended to.
                        MelreRoListAdapter attachedFormAdapter = new MelreRoListAdapter(((MelreRoFragment) presenter.host).getContext(), formList, (MelreRoFragment) presenter.host);
                        ((MelreRoFragment) presenter.host).binding.recyclerView.setLayoutManager(new LinearLayoutManager(((MelreRoFragment) presenter.host).getContext(), RecyclerView.HORIZONTAL, false));
                        ((MelreRoFragment) presenter.host).binding.recyclerView.setAdapter(attachedFormAdapter);

                        // notesByFormId must be filled before the first form is selected, because
                        // both the check below and MelreRoQuestionsCallback read it. When ids
                        // repeat, the later entry wins.
                        for (int i = 0; i < formList.size(); i++) {
                            ((MelreRoFragment) presenter.host).notesByFormId.put(formList.get(i).getMelreRoId(), formList.get(i).getDietNotes().trim());
                        }
                        // The first form is the default. melreRoId is set before
                        // requestMelreRo so that the questions callback reads the matching
                        // notes.
                        if (formList.size() > 0) {
                            ((MelreRoFragment) presenter.host).melreRoId = formList.get(0).getMelreRoId();
                            String formName = formList.get(0).getMelreRoName();
                            ((MelreRoFragment) presenter.host).presenter.requestMelreRo(((MelreRoFragment) presenter.host).melreRoId);
                            // toString lets the check work whatever type notesByFormId holds.
                            // Notes that trim to nothing hide the view: for example, "  " is
                            // stored as "", so the text box becomes GONE.
                            if (((MelreRoFragment) presenter.host).notesByFormId.get(((MelreRoFragment) presenter.host).melreRoId) != null && !((MelreRoFragment) presenter.host).notesByFormId.get(((MelreRoFragment) presenter.host).melreRoId).toString().equals("")) {
                                ((MelreRoFragment) presenter.host).binding.editText.setVisibility(View.VISIBLE);
                                String notes = ((MelreRoFragment) presenter.host).notesByFormId.get(((MelreRoFragment) presenter.host).melreRoId).toString();
                                ((MelreRoFragment) presenter.host).binding.editText.setText(((MelreRoFragment) presenter.host).notesByFormId.get(((MelreRoFragment) presenter.host).melreRoId).toString());
                            } else {
                                ((MelreRoFragment) presenter.host).binding.editText.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    MelreRoListCallback(MelreRoDownloader presenter) {
        this.presenter = presenter;
    }
}
