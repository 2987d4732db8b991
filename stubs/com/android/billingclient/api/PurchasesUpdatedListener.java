// Stand-in for the Play Billing library's PurchasesUpdatedListener: how a purchase flow ends.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    /** purchases is null unless responseCode is BillingClient.BillingResponse.OK. */
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
