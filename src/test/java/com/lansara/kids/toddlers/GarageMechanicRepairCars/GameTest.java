/*
 * Checks the game activity's start and its ad paths under Robolectric: billing, the Unity video,
 * the remote config, the banner and interstitial waterfalls, the review card and the camera. Each
 * case starts the game through Game.start with a remote config text and a list of ad unit ids that
 * get no fill. It then reads results from views, private fields and log lines. The waterfall cases
 * infer the order in which unit ids are tried from which ids are left unfilled and which one ends
 * up loaded.
 */
package com.lansara.kids.toddlers.GarageMechanicRepairCars;

import static com.lansara.kids.toddlers.GarageMechanicRepairCars.Game.field;
import static com.lansara.kids.toddlers.GarageMechanicRepairCars.Game.idle;
import static com.lansara.kids.toddlers.GarageMechanicRepairCars.Game.layer;
import static com.lansara.kids.toddlers.GarageMechanicRepairCars.Game.logged;
import static com.lansara.kids.toddlers.GarageMechanicRepairCars.Game.removeAds;
import static com.lansara.kids.toddlers.GarageMechanicRepairCars.Game.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.ais.constants.Config;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    static AdView banner(kidsgaragewheelsvehicles game) {
        // The banner is the first child of the banner layer, which is the content view's second
        // child.
        return (AdView) ((RelativeLayout) layer(game, 1)).getChildAt(0);
    }

    static InterstitialAd interstitial() throws Exception {
        // Reads the game's private static interstitial field, so it sees whatever ad object the
        // game holds at that moment.
        return (InterstitialAd) field(null, "interstitial");
    }

    @Test
    public void startConnectsBillingAndLoadsAdsEvenWithoutRemoteConfig() throws Exception {
        // Set false first so that the later assertion proves start sets it back to true.
        Config.mainScreen = false;
        kidsgaragewheelsvehicles game = start(null, "");
        // One SKU with details after start shows that billing connected and was queried.
        assertEquals(1, ((List<?>) field(null, "availableSkus")).size());
        assertTrue(logged("Unity Ads initialization complete"));
        assertTrue(logged("Ad for video loaded"));
        assertTrue(logged("remote config fetch failed"));
        assertTrue(interstitial().isLoaded());
        assertTrue(Config.mainScreen);
        // Example: at density 2.0 the room is 100 pixels; the banner's height and the frame's
        // bottom padding must both equal it.
        int room = Math.round(50 * game.getResources().getDisplayMetrics().density);
        assertEquals(room, layer(game, 0).getPaddingBottom());
        RelativeLayout bannerLayer = (RelativeLayout) layer(game, 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, bannerLayer.getGravity());
        assertEquals(room, banner(game).getHeight());

        // With remove_ads set before the next start, no banner is made and no room is kept.
        removeAds();
        game = start("", "");
        assertTrue(logged("remote config fetch successfull"));
        assertEquals(0, layer(game, 0).getPaddingBottom());
        assertEquals(0, ((RelativeLayout) layer(game, 1)).getChildCount());
    }

    @Test
    public void bannerWaterfallFollowsTheRemoteConfigFloors() throws Exception {
        // With loadAdmobFloor and ids 2 and 3 unfilled, checkMoreAdmobFloors, even written TRUE,
        // goes on to id 4; without it the waterfall drops to the plain id.
        String floors = "loadAdmobFloor=true\n";
        String noFill = "YOUR_ADMOB_BANNER_ID_2,YOUR_ADMOB_BANNER_ID_3";
        assertEquals("YOUR_ADMOB_BANNER_ID_4", banner(start(floors + "checkMoreAdmobFloors=TRUE", noFill)).getAdUnitId());
        assertEquals("YOUR_ADMOB_BANNER_ID", banner(start(floors, noFill)).getAdUnitId());
        // With no floors and MEDIUM and MEDIUM_2 unfilled, the waterfall ends on the ALL id.
        noFill = "YOUR_ADMOB_BANNER_ID_MEDIUM,YOUR_ADMOB_BANNER_ID_MEDIUM_2";
        assertEquals("YOUR_ADMOB_BANNER_ID_ALL", banner(start("", noFill)).getAdUnitId());
    }

    @Test
    public void bannerClickIsLoggedAndHideBannerRemovesIt() throws Exception {
        kidsgaragewheelsvehicles game = start("", "");
        // A click on the banner's first child must reach the game's logEvent.
        banner(game).getChildAt(0).performClick();
        assertTrue(logged("logEvent onAdClicked"));
        // The effect shows only after the main looper runs, hence the idle before checking.
        kidsgaragewheelsvehicles.hideBanner();
        idle();
        assertEquals(0, ((RelativeLayout) layer(game, 1)).getChildCount());
    }

    @Test
    public void interstitialShowsThenReloadsOrRestartsTheWaterfall() throws Exception {
        start("", "");
        InterstitialAd interstitial = interstitial();
        kidsgaragewheelsvehicles.displayInterstitial();
        idle();
        assertTrue(logged("YOUR_ADMOB_INTERSTITIAL_ID_MEDIUM: shown"));
        // Without restartWaterfall the shown ad object is kept and loaded again.
        assertSame(interstitial, interstitial());
        assertTrue(interstitial.isLoaded());
        ((AdListener) field(interstitial, "adListener")).onAdLeftApplication();
        assertTrue(logged("logEvent onAdClicked"));

        // With restartWaterfall=true, showing the ad leads to a new interstitial object.
        start("restartWaterfall=true", "");
        interstitial = interstitial();
        kidsgaragewheelsvehicles.displayInterstitial();
        idle();
        assertNotSame(interstitial, interstitial());
        assertTrue(interstitial().isLoaded());
    }

    @Test
    public void interstitialWaterfallThenUnityVideoAndNothingWithoutAds() throws Exception {
        String noFill = "YOUR_ADMOB_INTERSTITIAL_ID_2,YOUR_ADMOB_INTERSTITIAL_ID_3";
        start("loadAdmobFloor=true\ncheckMoreAdmobFloors=true", noFill);
        assertEquals("YOUR_ADMOB_INTERSTITIAL_ID_4", interstitial().getAdUnitId());
        start("loadAdmobFloor=true", noFill);
        assertEquals("YOUR_ADMOB_INTERSTITIAL_ID", interstitial().getAdUnitId());
        // With all three unit ids unfilled, the last one, ALL, is kept but stays unloaded.
        start("", "YOUR_ADMOB_INTERSTITIAL_ID_MEDIUM,YOUR_ADMOB_INTERSTITIAL_ID_MEDIUM_2,YOUR_ADMOB_INTERSTITIAL_ID_ALL");
        InterstitialAd interstitial = interstitial();
        assertEquals("YOUR_ADMOB_INTERSTITIAL_ID_ALL", interstitial.getAdUnitId());
        assertFalse(interstitial.isLoaded());

        // With no loaded interstitial the game shows the Unity video and starts a new
        // interstitial.
        kidsgaragewheelsvehicles.displayInterstitial();
        idle();
        assertNotSame(interstitial, interstitial());
        assertTrue(logged("onUnityAdsShowStart: video"));

        removeAds();
        start("", "");
        kidsgaragewheelsvehicles.displayInterstitial();
        idle();
        // No line containing ': shown' appears earlier in this test either, so this passes only if
        // the game shows no interstitial at all.
        assertFalse(logged(": shown"));
    }

    @Test
    public void requestReviewShowsTheReviewCard() throws Exception {
        start("", "");
        kidsgaragewheelsvehicles.requestReview();
        idle();
        assertTrue(logged("review card shown over kidsgaragewheelsvehicles"));
    }

    @Test
    public void cameraPhotoIsSavedForTheGame() throws Exception {
        // The inline executor runs the game's AsyncTask work at once, so the saved file exists
        // after idle.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        kidsgaragewheelsvehicles game = start("", "");
        File photo = new File(game.getFilesDir(), "full_screen_photo.png");
        ShadowActivity camera = shadowOf((Activity) game);
        kidsgaragewheelsvehicles.OpenCamaraFullScreen();
        idle();
        Intent capture = camera.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A cancelled capture must save no file.
        camera.receiveResult(capture, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(photo.exists());

        kidsgaragewheelsvehicles.OpenCamaraFullScreen();
        idle();
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        camera.receiveResult(camera.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        idle();
        // No open descriptor of this process may point at the photo, so the game must have closed
        // its output stream.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(photo.getCanonicalPath(), fd.getCanonicalPath());
        }
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        assertEquals(64, saved.getWidth());
        assertEquals(48, saved.getHeight());
        // The latest dialog, shown during the capture, must be closed by now.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
