/*
 * Adds no members to BaseView; serves as the presenter's view type.
 */
package appointment.setup;

import apps.driefcasefordoctors.com.base.BaseView;

public interface AppointmentSlotView extends BaseView {



}
