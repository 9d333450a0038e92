package apps.driefcasefordoctors.com.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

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
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.StandIns;

/**
 * S8 and S12: billing services and suppliers from Settings: the list comes from the backend and a
 * new entry is saved and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingSettingsTest {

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

    static void logIn() {
        RuntimeEnvironment.getApplication();
        EvraVoDoctorApplication.setDoctorId(doctorId);
        EvraVoDoctorApplication.setMasterDoctorId(doctorId);
        EvraVoDoctorApplication.setRole("1");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean sent(String commandType) {
        synchronized (standIns.api) {
            for (JsonObject r : standIns.api.received)
                if (r.has("CommandType") && r.get("CommandType").getAsString().equals(commandType)) return true;
        }
        return false;
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The texts of every row the list's adapter draws. */
    static String rows(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            all.append(texts(holder.itemView));
        }
        return all.toString();
    }

    @Test
    public void addingABillingService() throws Exception {
        logIn();
        BillingServicesActivity screen = Robolectric.buildActivity(BillingServicesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillingServicesActivity.class)).setup().get();
        waitFor(() -> sent("get_bill_service_all"));

        screen.showAddServiceDialog(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.serviceName)).setText("X-ray");
        ((EditText) dialog.findViewById(R.id.amount)).setText("500");
        ((EditText) dialog.findViewById(R.id.etCGST)).setText("9");
        ((EditText) dialog.findViewById(R.id.etSGST)).setText("9");
        ((EditText) dialog.findViewById(R.id.etIGST)).setText("0");
        dialog.findViewById(R.id.saveButton).performClick();
        waitFor(() -> sent("insert_bill_service"));
        RecyclerView services = list(screen.getWindow().getDecorView());
        waitFor(() -> rows(services).contains("X-ray"));

        assertTrue(rows(services).contains("X-ray"));
        assertTrue(standIns.api.received.stream().anyMatch(r -> "insert_bill_service".equals(r.get("CommandType").getAsString())
                && "500".equals(r.get("Amount").getAsString()) && "true".equals(r.get("IsGSTAplicable").getAsString())));
    }

    @Test
    public void addingASupplier() throws Exception {
        logIn();
        ProductSupplierActivity screen = Robolectric.buildActivity(ProductSupplierActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductSupplierActivity.class)).setup().get();
        waitFor(() -> sent("get_supplier_all"));

        screen.showDiallog(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etSupplerName)).setText("Medi Supplies");
        dialog.findViewById(R.id.btSave).performClick();
        RecyclerView suppliers = list(screen.getWindow().getDecorView());
        waitFor(() -> rows(suppliers).contains("Medi Supplies"));

        assertTrue(rows(suppliers).contains("Medi Supplies"));
        assertTrue(sent("save_supplier_data"));
    }
}
