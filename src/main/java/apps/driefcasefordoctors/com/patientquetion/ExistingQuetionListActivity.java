/*
 * Shows a fixed set of sample patient questions in a RecyclerView and a disease spinner, with a
 * filter panel that slides up from the bottom of the screen. init(ViewDataBinding) first fills the
 * shared questions and diseases lists through init(), then builds the adapters on those lists and
 * wires the toggle, close and back taps. panelOpen records whether the panel was last shown or
 * hidden, and the toggle reads it to choose between showPanel and hidePanel. The slide animations
 * take their distance from the panel's height. When the panel has not been measured yet, the
 * slide-in is deferred through a posted runnable.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.patientquetion.model.DiseasesBean;
import apps.driefcasefordoctors.com.patientquetion.model.OptionBean;
import apps.driefcasefordoctors.com.patientquetion.model.QuetionModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.databinding.ExistingQuestionListBinding;
import app.doctor.forms.DiseaseAdapter;
import app.doctor.forms.QuestionAdapter;

import java.util.ArrayList;

public class ExistingQuetionListActivity extends BaseActivity {

    /**
     * Starts false, so the first tap on the toggle icon opens the panel; it is set true only
     * before showPanel and false before each hidePanel.
     */
    boolean panelOpen;
    /**
     * Raw list of DiseasesBean entries read by spinner position, so position 0 is the "All
     * Quetions" entry added first in init().
     */
    ArrayList diseases = new ArrayList();

    /**
     * Raw list of QuetionModel items shared with QuestionAdapter; init() fills it before the
     * adapter is created on it.
     */
    ArrayList questions = new ArrayList();
    RecyclerView recyclerView;
    ExistingQuestionListBinding binding;

    /**
     * Places the view one full height below its resting spot, then animates translation back to 0
     * and alpha to 1. With a height of 0 the start offset is 0, so only the fade runs. At the end,
     * visibility and full alpha are forced.
     */
    private static void animateViewIn(@NonNull final View view) {
        final float startTranslationY = view.getHeight();
        view.setTranslationY(startTranslationY);

        view.animate()
                .translationY(0f)
                .alpha(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        view.setVisibility(View.VISIBLE);
                        view.setAlpha(1f);
                    }
                });
    }

    /**
     * Ends a slide-out: the view is set GONE and its alpha and translation are reset. The next
     * showPanel then starts from a neutral state instead of a faded, offset one.
     */
    final static class HideViewOnAnimationEnd extends AnimatorListenerAdapter {
        @NonNull
        final View view;
        HideViewOnAnimationEnd(@NonNull View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
            view.setTranslationY(0f);
        }
    }

    // Animates the view in once it has been laid out and has a height
    final static class ShowViewRunnable implements Runnable {

        @NonNull
        final View view;
        ShowViewRunnable(@NonNull View view) {
            this.view = view;
        }

        @Override
        public void run() {
            animateViewInDeferred(view);
        }
    }

    /**
     * Called by ShowViewRunnable from a posted message, so the panel that showPanel made VISIBLE
     * may have been laid out by then, giving animateViewIn a real height to slide from.
     */
    static void animateViewInDeferred(@NonNull final View view) {
        animateViewIn(view);
    }

    /**
     * Assigned from binding.filterPanel in init, so showPanel and hidePanel must not run before
     * that assignment.
     */
    FrameLayout optionsPanel;


    /**
     * Slides the panel down by its own height while fading it out. HideViewOnAnimationEnd then
     * hides it. setListener replaces the animator's listener, so a showPanel started mid-slide
     * drops that GONE step.
     */
    public final void hidePanel() {
        final View panel = optionsPanel;

        panel.animate()
                .translationY(panel.getHeight())
                .alpha(0f)
                .setListener(new HideViewOnAnimationEnd(panel));
    }

    /**
     * Makes the panel visible but fully transparent so it can be measured. If it already has a
     * height, it animates at once. With a height of 0, for example the first open after being
     * GONE, it posts ShowViewRunnable to retry after layout.
     */
    public final void showPanel() {
        final View panel = optionsPanel;

        panel.setVisibility(View.VISIBLE);
        panel.setAlpha(0f);

        if (panel.getHeight() > 0) {
            animateViewIn(panel);
        } else {
            panel.post(new ShowViewRunnable(panel));
        }
    }

    @Override
    public final void init(ViewDataBinding dataBinding) {
       // The cast holds only while getLayoutResId returns a layout whose generated binding is
       // ExistingQuestionListBinding.
       this.binding = (ExistingQuestionListBinding)dataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Typeface typeface=EvraVoDoctorApplication.getPrimaryTypeface();
        // Must run before the adapters below are built, so they start with the sample questions
        // and diseases already in place.
        init();


        binding.textView4.setTypeface(typeface);
        binding.textView4.setVisibility(View.VISIBLE);

        binding.textView10.setTypeface(typeface);

        // Stored before any click listener is set, so the toggle and close taps always find a
        // panel.
        optionsPanel=binding.filterPanel;
        recyclerView=binding.questionList;
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(recyclerView.getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));

        QuestionAdapter adapter = new QuestionAdapter(this, this, questions);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        androidx.recyclerview.widget.DefaultItemAnimator itemAnimator = new androidx.recyclerview.widget.DefaultItemAnimator();

        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(adapter);

        DiseaseAdapter diseaseAdapter = new  DiseaseAdapter(this, diseases);
        binding.diseaseSpinner.setAdapter(diseaseAdapter);
        // Spinner positions map one to one onto the diseases list, which is where the selected
        // entry's id is read from.
        binding.diseaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedDiseaseId = ((DiseasesBean)diseases.get(position)).getDiseaseId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Toggle: flips panelOpen and shows or hides the panel to match the new value.
        binding.imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!panelOpen) {
                    panelOpen = true;
                    showPanel();
                }
                else {
                    panelOpen = false;
                    hidePanel();
                }


            }
        });


        // Only closes: it hides and clears panelOpen even when the panel is already closed.
        binding.button11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panelOpen=false;
                hidePanel();
            }
        });


        // textView4 acts as the back control and finishes the activity.
        binding.textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @LayoutRes
    @Override
    public final int getLayoutResId() {
        return R.layout.activity_existing_quetion_list;
    }

    /**
     * Appends three sample questions, each with its own option list, then eleven disease entries
     * with ids "0" to "10". The lists are not cleared first, so a second call would append
     * duplicates.
     */
    public final void init(){

       // A fresh option list is built for each question, so no two questions share option objects.
       ArrayList<OptionBean> options = new ArrayList<OptionBean>();

        QuetionModel model1= new QuetionModel("Do you have Diabites?","1","","","1");

        options.add(new OptionBean("Yes","1"));
        options.add(new OptionBean("No","2"));
        model1.setOptionList(options);
        questions.add(model1);


        ArrayList<OptionBean> options1 = new ArrayList<OptionBean>();

        QuetionModel model2= new QuetionModel("Do you have cancer?","2","","","2");

        options1.add(new OptionBean("Yes","1"));
        options1.add(new OptionBean("No","2"));
        model2.setOptionList(options1);


        questions.add(model2);




        ArrayList<OptionBean> options3 = new ArrayList<OptionBean>();

        QuetionModel mode3= new QuetionModel("What is your blood group?","2","","","1");


        options3.add(new OptionBean("AB+","1"));
        options3.add(new OptionBean("O+","2"));
        options3.add(new OptionBean("A-","3"));
        options3.add(new OptionBean("A","4"));
        options3.add(new OptionBean("AB","5"));




        mode3.setOptionList(options3);

        questions.add(mode3);




        diseases.add(new DiseasesBean("0","All Quetions"));

        diseases.add(new DiseasesBean("1","Autoimmune Diseases"));
        diseases.add(new DiseasesBean("2","Allergies & Asthma"));
        diseases.add(new DiseasesBean("3","Cancer"));
        diseases.add(new DiseasesBean("4","Celiac Disease"));
        diseases.add(new DiseasesBean("5","Crohn's and Colitis"));
        diseases.add(new DiseasesBean("6","Heart Disease"));
        diseases.add(new DiseasesBean("7","Infectious Diseases"));
        diseases.add(new DiseasesBean("8","Liver Disease"));
        diseases.add(new DiseasesBean("9","Diabetes"));
        diseases.add(new DiseasesBean("10","Skin Diseases"));



    }

}
