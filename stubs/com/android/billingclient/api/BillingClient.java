// Stand-in for the Play Billing library's BillingClient (com.android.billingclient.api), for a device
// without the store: it answers UNPAID. Connecting succeeds, the user owns no purchases, and every
// purchase flow ends as cancelled by the user. Answers come on the main looper, as the store's do.
//
// paidSubscriptionSkuForTests is the one switch to a paid answer. It is meant to be set only from test
// code (src/test), never from the app: when it names a SKU, the user owns that subscription and a purchase
// flow ends with the bought SKU. Tests reset it to null.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    /** Test-only switch (see the top of this file); null in the app. */
    public static String paidSubscriptionSkuForTests;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        purchasesUpdatedListener = listener;
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(BillingResponse.OK));
    }

    /** The purchases the user owns of the given type. */
    public List<Purchase> queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        if (paidSubscriptionSkuForTests != null && SkuType.SUBS.equals(skuType)) {
            purchases.add(new Purchase(paidSubscriptionSkuForTests, "token-" + paidSubscriptionSkuForTests));
        }
        return purchases;
    }

    public void launchBillingFlow(Activity activity, String skuId, String skuType) {
        if (paidSubscriptionSkuForTests != null) {
            List<Purchase> bought = Collections.singletonList(new Purchase(skuId, "token-" + skuId));
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.OK, bought));
        } else {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        }
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener listener) {
        mainHandler.post(() -> listener.onConsumeResponse(BillingResponse.OK, purchaseToken));
    }

    /** Answers not yet delivered are dropped. */
    public void endConnection() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
