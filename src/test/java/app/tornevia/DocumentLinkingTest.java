package app.tornevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.PatientInfoActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import apps.driefcasefordoctors.com.utils.database.MySQLiteHelper;
import standin.PatientCommands;
import standin.StandIns;
import standin.TorneviaCommands;

/** P14 (d): a listed document of a patient with an ABHA address is linked to the ABHA account (a new care context). */
@RunWith(RobolectricTestRunner.class)
public class DocumentLinkingTest {

    static StandIns standIns;
    static String doctorId, patientId, abdmSetting, hipId;

    @BeforeClass
    public static void startStandIns() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        standIns = new StandIns().start();
        doctorId = standIns.api.addUser("linker@clinic.example", "Passw0rd!", "9000000001", "Demo", "Doctor");
        patientId = PatientCommands.current.addPatient(doctorId, "Asha", "Rao", "9111111112", "asha@example.com");
        standIns.api.patients.get(patientId).addProperty("AbhaAddress", "asha.rao@abdm");
        // The doctor's documents are processed by the data-entry team: the tab lists them with a checkbox to link.
        send("{\"CommandType\":\"save_document_linking_settings\",\"DoctorAssistantId\":\"" + doctorId
                + "\",\"IsDocProcessByDataEntryTeam\":true,\"IsAutolinkDocument\":false}");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
        MessagesDataSource.mMessageDataSourceInstance = null;
        java.lang.reflect.Field helper = MySQLiteHelper.class.getDeclaredField("mMySQliteHelperInstance");
        helper.setAccessible(true);
        helper.set(null, null);
        // The app's preferences are a static of the first Application: the ABDM setting and HIP id go back.
        EvraVoDoctorApplication.setAbdmSettingEnabled(Boolean.parseBoolean(abdmSetting));
        EvraVoDoctorApplication.setHipId(hipId);
    }

    /** A command posted to the backend stand-in as the settings screen sends it. */
    static void send(String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("driefcase.api.host") + "EvravoForDoctorsAPI").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Opens the patient's documents tab the way a patient row does, with the ABDM setting on and the patient's ABHA address. */
    static PatientDocumentsFragment openDocumentsTab() throws InterruptedException {
        EvraVoDoctorApplication.setDoctorId(doctorId);
        EvraVoDoctorApplication.setMasterDoctorId(doctorId);
        EvraVoDoctorApplication.setFirstName("Demo");
        EvraVoDoctorApplication.setLastName("Doctor");
        EvraVoDoctorApplication.setRole("1");
        abdmSetting = EvraVoDoctorApplication.getAbdmSettingEnabled();
        hipId = EvraVoDoctorApplication.getHipId();
        EvraVoDoctorApplication.setAbdmSettingEnabled(true);
        EvraVoDoctorApplication.setHipId("standin-hip");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientInfoActivity.class);
        intent.putExtra("PatientName", "Asha Rao");
        intent.putExtra("abha_address", "asha.rao@abdm");
        EvraVoDoctorApplication.setPatientId(patientId);
        PatientInfoActivity screen = Robolectric.buildActivity(PatientInfoActivity.class, intent).setup().get();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof PatientDocumentsFragment);
        return (PatientDocumentsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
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
