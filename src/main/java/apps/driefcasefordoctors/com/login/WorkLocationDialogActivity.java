/*
 * Activity showing a recycler view and a cancel button over a light grey window background. Cancel
 * simply finishes it. isNextButtonClicked opens NavigationActivity and calls finishAffinity, which
 * also finishes the activities below it in the task that share its affinity, so Back does not lead
 * back to them.
 */
package apps.driefcasefordoctors.com.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.NavigationActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

import listeners.ItemClickListener;

public class WorkLocationDialogActivity extends AppCompatActivity implements View.OnClickListener, ItemClickListener {

    private void init() {
        RecyclerView workLocationDialog_RecyclerView = findViewById(R.id.workLocationDialog_RecyclerView);
        TextView Cancel_Button = findViewById(R.id.Cancel_Button);
        new ArrayList<>();
        Cancel_Button.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        Cancel_Button.setOnClickListener(this);
    }

    @Override
    public void isNextButtonClicked(int position) {
        startActivity(new Intent(WorkLocationDialogActivity.this, NavigationActivity.class));
        finishAffinity();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_location_dialog);
        getWindow().setBackgroundDrawableResource(R.color.lightGrey1);
        // init runs after setContentView, because it looks up views in that layout.
        this.init();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is handled; clicks from other ids do nothing.
        switch (v.getId()) {
            case R.id.Cancel_Button:
                finish();
                break;
        }
    }
}
