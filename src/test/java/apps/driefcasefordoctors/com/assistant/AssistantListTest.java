/*
 * Walks the assistants page from the list to a saved assistant. It starts from the doctor's
 * profile and clinic seeded once for the class. The list screen must show a single entry. Its add
 * button must start the create/edit screen. That screen is built from the captured intent, the one
 * doctor is ticked and the form is filled and submitted. The test passes when the api's users map
 * holds a user with the entered e-mail and the expected first name, role value and master doctor
 * id.
 */
package apps.driefcasefordoctors.com.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apps.driefcasefordoctors.com.R;
import android.app.Activity;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.assistant.createeditassistant.CreateEditAssistantActivity;
import apps.driefcasefordoctors.com.assistant.listassistant.ListAssistantActivity;
import standin.LoggedInDoctor;

/** The drawer's assistants page lists the doctors and assistants and adds an assistant. */
@RunWith(RobolectricTestRunner.class)
public class AssistantListTest extends LoggedInDoctor {

    /** The doctor's details and clinic the screens read. */
    @BeforeClass
    public static void seedDoctor() {
        // Runs once before the test, so the list and the form both read the same seeded doctor and
        // clinic.
        addProfileAndClinic();
    }

    @Test
    public void listThenAddAnAssistant() throws Exception {
        Activity screen = Robolectric.buildActivity(ListAssistantActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.swipe_list_2);
        // The only entry expected is the seeded doctor, so the count must reach exactly 1.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Demo Doctor", list.getAdapter().getItem(0));
        screen.findViewById(R.id.primary_fab).performClick();
        // The click only records the started intent. The form screen is then built from that same
        // intent, so any extras the list put on it reach the form.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateEditAssistantActivity.class.getName(), next.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(CreateEditAssistantActivity.class, next).setup().get();
        RecyclerView doctors = form.findViewById(R.id.list_view);
        waitFor(() -> doctors.getAdapter().getItemCount() == 1);
        // A measure spec of 0 means UNSPECIFIED for both sides. Laying out into 1000 by 1000 binds
        // the row, so getChildAt(0) returns it instead of null.
        doctors.measure(0, 0);
        doctors.layout(0, 0, 1000, 1000);
        // Ticks the single doctor, the one the new assistant is linked to.
        doctors.getChildAt(0).findViewById(R.id.checkbox_item).performClick();
        ((EditText) form.findViewById(R.id.phone_edit)).setText("Anita");
        ((EditText) form.findViewById(R.id.address_edit)).setText("Assistant");
        ((EditText) form.findViewById(R.id.zip_edit)).setText("Passw0rd!");
        ((EditText) form.findViewById(R.id.name_edit)).setText("Passw0rd!");
        ((EditText) form.findViewById(R.id.email_edit)).setText("anita@clinic.example");
        ((EditText) form.findViewById(R.id.city_edit)).setText("9000000002");
        // The save runs off the test thread, so the result is polled for below.
        form.findViewById(R.id.action_button).performClick();
        // The users map is read under the api's own lock, the object the other test code here also
        // synchronizes on while reading its maps.
        waitFor(() -> { synchronized (standIns.api) { return standIns.api.users.values().stream().anyMatch(u -> u.get("Email").getAsString().equals("anita@clinic.example")); } });
        JsonObject assistant = standIns.api.users.values().stream().filter(u -> u.get("Email").getAsString().equals("anita@clinic.example")).findFirst().get();
        assertEquals("Anita", assistant.get("FirstName").getAsString());
        // Compared as the string the api stored, not as a number.
        assertEquals("3", assistant.get("Role").getAsString());
        // The new user must point back to the logged-in doctor.
        assertEquals(doctorId, assistant.get("MasterDoctorId").getAsString());
    }
}
