/*
 * Calls Connextion directly against the file-backed database and storage folder in a temporary
 * directory. Every callback lands in results, and because reads and fetches are posted to the main
 * looper, nothing arrives until idle() runs. The posts run in call order, so each test reads
 * results by position.
 */
package com.alritix.saharaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnextionTest {
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();
    private FirebaseData data;
    private final Connextion connextion = new Connextion();
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        data = new FirebaseData(temporaryFolder);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addedMusicIsReadBack() {
        music_template track = new music_template();
        track.titre = "New song";
        track.folder_name = "mona";
        track.id = "song3";
        connextion.add_new_music(3, track, results::add);
        idle();
        assertEquals(List.of(true), results);

        // Reading one track under منى منت دندني gives back the track just written, so
        // add_new_music reaches the node that name reads; it is results.get(1) because the write's
        // true came first.
        connextion.get_all_music(1, "منى منت دندني", context, all -> results.add(all));
        idle();
        music_template read = ((music_template[]) results.get(1))[0];
        assertEquals("New song", read.getTitre());
        assertEquals("mona", read.getFolder_name());
        assertEquals("song3", read.getId());
    }

    @Test
    public void uploadedPicturesAreFetched() throws Exception {
        // A local PNG whose file Uri serves as the upload source.
        Uri picture = Uri.fromFile(data.picture("local/picture.png"));
        connextion.add_picture("food", "Dish A", picture, results::add);
        // get_path stores the picture too, since getImage finds Game A afterwards.
        connextion.get_path("game", "Game A", picture, results::add);
        // A Uri to a file that does not exist makes the upload report false instead of true.
        connextion.add_picture("food", "Dish B", Uri.fromFile(new File(temporaryFolder.getRoot(), "missing.png")), results::add);
        idle();
        assertEquals(List.of(true, true, false), results);
        results.clear();

        connextion.getImage(context, "food", "Dish A", results::add);
        connextion.getImage(context, "game", "Game A", results::add);
        connextion.getImage(context, "food", "Dish B", results::add);
        idle();
        // Dish B's upload failed, so its fetch never calls back: three requests give two results,
        // and the first picture keeps the 8-pixel width FirebaseData gave it.
        assertEquals(2, results.size());
        assertEquals(8, ((Bitmap) results.get(0)).getWidth());
        assertNotNull(results.get(1));
    }

    @Test
    public void getAllCallsBackWithTheItemsReadUpToTheCount() throws Exception {
        data.items("game", "Game", 12);
        connextion.get_all(12, "game", context, results::add);
        // Asking for 13 when only 12 records exist still calls back, with all 12.
        connextion.get_all(13, "game", context, results::add);
        connextion.get_all(11, "game", context, results::add);
        // Written after the game reads were queued: they read the file only when idled, and this
        // write leaves the game node in place.
        data.items("music/mona", "Song", 4);
        connextion.get_all_music(5, "mona", context, results::add);
        // A count below the stored number caps the array: 3 of 4 tracks.
        connextion.get_all_music(3, "mona", context, results::add);
        idle();
        food[] all = (food[]) results.get(0);
        assertEquals(12, all.length);
        assertEquals("Game 1", all[0].getTitre());
        assertEquals("Text of Game 12", all[11].getContenu());
        assertEquals("Game 12", ((food[]) results.get(1))[11].getTitre());
        assertEquals(12, ((food[]) results.get(1)).length);
        assertEquals("Game 11", ((food[]) results.get(2))[10].getTitre());
        assertEquals(4, ((music_template[]) results.get(3)).length);
        assertEquals(3, ((music_template[]) results.get(4)).length);
        assertEquals(5, results.size());
    }
}
