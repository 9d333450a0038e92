/*
 * Turns each incoming FCM message into a posted system notification. onMessageReceived builds a
 * NotificationCompat builder from the message's notification payload. It downloads the payload's
 * image URL, if there is one, into a bitmap for the big-picture style. It then registers a
 * high-importance channel and posts the notification under an id taken from the clock.
 * onDeletedMessages does nothing.
 */
package apps.driefcasefordoctors.com.fcm;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import apps.driefcasefordoctors.com.R;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	@Override
	public void onDeletedMessages() {
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {

		Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Bitmap bitmap = null;
		//Setting builder object
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, (String) null);
		RemoteMessage.Notification notification = remoteMessage.getNotification();
		// setContentText is called twice and the later call wins, so the shown text is the payload
		// body, or null when the message has no notification payload.
		notificationBuilder
				.setContentText("My FCM message :X:X")
				.setContentTitle("EvraVo")
				.setContentText(notification != null ? notification.getBody() : null)
				.setSound(defaultSoundUri);//Sound

		//Download the picture linked in the notification for the big picture style
		URL url = null;
		NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
		// The image is fetched synchronously while the message is being handled. Any IOException
		// leaves bitmap null, and the style is still attached with no picture.
		try {
			if (notification != null && notification.getImageUrl() != null) {
				url = new URL (notification.getImageUrl().toString());
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				try {
					connection.setDoInput(true);
					connection.connect();
					try (InputStream input = connection.getInputStream()) {
						bitmap = BitmapFactory.decodeStream(input);
					}
				} finally {
					// Disconnect runs even when connecting or decoding throws, and the
					// try-with-resources has already closed the stream by then.
					connection.disconnect();
				}
			}
		} catch (IOException e) {
			e.getMessage();
		}
		bigPictureStyle.bigPicture(bitmap);
		notificationBuilder.setStyle(bigPictureStyle);
		notificationBuilder.setAutoCancel(true);
		//Notification Icon
		notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher_icon));
		notificationBuilder.setSmallIcon(R.drawable.small_icon);

		NotificationManager notificationService = (NotificationManager) this.getSystemService(Activity.NOTIFICATION_SERVICE);
		String channelId = "10002";
		// Android does not reset importance, lights or vibration when a channel with an existing
		// id is created again, so changes to these settings only reach devices that have not yet
		// created channel 10002.
		NotificationChannel channel = new NotificationChannel(channelId, "EvraVoConnect", NotificationManager.IMPORTANCE_HIGH);

		channel.enableLights(true);
		channel.setLightColor(Color.RED);
		channel.enableVibration(true);
		channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
		notificationBuilder.setChannelId(channelId);

		// The channel is registered before notify so the builder's channel id names an existing
		// channel. The cast of System.currentTimeMillis() keeps only its low 32 bits, which gives
		// each post its own id in practice, so a new message does not replace an earlier one.
		notificationService.createNotificationChannel(channel);
		//Post the notification
		notificationService.notify((int) System.currentTimeMillis(), notificationBuilder.build());
	}
}
