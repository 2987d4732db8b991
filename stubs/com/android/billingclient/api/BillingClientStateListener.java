// Stand-in for the Play Billing library's BillingClientStateListener: the end of connecting.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(int responseCode);
}
