/*
 * Limits the date dialog to dates from one second before now onward, then shows it.
 */
package appointment.setup;

import app.callbacks2.HandlerHolder;
import app.util2.DateSelectDialog;

final class ToDateInitializer implements HandlerHolder {
  @Override
  public final void setHandler(DateSelectDialog dialog) {
    dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
    dialog.show();
  }
}
