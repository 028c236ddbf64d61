/*
 * Follows the launch path without naming any activity: the package manager's launch intent gives
 * the first class and its first started intent gives the second, and only the second is made
 * visible, printed and drawn.
 */
package com.alritix.saharaapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would: the launcher activity, then the activity that it starts. Prints
 * the home screen's buttons and saves its screenshot to target/home.png. Run by the README's start
 * command; surefire doesn't run it by default.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alritix.saharaapp");
        // Class names come from the intents, so the test follows whatever the manifest and the
        // launcher code choose.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // visible() attaches the window, so the decor view is measured and laid out and has a size
        // to draw.
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().visible().get();
        // Runs anything posted during startup so the screenshot shows the settled screen.
        shadowOf(home.getMainLooper()).idle();
        View screen = home.getWindow().getDecorView();
        printButtons(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; FileOutputStream does not
        // create the target folder, so it must already exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(home.getClass().getSimpleName() + " shown; screenshot in target/home.png");
    }

    private static void printButtons(View view) {
        // Depth-first walk in child order; a Button is printed and, not being a ViewGroup, ends
        // its branch.
        if (view instanceof Button)
            System.out.println("[" + ((Button) view).getText() + "]");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printButtons(((ViewGroup) view).getChildAt(i));
    }
}
