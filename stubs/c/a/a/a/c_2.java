// Stand-in for Play Billing's BillingClient under its obfuscated name.
package c.a.a.a;

import android.app.Activity;
import android.content.Context;
import java.util.List;

public abstract class c_2 {
    public abstract void startConnection(BillingClientStateListener listener);

    public abstract List<Purchase> queryPurchases(String skuType);

    /**
     * Takes the SkuDetails directly; Play Billing's BillingClient takes BillingFlowParams.
     */
    public abstract g_2 launchBillingFlow(Activity activity, SkuDetails skuDetails);

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public c_2 build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new d_2(context, listener);
        }
    }
}
