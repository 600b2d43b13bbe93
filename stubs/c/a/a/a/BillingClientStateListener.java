// Stand-in for Play Billing's BillingClientStateListener.
package c.a.a.a;

public interface BillingClientStateListener {
    void onBillingSetupFinished(g_2 result);

    void onBillingServiceDisconnected();
}
