/*
 * Drives the DocumentUpload activity from picking a gallery photo to saving it, then checks what
 * standIns.api.documents and standIns.objectStore recorded. The seed method adds the patient once
 * for the whole class and keeps its id in the static patientId, which every test reads.
 * openWithPhoto builds the screen with the patient extras, opens the source dialog from the icon,
 * chooses the gallery and waits for exactly one thumbnail. Each test then saves, and the linked
 * test first fills the side panel. nextDocument finds the new record by comparing the document
 * count with the count taken before the click, and abdmOff turns ABDM back off after each test.
 */
package apps.driefcasefordoctors.com.documentupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.LoggedInDoctor;
import standin.PatientCommands;

/**
 * Uploading a document for a patient (photo from the gallery) against the stand-ins.
 * Conscrypt is off: with it as first provider the JDK's TLS (the AWS SDK's Cognito call) cannot start.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DocumentUploadTest extends LoggedInDoctor {

    /**
     * Set once by seed before any test runs; both the intent extras and the assertions on the
     * saved document compare against it.
     */
    static String patientId;

    @BeforeClass
    public static void seed() {
        // Created through PatientCommands.current for the inherited doctorId, so the backend
        // already holds the patient whose id the uploaded document must carry.
        patientId = PatientCommands.current.addPatient(doctorId, "Asha", "Rao", "9111111111", "asha@example.com");
    }

    /** Opened from the documents tab's upload button with one gallery photo picked. */
    static DocumentUpload openWithPhoto(String abhaAddress) throws Exception {
        // The id goes both into the application-wide setting and into the intent extras below, so
        // the screen sees the same patient whichever source it reads.
        EvraVoDoctorApplication.setPatientId(patientId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentUpload.class);
        intent.putExtra("patientId", patientId);
        // The plain upload passes an empty address; the ABDM test passes one, and with ABDM on
        // that is what brings up the side panel after save.
        intent.putExtra("abha_address", abhaAddress);
        intent.putExtra("patientName", "Asha Rao");
        // setup() runs the activity through create, start and resume, so the name field is already
        // filled from the patientName extra when it is checked next.
        DocumentUpload screen = Robolectric.buildActivity(DocumentUpload.class, intent).setup().get();
        assertEquals("Asha Rao", screen.binding.nameInput.getText().toString());
        // The icon opens the source-choice dialog, and the gallery entry is looked up on that
        // latest dialog.
        screen.binding.iconImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtGallery).performClick();
        // The photo comes in through the inherited pickedPhoto helper; waiting for exactly one
        // thumbnail makes sure it was added once before the screen is handed back.
        pickedPhoto(screen);
        waitFor(() -> screen.thumbnails.size() == 1);
        return screen;
    }

    /** The last document the stand-in kept, once there are more than before. */
    static JsonObject nextDocument(int before) throws InterruptedException {
        // The map must grow past the count taken before the click. The assertTrue repeats the
        // check, so if the wait ends without a new entry the test fails here instead of returning
        // an older document.
        waitFor(() -> standIns.api.documents.documents.size() > before);
        assertTrue(standIns.api.documents.documents.size() > before);
        JsonObject last = null;
        // The loop keeps the final value in the map's iteration order, and that value is taken as
        // the document just added.
        for (JsonObject d : standIns.api.documents.documents.values()) last = d;
        return last;
    }

    @After
    public void abdmOff() {
        // Runs after every test, so the ABDM switch turned on by the linked-document test does not
        // carry over into later tests.
        EvraVoDoctorApplication.setAbdmSettingEnabled(false);
    }

    /** A photo is saved, stored on S3 under the patient and registered with the server. */
    @Test
    public void photoFromGalleryIsUploadedAndRegistered() throws Exception {
        DocumentUpload screen = openWithPhoto("");
        // Counted after the screen is set up and before save, so only a document produced by this
        // click can pass the check in nextDocument.
        int before = standIns.api.documents.documents.size();
        screen.binding.saveButton.performClick();
        JsonObject document = nextDocument(before);
        assertEquals(patientId, document.get("PatientId").getAsString());
        // The stored name of the first file is the last segment of the object key checked next.
        String name = document.getAsJsonArray("Files").get(0).getAsJsonObject().get("DocumentName").getAsString();
        // The key is bucket, doctor id, patient id and document name joined by slashes; for
        // example doctor d1, patient p1 and file x.jpg give standin-bucket/d1/p1/x.jpg.
        assertTrue(standIns.objectStore.objects.containsKey("standin-bucket/" + doctorId + "/" + patientId + "/" + name));
        // Reads the newest dialog every time it is called, so it turns true only once the success
        // dialog is the latest one; a missing dialog or a dialogText that is not a TextView counts
        // as not yet.
        BooleanSupplier uploaded = () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            View text = d == null ? null : d.findViewById(R.id.dialogText);
            return text instanceof TextView && "Document Uploaded Successfully.".equals(((TextView) text).getText().toString());
        };
        waitFor(uploaded);
        // Checked again after the wait, so the test fails if the success message never appeared.
        assertTrue(uploaded.getAsBoolean());
    }

    /** With ABDM on and the patient's ABHA address the side panel asks type (server list), date and lab; they go with the document. */
    @Test
    public void documentLinkedToAbhaCarriesTheFormFields() throws Exception {
        // Turned on before the screen is built; abdmOff turns it off again after the test.
        EvraVoDoctorApplication.setAbdmSettingEnabled(true);
        DocumentUpload screen = openWithPhoto("asha@abdm");
        int before = standIns.api.documents.documents.size();
        screen.binding.saveButton.performClick();
        // With ABDM on and an address given, save shows the side panel. The wait also requires the
        // type spinner to hold the four entries from the server before a position is chosen.
        waitFor(() -> screen.binding.sideContainer.getVisibility() == View.VISIBLE && screen.binding.genderSpinner.getCount() == 4);
        // Position 2 is the choice the TypeOfReportId of "2" is checked against further down.
        screen.binding.genderSpinner.setSelection(2);
        // Idling the main looper lets the spinner's selection callback run before the date field
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.contentContainer.performClick();
        // Tapping the content container opens a date picker, which is then taken as the latest
        // dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in updateDate, so month 0 is January; the result is checked below
        // in dd-MMM-yyyy form.
        picker.updateDate(2026, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled again so the positive button's date listener has written the date before the other
        // inputs are set.
        shadowOf(Looper.getMainLooper()).idle();
        // On this panel emailInput is the field that takes the lab name, and the value comes back
        // as LabName.
        screen.binding.emailInput.setText("City Lab");
        screen.binding.linkCheckBox.setChecked(true);
        // Share sends the document together with the panel's fields; the ticked link box is
        // expected back as IsLinked true.
        screen.binding.shareButton.performClick();
        JsonObject document = nextDocument(before);
        assertEquals("2", document.get("TypeOfReportId").getAsString());
        assertEquals("05-Jan-2026", document.get("DocumentDate").getAsString());
        assertEquals("City Lab", document.get("LabName").getAsString());
        assertTrue(document.get("IsLinked").getAsBoolean());
    }
}
