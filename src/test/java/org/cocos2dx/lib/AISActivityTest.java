/*
 * Checks AISActivity through the game subclass: the static handles, the back key and the leave
 * dialog, the ad layers' padding, the More games button and the language switch. Each case starts
 * the game with Game.start and runs the main looper after each call, because the activity does its
 * view work in runnables.
 */
package org.cocos2dx.lib;

import static com.lansara.kids.toddlers.GarageMechanicRepairCars.Game.idle;
import static com.lansara.kids.toddlers.GarageMechanicRepairCars.Game.layer;
import static com.lansara.kids.toddlers.GarageMechanicRepairCars.Game.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ais.constants.Config;
import com.lansara.kids.toddlers.GarageMechanicRepairCars.kidsgaragewheelsvehicles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AISActivityTest {
    /**
     * Runs the looper first so that a posted dialog exists; the result is null when no dialog has
     * been shown.
     */
    static AlertDialog dialog() {
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void gameHandlesAndBackKeyAskBeforeLeavingOnlyOnTheMainScreen() throws Exception {
        kidsgaragewheelsvehicles game = start("", "");
        // Both handles must give the running game, the activity that AISActivity's handles act on.
        assertSame(game, kidsgaragewheelsvehicles.getInstance());
        assertSame(game, kidsgaragewheelsvehicles.getAd());

        assertSame(game, kidsgaragewheelsvehicles.mainScreenFalse());
        // Off the main screen the back key shows nothing and does not finish.
        game.onBackPressed();
        assertNull(dialog());
        assertFalse(game.isFinishing());

        kidsgaragewheelsvehicles.mainScreenTrue();
        game.onBackPressed();
        // When it comes from the back key, the dialog can be cancelled.
        assertTrue(shadowOf(dialog()).isCancelable());
        // Cancel closes the dialog and keeps the game running.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog().isShowing());
        assertFalse(game.isFinishing());

        // showAdDialog with no argument gives a dialog that cannot be cancelled; OK then finishes
        // the game.
        assertSame(game, game.showAdDialog());
        assertFalse(shadowOf(dialog()).isCancelable());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void adLayersHideShowAndMoveWithTheBannerRoom() throws Exception {
        kidsgaragewheelsvehicles game = start("", "");
        View frame = layer(game, 0);
        RelativeLayout ads = (RelativeLayout) layer(game, 1);
        // The starting bottom padding is the banner room and serves as the expected value below.
        int room = frame.getPaddingBottom();
        assertTrue(room > 0);

        game.adhide();
        idle();
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(0, frame.getPaddingBottom());
        // Moving the layers while they are hidden and then showing them must put the room on top
        // and free the bottom.
        game.adup();
        game.adshow();
        idle();
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ads.getGravity());
        assertEquals(room, frame.getPaddingTop());
        assertEquals(0, frame.getPaddingBottom());
        game.addown();
        idle();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ads.getGravity());
        assertEquals(room, frame.getPaddingBottom());
    }

    @Test
    public void moreGamesButtonOpensTheStoreUntilHidden() throws Exception {
        kidsgaragewheelsvehicles game = start("", "");
        kidsgaragewheelsvehicles.showMore();
        idle();
        // The button is the frame's second child, after the first child the frame already holds.
        Button more = (Button) ((ViewGroup) layer(game, 0)).getChildAt(1);
        assertEquals("More games", more.getText().toString());
        more.performClick();
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The click must open MORE_GAMES_URL with ACTION_VIEW.
        assertEquals(Config.MORE_GAMES_URL, store.getDataString());
        kidsgaragewheelsvehicles.hideMore();
        idle();
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void languageFollowsTheGame() throws Exception {
        kidsgaragewheelsvehicles game = start("", "");
        // call_multilang changes the resources at once, so no idle is needed before the check.
        kidsgaragewheelsvehicles.call_multilang("de");
        assertEquals("de", game.getResources().getConfiguration().getLocales().get(0).getLanguage());
        game.showAdDialog();
        // The system cancel label follows the new locale, so German gives Abbrechen.
        assertEquals("Abbrechen", dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }
}
