/*
 * Seeds two health-card parameters in DashboardCommands and opens HealthCardActivity with no
 * extras, as Settings does. It then drives the screen's ItemTouchHelper callback directly to drag
 * the first row onto the second and drop it, and waits until the backend list reads in the new
 * order. Next it opens the edit popup on the top row and presses Done without picking a type,
 * expecting the update request to keep HealthTypeId 2. parameter builds rows in the backend's
 * field names, and order reads the backend list under the standIns.api lock.
 */
package apps.driefcasefordoctors.com.healthcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import apps.driefcasefordoctors.com.R;
import standin.ApiServer;
import standin.DashboardCommands;
import standin.LoggedInDoctor;

/**
 * The doctor's health-card parameters from Settings; a row dragged to a new place keeps
 * that place at the backend (add_doctor_healthcard_order on the drop).
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCardSettingsTest extends LoggedInDoctor {

    /**
     * Every row uses the Range type with id 2 and belongs to the inherited doctorId; sortOrder
     * sets its starting place in the list.
     */
    static JsonObject parameter(String id, String name, int sortOrder) {
        JsonObject p = new JsonObject();
        p.addProperty("HealthMasterId", id);
        p.addProperty("HealthParameterKey", name);
        p.addProperty("HealthType", "Range");
        p.addProperty("HealthTypeId", "2");
        p.addProperty("DoctorId", doctorId);
        p.addProperty("SortOrder", sortOrder);
        return p;
    }

    /**
     * Joins the names, each followed by a semicolon; two rows give a string like "Blood
     * sugar;Blood pressure;". Iterating while holding the standIns.api lock keeps the read
     * consistent with any code that changes the list under that same lock.
     */
    static String order() {
        StringBuilder names = new StringBuilder();
        synchronized (standIns.api) {
            for (JsonObject p : DashboardCommands.current.doctorParameters)
                names.append(p.get("HealthParameterKey").getAsString()).append(';');
        }
        return names.toString();
    }

    @Test
    public void aDraggedParameterKeepsItsNewPlace() throws Exception {
        // Sort orders 1 and 2 put blood pressure first, so dragging row 0 onto row 1 has to swap
        // the pair.
        DashboardCommands.current.doctorParameters.add(parameter("hm-bp", "Blood pressure", 1));
        DashboardCommands.current.doctorParameters.add(parameter("hm-sugar", "Blood sugar", 2));
        // Settings starts it with no extras.
        HealthCardActivity screen = Robolectric.buildActivity(HealthCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthCardActivity.class)).setup().visible().get();
        // The screen is made visible so the list lays out. The wait needs a view holder at
        // position 1, not just two adapter items, because onMove takes both holders.
        RecyclerView rows = screen.mBinding.recyclerView;
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2
                && rows.findViewHolderForAdapterPosition(1) != null);

        // The helper's own calls for a drag of the first row onto the second, then the drop.
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(screen.touchHelper, "mCallback");
        // The callback is read from the helper's mCallback field by reflection and called in the
        // helper's own order: selecting starts the drag, onMove swaps the rows, and clearView is
        // the drop that sends the new order.
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(rows, first, rows.findViewHolderForAdapterPosition(1));
        drag.clearView(rows, first);
        // The backend list is polled until it reflects the swap; the assertion repeats the check
        // so a wait that ends early still fails.
        waitFor(() -> order().equals("Blood sugar;Blood pressure;"));

        assertEquals("Blood sugar;Blood pressure;", order());

        // Editing a row without picking another type keeps its own type (Range, id 2).
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit).performClick();
        // The edit button on the top row opens a popup, and its type spinner must be filled with
        // two entries before Done is pressed.
        Dialog popup = ShadowDialog.getLatestDialog();
        Spinner types = popup.findViewById(R.id.select_option);
        waitFor(() -> types.getCount() == 2);
        // Idling lets pending selection callbacks run, so Done reads whatever the spinner settled
        // on without a pick by the test.
        shadowOf(Looper.getMainLooper()).idle();
        popup.findViewById(R.id.Done).performClick();
        // Waits until an update_doctor_healthcard request has been recorded, then checks the
        // newest one's HealthTypeId.
        waitFor(() -> sent("update_doctor_healthcard"));
        assertEquals("2", last("update_doctor_healthcard").get("HealthTypeId").getAsString());
    }
}
