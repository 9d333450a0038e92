/*
 * Shows a dialog listing the current doctor's work locations and stores the one the user taps as
 * the app-wide clinic location and id. openDialog shows a loader and builds the dialog. Online,
 * getLocations fetches the list, checks its signature, replaces the local store and reloads from
 * it through loadList. Offline, it reads the local store directly. loadList sorts the entries,
 * binds them and shows the dialog only when there are entries. A tap reaches isNextButtonClicked,
 * which either opens NavigationActivity (mode 0) or notifies the optional listeners. The location
 * list is static, so every instance and the static accessors share it.
 */
package apps.driefcasefordoctors.com.dialogs;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.AppUtils;
import app.util2.NetworkUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.NavigationActivity;
import apps.driefcasefordoctors.com.login.model.LocationRequestModel;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.callbacks2.ConfirmListener;
import app.callbacks2.ModelSelectedListener;
import app.callbacks2.RefreshListener;

import location.list.LocationAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import listeners.ItemClickListener;

/**
 * The adapter reports row taps through isNextButtonClicked, and onClick handles only the cancel
 * button.
 */
public class WorkLocationDialog implements View.OnClickListener, ItemClickListener {

    private TextView tv_no_location_found;
    private Context mContext;

    private Dialog mDialog;

    private RecyclerView mLocationList;
    /**
     * Static and shared across instances: openDialog replaces it with an empty list and
     * setLocationList with a copy, while loadList clears and refills it in place so the adapter
     * keeps the same list object.
     */
    private static ArrayList<LocationResponseModel.LocationList> allLocationList;
    private ModelSelectedListener modelSelectedListener;
    /**
     * Mode flag: 0 opens NavigationActivity after a choice or when no location exists; any other
     * value dismisses the dialog and notifies listeners instead.
     */
    private int from;
    private RefreshListener listener;
    private boolean isDeleteAccountRequest;

    /**
     * Leaves the refresh listener unset; the code reads it only when from is 0.
     */
    public WorkLocationDialog(Context context, int from) {

        this.mContext = context;
        this.from = from;
    }

    public WorkLocationDialog(Context context, int from, RefreshListener listener) {

        this.mContext = context;
        this.from = from;
        this.listener = listener;
    }

