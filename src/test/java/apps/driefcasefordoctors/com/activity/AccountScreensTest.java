/*
 * Exercises three account flows: saving a predefined patient-id format from Settings and seeing it
 * loaded again, sending an account-deletion request with a chosen feedback text, and routing a
 * delete-account web link. Requests to the main backend are read through last from LoggedInDoctor.
 * Deletion requests go to a separate health-id gateway, whose received list lastOnGateway scans.
 * The link test depends on order: it runs the handler while logged in, then sets the logout flag
 * and runs it again.
 */
package apps.driefcasefordoctors.com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.login.LoginActivity;
import apps.driefcasefordoctors.com.settings.SettingActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.LoggedInDoctor;

/**
 * The patient unique-id format, the account-deletion request and the deep link,
 * against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends LoggedInDoctor {

    /** The body of the last request the health-id gateway stand-in received on that path, or null. */
    static JsonObject lastOnGateway(String path) {
        // Holds the gateway's monitor while reading received. Each entry has the path at index 0
        // and the raw JSON body at index 1, and scanning from the end returns the newest match.
        synchronized (standIns.gateway) {
            for (int i = standIns.gateway.received.size() - 1; i >= 0; i--)
                if (standIns.gateway.received.get(i)[0].equals(path))
                    return JsonParser.parseString(standIns.gateway.received.get(i)[1]).getAsJsonObject();
        }
        return null;
    }

    @Test
    public void predefinedPatientIdFormatIsSavedAndShownAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        // The click on relative_layout55 must start PatientUniqueIdSettingActivity. The captured
        // Intent is reused to build that screen twice.
        settings.findViewById(R.id.relative_layout55).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        PatientUniqueIdSettingActivity screen = Robolectric.buildActivity(PatientUniqueIdSettingActivity.class, next).setup().get();
        waitFor(() -> last("get_patient_unique_id_setting") != null);
        // Clicking secondOption and then thirdOption and typing a format gives a saved body with
        // both flags set to 1 and the typed text as PatientIDFormat.
        screen.binding.secondOption.performClick();
        screen.binding.thirdOption.performClick();
        screen.binding.inputField.setText("CLN-0000");
        screen.binding.secondButton.performClick();
        waitFor(() -> last("save_patient_unique_id_setting") != null);
        JsonObject saved = last("save_patient_unique_id_setting");
        assertEquals(doctorId, saved.get("DoctorAssistantId").getAsString());
        assertEquals(1, saved.get("IsAutogeneratePatientID").getAsInt());
        assertEquals(1, saved.get("IsPredefinedPatientIDFormat").getAsInt());
        assertEquals("CLN-0000", saved.get("PatientIDFormat").getAsString());

        // A second screen built from the same Intent must load the saved setting back, so the
        // field is polled until it shows the saved format and thirdOption is expected to be
        // checked.
        PatientUniqueIdSettingActivity again = Robolectric.buildActivity(PatientUniqueIdSettingActivity.class, next).setup().get();
        waitFor(() -> "CLN-0000".equals(again.binding.inputField.getText().toString()));
        assertEquals("CLN-0000", again.binding.inputField.getText().toString());
        assertTrue(again.binding.thirdOption.isChecked());
    }

    @Test
    public void accountDeletionRequestCarriesTheChosenFeedback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeleteAccountActivity screen = Robolectric.buildActivity(DeleteAccountActivity.class,
                new Intent(app, DeleteAccountActivity.class)).setup().get();
        // button_one must make relative_layout10 visible before the feedback choice is clicked.
        screen.findViewById(R.id.button_one).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relative_layout10).getVisibility());
        // After view_7f090557 and then button_three are clicked, the gateway must receive the
        // delete_feedback_2 string as DoctorRemark.
        screen.findViewById(R.id.view_7f090557).performClick();
        screen.findViewById(R.id.button_three).performClick();
        waitFor(() -> lastOnGateway("/addaccountdeleterequest") != null);
        JsonObject sent = lastOnGateway("/addaccountdeleterequest");
        assertEquals(doctorId, sent.get("DoctorAssistantId").getAsString());
        assertEquals(app.getString(R.string.delete_feedback_2), sent.get("DoctorRemark").getAsString());
        // Compared as a string, so either a string "true" or a JSON boolean passes.
        assertEquals("true", sent.get("RequestedToDelete").getAsString());
        // Polls until a dialog is showing and has dialogText. Before the response is handled,
        // getLatestDialog can return null or a dialog without that view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null);
        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString();
        // Passing shown as the assertion message makes a failure print the text that was actually
        // displayed.
        assertTrue(shown, shown.startsWith("Your account deletion request has been taken"));
    }

    @Test
    public void deleteAccountLinkOpensDeletionWhenLoggedInAndLoginOtherwise() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both link paths, with and without the doctor segment, must resolve to
        // DeepLinkHandlerActivity through the manifest's intent filters when the BROWSABLE
        // category is present.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://clinic.example/doctor/delete/account"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(DeepLinkHandlerActivity.class.getName(), handler.activityInfo.name);
        assertEquals(DeepLinkHandlerActivity.class.getName(), app.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://clinic.example/delete/account")).addCategory(Intent.CATEGORY_BROWSABLE), 0).activityInfo.name);
        // Pins the link to the resolved class so the activity built from it receives the same data
        // and category.
        link.setClassName(app, handler.activityInfo.name);

        DeepLinkHandlerActivity screen = Robolectric.buildActivity(DeepLinkHandlerActivity.class, link).setup().get();
        // While logged in, the handler starts DeleteAccountActivity and finishes itself.
        assertEquals(DeleteAccountActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // Setting the logout flag sends the second run down the logged-out path: it starts
        // LoginActivity with isDeleteAccountRequest set to true.
        EvraVoDoctorApplication.setLogout(true);
        screen = Robolectric.buildActivity(DeepLinkHandlerActivity.class, link).setup().get();
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isDeleteAccountRequest", false));
    }
}
