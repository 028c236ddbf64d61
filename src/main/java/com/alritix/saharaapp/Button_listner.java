/*
 * Handles the notification's button broadcasts by acting on the static player and views of the
 * music class. "buuton_play" toggles pause and resume, while "buuton_next" and "buuton_back" seek
 * 5 seconds and refresh the elapsed-time label. It expects music.mediaPlayer to have been set by
 * an earlier track selection.
 */
package com.alritix.saharaapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class Button_listner  extends BroadcastReceiver {
    private RemoteViews remoteViews ;
    @Override
    public void onReceive(Context context, Intent intent) {

     // A fresh RemoteViews is built on each broadcast, and only the play icon is set on it before
     // reposting.
     remoteViews =new RemoteViews(context.getPackageName(),R.layout.big_notification);
      if (intent.getAction().equals("buuton_play"))

      {
          // Both icons are switched to show what the next press will do: play while paused, pause
          // while playing.
          if (music.mediaPlayer.isPlaying())
          {
              music.mediaPlayer.pause();
              music.Play.setBackground(context.getResources().getDrawable(R.drawable.play));
              remoteViews.setImageViewResource(R.id.play_notif,R.drawable.play);
              new notification().noification_music(context,remoteViews,null);
           }

          else {
              music.mediaPlayer.start();
              music.Play.setBackground(context.getResources().getDrawable(R.drawable.pause));
              music.changeseekbar();
              remoteViews.setImageViewResource(R.id.play_notif,R.drawable.pause);
              new notification().noification_music(context,remoteViews,null);
          }
      }
      else   if (intent.getAction().equals("buuton_next"))

        {
            // Example: at 65000 ms the seek goes to 70000, splitTime gives {1, 10} and the label
            // reads "01:10".
            music.mediaPlayer.seekTo(music.mediaPlayer.getCurrentPosition()+5000);
            music.time= music.connextion.splitTime(music.mediaPlayer.getCurrentPosition());
            if (music.time[1]<10)
            {
                  music.time_progress.setText((music.time[0]<10?"0":"")+music.time[0]+":0"+music.time[1]);

            }
            else {

                music.time_progress.setText((music.time[0]<10?"0":"")+music.time[0]+":"+music.time[1]);

            }
        }
      else if  (intent.getAction().equals("buuton_back"))

        {
            // Example: at 8000 ms the seek goes to 3000, giving {0, 3} and "00:03".
            music.mediaPlayer.seekTo(music.mediaPlayer.getCurrentPosition()-5000);
            music.time= music.connextion.splitTime(music.mediaPlayer.getCurrentPosition());
            if (music.time[1]<10)
            {
                  music.time_progress.setText((music.time[0]<10?"0":"")+music.time[0]+":0"+music.time[1]);

            }
            else {

                music.time_progress.setText((music.time[0]<10?"0":"")+music.time[0]+":"+music.time[1]);

            }
        }

    }
}
