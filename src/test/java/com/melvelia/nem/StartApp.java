/*
 * The screen that settles after launch is found by a loop: each pass allows three seconds of wall
 * time for another activity to start, and every start moves on to that activity and waits again.
 * Native graphics mode makes drawing paint real pixels, and the fixed qualifiers give the same
 * device size on every run.
 */
package com.melvelia.nem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * The start, not a test: starts the server stand-in, points the app at it, launches the manifest's
 * launcher activity as a user would, follows the screens it opens until they settle, then prints
 * the screen and its texts and writes a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = AppTestSupport.backend();
        System.out.println("Server stand-in: " + backend.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = AppTestSupport.launch();
        while (true) {
            // Each pass allows three seconds of wall time for another activity to start.
            long settle = System.currentTimeMillis() + 3000;
            while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < settle) {
                AppTestSupport.waitUntil(() -> true);
                Thread.sleep(100);
                // Each 100 ms of real sleep also moves the main looper's clock by 100 ms, so
                // delayed posts can fire.
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            // No new start within the window means the screens have settled; the last activity
            // reached is the one pictured.
            if (shadowOf(app).peekNextStartedActivity() == null) {
                break;
            }
            // nextScreen moves to the started activity, and the loop then waits for one it may
            // start in turn.
            activity = AppTestSupport.nextScreen();
        }

        System.out.println("Activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; with w360dp-h640dp at xhdpi, two pixels
        // per dp, that is at most 720 by 1280 pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Walks the view tree depth-first; a view that is not VISIBLE is skipped together with all
        // its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text prints it, with its hint in parentheses when it has one; an empty
        // one with a hint, such as a blank input field, prints only the hint.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            CharSequence hint = text.getHint();
            System.out.println("  text: " + text.getText() + (hint != null ? " (" + hint + ")" : ""));
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("  field: " + ((TextView) view).getHint());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
