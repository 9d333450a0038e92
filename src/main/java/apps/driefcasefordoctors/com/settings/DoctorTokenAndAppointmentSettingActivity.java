/*
 * Lists doctors with their token and appointment flags and opens TokenSettingActivity for the
 * doctor whose settings button is tapped. init wires the title and creates
 * TokenAppointmentSettingImpl with this activity as both context and view. Each onResume asks it
 * for the list again, and the result arrives through setDoctorList. init must run before onResume,
 * since onResume uses the field init sets.
 */
package apps.driefcasefordoctors.com.settings;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

import app.databinding.LinearListBindingBase;

public class DoctorTokenAndAppointmentSettingActivity extends BaseActivity implements DoctorTokenAppointmentSettingView {

    LinearListBindingBase mBinding;

    TokenAppointmentSettingAPI tokenAppointmentSettingAPI;

    ArrayList<TokenAppointmentSettingModel> alDoctorList = new ArrayList<>();
    @Override
    public int getLayoutResId() {
        return R.layout.doctor_token_appointment_setting;
    }

    @Override
    public void init(ViewDataBinding binding) {
        mBinding = (LinearListBindingBase) binding;
        EvraVoDoctorApplication.initAnalytics(this);
        tokenAppointmentSettingAPI = new TokenAppointmentSettingImpl(this, this);
        mBinding.titleView.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        mBinding.titleView.setVisibility(View.VISIBLE);
        mBinding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void onItemClick(TokenAppointmentSettingModel model) {
        // Passes the doctor's assistant id and the display name, salutation plus a space plus
        // name, as extras.
        Intent intent = new Intent(getApplicationContext(), TokenSettingActivity.class);
        intent.putExtra("DoctorAssistantId", model.getDoctorAssistantId());
        intent.putExtra("DoctorName",model.getSalutation()+" "+ model.getDoctorName());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the rows when the user comes back from
        // TokenSettingActivity.
        tokenAppointmentSettingAPI.getDoctorList();
    }

    @Override
    public void setDoctorList(ArrayList<TokenAppointmentSettingModel> alDoctorList) {
        this.alDoctorList = alDoctorList;
        // Each result gets a new adapter and a new layout manager instead of updating the existing
        // ones.
        DoctorListAdapter adapter = new DoctorListAdapter(this, alDoctorList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mBinding.listView.setLayoutManager(layoutManager);
        mBinding.listView.setAdapter(adapter);
    }
}
