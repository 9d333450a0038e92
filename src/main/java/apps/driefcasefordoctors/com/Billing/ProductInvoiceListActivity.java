/*
 * Lists purchase invoices. init binds the layout, wires the header and add icon, and creates a
 * ProductInvoiceListApiImpl with this activity as its view. onResume asks that API for the list
 * each time the screen returns to the foreground. The API answers asynchronously through
 * showProductInvoiceList, which rebuilds the RecyclerView's adapter.
 */
package apps.driefcasefordoctors.com.Billing;

import billing.adapters.InvoiceListAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.InvoiceDetailBean;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

import app.databinding.ProductInvoiceListActivityBinding;

public class ProductInvoiceListActivity extends BaseActivity implements ProductInvoiceListView {
    Context context;
    ProductInvoiceListActivityBinding mBinding;
    ProductInvoiceListApi productInvoiceListApi;
    ArrayList<InvoiceDetailBean> alProductInvoiceList=new ArrayList<InvoiceDetailBean>();
    @Override
    public int getLayoutResId() {
        return R.layout.product_invoice_list_activity;
    }
    /**
     * Filled in init from the productId intent extra; it is null when the launching intent lacks
     * that extra.
     */
    String ProductId="";
    @Override
    public void init(ViewDataBinding viewDataBinding) {
        mBinding=(ProductInvoiceListActivityBinding)viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Typeface typefaceHeader = EvraVoDoctorApplication.getPrimaryTypeface();
        mBinding.textView.setTypeface(typefaceHeader);
        mBinding.textView.setVisibility(View.VISIBLE);
        // Tapping the header text closes the screen.
        mBinding.textView.setOnClickListener((new View.OnClickListener() {


            public void onClick(View view) {

                finish();
            }
        }));
        // Must be set before the API object is created below, because ProductInvoiceListApiImpl
        // keeps the context it is given and uses it for dialogs and Activity casts.
        context=this;

        ProductId=getIntent().getStringExtra("productId");
        productInvoiceListApi=new ProductInvoiceListApiImpl(context,this);
        mBinding.imageView.setOnClickListener((new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Opens the detail screen without extras; when the user comes back, onResume
                // reloads the list.
                startActivity(new Intent(context,ProductInvoiceDetailActivity.class));
            }
        }));

        

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on init having already created productInvoiceListApi.
        productInvoiceListApi.getProductInvoiceList(ProductId);
    }

    @Override
    public void showProductInvoiceList(ArrayList<InvoiceDetailBean> arrayList) {
        alProductInvoiceList=arrayList;
        // Every call builds a new adapter and layout manager and replaces the previous ones, so
        // the newest list wholly replaces the old one.
        InvoiceListAdapter adapter=new InvoiceListAdapter(context,arrayList,this);
        LinearLayoutManager layoutManager =new LinearLayoutManager(context);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(adapter);

    }
}
