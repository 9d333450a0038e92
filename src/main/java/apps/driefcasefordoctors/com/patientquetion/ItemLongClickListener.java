/*
 * On a long press, starts a drag of the pressed list row. The shadow is anchored at the last touch
 * position stored in the row's view holder, the row view is passed as local state, and the row is
 * tinted light grey.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import app.doctor.forms.DoctorQuestionDragAdapter;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {

        DoctorQuestionDragAdapter.DoctorQuestionViewHolder viewholder = (DoctorQuestionDragAdapter.DoctorQuestionViewHolder) v.getTag();
        // Adding 0.5f before the int cast rounds a non-negative coordinate to the nearest pixel,
        // e.g. 12.6 becomes 13 and 12.4 becomes 12.
        int dragX = (int) (viewholder.touchX + 0.5f);
        int dragY = (int) (viewholder.touchY + 0.5f);
        v.startDrag(null, new ItemDragShadowBuilder(v, dragX, dragY), v, 0);
        v.setBackgroundColor(Color.LTGRAY);
        return true;
    }
}
