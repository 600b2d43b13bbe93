// Stand-in for Play Billing's SKU-details request under its obfuscated name: asks the store and
// hands the answer to the listener on the main thread.
package c.a.a.a;

import java.util.List;
import java.util.concurrent.Callable;

public class m implements Callable<Void> {
    private final d_2 client;
    private final String skuType;
    private final List<t> params;
    private final SkuDetailsResponseListener listener;

    public m(d_2 client, String skuType, List<t> params, SkuDetailsResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Every product asked for is found, and the answer is always OK.
        List<SkuDetails> details = client.lookUp(skuType, params);
        d_2.onMainThread(() -> listener.a(r.OK, details));
        return null;
    }
}
