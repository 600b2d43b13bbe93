// Stand-in for Play Billing's SkuDetails: a product as the store describes it.
package c.a.a.a;

public class SkuDetails {
    private final String sku;
    private final String type;

    /**
     * Built from a product id and type alone; Play Billing's SkuDetails is parsed from the store's
     * JSON.
     */
    public SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }
}
