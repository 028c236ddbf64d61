/*
 * Posts a music-control notification whose expanded view is the caller's RemoteViews, with its
 * play, next and back buttons wired to broadcasts. Every call reuses the same id, so a later call
 * updates the shown notification rather than adding another, and any failure shows up as a toast.
 */
package com.alritix.saharaapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

public class notification {
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private int notification_id = 1;
    public void noification_music (Context context, RemoteViews remoteViews, String Title){
        try {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


            // These action strings must match, spelling included, whatever the receiver listens
            // for.
            Intent playIntentFilter = new Intent("buuton_play");
            Intent nextIntentFilter = new Intent("buuton_next");
            Intent backIntentFilter = new Intent("buuton_back");
            //push action to button play and back and next
            remoteViews.setOnClickPendingIntent(R.id.play_notif, PendingIntent.getBroadcast(
                    context,
                    0,
                    playIntentFilter,
                    PendingIntent.FLAG_UPDATE_CURRENT
            ));
            // All three PendingIntents share request code 0, but they stay distinct because their
            // actions differ and the action is part of intent matching.
            remoteViews.setOnClickPendingIntent(R.id.next_notif, PendingIntent.getBroadcast(
                    context,
                    0,
                    nextIntentFilter,
                    PendingIntent.FLAG_UPDATE_CURRENT
            ));
            remoteViews.setOnClickPendingIntent(R.id.back_notif, PendingIntent.getBroadcast(
                    context,
                    0,
                    backIntentFilter,
                    PendingIntent.FLAG_UPDATE_CURRENT
            ));

            //create notification
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.logo_apk_notification)
                    .setContentTitle(Title)
                    .setCustomBigContentView(remoteViews)
                    .build();

            // Posting with id 1 again replaces the earlier notification in place.
            notificationManager.notify(notification_id,notification);
        }
        catch (Exception e){
            // The exception text goes to a long toast instead of to the caller.
            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();

        }
    }

}
