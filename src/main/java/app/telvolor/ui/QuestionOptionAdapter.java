/*
 * Lists the options of a question in a RecyclerView, showing each option's text, its quantity with
 * unit, and a join mark between rows: " + " for and, " / " for or. Binding writes each row's
 * position into its model as the index and clears the join word of whichever option sits at
 * position 0. AndOrToggleListener and OptionDeleteListener change the model taken from a view tag
 * and then redraw the whole list. Deleted options stay in the list with their rows hidden.
 */
package app.telvolor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionOptionModel;

import java.util.ArrayList;


public final class QuestionOptionAdapter extends RecyclerView.Adapter<QuestionOptionAdapter.OptionViewHolder>
        implements OptionItemTouchCallback.ItemMoveOwner {

    /**
     * The listeners change the models in this list in place; they never add or remove entries.
     */
    ArrayList<MelreRoQuestionOptionModel> options;
    Context context;


      public QuestionOptionAdapter(Context context, ArrayList<MelreRoQuestionOptionModel> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        MelreRoQuestionOptionModel model = options.get(position);
        // The index is rewritten on every bind so it matches the current position;
        // AndOrToggleListener relies on index 0 to skip the first row.
        model.setIndex(position);
        if (!model.isDeleted()) {
            holder.row.setVisibility(View.VISIBLE);
            holder.optionText.setText(model.getOption());
            holder.quantityText.setText(model.getQuantity() + " " + model.getUnit());

            holder.deleteIcon.setTag(model);
            holder.deleteIcon.setOnClickListener(new OptionDeleteListener(this));
            final String andor      = model.getAndor();
            String text = model.getOption();


            if (position == 0) {
                holder.andOrText.setVisibility(View.GONE);

                    // The join word is cleared in the model itself, so whichever option is bound
                    // at position 0 loses its stored and/or value.
                    model.setAndor("");

            } else {
                holder.andOrText.setVisibility(View.VISIBLE);
            }
            // Case is ignored here. For example, "Or" at position 2 shows " / ", while "" at
            // position 2 matches neither branch and is handled by the check below.
            if (model.getAndor().equalsIgnoreCase("and")) {
                holder.andOrText.setVisibility(View.VISIBLE);
                holder.andOrText.setText(" + ");
            } else if (model.getAndor().equalsIgnoreCase("or")) {
                holder.andOrText.setVisibility(View.VISIBLE);
                holder.andOrText.setText(" / ");
            }

            if (position != 0 ) {
                // A blank join word on a later row is shown as " + " but left blank in the model.
                // The first tap then makes it "and", so the mark still reads " + ".
                if(model.getAndor().trim().equals(""))
                {
                    holder.andOrText.setVisibility(View.VISIBLE);
                    holder.andOrText.setText(" + ");
                }
            }
            // The tag is the model, not the position, so the toggle listener changes the right
            // option directly.
            holder.andOrText.setTag(model);
            holder.andOrText.setOnClickListener(new AndOrToggleListener(this));
        } else {
            // A deleted option keeps its slot in the list but its row is set to GONE.
            holder.row.setVisibility(View.GONE);
        }


    }


    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.diet_form_question_options_row, parent, false);
        OptionViewHolder viewHolder = new OptionViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {

        TextView optionText, quantityText, andOrText;
        LinearLayout row,actionsRow;
        ImageView deleteIcon;


        public OptionViewHolder(View view) {
            super(view);
            optionText      = view.findViewById(R.id.optionText);
            quantityText    = view.findViewById(R.id.quantityText);
            deleteIcon   = view.findViewById(R.id.optionDelete);
            andOrText       = view.findViewById(R.id.andorText);
            row             = view.findViewById(R.id.row);
            actionsRow      = view.findViewById(R.id.actionsRow);

        }

    }

}
