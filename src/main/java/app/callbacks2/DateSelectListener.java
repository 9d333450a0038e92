/*
 * Single-method callback that is handed the DatePicker whose date was selected.
 */
package app.callbacks2;

import android.widget.DatePicker;

public interface DateSelectListener {
    void onDateSelect(DatePicker datePicker);
}
