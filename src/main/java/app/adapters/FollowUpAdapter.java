/*
 * String spinner adapter using the platform one-line item for the closed spinner and the platform
 * dropdown item for the open list.
 */
package app.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Follow-up parameter labels for PrescriptionFragment's spinner.
 */
public final class FollowUpAdapter extends ArrayAdapter<String> {

    public FollowUpAdapter(Context context, ArrayList<String> labels) {
        super(context, android.R.layout.simple_spinner_item, labels);
        // Without this the open list would reuse the closed layout.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
