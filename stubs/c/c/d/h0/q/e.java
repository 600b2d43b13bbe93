// Stand-in for Remote Config's ConfigCacheClient: holds one config container in memory.
package c.c.d.h0.q;

import c.c.a.b.n.j;

public class e {
    private k container;

    /** put */
    public synchronized j<k> c(k value) {
        container = value;
        return c.c.a.b.d.a_2.W(value);
    }

    /** get */
    public j<k> b() {
        return c.c.a.b.d.a_2.W(current());
    }

    public synchronized k current() {
        return container;
    }
}
