/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived pulls a title and text from the data payload, the notification payload or
 * both, and passes them to shownotification. That method makes sure the channel exists on Android
 * 8 and later, builds the notification and posts it under a fixed id.
 */
package com.alritix.saharaapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class firebase_mesage_reciver extends FirebaseMessagingService {
    private NotificationManager notificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message carrying both payloads calls shownotification twice; both calls post id 11, so
        // the second replaces the first. A missing "title" or "message" key gives null text.
        if (remoteMessage.getData().size() > 0)
            shownotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("message"));
        if (remoteMessage.getNotification() != null)
            shownotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
    }

    public void shownotification(String title, String message) {
        try {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Notification channels exist only from Android 8; registering an id that already
            // exists does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = getString(R.string.channel_name);// The user-visible name of the channel.
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel("my_channel_01", name, importance);
                notificationManager.createNotificationChannel(mChannel);
            }
            Notification notifaction = new NotificationCompat.Builder(this).setContentTitle(title)
                    .setContentText(message)
                    .setNumber(11)
                    .setSmallIcon(R.drawable.logo_apk_notification)
                    .setVibrate(new long[]{1000, 500, 1000, 500, 1000})
                    .setChannelId("my_channel_01")
                    .build();
            // Reusing id 11 means each new message replaces the previous notification instead of
            // stacking.
            notificationManager.notify(11, notifaction);
        } catch (Exception e) {
            // Any failure while building or posting is shown to the user as a toast with the
            // exception text, rather than being rethrown.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }

    }
}
