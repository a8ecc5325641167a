/*
 * Boots the app under Robolectric as a device would: it reads the launcher activity from the
 * manifest through the package manager, drives it to the visible state, and drains the main
 * looper. It then walks the visible view tree to print each text, and renders the decor view into
 * an ARGB bitmap that is saved as PNG under target/.
 */
package com.caltara.sar;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README, "Start"): MyApplication, then the launcher activity of the manifest
 * with its real layout; prints the texts on screen and writes a picture of it to target/.
 * Not a test of the normal run (its name does not end in Test): run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // If the manifest declares no launcher activity, this intent is null and the next line
        // fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the window has
        // been laid out before it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the work queued during setup, such as database answers, so the printed texts and
        // the picture show the loaded screen.
        TestSupport.idle();
        System.out.println("Activity: " + launcher.getName());

        View root = activity.getWindow().getDecorView();
        print(root);
        // The size comes from the laid-out decor view. A width or height of 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create
        // directories.
        File file = new File("target", "start-" + launcher.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /** The text (or hint) of each shown text view; Font Awesome icons as their code point. */
    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Falls back to the hint only when the text is empty, so an empty field still reports
            // its hint.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                boolean icon = text.length() == 1 && text.charAt(0) >= '\uf000';
                // getResourceEntryName needs a real id, so a visible text view without an id makes
                // this line throw.
                System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": "
                        + (icon ? "[icon " + Integer.toHexString(text.charAt(0)) + "]" : text));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
