/*
 * Runs the category screen The_food on data written by FirebaseData. Each test opens the screen
 * with a type and a name extra, lets the queued reads finish, then checks rows, detail views and
 * back navigation. A "normal" category shows nothing until every record's picture has arrived from
 * storage. "not_normal" riicha lists the records under كاف and needs no stored picture.
 */
package com.alritix.saharaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryTest {
    /**
     * A new folder for each test, so no records or pictures carry over between tests.
     */
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();
    private FirebaseData data;

    @Before
    public void setUp() throws Exception {
        data = new FirebaseData(temporaryFolder);
    }

    private The_food open(String type, String name) {
        Intent intent = new Intent().putExtra("type", type).putExtra("name", name);
        The_food screen = Robolectric.buildActivity(The_food.class, intent).setup().get();
        // setup() leaves the database reads queued on the main looper; idling runs them and the
        // picture fetches they start.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static View row(The_food screen, int position) {
        // Asks the adapter for a fresh row with nothing to recycle, so any position can be
        // checked.
        return screen.List_food.getAdapter().getView(position, null, screen.List_food);
    }

    /**
     * Stores each picture at food/<titre>, the category plus the record's title, which is where
     * the screen finds it.
     */
    private void food(int count) throws Exception {
        data.items("food", "Dish", count);
        for (int i = 1; i <= count; i++)
            data.picture("food/Dish " + i);
    }

    @Test
    public void categoryListsItemsWithTheirPictures() throws Exception {
        food(7);
        The_food screen = open("normal", "food");
        ListAdapter adapter = screen.List_food.getAdapter();
        assertEquals(7, adapter.getCount());
        for (int i = 0; i < 7; i++) {
            View row = row(screen, i);
            assertTrue(((TextView) row.findViewById(R.id.food_list_titre)).getText().toString().startsWith("Dish "));
            assertNotNull(((BitmapDrawable) row.findViewById(R.id.food_list_image).getBackground()).getBitmap());
        }
        assertEquals(View.GONE, screen.lottieAnimationView.getVisibility());
    }

    @Test
    public void listWaitsForEveryPicture() throws Exception {
        food(7);
        // With Dish 4's file gone its fetch never calls back, so the screen, waiting for all seven
        // pictures, sets no adapter and keeps the animation showing.
        new File(temporaryFolder.getRoot(), "firebase/storage/food/Dish 4").delete();
        The_food screen = open("normal", "food");
        assertNull(screen.List_food.getAdapter());
        assertEquals(View.VISIBLE, screen.lottieAnimationView.getVisibility());
    }

    @Test
    public void categoryListsTheItemsThatAreThere() throws Exception {
        food(5);
        assertEquals(5, open("normal", "food").List_food.getAdapter().getCount());
        data.items("كاف", "Poem", 135);
        // A normal category lists however many records exist, here 5, while riicha stops at 134
        // even when 135 are stored.
        assertEquals(134, open("not_normal", "riicha").List_food.getAdapter().getCount());
    }

    @Test
    public void poetryListsItemsWithTheBundledPicture() throws Exception {
        data.items("كاف", "Poem", 134);
        The_food screen = open("not_normal", "riicha");
        assertEquals(134, screen.List_food.getAdapter().getCount());
        View row = row(screen, 133);
        // Row 133 is the last and holds Poem 134, so the list keeps the item001 to item134 key
        // order.
        assertEquals("Poem 134", ((TextView) row.findViewById(R.id.food_list_titre)).getText().toString());
        assertNotNull(((BitmapDrawable) row.findViewById(R.id.food_list_image).getBackground()).getBitmap());

        // On a riicha record the text goes to description_gifan and the food detail view stays
        // hidden.
        row.findViewById(R.id.food_list_image).performClick();
        assertEquals("Text of Poem 134", screen.description_gifan.getText().toString());
        assertEquals(View.VISIBLE, screen.description_gifan.getVisibility());
        assertEquals(View.GONE, screen.description_food.getVisibility());
    }

    @Test
    public void detailShowsAndBackReturnsToTheList() throws Exception {
        food(7);
        The_food screen = open("normal", "food");
        View row = row(screen, 2);
        String title = ((TextView) row.findViewById(R.id.food_list_titre)).getText().toString();

        row.findViewById(R.id.food_list_image).performClick();
        assertEquals(title, screen.Titre_food.getText().toString());
        assertEquals("Text of " + title, screen.description_food.getText().toString());
        assertEquals(View.VISIBLE, screen.description_food.getVisibility());
        assertNotNull(((BitmapDrawable) screen.puc_food.getBackground()).getBitmap());
        assertEquals(View.VISIBLE, screen.puc_food.getVisibility());
        assertEquals(View.GONE, screen.List_food.getVisibility());

        // The first back leaves the detail for the list without finishing the screen.
        pressBack(screen);
        assertEquals(View.VISIBLE, screen.List_food.getVisibility());
        assertEquals(View.GONE, screen.Titre_food.getVisibility());
        assertFalse(screen.isFinishing());

        row.findViewById(R.id.food_list_image).performClick();
        // The on-screen back button returns to the list the same way, also hiding the picture and
        // the text.
        screen.back.performClick();
        assertEquals(View.VISIBLE, screen.List_food.getVisibility());
        assertEquals(View.GONE, screen.puc_food.getVisibility());
        assertEquals(View.GONE, screen.description_food.getVisibility());

        // Back from the list itself finishes the screen.
        pressBack(screen);
        assertTrue(screen.isFinishing());
    }

    static void pressBack(android.app.Activity activity) {
        // Activity starts tracking back on key down and acts on key up, so both events are sent;
        // the idle runs whatever the back action posted.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
