/*
 * Creates and links ABDM health facilities from the clinic location screen, for a doctor whose
 * user record carries the HPR id registered once for the class. openLocations waits for the
 * facility menu to appear. Each test then drives a dialog flow and finds the new location by name
 * through locationNamed, which returns null until it exists. The create test steps the main looper
 * one task at a time so it can see both sub-district lists the dialog loads in turn. The link test
 * searches for a facility by id and name and saves it with a counter.
 */
package apps.driefcasefordoctors.com.locationmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.FacilityCommands;
import standin.LoggedInDoctor;
import standin.RegistrationCommands;

/** Clinic locations, ABDM part: from Settings -> clinic locations, create a health facility (HPR mobile OTP) and link an existing one. */
@RunWith(RobolectricTestRunner.class)
public class HealthFacilityTest extends LoggedInDoctor {

    static final String HPR_ID = "demo.doctor@hpr.abdm";

    /** The demo doctor's HPR profile and id. */
    @BeforeClass
    public static void seed() {
        // The HPR profile carries a mobile number; the OTP sent to it shows up in
        // RegistrationCommands.otps for the create test to read.
        RegistrationCommands.addProfile(HPR_ID, "Demo Doctor", "M", "01-01-1980", "411001", "9000000000", "doctor@clinic.example");
        // An HpId on the user record is what makes the screen offer the facility menu.
        standIns.api.users.get(doctorId).addProperty("HpId", HPR_ID);
    }

    static JsonObject locationNamed(String name) {
        // Returns the first location with that exact name, or null, so waitFor can poll until the
        // save lands.
        return standIns.api.locations.values().stream().filter(l -> l.get("Location").getAsString().equals(name)).findFirst().orElse(null);
    }

    /** The screen of a doctor with an HPR id, once it shows the facility menu. */
    static AddLocationActivity openLocations() throws InterruptedException {
        AddLocationActivity screen = Robolectric.buildActivity(AddLocationActivity.class).setup().get();
        waitFor(() -> screen.binding.fabMenu.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.binding.fabMenu.getVisibility());
        return screen;
    }

    @Test
    public void createAFacilityAfterTheHprMobileOtp() throws Exception {
        AddLocationActivity screen = openLocations();
        screen.binding.fabCreateFacility.performClick();
        // Waits until the state list's reply has filled the spinner with its three entries.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.state_spinner) != null
                && ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.state_spinner)).getCount() == 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner states = dialog.findViewById(R.id.state_spinner);
        // Picking a state makes the dialog load the district and sub-district lists that follow.
        states.setSelection(1);
        Spinner subDistricts = dialog.findViewById(R.id.subDistrict_spinner);
        // The district is selected twice and each selection's reply replaces the list (and the choice): a task at a
        // time, until both lists have come.
        Set<Object> lists = new HashSet<>();
        // Runs one queued task at a time for up to 20 s, sleeping 50 ms while idle so replies from
        // other threads can arrive. Each distinct two-entry adapter is recorded, and the loop
        // stops once two have been seen. Running the whole queue at once could hide the first
        // list, and a choice made before the second reply would be replaced by it.
        for (long end = System.currentTimeMillis() + 20_000; lists.size() < 2 && System.currentTimeMillis() < end; ) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(50);
            else shadowOf(Looper.getMainLooper()).runOneTask();
            if (subDistricts.getCount() == 2) lists.add(subDistricts.getAdapter());
        }
        // Selected only after the last list has come, then the looper runs the selection's
        // listener.
        subDistricts.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.edt_Name)).setText("Mulshi clinic");
        ((EditText) dialog.findViewById(R.id.edt_Addressline1)).setText("4 Lake Road");
        ((EditText) dialog.findViewById(R.id.edt_Pincode)).setText("412108");
        ((EditText) dialog.findViewById(R.id.edt_Latitude)).setText("18.52");
        ((EditText) dialog.findViewById(R.id.edt_Longitute)).setText("73.51");
        ((EditText) dialog.findViewById(R.id.edt_CounterName)).setText("1");
        // The facility dialog shows a check box, which is ticked before saving.
        assertTrue(((CheckBox) dialog.findViewById(R.id.checkbox)).getVisibility() == View.VISIBLE);
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        dialog.findViewById(R.id.txt_Done).performClick();

        // The HPR id is not yet authorised for facilities: its mobile OTP is asked first.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.editOtp) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        // Takes the first request id the OTP map yields and enters the OTP kept for it.
        String requestId = RegistrationCommands.otps.keySet().iterator().next();
        ((EditText) otp.findViewById(R.id.editOtp)).setText(RegistrationCommands.otps.get(requestId));
        otp.findViewById(R.id.btnOtpOk).performClick();

        // The location appears only after the OTP is accepted and the facility is created.
        waitFor(() -> locationNamed("Mulshi clinic") != null);
        JsonObject location = locationNamed("Mulshi clinic");
        String facilityId = location.get("FacilityId").getAsString();
        JsonObject facility = FacilityCommands.facilities.get(facilityId);
        // The facility keeps the name, state and sub-district codes, and pincode the dialog sent.
        assertEquals("Mulshi clinic", facility.get("facilityName").getAsString());
        assertEquals("27", facility.get("stateLGDCode").getAsString());
        assertEquals("4181", facility.get("subDistrictLGDCode").getAsString());
        assertEquals("412108", facility.get("pincode").getAsString());
        // The new facility's id becomes the app's HIP id.
        assertEquals(facilityId, EvraVoDoctorApplication.getHipId());
    }

    @Test
    public void linkAnExistingFacilityWithACounter() throws Exception {
        // The existing facility the search must find, with the address the details dialog shows.
        String facilityId = FacilityCommands.addFacility("Karve clinic", "7 Karve Road", "411004", "18.50", "73.82", "521", "4180");
        AddLocationActivity screen = openLocations();
        screen.binding.fabLinkFacility.performClick();
        assertEquals(View.VISIBLE, screen.binding.layoutSearchFacility.getVisibility());
        screen.binding.etFacilityId.setText(facilityId);
        // Typed in lower case; the search still finds the facility.
        screen.binding.etFacilityName.setText("karve clinic");
        screen.binding.btnSearchFacility.performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.fId) != null);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("7 Karve Road", ((TextView) details.findViewById(R.id.address)).getText().toString());
        ((EditText) details.findViewById(R.id.counterId)).setText(" 2 ");
        details.findViewById(R.id.btnOk).performClick();

        waitFor(() -> locationNamed("Karve clinic") != null);
        JsonObject location = locationNamed("Karve clinic");
        assertEquals(facilityId, location.get("FacilityId").getAsString());
        assertEquals("2", location.get("counterId").getAsString());
        // Linking hides the search panel again.
        assertEquals(View.GONE, screen.binding.layoutSearchFacility.getVisibility());
    }
}
