package contract;

import apps.driefcasefordoctors.com.base.BaseView;

/**
 * The view AdHocAppointmentActivity implements; its presenter casts it back to the activity.
 */
public interface AdHocAppointmentView extends BaseView {
}
