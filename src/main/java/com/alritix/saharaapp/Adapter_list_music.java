/*
 * Lists music entries as rows showing only their title, each with a play button that switches the
 * hosting music activity to its player view. A tap replaces the shared static MediaPlayer, starts
 * an interstitial load, shows a loading animation and asks Connextion.getMusic to stream the
 * track. When the player is prepared, the duration callback reveals the player layout, sizes the
 * seek bar and writes the total time. A notification built from big_notification is posted right
 * after preparation starts.
 */
package com.alritix.saharaapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Adapter_list_music extends ArrayAdapter {
    music_template[] objects ;
    Context  context ;
    int resource ;
    music_template one ;
    Connextion my_connection ;
    private RemoteViews  remoteViews ;
    public Adapter_list_music(Context context, int resource, music_template[] objects ) {

        super(context, resource, objects);
        this.context = context ;
        this.resource = resource ;
        this.objects = objects ;
        this.my_connection =new Connextion()  ;
    }
    @Override
    public Object getItem(int position) {

        return super.getItem(position);
    }
    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(resource,parent,false) ;
        final TextView textView = v.findViewById(R.id.food_list_titre);
        LottieAnimationView imageView = v.findViewById(R.id.PLAY_MUSIC);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               final  music_template selected_music = objects[i] ;
                // The adapter must be created with the music activity as context, or this cast
                // throws on click.
                final   music activity = ((music)context) ;
                activity.listView_music.setVisibility(View.GONE);
                activity.etat_now = "second" ;
                byte[] bit_mu = selected_music.getImage();
                final  Bitmap image_music = BitmapFactory.decodeByteArray(bit_mu,0,bit_mu.length) ;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(),image_music) ;
                activity.titre_music.setText(selected_music.getTitre());
                activity.image_auteur.setImageBitmap(image_music);
                // ============== adding interstitial
                music.interstitialAd = new InterstitialAd(context);
                // A new interstitial replaces the static one on every tap and is only loaded here,
                // not shown.
                music.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                AdRequest adRequest1 = new AdRequest.Builder().build();
                music.interstitialAd.loadAd(adRequest1);
                // The previous player is released before a new one replaces it, so the old stream
                // stops and frees its resources.
                if (music.mediaPlayer!= null)
                {
                    music.mediaPlayer.release();
                }
                music.mediaPlayer = new MediaPlayer() ;
                activity.lottieAnimationView.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(context,R.anim.left_in) ;
                animation.setDuration(800);
                activity.lottieAnimationView.startAnimation(animation);
                // The notification starts with the pause icon because playback begins as soon as
                // the player is prepared.
                remoteViews =new RemoteViews(context.getPackageName(), R.layout.big_notification);
                remoteViews.setImageViewBitmap(R.id.image_auteur,image_music);
                remoteViews.setTextViewText(R.id.song_name,"  "+selected_music.getTitre()+"  ");
                remoteViews.setImageViewResource(R.id.play_notif,R.drawable.pause);
                try {
                    // getMusic only sets the data source and the prepared listener; this callback
                    // runs later, after prepareAsync below finishes.
                    my_connection.getMusic(selected_music.getFolder_name(), selected_music.getId(), music.mediaPlayer, new Connextion.give_me_duree() {
                        @Override
                        public void on_call_back(int duree) {
                            activity.layout_music.setVisibility(View.VISIBLE);
                            activity.lottieAnimationView.setVisibility(View.GONE);
                            // Both the seek bar range and duree are in milliseconds.
                            music.seekBar.setMax(duree);
                            // The duration is shown as MM:SS, e.g. 185000 ms gives {3, 5} and
                            // "03:05", and 12 minutes shows "12".
                            int [] temp_time  = Connextion.splitTime(duree) ;
                            if (temp_time[1]<10)
                            {
                                activity.time_total.setText((temp_time[0]<10?"0":"")+temp_time[0]+":0"+temp_time[1]);

                            }
                            else {
                                activity.time_total.setText((temp_time[0]<10?"0":"")+temp_time[0]+":"+temp_time[1]);

                            }
                            activity.changeseekbar();

                        }
                    });
                    // prepareAsync returns at once, so the notification is posted before the track
                    // is ready. Any exception in this block, such as prepareAsync refusing a
                    // player whose data source was not set, is dropped and skips the notification.
                    music.mediaPlayer.prepareAsync();
                    new notification().noification_music(context,remoteViews,"  "+selected_music.getTitre()+"  ");
                } catch (Exception e) {
                }

            }
        });
        try
        {
            // Rows only show the title; the picture is decoded on tap.
            one = objects[i] ;
            textView.setText(one.getTitre());

        }
        catch (Exception e){
            e.printStackTrace();
        }
        return  v ;

    }
}
