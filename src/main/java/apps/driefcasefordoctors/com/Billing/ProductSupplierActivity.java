/*
 * Screen that lists suppliers and lets the user add one or rename one through a dialog. init
 * installs an adapter on the initially empty list, then asks SupplierListApiImpl to fetch
 * suppliers, which come back through setSupplierList. Saving sends the supplier's id, or an empty
 * id for a new one, through saveSupplierData. The reply reaches updateSupplierList, which renames
 * the model the dialog was opened for or appends a new one, then refreshes the adapter. The dialog
 * and the reply share that model through tempModel.
 */
package apps.driefcasefordoctors.com.Billing;

import billing.adapters.SupplierListAdapter;

import app.util2.MiscUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.SupplierModel;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

import app.databinding.SupplierActivityBinding;

public class ProductSupplierActivity extends BaseActivity implements SupplierView {

    SupplierActivityBinding mBinding;
    SupplierListAdapter adapter;
    Context context;
    ArrayList<SupplierModel> alSupplierList = new ArrayList<>();
    SuppllierListApi suppllierListApi;
    /**
     * Set whenever showDiallog opens and read when a save reply arrives; null means the dialog was
     * for a new supplier.
     */
    SupplierModel tempModel;

    @Override
    public int getLayoutResId() {
        return R.layout.supplier_activity;
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        mBinding = (SupplierActivityBinding) viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Typeface typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        mBinding.emptyText.setTypeface(typeface);
        mBinding.emptyText.setVisibility(View.VISIBLE);
        // Tapping this text closes the screen.
        mBinding.emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductSupplierActivity.this.finish();
            }
        });
        context = this;
        mBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null opens the dialog empty, for adding a supplier.
                showDiallog(null);
            }
        });

        // The list shows the empty list until suppliers arrive, so the first one added has an adapter.
        setSupplierList(alSupplierList);
        suppllierListApi = new SupplierListApiImpl(context, this);
        // Suppliers arrive asynchronously and replace the empty list installed above.
        suppllierListApi.getSupplierList();
    }

    @Override
    public void setSupplierList(ArrayList<SupplierModel> alSupplierList) {
        // Keeping this reference means later appends land in the list the adapter displays.
        this.alSupplierList = alSupplierList;
        // Each call builds a new adapter and layout manager.
        adapter = new SupplierListAdapter(context, alSupplierList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mBinding.listView.setLayoutManager(layoutManager);
        mBinding.listView.setAdapter(adapter);
    }

    @Override
    public void showDiallog(final SupplierModel model) {
        tempModel = model;
        final Dialog mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.dialog_supplier);

        EditText etSuppilerName = mDialog.findViewById(R.id.etSupplerName);
        Button btCancel = mDialog.findViewById(R.id.btCancel);
        Button btSave = mDialog.findViewById(R.id.btSave);

        if (model != null) {
            etSuppilerName.setText(model.getSupplierName());
        }

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows an alert and leaves the dialog open, so no request is sent.
                if (MiscUtils.isTextEqual(etSuppilerName, "")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Enter Supplier Name");
                } else {
                    if (model != null) {
                        // The existing id requests a rename; the empty id in the other branch
                        // requests a new supplier.
                        suppllierListApi.saveSupplierData(model.getSupplierId(), etSuppilerName.getText().toString().trim());
                    } else {
                        suppllierListApi.saveSupplierData("", etSuppilerName.getText().toString().trim());
                    }

                    // The dialog closes once the request is queued, before any reply.
                    mDialog.dismiss();
                }
            }
        });
        mDialog.show();
    }

    @Override
    public void updateSupplierList(String id, String supplierName) {
        // adapter is created in setSupplierList, which init runs first.
        if (tempModel != null) {
            // Only the name changes on an edited supplier; its id stays as it was.
            tempModel.setSupplierName(supplierName);
        } else {
            // A new supplier is appended with the id returned by the server.
            alSupplierList.add(new SupplierModel(id, supplierName));
        }
        adapter.notifyDataSetChanged();
    }
}
