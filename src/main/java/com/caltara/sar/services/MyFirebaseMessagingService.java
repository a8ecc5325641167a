/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * MainActivity. onMessageReceived takes the title and body from the message's notification
 * payload, leaving both null when there is none, and passes them on to sendNotification in every
 * case. sendNotification tags the intent with an extra chosen by comparing the title with two
 * string resources, wraps it in an immutable PendingIntent, and posts it on channel "0", creating
 * that channel on Android O and later.
 */
package com.caltara.sar.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.caltara.sar.R;
import com.caltara.sar.ui.activities.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMessagingServce";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String title = null;
        String messageBody = null;

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

            title = remoteMessage.getNotification().getTitle();
            messageBody = remoteMessage.getNotification().getBody();
        }

        // Runs even without a notification payload, so a data-only message still posts a
        // notification, with a null title and text.
        sendNotification(title, messageBody);
    }

    private void sendNotification(String title, String messageBody) {

        Intent intent = new Intent(this, MainActivity.class);

        // title may be null for data-only messages
        if (getString(R.string.notification_schedule_title).equals(title)) {
            intent.putExtra("schedule_notification_key_extras", true);
        } else if (getString(R.string.notification_day_off_title).equals(title)) {
            intent.putExtra("leave_of_absence_notification_key_extras", true);
        }

        // If MainActivity is already in the task, the activities above it are finished, so a tap
        // returns to it rather than stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The request code follows the title, so a schedule and a leave message get pending
        // intents of their own and neither takes over the other's extras; FLAG_IMMUTABLE is
        // required from Android 12 when targeting it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, title == null ? 0 : title.hashCode(),
                intent, PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Channel id "0" has to match the channel created below; on Android O and later a
        // notification posted to a channel that was never created is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "0")
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(messageBody)
                .setSound(defaultSoundUri);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Runs on every message; creating a channel that already exists does not reset its
            // importance or the settings the user chose.
            NotificationChannel notificationChannel = new NotificationChannel("0", "Worker 24", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The fixed id 0 means each new message replaces the notification already shown instead of
        // adding a second one.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
