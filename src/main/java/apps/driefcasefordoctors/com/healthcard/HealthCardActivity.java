/*
 * Shows a doctor's health-card parameters in a list that can be reordered by dragging, and lets
 * the doctor add, rename and delete them through server calls. init creates a HealthCardPresenter
 * and asks it for the parameters, and displayHealthCards puts a list into the RecyclerView with
 * drag support. The add/edit dialog loads its type choices with getParameterTypes, and the spinner
 * stores the chosen type in paramatertype and parametertypeId for the Done button to pass on.
 * Deletion takes two steps: deleteKey saves the id, position and list in fields, and the confirm
 * dialog's shouldDelete callback reads them back to send the request and remove the row.
 */
package apps.driefcasefordoctors.com.healthcard;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.NetworkUtils;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.reports.UiHelper;

import databinding.HealthcardBinding;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.dragdrop.OnStartDragListener;

public class HealthCardActivity extends BaseActivity implements OnStartDragListener, ConfirmForDeleteDialog.ConfirmForDeleteDialogListner {
    /**
     * Replaced each time displayHealthCards runs; shouldDelete uses it to refresh the rows after a
     * removal.
     */
    HealthCardListAdpater adapter;
    /**
     * The list handed over by deleteKey, which is the adapter's own list, so removing from it
     * changes what the adapter shows.
     */
    ArrayList healthCardList;
    HealthCardPresenter healthCardPresenter;
    /**
     * Row index saved by deleteKey and removed by shouldDelete once the server confirms.
     */
    int position;
    /**
     * The spinner of the most recently opened dialog; the response in getParameterTypes fills it
     * later, so it must be assigned before that call.
     */
    Spinner options;
    /**
     * Type name to preselect once the types load; an empty value means the dialog is adding a new
     * parameter.
     */
    String optionSelection = "";
    /**
     * Cleared and refilled on each successful type fetch; spinner positions index into it.
     */
    List<OptionType> optionTypeList = new ArrayList<>();
    HealthcardBinding mBinding;
    /**
     * Set by the spinner's selection listener and kept between dialog openings until a new
     * selection replaces it.
     */
    String paramatertype = "";
    String parametertypeId = "";
    /**
     * Set in displayHealthCards, so onStartDrag must not be called before a list has been shown.
     */
    ItemTouchHelper touchHelper;
    Typeface typeface;

    @Override
    public int getLayoutResId() {
        return R.layout.healthcard;
    }

