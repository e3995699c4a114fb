/*
 * Drives the remove-ads purchase through the billing classes in this package. Each test starts the
 * game, launches the purchase flow and runs the main looper so that the store's answer arrives.
 * The After step makes the store answer unpaid again, because that answer sits in static fields
 * that every test shares.
 */
package com.android.billingclient.api;

import static com.lansara.kids.toddlers.GarageMechanicRepairCars.Game.idle;
import static com.lansara.kids.toddlers.GarageMechanicRepairCars.Game.layer;
import static com.lansara.kids.toddlers.GarageMechanicRepairCars.Game.logged;
import static com.lansara.kids.toddlers.GarageMechanicRepairCars.Game.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.lansara.kids.toddlers.GarageMechanicRepairCars.kidsgaragewheelsvehicles;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Sits in the billing stand-in's package: only a test may make the store answer paid. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsPurchaseTest {
    @After
    public void storeAnswersUnpaidAgain() {
        BillingClient.storeResponseCode = BillingClient.BillingResponseCode.USER_CANCELED;
        BillingClient.storePurchases = null;
    }

    static int removeAds(kidsgaragewheelsvehicles game) {
        // Reads the flag the game keeps in the Cocos2dx preferences file; 0 keeps the ads, 1 means
        // they are removed.
        return game.getSharedPreferences("Cocos2dxPrefsFile", 0).getInt("remove_ads", 0);
    }

    @Test
    public void unpaidChangesNothing() throws Exception {
        kidsgaragewheelsvehicles game = start("", "");
        kidsgaragewheelsvehicles.launchPurchaseFlow();
        idle();
        assertTrue(logged("purchase flow for com.lansara.kids.toddlers.garagemechanicrepaircars.noads"));
        assertEquals(0, removeAds(game));
        // Unpaid, the banner layer still holds its one banner.
        assertEquals(1, ((ViewGroup) layer(game, 1)).getChildCount());
    }

    @Test
    public void purchaseOrAlreadyOwnedRemovesTheAdsForGood() throws Exception {
        BillingClient.storePurchases = List.of(new Purchase("token", Purchase.PurchaseState.PURCHASED, false));
        // OK and ITEM_ALREADY_OWNED must both count as paid.
        for (int answer : new int[] {BillingClient.BillingResponseCode.OK, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED}) {
            BillingClient.storeResponseCode = answer;
            kidsgaragewheelsvehicles game = start("", "");
            kidsgaragewheelsvehicles.launchPurchaseFlow();
            idle();
            assertEquals(1, removeAds(game));
            assertEquals(0, ((ViewGroup) layer(game, 1)).getChildCount());
            // A fresh start after the purchase keeps no banner room.
            assertEquals(0, layer(start("", ""), 0).getPaddingBottom());
            // Clears the flag so that the second answer is tested from an unpaid start.
            game.getSharedPreferences("Cocos2dxPrefsFile", 0).edit().clear().commit();
        }
        assertTrue(logged("acknowledged token"));
    }
}
