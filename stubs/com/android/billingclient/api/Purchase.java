// Stand-in for the Play Billing library's Purchase (com.android.billingclient.api): a bought product
// with its SKU and purchase token. Only BillingClient makes them, and only when switched to paid by tests.
package com.android.billingclient.api;

public class Purchase {

    private final String sku;
    private final String purchaseToken;

    Purchase(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
