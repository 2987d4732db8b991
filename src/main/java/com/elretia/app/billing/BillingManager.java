package com.elretia.app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the billing client for one activity. Once connected it reports the purchases the user
 * already owns; a finished purchase flow reports the bought purchases, a cancelled one nothing. All
 * reports come on the main thread after the constructor has returned, because the client answers
 * through the main looper.
 */
public class BillingManager implements PurchasesUpdatedListener {

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private final Activity mActivity;
    private final BillingUpdatesListener mBillingUpdatesListener;
    private final BillingClient mBillingClient;

    public BillingManager(Activity activity, BillingUpdatesListener updatesListener) {
        mActivity = activity;
        mBillingUpdatesListener = updatesListener;
        mBillingClient = new BillingClient(activity, this);
        mBillingClient.startConnection(responseCode -> {
            if (responseCode == BillingClient.BillingResponse.OK) {
                mBillingUpdatesListener.onBillingClientSetupFinished();
                queryPurchases();
            }
        });
    }

    /** Reports everything owned, products and subscriptions, as one list (empty when nothing is). */
    private void queryPurchases() {
        List<Purchase> purchases = new ArrayList<>();
        purchases.addAll(mBillingClient.queryPurchases(BillingClient.SkuType.INAPP));
        purchases.addAll(mBillingClient.queryPurchases(BillingClient.SkuType.SUBS));
        mBillingUpdatesListener.onPurchasesUpdated(purchases);
    }

    public void initiatePurchaseFlow(String skuId, String billingType) {
        mBillingClient.launchBillingFlow(mActivity, skuId, billingType);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // A cancelled or failed flow bought nothing, so there is nothing to report.
        if (responseCode == BillingClient.BillingResponse.OK) {
            mBillingUpdatesListener.onPurchasesUpdated(purchases);
        }
    }

    public void consumeAsync(String purchaseToken) {
        mBillingClient.consumeAsync(purchaseToken,
                (responseCode, token) -> mBillingUpdatesListener.onConsumeFinished(token, responseCode));
    }

    public void destroy() {
        mBillingClient.endConnection();
    }
}
