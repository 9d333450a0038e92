/*
 * Walks the ABHA creation screens against standIns.gateway and standIns.api. The cases are
 * creation by Aadhaar, by a mobile that already holds addresses and by a new mobile, plus
 * saved-patient cases on the profile form, an offline submit after recreation, a refused OTP and
 * the card's authentication path. Before each test abdmSettings turns ABDM on and sets the HIP id.
 * enterOtp waits for an open OTP dialog and types the OTP the gateway kept for the request
 * lastRequestId finds on a given path. Screens pass control through started-activity intents,
 * which each test rebuilds with Robolectric, and created patients are found by scanning
 * standIns.api.patients for their ABHA address.
 */
package apps.driefcasefordoctors.com.hrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.evravo.network.ResourceIds;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.LoggedInDoctor;

/** Create an ABHA by Aadhaar or by mobile; the ABHA card's authentication path. */
@RunWith(RobolectricTestRunner.class)
public class AbhaJobsTest extends LoggedInDoctor {

    /** What AbdmSettingCallback stores (as ConsentScreensTest). */
    @Before
    public void abdmSettings() {
        // Runs before every test, so each one starts with ABDM on and the same HIP id in both
        // ResourceIds and the application.
        EvraVoDoctorApplication.setAbdmSettingEnabled(true);
        ResourceIds.hipId = "standin-hip";
        EvraVoDoctorApplication.setHipId(ResourceIds.hipId);
    }

