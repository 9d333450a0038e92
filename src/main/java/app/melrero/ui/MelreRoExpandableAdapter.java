/*
 * Renders a diet questionnaire as an always-expanded list in which each group is a question model.
 * A question's children are the option models stored in childrenByQuestion under its question id
 * or, when no list is stored, a single free-text answer row. Text watchers and click handlers
 * write user edits straight back into those shared models: checks, and/or joins, quantities,
 * answers and soft deletes. They then call notifyDataSetChanged to redraw. Requests to add or edit
 * an option, edit the custom question text or pick a time go to the listener, which must be a
 * MelreRoFragment because every such call casts it.
 */
package app.melrero.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.MelreRoQuestionOptionsWithAnsModel;
import apps.driefcasefordoctors.com.dashboard.model.MelreRoQuestionsWithAnsModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.patientform.MelreRoCallback;
import app.patientform.MelreRoFragment;
import app.prescription.callbacks.TrackerUtils;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class MelreRoExpandableAdapter extends BaseExpandableListAdapter {

    Context context;
    /**
     * Question models (MelreRoQuestionsWithAnsModel), indexed by group position.
     */
    ArrayList groups;
    /**
     * Maps a question id to an ArrayList of MelreRoQuestionOptionsWithAnsModel; a missing or null
     * entry marks a free-text question.
     */
    HashMap childrenByQuestion;
    /**
     * Receives dialog requests; it is cast to MelreRoFragment before each call.
     */
    MelreRoCallback listener;

    Typeface typeface;

    // Constructor
    public MelreRoExpandableAdapter(Context context, ArrayList groups, HashMap childrenByQuestion, MelreRoCallback listener) {
        this.context = context;
        this.groups = groups;
        this.childrenByQuestion = childrenByQuestion;
        this.listener = listener;

        typeface = EvraVoDoctorApplication.getPrimaryTypeface();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the option at childPosition, or null for a free-text question, whose single
        // child row has no model of its own.
        ArrayList childList = null;
        MelreRoQuestionsWithAnsModel parentModel = (MelreRoQuestionsWithAnsModel) groups.get(groupPosition);
        if (childrenByQuestion.get(parentModel.getQuestionId()) != null) {
            // Question and Options
            childList = (ArrayList) childrenByQuestion.get(parentModel.getQuestionId());
            return childList.get(childPosition);
        }
        // Only Question
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList childList;
        MelreRoQuestionsWithAnsModel parentModel = (MelreRoQuestionsWithAnsModel) groups.get(groupPosition);

        // A free-text question still reports 1 child so that one row can host its answer box;
        // deleted options stay in the list and are counted, and are only collapsed when drawn.
        if (childrenByQuestion.get(parentModel.getQuestionId()) != null) {
            // Question and Options
            childList = (ArrayList) childrenByQuestion.get(parentModel.getQuestionId());
            return childList.size();
        } else {
            // Only Question
            return 1;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each watcher added
        // below sits on a fresh EditText and never fires for another row's model.
        final ChildViewHolder childViewHolder = new ChildViewHolder();

        View itemView = LayoutInflater.from(context).inflate(R.layout.diet_option_item, parent, false);
        childViewHolder.optionText = itemView.findViewById(R.id.diet_option_title);
        childViewHolder.quantityInput = itemView.findViewById(R.id.quantity_input);
        childViewHolder.unitText = itemView.findViewById(R.id.unit_text);
        childViewHolder.answerInput = itemView.findViewById(R.id.answer_input);
        childViewHolder.scrollView = itemView.findViewById(R.id.scroll_view);

        childViewHolder.optionRow = itemView.findViewById(R.id.option_row);
        childViewHolder.joinText = itemView.findViewById(R.id.join_text);
        childViewHolder.deleteIcon = itemView.findViewById(R.id.delete_icon);
        childViewHolder.optionCheck = itemView.findViewById(R.id.option_check);
        childViewHolder.textCheck = itemView.findViewById(R.id.text_check);
        itemView.setTag(childViewHolder);

        final MelreRoQuestionOptionsWithAnsModel optionModel;
        MelreRoQuestionsWithAnsModel parentModel = (MelreRoQuestionsWithAnsModel) groups.get(groupPosition);
        if (childrenByQuestion.get(parentModel.getQuestionId()) != null) {
            // Question and Options
            ArrayList childList = (ArrayList) childrenByQuestion.get(parentModel.getQuestionId());
            optionModel = (MelreRoQuestionOptionsWithAnsModel) childList.get(childPosition);

            if (!optionModel.isDeleted()) {
                // Records the displayed position so that the join handler can tell the first
                // option, which has no join, from later ones.
                optionModel.setChildIndex(childPosition);

                childViewHolder.optionText.setText(optionModel.getQuestionOption());
                childViewHolder.quantityInput.setText(optionModel.getQuantity());
                childViewHolder.unitText.setText(optionModel.getUnit());

                childViewHolder.answerInput.setVisibility(View.GONE);
                childViewHolder.scrollView.setVisibility(View.GONE);
                childViewHolder.textCheck.setVisibility(View.GONE);
                childViewHolder.optionRow.setVisibility(View.VISIBLE);
                childViewHolder.deleteIcon.setVisibility(View.VISIBLE);

                // The first option shows no join symbol. Later options show " + " for "and", " / "
                // for "or" and a blank for any other value, so getAndor must return non-null here.
                if (childPosition != 0) {
                    if (optionModel.getAndor().trim().equalsIgnoreCase("and")) {
                        childViewHolder.joinText.setText(" + ");
                    } else if (optionModel.getAndor().trim().equalsIgnoreCase("or")) {
                        childViewHolder.joinText.setText(" / ");
                    } else {
                        childViewHolder.joinText.setText(" ");
                    }
                }
                // Each change to the quantity field is written into this option's model.
                childViewHolder.quantityInput.addTextChangedListener(new OptionQuantityWatcher(optionModel, childViewHolder.quantityInput));

                if (optionModel.isOptionChecked()) {
                    TrackerUtils.setImageRes(context, R.drawable.ic_checked, childViewHolder.optionCheck);
                } else {
                    TrackerUtils.setImageRes(context, R.drawable.ic_unchecked, childViewHolder.optionCheck);
                }

                childViewHolder.optionCheck.setTag(optionModel);
                // Toggles only this option's flag and icon in place; it neither redraws the list
                // nor changes the question's own check.
                childViewHolder.optionCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageView imgCheck = (ImageView) v;
                        MelreRoQuestionOptionsWithAnsModel optionModel = (MelreRoQuestionOptionsWithAnsModel) v.getTag();
                        if (optionModel.isOptionChecked()) {
                            // Checked
                            optionModel.setOptionChecked(false);
                            TrackerUtils.setImageRes(context, R.drawable.ic_unchecked, imgCheck);
                        } else {
                            // No Checked
                            optionModel.setOptionChecked(true);
                            TrackerUtils.setImageRes(context, R.drawable.ic_checked, imgCheck);
                        }
                    }
                });
            } else {
                // Option is Deleted - Hide
                childViewHolder.optionRow.setVisibility(View.GONE);
                childViewHolder.answerInput.setVisibility(View.GONE);
                childViewHolder.scrollView.setVisibility(View.GONE);
                childViewHolder.textCheck.setVisibility(View.GONE);
            }
        } else {
            // Only Question
            optionModel = null;

            String question = parentModel.getQuestion();
            boolean isMultiline = parentModel.isMultiLineText();

            // A multi-line answer gets a scroll view 120 pixels high, since
            // LinearLayout.LayoutParams sizes are in pixels; a single-line answer keeps the
            // layout's own height.
            if (parentModel.isMultiLineText()) {
                childViewHolder.scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
                childViewHolder.answerInput.setSingleLine(false);
            } else {
                childViewHolder.answerInput.setSingleLine(true);
            }
            childViewHolder.answerInput.setText(parentModel.getQuestionAns());

            childViewHolder.optionRow.setVisibility(View.GONE);
            childViewHolder.answerInput.setVisibility(View.VISIBLE);
            childViewHolder.textCheck.setVisibility(View.VISIBLE);

            // Each edit of the answer replaces questionAns on the question model.
            childViewHolder.answerInput.addTextChangedListener(new QuestionAnswerWatcher(parentModel));

            if (parentModel.isTxtOptionChecked()) {
                TrackerUtils.setImageRes(context, R.drawable.ic_checked, childViewHolder.textCheck);
            } else {
                TrackerUtils.setImageRes(context, R.drawable.ic_unchecked, childViewHolder.textCheck);
            }

            childViewHolder.textCheck.setTag(parentModel);
            // Toggles txtOptionChecked on the question model, the same flag that the group check
            // sets for free-text questions.
            childViewHolder.textCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MelreRoQuestionsWithAnsModel parentModel = (MelreRoQuestionsWithAnsModel) v.getTag();
                    ImageView imgCheck = (ImageView) v;

                    if (parentModel.isTxtOptionChecked()) {
                        // Checked
                        parentModel.setTxtOptionChecked(false);
                        TrackerUtils.setImageRes(context, R.drawable.ic_unchecked, imgCheck);
                    } else {
                        // No Checked
                        parentModel.setTxtOptionChecked(true);
                        TrackerUtils.setImageRes(context, R.drawable.ic_checked, imgCheck);
                    }
                }
            });
        }

        childViewHolder.joinText.setTag(optionModel);
        // Flips the option's join. Child index 0 is left unchanged, "and" becomes "or" shown as "
        // / ", and any other value becomes "and" shown as " + ". The list is then redrawn.
        childViewHolder.joinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MelreRoQuestionOptionsWithAnsModel optionModel = (MelreRoQuestionOptionsWithAnsModel) v.getTag();
                TextView joinText = (TextView) v;

                if (optionModel.getChildIndex() == 0) {
                    return;
                } else {
                    if ((optionModel.getChildIndex() != 0) && (optionModel.getAndor().equalsIgnoreCase("and"))) {
                        joinText.setText(" / ");
                        optionModel.setAndor("or");
                    } else {
                        joinText.setText(" + ");
                        optionModel.setAndor("and");
                    }
                }
                notifyDataSetChanged();
            }
        });

        childViewHolder.deleteIcon.setTag(optionModel);
        // Opens option_menu anchored on the icon; OptionMenuItemListener handles edit and remove
        // for the option held in the tag.
        childViewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MelreRoQuestionOptionsWithAnsModel optionModel = (MelreRoQuestionOptionsWithAnsModel) v.getTag();
                String questionOption = optionModel.getQuestionOption();
                int logLevel = AppUtils.logLevel;

                PopupMenu menu = new PopupMenu(context, v);
                MenuInflater menuInflater = menu.getMenuInflater();
                menuInflater.inflate(R.menu.option_menu, menu.getMenu());

                menu.setOnMenuItemClickListener(new OptionMenuItemListener(MelreRoExpandableAdapter.this, optionModel));

                menu.show();
            }
        });

        return itemView;
    }

    /**
     * Expands each group as it is drawn, so option rows are always visible. The parent must be an
     * ExpandableListView, and the group row is then bound, reused or newly inflated.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ((ExpandableListView) parent).expandGroup(groupPosition);

        GroupViewHolder groupViewHolder;

        // Group rows are recycled through convertView, so every tag and listener below is reset on
        // each bind to point at the current model.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();

            View itemView = LayoutInflater.from(context).inflate(R.layout.diet_question_item, parent, false);
            groupViewHolder.questionText = itemView.findViewById(R.id.diet_question_title);
            groupViewHolder.addButton = itemView.findViewById(R.id.add_button);
            groupViewHolder.editLabel = itemView.findViewById(R.id.edit_label);
            groupViewHolder.checkIcon = itemView.findViewById(R.id.check_icon);
            groupViewHolder.timeText = itemView.findViewById(R.id.time_text);
            itemView.setTag(groupViewHolder);

            convertView = itemView;
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.editLabel.setTypeface(typeface);

        MelreRoQuestionsWithAnsModel model = (MelreRoQuestionsWithAnsModel) groups.get(groupPosition);

        // A non-empty custom question text takes precedence over the stock question;
        // getCustomQuestion must not return null.
        if (!model.getCustomQuestion().equals("")) {
            groupViewHolder.questionText.setText(model.getCustomQuestion().trim());
        } else {
            groupViewHolder.questionText.setText(model.getQuestion().trim());
        }

        groupViewHolder.addButton.setTag(model);
        // Adding an option passes null as the option, where the edit menu passes the existing
        // option.
        groupViewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MelreRoQuestionsWithAnsModel model = (MelreRoQuestionsWithAnsModel) v.getTag();
                ((MelreRoFragment) listener).showOptionDialog(model.getQuestionId(), null);
            }
        });

        // The add button appears only for questions that have an option list.
        if (childrenByQuestion.get(model.getQuestionId()) == null) {
            // Only Question
            groupViewHolder.addButton.setVisibility(View.GONE);
        } else {
            // Question and Options
            groupViewHolder.addButton.setVisibility(View.VISIBLE);
        }

        groupViewHolder.editLabel.setTag(model);
        groupViewHolder.editLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MelreRoFragment) listener).showCustomQuestionDialog((MelreRoQuestionsWithAnsModel) v.getTag());
            }
        });

        if (model.isChecked()) {
            TrackerUtils.setImageRes(context, R.drawable.ic_checked4, groupViewHolder.checkIcon);
        } else {
            TrackerUtils.setImageRes(context, R.drawable.ic_unchecked, groupViewHolder.checkIcon);
        }

        groupViewHolder.checkIcon.setTag(model);
        // A question toggle cascades to its children. A free-text question copies the new state to
        // txtOptionChecked, while an option question copies it to every option in its list,
        // soft-deleted ones included. The list is then redrawn so the child icons match; e.g.
        // checking a question with 3 options sets all 3 option flags to true.
        groupViewHolder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView imgCheck = (ImageView) v;
                MelreRoQuestionsWithAnsModel model = (MelreRoQuestionsWithAnsModel) v.getTag();
                if (model.isChecked()) {
                    // Checked
                    model.setChecked(false);
                    TrackerUtils.setImageRes(context, R.drawable.ic_unchecked, imgCheck);
                } else {
                    // No Checked
                    model.setChecked(true);
                    TrackerUtils.setImageRes(context, R.drawable.ic_checked4, imgCheck);
                }

                if (childrenByQuestion.get(model.getQuestionId()) == null) {
                    // Only Question
                    if (model.isChecked()) {
                        model.setTxtOptionChecked(true);
                    } else {
                        model.setTxtOptionChecked(false);
                    }
                } else {
                    // Question and Options
                    ArrayList options = (ArrayList<MelreRoQuestionOptionsWithAnsModel>) childrenByQuestion.get(model.getQuestionId());
                    for (int i = 0; i < options.size(); i++) {
                        MelreRoQuestionOptionsWithAnsModel optionsWithAnsModel = (MelreRoQuestionOptionsWithAnsModel) options.get(i);
                        if (model.isChecked()) {
                            optionsWithAnsModel.setOptionChecked(true);
                        } else {
                            optionsWithAnsModel.setOptionChecked(false);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        });

        // An empty or blank diet time shows the placeholder "Time"; getDietTime must not return
        // null.
        if (!model.getDietTime().trim().equals("")) {
            groupViewHolder.timeText.setText(model.getDietTime().trim());
        } else {
            groupViewHolder.timeText.setText("Time");
        }

        groupViewHolder.timeText.setTag(model);
        groupViewHolder.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MelreRoFragment) listener).showTimePicker((MelreRoQuestionsWithAnsModel) v.getTag());
            }
        });

        return convertView;
    }

    /**
     * Ids are plain positions, so they are not stable across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Child rows are not selectable as list items; their inner views handle clicks themselves.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Holds one child row's views while that row is bound.
     */
    public final class ChildViewHolder {
        NestedScrollView scrollView;
        EditText answerInput;
        LinearLayout optionRow;
        ImageView optionCheck;
        ImageView textCheck;
        TextView optionText;
        EditText quantityInput;
        TextView unitText;
        TextView joinText;
        ImageView deleteIcon;
    }

    /**
     * Holds a recycled group row's views, stored as the row's tag and read back when convertView
     * is reused.
     */
    public final class GroupViewHolder {
        TextView questionText;
        ImageView addButton;
        TextView editLabel;
        ImageView checkIcon;
        TextView timeText;
    }
}
