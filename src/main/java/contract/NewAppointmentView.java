package contract;

import apps.driefcasefordoctors.com.base.BaseView;

/**
 * The view NewAppointmentActivity implements; its presenter casts it back to the activity.
 */
public interface NewAppointmentView extends BaseView {
}
