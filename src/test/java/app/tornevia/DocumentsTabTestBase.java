package app.tornevia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.util2.NetworkUtils;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.PatientInfoActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.LoggedInDoctor;

/** The documents tab of the tests in this package, opened by the logged-in demo doctor. */
abstract class DocumentsTabTestBase extends LoggedInDoctor {

    /** The network check reads the context of the first Application; this test's is the live one. */
    @Before
    public void currentApplication() {
        ReflectionHelpers.setStaticField(NetworkUtils.class, "appContext", RuntimeEnvironment.getApplication());
    }

    /** Sends one command to the backend stand-in, as a settings screen of the app would. */
    static void post(String... namesAndValues) throws Exception {
        JsonObject request = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) request.addProperty(namesAndValues[i], namesAndValues[i + 1]);
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("driefcase.api.host") + "EvravoForDoctorsAPI").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }

    static PatientDocumentsFragment openDocumentsTab(String patientId) throws InterruptedException {
        return openDocumentsTab(patientId, "");
    }

    /** The patient row tap (queue or patient list) that opens the dashboard on its documents tab. */
    static PatientDocumentsFragment openDocumentsTab(String patientId, String abhaAddress) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientInfoActivity.class);
        intent.putExtra("PatientName", "Asha Rao");
        intent.putExtra("abha_address", abhaAddress);
        EvraVoDoctorApplication.setPatientId(patientId);
        PatientInfoActivity screen = Robolectric.buildActivity(PatientInfoActivity.class, intent).setup().get();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof PatientDocumentsFragment);
        return (PatientDocumentsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }
}
