/*
 * Sends the master list load, save and delete requests and reports each outcome to the
 * AlertDismissListener it was built with, while searchMasters filters the last loaded list locally
 * without a request. The three network methods share one shape: check connectivity, show the
 * shared LoaderDialog, build a request model with ids from EvraVoDoctorApplication, enqueue it,
 * then dismiss the loader in the callback before anything else. A body is parsed with Gson only
 * when the HTTP call succeeded and RequestSigner accepts it, and the parsed error flag then picks
 * showError or the success callback. The only state is masters, which loadMasters replaces and
 * searchMasters reads, so a search before the first successful load shows an empty list.
 */
package app.bramebex.ui;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.DeleteDataRequest;
import apps.driefcasefordoctors.com.models.DeleteDataResponse;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterResponseModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterResponseModel.Result.PrescriptionSettingMasterList;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.SaveInvestMediMasterRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.SaveInvestMediMasterResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the investigation (for-type 1) and medication (for-type 2) master lists: load,
 * search, save and delete, each reported back to the AlertDismissListener screen.
 */
public final class DialogConfirmListener {

    /**
     * Set once by the constructor with no null check, so a null view throws at the first call back
     * to it.
     */
    final AlertDismissListener view;
    /**
     * The last list loaded, which searchMasters filters.
     */
    ArrayList<PrescriptionSettingMasterList> masters = new ArrayList<>();

    public DialogConfirmListener(AlertDismissListener view) {
        this.view = view;
    }

    /**
     * On success the fetched list replaces masters and is shown unfiltered, so an earlier search
     * text no longer applies to what the screen shows. Offline, the connection error resource is
     * shown at once and neither the loader nor a request is started.
     */
    public void loadMasters(int forType) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            GetInvestMedicMasterRequestModel requestModel = new GetInvestMedicMasterRequestModel();
            requestModel.setCommandType("get_eprescription_setting_master");
            requestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            requestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            requestModel.setForType(forType);
            // The same request model is serialized to JSON for getClient and also passed to the
            // endpoint method.
            Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(requestModel)).getPrescriptionSettingDetail(requestModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Dismissed before any check, so the loader closes on every response; an
                    // unsuccessful or unverified response then ends here with no call to the view.
                    LoaderDialog.getInstance().dismiss();
                    if (response.isSuccessful() && new RequestSigner().verifyResponse(response, response.body())) {
                        GetInvestMedicMasterResponseModel responseModel = new Gson().fromJson(response.body(), GetInvestMedicMasterResponseModel.class);
                        if (responseModel.isError()) {
                            view.showError(responseModel.getMessage());
                        } else {
                            // showList receives the very list object masters now holds, so changes
                            // the view makes to that list also change what later searches filter.
                            masters = responseModel.getResult().getPrescriptionSettingMasterLists();
                            view.showList(masters);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Any transport failure is reported with the same connection error resource as
                    // the offline branch.
                    LoaderDialog.getInstance().dismiss();
                    view.showErrorResource(R.string.network_error_check_connection);
                }
            });
        } else {
            view.showErrorResource(R.string.network_error_check_connection);
        }
    }

    /**
     * Shows the loaded masters whose name contains s, ignoring case; an empty s shows them all.
     */
    public void searchMasters(String s, int forType) {
        // s is trimmed once per entry, so a null s throws as soon as masters holds any entry.
        // Example: with names "CBC" and "Lipid Profile", a search for " cb " becomes "cb" and only
        // "CBC" is shown.
        ArrayList<PrescriptionSettingMasterList> found = new ArrayList<>();
        for (PrescriptionSettingMasterList master : masters) {
            // Entries with a null name are skipped instead of throwing on toLowerCase.
            if (master.getName() != null && master.getName().toLowerCase().contains(s.trim().toLowerCase())) {
                found.add(master);
            }
        }
        view.showList(found);
    }

    /**
     * The empty id 00000000-0000-0000-0000-000000000000 adds a master; any other id renames it.
     */
    public void saveMaster(String id, String name, int forType) {
        // On success only onAddSuccess is called and masters is left as it was, so the saved name
        // reaches masters and searches only through a later loadMasters.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            SaveInvestMediMasterRequestModel requestModel = new SaveInvestMediMasterRequestModel();
            // Command name is a guess after get_eprescription_setting_master; no caller names it.
            requestModel.setCommandType("save_eprescription_setting_master");
            requestModel.setID(id);
            requestModel.setName(name);
            requestModel.setForType(forType);
            requestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            requestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            // The current doctor id fills both the assistant id and the created/updated-by field.
            requestModel.setCreatedUpdatedBy(EvraVoDoctorApplication.getDoctorId());
            Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(requestModel)).savePrescriptionSettingDetail(requestModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance().dismiss();
                    if (response.isSuccessful() && new RequestSigner().verifyResponse(response, response.body())) {
                        SaveInvestMediMasterResponseModel responseModel = new Gson().fromJson(response.body(), SaveInvestMediMasterResponseModel.class);
                        if (responseModel.isError()) {
                            view.showError(responseModel.getMessage());
                        } else {
                            view.onAddSuccess();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    view.showErrorResource(R.string.network_error_check_connection);
                }
            });
        } else {
            view.showErrorResource(R.string.network_error_check_connection);
        }
    }

    /**
     * While online, master must be non-null because its id is read when the request is built; the
     * two flags are copied into the request unchanged.
     */
    public void deleteMaster(PrescriptionSettingMasterList master, boolean isInvestigation, boolean isMedication) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            DeleteDataRequest requestModel = new DeleteDataRequest();
            requestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            requestModel.setParameterId(master.getId());
            requestModel.setInvestigation(isInvestigation);
            requestModel.setMedication(isMedication);
            requestModel.setCommandType("delete_prescription_parameter_settings");
            Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(requestModel)).deleteInvestigationSetting(requestModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance().dismiss();
                    if (response.isSuccessful() && new RequestSigner().verifyResponse(response, response.body())) {
                        DeleteDataResponse responseModel = new Gson().fromJson(response.body(), DeleteDataResponse.class);
                        if (responseModel.isError()) {
                            view.showError(responseModel.getMessage());
                        } else {
                            // removeItem gets back the same object that was passed to
                            // deleteMaster, not one parsed from the response.
                            view.removeItem(master);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    view.showErrorResource(R.string.network_error_check_connection);
                }
            });
        } else {
            view.showErrorResource(R.string.network_error_check_connection);
        }
    }
}
