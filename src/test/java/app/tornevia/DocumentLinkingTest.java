package app.tornevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.PatientCommands;
import standin.TorneviaCommands;

/** A listed document of a patient with an ABHA address is linked to the ABHA account (a new care context). */
@RunWith(RobolectricTestRunner.class)
public class DocumentLinkingTest extends DocumentsTabTestBase {

    static String patientId, abdmSetting, hipId;

    @BeforeClass
    public static void addPatient() throws Exception {
        patientId = PatientCommands.current.addPatient(doctorId, "Asha", "Rao", "9111111112", "asha@example.com");
        standIns.api.patients.get(patientId).addProperty("AbhaAddress", "asha.rao@abdm");
        // The doctor's documents are processed by the data-entry team: the tab lists them with a checkbox to link.
        post("CommandType", "save_document_linking_settings", "DoctorAssistantId", doctorId,
                "IsDocProcessByDataEntryTeam", "true", "IsAutolinkDocument", "false");
    }

    /** The app's preferences are a static of the first Application: the ABDM setting and HIP id go back. */
    @AfterClass
    public static void putBackAbdmSetting() {
        EvraVoDoctorApplication.setAbdmSettingEnabled(Boolean.parseBoolean(abdmSetting));
        EvraVoDoctorApplication.setHipId(hipId);
    }

    /** Opens the patient's documents tab the way a patient row does, with the ABDM setting on and the patient's ABHA address. */
    static PatientDocumentsFragment openDocumentsTab() throws InterruptedException {
        abdmSetting = EvraVoDoctorApplication.getAbdmSettingEnabled();
        hipId = EvraVoDoctorApplication.getHipId();
        EvraVoDoctorApplication.setAbdmSettingEnabled(true);
        EvraVoDoctorApplication.setHipId("standin-hip");
        return openDocumentsTab(patientId, "asha.rao@abdm");
    }

    /** The doctor ticks the listed document, taps "link documents" and links it under the new reference number: a care context is added for it. */
    @Test
    public void listedDocumentIsLinkedToAbha() throws Exception {
        String documentId = standIns.api.documents.addDocument(patientId, "Blood report", "page1.jpg");
        PatientDocumentsFragment fragment = openDocumentsTab();
        waitFor(() -> fragment.documentAdapter != null && fragment.documentAdapter.getCount() == 1);

        View row = fragment.documentAdapter.getView(0, null, fragment.binding.swipeList);
        CheckBox select = row.findViewById(R.id.select_check_box1);
        assertEquals(View.VISIBLE, select.getVisibility());
        select.performClick();
        fragment.binding.linkDocumentsFab.performClick();
        waitFor(() -> fragment.linkDialog != null && fragment.linkDialog.isShowing());
        EditText reference = fragment.linkDialog.findViewById(R.id.et_reference_number);
        assertEquals("asha.rao@abdm", ((TextView) fragment.linkDialog.findViewById(R.id.tv_abha_address_label)).getText().toString());
        String referenceNumber = reference.getText().toString();
        assertFalse(referenceNumber.isEmpty());

        fragment.linkDialog.findViewById(R.id.dialog_submit_text).performClick();
        waitFor(() -> !TorneviaCommands.current.torneVias.isEmpty());
        JsonObject careContext = TorneviaCommands.current.torneVias.values().iterator().next();
        assertEquals(referenceNumber, careContext.get("TorneViaReferenceNumber").getAsString());
        assertEquals("asha.rao@abdm", careContext.get("AbhaAddress").getAsString());
        assertEquals("[\"" + documentId + "\"]", careContext.get("DocumentIds").toString());
        waitFor(() -> !fragment.linkDialog.isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString().contains("asha.rao@abdm"));
    }
}
