// Stand-in for Firebase JobDispatcher's Job under its obfuscated name: which JobService to run
// (service class name) under which tag. Its Builder (b_2) validates it when built (j).
package c.b.a;

public class l {
    public final String service;
    public final String tag;

    l(String service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    /** Job.Builder */
    public static class b_2 {
        private final a0 enforcer;
        /** service class name */
        public String b;
        /** tag */
        public String d;

        public b_2(a0 enforcer) {
            this.enforcer = enforcer;
        }

        /** build */
        public l j() {
            l job = new l(b, d);
            enforcer.ensureValid(job);
            return job;
        }
    }
}
