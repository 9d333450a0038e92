package contract;

import android.app.Activity;

/**
 * View side of the appointment-slot presenter (RecyclerAppointmentPresenter): the calls its
 * activity overrides.
 */
public interface AppointmentViewContract {
    Activity getActivity();

    void showError(String error);

    void onLoaderProgress(int percent);

    void onRequestComplete();

    void clearData();
}
