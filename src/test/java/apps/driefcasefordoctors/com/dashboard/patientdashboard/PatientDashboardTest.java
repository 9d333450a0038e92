/*
 * Opens the patient dashboard the way a patient-list row does and checks its tabs against seeded
 * patients. open puts the patient id in the application's static settings before building the
 * activity, so the screen loads that patient. shown returns the fragment in the tab frame. The
 * tests cover the default tab and tab strip, sending a form link from the information tab and
 * hiding the ABHA card for a family member. The last test checks the error dialog when the patient
 * cannot be fetched. Data each test adds to the shared api is removed where later tests would see
 * it.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import patientform.PatientInfoFragment;
import standin.DashboardCommands;
import standin.PatientCommands;
import standin.LoggedInDoctor;

/** The patient dashboard, started as a patient-list row starts it, and its information tab. */
@RunWith(RobolectricTestRunner.class)
public class PatientDashboardTest extends LoggedInDoctor {

    /** The intent and patient id PatientListFragment's row tap gives. */
    static PatientInfoActivity open(String patientId, String name) {
        // The name extra fills the toolbar title, and the ABHA address extra is passed empty, as
        // the row passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientInfoActivity.class);
        intent.putExtra("PatientName", name);
        intent.putExtra("abha_address", "");
        // Must come before the activity is built: the screen reads the current patient id while
        // starting.
        EvraVoDoctorApplication.setPatientId(patientId);
        return Robolectric.buildActivity(PatientInfoActivity.class, intent).setup().get();
    }

