/*
 * Checks the app's entry points: the package's launch intent goes to splashscreen, which hands
 * over to homee, and each homee button starts the right screen with the extras that screen reads.
 */
package com.alritix.saharaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void launcherForwardsToHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alritix.saharaapp");
        assertEquals(splashscreen.class.getName(), launch.getComponent().getClassName());
        splashscreen splash = Robolectric.buildActivity(splashscreen.class, launch).setup().get();
        // No clock time is advanced, yet after setup splashscreen has already started homee and is
        // finishing.
        assertEquals(homee.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        homee home = Robolectric.setupActivity(homee.class);
        String[][] categories = {{"food", "normal"}, {"game", "normal"}, {"camel", "normal"},
                {"clothes", "normal"}, {"riicha", "not_normal"}};
        for (String[] category : categories) {
            // Button ids are looked up by the category name, so each table row names both the view
            // and the expected name extra.
            home.findViewById(home.getResources().getIdentifier(category[0], "id", home.getPackageName())).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the one
            // its click started.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(The_food.class.getName(), started.getComponent().getClassName());
            assertEquals(category[0], started.getStringExtra("name"));
            assertEquals(category[1], started.getStringExtra("type"));
        }
        home.guitar.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(music.class.getName(), started.getComponent().getClassName());
        // The music screen is started with no extras at all.
        assertNull(started.getExtras());
    }
}
