// Stand-in for the Play Billing library's ConsumeResponseListener: the end of consuming a purchase.
package com.android.billingclient.api;

public interface ConsumeResponseListener {

    void onConsumeResponse(int responseCode, String purchaseToken);
}
