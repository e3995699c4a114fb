/* Stand-in for Google Play Billing's SkuDetails (the Play Store is not here). */
package com.android.billingclient.api;

public class SkuDetails {
    final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }
}
