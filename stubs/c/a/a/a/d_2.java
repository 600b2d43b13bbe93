// Stand-in for Play Billing's BillingClientImpl under its obfuscated name. There is no Play Store
// here: the store knows the products asked for, holds no purchase, and a purchase flow cannot
// be paid, so the app is answered unpaid. Only a test's own call (recordPurchase) adds a purchase.
package c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class d_2 extends c_2 {
    private static final List<Purchase> PURCHASES = Collections.synchronizedList(new ArrayList<>());

    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    d_2(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: the store records a paid subscription of this product. */
    public static void recordPurchase(String sku) {
        PURCHASES.add(new Purchase(sku));
    }

    /** For tests only: the store forgets every purchase. */
    public static void clearPurchases() {
        PURCHASES.clear();
    }

    static void onMainThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        onMainThread(() -> listener.onBillingSetupFinished(r.OK));
    }

    /** isReady */
    public boolean b() {
        return ready;
    }

    /** The result when a request could not be submitted. */
    public g_2 c() {
        return ready ? r.TIMEOUT : r.l;
    }

    /** executeAsync: runs the request; the timeout action runs if it fails to finish. */
    public Future<?> f(Callable<?> request, long timeoutMillis, Runnable onTimeout) {
        FutureTask<Object> task = new FutureTask<>(request::call);
        // Runs the request at once on the calling thread and ignores timeoutMillis. When run()
        // returns the task is done, so onTimeout is never called here, unlike Play Billing, which
        // runs the request in the background.
        task.run();
        if (!task.isDone()) onTimeout.run();
        return task;
    }

    @Override
    public List<Purchase> queryPurchases(String skuType) {
        synchronized (PURCHASES) {
            return new ArrayList<>(PURCHASES);
        }
    }

    @Override
    public g_2 launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        g_2 result = new g_2(g_2.BILLING_UNAVAILABLE, "No payment can be made here.");
        onMainThread(() -> purchasesListener.onPurchasesUpdated(result, null));
        return result;
    }

    List<SkuDetails> lookUp(String skuType, List<t> params) {
        List<SkuDetails> details = new ArrayList<>();
        for (t param : params) details.add(new SkuDetails(param.sku, skuType));
        return details;
    }
}
