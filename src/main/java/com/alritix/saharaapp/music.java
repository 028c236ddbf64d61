/*
 * Drives a music screen with three stages: a grid of author buttons, a list of that author's
 * tracks, and a player panel with play, five-second skip and a seek bar. Each author button asks
 * Connextion for a track array, stamps that author's picture onto every entry as JPEG bytes and
 * hands the array to Adapter_list_music. Playback state lives in static fields shared with the
 * static changeseekbar, which refreshes the seek bar and elapsed time once per second through the
 * handler while a track runs. The string etat_now records the stage so the back button can step
 * back one stage at a time before leaving the activity, and each play toggle keeps a RemoteViews
 * notification in step with the on-screen button.
 */
package com.alritix.saharaapp;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.ByteArrayOutputStream;

public class music extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shared static player: changeseekbar, the seek listener and the button handlers all act on
     * whatever instance this holds, and onBackPressed swaps in a fresh one after releasing the old
     * one.
     */
    static MediaPlayer mediaPlayer;
    /**
     * Static because changeseekbar, itself static, resets this button to the play icon when a
     * track reaches its end.
     */
    static Button Play;
    Button GO_Back,GO_next,garmi,baaia,mona,saaida,tawari9,aichata,margane,okhra;
    /**
     * Progress is held in milliseconds: changeseekbar sets it from getCurrentPosition, and the
     * listener passes a dragged value straight to seekTo.
     */
    static SeekBar seekBar;
    CircularImageView image_auteur;
    /**
     * Elapsed time label, static so changeseekbar can write the mm:ss text into it on every tick.
     */
    static TextView time_progress;
    TextView titre_music,time_total;
    ListView listView_music;
    ConstraintLayout layout_auteur,layout_music;
    LottieAnimationView lottieAnimationView;
    /**
     * Screen stage read by onBackPressed: "nothing" is the author grid, "first" is a track list
     * and "second" is the player panel. Every author button sets it to "first".
     */
    String etat_now = "nothing";
    /**
     * Built once in onCreate from the big_notification layout; each play toggle changes its
     * play_notif image and passes this same object to the notification helper.
     */
    private RemoteViews remoteViews;
    /**
     * Static so changeseekbar can call splitTime, which turns a millisecond position into the
     * two-element array stored in time.
     */
    static Connextion connextion;
    /**
     * Handler and runnable together form the one-second refresh loop. changeseekbar clears the
     * handler's queue before each new post, and onBackPressed clears it to stop the loop.
     */
    static Handler handler;
    static Runnable runnable;
    static InterstitialAd interstitialAd ;
    /**
     * The activity itself, kept statically so the static changeseekbar has a Context to load the
     * play drawable from.
     */
    static Context context;
    AdView adView;
    /**
     * Last result of splitTime: index 0 is printed before the colon and index 1 after it, each
     * padded to two digits when under 10.
     */
    static int[] time;
    /**
     * Binds every view, creates the notification views, the Connextion helper and the handler,
     * starts the banner ad and wires the listeners. All of this runs before any button can be
     * pressed, so the listeners and changeseekbar find these fields set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        Play = findViewById(R.id.play);
        GO_Back = findViewById(R.id.Go_back);
        GO_next = findViewById(R.id.Go_next);
        seekBar = findViewById(R.id.seekbar);
        // Assigned before any listener is attached, so the static code path always has a Context
        // for resources.
        context = this;
        garmi = findViewById(R.id.garmi) ;
        baaia = findViewById(R.id.baaia);
        mona = findViewById(R.id.mona);
        saaida = findViewById(R.id.saaida);
        tawari9 =findViewById(R.id.tawari9);
        aichata = findViewById(R.id.aichata);
        margane = findViewById(R.id.margan);
        okhra = findViewById(R.id.oukhra);
        layout_auteur =findViewById(R.id.layout_auteur);
        layout_music = findViewById(R.id.layout_play_music);
        listView_music = findViewById(R.id.List_music);
        image_auteur =findViewById(R.id.Image_auteur);
        lottieAnimationView = findViewById(R.id.List_animation);
        titre_music = findViewById(R.id.Titre_music);
        time_progress = findViewById(R.id.Time_progress);
        time_total = findViewById(R.id.Time_total);
        remoteViews = new RemoteViews(getPackageName(),R.layout.big_notification);
        connextion = new Connextion();
        handler = new Handler();

        // banner
        adView = findViewById(R.id.adView);
        // The ads SDK is initialised before the banner's first request is built and loaded.
        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);
        // The play and skip buttons share this activity's onClick, which switches on the view id;
        // the author buttons each get their own listener below.
        GO_Back.setOnClickListener(this);
        GO_next.setOnClickListener(this);
        Play.setOnClickListener(this);

        // Every author button follows the same pattern: mark the list stage, swap the grid for the
        // list, slide the loading animation in from the left over 800 ms, then request that
        // author's tracks with a number and a label. Only the number, the label, the picture and
        // the animation threshold differ between buttons.
        garmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etat_now ="first";
                listView_music.setVisibility(View.VISIBLE);
                layout_auteur.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.VISIBLE);
                Animation animation1 = AnimationUtils.loadAnimation(music.this,R.anim.left_in);
                animation1.setDuration(800);
                lottieAnimationView.startAnimation(animation1);
                // A one-element array because the anonymous callback below can't assign to a
                // captured local variable. It counts entries as the loop stamps them, and since it
                // is created per click every new request starts from zero.
                final int[] i = {0};
                // The loading animation stays visible until this callback runs; it is hidden only
                // after the adapter is set.
                connextion.get_all_music(11, "كرمي", music.this, new Connextion.Get_all_music() {
                    @Override
                    public void oncallback(music_template[] all_music) {
                        layout_auteur.setVisibility(View.GONE);
                        listView_music.setVisibility(View.VISIBLE);
                        // Every entry gets the same author picture: the drawable's bitmap is
                        // compressed to JPEG at quality 100 and the bytes are stored on the entry,
                        // so each music_template carries its own image data.
                        for(music_template this_music : all_music)
                        {
                            Bitmap bitmap = ((BitmapDrawable) getResources()
                                    .getDrawable(R.drawable.garmi)).getBitmap();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            this_music.setImage(stream.toByteArray());
                            // The enhanced for loop gives no index, so i[0] serves as the slot
                            // index; writing the entry back into its own slot keeps the array's
                            // order unchanged.
                            all_music[i[0]] = this_music;
                            i[0]++;
                            // Once the fourth entry is stamped, the loading view plays right_in
                            // for 500 ms. With 11 entries this fires once, after index 3; with
                            // fewer than 4 entries it never runs, and the view is hidden right
                            // after the loop either way.
                            if(i[0]==4)
                            {
                                Animation animation = AnimationUtils.loadAnimation(music.this,R.anim.right_in);
                                animation.setDuration(500);
                                lottieAnimationView.startAnimation(animation);
                            }
                        }
                        // The adapter is built only after the loop, so every row it receives
                        // already carries the picture bytes.
                        Adapter_list_music all = new Adapter_list_music(music.this,
                                R.layout.all_music,all_music);
                        listView_music.setAdapter(all);
                        lottieAnimationView.setVisibility(View.GONE);

                    }
                });
            }
        });
        mona.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etat_now ="first";
                listView_music.setVisibility(View.VISIBLE);
                layout_auteur.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.VISIBLE);
                Animation animation1 = AnimationUtils.loadAnimation(music.this,R.anim.left_in);
                animation1.setDuration(800);
                lottieAnimationView.startAnimation(animation1);
                final int[] i = {0};
                // Same flow as the first author button, with a lower threshold: right_in starts
                // after the second entry, so a list of 5 triggers it once, at index 1.
                connextion.get_all_music(5, "منى منت دندني", music.this, new Connextion.Get_all_music() {
                    @Override
                    public void oncallback(music_template[] all_music) {
                        layout_auteur.setVisibility(View.GONE);
                        listView_music.setVisibility(View.VISIBLE);
                        for(music_template this_music : all_music)
                        {
                            Bitmap bitmap = ((BitmapDrawable) getResources()
                                    .getDrawable(R.drawable.imagesmona)).getBitmap();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            this_music.setImage(stream.toByteArray());
                            all_music[i[0]] = this_music;
                            i[0]++;
                            if(i[0]==2)
                            {
                                Animation animation = AnimationUtils.loadAnimation(music.this,R.anim.right_in);
                                animation.setDuration(500);
                                lottieAnimationView.startAnimation(animation);
                            }
                        }
                        Adapter_list_music all = new Adapter_list_music(music.this,
                                R.layout.all_music,all_music);
                        listView_music.setAdapter(all);
                        lottieAnimationView.setVisibility(View.GONE);

                    }
                });
            }
        });
        saaida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etat_now ="first";
                listView_music.setVisibility(View.VISIBLE);
                layout_auteur.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.VISIBLE);
                Animation animation1 = AnimationUtils.loadAnimation(music.this,R.anim.left_in);
                animation1.setDuration(800);
                lottieAnimationView.startAnimation(animation1);
                final int[] i = {0};
                // Same flow; here right_in waits for the sixth entry, so a list of 11 starts it
                // after index 5 and any list shorter than 6 never starts it.
                connextion.get_all_music(11, "سعيدة شرف", music.this, new Connextion.Get_all_music() {
                    @Override
                    public void oncallback(music_template[] all_music) {
                        layout_auteur.setVisibility(View.GONE);
                        listView_music.setVisibility(View.VISIBLE);
                        for(music_template this_music : all_music)
                        {
                            Bitmap bitmap = ((BitmapDrawable) getResources()
                                    .getDrawable(R.drawable.saida)).getBitmap();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            this_music.setImage(stream.toByteArray());
                            all_music[i[0]] = this_music;
                            i[0]++;
                            if(i[0]==6)
                            {
                                Animation animation = AnimationUtils.loadAnimation(music.this,R.anim.right_in);
                                animation.setDuration(500);
                                lottieAnimationView.startAnimation(animation);
                            }
                        }
                        Adapter_list_music all = new Adapter_list_music(music.this,
                                R.layout.all_music,all_music);
                        listView_music.setAdapter(all);
                        lottieAnimationView.setVisibility(View.GONE);

                    }
                });
            }
        });
        tawari9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etat_now ="first";
                listView_music.setVisibility(View.VISIBLE);
                layout_auteur.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.VISIBLE);
                Animation animation1 = AnimationUtils.loadAnimation(music.this,R.anim.left_in);
                animation1.setDuration(800);
                lottieAnimationView.startAnimation(animation1);
                final int[] i = {0};
                // Same flow with the animation threshold at four entries, as for the first author
                // button.
                connextion.get_all_music(7, "طوارق", music.this, new Connextion.Get_all_music() {
                    @Override
                    public void oncallback(music_template[] all_music) {
                        layout_auteur.setVisibility(View.GONE);
                        listView_music.setVisibility(View.VISIBLE);
                        for(music_template this_music : all_music)
                        {
                            Bitmap bitmap = ((BitmapDrawable) getResources()
                                    .getDrawable(R.drawable.tawari9)).getBitmap();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            this_music.setImage(stream.toByteArray());
                            all_music[i[0]] = this_music;
                            i[0]++;
                            if(i[0]==4)
                            {
                                Animation animation = AnimationUtils.loadAnimation(music.this,R.anim.right_in);
                                animation.setDuration(500);
                                lottieAnimationView.startAnimation(animation);
                            }
                        }
                        Adapter_list_music all = new Adapter_list_music(music.this,
                                R.layout.all_music,all_music);
                        listView_music.setAdapter(all);
                        lottieAnimationView.setVisibility(View.GONE);

                    }
                });
            }
        });
        aichata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etat_now ="first";
                listView_music.setVisibility(View.VISIBLE);
                layout_auteur.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.VISIBLE);
                Animation animation1 = AnimationUtils.loadAnimation(music.this,R.anim.left_in);
                animation1.setDuration(800);
                lottieAnimationView.startAnimation(animation1);
                final int[] i = {0};
                // Same flow, threshold four; only the label, number and picture differ.
                connextion.get_all_music(11, "منات عيشاتة", music.this, new Connextion.Get_all_music() {
                    @Override
                    public void oncallback(music_template[] all_music) {
                        layout_auteur.setVisibility(View.GONE);
                        listView_music.setVisibility(View.VISIBLE);
                        for(music_template this_music : all_music)
                        {
                            Bitmap bitmap = ((BitmapDrawable) getResources()
                                    .getDrawable(R.drawable.mnat_aaichata)).getBitmap();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            this_music.setImage(stream.toByteArray());
                            all_music[i[0]] = this_music;
                            i[0]++;
                            if(i[0]==4)
                            {
                                Animation animation = AnimationUtils.loadAnimation(music.this,R.anim.right_in);
                                animation.setDuration(500);
                                lottieAnimationView.startAnimation(animation);
                            }
                        }
                        Adapter_list_music all = new Adapter_list_music(music.this,
                                R.layout.all_music,all_music);
                        listView_music.setAdapter(all);
                        lottieAnimationView.setVisibility(View.GONE);

                    }
                });
            }
        });
        margane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etat_now ="first";
                listView_music.setVisibility(View.VISIBLE);
                layout_auteur.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.VISIBLE);
                Animation animation1 = AnimationUtils.loadAnimation(music.this,R.anim.left_in);
                animation1.setDuration(800);
                lottieAnimationView.startAnimation(animation1);
                final int[] i = {0};
                // Same flow, threshold four, with its own number, label and picture.
                connextion.get_all_music(12, "شباب المرجان", music.this, new Connextion.Get_all_music() {
                    @Override
                    public void oncallback(music_template[] all_music) {
                        layout_auteur.setVisibility(View.GONE);
                        listView_music.setVisibility(View.VISIBLE);
                        for(music_template this_music : all_music)
                        {
                            Bitmap bitmap = ((BitmapDrawable) getResources()
                                    .getDrawable(R.drawable.margen)).getBitmap();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            this_music.setImage(stream.toByteArray());
                            all_music[i[0]] = this_music;
                            i[0]++;
                            if(i[0]==4)
                            {
                                Animation animation = AnimationUtils.loadAnimation(music.this,R.anim.right_in);
                                animation.setDuration(500);
                                lottieAnimationView.startAnimation(animation);
                            }
                        }
                        Adapter_list_music all = new Adapter_list_music(music.this,
                                R.layout.all_music,all_music);
                        listView_music.setAdapter(all);
                        lottieAnimationView.setVisibility(View.GONE);

                    }
                });
            }
        });
        okhra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other author buttons, this one leaves the list hidden until the
                // callback runs; the callback makes it visible both before and after setting the
                // adapter.
                etat_now ="first";
                layout_auteur.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.VISIBLE);
                Animation animation1 = AnimationUtils.loadAnimation(music.this,R.anim.left_in);
                animation1.setDuration(800);
                lottieAnimationView.startAnimation(animation1);
                final int[] i = {0};
                connextion.get_all_music(9, "اخرى", music.this, new Connextion.Get_all_music() {
                    @Override
                    public void oncallback(music_template[] all_music) {
                        layout_auteur.setVisibility(View.GONE);
                        listView_music.setVisibility(View.VISIBLE);
                        for(music_template this_music : all_music)
                        {
                            Bitmap bitmap = ((BitmapDrawable) getResources()
                                    .getDrawable(R.drawable.other)).getBitmap();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            this_music.setImage(stream.toByteArray());
                            all_music[i[0]] = this_music;
                            i[0]++;
                            // Threshold six here: with a list of 9, right_in starts after index 5.
                            if(i[0]==6)
                            {
                                Animation animation = AnimationUtils.loadAnimation(music.this,R.anim.right_in);
                                animation.setDuration(500);
                                lottieAnimationView.startAnimation(animation);
                            }
                        }
                        Adapter_list_music all = new Adapter_list_music(music.this,
                                R.layout.all_music,all_music);
                        listView_music.setAdapter(all);
                        listView_music.setVisibility(View.VISIBLE);
                        lottieAnimationView.setVisibility(View.GONE);

                    }
                });
            }
        });
        baaia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etat_now ="first";
                listView_music.setVisibility(View.VISIBLE);
                layout_auteur.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.VISIBLE);
                Animation animation1 = AnimationUtils.loadAnimation(music.this,R.anim.left_in);
                animation1.setDuration(800);
                lottieAnimationView.startAnimation(animation1);
                final int[] i = {0};
                // Same flow with the animation threshold at three entries.
                connextion.get_all_music(5, "محمد باعيا", music.this, new Connextion.Get_all_music() {
                    @Override
                    public void oncallback(music_template[] all_music) {
                        layout_auteur.setVisibility(View.GONE);
                        listView_music.setVisibility(View.VISIBLE);
                        for(music_template this_music : all_music)
                        {
                            Bitmap bitmap = ((BitmapDrawable) getResources()
                                    .getDrawable(R.drawable.ba3aya)).getBitmap();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            this_music.setImage(stream.toByteArray());
                            all_music[i[0]] = this_music;
                            i[0]++;
                            // With a list of 5, right_in starts after index 2; a list of one or
                            // two entries never starts it.
                            if(i[0]==3)
                            {
                                Animation animation = AnimationUtils.loadAnimation(music.this,R.anim.right_in);
                                animation.setDuration(500);
                                lottieAnimationView.startAnimation(animation);
                            }
                        }
                        Adapter_list_music all = new Adapter_list_music(music.this,
                                R.layout.all_music,all_music);
                        listView_music.setAdapter(all);
                        lottieAnimationView.setVisibility(View.GONE);

                    }
                });
            }
        });
        // Lets the user drag the bar to a position in the current track.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. changeseekbar's own setProgress calls also
                // reach this listener, with fromUser false, and seeking on those would feed the
                // player's position back into itself every second.
                if(fromUser)
                {
                    mediaPlayer.seekTo(progress);
                    // The label is read back from the player after seeking, so it shows the
                    // position the player reports rather than the raw progress value.
                    time = connextion.splitTime(mediaPlayer.getCurrentPosition());
                    // Seconds and minutes under 10 get a padding zero. For example {3, 7} shows
                    // "03:07" and {12, 42} shows "12:42".
                    if(time[1]<10)
                        time_progress.setText((time[0]<10?"0":"")+time[0]+":0"+time[1]);
                    else
                        time_progress.setText((time[0]<10?"0":"")+time[0]+":"+time[1]);
                }
            }

            // Touch start and stop need no action, since seeking already happens in
            // onProgressChanged.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Static so the runnable can call it with no activity reference; it reads only static fields.
     * Each call moves the bar to the player's position, rewrites the elapsed label, handles the
     * end of the track and posts itself again one second later.
     */
    public static void changeseekbar()
    {
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        time = connextion.splitTime(mediaPlayer.getCurrentPosition());
        if(time[1]<10)
            time_progress.setText((time[0]<10?"0":"")+time[0]+":0"+time[1]);
        else
            time_progress.setText((time[0]<10?"0":"")+time[0]+":"+time[1]);
        // The runnable is replaced only while playing, but once one exists it is reposted below on
        // every call. The refresh therefore keeps running after a pause, as one chain.
        if(mediaPlayer.isPlaying())
        {
            runnable = new Runnable() {
                @Override
                public void run() {
                    changeseekbar();
                }
            };
        }
        // Subtracting 2000 on both sides cancels out, so this branch runs when the bar equals the
        // track's duration in milliseconds, for example 183000 for a 3:03 track. It then shows the
        // interstitial, sets the play icon, moves the player to 1000 ms and pauses it.
        if(seekBar.getProgress()-2000==mediaPlayer.getDuration()-2000){
            interstitialAd.show();
            Play.setBackground(context.getResources().getDrawable(R.drawable.play));
            mediaPlayer.seekTo(1000);
            seekBar.setProgress(1000);
            mediaPlayer.pause();
            time_progress.setText("00:00");
        }
        // This reschedules the refresh once per second, in place of any refresh still pending, so
        // each play press doesn't add a chain. The handler was created on the activity's thread,
        // so the view updates inside run on the UI thread.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(runnable,1000);
    }
    /**
     * Steps back one stage by etat_now: from the list it clears the adapter and returns to the
     * author grid, from the player it returns to the list, and from the grid it falls through to
     * the default behaviour, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // Every back press stops playback and its progress refresh. The released player is replaced
        // with a new one so the static reference never points at a released instance that later
        // play or seek calls would use.
        if(mediaPlayer != null)
        {
            handler.removeCallbacksAndMessages(null);
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
        }

        if(etat_now.equals("first"))
        {
            // Dropping the adapter discards the previous author's entries and their image bytes,
            // so the next author button starts from an empty list.
            listView_music.setAdapter(null);
            listView_music.setVisibility(View.GONE);
            layout_auteur.setVisibility(View.VISIBLE);
            etat_now = "nothing";
        }
        else if(etat_now.equals("second"))
        {
            listView_music.setVisibility(View.VISIBLE);
            layout_music.setVisibility(View.GONE);
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            etat_now = "first";
            // Removes the notification posted under id 1, and the main button gets the pause icon
            // back.
            cancelNotification(this,1);
            Play.setBackground(getResources().getDrawable(R.drawable.pause));
        }
        else
            super.onBackPressed();
    }
    /**
     * Static so it can be called with any Context. NotificationManager.cancel removes this app's
     * notification posted under the given id.
     */
    public static void cancelNotification(Context ctx, int notifyId) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
        nMgr.cancel(notifyId);
    }

    /**
     * Handles the play button and the two skip buttons, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.play:
                // Play toggles on the player's own state, not a flag: a running track is paused,
                // anything else is started. Both branches set the matching icon on the button and
                // in the notification views and rebuild the notification, so the two stay in step.
                if(mediaPlayer.isPlaying())
                {
                    mediaPlayer.pause();
                    Play.setBackground(getResources().getDrawable(R.drawable.play));
                    remoteViews.setImageViewResource(R.id.play_notif,R.drawable.play);
                    new notification().noification_music(this, remoteViews, null);
                }
                else
                {
                    mediaPlayer.start();
                    Play.setBackground(getResources().getDrawable(R.drawable.pause));
                    remoteViews.setImageViewResource(R.id.play_notif,R.drawable.pause);
                    new notification().noification_music(this, remoteViews, null);
                    // Called right after start, so isPlaying is already true and a fresh runnable
                    // is built before the first post.
                    changeseekbar();

                }
                break;
            case R.id.Go_back:
                // Moves 5000 ms back from the current position, then reads the position back from
                // the player to build the label.
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition()-5000);
                time = connextion.splitTime(mediaPlayer.getCurrentPosition());
                if(time[1]<10)
                    time_progress.setText((time[0]<10?"0":"")+time[0]+":0"+time[1]);
                else
                    time_progress.setText((time[0]<10?"0":"")+time[0]+":"+time[1]);
                break;
            case R.id.Go_next:
                // Moves 5000 ms ahead. The bar itself is not set here; changeseekbar's next tick
                // brings it to the new position while the refresh loop is running.
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition()+5000);
                time = connextion.splitTime(mediaPlayer.getCurrentPosition());
                if(time[1]<10)
                    time_progress.setText((time[0]<10?"0":"")+time[0]+":0"+time[1]);
                else
                    time_progress.setText((time[0]<10?"0":"")+time[0]+":"+time[1]);
                break;
        }
    }
}
