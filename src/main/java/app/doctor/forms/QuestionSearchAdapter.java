/*
 * Backs an auto-complete question search. Typing runs the filter, which also asks the activity to
 * search, matches the typed text case-insensitively against a copy of the questions taken at
 * construction, and replaces the adapter's contents with the matches. Picking a suggestion turns
 * it back into its question text and records its id in selectedId, which getSelectedId returns and
 * which each new filter pass or drawn row clears.
 */
package app.doctor.forms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.AddQuetionActivity;
import apps.driefcasefordoctors.com.patientquetion.model.QuetionModel;

import java.util.ArrayList;
import java.util.List;

public final class QuestionSearchAdapter extends ArrayAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Also the ArrayAdapter's backing list, so clear and add in publishResults change it, and
     * getView and getQuestionAt then read the current matches.
     */
    List<QuetionModel> allQuestions;
    ArrayList matches;
    /**
     * Snapshot of the full question set taken at construction; filtering always searches it, so
     * widening the text after narrowing it finds earlier entries again.
     */
    ArrayList questionsCopy;
    AddQuetionActivity activity;
    String selectedId = "";


    public QuestionSearchAdapter(Context context, AddQuetionActivity activity, List allQuestions) {
        super(context, android.R.layout.simple_list_item_1, allQuestions);
        this.context = context;
        this.activity =activity;
        this.allQuestions = allQuestions;
        this.matches = new ArrayList();
        this.questionsCopy = new ArrayList(allQuestions);
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public final Object getQuestionAt(int position) {
        return this.allQuestions.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Every drawn row clears selectedId, so it holds a picked id only until the list next
        // redraws.
        this.selectedId = "";

        final SearchItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.question_search_item, parent, false);
            holder = new SearchItemViewHolder();
            holder.questionText = convertView.findViewById(R.id.search_question_text);
            convertView.setTag(holder);
        } else {
            holder = (SearchItemViewHolder) convertView.getTag();
        }
        final QuetionModel doctorQuestion = allQuestions.get(position);
        holder.questionText.setText(doctorQuestion.getQuetion());
        return convertView;
    }

    public final String getSelectedId() {
        return this.selectedId;
    }


    Filter searchFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            QuetionModel doctorQuestion = (QuetionModel) resultValue;
            // The text field turns a chosen suggestion into text through this method, which is
            // where its id gets recorded.
            selectedId=doctorQuestion.getId();
            return doctorQuestion.getQuetion();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                activity.searchQuestions(constraint.toString());

                selectedId="";
                matches = new ArrayList();
                for (QuetionModel question : (ArrayList<QuetionModel>)questionsCopy) {
                    // Case-insensitive substring match, so typing "pain" matches "Chest Pain?".
                    if (question.getQuetion().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        matches.add(question);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                filterResults.count = matches.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            try {
                ArrayList questions = (ArrayList)results.values;
                // With no matches, the previous suggestions stay in place rather than being
                // cleared.
                if (results != null && results.count > 0) {
                    // This also empties allQuestions, since it is the backing list.
                    QuestionSearchAdapter.this.clear();
                    for (QuetionModel question : (ArrayList<QuetionModel>)questions) {
                        add(question);
                        notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    public final Filter getFilter() {
        return searchFilter;
    }

    final class SearchItemViewHolder {
        TextView questionText;

    }
}
