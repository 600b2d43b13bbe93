// Stand-in for Play Billing's SkuDetailsResponseListener (method a under its obfuscated name).
package c.a.a.a;

import java.util.List;

public interface SkuDetailsResponseListener {
    void a(g_2 result, List<SkuDetails> skuDetails);
}
