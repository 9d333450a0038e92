/*
 * Lists products. init binds the shared card layout, wires the header and the add icon, and
 * creates a ProductListApiImpl with this activity as its view. onResume requests the list on every
 * return to the foreground, and loadProductList shows whatever list it is given.
 */
package apps.driefcasefordoctors.com.Billing;

import billing.adapters.ProductListAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.ProductBean;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

import app.databinding.BaseCardBinding;

public class ProductListActivity extends BaseActivity implements ProductListView {
    Context context;
    BaseCardBinding mBinding;
    ProductListApi productListApi;
    ArrayList<ProductBean> alProductList=new ArrayList<ProductBean>();
    ProductListAdapter adapter;
    @Override
    public int getLayoutResId() {
        return R.layout.product_list_activity;
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {

        mBinding=(BaseCardBinding )viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Typeface typefaceHeader = EvraVoDoctorApplication.getPrimaryTypeface();
        mBinding.titleText.setTypeface(typefaceHeader);
        mBinding.titleText.setVisibility(View.VISIBLE);
        // Tapping the title closes the screen.
        mBinding.titleText.setOnClickListener((new View.OnClickListener() {


            public void onClick(View view) {

                finish();
            }
        }));
        // Set before ProductListApiImpl is created at the end of init, so that object receives a
        // non-null context.
        context=this;
       mBinding.iconView.setOnClickListener((new View.OnClickListener()
       {


           @Override
           public void onClick(View view) {
               // Opens ProductInfoActivity; when the user comes back, onResume fetches the list
               // again.
               startActivity(new Intent(context,ProductInfoActivity.class));
           }
       }));

        productListApi=new ProductListApiImpl(context,this);
    }

    @Override
    public void loadProductList(ArrayList<ProductBean> arrayList) {
        alProductList=arrayList;
        // Each call builds a new adapter and layout manager and replaces the previous ones; the
        // adapter is also kept in a field.
        adapter=new ProductListAdapter(context,this,arrayList);
        LinearLayoutManager layoutManager =new LinearLayoutManager(context);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(adapter);



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Depends on init having created productListApi.
        productListApi.getProductList();
    }
}
