/*
 * Bundles the context, activity and an ErrorView for DoctorFormListCallback; the callback uses
 * context and activity for alerts and casts the ErrorView, stored as presenter, to
 * BookAppointmentActivity.
 */
package apps.driefcasefordoctors.com.appointments.bookappointment;

import android.app.Activity;
import android.content.Context;

import R.ErrorView;
import R.FormListPresenterContract;

public final class BookAppointmentDependencies implements FormListPresenterContract {
    Context context;
    Activity activity;
    ErrorView presenter;

    public BookAppointmentDependencies(Context context, Activity activity, ErrorView baseContract) {
        this.context=context;
        this.activity=activity;
        this.presenter=baseContract;
    }
}
