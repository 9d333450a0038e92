/*
 * Jumps the table's horizontal scroll view to its right edge; the clicked view's tag must hold
 * that table's PatientFormTableBuilder.
 */
package app.melrero.ui;

import android.view.View;
import android.widget.HorizontalScrollView;

final class ScrollRightListener implements android.view.View.OnClickListener {
    public void onClick(View v) {

        PatientFormTableBuilder builder = (PatientFormTableBuilder) v.getTag();
        HorizontalScrollView scrollView = builder.scrollView;
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
