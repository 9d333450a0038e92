/*
 * Activity that shows the questions of one diet form, identified by the id and name passed in the
 * intent, and starts the server calls that change that form. It hands itself to
 * MelreRoQuestionsLoader, which reloads the questions on every resume. AddMelreRoQuestion is
 * started with the form id after the static selection is cleared. Saving notes, toggling and/or,
 * deleting options or questions and both reorder requests first check the network. Each then
 * builds a request model with a fixed command type and serialises it with Gson to get a client
 * from ApiClientProvider. Finally it enqueues a callback class, most of which receive the loader.
 * Row drags start through bindHolder.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.telvolor.ui.MelreRoQuestionAdapter;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.databinding.ImageRecyclerBinding;
import app.doctorform.HolderBinder;
import listeners.DietFormQuestionsListener;
import app.evravo.network.ApiClientProvider;
import app.util2.NetworkUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.telvolor.model.DeleteQuestionOptionRequest;
import apps.driefcasefordoctors.com.telvolor.model.DeleteQuestionRequest;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoItemChangeAndOrRequest;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoItemSortOrderRequest;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionDetails;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionOptionDetailsModel;
import apps.driefcasefordoctors.com.telvolor.model.QuestionOrderRequest;
import apps.driefcasefordoctors.com.telvolor.model.SaveNotesRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Screen listing the questions of one diet form. It passes itself to MelreRoQuestionsLoader as
 * both context and listener, and serves as HolderBinder for the list rows.
 */
public class TelvoLorActivity extends BaseActivity implements DietFormQuestionsListener, HolderBinder {

    /**
     * Static so getMelreRoId can return it. It holds the form opened last, is overwritten on
     * every init, and is null when the intent lacks the extra.
     */
    static String melreRoId ="";
    /**
     * Cleared together with selectedOptions before AddMelreRoQuestion is opened for a new
     * question.
     */
    public static MelreRoQuestionDetails selectedQuestion;
    /**
     * Static like selectedQuestion, so it outlives this activity instance and is shared with any
     * screen that reads it; its element type is not fixed here.
     */
    public static ArrayList selectedOptions;
    /**
     * Used by bindHolder to start dragging a touched row.
     */
    androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;
    ImageRecyclerBinding binding;
    /**
     * Question list adapter, released in onDestroy when it has been set.
     */
    MelreRoQuestionAdapter disposable;
    /**
     * Created in init with this activity as context and listener; onResume and every network
     * action below borrow it for its context and callbacks.
     */
    MelreRoQuestionsLoader presenter;

    @Override
    public final int getLayoutResId() {
        return R.layout.diet_form_layout;
    }


