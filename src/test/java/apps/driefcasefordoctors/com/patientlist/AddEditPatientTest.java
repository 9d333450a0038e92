package apps.driefcasefordoctors.com.patientlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.RadioButton;
import android.widget.DatePicker;

import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.PatientInfoActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoResponseResult;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.CreateAbhaActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import patientform.PatientInfoFragment;
import standin.PatientCommands;
import standin.RegistrationCommands;
import standin.LoggedInDoctor;

/** Add a patient, as the patient list's "not found, add?" prompt opens the form, and look up its ABHA address; create an ABHA from it. */
@RunWith(RobolectricTestRunner.class)
public class AddEditPatientTest extends LoggedInDoctor {

    @BeforeClass
    public static void seed() {
        // Registers pincode 560001 as Bengaluru once for the class; the add and offline tests type
        // this pincode.
        RegistrationCommands.addCity("560001", "Bengaluru");
    }

    static JsonObject patientNamed(String firstName) {
        for (JsonObject p : PatientCommands.current.patients.values())
            if (p.has("FirstName") && firstName.equals(p.get("FirstName").getAsString())) return p;
        return null;
    }

    /** Then edited from the dashboard's information tab, the form shows what was saved. */
    @Test
    public void addsAPatientThenEditsThem() throws Exception {
        // mbNumber carries the number that was searched for, as the patient list's add prompt
        // passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditPatientActivity.class).putExtra("mbNumber", "9444444444");
        AddEditPatientActivity screen = Robolectric.buildActivity(AddEditPatientActivity.class, intent).setup().get();
        screen.binding.editFirstName.setText("Lata");
        screen.binding.editLastName.setText("Menon");
        screen.binding.editEmail.setText("lata@example.org");
        screen.binding.editMobile.setText("9444444444");
        // Positions are kept so the edit form can be checked against them later; gender position 1
        // is saved as F.
        screen.binding.spinnerGender.setSelection(1);
        screen.binding.spinnerBloodGroup.setSelection(2);
        screen.binding.layoutDob.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(1990, 2, 15);
        picker.findViewById(R.id.confirmLayout).performClick();
        screen.binding.editPincode.setText("560001");
        // The city is filled by a lookup of the pincode, which finishes after setText returns.
        waitFor(() -> screen.binding.editCity.getText().length() > 0);
        assertEquals("Bengaluru", screen.binding.editCity.getText().toString());
        screen.binding.btnSave.performClick();
        // the save ends on the profile picture's update_patient_profile
        waitFor(() -> patientNamed("Lata") != null && patientNamed("Lata").has("PatientProfile"));
        // Searches every dialog shown, not just the latest, since other dialogs may show after the
        // success message.
        BooleanSupplier added = () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> texts(d.getWindow().getDecorView()).contains("Patient added successfully"));
        waitFor(added);
        assertTrue(added.getAsBoolean());
        JsonObject saved = patientNamed("Lata");
        assertEquals("Menon", saved.get("LastName").getAsString());
        assertEquals("9444444444", saved.get("MobileNo").getAsString());
        assertEquals("F", saved.get("Gender").getAsString());
        assertEquals(doctorId, saved.get("MasterDoctorId").getAsString());
        // The pincode 560001 is saved as PincodeId P560001.
        assertEquals("P560001", saved.get("PincodeId").getAsString());

