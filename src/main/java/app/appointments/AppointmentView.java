/*
 * Adds no members to BaseView, and the presenter casts instances to AppointmentCalendarFragment.
 */
package app.appointments;

import apps.driefcasefordoctors.com.base.BaseView;

public interface AppointmentView extends BaseView {
}
