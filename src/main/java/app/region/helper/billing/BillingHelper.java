/*
 * Keeps one flag, isPurchased, that turns true once a purchase is seen whose sku matches a
 * resource string and whose state is purchased. The constructor builds the client with this object
 * as the purchase listener and starts connecting with this object as the state listener. After a
 * setup that reports OK, the current "subs" purchases are checked, and later purchase updates are
 * checked the same way. Nothing in this class clears the flag, so it stays true for the object's
 * life and stays false until a check finds a match.
 */
package app.region.helper.billing;

import android.app.Activity;

import c.a.a.a.BillingClientStateListener;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import c.a.a.a.c_2;
import c.a.a.a.g_2;

import com.welmefen.buildlaw.R;

import java.util.List;

/**
 * Connects to the billing service and keeps whether the subscription named by
 * R.string.purchasing_string has been bought.
 */
public class BillingHelper implements PurchasesUpdatedListener, BillingClientStateListener {
    public Activity activity;
    public c_2 billingClient;
    public boolean isPurchased = false;

    public BillingHelper(Activity activity) {
        this.activity = activity;
        billingClient = c_2.newBuilder(activity).setListener(this).build();
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(g_2 result) {
        if (result.getResponseCode() == g_2.OK) {
            checkPurchases(billingClient.queryPurchases("subs"));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onPurchasesUpdated(g_2 result, List<Purchase> purchases) {
        if (result.getResponseCode() == g_2.OK && purchases != null) {
            checkPurchases(purchases);
        }
    }

    public void checkPurchases(List<Purchase> purchases) {
        String sku = activity.getString(R.string.purchasing_string);
        for (Purchase purchase : purchases) {
            if (purchase.getSku().equals(sku) && purchase.getPurchaseState() == Purchase.PURCHASED) {
                isPurchased = true;
            }
        }
    }
}
