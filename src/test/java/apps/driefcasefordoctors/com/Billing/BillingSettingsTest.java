/*
 * Drives the billing-service and supplier settings screens under Robolectric and checks that a new
 * entry is both sent to the backend and shown in the list. Each test builds the activity, waits
 * for its fetch-all request, opens the add dialog directly, fills it and clicks save. It then
 * polls until the new row appears in the first RecyclerView found under the window's decor view.
 * Request checks use sent, last and rows, inherited from LoggedInDoctor.
 */
package apps.driefcasefordoctors.com.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import standin.LoggedInDoctor;

/**
 * Billing services and suppliers from Settings: the list comes from the backend and a
 * new entry is saved and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingSettingsTest extends LoggedInDoctor {

    /**
     * Depth-first search of the view tree that returns the first RecyclerView met in child order,
     * so the lists are found without knowing their ids.
     */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        // Null comes back only when no branch below this view holds a RecyclerView.
        return null;
    }

    @Test
    public void addingABillingService() throws Exception {
        BillingServicesActivity screen = Robolectric.buildActivity(BillingServicesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillingServicesActivity.class)).setup().get();
        // The dialog is opened only after the list request has gone out.
        waitFor(() -> sent("get_bill_service_all"));

        // The dialog is opened by calling the activity method with a null argument rather than
        // through a button, and ShadowDialog.getLatestDialog then returns it.
        screen.showAddServiceDialog(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.serviceName)).setText("X-ray");
        ((EditText) dialog.findViewById(R.id.amount)).setText("500");
        ((EditText) dialog.findViewById(R.id.etCGST)).setText("9");
        ((EditText) dialog.findViewById(R.id.etSGST)).setText("9");
        ((EditText) dialog.findViewById(R.id.etIGST)).setText("0");
        dialog.findViewById(R.id.saveButton).performClick();
        // The insert request must be sent before the list is searched for the new row.
        waitFor(() -> sent("insert_bill_service"));
        RecyclerView services = list(screen.getWindow().getDecorView());
        waitFor(() -> rows(services).contains("X-ray"));

        assertTrue(rows(services).contains("X-ray"));
        // With CGST 9, SGST 9 and IGST 0 typed, the body carries Amount 500 and IsGSTAplicable
        // "true". Both are read with getAsString, so either a string or a JSON boolean passes.
        JsonObject service = last("insert_bill_service");
        assertEquals("500", service.get("Amount").getAsString());
        assertEquals("true", service.get("IsGSTAplicable").getAsString());
    }

    @Test
    public void addingASupplier() throws Exception {
        ProductSupplierActivity screen = Robolectric.buildActivity(ProductSupplierActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductSupplierActivity.class)).setup().get();
        waitFor(() -> sent("get_supplier_all"));

        // Opened with null in the same way as the service dialog; only the supplier name is filled
        // before saving.
        screen.showDiallog(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etSupplerName)).setText("Medi Supplies");
        dialog.findViewById(R.id.btSave).performClick();
        RecyclerView suppliers = list(screen.getWindow().getDecorView());
        waitFor(() -> rows(suppliers).contains("Medi Supplies"));

        assertTrue(rows(suppliers).contains("Medi Supplies"));
        // The save request is checked without a wait of its own, after the new row has already
        // appeared.
        assertTrue(sent("save_supplier_data"));
    }
}
