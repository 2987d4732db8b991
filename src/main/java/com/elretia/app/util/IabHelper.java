package com.elretia.app.util;

/**
 * The old in-app billing helper. Purchases now go through billing.BillingManager; BaseActivity
 * only keeps a field of this type, never assigned, and disposes it if set.
 */
public class IabHelper {

    public void disposeWhenFinished() {
    }
}
