/*
 * Drives the letterhead set-up and signature screens under Robolectric, then checks the JSON
 * bodies the app sent. The bodies are read through last(name), which these tests treat as null
 * until a request of that name is made. Letterhead state on the server carries over between test
 * methods. One test saves a shared ("S") format, so tests that change it end by saving the
 * single-doctor ("P") format again. Each set-up test first waits for the saved letterhead to load
 * and for both the doctor and clinic lists to lay out rows, because it clicks the first row of
 * each.
 */
package apps.driefcasefordoctors.com.letterhead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.PdfViewActivity;
import apps.driefcasefordoctors.com.activity.ViewerJobsTest;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import app.databinding.BasePdfBinding;
import apps.driefcasefordoctors.com.models.AssistantModel;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import com.google.gson.Gson;
import java.util.ArrayList;
import standin.LoggedInDoctor;

/**
 * Letterhead set-up and signature, both opened from a Settings row. pdfium is stood in for as in
 * ViewerJobsTest; Conscrypt is off for the preview download's Cognito call.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = ViewerJobsTest.PdfiumStandIn.class, instrumentedPackages = "com.shockwave.pdfium")
public class LetterheadTest extends LoggedInDoctor {

    /** The doctor's details and clinic the screens read. */
    @BeforeClass
    public static void seedDoctor() {
        // Seeded once for the class, so every test finds a first doctor row and a first clinic row
        // to tick.
        addProfileAndClinic();
    }

    /** On a 720x1280 screen, which shows the whole set-up form. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void saveSharedLetterheadReopenAndPreviewIt() throws Exception {
        Activity screen = Robolectric.buildActivity(SetupLetterHeadActivity.class).setup().get();
        RecyclerView doctors = screen.findViewById(R.id.list_view_3);
        RecyclerView clinics = screen.findViewById(R.id.grid_view);
        // Clicking before the lists have rows would find no child view to click.
        waitFor(() -> last("letter_head_get_by_id") != null && doctors.getChildCount() > 0 && clinics.getChildCount() > 0);
        // This box selects the shared format, sent as LetterheadType "S".
        screen.findViewById(R.id.first_check_box_4).performClick();
        doctors.getChildAt(0).findViewById(R.id.item_select).performClick();
        // Ticking the first doctor and the first clinic makes the body carry DoctorName1 and
        // LocationName1.
        clinics.getChildAt(0).findViewById(R.id.location_select).performClick();
        screen.findViewById(R.id.action_button_3).performClick();
        // Saving ends in a dialog with a positive button; the body is read only once that dialog
        // is up.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive) != null);
        assertEquals("S", last("api_add_letterhead").get("LetterheadType").getAsString());
        assertEquals("Demo Doctor", last("api_add_letterhead").get("DoctorName1").getAsString());
        assertEquals("Main clinic", last("api_add_letterhead").get("LocationName1").getAsString());

        // The saved letterhead's preview.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // The dialog's positive button queues the preview screen, built here from that intent.
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), preview.getComponent().getClassName());
        PdfViewActivity pdf = Robolectric.buildActivity(PdfViewActivity.class, preview).setup().get();
        // The preview's binding is not reachable from the test, so it is read by reflection.
        TextView pages = ((BasePdfBinding) getField(pdf, "binding")).pageNumberText;
        waitFor(() -> pages.getText().length() > 0);
        // One page of one: the preview downloaded and rendered the saved letterhead.
        assertEquals("[ 1 / 1 ]", pages.getText().toString());

        // Reopened, the screen shows the shared format.
        Activity reopened = Robolectric.buildActivity(SetupLetterHeadActivity.class).setup().get();
        CheckBox shared = reopened.findViewById(R.id.first_check_box_4);
        // The reopened screen ticks the box only after its load returns, hence the wait before
        // asserting.
        waitFor(shared::isChecked);
        assertTrue(shared.isChecked());
        assertFalse(((CheckBox) reopened.findViewById(R.id.second_check_box_4)).isChecked());

        // Saved again as the single doctor's letterhead.
        reopened.findViewById(R.id.second_check_box_4).performClick();
        reopened.findViewById(R.id.action_button_3).performClick();
        // Waits on the type, not on presence, because the earlier "S" body is already recorded.
        waitFor(() -> "P".equals(last("api_add_letterhead").get("LetterheadType").getAsString()));
        assertEquals(doctorId, last("api_add_letterhead").get("MasterDoctorId").getAsString());
    }

    /** Back on the screen (from a doctor's or clinic's edit screen), the saved clinic is unticked: it is no longer sent. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void untickTheSavedClinicAfterComingBack() throws Exception {
        Activity screen = Robolectric.buildActivity(SetupLetterHeadActivity.class).setup().get();
        RecyclerView doctors = screen.findViewById(R.id.list_view_3);
        RecyclerView clinics = screen.findViewById(R.id.grid_view);
        waitFor(() -> last("letter_head_get_by_id") != null && doctors.getChildCount() > 0 && clinics.getChildCount() > 0);
        screen.findViewById(R.id.first_check_box_4).performClick();
        doctors.getChildAt(0).findViewById(R.id.item_select).performClick();
        clinics.getChildAt(0).findViewById(R.id.location_select).performClick();
        screen.findViewById(R.id.action_button_3).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive) != null);

        // The controller is kept so the test can pause and resume the screen, as happens when
        // returning from another screen.
        ActivityController<SetupLetterHeadActivity> again = Robolectric.buildActivity(SetupLetterHeadActivity.class).setup();
        RecyclerView savedClinics = again.get().findViewById(R.id.grid_view);
        waitFor(() -> savedClinics.getChildCount() > 0 && ((CheckBox) savedClinics.getChildAt(0).findViewById(R.id.location_select)).isChecked());
        // The current load is held so the wait below can tell, by reference, when resume has
        // loaded it again.
        JsonObject loaded = last("letter_head_get_by_id");
        again.pause().resume();
        // Also waits for the loader to close, so the untick is not overwritten by a reload still
        // in progress.
        waitFor(() -> last("letter_head_get_by_id") != loaded && !LoaderDialog.getInstance().isShowing());
        // Unticks the only clinic, so saving must ask for a location instead of sending one.
        savedClinics.getChildAt(0).findViewById(R.id.location_select).performClick();
        // The dialog is captured so the wait after saving can detect a new one.
        Dialog saved = ShadowDialog.getLatestDialog();
        again.get().findViewById(R.id.action_button_3).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != saved);
        assertEquals(again.get().getString(R.string.add_location_msg),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());

        // Saved back as the single doctor's letterhead, as the other cases start from.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        again.get().findViewById(R.id.second_check_box_4).performClick();
        again.get().findViewById(R.id.action_button_3).performClick();
        waitFor(() -> "P".equals(last("api_add_letterhead").get("LetterheadType").getAsString()));
        // The controller is taken through its full teardown because this screen was driven by
        // hand.
        again.pause().stop().destroy();
    }

    /** A logo the object store cannot take is reported, and no loader stays. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void logoThatCannotBeUploadedIsReported() throws Exception {
        Activity screen = Robolectric.buildActivity(SetupLetterHeadActivity.class).setup().get();
        RecyclerView doctors = screen.findViewById(R.id.list_view_3);
        RecyclerView clinics = screen.findViewById(R.id.grid_view);
        waitFor(() -> last("letter_head_get_by_id") != null && doctors.getChildCount() > 0 && clinics.getChildCount() > 0);
        CheckBox shared = screen.findViewById(R.id.first_check_box_4);
        // Whatever the loaded state, the box ends ticked: a ticked box is clicked off and then on,
        // an unticked one only on.
        if (shared.isChecked()) shared.performClick();
        shared.performClick();
        // Clicks only unticked boxes, since a click on a box the saved letterhead already ticked
        // would untick it.
        for (CheckBox box : new CheckBox[] {doctors.getChildAt(0).findViewById(R.id.item_select), clinics.getChildAt(0).findViewById(R.id.location_select)})
            if (!box.isChecked()) box.performClick();
        // Granting camera and storage up front lets the photo tap go straight to picking rather
        // than to a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.photo_view).performClick();
        pickedPhoto(screen);
        // Captured so the wait can tell the upload's alert from any dialog shown earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        String endpoint = System.getProperty("driefcase.s3.endpoint");
        // The upload is pointed at loopback port 1 so it cannot reach the object store.
        System.setProperty("driefcase.s3.endpoint", "http://127.0.0.1:1");
        try {
            screen.findViewById(R.id.action_button_3).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null);
        } finally {
            // Restored in finally so later tests upload to the configured endpoint even if the
            // wait fails.
            System.setProperty("driefcase.s3.endpoint", endpoint);
        }
        // The loader must be closed after the failed upload, not left over the alert.
        assertFalse(LoaderDialog.getInstance().isShowing());
        assertEquals(screen.getString(R.string.image_upload_failed),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
    }

    /** The junior doctor, who has no saved signature, is picked after the doctor, who has one: nothing of the doctor's is kept. */
    @Test
    public void saveSignatureFlagForTheChosenDoctor() throws Exception {
        // The local list holds this doctor (Role 1) and a junior (Role 2), in that order, which
        // the spinner follows.
        ArrayList<AssistantModel> doctors = new ArrayList<>();
        doctors.add(new Gson().fromJson("{DoctorAssistantId:'" + doctorId + "',FirstName:'Demo',LastName:'Doctor',Role:1}", AssistantModel.class));
        doctors.add(new Gson().fromJson("{DoctorAssistantId:'junior-1',FirstName:'Arjun',LastName:'Mehta',Role:2}", AssistantModel.class));
        MessagesDataSource.getmMessageDataSourceInstance(RuntimeEnvironment.getApplication()).addAssistantList(doctors);
        // A first screen saves a signature for this doctor through its presenter, so the doctor
        // has one on record.
        Robolectric.buildActivity(UploadSignature.class).setup().get().presenter.saveSignatureChanges2(doctorId, "sign-demo.png", 1, false);
        waitFor(() -> last("add_signature_letterhead") != null);
        UploadSignature screen = Robolectric.buildActivity(UploadSignature.class).setup().get();
        // A fresh screen starts on the first doctor and loads that doctor's saved signature.
        assertEquals("Demo Doctor", ((Spinner) screen.findViewById(R.id.mode_spinner)).getSelectedItem());
        waitFor(() -> "sign-demo.png".equals(screen.signature));
        ((Spinner) screen.findViewById(R.id.mode_spinner)).setSelection(1);
        waitFor(() -> "junior-1".equals(last("get_added_signature_letterhead").get("DoctorAssistantId").getAsString()));
        ((CheckBox) screen.findViewById(R.id.check_box14)).setChecked(true);
        screen.findViewById(R.id.action_button_5).performClick();
        waitFor(() -> "junior-1".equals(last("add_signature_letterhead").get("DoctorAssistantId").getAsString()));
        assertEquals("junior-1", last("add_signature_letterhead").get("DoctorAssistantId").getAsString());
        // The junior's save sends an empty Signature: the doctor's loaded file name is not carried
        // over.
        assertEquals("", last("add_signature_letterhead").get("Signature").getAsString());
        // The ticked check box is sent as 1.
        assertEquals(1, last("add_signature_letterhead").get("ShowSignatureInDietAndPrescription").getAsInt());
        screen.findViewById(R.id.toolbar_action_left).performClick();
        // The toolbar's left action finishes the screen.
        assertTrue(screen.isFinishing());
    }
}
