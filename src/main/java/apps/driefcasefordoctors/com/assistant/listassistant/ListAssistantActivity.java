/*
 * Opens the assistant list screen: a plain layout whose header reads "Assistant", with a new
 * ListAssistantFragment placed into its container.
 */
package apps.driefcasefordoctors.com.assistant.listassistant;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import assistantlist.ListAssistantFragment;

public class ListAssistantActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_slates);

        ViewGroup headerLayout = findViewById(R.id.header);
        TextView tvBack = headerLayout.findViewById(R.id.tv_back);
        TextView title = headerLayout.findViewById(R.id.tv_title);
        title.setText("Assistant");
        tvBack.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        // The back icon is hidden but still gets a listener that finishes this activity, so making
        // it visible is enough to make it work.
        tvBack.setVisibility(View.INVISIBLE);
        tvBack.setOnClickListener(new FinishOnClickListener(this));


        ListAssistantFragment dashboardFragment = new ListAssistantFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace drops any fragment already in the container, so a recreated activity gets one
        // fresh ListAssistantFragment rather than two stacked ones. The transaction is not added
        // to the back stack, so Back leaves the activity.
        transaction.replace(R.id.container, dashboardFragment, null);
        transaction.commit();
    }
}
