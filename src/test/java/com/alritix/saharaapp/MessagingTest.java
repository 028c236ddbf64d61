/*
 * Feeds two messages to the messaging service and checks that each becomes a notification on
 * channel my_channel_01: a data message shows its title and message keys, and a message with no
 * data shows its notification title and body.
 */
package com.alritix.saharaapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    @Test
    public void messagesBecomeNotifications() {
        firebase_mesage_reciver service = Robolectric.setupService(firebase_mesage_reciver.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Map<String, String> data = new HashMap<>();
        data.put("title", "Data title");
        data.put("message", "Data text");

        service.onMessageReceived(new RemoteMessage(data, null, null));
        assertPosted(manager, "Data title", "Data text");

        service.onMessageReceived(new RemoteMessage(Collections.<String, String>emptyMap(), "Push title", "Push body"));
        assertPosted(manager, "Push title", "Push body");
        // The channel is created with the app's channel_name string as its visible name.
        assertEquals(service.getString(R.string.channel_name), manager.getNotificationChannel("my_channel_01").getName());
    }

    private static void assertPosted(NotificationManager manager, String title, String text) {
        // Both messages are posted under id 11, so the second replaces the first and each check
        // sees the latest.
        Notification notification = shadowOf(manager).getNotification(11);
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("my_channel_01", notification.getChannelId());
    }
}
