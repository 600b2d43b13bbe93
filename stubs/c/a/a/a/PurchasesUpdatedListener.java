// Stand-in for Play Billing's PurchasesUpdatedListener.
package c.a.a.a;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(g_2 result, List<Purchase> purchases);
}
