/*
 * Screen that lists manufacturers and lets the user add one or rename one through a dialog. init
 * wires the views and creates ProductManufacturerApiImpl, which fetches the list and calls back
 * into loadManufacturer. Saving from the dialog goes through saveManufacturerData, and the
 * server's reply comes back to updateManufacturerInfo. That method either edits the model the
 * dialog was opened for or appends a new entry. The dialog and the reply handler share that model
 * through tempModel, and the save path needs apiImpl, which only init sets.
 */
package apps.driefcasefordoctors.com.Billing;

import billing.adapters.ManufacturerListAdapter;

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
import apps.driefcasefordoctors.com.Billing.model.ManufacturerModel;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

import app.databinding.ImageListBindingBase;

public class ProductManufacturer extends BaseActivity implements ProductManufacturerView {

    ImageListBindingBase mBinding;
    ArrayList<ManufacturerModel> alManufacturerList = new ArrayList<>();
    ManufacturerListAdapter adapter;
    Context context;
    ProductManufacturerApi apiImpl;
    /**
     * Set each time showDialog opens and read when a save reply arrives; null means the dialog was
     * for a new manufacturer.
     */
    ManufacturerModel tempModel;
    @Override
    public int getLayoutResId() {
        return R.layout.manufacture_activity;
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        mBinding=(ImageListBindingBase)viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Typeface typeface= EvraVoDoctorApplication.getPrimaryTypeface();
        mBinding.titleView.setTypeface(typeface);
        mBinding.titleView.setVisibility(View.VISIBLE);
        // Tapping the title closes the screen.
        mBinding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductManufacturer.this.finish();
            }
        });

        context=this;
        mBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null opens the dialog empty, for adding a manufacturer.
                showDialog(null);
            }
        });

        apiImpl=new ProductManufacturerApiImpl(context,this);
        // The list arrives later, asynchronously, through loadManufacturer.
        apiImpl.getManufacturerList();
    }

    @Override
    public void loadManufacturer(ArrayList<ManufacturerModel> alManufacturerList) {
        // The field now points at the list the adapter shows, so appends in updateManufacturerInfo
        // appear on screen after notifyDataSetChanged.
        this.alManufacturerList=alManufacturerList;
        // A fresh adapter and layout manager are built on every call.
        adapter=new ManufacturerListAdapter(context,alManufacturerList,this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        mBinding.listView.setLayoutManager(layoutManager);
        mBinding.listView.setAdapter(adapter);
    }

    @Override
    public void showDialog(final ManufacturerModel model) {
        tempModel=model;
        final Dialog mDialog=new Dialog(context);
        mDialog.setContentView(R.layout.dialog_add_manufacturer);

        EditText etManuFacturerName=mDialog.findViewById(R.id.etManuFacturerName);
        Button btCancel=mDialog.findViewById(R.id.btCancel);
        Button btSave=mDialog.findViewById(R.id.btSave);

        if(model!=null)
        {
            etManuFacturerName.setText(model.getManufacturerName());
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
                if(MiscUtils.isTextEqual(etManuFacturerName,""))
                {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Enter Manufacturer Name");
                }
                else
                {
                    if(model!=null)
                    {
                        // Sending the existing id renames that entry; the empty id in the other
                        // branch marks a new manufacturer, and the server returns its id.
                        apiImpl.saveManufacturerData(model.getManufacturerId(),etManuFacturerName.getText().toString().trim());
                    }
                    else
                    {
                        apiImpl.saveManufacturerData("",etManuFacturerName.getText().toString().trim());
                    }

                    // The dialog closes as soon as the request is queued, before the server
                    // replies.
                    mDialog.dismiss();
                }
            }
        });
        mDialog.show();
    }

    @Override
    public void updateManufacturerInfo(String id,String name,int isInsert) {
        // An edit updates the shared model object in place with the server's id and name; an add
        // appends a new model built from the reply.
        if(tempModel!=null)
        {
            tempModel.setManufacturerId(id);
            tempModel.setManufacturerName(name);
        }
        else
        {
            alManufacturerList.add(new ManufacturerModel(id,name));
        }

        // The adapter is only created once a non-empty list has been loaded
        if(adapter==null)
        {
            loadManufacturer(alManufacturerList);
        }
        else
        {
            adapter.notifyDataSetChanged();
        }
    }
}
