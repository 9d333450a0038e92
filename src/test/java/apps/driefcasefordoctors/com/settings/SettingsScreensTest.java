package apps.driefcasefordoctors.com.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.LoggedInDoctor;

/**
 * The Settings screen's clinic-wide switches, and the default-tab, document-linking
 * and token/booking screens it opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends LoggedInDoctor {

    /** Puts back the two switches the first test turns on: they live in the Application's static prefs, and Wi-Fi-only upload sends later upload tests offline. */
    @AfterClass
    public static void putSwitchesBack() {
        EvraVoDoctorApplication.setUploadWithWifi(false);
        EvraVoDoctorApplication.setVaccine(false);
    }

    /**
     * Returns the controller rather than the activity so a caller can drive the lifecycle, as the
     * first test does to make closing send the save.
     */
    static ActivityController<SettingActivity> openSettings() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup();
        // The reply sets the switches (the vaccination one always from the server): wait for it, which closes the loader.
        waitFor(() -> sent("api_get_all_setting") && !LoaderDialog.getInstance().isShowing());
        // The wait's condition is asserted again so the test fails here if the request was never
        // sent.
        assertTrue(sent("api_get_all_setting"));
        return settings;
    }

    /** Clicks a Settings row and opens the screen it starts, with the intent it starts it with. */
    static <T extends Activity> T openRow(SettingActivity settings, int rowId, Class<T> screen) {
        settings.findViewById(rowId).performClick();
        // The click records the intent instead of launching it; building the screen from that same
        // intent passes its extras along, such as the doctor id.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void switchesAreSavedWhenSettingsCloseAndComeBackOnReopen() throws Exception {
        ActivityController<SettingActivity> settings = openSettings();
        // toggle_button is sent as UploadDocumentOnlyOnwifi and toggle_button70 as Vaccination,
        // each saved as 1 after one click.
        settings.get().findViewById(R.id.toggle_button).performClick();
        settings.get().findViewById(R.id.toggle_button70).performClick();
        // Nothing is sent while the screen is open: api_setting goes out only as it is paused,
        // stopped and destroyed.
        settings.pause().stop().destroy();
        waitFor(() -> last("api_setting") != null);
        JsonObject saved = last("api_setting");
        assertEquals(doctorId, saved.get("DoctorAssistantId").getAsString());
        assertEquals(1, saved.get("UploadDocumentOnlyOnwifi").getAsInt());
        assertEquals(1, saved.get("Vaccination").getAsInt());

        // Clearing the local values means the checked switches on reopen can come only from the
        // server's reply, not from state left by the first screen.
        EvraVoDoctorApplication.setUploadWithWifi(false);
        EvraVoDoctorApplication.setVaccine(false);
        SettingActivity again = openSettings().get();
        assertTrue(((CompoundButton) again.findViewById(R.id.toggle_button)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.toggle_button70)).isChecked());
    }

    @Test
    public void defaultTabAndQueueDayLimitAreSaved() throws Exception {
        PatientDetailsTabSettingActivity screen = openRow(openSettings().get(), R.id.relative_layout21,
                PatientDetailsTabSettingActivity.class);
        // The radio buttons are added only after the screen's reply, so index 1 ("History") exists
        // only after this wait.
        waitFor(() -> screen.mBinding.rgTabs.getChildCount() > 0);
        RadioButton history = (RadioButton) screen.mBinding.rgTabs.getChildAt(1);
        assertEquals("History", history.getText().toString());
        history.performClick();
        // The 7-day button is what the request carries as PatientQueueDayLimit 7.
        screen.mBinding.rbQueueDay7.performClick();
        screen.mBinding.btnSave.performClick();
        waitFor(() -> last("insert_update_default_tab") != null);
        JsonObject saved = last("insert_update_default_tab");
        assertEquals("History", saved.get("DefaultTab").getAsString());
        assertEquals(7, saved.get("PatientQueueDayLimit").getAsInt());
    }

    @Test
    public void documentLinkingChoicesAreSavedForTheMasterDoctor() throws Exception {
        DocumentLinkSetting screen = openRow(openSettings().get(), R.id.relative_layout57, DocumentLinkSetting.class);
        // The reply sets both choices (and shows their icons): clicks before it would be overwritten.
        waitFor(() -> screen.mBinding.logoImage.getDrawable() != null);
        // Each icon click flips one choice, and both come out true in the request: logoImage as
        // IsDocProcessByDataEntryTeam, menuImage as IsAutolinkDocument.
        screen.mBinding.logoImage.performClick();
        screen.mBinding.menuImage.performClick();
        screen.mBinding.actionButton.performClick();
        waitFor(() -> last("save_document_linking_settings") != null);
        JsonObject saved = last("save_document_linking_settings");
        assertEquals(doctorId, saved.get("DoctorAssistantId").getAsString());
        assertTrue(saved.get("IsDocProcessByDataEntryTeam").getAsBoolean());
        assertTrue(saved.get("IsAutolinkDocument").getAsBoolean());
    }

    @Test
    public void tokenSettingsOfADoctorAreSaved() throws Exception {
        DoctorTokenAndAppointmentSettingActivity list = openRow(openSettings().get(), R.id.relative_layout29,
                DoctorTokenAndAppointmentSettingActivity.class);
        RecyclerView rows = list.mBinding.listView;
        // The list must hold exactly one row, this doctor's, before a row can be clicked.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its row views only during layout. Without this measure and layout
        // pass of 1000 by 1000 pixels, getChildAt(0) would be null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 1000);
        rows.getChildAt(0).findViewById(R.id.imgSetting).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The row's settings icon starts the token screen for that doctor, carrying the id as
        // DoctorAssistantId.
        assertEquals(doctorId, next.getStringExtra("DoctorAssistantId"));
        TokenSettingActivity screen = Robolectric.buildActivity(TokenSettingActivity.class, next).setup().get();
        // The reply fills the form (and hides the token partial-payment area): what is typed before it would be overwritten.
        waitFor(() -> screen.mBinding.layoutB.getVisibility() == View.GONE);
        screen.mBinding.switchLast.setChecked(true);
        screen.mBinding.editText3.setText("25");
        // The spinner positions 2 and 4 are what the request carries as EndTime "90" and StartTime
        // "45".
        screen.mBinding.spinnerTwo.setSelection(2);
        screen.mBinding.spinnerOne.setSelection(4);
        // Running the main looper lets the pending selection and text callbacks apply before the
        // form is read.
        shadowOf(Looper.getMainLooper()).idle();
        // cancelButton submits the form and sends insert_doctor_token_setting, whose
        // DoctorAssistantID must match the row that was clicked.
        screen.mBinding.cancelButton.performClick();
        waitFor(() -> last("insert_doctor_token_setting") != null);
        JsonObject saved = last("insert_doctor_token_setting");
        assertEquals(doctorId, saved.get("DoctorAssistantID").getAsString());
        assertEquals("25", saved.get("MaxToken").getAsString());
        assertEquals("45", saved.get("StartTime").getAsString());
        assertEquals("90", saved.get("EndTime").getAsString());
    }

    @Test
    public void aTeleconsultingAmountOfOnlyAPointIsAskedAgain() throws Exception {
        Intent next = new Intent(RuntimeEnvironment.getApplication(), TokenSettingActivity.class)
                .putExtra("DoctorAssistantId", doctorId).putExtra("DoctorName", "Dr. Demo Doctor");
        TokenSettingActivity screen = Robolectric.buildActivity(TokenSettingActivity.class, next).setup().get();
        waitFor(() -> screen.mBinding.layoutB.getVisibility() == View.GONE);
        // With teleconsulting and its amount enabled, an amount of only "." is rejected by the
        // form's check before any request.
        screen.mBinding.switchEnabled.setChecked(true);
        screen.mBinding.checkBoxFive.setChecked(true);
        screen.mBinding.editText4.setText(".");
        screen.mBinding.cancelButton.performClick();
        // No wait is needed: the click shows the validation dialog at once.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please Enter valid Teleconsulting Amount"));
    }

    @Test
    public void documentLinkingTellsWhenTheServerCannotBeReached() throws Exception {
        SettingActivity settings = openSettings().get();
        // The current host is kept so the finally block can put it back; without that, later tests
        // would keep failing to connect.
        String host = System.getProperty("driefcase.api.host");
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            // Settings was opened before the host changed, so only the document-linking screen's
            // own request fails.
            openRow(settings, R.id.relative_layout57, DocumentLinkSetting.class);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Network not available"));
        } finally {
            System.setProperty("driefcase.api.host", host);
        }
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Network not available"));
        // The failure path must also close the loader, not only show the message.
        assertFalse(LoaderDialog.getInstance().isShowing());
    }
}
