/*
 * Fetches and saves two document-linking flags for a doctor assistant and hands the reply to a
 * view callback. Both public methods follow the same path: check connectivity, show the shared
 * loader, build a RequestDocumentLinkingSetting with a command type, and enqueue it. The reply is
 * then parsed, verified and dispatched on the callback. Results reach the view only through
 * setDocumentLinkingSetting, while messages go through the shared alert dialog. Every alert casts
 * the constructor's context to Activity, so that context must be an Activity.
 */
package apps.driefcasefordoctors.com.settings;

import app.evravo.network.ApiClientProvider;

import app.util2.NetworkUtils;

import app.reports.UiHelper;

import app.ui.MiscUtilsKt;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.model.RequestDocumentLinkingSetting;
import apps.driefcasefordoctors.com.settings.model.ResponseDocumentLinkingSetting;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.evravo.network.RequestSigner;

public class DocumentLinkingSettingApiImpl implements IDocumentLinkingSettingApi {

    Context mContext;
    IDocumentLinkSettingView mView;

    public DocumentLinkingSettingApiImpl(Context mContext, IDocumentLinkSettingView view) {
        this.mContext = mContext;
        this.mView = view;
    }

    @Override
    public void getDocumentLinkingSetting(String DoctorAssistantID) {
        // When offline, nothing is sent and the loader is never shown; the else branch only shows
        // the network alert.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            RequestDocumentLinkingSetting requestModel = new RequestDocumentLinkingSetting();
            requestModel.setDoctorAssistantId(DoctorAssistantID);
            // The command type is what tells this request apart from the save request, which
            // reuses the same request class.
            requestModel.setCommandType("get_document_linking_settings");

            String JsonRequest = new Gson().toJson(requestModel);
            // getClient receives the request already serialized to JSON, separately from the
            // request object given to the endpoint method. enqueue runs the call asynchronously,
            // so this method returns before any result exists.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getDocumentLinkingSetting(requestModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The loader shown before enqueue is left to UiHelper.dismissLoaderAndGetBody
                    // on this path, while onFailure dismisses it directly.
                    String JsonResponse = (String) UiHelper.dismissLoaderAndGetBody(response);
                    if(response.isSuccessful()){
                     ResponseDocumentLinkingSetting responseModel = new ResponseDocumentLinkingSetting();
                     Gson gson  = new Gson();
                        responseModel = gson.fromJson(response.body(), ResponseDocumentLinkingSetting.class);
                        // Nothing reaches the user or the view unless the HTTP call succeeded and
                        // RequestSigner.verifyResponse accepts the response against its body. If
                        // either check fails, the callback ends silently.
                        if (new RequestSigner().verifyResponse(response, response.body())){
                            if (responseModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, responseModel.getMessage());
                            } else {
                                // When isError() is false, getResult() is expected to be present,
                                // and both flags are passed straight from it.
                                mView.setDocumentLinkingSetting( responseModel.getResult().isDocProcessByDataEntryTeam(),
                                        responseModel.getResult().isAutolinkDocument());
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure shows the same network-unavailable text as being
                    // offline.
                    LoaderDialog.getInstance().dismiss();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.network_not_available, EvravoAlertDialog.getInstance(), (Activity) mContext);
                }
            });
        } else {
            MiscUtilsKt.showAlertFromResource(mContext, R.string.network_not_available, EvravoAlertDialog.getInstance(), (Activity) mContext);
        }
    }

    @Override
    public void saveDocumentLinkingSetting(String DoctorAssistantID, boolean IsDocProcessByDataEntryTeam,
                                           boolean isAutoLinkDocumentWithAbha) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            RequestDocumentLinkingSetting requestModel = new RequestDocumentLinkingSetting();
            requestModel.setDoctorAssistantId(DoctorAssistantID);
            requestModel.setDocProcessByDataEntryTeam(IsDocProcessByDataEntryTeam);
            requestModel.setAutolinkDocument(isAutoLinkDocumentWithAbha);
            // The request class is the same as in the fetch; only the command type and the two
            // flag setters differ.
            requestModel.setCommandType("save_document_linking_settings");

            String JsonRequest = new Gson().toJson(requestModel);
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).saveDocumentLinkingSetting(requestModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String JsonResponse = (String) UiHelper.dismissLoaderAndGetBody(response);
                    if(response.isSuccessful()){
                        ResponseDocumentLinkingSetting responseModel = new ResponseDocumentLinkingSetting();
                        Gson gson  = new Gson();
                        responseModel = gson.fromJson(response.body(), ResponseDocumentLinkingSetting.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (responseModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, responseModel.getMessage());
                                // On a server-reported error, the view gets the opposite of the
                                // requested first flag and the requested second flag unchanged.
                                // For example, a request of (true, false) calls back with (false,
                                // false).
                                mView.setDocumentLinkingSetting(!IsDocProcessByDataEntryTeam, isAutoLinkDocumentWithAbha);
                            } else {
                                // On success, the view is called back with exactly the requested
                                // values after the fixed confirmation text.
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, "Data save successfully");
                                mView.setDocumentLinkingSetting( IsDocProcessByDataEntryTeam, isAutoLinkDocumentWithAbha);
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.network_not_available, EvravoAlertDialog.getInstance(), (Activity) mContext);
                }
            });
        } else {
            MiscUtilsKt.showAlertFromResource(mContext, R.string.network_not_available, EvravoAlertDialog.getInstance(), (Activity) mContext);
        }
    }

}
