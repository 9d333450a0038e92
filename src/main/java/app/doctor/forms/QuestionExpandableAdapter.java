/*
 * Shows doctor questions grouped in an ExpandableListView, with every group re-expanded whenever
 * its header is drawn. Each group is looked up by its toString value in two maps: groupTitles for
 * the header text and childrenByGroup for its list of DoctorQuestionModel children. Child rows
 * number questions from 1 within their group. They list the question's choices, found in
 * choicesByQuestion by question id, two per row through addChoiceRows.
 */
package app.doctor.forms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class QuestionExpandableAdapter extends BaseExpandableListAdapter {
    Context context;
    List groups;
    /**
     * Key: a group's toString value; value: the list of that group's questions.
     */
    Hashtable childrenByGroup;
    /**
     * Key: a group's toString value; value: the header text.
     */
    Hashtable groupTitles;
    /**
     * Key: a question id; value: the list of that question's QuestionChoiceModel choices.
     */
    Hashtable choicesByQuestion;
    LayoutInflater inflater;

    public QuestionExpandableAdapter(final Context context, final List groups, final Hashtable childrenByGroup, final Hashtable groupTitles, final Hashtable choicesByQuestion) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        this.groupTitles = groupTitles;
        this.choicesByQuestion = choicesByQuestion;
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    /**
     * Adds one full-width horizontal row holding each given choice as a weight-1 cell out of a
     * weight sum of 2, labelled from n + 1 in a fixed text colour, and makes the container
     * visible.
     */
    public final void addChoiceRows(final LinearLayout linearLayout, final List list, final int n) {
        final LinearLayout linearLayout2 = new LinearLayout(this.context);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout2.setOrientation(0);
        linearLayout2.setWeightSum(2.0f);
        int n2 = n;
        for (int i = 0; i < list.size(); ++i) {
            ++n2;
            final String choice = ((QuestionChoiceModel)list.get(i)).getChoice();
            final LinearLayout linearLayout3 = new LinearLayout(this.context);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            linearLayout3.setLayoutParams(layoutParams);
            linearLayout3.setOrientation(0);
            layoutParams.weight = 1.0f;
            final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            final TextView textView = new TextView(this.context);
            textView.setLayoutParams(layoutParams2);
            textView.setText(n2 + ") " + choice);
            textView.setTextColor(-7829368);
            linearLayout3.addView(textView);
            linearLayout2.addView(linearLayout3);
        }
        linearLayout.addView(linearLayout2);
        linearLayout.setVisibility(0);
    }

    public final Object getChild(final int n, final int n2) {
        // Every group's toString must be a key in childrenByGroup; otherwise the lookup yields
        // null and the call throws NullPointerException.
        return ((List)this.childrenByGroup.get(this.groups.get(n).toString())).get(n2);
    }

    public final long getChildId(final int n, final int n2) {
        // The child's position serves as its id, which matches hasStableIds returning false.
        return n2;
    }

    public final int getChildrenCount(final int n) {
        return ((List)this.childrenByGroup.get(this.groups.get(n).toString())).size();
    }

    public final View getChildView(final int i, final int n, final boolean b, View newView, final ViewGroup viewGroup) {
        View view = newView;
        final ChildViewHolder tag;
        if (view == null) {
            tag = new ChildViewHolder();
            view = this.inflater.inflate(R.layout.question_expandable_child, viewGroup, false);
            tag.questionText = view.findViewById(R.id.question_text);
            tag.choiceContainer = view.findViewById(R.id.choices_layout);
            view.setTag(tag);
        }
        else {
            tag = (ChildViewHolder)view.getTag();
        }
        final DoctorQuestionModel doctorQuestionModel = (DoctorQuestionModel)((List)this.childrenByGroup.get(this.groups.get(i).toString())).get(n);
        // Numbering restarts in each group: the third child of any group reads "3) ...".
        tag.questionText.setText(n + 1 + ") " + doctorQuestionModel.getQuestion());
        // Clearing first stops a recycled view from keeping the choices of the question it showed
        // before.
        tag.choiceContainer.removeAllViews();

        final List list = (List)this.choicesByQuestion.get(doctorQuestionModel.getQuestionId());
        // A question with no map entry or an empty list shows no choices at all.
        if (list != null && list.size() > 0) {
            // Lay out the choices two per row; an odd last choice gets a row of its own.
            List list2 = new ArrayList();
            // After index j has been handled, n2 is always j + 2, so a full row starts at
            // n2 - list2.size() and an odd last row at n2 - 1 - list2.size(), since n2 was
            // already incremented for it. With five choices the rows start at 0, 2 and 4 and
            // print 1–2, 3–4 and 5.
            int n2 = 1;
            for (int j = 0; j < list.size(); ++j) {
                list2.add(list.get(j));
                if (j == 0 || j % 2 == 0) {
                    ++n2;
                }
                else {
                    // An odd j completes a pair, which is written out and then replaced by a fresh
                    // list for the next pair.
                    this.addChoiceRows(tag.choiceContainer, list2, n2 - list2.size());
                    list2 = new ArrayList();
                    ++n2;
                }
                // With an odd count the last choice is alone in list2 here; for a single choice n2
                // is 2, so the row starts at 0 and prints "1) ...".
                if (list.size() - 1 == j && list.size() % 2 != 0) {
                    this.addChoiceRows(tag.choiceContainer, list2, n2 - 1 - list2.size());
                }
            }
        }
        return view;
    }

    @Override
    public final Object getGroup(final int n) {
        return this.groups.get(n);
    }

    public final int getGroupCount() {
        return this.groups.size();
    }

    public final long getGroupId(final int n) {
        return n;
    }

    public final View getGroupView(final int n, final boolean b, View inflate, final ViewGroup viewGroup) {
        ((ExpandableListView)viewGroup).expandGroup(n);
        GroupViewHolder tag;
        if (inflate == null) {
            tag = new GroupViewHolder();
            inflate = this.inflater.inflate(R.layout.patient_form_group_item, viewGroup, false);
            tag.title = inflate.findViewById(R.id.group_title_text);
            inflate.setTag(tag);
        }
        else {
            tag = (GroupViewHolder)inflate.getTag();
        }
        // A group with no entry in groupTitles throws NullPointerException here.
        tag.title.setText(this.groupTitles.get(this.groups.get(n).toString()).toString());
        return inflate;
    }

    public final boolean hasStableIds() {
        return false;
    }

    public final boolean isChildSelectable(final int n, final int n2) {
        // Children are not selectable, so taps on question rows do not count as child clicks.
        return false;
    }


    public final class ChildViewHolder
    {
        LinearLayout choiceContainer;
        TextView questionText;
    }

    public final class GroupViewHolder
    {
        TextView title;
    }
}