    /**
     * Builds a get_list_location request with the given id as assistant id, the app's master
     * doctor id and an empty last-checked time, then sends it asynchronously; every callback
     * branch dismisses the loader that openDialog showed.
     */
    private void getLocations(String master_doctor_id) {

        LocationRequestModel model = new LocationRequestModel();
        model.setDoctorAssistantId(master_doctor_id);
        model.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
        model.setLastCheckedDtm("");
        model.setCommandType("get_list_location");
        Gson gson = new Gson();

        String json = gson.toJson(model);
        int signatureFlags = AppUtils.logLevel;
        Call<String> call;
        call = ApiClientProvider.newInstance().getClient(gson.toJson(model)).getLocationList(model);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // The body is parsed and its signature is checked against the raw response; only a
                // parsed, validly signed, non-error result changes stored data.
                if (response.isSuccessful()) {
                    LocationResponseModel profileDetailsResponse = new LocationResponseModel();
                    Gson gson1 = new Gson();
                    profileDetailsResponse = gson1.fromJson(response.body(), LocationResponseModel.class);
                    RequestSigner requestSigner = new RequestSigner();
                    boolean isValidSignature = requestSigner.verifyResponse(response, response.body());
                    if (profileDetailsResponse != null) {
                        if (isValidSignature) {
                            if (!profileDetailsResponse.isError()) {
                                // Stores the server's last-checked time, deletes every stored
                                // location and then adds the returned ones, so the store holds
                                // exactly this response before the list is rebuilt from it for the
                                // given id.
                                EvraVoDoctorApplication.setLastCheckedDtmWorkLocation(profileDetailsResponse.getLastCheckedDtm());
                                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).deleteAllLocation();
                                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).addLocationList(profileDetailsResponse.getResult().getLocationList());
                                loadList(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).getLocationList(master_doctor_id));
                                LoaderDialog.getInstance(mContext).dismiss();
                            } else {
                                LoaderDialog.getInstance(mContext).dismiss();
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, profileDetailsResponse.getMessage());
                            }
                        } else {
                            LoaderDialog.getInstance(mContext).dismiss();
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, mContext.getString(R.string.request_failed_try_again));
                        }
                    } else {
                        LoaderDialog.getInstance(mContext).dismiss();
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, mContext.getString(R.string.request_failed_try_again));
                    }
                } else {
                    // A 401 gets its own message; every other HTTP failure shares the generic
                    // retry message.
                    if (response.code() == 401) {
                        LoaderDialog.getInstance(mContext).dismiss();
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, mContext.getString(R.string.request_not_completed));
                    } else {
                        LoaderDialog.getInstance(mContext).dismiss();
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, mContext.getString(R.string.request_failed_try_again));
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoaderDialog.getInstance(mContext).dismiss();
                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, mContext.getString(R.string.request_failed_try_again));
            }

        });
    }

    /**
     * Rebuilds the shared list from the given entries; the dialog is shown only from the non-empty
     * branch.
     */
    private void loadList(ArrayList<LocationResponseModel.LocationList> locationLists) {
        allLocationList.clear();
        allLocationList.addAll(locationLists);

        // With no entries the no-location text replaces the list, and the dialog is never shown;
        // in mode 0 the user goes straight to NavigationActivity.
        if (allLocationList.size() == 0) {
            tv_no_location_found.setVisibility(View.VISIBLE);
            mLocationList.setVisibility(View.GONE);
            if (from == 0) {
                Intent intent = new Intent(mContext, NavigationActivity.class);
                intent.putExtra("isDeleteAccountRequest", isDeleteAccountRequest);
                mContext.startActivity(intent);
                listener.refresh();
            }
        } else {
            // Sorts ascending by the location value's natural order, so row positions and the
            // indexes used in isNextButtonClicked follow this sorted order.
            Collections.sort(allLocationList, new Comparator<LocationResponseModel.LocationList>() {
                @Override
                public int compare(LocationResponseModel.LocationList o1, LocationResponseModel.LocationList o2) {
                    return o1.getLocation().compareTo(o2.getLocation());
                }
            });
            // Passing this as the click listener routes row taps to isNextButtonClicked.
            LocationAdapter adapter = new LocationAdapter(allLocationList, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLocationList.setLayoutManager(mLayoutManager);
            mLocationList.setItemAnimator(new DefaultItemAnimator());
            mLocationList.setHasFixedSize(true);
            mLocationList.setAdapter(adapter);
            // Guards against a second show when loadList runs again on an already visible dialog.
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            tv_no_location_found.setVisibility(View.GONE);
            mLocationList.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Null-safe because mDialog exists only after openDialog.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.Cancel_Button:
                mDialog.dismiss();
                break;
        }
    }

    /**
     * The loader is shown first and is dismissed by the network callbacks, or after the offline
     * list is loaded.
     */
    public void openDialog() {
        LoaderDialog.getInstance(mContext).show();

        mDialog = new Dialog(mContext, R.style.WorkLocationDialogTheme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mDialog.setContentView(R.layout.work_location_dialog);
        mDialog.setCanceledOnTouchOutside(false);

        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mDialog.setCanceledOnTouchOutside(false);
        // Resets the shared list, discarding anything stored earlier through setLocationList.
        allLocationList = new ArrayList<>();

        ViewGroup mMainLayout = mDialog.findViewById(R.id.workLocationDialog_MainLayout);
        TextView mCancel = mDialog.findViewById(R.id.Cancel_Button);
        tv_no_location_found = mDialog.findViewById(R.id.tv_no_location_found);
        mLocationList = mDialog.findViewById(R.id.workLocationDialog_RecyclerView);

        // Chooses between a server fetch and the locally stored list for the current doctor id.
        if (NetworkUtils.isNetworkConnected()) {
            getLocations(EvraVoDoctorApplication.getDoctorId());
        } else {
            // The offline path is synchronous, so the loader is dismissed here right after
            // loadList.
            loadList(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).getLocationList(EvraVoDoctorApplication.getDoctorId()));
            LoaderDialog.getInstance(mContext).dismiss();
        }

        mCancel.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        mCancel.setOnClickListener(this);

        // The dismiss listener does nothing; closing the dialog leaves the stored selection
        // unchanged.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * Notified only when from is not 0, before the model-selected listener.
     */
    private ConfirmListener customAlertDialogListener;


    public void setCustomAlertDialogListener(ConfirmListener customAlertDialogListener) {
        this.customAlertDialogListener = customAlertDialogListener;
    }

    public void setModelSelectedListener(ModelSelectedListener modelSelectedListener) {

        this.modelSelectedListener = modelSelectedListener;
    }

    /**
     * Passed on to NavigationActivity as the extra isDeleteAccountRequest when mode 0 opens it.
     */
    public void setIsDeleteAccountRequest(boolean isDeleteAccountRequest) {
        this.isDeleteAccountRequest = isDeleteAccountRequest;
    }

    /**
     * Keeps a copy of the locations loaded elsewhere, so the count is known without the dialog.
     */
    public static void setLocationList(ArrayList<LocationResponseModel.LocationList> locationList) {
        allLocationList = new ArrayList<>(locationList);
    }

    /**
     * The number of locations last loaded; 0 before any list.
     */
    public static int getAllLocationList() {
        return allLocationList == null ? 0 : allLocationList.size();
    }

    @Override
    public void isNextButtonClicked(int position) {
        // Indexes the sorted shared list, so the position must come from the adapter built over
        // that same list.
        EvraVoDoctorApplication.setClinicLocation(allLocationList.get(position).getLocation());
        EvraVoDoctorApplication.setClinicLocationId(allLocationList.get(position).getLocationId());
        // Mode 0 opens navigation with the delete-account flag, closes the dialog and refreshes
        // the caller.
        if (from == 0) {
            Intent intent = new Intent(mContext, NavigationActivity.class);
            intent.putExtra("isDeleteAccountRequest", isDeleteAccountRequest);
            mContext.startActivity(intent);
            mDialog.dismiss();
            listener.refresh();
        } else {
            // Both listeners are optional; each set one is called once, and the dialog closes
            // either way.
            if (customAlertDialogListener != null) {
                customAlertDialogListener.onPositive();
            }
            if (modelSelectedListener != null) {
                allLocationList.get(position);
                modelSelectedListener.onModelSelected();
            }
            mDialog.dismiss();
        }
    }
}
