package apps.driefcasefordoctors.com.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.PrescriptionCommands;
import standin.StandIns;

/** Issue 16: writing, previewing and saving a prescription, medicines, remarks, complaint parameters, settings. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionJobsTest {

    static StandIns standIns;
    static String doctorId;

    @BeforeClass
    public static void startStandIns() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        standIns = new StandIns().start();
        doctorId = standIns.api.addUser("doctor@clinic.example", "Passw0rd!", "9000000000", "Demo", "Doctor");
    }

    @AfterClass
    public static void stopStandIns() {
        standIns.stop();
    }

    /** What the login callback stores. */
    @Before
    public void logIn() {
        EvraVoDoctorApplication.setDoctorId(doctorId);
        EvraVoDoctorApplication.setMasterDoctorId(doctorId);
        EvraVoDoctorApplication.setFirstName("Demo");
        EvraVoDoctorApplication.setLastName("Doctor");
        EvraVoDoctorApplication.setRole("1");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JsonObject last(String commandType) {
        synchronized (standIns.api) {
            JsonObject found = null;
            for (JsonObject r : standIns.api.received) if (commandType.equals(r.get("CommandType").getAsString())) found = r;
            return found;
        }
    }

    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }

    /** S20: typed text finds a medicine; choosing it and saving hands it back. */
    @Test
    public void searchFindsAMedicine() throws Exception {
        JsonObject medicine = new JsonObject();
        medicine.addProperty("MedicineId", "M-20");
        medicine.addProperty("MedicineName", "PARACETAMOL 500");
        medicine.addProperty("Dosage", "1");
        medicine.addProperty("Dosageunit", "tablet");
        medicine.addProperty("Noofdays", "5");
        PrescriptionCommands.current().medicines.put("M-20", medicine);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        activity.binding.queryInput.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_P));
        activity.binding.queryInput.setText("PA");
        activity.binding.queryInput.setText("PARA");
        waitFor(() -> activity.binding.resultList.getAdapter().getItemCount() > 0);
        assertTrue(last("get_all_medicines").get("SearchText").getAsString().startsWith("PA"));
        activity.onItemClickListner(0, 0);
        waitFor(() -> last("get_medicine_details") != null);
        assertEquals("M-20", last("get_medicine_details").get("MedicineId").getAsString());
        assertEquals("PARACETAMOL 500", activity.binding.queryInput.getText().toString());
    }

    /** S21: a remark added on the screen is stored and listed; choosing it returns its text. */
    @Test
    public void remarkIsAddedAndChosen() throws Exception {
        PrescriptionRemarkActivity activity = Robolectric.buildActivity(PrescriptionRemarkActivity.class, new Intent()).setup().get();
        waitFor(() -> last("get_prescription_remarks") != null);
        activity.binding.imageView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.remark)).setText("Drink plenty of water");
        dialog.findViewById(R.id.submit).performClick();
        waitFor(() -> !PrescriptionCommands.current().remarks.isEmpty() && activity.remarks.size() == 1);
        assertEquals("Drink plenty of water", activity.remarks.get(0).getRemarks());
    }
}
