/*
 * Checks the contact screen's two buttons through the intents they start. No activity is really
 * opened, so each result is read from the activity's shadow. The mail button must start a chooser
 * wrapping a send intent to the care address, and the website button must start a view intent.
 */
package apps.driefcasefordoctors.com.contactus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import apps.driefcasefordoctors.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Contact us (e-mail chooser, website). */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Test
    public void mailOpensAnEmailChooserToTheCareAddress() {
        Application app = RuntimeEnvironment.getApplication();
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class, new Intent(app, ContactUsActivity.class)).setup().get();
        screen.findViewById(R.id.btnMail).performClick();
        // getNextStartedActivity pops the oldest recorded intent, so the website click below reads
        // its own intent, not this one.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"care@sampleclinic.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        screen.findViewById(R.id.btnWebsite).performClick();
        // Only the action is checked; the URL is not compared.
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
