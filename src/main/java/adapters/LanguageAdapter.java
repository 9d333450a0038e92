/*
 * Backs a spinner with a list of LanguageModel entries and shows each entry's language name in a
 * spinner_row layout. The closed spinner view and the drop-down rows both go through bindView, so
 * the two always look the same. The list is stored by reference and not copied, so later edits to
 * it are what getCount and bindView see.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.LanguageModel;

import java.util.ArrayList;

public final class LanguageAdapter extends BaseAdapter {
    Context context;
    ArrayList<LanguageModel> languages;

    @Override
    public final int getCount() {
        return this.languages.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.languages.get(i);
    }

    @Override // android.widget.BaseAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return bindView(i, view, viewGroup);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so an item's id changes whenever entries before it are
        // inserted or removed.
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        return bindView(i, view, viewGroup);
    }

    public LanguageAdapter(Context context, ArrayList<LanguageModel> arrayList) {
        this.context = context;
        this.languages = arrayList;
    }

    public final View bindView(int i, View view, ViewGroup viewGroup) {
        LanguageViewHolder languageViewHolder;
        // A null view means there is no row to recycle, so a new one is inflated and its TextView
        // is cached in a holder kept as the view's tag. A recycled view gets its holder back from
        // the tag and skips findViewById.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.spinner_row, viewGroup, false);
            languageViewHolder = new LanguageViewHolder();
            languageViewHolder.label = view.findViewById(R.id.languageText);
            view.setTag(languageViewHolder);
        } else {
            languageViewHolder = (LanguageViewHolder) view.getTag();
        }
        // The label is set on every call, reused or not, so a recycled row never keeps the
        // previous language's text. i must be below getCount or the list lookup throws.
        languageViewHolder.label.setText(this.languages.get(i).getLanguageName());
        return view;
    }

    final class LanguageViewHolder {
        TextView label;

        LanguageViewHolder() {
        }
    }
}
