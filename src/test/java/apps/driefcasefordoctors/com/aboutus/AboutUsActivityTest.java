/*
 * Opens the about-us screen and clicks its right tab label and then its left one. After each click
 * it checks the class of the fragment tagged NewFragmentTag and that its text matches the expected
 * string resource. No login base class or request check is involved.
 */
package apps.driefcasefordoctors.com.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;

import fragments.AboutUsFirstFragment;
import fragments.AboutUsSecondFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About us, two tabs (no server call). */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /**
     * Reads text_view from whichever fragment is registered under NewFragmentTag. It throws
     * NullPointerException if that fragment or its view does not exist yet.
     */
    static String page(AboutUsActivity screen) {
        return ((TextView) screen.getSupportFragmentManager().findFragmentByTag("NewFragmentTag").getView().findViewById(R.id.text_view)).getText().toString();
    }

    @Test
    public void tabsSwitchTheShownPage() {
        Application app = RuntimeEnvironment.getApplication();
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class, new Intent(app, AboutUsActivity.class)).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("NewFragmentTag") instanceof AboutUsFirstFragment);
        assertEquals(screen.getString(R.string.about_us_page), page(screen));
        screen.binding.rightText.performClick();
        // Fragment transactions started by the click run on the main looper, so idling it is
        // needed before the tag lookup sees the replacement.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("NewFragmentTag") instanceof AboutUsSecondFragment);
        assertEquals(screen.getString(R.string.about_us_second_page), page(screen));
        screen.binding.leftText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("NewFragmentTag") instanceof AboutUsFirstFragment);
        assertEquals(screen.getString(R.string.about_us_page), page(screen));
    }
}
