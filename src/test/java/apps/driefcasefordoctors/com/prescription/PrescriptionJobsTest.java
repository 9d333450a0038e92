/*
 * Drives a logged-in doctor's prescription screens under Robolectric: medicine search, remarks,
 * medication and investigation settings, notes, drafts, the preview with its PDF, observations and
 * complaint parameters. Each test puts rows into PrescriptionCommands.current() or
 * DashboardCommands, builds activities, clicks views and dialogs, and waits through waitFor until
 * last(command) gives a command's JsonObject or a view changes. It then asserts on those payloads
 * and on the stores. The static helpers open the prescription screen with notes typed, find
 * fragments that have a view, fill the Medication form and lay out RecyclerViews so their rows
 * exist. Kept rows carry over between tests, so some tests remove what they add.
 */
package apps.driefcasefordoctors.com.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.PrescriptionCommands;
import standin.LoggedInDoctor;

/** Writing, previewing and saving a prescription, medicines, remarks, complaint parameters, settings. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionJobsTest extends LoggedInDoctor {

    /**
     * Measures and lays out the list in a 1000 by 3000 pixel box so it creates row views, which
     * getChildAt in rowText reads; measure(0, 0) passes unspecified specs of size 0.
     */
    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }

    /** Typed text finds a medicine; choosing it and saving hands it back. */
    @Test
    public void searchFindsAMedicine() throws Exception {
        JsonObject medicine = new JsonObject();
        medicine.addProperty("MedicineId", "M-20");
        medicine.addProperty("MedicineName", "PARACETAMOL 500");
        medicine.addProperty("Dosage", "1");
        medicine.addProperty("Dosageunit", "tablet");
        medicine.addProperty("Noofdays", "5");
        // The medicine goes into the command store under its id before the screen starts; the
        // assertions below expect that id and name back after the pick.
        PrescriptionCommands.current().medicines.put("M-20", medicine);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        // A key press reaches the field before any text is set, as from a hardware keyboard;
        // searchGoesOnAfterAPick covers text set with no key events.
        activity.binding.queryInput.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_P));
        activity.binding.queryInput.setText("PA");
        activity.binding.queryInput.setText("PARA");
        waitFor(() -> activity.binding.resultList.getAdapter().getItemCount() > 0);
        // startsWith accepts either search the two setText calls may have sent, PA or PARA.
        assertTrue(last("get_all_medicines").get("SearchText").getAsString().startsWith("PA"));
        // Picks the first result row; the pick is expected to ask get_medicine_details for M-20
        // and put the medicine's name into the query field.
        activity.onItemClickListner(0, 0);
        waitFor(() -> last("get_medicine_details") != null);
        assertEquals("M-20", last("get_medicine_details").get("MedicineId").getAsString());
        assertEquals("PARACETAMOL 500", activity.binding.queryInput.getText().toString());
    }

    /** Two typed letters search; after a pick, typing on without key events (as a soft keyboard types) searches again. */
    @Test
    public void searchGoesOnAfterAPick() throws Exception {
        JsonObject medicine = new JsonObject();
        medicine.addProperty("MedicineId", "M-20b");
        medicine.addProperty("MedicineName", "OMEPRAZOLE 20");
        PrescriptionCommands.current().medicines.put("M-20b", medicine);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        activity.binding.queryInput.setText("OM");
        waitFor(() -> activity.binding.resultList.getAdapter().getItemCount() > 0);
        // Two letters are enough for a search, and the text sent is exactly OM.
        assertEquals("OM", last("get_all_medicines").get("SearchText").getAsString());
        activity.onItemClickListner(0, 0);
        // The condition checks the MedicineId too, so a details request for any other medicine
        // does not end the wait.
        waitFor(() -> last("get_medicine_details") != null && "M-20b".equals(last("get_medicine_details").get("MedicineId").getAsString()));
        // After the pick the query field holds the medicine's name; setting OMEP with no key event
        // must still send a new search.
        activity.binding.queryInput.setText("OMEP");
        waitFor(() -> "OMEP".equals(last("get_all_medicines").get("SearchText").getAsString()));
        assertEquals("OMEP", last("get_all_medicines").get("SearchText").getAsString());
    }

    /** A remark added on the screen is stored and listed; choosing it returns its text. */
    @Test
    public void remarkIsAddedAndChosen() throws Exception {
        PrescriptionRemarkActivity activity = Robolectric.buildActivity(PrescriptionRemarkActivity.class, new Intent()).setup().get();
        // Waits until the screen has asked for its remarks, so the list is loaded before one is
        // added.
        waitFor(() -> last("get_prescription_remarks") != null);
        // The image view opens the add-remark dialog, which the next line takes as the latest
        // dialog Robolectric has seen.
        activity.binding.imageView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.remark)).setText("Drink plenty of water");
        dialog.findViewById(R.id.submit).performClick();
        // Both the command store and the screen's remarks list must hold the new remark before its
        // text is read.
        waitFor(() -> !PrescriptionCommands.current().remarks.isEmpty() && activity.remarks.size() == 1);
        assertEquals("Drink plenty of water", activity.remarks.get(0).getRemarks());
    }

    /** A medication master added in the settings is listed; a medicine added to it is stored under it. */
    @Test
    public void settingsKeepMastersAndTheirMedicines() throws Exception {
        PrescriptionSettingActivity activity = Robolectric.buildActivity(PrescriptionSettingActivity.class, new Intent()).setup().get();
        waitFor(() -> last("get_eprescription_setting_master") != null);
        // The settings screen hosts its tabs as fragments; the loop keeps the last
        // MedicationFragment among them.
        app.bramebex.ui.MedicationFragment medication = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof app.bramebex.ui.MedicationFragment) medication = (app.bramebex.ui.MedicationFragment) f;
        assertNotNull(medication);
        // Opens the master dialog directly on the fragment rather than through a view click.
        medication.showEditDialog("", "00000000-0000-0000-0000-000000000000");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.masterName)).setText("Fever kit");
        dialog.findViewById(R.id.save).performClick();
        PrescriptionCommands commands = PrescriptionCommands.current();
        // The save ends later, hence the wait; the first kept master is then read as the one just
        // added, which holds only while no earlier master is left in the store.
        waitFor(() -> !commands.masters.isEmpty());
        JsonObject master = commands.masters.values().iterator().next();
        assertEquals("Fever kit", master.get("Name").getAsString());
        // The medication master comes back with ForType 2; the investigation master below is found
        // by ForType 1.
        assertEquals("2", master.get("ForType").getAsString());

        // Opens the master's medicine list with an intent carrying the new master's Id and its
        // title as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.MedicationSettingListActivity.class)
                .putExtra("Id", master.get("Id").getAsString()).putExtra("title", "Fever kit");
        apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.MedicationSettingListActivity list =
                Robolectric.buildActivity(apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.MedicationSettingListActivity.class, intent).setup().get();
        waitFor(() -> last("get_eprescription_setting_master_detail") != null);
        // subtitleView opens the sheet for adding a medicine to this master.
        list.findViewById(R.id.subtitleView).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.medicine_name_et)).setText("PARACETAMOL 500");
        ((EditText) sheet.findViewById(R.id.dosage_et)).setText("1");
        ((EditText) sheet.findViewById(R.id.tv_dose_name_et)).setText("3");
        ((EditText) sheet.findViewById(R.id.no_of_days_et)).setText("5");
        ((android.widget.CheckBox) sheet.findViewById(R.id.after_food_cb)).setChecked(true);
        sheet.findViewById(R.id.medication_save).performClick();
        // The medicine is read back as the first kept master detail and must carry this master's
        // Id as MedicationID; settingsKeepAHalfTabletDose removes its own detail so this read is
        // not disturbed.
        waitFor(() -> !commands.masterDetails.isEmpty());
        JsonObject detail = commands.masterDetails.values().iterator().next();
        assertEquals("PARACETAMOL 500", detail.get("MedicineName").getAsString());
        assertEquals(master.get("Id").getAsString(), detail.get("MedicationID").getAsString());

        // an investigation master, and an item added to it on its detail screen
        app.bramebex.ui.InvestigationFragment investigation = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof app.bramebex.ui.InvestigationFragment) investigation = (app.bramebex.ui.InvestigationFragment) f;
        // The investigation fragment is found the same way as the medication one; its button opens
        // the master name dialog.
        investigation.getView().findViewById(R.id.button).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.masterName)).setText("Fever workup");
        name.findViewById(R.id.save).performClick();
        // A one-element array holds the found master because a lambda may only read effectively
        // final locals, but it may write into an array element.
        JsonObject[] investigationMaster = new JsonObject[1];
        waitFor(() -> {
            // Scans every kept master on each poll and keeps the last with ForType 1, so the
            // medication master added above is skipped.
            for (JsonObject m : commands.masters.values()) if ("1".equals(m.get("ForType").getAsString())) investigationMaster[0] = m;
            return investigationMaster[0] != null;
        });
        assertEquals("Fever workup", investigationMaster[0].get("Name").getAsString());
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(),
                apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.InvestigationSettingListActivity.class)
                .putExtra("Id", investigationMaster[0].get("Id").getAsString()).putExtra("title", "Fever workup");
        apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.InvestigationSettingListActivity items =
                Robolectric.buildActivity(apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.InvestigationSettingListActivity.class, detailIntent).setup().get();
        waitFor(() -> last("get_eprescription_setting_master_detail") != null);
        items.findViewById(R.id.subtitleView).performClick();
        Dialog item = ShadowDialog.getLatestDialog();
        ((EditText) item.findViewById(R.id.title_edit_txt)).setText("Complete blood count");
        ((EditText) item.findViewById(R.id.desc_edit_txt)).setText("Morning sample");
        item.findViewById(R.id.button3).performClick();
        // The activity's binding field is read by reflection, typed as ListPanelBindingBase, to
        // reach the list the new item is shown in.
        RecyclerView listed = org.robolectric.util.ReflectionHelpers.<app.databinding.ListPanelBindingBase>getField(items, "binding").recyclerView;
        // Exactly one listed row is required once the item is saved.
        waitFor(() -> listed.getAdapter() != null && listed.getAdapter().getItemCount() == 1);
        // The new item (sent with the zero id) is kept under an id of its own.
        JsonObject kept = commands.masterDetails.values().stream()
                .filter(d -> d.has("InvestigationTitle") && "Complete blood count".equals(d.get("InvestigationTitle").getAsString())).findFirst().get();
        assertNotEquals("00000000-0000-0000-0000-000000000000", kept.get("InvestigationDetailsID").getAsString());
        // MasterId ties the kept item to the investigation master found above.
        assertEquals(investigationMaster[0].get("Id").getAsString(), kept.get("MasterId").getAsString());
    }

    /** A medicine of half a tablet twice a day is saved to a medication master with its total. */
    @Test
    public void settingsKeepAHalfTabletDose() throws Exception {
        // The list is opened for master id MM-24 without creating a master first; the saved detail
        // is later found by that id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.MedicationSettingListActivity.class)
                .putExtra("Id", "MM-24").putExtra("title", "Acidity");
        apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.MedicationSettingListActivity list =
                Robolectric.buildActivity(apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.MedicationSettingListActivity.class, intent).setup().get();
        waitFor(() -> last("get_eprescription_setting_master_detail") != null);
        list.findViewById(R.id.subtitleView).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.medicine_name_et)).setText("DOMPERIDONE 10");
        ((EditText) sheet.findViewById(R.id.dosage_et)).setText("0.5");
        ((EditText) sheet.findViewById(R.id.tv_dose_name_et)).setText("2");
        ((EditText) sheet.findViewById(R.id.no_of_days_et)).setText("5");
        ((android.widget.CheckBox) sheet.findViewById(R.id.before_food_cb)).setChecked(true);
        sheet.findViewById(R.id.medication_save).performClick();
        PrescriptionCommands commands = PrescriptionCommands.current();
        // Matches only details kept under MM-24, so details left by other tests are ignored.
        java.util.function.Predicate<JsonObject> underMaster = d -> d.has("MedicationID") && "MM-24".equals(d.get("MedicationID").getAsString());
        waitFor(() -> commands.masterDetails.values().stream().anyMatch(underMaster));
        JsonObject detail = commands.masterDetails.values().stream().filter(underMaster).findFirst().get();
        assertEquals("DOMPERIDONE 10", detail.get("MedicineName").getAsString());
        // 0.5 tablet per dose, 2 doses a day, for 5 days gives 0.5 × 2 × 5 = 5.0 tablets, compared
        // within 0.001 because the total is a double.
        assertEquals(5.0, detail.get("TotalTablets").getAsDouble(), 0.001);
        // the other settings test reads the first kept medicine as its own
        commands.masterDetails.values().removeIf(underMaster);
    }

    /** Starts the prescription screen as the patient list does and types the notes. */
    static PrescriptionActivity writeNotes(String patientId, String complaints, String diagnosis) throws Exception {
        // The id is set app-wide before the activity is built and passed again as the patientId
        // extra.
        EvraVoDoctorApplication.setPatientId(patientId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrescriptionActivity.class).putExtra("patientId", patientId);
        PrescriptionActivity activity = Robolectric.buildActivity(PrescriptionActivity.class, intent).setup().get();
        // Typing must wait for both the all-settings request and a Notes fragment with a view;
        // notes returns null until that view exists.
        waitFor(() -> last("api_get_all_setting") != null && notes(activity) != null);
        app.prescription.callbacks.NotesFragment notes = notes(activity);
        notes.binding.fieldOne.setText(complaints);
        notes.binding.fieldTwo.setText(diagnosis);
        // actionButton takes the typed notes; idling the main looper then runs what the click
        // posted, before the activity is returned.
        notes.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the first fragment of the given type that already has a view, or null if none has;
     * fragments without a view are passed over because callers read their bindings.
     */
    static <T extends Fragment> T fragment(PrescriptionActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /** Types a medicine on the Medication tab, to be taken after food when needed, and adds it. */
    static void addMedicine(app.databinding.FormBinding medication, String name) {
        // The name is typed straight into searchField; the confirm click adds the row, and idling
        // runs what it posted.
        medication.searchField.setText(name);
        medication.checkBoxOne.setChecked(true);
        medication.checkBoxFive.setChecked(true);
        medication.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a medicine nobody listed on the search screen, as touching the Medication tab's search field opens it, and saves it as new. */
    static void pickNewMedicine(String name) throws Exception {
        // The search screen is built on its own from an empty intent, not started from the
        // Medication tab.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        search.binding.queryInput.setText(name);
        // The wait ends when actionButton shows, which this helper takes as the point where the
        // typed name can be saved as new.
        waitFor(() -> search.actionButton.getVisibility() == android.view.View.VISIBLE);
        search.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types PARACETAMOL 500 on the Medication tab, after food for 5 days, 1 at Breakfast and 1 at Dinner, and adds it. */
    static void addParacetamol(app.databinding.FormBinding medication) {
        medication.searchField.setText("PARACETAMOL 500");
        medication.checkBoxOne.setChecked(true);
        medication.secondEditText.setText("1");
        medication.nameEdit.setText("5");
        // optionOne with emailEdit and optionTwo with addressEdit give the Breakfast and Dinner
        // doses named above, each 1; nameEdit holds the 5 days.
        medication.optionOne.setChecked(true);
        medication.emailEdit.setText("1");
        medication.optionTwo.setChecked(true);
        medication.addressEdit.setText("1");
        medication.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the name text of the child view at this index, so the list must be laid out first; the
     * index counts views on screen, which matches the adapter position while the list shows from
     * its first row.
     */
    static String rowText(RecyclerView list, int row) {
        return ((android.widget.TextView) list.getChildAt(row).findViewById(R.id.medicine_name_text)).getText().toString();
    }

    /**
     * Same lookup as fragment, for NotesFragment; it returns null until that fragment has a view,
     * which writeNotes waits on.
     */
    static app.prescription.callbacks.NotesFragment notes(PrescriptionActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof app.prescription.callbacks.NotesFragment && f.getView() != null) return (app.prescription.callbacks.NotesFragment) f;
        return null;
    }

    /** The patient's health card holds Weight 70 (hd-19). */
    static void weighs70(String patientId) {
        // Builds one health detail row from key and value pairs and adds it to the dashboard's
        // health details; its HealthDetailId hd-19 is what the draft's trackerList is checked for.
        JsonObject weight = new JsonObject();
        for (String[] f : new String[][]{{"PatientId", patientId}, {"HealthDetailId", "hd-19"}, {"HealthMasterId", "m-weight"}, {"HealthTypeId", "1"},
                {"HealthType", "Single Text"}, {"HealthParameterKey", "Weight"}, {"HealthDetailValue", "70"}}) weight.addProperty(f[0], f[1]);
        standin.DashboardCommands.current.healthDetails.add(weight);
    }

    /** Notes typed on the Notes tab, a health value ticked, an investigation and a medicine after food are saved as a draft from the screen's menu. */
    @Test
    public void prescriptionIsSavedAsDraft() throws Exception {
        weighs70("P-19");
        PrescriptionActivity activity = writeNotes("P-19", "Headache", "Migraine");
        // Weight 70 ticked in the Health card dialog (refresh not pressed) goes into the notes.
        notes(activity).binding.secondButton.performClick();
        // The dialog's list view is looked up on each poll until the latest dialog is the health
        // card.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.health_card_list_view) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        android.widget.ListView values = card.findViewById(R.id.health_card_list_view);
        ((android.widget.CheckBox) values.getAdapter().getView(0, null, values).findViewById(R.id.single_value_check_box)).setChecked(true);
        card.findViewById(R.id.notes_dialog_first_button).performClick();
        assertTrue(notes(activity).binding.detailOne.getText().toString().contains("Weight : 70"));
        app.investigation.InvestigationFragment investigations = fragment(activity, app.investigation.InvestigationFragment.class);
        // addButton opens the add-investigation dialog whose fields are filled next.
        investigations.binding.content.addButton.performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.autotvInvestigation)).setText("Complete blood count");
        ((EditText) add.findViewById(R.id.edtComment)).setText("Morning sample");
        add.findViewById(R.id.tvSubmit).performClick();
        layout(investigations.binding.content.investigationRecycler);
        assertEquals(1, investigations.binding.content.investigationRecycler.getAdapter().getItemCount());
        // saveButton keeps the listed investigation; the draft later carries it upper-cased as
        // COMPLETE BLOOD COUNT.
        investigations.binding.content.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab 2 is the Medication tab; selecting it and idling brings up the PrescriptionFragment,
        // whose binding is then read by reflection.
        activity.binding.tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        app.databinding.FormBinding medication = org.robolectric.util.ReflectionHelpers.getField(fragment(activity, app.prescription.ui.PrescriptionFragment.class), "binding");
        addParacetamol(medication);
        // btnNotification opens the screen's popup menu, and its submit item is fired by id
        // without the menu being drawn.
        activity.findViewById(R.id.btnNotification).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(R.id.menu_submit_prescription, 0);
        // The PatientId check ends the wait only on a draft for P-19.
        waitFor(() -> last("api_save_prescription_as_draft") != null && "P-19".equals(last("api_save_prescription_as_draft").get("PatientId").getAsString()));
        // The draft is read as the first kept prescription, which the reset test keeps true by
        // removing its own.
        JsonObject draft = PrescriptionCommands.current().prescriptions.values().iterator().next();
        assertEquals("P-19", draft.get("PatientId").getAsString());
        assertEquals("Headache", draft.get("Complaints").getAsString());
        assertEquals("Migraine", draft.get("Diagnosis").getAsString());
        assertEquals("S", draft.get("Type").getAsString());
        assertEquals("COMPLETE BLOOD COUNT", draft.getAsJsonArray("InvestigationList").get(0).getAsJsonObject().get("Investigation").getAsString());
        assertEquals("hd-19", draft.getAsJsonArray("trackerList").get(0).getAsJsonObject().get("HealthDetailId").getAsString());

        // The draft reopens with its notes and ticked health value, its investigation and its medicine, still after food.
        PrescriptionActivity reopened = Robolectric.buildActivity(PrescriptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrescriptionActivity.class).putExtra("patientId", "P-19")).setup().get();
        // Polls until the draft's complaints fill fieldOne, which shows the draft has loaded.
        waitFor(() -> notes(reopened) != null && notes(reopened).binding.fieldOne.getText().toString().equals("Headache"));
        assertEquals("Headache", notes(reopened).binding.fieldOne.getText().toString());
        assertTrue(notes(reopened).binding.detailOne.getText().toString().contains("Weight : 70"));
        // The investigations are read from NotesFragment's static list rather than from a view.
        assertEquals("COMPLETE BLOOD COUNT", app.prescription.callbacks.NotesFragment.getInvestigations().get(0).getInvestigation());
        reopened.binding.tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ((app.databinding.FormBinding) org.robolectric.util.ReflectionHelpers.getField(fragment(reopened, app.prescription.ui.PrescriptionFragment.class), "binding")).itemList;
        layout(rows);
        assertTrue(rowText(rows, 0).startsWith("PARACETAMOL 500"));
        // checkBoxOne, ticked in addParacetamol, comes back as the row's After Food label.
        assertEquals("After Food", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.food_text)).getText().toString());
    }

    /** A prescription reset from the menu on the Medication tab and written again is saved as a draft with only the new medicine. */
    @Test
    public void resetPrescriptionIsSavedWithTheNewMedicineOnly() throws Exception {
        PrescriptionActivity activity = writeNotes("P-19c", "Fever", "Viral fever");
        activity.binding.tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        app.databinding.FormBinding medication = org.robolectric.util.ReflectionHelpers.getField(fragment(activity, app.prescription.ui.PrescriptionFragment.class), "binding");
        addParacetamol(medication);
        activity.findViewById(R.id.btnNotification).performClick();
        // The reset item is fired on the Medication tab after PARACETAMOL was added; CETIRIZINE is
        // then added on the same form binding.
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_reset_prescription, 0);
        shadowOf(Looper.getMainLooper()).idle();
        addMedicine(medication, "CETIRIZINE 10");
        activity.findViewById(R.id.btnNotification).performClick();
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_submit_prescription, 0);
        waitFor(() -> last("api_save_prescription_as_draft") != null && "P-19c".equals(last("api_save_prescription_as_draft").get("PatientId").getAsString()));
        JsonObject draft = last("api_save_prescription_as_draft");
        assertEquals("P-19c", draft.get("PatientId").getAsString());
        // A single entry shows the PARACETAMOL row did not survive the reset.
        assertEquals(1, draft.getAsJsonArray("MedicationList").size());
        assertEquals("CETIRIZINE 10", draft.getAsJsonArray("MedicationList").get(0).getAsJsonObject().get("MedicineName").getAsString());
        // the draft test reads the first kept prescription as its own
        PrescriptionCommands.current().prescriptions.values().removeIf(p -> "P-19c".equals(p.get("PatientId").getAsString()));
    }

    /** The patient's observations kept from earlier visits and his health-card values come back on the Notes tab as their last values; deleting one no longer kept answers an error. */
    @Test
    public void observationsComeBackAsTheLastValues() throws Exception {
        // two blood pressures of an earlier visit, as insert_observations kept them: the later one is the last value
        String[][] kept = {{"O-1", "130/90"}, {"O-2", "120/80"}};
        // Both rows share master M-BP and title BP and differ only in id and value, so the Notes
        // tab shows just one of them.
        for (String[] o : kept) {
            JsonObject observation = new JsonObject();
            observation.addProperty("ObservationValuesId", o[0]);
            observation.addProperty("ObservationMasterId", "M-BP");
            observation.addProperty("ObservationTitle", "BP");
            observation.addProperty("ObservationValue", o[1]);
            observation.addProperty("IsDeleted", false);
            observation.addProperty("EPrescriptionId", "E-18");
            observation.addProperty("PatientId", "P-19b");
            PrescriptionCommands.current().observations.put(o[0], observation);
        }
        // and the weight on his health card
        weighs70("P-19b");
        PrescriptionActivity activity = writeNotes("P-19b", "Fever", "");
        // iconTwo loads the last values into detailOne; the wait ends once the health card's
        // Weight is among them.
        notes(activity).binding.iconTwo.performClick();
        waitFor(() -> notes(activity).binding.detailOne.getText().toString().contains("Weight : 70"));

        String shown = notes(activity).binding.detailOne.getText().toString();
        // The shown text is passed as the failure message, so a failing run prints it.
        assertTrue(shown, shown.contains("BP : 120/80") && shown.contains("Weight : 70"));
        assertTrue(shown, !shown.contains("130/90"));

        // An observation deleted elsewhere meanwhile: its delete answers the error the screen shows, and the row stays.
        notes(activity).binding.secondButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.observation_list_view) != null);
        android.widget.ListView listed = ShadowDialog.getLatestDialog().findViewById(R.id.observation_list_view);
        // O-1 leaves the command store after the dialog has listed it, so the dialog still holds
        // both rows when row 0's delete is confirmed.
        PrescriptionCommands.current().observations.remove("O-1");
        // The row view is built from the adapter to reach its delete button; btnPositive in the
        // confirmation dialog then sends the delete.
        listed.getAdapter().getView(0, null, listed).findViewById(R.id.observation_delete_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // The error is looked for in the text of the latest dialog's window.
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Observation not found"));
        assertEquals(2, listed.getAdapter().getCount());
    }

    /** A delete of an observation that cannot reach the server tells the doctor and closes the loader. */
    @Test
    public void observationDeleteWithoutTheServerClosesTheLoader() throws Exception {
        JsonObject observation = new JsonObject();
        observation.addProperty("ObservationValuesId", "O-9");
        observation.addProperty("ObservationMasterId", "M-BP");
        observation.addProperty("ObservationTitle", "BP");
        observation.addProperty("ObservationValue", "110/70");
        observation.addProperty("IsDeleted", false);
        observation.addProperty("EPrescriptionId", "E-19");
        observation.addProperty("PatientId", "P-19d");
        PrescriptionCommands.current().observations.put("O-9", observation);
        PrescriptionActivity activity = writeNotes("P-19d", "Fever", "");
        notes(activity).binding.iconTwo.performClick();
        waitFor(() -> notes(activity).binding.detailOne.getText().toString().contains("BP : 110/70"));
        notes(activity).binding.secondButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.observation_list_view) != null);
        android.widget.ListView listed = ShadowDialog.getLatestDialog().findViewById(R.id.observation_list_view);
        listed.getAdapter().getView(0, null, listed).findViewById(R.id.observation_delete_button).performClick();
        // The API host property is saved, then pointed at port 1 of the local host, where no
        // connection is expected; the finally block puts it back so later tests reach the usual
        // host.
        String host = System.getProperty("driefcase.api.host");
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            // Only the confirming click runs under the changed host, so the screen's earlier
            // requests were made as usual.
            ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
            waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Check your internet connection"));
        } finally {
            System.setProperty("driefcase.api.host", host);
        }
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Check your internet connection"));
        // After the failure the shared LoaderDialog instance must no longer be showing.
        assertFalse(LoaderDialog.getInstance().isShowing());
    }

    /** The preview of the written prescription renders its PDF into the file store and opens it; the patient's next prescription copies its medicines by Previous medication. */
    @Test
    public void previewSavesThePdfAndOpensIt() throws Exception {
        // no favourites (settingsKeepMastersAndTheirMedicines leaves some): Robolectric's spinner reports setSelection(0) of the row already chosen, which a phone does not, and that would clear the copied rows
        PrescriptionCommands.current().masters.clear();
        PrescriptionActivity activity = writeNotes("P-22", "Cough", "Bronchitis");
        activity.binding.tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        app.databinding.FormBinding medication = org.robolectric.util.ReflectionHelpers.getField(fragment(activity, app.prescription.ui.PrescriptionFragment.class), "binding");
        addParacetamol(medication);
        addMedicine(medication, "CETIRIZINE 10");
        // Laying the list out lets rowText read both rows in the order they were added.
        layout(medication.itemList);
        assertTrue(rowText(medication.itemList, 0).startsWith("PARACETAMOL 500"));
        assertTrue(rowText(medication.itemList, 1).startsWith("CETIRIZINE 10"));
        // onItemClick starts the preview; its intent is taken from the shadow rather than
        // launched, and the activity is built from it.
        activity.onItemClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewPrescriptionActivity.class.getName(), preview.getComponent().getClassName());
        PreviewPrescriptionActivity screen = Robolectric.buildActivity(PreviewPrescriptionActivity.class, preview).setup().get();
        // The preview is read once it has asked for languages.
        waitFor(() -> last("get_languages") != null);
        layout(screen.binding.rvMedications);
        assertTrue(rowText(screen.binding.rvMedications, 0).startsWith("PARACETAMOL 500"));
        assertTrue(rowText(screen.binding.rvMedications, 1).startsWith("CETIRIZINE 10"));
        // btnPreview sends the prescription and the wait ends on insert_observations;
        // api_add_prescription is then read for what was sent.
        screen.binding.btnPreview.performClick();
        waitFor(() -> last("insert_observations") != null);
        JsonObject sent = last("api_add_prescription");
        assertEquals("Cough", sent.get("Complaints").getAsString());
        assertEquals(2, sent.getAsJsonArray("MedicationList").size());
        Dialog alert = ShadowDialog.getLatestDialog();
        // The alert's positive button starts the PDF viewer with the bucket and path of the
        // rendered file as extras.
        alert.findViewById(R.id.btnPositive).performClick();
        Intent pdf = shadowOf(screen).getNextStartedActivity();
        assertEquals("apps.driefcasefordoctors.com.activity.PdfViewerActivity", pdf.getComponent().getClassName());
        // The object store keys files by bucket name and path joined with a slash; a PDF file
        // begins with the bytes %PDF.
        byte[] stored = standIns.objectStore.objects.get(pdf.getStringExtra("bucketName") + "/" + pdf.getStringExtra("pdfPath"));
        assertNotNull(stored);
        assertEquals("%PDF", new String(stored, 0, 4));

        // The patient's next prescription copies them by Previous medication, PARACETAMOL at Breakfast and Dinner, and sends those times again.
        PrescriptionActivity next = writeNotes("P-22", "Cough", "Better");
        next.binding.tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        app.databinding.FormBinding copy = org.robolectric.util.ReflectionHelpers.getField(fragment(next, app.prescription.ui.PrescriptionFragment.class), "binding");
        // submitButton is the Previous medication action here; the rows it copies are laid out and
        // read next.
        copy.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(copy.itemList);
        // The joined row text from rows is both the failure message and the text searched for
        // Breakfast Dinner.
        assertTrue(rows(copy.itemList), rows(copy.itemList).contains("Breakfast Dinner"));
        // A Breakfast dose typed before the Lunch dose was missing is not kept once Breakfast is unticked.
        copy.searchField.setText("IBUPROFEN 400");
        copy.checkBoxOne.setChecked(true);
        copy.nameEdit.setText("3");
        copy.optionOne.setChecked(true);
        copy.emailEdit.setText("1");
        // optionFour is ticked with no dose typed, so this first confirm has a ticked time with an
        // empty dose; the second confirm follows after optionOne is unticked and zipEdit gets 2.
        copy.optionFour.setChecked(true);
        copy.confirmButton.performClick();
        copy.optionOne.setChecked(false);
        copy.zipEdit.setText("2");
        copy.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next.findViewById(R.id.btnNotification).performClick();
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_submit_prescription, 0);
        waitFor(() -> last("api_save_prescription_as_draft") != null && "Better".equals(last("api_save_prescription_as_draft").get("Diagnosis").getAsString()));
        // The copied PARACETAMOL row must send its dosage times as 1,4 again.
        assertEquals("1,4", last("api_save_prescription_as_draft").getAsJsonArray("MedicationList").get(0).getAsJsonObject().get("lstDosageTimesList").getAsString());
        // Entry 2 is the third medicine, after the two copied rows; it must not give the Breakfast
        // dose and must give 2 at Lunch.
        JsonObject ibuprofen = last("api_save_prescription_as_draft").getAsJsonArray("MedicationList").get(2).getAsJsonObject();
        assertEquals("IBUPROFEN 400", ibuprofen.get("MedicineName").getAsString());
        assertEquals(false, ibuprofen.get("isGiveBeakFastDosage").getAsBoolean());
        assertEquals("2", ibuprofen.get("LunchDosage").getAsString());
    }

    /** Deleting one of two medicines on the preview leaves the other listed and the preview button usable. */
    @Test
    public void previewStaysUsableAfterDeletingOneMedicine() throws Exception {
        PrescriptionActivity activity = writeNotes("P-22b", "Cold", "Rhinitis");
        activity.binding.tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        app.databinding.FormBinding medication = org.robolectric.util.ReflectionHelpers.getField(fragment(activity, app.prescription.ui.PrescriptionFragment.class), "binding");
        // Each name is first saved as new on the search screen, then added on the Medication tab.
        pickNewMedicine("AMOXICILLIN 500");
        addMedicine(medication, "AMOXICILLIN 500");
        pickNewMedicine("CETIRIZINE 10");
        addMedicine(medication, "CETIRIZINE 10");
        activity.onItemClick();
        PreviewPrescriptionActivity screen = Robolectric.buildActivity(PreviewPrescriptionActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> last("get_languages") != null);
        layout(screen.binding.rvMedications);
        // The first row's medicine image starts the delete, and txtOk in the dialog confirms it.
        screen.binding.rvMedications.getChildAt(0).findViewById(R.id.medicine_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOk).performClick();
        // Layout is redone so that row 0 is the remaining CETIRIZINE row.
        layout(screen.binding.rvMedications);
        assertEquals(1, screen.binding.rvMedications.getAdapter().getItemCount());
        assertTrue(rowText(screen.binding.rvMedications, 0).startsWith("CETIRIZINE 10"));
        assertTrue(screen.binding.btnPreview.isEnabled());
    }

    /** A complaint parameter of the patient is listed from the Notes tab and deleted. */
    @Test
    public void complaintParameterIsDeleted() throws Exception {
        JsonObject parameter = new JsonObject();
        parameter.addProperty("ComplaintDetailsID", "C-23");
        parameter.addProperty("PatientId", "P-23");
        parameter.addProperty("ComplaintTitle", "Pain score");
        parameter.addProperty("ComplaintValues", "7");
        PrescriptionCommands.current().complaintParameters.put("C-23", parameter);
        PrescriptionActivity activity = writeNotes("P-23", "Back pain", "");
        // titleText starts the complaint parameter screen; its intent is taken from the shadow and
        // built.
        notes(activity).binding.titleText.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        apps.driefcasefordoctors.com.activity.ComplaintParameterActivity screen =
                Robolectric.buildActivity(apps.driefcasefordoctors.com.activity.ComplaintParameterActivity.class, intent).setup().get();
        // The parameter put in the store is listed in NotesFragment's static list.
        assertEquals(1, app.prescription.callbacks.NotesFragment.getComplaintDetails().size());
        // onComplaintRemove is called directly with that entry, and delete_button in its dialog
        // confirms.
        screen.onComplaintRemove(app.prescription.callbacks.NotesFragment.getComplaintDetails().get(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_button).performClick();
        // The entry leaves the store first; the request must name C-23 as ComplaintDetailsId, and
        // the static list must then empty as well.
        waitFor(() -> PrescriptionCommands.current().complaintParameters.isEmpty());
        assertEquals("C-23", last("delete_complaint_parameter").get("ComplaintDetailsId").getAsString());
        waitFor(() -> app.prescription.callbacks.NotesFragment.getComplaintDetails().isEmpty());
    }
}
