/*
 * Starts the app from its launcher intent under Robolectric with the logout flag set, and checks
 * where the start sequence leads. The test waits, through the base class's waitUntil, until the
 * splash screen has started another activity. It then checks that this activity is LoginActivity
 * and that the splash is finishing. It also checks that the first request the API recorded carried
 * the command check_updated_app_version, and that a non-empty certificate key is stored in the
 * messages database.
 */
package apps.driefcasefordoctors.com.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apps.driefcasefordoctors.com.login.LoginActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import standin.StandInTest;

/** The start (Application, then SplashActivity) against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTest {

    /** With no one logged in, the launcher stores the certificate, checks the version and opens the login screen. */
    @Test
    public void startRoutesToLoginWhenNoOneIsLoggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof EvraVoDoctorApplication);
        // The flag is set before setup(), which runs the activity from onCreate to onResume, so it
        // is already in place for anything the splash reads while it starts.
        EvraVoDoctorApplication.setLogout(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // peekNextStartedActivity looks at the intent without taking it off the queue, so
        // getNextStartedActivity on the next line still returns that same intent.
        waitUntil("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Index 0 requires the version check to be the very first request the API recorded, not
        // merely one of them.
        assertEquals("check_updated_app_version", standIns.api.received.get(0).get("CommandType").getAsString());
        assertFalse(MessagesDataSource.getmMessageDataSourceInstance(app).getCertKey().isEmpty());
    }
}