    @Override
    public final void init(ViewDataBinding view) {
        // The layout from getLayoutResId must inflate to ImageRecyclerBinding, or this cast fails.
        this.binding = (ImageRecyclerBinding) view;
        EvraVoDoctorApplication.initAnalytics(this);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Typeface typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        binding.statusText.setTypeface(typeface);
        binding.statusText.setVisibility(View.VISIBLE);
        melreRoId=getIntent().getStringExtra("melreRoId");
        String melreRoName=getIntent().getStringExtra("melreRoName");
        presenter =new MelreRoQuestionsLoader(this,this); // context,listener
        binding.titleView.setText(melreRoName);
        // The status text doubles as a back control: tapping it closes the screen.
        binding.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedQuestion=null;
                selectedOptions=null;
                Intent intent = new Intent(TelvoLorActivity.this, AddMelreRoQuestion.class);
                // Only the form id travels in the intent; any question to edit is read from the
                // static fields.
                intent.putExtra("melreRoId",melreRoId);
                startActivity(intent);
            }
        });

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // When the notes field matches the empty string, a prompt is shown and nothing is
               // sent.
               if(MiscUtils.isTextEqual(binding.inputText,"")){
                    EvravoAlertDialog.getInstance().onShowAlertDialog(TelvoLorActivity.this,"Please enter Notes");
                }
               else {
                    MelreRoQuestionsLoader loader = presenter;
                    // Notes are trimmed before being sent.
                    String notes = binding.inputText.getText().toString().trim();
                    // Offline, this tap does nothing at all, with no loader and no alert, unlike
                    // toggleAndOr.
                    if (NetworkUtils.isNetworkConnected()) {
                        // The loading dialog is shown with the loader's context before the call is
                        // queued.
                        LoaderDialog.getInstance(loader.context).show();
                        SaveNotesRequest request = new SaveNotesRequest();
                        request.setCommandType("diet_form_save_notes");
                        request.setMelreRoId(melreRoId);
                        request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                        request.setNotes(notes);
                        Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).saveNotes(request);
                        new Gson().toJson(request);
                        call.enqueue(new SaveNotesCallback(loader));
                    }
                }

            }
        });
    }


    /**
     * Lets other classes read the form id without holding a reference to this activity.
     */
    public static String getMelreRoId(){
        return melreRoId;
    }



    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // The adapter may never have been set, hence the null check.
        if (disposable != null) {
            disposable.release();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in AddMelreRoQuestion show up on return.
        presenter.loadMelreRoQuestions(melreRoId);
    }



    // switches the option's link between "and" and "or"
    public final void toggleAndOr(MelreRoQuestionOptionDetailsModel optionDetailsModel){
        MelreRoQuestionsLoader loader = presenter;
        if (NetworkUtils.isNetworkConnected()) {
            // Unlike the other actions, this uses the loading dialog's no-argument getInstance.
            LoaderDialog.getInstance().show();
            MelreRoItemChangeAndOrRequest request = new MelreRoItemChangeAndOrRequest();
            request.setCommandType("set_diet_form_option_andor");
            request.setMelreRoPredefinedAnsId(optionDetailsModel.getMelreRoPredefinedAnsId());
            // Sends the opposite of the current value: a trimmed "and" becomes "or", and anything
            // else, including "or" or "AND", becomes "and".
            request.setAndOr(optionDetailsModel.getAndOr().trim().equals("and") ? "or" : "and");
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).setMelreRoOptionAndOr(request);
            new Gson().toJson(request);
            // The option model is handed to the callback along with the loader.
            call.enqueue(new MelreRoItemChangeAndOrCallback(loader, optionDetailsModel));
        } else {
            EvravoAlertDialog dialog = EvravoAlertDialog.getInstance();
            Context context = loader.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.weak_network_error, dialog, (Activity) context);
        }
    }

    /**
     * Deletes one option by its id; offline it does nothing and shows nothing.
     */
    public final void deleteQuestionOption(String melreRoQuestionOptionId){
        MelreRoQuestionsLoader loader = presenter;
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(loader.context).show();
            DeleteQuestionOptionRequest request = new DeleteQuestionOptionRequest();
            request.setCommandType("delete_diet_form_question_option_by_optionid");
            request.setOptionId(melreRoQuestionOptionId);
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).deleteMelreRoQuestionOption(request);
            new Gson().toJson(request);
            call.enqueue(new DeleteQuestionOptionCallback(loader));
        }
    }

    /**
     * Deletes a whole question by id for the master doctor; offline it does nothing and shows
     * nothing.
     */
    public final void deleteQuestion2(String melreRoQuestionId){
        MelreRoQuestionsLoader loader = presenter;
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(loader.context).show();
            DeleteQuestionRequest request = new DeleteQuestionRequest();
            request.setCommandType("diet_form_delete_question_by_questionid");
            request.setMelreRoQuestionId(melreRoQuestionId);
            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).deleteQuestion(request);
            new Gson().toJson(request);
            call.enqueue(new DeleteQuestionCallback(loader));
        }
    }

    /**
     * Sends the whole option list in its current order together with the master and assistant
     * doctor ids. No loading dialog is shown for this call.
     */
    public final void updateOptionOrder(ArrayList<MelreRoQuestionOptionDetailsModel> optionQuestionList) {
        MelreRoQuestionsLoader loader = presenter;
        // The form id is read once here, so it is the one from the most recent init.
        String formId = melreRoId;
        if (NetworkUtils.isNetworkConnected()) {
            MelreRoItemSortOrderRequest request = new MelreRoItemSortOrderRequest();
            request.setCommandType("set_diet_form_option_order");
            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            request.setAssistansDoctorId(EvraVoDoctorApplication.getDoctorId());
            request.setMelreRoId(formId);
            request.setMelreRoOptionOrder(optionQuestionList);
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).setMelreRoOptionOrder(request);
            new Gson().toJson(request);
            call.enqueue(new MelreRoItemSortOrderCallback(loader));
        } else {
            EvravoAlertDialog dialog = EvravoAlertDialog.getInstance();
            Context context = loader.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.weak_network_error, dialog, (Activity) context);
        }
    }

    /**
     * The raw list is serialised by Gson as it stands. The reply goes to EmptyResponseCallback.
     * Offline, nothing is sent or shown.
     */
    public final void updateQuestionOrder(ArrayList questionOrderList) {
        if (NetworkUtils.isNetworkConnected()) {
            QuestionOrderRequest request = new QuestionOrderRequest();
            request.setCommandType("diet_form_questions_sortorder");
            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            request.setQuestionOrderList(questionOrderList);
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).setQuestionOrder(request);
            new Gson().toJson(request);
            call.enqueue(new EmptyResponseCallback());
        }
    }


    @Override
    public final void bindHolder(RecyclerView.ViewHolder holder) {
        // Called by row holders to begin a drag through the touch helper.
        itemTouchHelper.startDrag(holder);
    }
}
