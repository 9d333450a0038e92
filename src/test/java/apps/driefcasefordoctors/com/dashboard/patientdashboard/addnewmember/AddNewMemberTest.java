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

/** Add a family member to a patient from the information tab's "add member" (extra MemberOfUserId, the patient's user id). */
@RunWith(RobolectricTestRunner.class)
public class AddNewMemberTest extends LoggedInDoctor {

    @Test
    public void addsAMember() throws Exception {
        PatientCommands patients = PatientCommands.current;
        String patientId = patients.addPatient(doctorId, "Asha", "Rao", "9111111111", "");
        // The new member is linked to this UserMemberId, not to the PatientId that addPatient
        // returns; the MemberOfUserId assertion further down compares against it.
        String userMemberId = patients.patients.get(patientId).get("UserMemberId").getAsString();
        // The information tab of the patient's dashboard, as a patient-list row opens it; its "add member" starts the screen.
        EvraVoDoctorApplication.setPatientId(patientId);
        PatientInfoActivity infoTab = Robolectric.buildActivity(PatientInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), PatientInfoActivity.class)
                .putExtra("PatientName", "Asha Rao").putExtra("abha_address", "")).setup().get();
        // The tab switch waits until frameLayout holds its first fragment, so the btnMedications
        // tap happens after the activity has placed that fragment.
        waitFor(() -> infoTab.getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null);
        infoTab.findViewById(R.id.btnMedications).performClick();
        // The test only taps "add member" once tvEdit exists and is enabled, which it uses as the
        // sign that the tab has finished setting up.
        waitFor(() -> infoTab.findViewById(R.id.tvEdit) != null && infoTab.findViewById(R.id.tvEdit).isEnabled());
        infoTab.findViewById(R.id.txt_add_member).performClick();
        // getNextStartedActivity takes the intent the tap started, and the form is built from that
        // same intent, so it gets whatever extras the tab put on it, including MemberOfUserId.
        Intent intent = shadowOf(infoTab).getNextStartedActivity();
        AddNewMemberActivity screen = Robolectric.buildActivity(AddNewMemberActivity.class, intent).setup().get();
        Spinner relation = screen.findViewById(R.id.spinner1);
        // The relation adapter is filled later, and the count must be above one because position 1
        // is selected below.
        waitFor(() -> relation.getAdapter() != null && relation.getAdapter().getCount() > 1);
        ((EditText) screen.findViewById(R.id.et_fname)).setText("Kiran");
        ((EditText) screen.findViewById(R.id.et_lname)).setText("Rao");
        relation.setSelection(1);
        ((Spinner) screen.findViewById(R.id.bloodGroup_Spinner)).setSelection(0);
        // Idling the main looper runs the pending spinner selection callbacks before the gender
        // tap and the save read the form.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.maleLayout).performClick();
        screen.findViewById(R.id.btnNext).performClick();
        // This is a one-slot array because the lambda can only capture effectively final locals,
        // and the loop still has to hand back the match.
        JsonObject[] member = new JsonObject[1];
        waitFor(() -> {
            // Records without a FirstName count as "" and are skipped; if several are named Kiran,
            // the last one the loop visits wins.
            for (JsonObject p : patients.patients.values()) if ("Kiran".equals(p.has("FirstName") ? p.get("FirstName").getAsString() : "")) member[0] = p;
            return member[0] != null;
        });
        assertEquals(userMemberId, member[0].get("MemberOfUserId").getAsString());
        assertEquals("M", member[0].get("Gender").getAsString());

        // The patient's information tab lists the member; its edit opens it in this screen
        apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication.setPatientId(patientId);
        // A fresh dashboard is built so its member list loads after the member exists.
        apps.driefcasefordoctors.com.dashboard.patientdashboard.PatientInfoActivity dashboard = Robolectric.buildActivity(
                apps.driefcasefordoctors.com.dashboard.patientdashboard.PatientInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), apps.driefcasefordoctors.com.dashboard.patientdashboard.PatientInfoActivity.class)
                        .putExtra("PatientName", "Asha Rao").putExtra("abha_address", "")).setup().get();
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null);
        dashboard.findViewById(R.id.btnMedications).performClick();
        androidx.recyclerview.widget.RecyclerView[] members = new androidx.recyclerview.widget.RecyclerView[1];
        waitFor(() -> {
            androidx.fragment.app.Fragment tab = dashboard.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            // The wait fails until the frame holds a PatientInfoFragment whose view has been
            // created; any other fragment makes the poll return false.
            if (!(tab instanceof patientform.PatientInfoFragment) || tab.getView() == null) return false;
            // The fragment's private binding field is read by reflection to reach its rvMembers
            // list.
            members[0] = org.robolectric.util.ReflectionHelpers.<app.databinding.ProfileListBaseBinding>getField(tab, "binding").rvMembers;
            return members[0].getAdapter() != null && members[0].getAdapter().getItemCount() > 0;
        });
        // Measuring and laying out at 1000 by 3000 pixels makes the RecyclerView create its row
        // views; without this, getChildCount stays at zero.
        members[0].measure(0, 0);
        members[0].layout(0, 0, 1000, 3000);
        android.view.View kiran = null;
        // Only rows that have been laid out are searched, and a name starting with "Kiran Rao"
        // counts as a match.
        for (int i = 0; i < members[0].getChildCount(); i++)
            if (((android.widget.TextView) members[0].getChildAt(i).findViewById(R.id.patient_name_text)).getText().toString().startsWith("Kiran Rao"))
                kiran = members[0].getChildAt(i);
        // If no row matched, kiran is still null here and the click fails the test with a
        // NullPointerException.
        kiran.findViewById(R.id.member_edit_view).performClick();
        Intent edit = shadowOf(dashboard).getNextStartedActivity();
        AddNewMemberActivity editing = Robolectric.buildActivity(AddNewMemberActivity.class, edit).setup().get();
        // The edit form must come back with the saved first name already filled in.
        assertEquals("Kiran", ((EditText) editing.findViewById(R.id.et_fname)).getText().toString());
    }
}
