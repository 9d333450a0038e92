/*
 * Supplies question texts to a filterable list. Each query starts a MelreRoSearcher search whose
 * results go to the listener, and it also filters a local copy of the questions taken at
 * construction. The matches replace the adapter's contents. Choosing a suggestion returns the
 * question text and checks that the listener is an AddMelreRoQuestion.
 */
package app.telvolor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.telvolor.AddMelreRoQuestion;
import apps.driefcasefordoctors.com.telvolor.MelreRoSearcher;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listeners.BindingInitializer;

public final class QuestionAdapter extends ArrayAdapter {
    /**
     * This is the same list object handed to ArrayAdapter, so clear() and add() in publishResults
     * change what getView and getQuestionAt read.
     */
    List<MelreRoQuestionModel> questions;
    Context context;
    LayoutInflater inflater;
    ArrayList<MelreRoQuestionModel> filteredQuestions;
    ArrayList<MelreRoQuestionModel> allQuestions;
    MelreRoSearcher repository;
    BindingInitializer listener;

    public QuestionAdapter(Context context, List<MelreRoQuestionModel> telvoLor, BindingInitializer listener) {
        super(context, android.R.layout.simple_list_item_1, telvoLor);
        this.context = context;
        this.questions = telvoLor;
        this.listener = listener;
        filteredQuestions = new ArrayList<MelreRoQuestionModel>();
        // A separate copy serves as the filter source, so clearing the shown list while publishing
        // doesn't lose the full set of questions.
        allQuestions = new ArrayList<MelreRoQuestionModel>(telvoLor);
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        repository = new MelreRoSearcher(this.context);
    }

    public View getView(int position, View view, ViewGroup parent) {
        QuestionViewHolder holder;
        // Only new row views are inflated and given a holder in their tag. A recycled view reuses
        // its holder.
        if (view == null) {
            view = inflater.inflate(R.layout.search_row, parent, false);
            holder = new QuestionViewHolder();
            holder.questionText = (TextView) view
                    .findViewById(R.id.searchText);
            view.setTag(holder);
        } else {
            holder = (QuestionViewHolder) view.getTag();
        }
        MelreRoQuestionModel question = questions.get(position);
        holder.questionText.setText(question.getQuestion());

        return view;
    }

    /**
     * A position here refers to the list as last filtered, not to the original order.
     */
    public Object getQuestionAt(int position) {
        return questions.get(position);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private Filter filter = new Filter() {
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                ArrayList<MelreRoQuestionModel> matchedQuestions = (ArrayList<MelreRoQuestionModel>) results.values;
                // With zero matches the shown list is left as it was instead of being emptied.
                if (results.count > 0) {
                    clear();
                    for (MelreRoQuestionModel question : matchedQuestions) {
                        add(question);
                        notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {

            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // This runs on the Filter's worker thread for every non-null query. The search's
                // results reach the listener separately from the local matching below.
                repository.searchMelreRoQuestions(constraint.toString(), listener);
                filteredQuestions = new ArrayList<MelreRoQuestionModel>();
                for (MelreRoQuestionModel question : allQuestions) {
                    // Matching is a case-insensitive substring test. For example, the query "diet"
                    // keeps "Any Diet Restrictions?", since its lowercase form contains "diet".
                    if ((question.getQuestion().toLowerCase()).contains(constraint.toString().toLowerCase())) {
                        filteredQuestions.add(question);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredQuestions;
                filterResults.count = filteredQuestions.size();
                return filterResults;
            } else {
                // A null query gives results with count 0, which publishResults treats as no
                // change.
                return new FilterResults();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Turns a chosen result into the text placed in the input field, which is the question
            // itself.
            MelreRoQuestionModel question = (MelreRoQuestionModel) resultValue;

            question.getQuestionId();
            // The cast fails unless the listener is an AddMelreRoQuestion, and requireNonNull
            // fails if it is null.
            Objects.requireNonNull((AddMelreRoQuestion) listener);
            return question.getQuestion();
        }
    };

    public final class QuestionViewHolder {
        TextView questionText;
    }
}
