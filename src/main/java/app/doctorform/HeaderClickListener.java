/*
 * Handles clicks on the table's clickable cells by asking the screen to show an option picker for
 * the clicked cell.
 */
package app.doctorform;

import android.view.View;
import android.widget.TextView;

import apps.driefcasefordoctors.com.activity.AddQuetionActivity;

final class HeaderClickListener implements android.view.View.OnClickListener {
    final TableBuilder owner;

    HeaderClickListener(TableBuilder tableBuilder) {
        owner = tableBuilder;
    }

    /**
     * Both casts throw ClassCastException if the listener is not an AddQuetionActivity or the view
     * is not a TextView.
     */
    @Override
    public final void onClick(View view) {
        ((AddQuetionActivity)owner.listener).showOptionPicker((TextView)view);
    }
}
