/*
 * Lists the doctor's questions with their choices in a ListView backed by
 * DoctorQuestionDragAdapter, and lets a long press start a drag of a row. The adapter is attached
 * to the still-empty questions list first. The get_questions_all_with_choice request then runs
 * asynchronously, and its reply goes to DoctorQuestionsCallback with this activity. Header taps
 * open the add-question screen, close this one, or open the doctor question list.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.AddQuetionActivity;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.RequestDoctorQuestionList;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.databinding.ImageListBinding;
import app.doctor.forms.DoctorQuestionDragAdapter;
import app.evravo.network.ApiClientProvider;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

public class PatientQuetionListActivity extends BaseActivity {

    ImageListBinding binding;
    /**
     * Raw list passed to DoctorQuestionDragAdapter; the adapter is built on this same instance.
     */
    ArrayList questions = new ArrayList();

    @Override
    public final void init(ViewDataBinding dataBinding) {
        this.binding = (ImageListBinding)dataBinding;
        EvraVoDoctorApplication.initAnalytics(this);


        // The adapter is attached before the request is sent, so the list view exists, empty,
        // while the reply is loading.
        DoctorQuestionDragAdapter adapter = new DoctorQuestionDragAdapter(this, questions);
        binding.listView.setAdapter(adapter);

        /********Doctor Quetion List *********/
        LoaderDialog.getInstance(this).show();
        RequestDoctorQuestionList requestDoctorQuestionList=new RequestDoctorQuestionList();
        requestDoctorQuestionList.setCommandType("get_questions_all_with_choice");
        requestDoctorQuestionList.setDoctorId(EvraVoDoctorApplication.getDoctorId());
        Gson gson=new Gson();

        Call<String> call = ApiClientProvider.newInstance().getClient(gson.toJson(requestDoctorQuestionList)).getDoctorQuestionList(requestDoctorQuestionList);
        // The reply is handled by DoctorQuestionsCallback, which is given this activity.
        call.enqueue(new DoctorQuestionsCallback(this));
        // ItemLongClickListener casts each row's tag to a DoctorQuestionDragAdapter view holder, so
        // every row this adapter produces must carry one.
        binding.listView.setOnItemLongClickListener(new ItemLongClickListener());

        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PatientQuetionListActivity.this,AddQuetionActivity.class);
                startActivity(intent);
            }
        });


        Typeface typeface=EvraVoDoctorApplication.getPrimaryTypeface();

        binding.textView.setTypeface(typeface);
       binding.textView.setVisibility(View.VISIBLE);

        // textView acts as the back control and finishes the activity.
        binding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        binding.secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(PatientQuetionListActivity.this, PatientQuestionSelectionActivity.class);
                startActivity(intent);
            }
        });


        // Setting secondImage's listener again replaces the one set just above, so a tap on
        // secondImage opens DoctorQuestionListActivty.
        binding.secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(PatientQuetionListActivity.this, DoctorQuestionListActivty.class);
                startActivity(intent);
            }
        });


    }

    @LayoutRes
    @Override
    public final int getLayoutResId() {
        return R.layout.activity_patient_quetion_list;
    }
}
