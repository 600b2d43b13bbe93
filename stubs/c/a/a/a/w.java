// Stand-in for Play Billing's SKU-details timeout action under its obfuscated name.
package c.a.a.a;

public class w implements Runnable {
    private final SkuDetailsResponseListener listener;

    public w(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.TIMEOUT, null);
    }
}