    /** Types the OTP the gateway sent for the last request of that path into the open OTP dialog. */
    static void enterOtp(String path) throws InterruptedException {
        // Needs a recorded request with an OTP and a showing dialog that holds the OTP field;
        // without both, the next lines would find no view or no OTP to type.
        waitFor(() -> lastRequestId(path) != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.editOtp) != null);
        // The OTP is looked up again by request id, so it is the one the gateway sent for this
        // path's request; OK then submits it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editOtp)).setText(standIns.gateway.otps.get(lastRequestId(path)));
        dialog.findViewById(R.id.btnOtpOk).performClick();
    }

    static String lastRequestId(String path) {
        // Returns the key of the first request whose path matches exactly and that has a kept OTP,
        // or null when there is none. When several requests match, which one comes first depends
        // on the order of the requests map.
        return standIns.gateway.requests.entrySet().stream()
                .filter(e -> e.getValue().get("path").getAsString().equals(path) && standIns.gateway.otps.containsKey(e.getKey()))
                .map(java.util.Map.Entry::getKey).findFirst().orElse(null);
    }

    @Test
    public void createAbhaByAadhaar() throws Exception {
        // The resident is keyed by the Aadhaar number typed below; its name is what the profile
        // intent must carry.
        standIns.gateway.residents.put("123412341234", JsonParser.parseString(
                "{\"name\":\"Asha Rao\",\"gender\":\"F\",\"birthdate\":\"01-02-1990\",\"pincode\":\"560001\"}").getAsJsonObject());
        // The extras AbhaCreationTypeListener (the create-ABHA choice on AddEditPatientActivity) sends for Aadhaar.
        Intent started = new Intent(RuntimeEnvironment.getApplication(), CreateAbhaActivity.class)
                .putExtra("patientId", "").putExtra("AbhaCreationType", "aadhaar").putExtra("mobileNumber", "");
        // The extras for the Aadhaar choice: an empty patient id and no mobile number yet.
        CreateAbhaActivity screen = Robolectric.buildActivity(CreateAbhaActivity.class, started).setup().get();
        // nameInput is the field that takes the Aadhaar number on this screen, and the consent box
        // must be ticked before submit.
        screen.mBinding.nameInput.setText("123412341234");
        screen.mBinding.agreeBox.setChecked(true);
        screen.mBinding.submitButton.performClick();
        // The first OTP verifies the Aadhaar number; isAadhaarVerified and a visible section2 show
        // the step passed.
        enterOtp("/phr/abha/create/aadhaar/v3");
        waitFor(() -> screen.isAadhaarVerified());
        assertEquals(View.VISIBLE, screen.mBinding.section2.getVisibility());
        // At the second step emailInput takes the mobile number, and submit asks for a second OTP
        // on the same create path.
        screen.mBinding.emailInput.setText("9876543210");
        screen.mBinding.submitButton.performClick();
        enterOtp("/phr/abha/create/aadhaar/v3");
        // The hand-off to the profile screen is the next started activity.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateAbhaProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("Asha Rao", profile.getStringExtra("name"));
        assertEquals("9876543210", profile.getStringExtra("mobile"));
        // Only the prefix of the health id number is checked here; the full value is compared
        // later with the account the gateway created.
        assertTrue(profile.getStringExtra("healthIdNumber").startsWith("91-"));

        // The profile form: submit asks for address suggestions, a picked one is checked and created, then the patient.
        CreateAbhaProfileActivity form = Robolectric.buildActivity(CreateAbhaProfileActivity.class, profile).setup().get();
        // mBinding is read by reflection because the test needs the form's views; the later tests
        // use ReflectionHelpers for the same read.
        java.lang.reflect.Field field = CreateAbhaProfileActivity.class.getDeclaredField("mBinding");
        field.setAccessible(true);
        app.databinding.DetailFormBaseBinding binding = (app.databinding.DetailFormBaseBinding) field.get(form);
        // done first asks for address suggestions, and the list has to fill before one is chosen.
        binding.done.performClick();
        waitFor(() -> binding.contacts.getAdapter() != null && binding.contacts.getAdapter().getItemCount() > 0);
        // The chosen address is set on the form and typed into comment; setArrival then submits it
        // for checking and creation.
        form.setAbhaAddress("asha.rao");
        binding.comment.setText("asha.rao");
        binding.setArrival.performClick();
        // The new patient is found by its address appearing anywhere in its JSON, scanned under
        // the standIns.api lock while waiting.
        waitFor(() -> { synchronized (standIns.api) { return standIns.api.patients.values().stream().anyMatch(p -> p.toString().contains("asha.rao@abdm")); } });
        JsonObject patient = standIns.api.patients.values().stream().filter(p -> p.toString().contains("asha.rao@abdm")).findFirst().get();
        assertEquals("Asha", patient.get("FirstName").getAsString());
        assertEquals("9876543210", patient.get("MobileNo").getAsString());
        // The account the gateway created under that address must carry the same health id number
        // the Aadhaar step handed to the profile.
        assertEquals(profile.getStringExtra("healthIdNumber"), standIns.gateway.abhaAccounts.get("asha.rao@abdm").get("healthIdNumber").getAsString());
    }

    /** By mobile: the OTP sent to the number, the ABHA addresses it holds, one chosen, then the patient created with it. */
    @Test
    public void createPatientWithAbhaByMobile() throws Exception {
        // The account's mobile matches the mobileNumber extra, so the mobile search returns
        // exactly this address.
        standIns.gateway.addAbhaAccount("ravi.kumar@abdm", "91-2222-3333-4444", "Ravi", "Kumar", "M", "9812300001");
        JsonObject account = standIns.gateway.abhaAccounts.get("ravi.kumar@abdm");
        // Birth parts are added so the profile can show a date; day 5 and month 3 must come out
        // zero-padded in dd-MM-yyyy form.
        account.addProperty("dayOfBirth", "5");
        account.addProperty("monthOfBirth", "3");
        account.addProperty("yearOfBirth", "1988");
        // The extras AbhaCreationTypeListener sends for mobile.
        Intent started = new Intent(RuntimeEnvironment.getApplication(), CreatePatientWithAbhaUsingMobile.class)
                .putExtra("patientId", "").putExtra("AbhaCreationType", "mobile").putExtra("mobileNumber", "9812300001");
        CreatePatientWithAbhaUsingMobile screen = Robolectric.buildActivity(CreatePatientWithAbhaUsingMobile.class, started).setup().get();
        // next asks for a mobile OTP, and the wait needs both the recorded request and the dialog
        // title before the title is read.
        screen.mBinding.next.performClick();
        waitFor(() -> lastRequestId("/phr/mobile/validate/v3") != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtOtpTitle) != null);
        // The title hides all but the last four digits: a ten-digit number shows six asterisks
        // followed by its last four.
        assertEquals("OTP sent to mobile number ******0001",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtOtpTitle)).getText().toString());
        enterOtp("/phr/mobile/validate/v3");
        waitFor(() -> screen.mBinding.list.getAdapter() != null);
        // As rows renders it, the single row's text is the name, the health id number, the address
        // and the Continue label.
        assertEquals("Ravi Kumar\n91-2222-3333-4444\nravi.kumar@abdm\nContinue\n", rows(screen.mBinding.list));
        // A holder is created and bound by hand, so its Continue view can be clicked without
        // depending on the list's layout.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = screen.mBinding.list.getAdapter().createViewHolder(screen.mBinding.list, 0);
        screen.mBinding.list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.txtContinue).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // The profile screen, with the chosen account's name, gender, birth date and number; the doctor adds the pincode.
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateAbhaProfileActivity.class.getName(), profile.getComponent().getClassName());
        CreateAbhaProfileActivity form = Robolectric.buildActivity(CreateAbhaProfileActivity.class, profile).setup().get();
        app.databinding.DetailFormBaseBinding binding = org.robolectric.util.ReflectionHelpers.getField(form, "mBinding");
        assertEquals("Ravi", binding.email.getText().toString());
        assertEquals("Kumar", binding.source.getText().toString());
        // addressType1 is checked for gender M, just as addressType2, labelled Female, stands for
        // F in the new-mobile test.
        assertTrue(binding.addressType1.isChecked());
        assertEquals("05-03-1988", binding.typeLabel.getText().toString());
        assertEquals("9812300001", binding.extraField.getText().toString());
        // comment holds the chosen address without its @abdm suffix.
        assertEquals("ravi.kumar", binding.comment.getText().toString());
        // street takes the pincode, which the chosen account does not supply; done then creates
        // the patient.
        binding.street.setText("560001");
        binding.done.performClick();
        waitFor(() -> { synchronized (standIns.api) { return standIns.api.patients.values().stream().anyMatch(p -> p.toString().contains("ravi.kumar@abdm")); } });
        JsonObject patient = standIns.api.patients.values().stream().filter(p -> p.toString().contains("ravi.kumar@abdm")).findFirst().get();
        assertEquals("Kumar", patient.get("LastName").getAsString());
        assertEquals("9812300001", patient.get("MobileNo").getAsString());
    }

    /** By mobile, a number without an ABHA address: "create ABHA", its OTP, the details typed, a suggested address, then the patient. */
    @Test
    public void createAbhaForANewMobile() throws Exception {
        Intent started = new Intent(RuntimeEnvironment.getApplication(), CreatePatientWithAbhaUsingMobile.class)
                .putExtra("patientId", "").putExtra("AbhaCreationType", "mobile").putExtra("mobileNumber", "9812300002");
        CreatePatientWithAbhaUsingMobile search = Robolectric.buildActivity(CreatePatientWithAbhaUsingMobile.class, started).setup().get();
        search.mBinding.next.performClick();
        enterOtp("/phr/mobile/validate/v3");
        waitFor(() -> search.mBinding.list.getAdapter() != null);
        // No addresses are held for this number, so the list is empty, and action2 starts the
        // create-ABHA screen.
        assertEquals(0, search.mBinding.list.getAdapter().getItemCount());
        search.mBinding.action2.performClick();
        Intent create = shadowOf(search).getNextStartedActivity();
        CreateAbhaActivity screen = Robolectric.buildActivity(CreateAbhaActivity.class, create).setup().get();
        // The searched number is carried over into the create screen's emailInput.
        assertEquals("9812300002", screen.mBinding.emailInput.getText().toString());
        screen.mBinding.agreeBox.setChecked(true);
        screen.mBinding.submitButton.performClick();
        // Here the OTP goes through the mobile create path instead of the Aadhaar one.
        enterOtp("/phr/abha/create/mobile/v3");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        CreateAbhaProfileActivity form = Robolectric.buildActivity(CreateAbhaProfileActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        app.databinding.DetailFormBaseBinding binding = org.robolectric.util.ReflectionHelpers.getField(form, "mBinding");
        assertEquals("9812300002", binding.extraField.getText().toString());
        // email and source take the first and last name, addressType2 sets the gender and
        // typeLabel takes the birth date as dd-MM-yyyy.
        binding.email.setText("Lata");
        binding.source.setText("Menon");
        binding.addressType2.setChecked(true);
        binding.typeLabel.setText("12-08-1991");
        binding.street.setText("560001");
        // done asks for suggestions built from the typed details, and one of them must be the
        // first and last name joined by a dot.
        binding.done.performClick();
        waitFor(() -> binding.contacts.getAdapter() != null && binding.contacts.getAdapter().getItemCount() > 0);
        // The rows text doubles as the failure message, so a failed check shows the suggestions
        // that were offered.
        assertTrue(rows(binding.contacts), rows(binding.contacts).contains("lata.menon"));
        form.setAbhaAddress("lata.menon");
        // In this flow setCollection submits the chosen address, where the Aadhaar flow used
        // setArrival.
        binding.setCollection.performClick();
        waitFor(() -> { synchronized (standIns.api) { return standIns.api.patients.values().stream().anyMatch(p -> p.toString().contains("lata.menon@abdm")); } });
        JsonObject patient = standIns.api.patients.values().stream().filter(p -> p.toString().contains("lata.menon@abdm")).findFirst().get();
        assertEquals("Lata", patient.get("FirstName").getAsString());
        // The radio is labelled Female while the stored patient carries F.
        assertEquals("Female", binding.addressType2.getText().toString());
        assertEquals("F", patient.get("Gender").getAsString());
        assertEquals("9812300002", patient.get("MobileNo").getAsString());
        // The account's day of birth is taken from the first part of the typed date.
        assertEquals("12", standIns.gateway.abhaAccounts.get("lata.menon@abdm").get("dayOfBirth").getAsString());
    }

    /** For a patient already saved: the form takes his gender from his record, and submit sends it. */
    @Test
    public void savedPatientsGenderIsSent() throws Exception {
        // A kept patient request marks the patient as already saved, and its gender M is what must
        // reach the gateway.
        apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel saved = new apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel();
        saved.setFirstName("Kiran");
        saved.setLastName("Das");
        saved.setGender("M");
        saved.setBirthDate("05-03-1988");
        EvraVoDoctorApplication.setPatientRequest(saved);
        // All the listed extras are empty strings, so none of them supplies a name, gender or
        // birth date.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAbhaProfileActivity.class).putExtra("patientId", "p-saved-1");
        for (String extra : new String[]{"requestId", "mobile", "AbhaCreationType", "name", "gender", "dob", "pincode", "memberOfUserId", "userMemberId", "userDetailId", "abhaAddress", "middlename"})
            intent.putExtra(extra, "");
        CreateAbhaProfileActivity form = Robolectric.buildActivity(CreateAbhaProfileActivity.class, intent).setup().get();
        app.databinding.DetailFormBaseBinding binding = org.robolectric.util.ReflectionHelpers.getField(form, "mBinding");
        // The record's gender M is what checks addressType1.
        assertTrue(binding.addressType1.isChecked());
        binding.street.setText("560001");
        int before;
        // Counted under the gateway lock, so the later search skips requests received before the
        // click.
        synchronized (standIns.gateway) { before = standIns.gateway.received.size(); }
        binding.done.performClick();
        // Each received entry holds the path at index 0 and the body at index 1, and the request
        // must go to a path ending in /mobile/detail/v3.
        waitFor(() -> { synchronized (standIns.gateway) { return standIns.gateway.received.stream().skip(before).anyMatch(r -> r[0].endsWith("/mobile/detail/v3")); } });
        synchronized (standIns.gateway) {
            // Gender is matched as raw JSON text, so the body must contain "gender":"M" with no
            // spaces around the colon.
            assertTrue(standIns.gateway.received.stream().skip(before).anyMatch(r -> r[0].endsWith("/mobile/detail/v3") && r[1].contains("\"gender\":\"M\"")));
        }
    }

    /** For a saved patient without a kept record, the record fetched for the update keeps his postal address and gender. */
    @Test
    public void savedPatientsAddressAndGenderAreKept() throws Exception {
        // Added straight to the backend, then given a postal address there while holding the
        // standIns.api lock.
        String patientId = standin.PatientCommands.current.addPatient(doctorId, "Kiran", "Das", "9555500001", "kiran@example.org");
        synchronized (standIns.api) {
            standIns.api.patients.get(patientId).addProperty("Address", "12 MG Road");
        }
        // Cleared so that the form has no kept record and must fetch one.
        EvraVoDoctorApplication.setPatientRequest(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAbhaProfileActivity.class).putExtra("patientId", patientId);
        for (String extra : new String[]{"requestId", "mobile", "AbhaCreationType", "name", "gender", "dob", "pincode", "memberOfUserId", "userMemberId", "userDetailId", "abhaAddress", "middlename"})
            intent.putExtra(extra, "");
        // Only setup is needed, because the fetch alone fills the application's patient request.
        Robolectric.buildActivity(CreateAbhaProfileActivity.class, intent).setup();
        // Waits for the fetched record, whose address and gender must come from the patient stored
        // in the backend.
        waitFor(() -> EvraVoDoctorApplication.getPatientRequest() != null);
        assertEquals("12 MG Road", EvraVoDoctorApplication.getPatientRequest().getAddress());
        assertEquals("M", EvraVoDoctorApplication.getPatientRequest().getGender());
    }

    /** Created anew (a rotation), the screen is the one told that submit found no connection. */
    @Test
    public void offlineSubmitAfterRotationIsToldOnTheShownScreen() throws Exception {
        Intent started = new Intent(RuntimeEnvironment.getApplication(), CreateAbhaActivity.class)
                .putExtra("patientId", "").putExtra("AbhaCreationType", "aadhaar").putExtra("mobileNumber", "");
        // The controller is kept so the activity can be recreated the way a rotation recreates it.
        org.robolectric.android.controller.ActivityController<CreateAbhaActivity> controller = Robolectric.buildActivity(CreateAbhaActivity.class, started).setup();
        apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewModel kept = controller.get().hrpViewModel;
        CreateAbhaActivity screen = controller.recreate().get();
        // The view model survives recreation, so the new screen must hold the same instance.
        assertSame(kept, screen.hrpViewModel);
        screen.mBinding.nameInput.setText("123412341234");
        screen.mBinding.agreeBox.setChecked(true);
        EvraVoDoctorApplication.setHrpAuthToken(null);
        android.net.ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        // The current network info is saved so it can be restored in finally.
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the connectivity check fails on submit, and the no-internet
        // dialog is shown.
        shadowOf(network).setActiveNetworkInfo(null);
        try {
            screen.mBinding.submitButton.performClick();
        } finally {
            // Restored even if the click throws, so later tests still see a network.
            shadowOf(network).setActiveNetworkInfo(online);
        }
        Dialog alert = ShadowDialog.getLatestDialog();
        // The dialog's context may be a wrapper; unwrapping base contexts down to an Activity
        // shows which screen showed it, and that must be the recreated one.
        android.content.Context shownOn = alert.getContext();
        while (!(shownOn instanceof android.app.Activity)) shownOn = ((android.content.ContextWrapper) shownOn).getBaseContext();
        assertSame(screen, shownOn);
        assertEquals(screen.getString(R.string.no_internet), ((android.widget.TextView) alert.findViewById(R.id.dialogText)).getText().toString());
    }

    /** A wrong Aadhaar OTP is refused with the gateway's message and the mobile step stays hidden. */
    @Test
    public void wrongAadhaarOtpIsRefused() throws Exception {
        // A resident with only a name and gender is enough, since this flow stops at the first
        // OTP.
        standIns.gateway.residents.put("555566667777", JsonParser.parseString("{\"name\":\"Meena Iyer\",\"gender\":\"F\"}").getAsJsonObject());
        Intent started = new Intent(RuntimeEnvironment.getApplication(), CreateAbhaActivity.class)
                .putExtra("patientId", "").putExtra("AbhaCreationType", "aadhaar").putExtra("mobileNumber", "");
        CreateAbhaActivity screen = Robolectric.buildActivity(CreateAbhaActivity.class, started).setup().get();
        screen.mBinding.nameInput.setText("555566667777");
        screen.mBinding.agreeBox.setChecked(true);
        screen.mBinding.submitButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.editOtp) != null);
        // The typed OTP always differs from the kept one: it is 000000, or 111111 when 000000
        // happens to be correct.
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.editOtp)).setText("000000".equals(standIns.gateway.otps.get(lastRequestId("/phr/abha/create/aadhaar/v3"))) ? "111111" : "000000");
        otp.findViewById(R.id.btnOtpOk).performClick();
        // The latest dialog is now the error message, and its text is the gateway's refusal.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null);
        assertEquals("Invalid OTP", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
        // The number stays unverified, so section2 with the mobile step stays hidden.
        assertEquals(false, screen.isAadhaarVerified());
        assertEquals(View.GONE, screen.mBinding.section2.getVisibility());
    }

    /** The ABHA card without a user token (AbhaCardTest shows and shares a card): the authentication modes, the mobile OTP, then the card. */
    @Test
    public void cardWithoutUserTokenAuthenticatesFirst() throws Exception {
        standIns.gateway.addAbhaAccount("ravi@abdm", "91-1111-2222-3333", "Ravi", "Kumar", "M", "9812345678");
        // Marked as not authenticated, so the screen asks for an authentication mode before it
        // shows the card.
        standIns.gateway.abhaAccounts.get("ravi@abdm").addProperty("authenticated", false);
        // PatientInfoFragment.onAbhaClick
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayAbhaCard.class).putExtra("abha_address", "ravi@abdm");
        DisplayAbhaCard screen = Robolectric.buildActivity(DisplayAbhaCard.class, intent).setup().get();
        // choicePanel shows the mode radios, and secondRadio must be among them.
        waitFor(() -> screen.mBinding.choicePanel.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.mBinding.secondRadio.getVisibility());
        // The radios choose the mode: Aadhaar, then back to mobile.
        screen.mBinding.firstRadio.performClick();
        // firstRadio picks AADHAAR_OTP; secondRadio then switches back to mobile, and noButton
        // starts the mobile OTP.
        assertEquals("AADHAAR_OTP", screen.getAuthMode());
        screen.mBinding.secondRadio.performClick();
        screen.mBinding.noButton.performClick();
        enterOtp("/phr/abha/validate/mobile/v3");
        // The card is set only after the mobile OTP is validated.
        waitFor(() -> screen.getAbhaCard() != null);

        // The kept card's width and the shown bitmap's height are both checked as exact pixel
        // values.
        assertEquals(1000, screen.getAbhaCard().getWidth());
        Bitmap shown = ((BitmapDrawable) screen.mBinding.iconImage.getDrawable()).getBitmap();
        assertEquals(620, shown.getHeight());
        assertEquals(View.VISIBLE, screen.mBinding.iconPanel.getVisibility());
    }
}
