/*
 * Lists a doctor's assistants as checkable rows and keeps a selection list, shared with the
 * caller, in step with the checkboxes. Selections come from a stored letterhead through
 * bindLetterHead or from a checkbox tap, and both go through updateSelection, which hands the list
 * to SetupLetterHeadActivity. At most eight can be selected, which matches the letterhead's eight
 * assistant slots. Each row's container opens AssistantEditClickListener's dialog for that row's
 * model.
 */
package apps.driefcasefordoctors.com.letterhead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.letterhead.model.DoctorDetailsModel;
import apps.driefcasefordoctors.com.letterhead.model.LetterHeadModel;
import apps.driefcasefordoctors.com.models.AssistantModel;

import app.callbacks2.ResultCallback;
import callbacks.SelectionCallback;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import views.SetupLetterHeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class AssistantAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<AssistantModel> assistants;
    /**
     * This is the same list object the constructor receives, and updateSelection changes it in
     * place, so the caller sees every change.
     */
    private ArrayList<AssistantModel> selectedAssistants;
    /**
     * Package-visible so AssistantEditClickListener can reach it. It must be a
     * SetupLetterHeadActivity, because that listener and the limit alert cast it.
     */
    SetupLetterHeadView setupView;
    /**
     * updateSelection casts this to SetupLetterHeadActivity, so it must be that activity.
     */
    private SelectionCallback selectionCallback;
    private ResultCallback resultCallback;
    private LetterHeadModel letterHead;
    /**
     * Keyed by assistant id. When an entry exists for a row, onBindViewHolder copies its email,
     * mobile and title settings into that row's model.
     */
    HashMap doctorDetails = new HashMap();

    public AssistantAdapter(final Context context, ArrayList<AssistantModel> assistants, SetupLetterHeadView setupLetterHeadView, SelectionCallback selectedDoctors, ArrayList<AssistantModel> list, ResultCallback resultCallback, LetterHeadModel letterHeadModel) {
        this.context = context;
        this.assistants = assistants;
        selectedAssistants = list;
        setupView = setupLetterHeadView;
        selectionCallback = selectedDoctors;
        this.resultCallback = resultCallback;
        letterHead = letterHeadModel;
        new ArrayList<>();
    }

    /**
     * Checks every assistant whose id equals str and adds each one to the selection, so repeated
     * ids in the list are all selected. A null id or the all-zero id does nothing.
     */
    private void selectAssistantById(String str) {
        if (str != null && !str.equals("00000000-0000-0000-0000-000000000000")) {
            int i = 0;
            while (i < assistants.size()) {
                if (assistants.get(i).getDoctorAssistantId().equals(str)) {
                    assistants.get(i).setChecked(true);
                    updateSelection(assistants.get(i), true);
                }
                i++;
            }
        }
    }

    /**
     * Adding appends without looking for an existing entry. Removing deletes every entry with the
     * same id and steps i back after each removal, so the element that shifts into slot i is
     * checked too: for [A, B, A], removing A leaves [B]. Either way the whole list then goes to
     * the activity.
     */
    private void updateSelection(AssistantModel assistantModel, boolean z) {
        if (z) {
            selectedAssistants.add(assistantModel);
        } else {
            String doctorAssistantId = assistantModel.getDoctorAssistantId();
            for (int i = 0; i < selectedAssistants.size(); i++) {
                if (doctorAssistantId.equals(selectedAssistants.get(i).getDoctorAssistantId())) {
                    selectedAssistants.remove(i);
                    i--;
                }
            }
        }
        ((SetupLetterHeadActivity) selectionCallback).setAssistants(selectedAssistants);
    }

    /**
     * Does nothing, not even a refresh, while SetupLetterHeadActivity.isBusy is true. Otherwise it
     * checks the assistants named in the eight id slots. Nothing is cleared first, so rows already
     * checked stay checked and each match is appended again.
     */
    final void bindLetterHead(LetterHeadModel letterHeadModel) {
        letterHead = letterHeadModel;
        if (!SetupLetterHeadActivity.isBusy) {
            if (letterHead != null) {
                selectAssistantById(letterHead.getDoctorAssistantId1());
                selectAssistantById(letterHead.getDoctorAssistantId2());
                selectAssistantById(letterHead.getDoctorAssistantId3());
                selectAssistantById(letterHead.getDoctorAssistantId4());
                selectAssistantById(letterHead.getDoctorAssistantId5());
                selectAssistantById(letterHead.getDoctorAssistantId6());
                selectAssistantById(letterHead.getDoctorAssistantId7());
                selectAssistantById(letterHead.getDoctorAssistantId8());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The full name is written only for rows not marked deleted with role 1 or 2. The box is on
     * when the model's flag is set or when any selected entry has the same id. In that second case
     * the flag is also turned on, so binding sets flags but never clears them.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AssistantViewHolder assistantViewHolder = (AssistantViewHolder) holder;
        AssistantModel assistantModel = assistants.get(i);
        if (!assistantModel.isDeleted() && (assistantModel.getRole() == 1 || assistantModel.getRole() == 2)) {
            assistantViewHolder.nameText.setText(assistantModel.getFirstName() + " " + assistantModel.getLastName());
        }
        doctorDetails.size();
        int length = AppUtils.NO_FLAGS;
        Objects.toString(doctorDetails.get(assistantModel.getDoctorAssistantId()));
        // Copies the stored settings into the model before the row reads them below.
        if (doctorDetails.get(assistantModel.getDoctorAssistantId()) != null) {
            DoctorDetailsModel doctorDetailsModel = (DoctorDetailsModel) doctorDetails.get(assistantModel.getDoctorAssistantId());
            assistantModel.setEmail(doctorDetailsModel.isEmail());
            assistantModel.setMobileNo(doctorDetailsModel.isMobile());
            assistantModel.setTitle(doctorDetailsModel.isTitle());
            assistantModel.setTitle(doctorDetailsModel.getTitle());
        }
        boolean isEmail = assistantModel.isEmail();
        boolean isMobileNo = assistantModel.isMobileNo();
        boolean isTitle = assistantModel.isTitle();
        String title = assistantModel.getTitle();
        if (assistantModel.isChecked()) {
            assistantViewHolder.checkBox.setChecked(true);
        } else {
            assistantViewHolder.checkBox.setChecked(false);
        }
        if (selectedAssistants.size() > 0) {
            for (AssistantModel assistantModel2 : selectedAssistants) {
                if (assistantModel2.getDoctorAssistantId().equals(assistants.get(i).getDoctorAssistantId())) {
                    assistantViewHolder.checkBox.setChecked(true);
                    assistants.get(i).setChecked(true);
                }
            }
        }
        // The tag carries the model to AssistantEditClickListener, which reads it back with
        // getTag. A new listener is attached on every bind.
        assistantViewHolder.container.setTag(assistantModel);
        assistantViewHolder.container.setOnClickListener(new AssistantEditClickListener(this));
    }

    public final class AssistantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText;
        private ImageView infoIcon;
        private CheckBox checkBox;
        private LinearLayout container;

        /**
         * The checkbox has already toggled when this runs, so isChecked gives the new state.
         * Checking is allowed while fewer than eight are selected. At eight, the box and the flag
         * go back off and an alert shows the limit message followed by "Doctors". Unchecking
         * removes every entry with this id. Both branches end with a full rebind, and an info tap
         * sends the row's model and position to resultCallback.
         */
        @Override
        public final void onClick(View view) {
            int id = view.getId();
            if (id != R.id.item_select) {
                if (id == R.id.item_info) {
                    resultCallback.onResult(assistants.get(getAdapterPosition()), getAdapterPosition(), R.id.item_info);
                }
            } else {
                String str;
                if (this.checkBox.isChecked()) {
                    if (selectedAssistants.size() < 8) {
                        assistants.get(getAdapterPosition()).setChecked(true);
                        updateSelection(assistants.get(getAdapterPosition()), true);
                    } else {
                        this.checkBox.setChecked(false);
                        assistants.get(getAdapterPosition()).setChecked(false);
                        SetupLetterHeadView setupLetterHeadView = setupView;
                        str = context.getString(R.string.max_restrict_letterhead_details) + " " + "Doctors";
                        SetupLetterHeadActivity setupLetterHeadActivity = (SetupLetterHeadActivity) setupLetterHeadView;
                        Objects.requireNonNull(setupLetterHeadActivity);
                        AppUtils2.showAlertAndFinish(str, setupLetterHeadActivity);
                    }
                } else {
                    updateSelection(assistants.get(getAdapterPosition()), false);
                    assistants.get(getAdapterPosition()).setChecked(false);
                }
                notifyDataSetChanged();
            }
        }

        /**
         * The inflated title_item_view must contain item_name, item_info, item_select and
         * item_container. Only the checkbox and the info icon use this holder as their click
         * listener.
         */
        public AssistantViewHolder(final View view) {
            super(view);
            nameText = view.findViewById(R.id.item_name);
            infoIcon = view.findViewById(R.id.item_info);
            checkBox = view.findViewById(R.id.item_select);
            container = view.findViewById(R.id.item_container);
            checkBox.setOnClickListener(this);
            infoIcon.setOnClickListener(this);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AssistantViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.title_item_view, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return assistants.size();
    }
}
