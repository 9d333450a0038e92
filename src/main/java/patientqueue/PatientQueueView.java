/*
 * Lists what the queue presenter can ask the screen to do: show or clear the queue, show the
 * doctor list, the login and mobile-verification state, and the password reset dialog.
 */
package patientqueue;

import apps.driefcasefordoctors.com.dashboard.model.GetDoctorListResponseModel;
import apps.driefcasefordoctors.com.dashboard.model.ResponsePatientQueueModel;

import java.util.ArrayList;

/**
 * The queue screen as PatientQueuePresenterImpl sees it.
 */
public interface PatientQueueView {

    void showPatientQueue(ArrayList<ResponsePatientQueueModel.PatientQueueListWrapper.PatientList> list);

    void clearQueue();

    void showPasswordResetDialog();

    void setLoginInfo(String mobileVerifiedStatus, String mobileNumber, int storedUserId);

    void onDoctorListLoaded(ArrayList<GetDoctorListResponseModel.DoctorList> list);

    void refreshSelectedDoctor();

    void showMobileVerifiedResult(boolean isVerified);
}
