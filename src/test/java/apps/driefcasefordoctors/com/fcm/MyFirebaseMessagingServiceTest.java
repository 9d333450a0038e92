/*
 * Calls MyFirebaseMessagingService.onMessageReceived with a notification message whose image URL
 * points at a local ObjectStore server, then checks the single notification that gets posted. The
 * server holds a small encoded PNG under one key. The finally block stops it whether or not the
 * assertions pass.
 */
package apps.driefcasefordoctors.com.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ObjectStore;

/** A push notification with title, body and a picture fetched from its image URL. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void messageIsPostedWithItsBodyAndPicture() throws Exception {
        ObjectStore pictures = new ObjectStore();
        // The returned host string is used as the prefix of the image URL below.
        String host = pictures.start(0);
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A real encoded PNG is stored so the service has bytes it can decode into a bitmap;
            // the 8 by 6 size does not matter to the checks.
            ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
            pictures.objects.put("notes/closed.png", png.toByteArray());
            // A content type is registered for the same key as the bytes.
            pictures.contentTypes.put("notes/closed.png", "image/png");

            Bundle data = new Bundle();
            // The gcm.n.title, gcm.n.body and gcm.n.image keys are the ones RemoteMessage reads as
            // the notification's title, body and image URL.
            data.putString("gcm.n.e", "1");
            data.putString("gcm.n.title", "Clinic notice");
            data.putString("gcm.n.body", "The clinic is closed on Monday");
            data.putString("gcm.n.image", host + "notes/closed.png");
            MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
            // The checks follow at once, so the test relies on the notification, including the
            // fetched picture, being posted within this call.
            service.onMessageReceived(new RemoteMessage(data));

            NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            List<Notification> posted = shadowOf(manager).getAllNotifications();
            assertEquals(1, posted.size());
            Notification shown = posted.get(0);
            assertEquals("The clinic is closed on Monday", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // EXTRA_PICTURE is present only when a big-picture style carries a bitmap, which shows
            // the image was fetched and decoded.
            assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));
            // The channel id is compared as the exact string the posted notification carries.
            assertEquals("10002", shown.getChannelId());
        } finally {
            // In finally so the server shuts down even when an assertion fails.
            pictures.stop();
        }
    }
}
