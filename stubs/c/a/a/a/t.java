// Stand-in for Play Billing's SKU-details query parameter under its obfuscated name.
package c.a.a.a;

public class t {
    public final String sku;

    public t(String sku) {
        this.sku = sku;
    }
}
