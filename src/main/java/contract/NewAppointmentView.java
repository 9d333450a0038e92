package contract;

import android.app.Activity;

/**
 * The view NewAppointmentActivity implements; its presenter casts it back to the activity.
 */
public interface NewAppointmentView {
    Activity getActivityInstance();

    void onLoadingChanged(int loadingState);

    void showError(String errorMsg);

    void onRequestCompleted();
}