        // Edit, as the dashboard's information tab opens the form.
        EvraVoDoctorApplication.setPatientId(saved.get("PatientId").getAsString());
        PatientInfoActivity dashboard = Robolectric.buildActivity(PatientInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientInfoActivity.class).putExtra("PatientName", "Lata Menon").putExtra("abha_address", "")).setup().get();
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null);
        // The tap on btnMedications is what brings PatientInfoFragment into frameLayout here.
        dashboard.findViewById(R.id.btnMedications).performClick();
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof PatientInfoFragment
                && dashboard.findViewById(R.id.tvEdit) != null && dashboard.findViewById(R.id.tvEdit).isEnabled());
        dashboard.findViewById(R.id.tvEdit).performClick();
        // The form is built from the intent the dashboard started, so it receives the same extras
        // as in the app.
        AddEditPatientActivity form = Robolectric.buildActivity(AddEditPatientActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        assertEquals("Lata", form.binding.editFirstName.getText().toString());
        assertEquals("15-Mar-1990", form.binding.textDob.getText().toString());
        // The expected age is the current year minus 1990; it ignores whether 15 March has passed
        // this year.
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1990), form.binding.editAge.getText().toString());
        assertEquals("560001", form.binding.editPincode.getText().toString());
        assertEquals("Bengaluru", form.binding.editCity.getText().toString());
        assertEquals(1, form.binding.spinnerGender.getSelectedItemPosition());
        assertEquals(2, form.binding.spinnerBloodGroup.getSelectedItemPosition());
    }

    /** Editing a patient whose age was entered, a new age moves the date of birth at once. */
    @Test
    public void editsTheAgeOfAPatientWithAStoredAge() throws Exception {
        PatientInfoResponseResult info = new PatientInfoResponseResult();
        info.setPatientId("P-AGE");
        info.setFirstName("Ravi");
        info.setLastName("Nair");
        info.setBirthDate("01-Jun-1985");
        info.setPatientAge(40);
        // Marks the age as entered rather than derived, so the form shows the stored 40 and
        // changing the age rewrites the date of birth.
        info.setIsPatientAgeAdded(1);
        info.setCTGender(1);
        info.setBloodGroup(1);
        AddEditPatientActivity form = Robolectric.buildActivity(AddEditPatientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddEditPatientActivity.class).putExtra("PatientInfoResponseResult", info)).setup().get();
        assertEquals("40", form.binding.editAge.getText().toString());
        form.binding.editAge.setText("30");
        // The day and month stay at 01-Jun; only the year moves, to the current year minus 30.
        assertEquals("01-Jun-" + (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 30), form.binding.textDob.getText().toString());
    }

    /** A pincode typed while offline tells so and leaves the form usable. */
    @Test
    public void pincodeTypedOfflineLeavesNoLoader() throws Exception {
        AddEditPatientActivity screen = Robolectric.buildActivity(AddEditPatientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddEditPatientActivity.class)).setup().get();
        // As its presenter does on a failed request: the shared loader now shows on this screen.
        screen.hideLoader();
        // The current network info is kept so the finally block can restore it.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        try {
            screen.binding.editPincode.setText("560001");
            // Runs the work the pincode change posted, while the network is still cleared.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            shadowOf(network).setActiveNetworkInfo(online);
        }
        assertFalse(LoaderDialog.getInstance().isShowing());
        assertEquals(screen.getString(R.string.network_error_check_connection), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
        // The failed lookup leaves the city empty.
        assertEquals("", screen.binding.editCity.getText().toString());
    }

    /** The ABHA address typed is looked up; one another patient holds is refused, a free one goes on to its OTP modes. */
    @Test
    public void searchesTheAbhaAddress() throws Exception {
        EvraVoDoctorApplication.setAbdmSettingEnabled(true);
        EvraVoDoctorApplication.setHipId("HIP-STANDIN");
        standIns.gateway.addAbhaAccount("meena.iyer@abdm", "91-3333-4444-5555", "Meena", "Iyer", "F", "9555555555");
        standIns.gateway.addAbhaAccount("kiran.rao@abdm", "91-3333-4444-6666", "Kiran", "Rao", "M", "9555555556");
        String holder = PatientCommands.current.addPatient(doctorId, "Kiran", "Rao", "9555555556", "kiran@example.org");
        synchronized (standIns.api) {
            standIns.api.patients.get(holder).addProperty("AbhaAddress", "kiran.rao@abdm");
        }
        AddEditPatientActivity screen = Robolectric.buildActivity(AddEditPatientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddEditPatientActivity.class)).setup().get();
        // Typed without the @abdm suffix; the checks below expect the full kiran.rao@abdm address.
        screen.binding.editAbhaAddress.setText("kiran.rao");
        screen.binding.imageSearchAbha.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString().equals("Abha address already assign to other patient"));
        synchronized (standIns.gateway) {
            // Refused before its authentication modes are asked for.
            assertTrue(standIns.gateway.received.stream().noneMatch(r -> r[0].equals("/phr/abha/search/v3") && r[1].contains("kiran.rao@abdm")));
        }

        screen.binding.editAbhaAddress.setText("meena.iyer");
        screen.binding.imageSearchAbha.performClick();
        // The account's authentication modes: mobile OTP only (no Aadhaar behind it).
        waitFor(() -> screen.binding.radioAadhaarOtp.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.binding.layoutOtpMode.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.radioMobileOtp.getVisibility());
        // The one mode shown is labelled as it is sent, and checking it checks it in its group.
        assertEquals("Mobile OTP", screen.binding.radioMobileOtp.getText().toString());
        screen.binding.radioMobileOtp.performClick();
        assertEquals(screen.binding.radioMobileOtp.getId(), screen.binding.radioGroupOtpMode.getCheckedRadioButtonId());
    }

    /** Looked up offline before any access token is kept: the form says so and leaves no loader over it. */
    @Test
    public void abhaLookupOfflineLeavesNoLoader() throws Exception {
        EvraVoDoctorApplication.setAbdmSettingEnabled(true);
        EvraVoDoctorApplication.setHipId("HIP-STANDIN");
        // With no token kept, the lookup must first ask for one, and it is that request that runs
        // offline.
        EvraVoDoctorApplication.setHrpAuthToken(null);
        AddEditPatientActivity screen = Robolectric.buildActivity(AddEditPatientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddEditPatientActivity.class)).setup().get();
        // As its presenter does on a failed request: the shared loader now shows on this screen.
        screen.hideLoader();
        screen.binding.editAbhaAddress.setText("meena.iyer");
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        try {
            screen.binding.imageSearchAbha.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            shadowOf(network).setActiveNetworkInfo(online);
        }
        assertFalse(LoaderDialog.getInstance().isShowing());
        // The ABHA lookup reports no_internet, while the pincode lookup offline reports
        // network_error_check_connection.
        assertEquals(screen.getString(R.string.no_internet), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
    }

    /** Create an ABHA by Aadhaar, from this form's "create ABHA" sheet. */
    @Test
    public void createsAnAbhaByAadhaar() throws Exception {
        EvraVoDoctorApplication.setAbdmSettingEnabled(true);
        EvraVoDoctorApplication.setHipId("HIP-STANDIN");
        AddEditPatientActivity form = Robolectric.buildActivity(AddEditPatientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddEditPatientActivity.class)).setup().get();
        form.binding.btnCreateAbha.performClick();
        // Lets the create-ABHA sheet finish showing before its radio button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_aadhaar)).setChecked(true);
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(CreateAbhaActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("aadhaar", started.getStringExtra("AbhaCreationType"));

        // The gateway's Aadhaar register holds the resident (HealthIdGateway.residents).
        standIns.gateway.residents.put("123412341234", com.google.gson.JsonParser.parseString("{\"name\":\"Asha Rao\",\"gender\":\"F\"}").getAsJsonObject());
        CreateAbhaActivity screen = Robolectric.buildActivity(CreateAbhaActivity.class, started).setup().get();
        // nameInput is the box that takes the Aadhaar number on this screen.
        screen.getMBinding().nameInput.setText("123412341234");
        screen.getMBinding().agreeBox.setChecked(true);
        screen.getMBinding().submitButton.performClick();
        // The OTP dialog appears only after the gateway has answered the create request.
        waitFor(() -> screen.getOtpDialog() != null);
        synchronized (standIns.gateway) {
            // The path must end with the create path, and the body must carry the Aadhaar number
            // typed.
            assertTrue(standIns.gateway.received.stream().anyMatch(r -> r[0].endsWith("/phr/abha/create/aadhaar/v3") && r[1].contains("123412341234")));
        }
        assertTrue(screen.getOtpDialog() != null);
    }
}
