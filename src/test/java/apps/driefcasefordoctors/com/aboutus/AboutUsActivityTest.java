package apps.driefcasefordoctors.com.aboutus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import fragments.AboutUsFirstFragment;
import fragments.AboutUsSecondFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job A19: about us, two tabs (no server call). */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void tabsSwitchTheShownPage() {
        Application app = RuntimeEnvironment.getApplication();
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class, new Intent(app, AboutUsActivity.class)).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("NewFragmentTag") instanceof AboutUsFirstFragment);
        screen.binding.rightText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("NewFragmentTag") instanceof AboutUsSecondFragment);
        screen.binding.leftText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("NewFragmentTag") instanceof AboutUsFirstFragment);
    }
}
