package contract;

import apps.driefcasefordoctors.com.base.BaseView;

/**
 * The view NewClockAppointmentActivity implements; its presenter casts it back to the activity.
 */
public interface ClockAppointmentView extends BaseView {
}
