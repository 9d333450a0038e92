/*
 * Lets the doctor pick a question header from a spinner and fetches the questions filed under it.
 * On start, init requests the header list stamped with the current local time and hands the reply
 * to HeaderListCallback. Picking a spinner item sends a get_question_by_headers request whose
 * reply goes to QuestionsByHeaderCallback. Two icons and the action button open other question
 * screens, and textView5 closes this one.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.AddQuetionActivity;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.OptionBean;
import apps.driefcasefordoctors.com.patientquetion.model.RequestPatientQuestionListByHeader;
import apps.driefcasefordoctors.com.patientquetion.model.RequestQuetionHeaderModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.databinding.PatientQuestionSelectionBinding;
import app.evravo.network.ApiClientProvider;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;

public class PatientQuestionSelectionActivity extends BaseActivity {

    PatientQuestionSelectionBinding binding;
    /**
     * Indexed by spinner position in onItemSelected, so it must hold one entry per spinner item,
     * in the same order.
     */
    ArrayList<OptionBean> headers=new ArrayList<OptionBean>();

    @Override

    public final void init(ViewDataBinding dataBinding) {
        this.binding = (PatientQuestionSelectionBinding)dataBinding;

        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Typeface typeface=EvraVoDoctorApplication.getPrimaryTypeface();

        binding.selectionLabel.setTypeface(typeface);
        binding.textView5.setTypeface(typeface);
        binding.textView5.setVisibility(View.VISIBLE);

        binding.textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.headerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // A position at or past the size of headers throws IndexOutOfBoundsException
                // before any request is built.
                String headerId=headers.get(position).getId();
                // The loader is shown for each selection; dismissing it is left to the response
                // handler.
                LoaderDialog.getInstance(PatientQuestionSelectionActivity.this).show();
                RequestPatientQuestionListByHeader requestPatientQuestionListByHeader=new RequestPatientQuestionListByHeader();
                requestPatientQuestionListByHeader.setCommandType("get_question_by_headers");
                requestPatientQuestionListByHeader.setDoctorId(EvraVoDoctorApplication.getDoctorId());
                requestPatientQuestionListByHeader.setQuestionHeadersId(headerId);

                Gson gson=new Gson();

                Call<String> call = ApiClientProvider.newInstance().getClient(gson.toJson(requestPatientQuestionListByHeader)).getQuestionListByHeader(requestPatientQuestionListByHeader);
                // The handler receives this activity and the header id that was requested.
                call.enqueue(new QuestionsByHeaderCallback(PatientQuestionSelectionActivity.this,headerId));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        // secondImage and actionButton both open DoctorQuestionListActivty.
        binding.secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PatientQuestionSelectionActivity.this,DoctorQuestionListActivty.class);
                startActivity(intent);
            }
        });

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(PatientQuestionSelectionActivity.this,DoctorQuestionListActivty.class);
                startActivity(intent);
            }
        });

        // firstImage opens the add-question screen.
        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            Intent  intent=new Intent(PatientQuestionSelectionActivity.this,AddQuetionActivity.class);
            startActivity(intent);
            }
        });

        /*******Patient Quetion Header List*********/

        LoaderDialog.getInstance(this).show();

        RequestQuetionHeaderModel requestQuetionHeaderModel=new RequestQuetionHeaderModel();
        requestQuetionHeaderModel.setCommandType("get_question_headers");
        // If formatting throws, the literal string "null" is sent as the updated time. Otherwise
        // the pattern yields local time in the device's default zone, with seconds and no zone
        // suffix.
        String date = "null";
        try {
            date= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        } catch (Exception e) {

        }

        requestQuetionHeaderModel.setUpdatedDtm(date);
        Gson gson=new Gson();

        Call<String> callHeader = ApiClientProvider.newInstance().getClient(gson.toJson(requestQuetionHeaderModel)).getQuetionHeaders(requestQuetionHeaderModel);
        // HeaderListCallback receives this activity to act on when the header list arrives.
        callHeader.enqueue(new HeaderListCallback(this));
    }

    @LayoutRes
    @Override
    public final int getLayoutResId() {
        return R.layout.patient_question_layout;
    }
}