    static Fragment shown(PatientInfoActivity screen) {
        // Null until the dashboard has attached its first tab, which is why callers wait for it
        // first.
        return screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void opensOnTheDefaultTab() throws Exception {
        // The doctor's health-card parameter (as HealthCardActivity saves it): a new patient's card has it.
        JsonObject weight = new JsonObject();
        // One doctor health parameter in the fields HealthCardActivity saves, so the health card
        // has an entry to show.
        weight.addProperty("HealthMasterId", "m-weight");
        weight.addProperty("DoctorId", doctorId);
        weight.addProperty("HealthParameterKey", "Weight");
        weight.addProperty("HealthTypeId", "1");
        weight.addProperty("HealthType", "Single Text");
        // Added to the list the dashboard commands read, so every patient opened after this sees
        // the parameter.
        DashboardCommands.current.doctorParameters.add(weight);
        String patientId = PatientCommands.current.addPatient(doctorId, "Asha", "Rao", "9111111111", "");
        PatientInfoActivity screen = open(patientId, "Asha Rao");
        assertEquals("Asha Rao", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        waitFor(() -> shown(screen) != null);
        // The stand-in's default tab (none saved) is Documents; no doctor forms: no history tab; the health-card tab shows.
        assertTrue(shown(screen) instanceof app.tornevia.PatientDocumentsFragment);
        assertEquals(View.GONE, screen.findViewById(R.id.btnHistory).getVisibility());
        // The binding is a private field, read by reflection to reach the health-card tab.
        assertEquals(View.VISIBLE, ((app.databinding.FrameBindingBase) org.robolectric.util.ReflectionHelpers.getField(screen, "binding")).healthCardTab.getVisibility());
        assertEquals("Asha Rao", EvraVoDoctorApplication.getPatientDetails().get("PatientName"));
        // Every shown tab has room on the strip; the one labelled "Health card" opens the health card.
        assertTrue(screen.findViewById(R.id.btnDocuments).getWidth() > 0);
        assertEquals("Health card", ((TextView) screen.findViewById(R.id.btnTracker)).getText().toString());
        // The tab labelled Health card has the id btnTracker; tapping it must swap in the health
        // fragment.
        screen.findViewById(R.id.btnTracker).performClick();
        waitFor(() -> shown(screen) instanceof apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthFragment);
        assertTrue(shown(screen) instanceof apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthFragment);
    }

    @Test
    public void informationTabSendsAFormLink() throws Exception {
        String patientId = PatientCommands.current.addPatient(doctorId, "Ravi", "Kumar", "9222222222", "ravi@example.org");
        PatientInfoActivity screen = open(patientId, "Ravi Kumar");
        waitFor(() -> shown(screen) != null);
        screen.findViewById(R.id.btnMedications).performClick();
        // A one-slot array so the wait's lambda can keep the view it found, since lambdas can only
        // capture effectively final variables.
        TextView[] mobile = new TextView[1];
        waitFor(() -> shown(screen) instanceof PatientInfoFragment && shown(screen).getView() != null
                && (mobile[0] = shown(screen).getView().findViewById(R.id.text_view23_2)) != null && mobile[0].getText().length() > 0);
        assertEquals("9222222222", mobile[0].getText().toString());

        // Send form link: pick the doctor's form, send.
        String formId = "F-intake";
        JsonObject form = new JsonObject();
        form.addProperty("FormId", formId);
        form.addProperty("FormName", "Intake");
        form.addProperty("IsActive", "true");
        form.addProperty("IsDefault", "false");
        form.addProperty("DoctorId", doctorId);
        // The form goes into the api's forms map only after the screen is up, so the picker's
        // request sees it.
        standIns.api.forms.put(formId, form);
        shown(screen).getView().findViewById(R.id.txt_send_formlink).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btSend) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView forms = picker.findViewById(R.id.listView);
        // The picker's first row is built straight from the adapter and its row layout is clicked,
        // which selects the only form.
        forms.getAdapter().getView(0, null, forms).findViewById(R.id.rowLayout).performClick();
        picker.findViewById(R.id.btSend).performClick();
        waitFor(() -> !PatientCommands.current.formLinks.isEmpty());
        // Removed once the link is recorded, so no later test finds an extra form.
        standIns.api.forms.remove(formId);
        // The first recorded link must name the picked form, the patient's mobile and the patient
        // id.
        JsonObject sent = PatientCommands.current.formLinks.get(0);
        assertEquals(formId, sent.get("DoctorFormListId").getAsString());
        assertEquals("9222222222", sent.get("MobileNo").getAsString());
        assertEquals(patientId, sent.get("PatientId").getAsString());
    }

    /** The information tab of a patient with an ABHA address shows the card; tapping a family member without one hides it. */
    @Test
    public void familyMemberWithoutAbhaAddressShowsNoAbhaCard() throws Exception {
        String headId = PatientCommands.current.addPatient(doctorId, "Meera", "Iyer", "9333333333", "meera@example.org");
        // The head of the family gets an ABHA address, so the card shows on their information tab.
        PatientCommands.current.patients.get(headId).addProperty("AbhaAddress", "meera@abdm");
        // The family member is linked by the head's id with a U in front, and has no ABHA address.
        standin.QueueCommands.of(standIns.api).addPatient(doctorId, "Kavya", "Iyer", "", "", "U" + headId);
        PatientInfoActivity screen = open(headId, "Meera Iyer");
        waitFor(() -> shown(screen) != null);
        screen.findViewById(R.id.btnMedications).performClick();
        waitFor(() -> shown(screen) instanceof PatientInfoFragment && shown(screen).getView() != null
                && shown(screen).getView().findViewById(R.id.linear_layout3).getVisibility() == View.VISIBLE);
        androidx.recyclerview.widget.RecyclerView members = shown(screen).getView().findViewById(R.id.rv_members);
        // Exact measure and layout bind the member rows, so the single member is child 0.
        members.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        members.layout(0, 0, 480, 800);
        assertEquals(1, members.getChildCount());
        members.getChildAt(0).performClick();
        // Tapping the member switches the tab to them; with no ABHA address the card layout
        // becomes GONE.
        waitFor(() -> shown(screen).getView().findViewById(R.id.linear_layout3).getVisibility() == View.GONE);
        assertEquals(View.GONE, shown(screen).getView().findViewById(R.id.linear_layout3).getVisibility());
    }

    @Test
    public void saysSoWhenThePatientCannotBeFetched() throws Exception {
        String patientId = PatientCommands.current.addPatient(doctorId, "Nita", "Shah", "9444444444", "");
        String server = System.getProperty("driefcase.api.host");
        try {
            // No server answers the dashboard's get_patient_by_id.
            System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
            PatientInfoActivity screen = open(patientId, "Nita Shah");
            String unreachable = screen.getString(R.string.network_error_check_connection);
            // The dialog's text is compared with the screen's network error string, fetched once
            // from resources.
            BooleanSupplier said = () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null
                    && unreachable.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
            waitFor(said);
            assertTrue(said.getAsBoolean());
        } finally {
            // The host is put back whatever happens, so later tests reach the api again.
            System.setProperty("driefcase.api.host", server);
        }
    }
}
