package contract;

/**
 * What AdHocAppointmentPresenter offers its screen.
 */
public interface AdHocPresenterContract {
    void searchPatients(String doctorAssistantId, String masterDoctorId, String searchValue);
}
