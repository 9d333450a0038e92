package standin;

import com.google.gson.JsonObject;

import org.junit.Before;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

/** The stand-ins of one test class, and its demo doctor logged in as the login callback stores him before each test. */
public abstract class LoggedInDoctor extends StandInTest {

    /** The doctor's registration details and a clinic, which the profile, letterhead, location and assistant screens read. */
    protected static void addProfileAndClinic() {
        JsonObject doctor = standIns.api.users.get(doctorId);
        doctor.addProperty("RegistrationNo", "MH-1234");
        doctor.addProperty("RegStateId", "1");
        doctor.addProperty("Degree", "MBBS");
        doctor.addProperty("BirthDate", "01-Jan-1980");
        doctor.addProperty("Gender", "1");
        doctor.addProperty("Address", "1 Clinic Road");
        standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
    }

    /** What the login callback stores. */
    @Before
    public void logIn() {
        EvraVoDoctorApplication.setDoctorId(doctorId);
        EvraVoDoctorApplication.setMasterDoctorId(doctorId);
        EvraVoDoctorApplication.setFirstName("Demo");
        EvraVoDoctorApplication.setLastName("Doctor");
        EvraVoDoctorApplication.setRole("1");
        EvraVoDoctorApplication.setLogout(false);
    }
}
