/*
 * Follows the launcher's intent through each activity that finishes itself and starts another,
 * then prints the view tree of the activity left on top and saves it as a PNG. It asserts nothing;
 * its output is the log, the printed tree and the image.
 */
package com.lansara.kids.toddlers.GarageMechanicRepairCars;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

/** The start example: launches the app in its host as the launcher does (mvn -q test -Dtest=LaunchApp). */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // Sends the app's log lines to standard output, next to the printed tree.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = null;
        while (intent != null) {
            System.out.println("started: " + intent.getComponent().getClassName());
            top = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Game.idle();
            // Only a finished activity moves the chain on; one that stays is the top and ends the
            // loop. If there is no launch intent at all, top stays null and the lines below throw.
            intent = top.isFinishing() ? shadowOf(top).getNextStartedActivity() : null;
        }
        View screen = top.getWindow().getDecorView();
        print(screen, "");
        // The size comes from the laid-out decor view after setup and idle.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The target folder must already exist, as it does in a Maven build, or the stream cannot
        // open.
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("on top: " + top.getClass().getName() + "; screen written to target/screen.png");
    }

    static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight()
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        // The instanceof test sits in the loop condition, so a plain view prints alone with no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
