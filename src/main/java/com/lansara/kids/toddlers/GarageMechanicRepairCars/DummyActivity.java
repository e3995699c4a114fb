/*
 * Opens the kidsgaragewheelsvehicles activity and then closes itself, unless it was started on top
 * of an existing task.
 */
package com.lansara.kids.toddlers.GarageMechanicRepairCars;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DummyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When other activities sit below it, finishing shows the existing screen instead of
        // stacking a new kidsgaragewheelsvehicles.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        Intent intent = new Intent(this, kidsgaragewheelsvehicles.class);
        startActivity(intent);
        // Finishing after startActivity removes this activity from the back stack, so Back from
        // the new screen skips it.
        finish();
    }
}
