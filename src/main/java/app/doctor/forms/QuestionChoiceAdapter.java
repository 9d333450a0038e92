/*
 * Fills a spinner with QuestionChoiceModel entries, showing each getChoice text through the
 * spinner_label_item layout for both the closed spinner and the drop-down. buildView, shared by
 * getView and getDropDownView, inflates a view only when none is passed in and keeps the label in
 * a ChoiceViewHolder tag for reuse.
 */
package app.doctor.forms;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;

import java.util.List;

public final class QuestionChoiceAdapter extends ArrayAdapter {
    List choices;
    LayoutInflater inflater;

    public QuestionChoiceAdapter(final Activity activity, final List choices) {
        // ArrayAdapter holds the same list and takes its count from it.
        super(activity, R.layout.spinner_label_item, choices);
        this.choices = choices;
        this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }

    public final View buildView(final int n, View inflate, final ViewGroup viewGroup) {
        ChoiceViewHolder tag;
        if (inflate == null) {
            inflate = this.inflater.inflate(R.layout.spinner_label_item, viewGroup, false);
            tag = new ChoiceViewHolder();
            tag.label = inflate.findViewById(R.id.item_label);
            inflate.setTag(tag);
        }
        else {
            tag = (ChoiceViewHolder)inflate.getTag();
        }
        // When the list is empty the label text is left unchanged; a non-QuestionChoiceModel
        // element throws ClassCastException.
        if (this.choices.size() > 0) {
            tag.label.setText(((QuestionChoiceModel)this.choices.get(n)).getChoice());
        }
        return inflate;
    }

    public final View getDropDownView(final int n, final View view, final ViewGroup viewGroup) {
        return this.buildView(n, view, viewGroup);
    }

    public final View getView(final int n, final View view, final ViewGroup viewGroup) {
        return this.buildView(n, view, viewGroup);
    }


    final class ChoiceViewHolder
    {
        TextView label;
    }
}
