/*
 * Opens PremiumActivity under Robolectric and checks how the billing result sets the stored
 * premium flag and whether the screen finishes. BillingClient.paidSubscriptionSkuForTests selects
 * the subscription the billing client reports as owned. @After resets this shared static to null,
 * so a paid SKU set by one test cannot carry into the next.
 */
package com.elretia.app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.elretia.app.R;
import com.elretia.app.model.PremiumType;
import com.elretia.app.ui.activity.PremiumActivity;
import com.elretia.app.util.PreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** PremiumActivity's BillingManager over the billing stand-in, through BaseActivity's listener. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    private final PreferencesHelper preferences = PreferencesHelper.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void backToUnpaid() {
        BillingClient.paidSubscriptionSkuForTests = null;
    }

    @Test
    public void noPurchaseClearsPremiumAndACancelledPurchaseFlowKeepsTheScreenOpen() {
        // Premium starts at 1, so the assertion proves the startup check resets it to 0 when
        // nothing is owned, rather than merely leaving a default.
        preferences.setPremium(1);
        ActivityController<PremiumActivity> controller = Robolectric.buildActivity(PremiumActivity.class).setup();
        // Idling runs the work queued during setup, so the billing result has arrived before the
        // flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, preferences.getPremium());

        // Buying with no owned subscription configured ends without a purchase: premium stays 0
        // and the activity stays open.
        controller.get().findViewById(R.id.btnBuy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, preferences.getPremium());
        assertFalse(controller.get().isFinishing());
        controller.destroy();
    }

    @Test
    public void ownedMonthlySubscriptionGivesPremiumAndClosesTheScreen() {
        // Reporting MONTHLY as owned lets the startup query alone grant premium 1 and finish the
        // screen, with no tap on buy.
        BillingClient.paidSubscriptionSkuForTests = PremiumType.MONTHLY.toString();
        preferences.setPremium(0);
        ActivityController<PremiumActivity> controller = Robolectric.buildActivity(PremiumActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, preferences.getPremium());
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }
}