    @Override
    public void init(ViewDataBinding binding) {
        // getLayoutResId returns the healthcard layout, so the binding is of that layout's
        // generated class.
        mBinding = (HealthcardBinding) binding;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        mBinding.titleView.setTypeface(typeface);
        mBinding.titleView.setVisibility(View.VISIBLE);
        mBinding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        healthCardPresenter = new HealthCardPresenter(this, this, this);
        // Initial load of the doctor's parameters when the screen opens.
        healthCardPresenter.getHealthParamters();
        mBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty name, type and id open the dialog in add mode.
                openPopupForHealthCard("", "", "");
            }
        });
    }

    /**
     * A new adapter and touch helper are created on each call; the adapter keeps this same list
     * object, and drags swap entries inside it.
     */
    public void displayHealthCards(ArrayList<HeathCardModel> healthCardModel) {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        adapter = new HealthCardListAdpater(this, healthCardModel, this, this);
        ItemMoveCallBack callback = new ItemMoveCallBack(adapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
    }

    String HealthMasterId;

    /**
     * Only saves state and asks for confirmation; the request itself is sent from shouldDelete
     * once the dialog reports back.
     */
    public void deleteKey(String healthMasterId, int position, ArrayList healthcardModel) {
        this.HealthMasterId = healthMasterId;
        this.position = position;
        this.healthCardList = healthcardModel;
        new ConfirmForDeleteDialog(this, this, "Delete",
                "This field will be deleted from all patients as well. \n Do you really want to delete?", "Confirm", "Cancel", "Deleted Successfully").openDialog();

    }

    /**
     * Open Alert Dialog for Health Card Parameters
     */
    public void openPopupForHealthCard(String heathparameter, String type, String HealthMasterId) {
        // If building the dialog throws, the exception is swallowed and no dialog is shown.
        try {
            final Dialog mDialog = new Dialog(this);
            mDialog.setContentView(R.layout.healthcardpopup);
            final TextView heathParameterName;
            heathParameterName = mDialog.findViewById(R.id.HealthParameter);
            TextView customTitle = mDialog.findViewById(R.id.customTitle);
            customTitle.setTypeface(typeface);
            options = mDialog.findViewById(R.id.select_option);
            // The item's type is selected once the options arrive; add mode keeps the first.
            optionSelection = type;
            options.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    // The position indexes optionTypeList, the list the spinner's adapter was
                    // built from.
                    OptionType item = optionTypeList.get(position);
                    paramatertype = item.getType();
                    parametertypeId = item.getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            final Button bt = mDialog.findViewById(R.id.Done);
            final Button close = mDialog.findViewById(R.id.close);
            heathParameterName.setText(heathparameter);
            // The types are fetched each time the dialog opens, and the spinner fills when the
            // asynchronous response arrives.
            getParameterTypes();
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A blank name keeps the dialog open and shows an alert.
                    if (UiHelper.textEquals(heathParameterName, "")) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(HealthCardActivity.this, "Enter Attribute Name.");
                    } else {
                        // An empty type means add mode: the name is saved with both the type name
                        // and its id.
                        if (type.equals("")) {
                            healthCardPresenter.saveDoctorParamterName(UiHelper.getTrimmedText(heathParameterName),
                                    paramatertype, parametertypeId);
                            mDialog.dismiss();
                        } else if (!HealthMasterId.equals("")) {
                            healthCardPresenter.editDoctorParameter(UiHelper.getTrimmedText(heathParameterName),
                                    parametertypeId, HealthMasterId);
                            mDialog.dismiss();
                        }
                    }
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            mDialog.show();

        } catch (Exception e) {
        }
    }

    /**
     * Reloads the parameter list from the presenter.
     */
    public void resetFormData() {
        healthCardPresenter.getHealthParamters();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called from the adapter's swap handle on touch-down, which hands the row to the
        // ItemTouchHelper.
        touchHelper.startDrag(viewHolder);
    }

    /**
     * Sends the whole list with the sort orders set by the adapter's onItemClear; a successful
     * reply is parsed and its signature checked, but nothing is shown to the user.
     */
    public void sortData(ArrayList healthCardList) {

        if (NetworkUtils.isNetworkConnected()) {

            final SortOrderRequestModel requestModel = new SortOrderRequestModel();
            requestModel.setCommandType("add_doctor_healthcard_order");
            requestModel.setHealthMasterList(healthCardList);
            requestModel.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            requestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // The client is built from the request's JSON before the call is made.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).sortOrder(requestModel);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {
                        SortOrderResponseModel sortOrderResponse = new SortOrderResponseModel();
                        sortOrderResponse = new Gson().fromJson(response.body(), SortOrderResponseModel.class);
                        new RequestSigner().verifyResponse(response, response.body());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    EvravoAlertDialog.getInstance().onShowAlertDialog(HealthCardActivity.this, "Check your internet connection");
                }

            });
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(HealthCardActivity.this, "Please Check your internet connection");
        }

    }

    @Override
    public void shouldDelete(boolean delete) {
        if (NetworkUtils.isNetworkConnected()) {
            // The loader is dismissed in both onResponse and onFailure.
            LoaderDialog.getInstance(HealthCardActivity.this).show();
            final DeleteHealthCardRequestModel model = new DeleteHealthCardRequestModel();
            model.setCommandType("delete_doctor_healthcard");
            model.setHealthMasterId(HealthMasterId);
            model.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            model.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            model.setDeleted(true);
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(model)).deleteKey(model);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance(HealthCardActivity.this).dismiss();
                    if (response.isSuccessful()) {
                        DeleteHealthCardResponseModel deletehealthcard = new DeleteHealthCardResponseModel();
                        deletehealthcard = new Gson().fromJson(response.body(), DeleteHealthCardResponseModel.class);
                        boolean verfried = new RequestSigner().verifyResponse(response, response.body());
                        // A response that fails verification only closes the loader; the row stays
                        // in the list.
                        if (verfried) {
                            if (!deletehealthcard.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(HealthCardActivity.this, deletehealthcard.getMessage());
                                // Removes the entry at the position saved when delete was tapped.
                                healthCardList.remove(position);
                                adapter.notifyDataSetChanged();
                                adapter.notifyItemRemoved(position);
                            } else {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(HealthCardActivity.this, deletehealthcard.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(HealthCardActivity.this).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog(HealthCardActivity.this, "Check your internet connection");
                }

            });
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(HealthCardActivity.this, "Please Check your internet connection");
        }
    }

    /**
     * Fetches every health type and fills the dialog spinner; the selection is restored by
     * matching optionSelection.
     */
    public void getParameterTypes() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(this).show();

            final ParamaterTypeRequestModel requestModel = new ParamaterTypeRequestModel();
            requestModel.setCommandType("get_healthtype");
            // No particular type id is given, so the id is sent as null.
            requestModel.setHealthTypeId(null);
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getParamterType(requestModel);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance(HealthCardActivity.this).dismiss();
                    if (response.isSuccessful()) {
                        ParameterTypeResponseModel registerResponse = new ParameterTypeResponseModel();
                        registerResponse = new Gson().fromJson(response.body(), ParameterTypeResponseModel.class);
                        boolean verfried = new RequestSigner().verifyResponse(response, response.body());
                        if (!verfried) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(HealthCardActivity.this, "Unauthorized Access!");
                        } else {
                            if (registerResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(HealthCardActivity.this,
                                        registerResponse.getMessage());
                            } else {
                                if (registerResponse.getResult() != null) {
                                    // Cleared before refilling, so opening the dialog again does
                                    // not duplicate the options.
                                    optionTypeList.clear();
                                    for (int i = 0; i < registerResponse.getResult().getHealthTypeList().size(); i++) {
                                        optionTypeList.add(new OptionType((registerResponse.getResult().getHealthTypeList().get(i)).getHealthType(), (registerResponse.getResult().getHealthTypeList().get(i)).getHealthTypeId()));
                                    }
                                    // A local adapter, separate from the list adapter field.
                                    OptionTypeCustomAdapter adapter = new OptionTypeCustomAdapter(HealthCardActivity.this, R.layout.item, optionTypeList, getResources());
                                    options.setAdapter(adapter);
                                    // Matches by type name; if several match, the last one is
                                    // selected, and with no match the spinner keeps its first
                                    // entry. For example, optionSelection "Single Text" found at
                                    // index 2 selects index 2.
                                    for (int i = 0; i < optionTypeList.size(); i++) {
                                        if (optionSelection.equals(optionTypeList.get(i).getType())) {
                                            options.setSelection(i);
                                        }
                                    }

                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(HealthCardActivity.this).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog(HealthCardActivity.this, "Check your internet connection");
                }

            });
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(HealthCardActivity.this, "Please Check your internet connection");
        }
    }

    /**
     * Returns the current local time as "yyyy-MM-dd HH:mm:ss", or the text "null" if formatting
     * throws.
     */
    public String getDate() {
        String date = "null";

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = simpleDateFormat.format(new Date());
        } catch (Exception ex) {
        }
        return date;
    }
}
