/*
 * Shows a reorderable list of questions. Each row lists its answer options as views built in code,
 * showing the connector, text, quantity and unit, with a delete icon beside each option. Rows and
 * option views carry their model in their tags, and small listener classes read those tags to open
 * the delete and edit screens, toggle connectors and reorder options by drag and drop. moveItem
 * reorders question rows during a drag, and saveSortOrder sends the resulting 1-based order to the
 * host activity. Binding also changes the option models in optionsByQuestion by normalizing their
 * connectors and indexes.
 */
package app.telvolor.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.doctorform.HolderBinder;
import listeners.DietFormQuestionsListener;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.telvolor.MelreRoItemTouchCallback;
import apps.driefcasefordoctors.com.telvolor.TelvoLorActivity;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionDetails;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionOptionDetailsModel;
import apps.driefcasefordoctors.com.telvolor.model.QuestionSortOrderModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class MelreRoQuestionAdapter extends RecyclerView.Adapter<MelreRoQuestionAdapter.QuestionViewHolder> implements MelreRoItemTouchCallback.DragDropListener{

    /**
     * Used to build option views and dialogs and to start the edit screen.
     */
    Context context;
    /**
     * items holds MelreRoQuestionDetails, and optionsByQuestion maps a question id to an
     * ArrayList of MelreRoQuestionOptionDetailsModel. Both are raw types and cast on use.
     */
    ArrayList items ;
    /**
     * The option lists are shared with OptionDragListener, which reorders them in place.
     */
    HashMap optionsByQuestion;
    public float offsetX;
    public float offsetY;
    /**
     * Receives the row holder when a drag handle is touched; DragStartListener reads it.
     */
    final HolderBinder listener;
    /**
     * Cast to TelvoLorActivity to delete questions, save question and option order and toggle
     * connectors, so it must be one.
     */
    DietFormQuestionsListener host;
    Typeface typeface;

    public MelreRoQuestionAdapter(Context context, ArrayList items,
                                   HashMap optionsByQuestion, HolderBinder listener,
                                   DietFormQuestionsListener host) {

        this.context = context;
        this.listener = listener;
        this.items = items;
        this.host = host;
        this.optionsByQuestion = optionsByQuestion;

        // Fetched once and applied to every row's edit button.
        typeface = EvraVoDoctorApplication.getPrimaryTypeface();
    }

    /**
     * After release, getItemCount and onBindViewHolder dereference null lists and throw, so it
     * belongs after the list no longer uses this adapter.
     */
    public final void release(){

        items = null;
        optionsByQuestion = null;
    }

    // =========== Create view ===========
    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.melrero_questions_list_row_level, parent, false);

        return new QuestionViewHolder(view);
    }
    // =========== Bind data ===========
    @Override

    public final void onBindViewHolder(QuestionViewHolder holder, int position) {

        // Listeners are created anew on each bind and read their model from the tags set here, so
        // a recycled row never acts on the question it showed before.
        MelreRoQuestionDetails resource =
                (MelreRoQuestionDetails) items.get(position);
        // ===== QUESTION ROW =====
        holder.questionText.setText(resource.getQuestion());
        holder.dietTimeText.setText(resource.getDietTime());

        // set drag on drag handler
        holder.dragHandle.setOnTouchListener(
                new DragStartListener(this, holder)
        );


        holder.deleteButton.setTag(resource);
        holder.deleteButton.setOnClickListener(new DeleteQuestionClickListener(this));

        holder.editButton.setTypeface(typeface);
        holder.editButton.setTag(resource);
        holder.editButton.setOnClickListener(new EditQuestionClickListener(this));


        // ===== OPTIONS =====
        // Clears the options drawn for whatever question this recycled row showed before.
        holder.optionsContainer.removeAllViews();
        // A question with no entry in the map gets no option views.
        if (optionsByQuestion.get(resource.getQuestionId()) != null) {

            ArrayList <MelreRoQuestionOptionDetailsModel> opts =
                    (ArrayList) optionsByQuestion.get(resource.getQuestionId());


            for (int i = 0; i < opts.size(); i++) {

                MelreRoQuestionOptionDetailsModel opt = opts.get(i);

                // Connectors are normalized on the shared models. The first option's connector is
                // always cleared, and any later blank one becomes "and", so "or", "", "or" turns
                // into "", "and", "or". The index is set from 0 in list order.
                if(i == 0){
                    opt.setAndOr("");
                }
                else if(i!= 0 && opt.getAndOr().trim().equals("")){
                    opt.setAndOr("and");
                }
                opt.setIndex(i);

                // optionLayout — single row of an option
                // attached to the optionsContainer
                LinearLayout.LayoutParams rootParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);

                // Each option row is a horizontal layout split by weights of 0.1 for its text and
                // 0.9 for its actions, against a weight sum of 1.0.
                LinearLayout optionLayout = new LinearLayout(context);
                optionLayout.setWeightSum(1.0f);
                rootParams.setMargins(0, 5, 0, 5);
                optionLayout.setLayoutParams(rootParams);
                optionLayout.setOrientation(LinearLayout.HORIZONTAL);
                optionLayout.setBackground(context.getResources().getDrawable(R.drawable.linear_layout_border));
                // The option model is set as the tag on the row, the text frame, the text and the
                // delete icon, because each listener on them reads it back from its own view.
                optionLayout.setTag(opt);


                // starts with textFrame field
                // left part rendered as LinearLayout with TextView
                // created by code
                LinearLayout.LayoutParams textFrameParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);

                textFrameParams.weight = 0.1f;
                textFrameParams.gravity = Gravity.CENTER_VERTICAL;

                LinearLayout optionTextFrame = new LinearLayout(context);
                textFrameParams.setMargins(0, 5, 0, 5);
                optionTextFrame.setLayoutParams(textFrameParams);
                optionTextFrame.setOrientation(LinearLayout.HORIZONTAL);


                // optionTextName = TextView
                LinearLayout.LayoutParams optionNameParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);

                optionNameParams.gravity = Gravity.CENTER_VERTICAL;

                TextView optionName = new TextView(context);
                optionName.setLayoutParams(optionNameParams);
                optionName.setPadding(5, 5, 5, 5);

                String andOr = opt.getAndOr();

                // Connectors are matched without regard to case and shown as " + " for and, " / "
                // for or, and as stored otherwise. With connector "and", option Rice, quantity 2
                // and unit cups, the text is " +  Rice 2 cups"; the first option, with an empty
                // connector, shows just a leading space.
                if(andOr.equalsIgnoreCase("and")){
                    andOr = " + ";
                }
                else if(andOr.equalsIgnoreCase("or")){
                    andOr = " / ";
                }

                // update viewText
                optionName.setText(new StringBuilder()
                        .append(andOr).append(" ")
                        .append(opt.getQuestionOption())
                        .append(" ")
                        .append(opt.getQuantity())
                        .append(" ")
                        .append(opt.getUnit())
                        .toString());

                optionName.setTag(opt);

                optionName.setTextSize(13);
                optionName.setGravity(Gravity.CENTER_VERTICAL);

                optionTextFrame.addView(optionName);
                optionTextFrame.setTag(opt);

                // on clicking option text - toggle and/or
                optionName.setOnClickListener(new OptionClickListener(this));

                // set long press behavior to parent ( divert to parent )
                optionName.setOnLongClickListener(new ParentLongClickListener());
                // Touches on the text frame go to ViewTouchTracker, while long presses on the text
                // itself are passed up to this frame by ParentLongClickListener.
                optionTextFrame.setOnTouchListener(new ViewTouchTracker(this));

                // A long press on the frame goes to LongPressDragListener. The frame is also the
                // drop target for OptionDragListener, which reads the target option from the
                // frame's tag.
                optionTextFrame.setOnLongClickListener(new LongPressDragListener(this));

                // set drop area - to reorder
                optionTextFrame.setOnDragListener(new OptionDragListener(this));

                optionLayout.addView(optionTextFrame);

                // ends with textFrame field


                // starts with actionFrame field

                LinearLayout.LayoutParams actionFrameParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);

                actionFrameParams.weight = 0.9f;
                actionFrameParams.gravity = Gravity.CENTER_HORIZONTAL;

                LinearLayout optionActionFrame = new LinearLayout(context);
               actionFrameParams.setMargins(0, 5, 0, 5);
                optionActionFrame.setLayoutParams(actionFrameParams);

                float actionIconWidth = context.getResources().getDimension(R.dimen.action_oval_small_size);
                float andOrDimension = context.getResources().getDimension(R.dimen.andOr_dimension);

                // delete icon for the option
                LinearLayout.LayoutParams andOrTextParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);

                andOrTextParams.gravity = Gravity.CENTER_VERTICAL;

                ImageView imgvwDeleteIcon = new ImageView(context);
                imgvwDeleteIcon.setLayoutParams(andOrTextParams);
                imgvwDeleteIcon.setPadding(5, 5, 5, 5);
                imgvwDeleteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_delete_dark));
                imgvwDeleteIcon.setTag(opt);
                // Tapping the icon opens the option delete confirmation.
                imgvwDeleteIcon.setOnClickListener(new DeleteOptionClickListener(this));

                optionActionFrame.addView(imgvwDeleteIcon);

                // optionActionFrame added ===> optionLayout
                optionLayout.addView(optionActionFrame);

                // ends with actionFrame field


                // optionLayout added ===> optionsContainer
                holder.optionsContainer.addView(optionLayout);

            }

        }


    }


    // =========== GetItemCount ===========
    @Override
    public int getItemCount() {
        // Counts the shared items list, which moveItem reorders in place.
        return items.size();
    }

    /**
     * Looks up the row's views once, when the row is inflated.
     */
    public final class QuestionViewHolder extends RecyclerView.ViewHolder {


        View root;
        private TextView questionText;

        ImageView dragHandle;
        TextView editButton;

        ImageView deleteButton;

        // container for options
        LinearLayout optionsContainer;
        TextView dietTimeText;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            questionText = itemView.findViewById(R.id.questionText);
            dragHandle = itemView.findViewById(R.id.iconDrag);
            optionsContainer = itemView.findViewById(R.id.optionsContainer);
            deleteButton = itemView.findViewById(R.id.iconDeleteQuestion);
            editButton = itemView.findViewById(R.id.iconEditQuestion);
            dietTimeText = itemView.findViewById(R.id.txtDietTime);
        }
    }


    // saves the new 1-based question order after a drag ends
    public void saveSortOrder(
            QuestionViewHolder holder){

        // White undoes the grey set by markDisabled.
        holder.root.setBackgroundColor(Color.WHITE);

        ArrayList<QuestionSortOrderModel> updatedList = new ArrayList<>();

        // Positions are 1-based and follow the current list order, so three questions at indexes
        // 0, 1 and 2 get positions 1, 2 and 3.
        for (int i = 0; i < items.size(); i++) {

            MelreRoQuestionDetails rowData = (MelreRoQuestionDetails) items.get(i);
            int questionPosition = i + 1;

            QuestionSortOrderModel model =
                    new QuestionSortOrderModel(rowData.getQuestionId(), questionPosition);

            updatedList.add(model);
        }

        // host must be a TelvoLorActivity, or this cast throws.
        TelvoLorActivity activity = (TelvoLorActivity) host;
        activity.updateQuestionOrder(updatedList);
    }

    public void markDisabled(
            QuestionViewHolder holder){
        // Greys the row; saveSortOrder turns it white again.
        holder.root.setBackgroundColor(Color.GRAY);
    }


    // reorders the questions while a row is dragged
    @Override
    public void moveItem(int from, int to) {

        // Adjacent swaps move the item one step at a time. Moving from 3 to 0 swaps 3 with 2, then
        // 2 with 1, then 1 with 0, which puts the item at 0 and shifts the three before it down
        // one.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }

        // Reports a single move so RecyclerView can animate the row instead of redrawing the whole
        // list.
        notifyItemMoved(from, to);
    }

}
