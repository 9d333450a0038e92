package app.spinners;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Favourite medication masters for PrescriptionFragment's spinner; the first label is the
 * "Select Favourite" placeholder.
 */
public final class FavouriteSpinnerAdapter extends ArrayAdapter<String> {

    public FavouriteSpinnerAdapter(Context context, ArrayList<String> labels) {
        super(context, android.R.layout.simple_spinner_item, labels);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
