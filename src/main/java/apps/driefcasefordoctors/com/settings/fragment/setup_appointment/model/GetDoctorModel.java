package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

public class GetDoctorModel {
}
