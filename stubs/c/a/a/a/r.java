// Stand-in for Play Billing's BillingResults constants under their obfuscated names.
package c.a.a.a;

public final class r {
    /** SKU type is empty */
    public static final g_2 f = new g_2(g_2.DEVELOPER_ERROR, "SKU type can't be empty.");
    /** Service disconnected */
    public static final g_2 l = new g_2(g_2.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final g_2 OK = new g_2(g_2.OK, "");
    public static final g_2 TIMEOUT = new g_2(g_2.SERVICE_TIMEOUT, "Timeout communicating with service.");

    private r() {}
}
