/*
 * Handles the reply to a subscription-details lookup: on success it launches the purchase flow for
 * the first entry through the helper's client and activity, and otherwise it shows a toast.
 */
package app.region.helper.billing;

import android.widget.Toast;

import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;
import c.a.a.a.g_2;

import java.util.List;

/**
 * Receives the subscription lookup that MainActivity.queryPurchases starts once the free uses are
 * spent, and opens the purchase flow for the subscription found.
 */
public class BillingListener implements SkuDetailsResponseListener {
    public BillingHelper helper;

    public BillingListener(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public void a(g_2 result, List<SkuDetails> skuDetails) {
        // A failed response, a null list and an empty list all end with the same toast, and only
        // the first entry is ever offered for purchase.
        if (result.getResponseCode() != g_2.OK || skuDetails == null || skuDetails.isEmpty()) {
            Toast.makeText(helper.activity, "구독 정보를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        g_2 flow = helper.billingClient.launchBillingFlow(helper.activity, skuDetails.get(0));
        if (flow.getResponseCode() != g_2.OK) {
            Toast.makeText(helper.activity, "구독 결제를 진행할 수 없습니다.", Toast.LENGTH_SHORT).show();
        }
    }
}
