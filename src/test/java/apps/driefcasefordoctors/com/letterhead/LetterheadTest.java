package apps.driefcasefordoctors.com.letterhead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apps.driefcasefordoctors.com.R;
import android.app.Activity;
import android.widget.CheckBox;
import android.widget.Spinner;
import apps.driefcasefordoctors.com.models.AssistantModel;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import com.google.gson.Gson;
import java.util.ArrayList;
import standin.LoggedInDoctor;

/** A16 (letterhead set-up) and A17 (signature), both opened from a Settings row. */
@RunWith(RobolectricTestRunner.class)
public class LetterheadTest extends LoggedInDoctor {

    /** The doctor's details and clinic the screens read. */
    @BeforeClass
    public static void seedDoctor() {
        addProfileAndClinic();
    }

    @Test
    public void saveSingleDoctorLetterhead() throws Exception {
        Activity screen = Robolectric.buildActivity(SetupLetterHeadActivity.class).setup().get();
        waitFor(() -> last("letter_head_get_by_id") != null);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.second_check_box_4).performClick();
        screen.findViewById(R.id.action_button_3).performClick();
        waitFor(() -> last("api_add_letterhead") != null);
        assertEquals("P", last("api_add_letterhead").get("LetterheadType").getAsString());
        assertEquals(doctorId, last("api_add_letterhead").get("MasterDoctorId").getAsString());
    }

    @Test
    public void saveSignatureFlagForTheChosenDoctor() throws Exception {
        ArrayList<AssistantModel> doctors = new ArrayList<>();
        doctors.add(new Gson().fromJson("{DoctorAssistantId:'" + doctorId + "',FirstName:'Demo',LastName:'Doctor',Role:1}", AssistantModel.class));
        MessagesDataSource.getmMessageDataSourceInstance(RuntimeEnvironment.getApplication()).addAssistantList(doctors);
        Activity screen = Robolectric.buildActivity(UploadSignature.class).setup().get();
        assertEquals("Demo Doctor", ((Spinner) screen.findViewById(R.id.mode_spinner)).getSelectedItem());
        waitFor(() -> last("get_added_signature_letterhead") != null);
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) screen.findViewById(R.id.check_box14)).setChecked(true);
        screen.findViewById(R.id.action_button_5).performClick();
        waitFor(() -> last("add_signature_letterhead") != null);
        assertEquals(doctorId, last("add_signature_letterhead").get("DoctorAssistantId").getAsString());
        assertEquals(1, last("add_signature_letterhead").get("ShowSignatureInDietAndPrescription").getAsInt());
    }
}
