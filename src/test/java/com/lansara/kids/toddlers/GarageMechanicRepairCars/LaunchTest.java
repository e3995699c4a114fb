/*
 * Checks the launcher activity. As the task root it starts the game and finishes. When it is not
 * the root it only finishes, so a launch into a running task does not start a second game.
 */
package com.lansara.kids.toddlers.GarageMechanicRepairCars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherStartsTheGameOnceAndIntoARunningTaskOnlyCloses() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        DummyActivity dummy = Robolectric.buildActivity(DummyActivity.class, launch).setup().get();
        assertEquals(kidsgaragewheelsvehicles.class.getName(), shadowOf(dummy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dummy.isFinishing());

        ActivityController<DummyActivity> again = Robolectric.buildActivity(DummyActivity.class, launch);
        // Set before create, the only lifecycle step run here, so the choice between starting the
        // game and only closing is made there.
        shadowOf(again.get()).setIsTaskRoot(false);
        again.create();
        assertNull(shadowOf(again.get()).getNextStartedActivity());
        assertTrue(again.get().isFinishing());
    }
}
