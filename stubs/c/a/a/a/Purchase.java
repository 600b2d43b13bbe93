// Stand-in for Play Billing's Purchase.
package c.a.a.a;

public class Purchase {
    public static final int PURCHASED = 1;

    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Always PURCHASED here; Play Billing reads the state from the purchase data and can report
     * one as pending.
     */
    public int getPurchaseState() {
        return PURCHASED;
    }
}
