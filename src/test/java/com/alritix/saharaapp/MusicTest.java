/*
 * Plays a track on the music screen with Robolectric's media player. setUp writes eleven songs for
 * the artist folder كرمي and registers a 185-second length for track2's download URL. Each test
 * then opens the artist list, starts row 1 and moves the clock with idle to check the progress
 * label, seek bar, Play button, notification and back navigation. The player, seek bar, progress
 * label and Play button are static fields of music, read through the class.
 */
package com.alritix.saharaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicTest {
    /**
     * Must equal the data source the screen hands the player for track2 in the كرمي folder, or the
     * registered media info would not apply.
     */
    private static final String URL = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/"
            + "music%2Fكرمي%2Ftrack2.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    /**
     * Top-left pixel colours of the button icon: PAUSE while playing, PLAY while stopped.
     */
    private static final int PLAY = 0xFF2ECC71;
    private static final int PAUSE = 0xFFE67E22;
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();
    private music screen;

    @Before
    public void setUp() throws Exception {
        new FirebaseData(temporaryFolder).items("music/كرمي", "Song", 11);
        // 185000 ms is 185 s, 3 minutes 5 seconds, hence 03:05 in time_total; the 0 means no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(185000, 0));
        screen = Robolectric.buildActivity(music.class).setup().get();
    }

    /**
     * idleFor moves the looper clock, running delayed posts such as progress updates; idle(0) runs
     * only what is already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private View listArtist() {
        screen.garmi.performClick();
        idle(0);
        // Position 1 is the second record, item002: Song 2 with id track2.
        return screen.listView_music.getAdapter().getView(1, null, screen.listView_music);
    }

    private void playTrack() {
        listArtist().findViewById(R.id.PLAY_MUSIC).performClick();
        idle(0);
    }

    private NotificationManager notifications() {
        return (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void artistListsTracks() {
        View row = listArtist();
        assertEquals(11, screen.listView_music.getAdapter().getCount());
        assertEquals("Song 2", ((TextView) row.findViewById(R.id.food_list_titre)).getText().toString());
        for (int i = 0; i < 11; i++) {
            byte[] picture = ((music_template) screen.listView_music.getAdapter().getItem(i)).getImage();
            // Every track, not just rows that were drawn, carries picture bytes that decode to a
            // 64-pixel-wide bitmap.
            assertEquals(64, BitmapFactory.decodeByteArray(picture, 0, picture.length).getWidth());
        }
        assertEquals(View.VISIBLE, screen.listView_music.getVisibility());
        assertEquals(View.GONE, screen.layout_auteur.getVisibility());
        assertEquals(View.GONE, screen.lottieAnimationView.getVisibility());
    }

    @Test
    public void trackPlays() {
        playTrack();
        assertTrue(music.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, screen.layout_music.getVisibility());
        assertEquals("Song 2", screen.titre_music.getText().toString());
        assertNotNull(screen.image_auteur.getDrawable());
        assertEquals("03:05", screen.time_total.getText().toString());
        idle(3);
        // Progress is in milliseconds: 3 s of clock time lands between 3000 and 3999.
        assertTrue(music.seekBar.getProgress() >= 3000 && music.seekBar.getProgress() < 4000);
        assertEquals("00:03", music.time_progress.getText().toString());
        Notification notification = shadowOf(notifications()).getNotification(1);
        // The notification title pads the track name with two spaces on each side.
        assertEquals("  Song 2  ", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(R.layout.big_notification, notification.bigContentView.getLayoutId());
    }


    /** The notification's buttons, as the system shows them. */
    private View notificationView() {
        Notification notification = shadowOf(notifications()).getNotification(1);
        // Builds the views from the notification posted now, so each call sees its current state
        // and its buttons can be clicked.
        return notification.bigContentView.apply(screen.getApplicationContext(), new FrameLayout(screen));
    }

    private static int colour(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    private void assertPlaying(boolean playing) {
        int expected = playing ? PAUSE : PLAY;
        assertEquals(playing, music.mediaPlayer.isPlaying());
        assertEquals(expected, colour(music.Play.getBackground()));
        assertEquals(expected, colour(((ImageView) notificationView().findViewById(R.id.play_notif)).getDrawable()));
    }

    @Test
    public void controlsDriveThePlayer() {
        playTrack();
        idle(10);
        music.Play.performClick();
        assertPlaying(false);
        idle(2);
        // While paused the label stays at 00:10 though 2 s of clock time pass.
        assertEquals("00:10", music.time_progress.getText().toString());
        music.Play.performClick();
        assertPlaying(true);

        screen.GO_next.performClick();
        idle(1);
        assertEquals("00:16", music.time_progress.getText().toString());
        screen.GO_Back.performClick();
        idle(1);
        // Each jump moves about five seconds: 10 + 5 + 1 s of play shows 00:16, then 16 − 5 + 1
        // shows 00:12.
        assertEquals("00:12", music.time_progress.getText().toString());

        // Calls the listener as a user drag would, with fromUser true, which seeks the player to
        // 180000.
        shadowOf(music.seekBar).getOnSeekBarChangeListener().onProgressChanged(music.seekBar, 180000, true);
        idle(0);
        assertEquals(180000, music.mediaPlayer.getCurrentPosition());
        // 185000 − 180000 leaves 5 s to play; the loop gives it up to 10 s of clock time to reach
        // the end.
        for (int i = 0; i < 10 && music.mediaPlayer.isPlaying(); i++)
            idle(1);
        assertEquals(1000, music.mediaPlayer.getCurrentPosition());
        assertFalse(music.mediaPlayer.isPlaying());
        assertEquals("00:00", music.time_progress.getText().toString());
        // After the end the player is stopped, the label is back at 00:00 and the icon back to
        // PLAY.
        assertEquals(PLAY, colour(music.Play.getBackground()));
    }

    @Test
    public void notificationButtonsDriveThePlayer() {
        playTrack();
        idle(10);
        notificationView().findViewById(R.id.play_notif).performClick();
        // A notification button's action needs this looper turn before the player changes, unlike
        // the screen's Play button.
        idle(0);
        assertPlaying(false);
        notificationView().findViewById(R.id.play_notif).performClick();
        idle(0);
        assertPlaying(true);

        notificationView().findViewById(R.id.next_notif).performClick();
        idle(1);
        assertEquals("00:16", music.time_progress.getText().toString());
        notificationView().findViewById(R.id.back_notif).performClick();
        idle(1);
        assertEquals("00:12", music.time_progress.getText().toString());
    }

    @Test
    public void backStepsOutOfPlayerListAndScreen() {
        playTrack();
        idle(1);
        CategoryTest.pressBack(screen);
        assertEquals(View.VISIBLE, screen.listView_music.getVisibility());
        assertEquals(View.GONE, screen.layout_music.getVisibility());
        // Leaving the player also cancels notification 1.
        assertNull(shadowOf(notifications()).getNotification(1));
        idle(2);

        CategoryTest.pressBack(screen);
        assertEquals(View.GONE, screen.listView_music.getVisibility());
        assertEquals(View.VISIBLE, screen.layout_auteur.getVisibility());
        // The second back goes from the track list to the artist layout, still inside the screen.
        assertFalse(screen.isFinishing());

        CategoryTest.pressBack(screen);
        assertTrue(screen.isFinishing());

        music opened = Robolectric.buildActivity(music.class).setup().get();
        // A freshly opened screen finishes on its first back.
        CategoryTest.pressBack(opened);
        assertTrue(opened.isFinishing());
    }
}
