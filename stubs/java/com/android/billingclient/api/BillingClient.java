/*
 * Stand-in for Google Play Billing's BillingClient. The Play Store is not here: the connection is set up,
 * each asked SKU has details, and a purchase flow starts but the store answers unpaid (USER_CANCELED).
 * Only tests, from src/test, may set another answer. Listeners are called on the main looper.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    /** The store's answer to a purchase flow. */
    static int storeResponseCode = BillingResponseCode.USER_CANCELED;
    static List<Purchase> storePurchases;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the context, which Play Billing's builder requires.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Always reports setup OK and never calls onBillingServiceDisconnected, unlike a real store
     * connection.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        post(new Runnable() {
            @Override
            public void run() {
                List<SkuDetails> details = new ArrayList<>();
                for (String sku : params.skus) {
                    details.add(new SkuDetails(sku));
                }
                detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
            }
        });
    }

    /**
     * Shows no purchase screen: it posts the answer a test set, read at call time, and always
     * returns OK.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.i("BillingClient", "purchase flow for " + params.skuDetails.sku);
        final int responseCode = storeResponseCode;
        final List<Purchase> purchases = storePurchases;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(new BillingResult(responseCode), purchases);
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        Log.i("BillingClient", "acknowledged " + params.purchaseToken);
        post(new Runnable() {
            @Override
            public void run() {
                ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; Play Billing's build throws unless pending purchases are enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
