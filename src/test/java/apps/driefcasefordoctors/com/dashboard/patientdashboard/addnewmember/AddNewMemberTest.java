package apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.PatientInfoActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.PatientCommands;
import standin.LoggedInDoctor;

/** P11: add a family member to a patient from the information tab's "add member" (extra MemberOfUserId, the patient's user id). */
@RunWith(RobolectricTestRunner.class)
public class AddNewMemberTest extends LoggedInDoctor {

    @Test
    public void addsAMember() throws Exception {
        PatientCommands patients = PatientCommands.current;
        String patientId = patients.addPatient(doctorId, "Asha", "Rao", "9111111111", "");
        String userMemberId = patients.patients.get(patientId).get("UserMemberId").getAsString();
        // The information tab of the patient's dashboard, as a patient-list row opens it; its "add member" starts the screen.
        EvraVoDoctorApplication.setPatientId(patientId);
        PatientInfoActivity infoTab = Robolectric.buildActivity(PatientInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), PatientInfoActivity.class)
                .putExtra("PatientName", "Asha Rao").putExtra("abha_address", "")).setup().get();
        waitFor(() -> infoTab.getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null);
        infoTab.findViewById(R.id.btnMedications).performClick();
        waitFor(() -> infoTab.findViewById(R.id.tvEdit) != null && infoTab.findViewById(R.id.tvEdit).isEnabled());
        infoTab.findViewById(R.id.txt_add_member).performClick();
        Intent intent = shadowOf(infoTab).getNextStartedActivity();
        AddNewMemberActivity screen = Robolectric.buildActivity(AddNewMemberActivity.class, intent).setup().get();
        Spinner relation = screen.findViewById(R.id.spinner1);
        waitFor(() -> relation.getAdapter() != null && relation.getAdapter().getCount() > 1);
        ((EditText) screen.findViewById(R.id.et_fname)).setText("Kiran");
        ((EditText) screen.findViewById(R.id.et_lname)).setText("Rao");
        relation.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.maleLayout).performClick();
        screen.findViewById(R.id.btnNext).performClick();
        JsonObject[] member = new JsonObject[1];
        waitFor(() -> {
            for (JsonObject p : patients.patients.values()) if ("Kiran".equals(p.has("FirstName") ? p.get("FirstName").getAsString() : "")) member[0] = p;
            return member[0] != null;
        });
        assertEquals(userMemberId, member[0].get("MemberOfUserId").getAsString());
        assertEquals("M", member[0].get("Gender").getAsString());
    }
}
