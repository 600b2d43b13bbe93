// Stand-in for OkHttp 2's Request under the name the app uses, with its Builder (b_2: e = url,
// c = method, c_4 = the headers, a = build); hands on to the real OkHttp Request.
package app.auth;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;

public final class s {
    public final Request request;

    private s(Request request) {
        this.request = request;
    }

    /** Request.Builder */
    public static class b_2 {
        private final Request.Builder builder = new Request.Builder();
        /** Headers.Builder */
        public final HeadersBuilder c_4 = new HeadersBuilder();

        /** url */
        public b_2 e(String url) {
            builder.url(url);
            return this;
        }

        /** method */
        public b_2 c(String method, c.e.a.u body) {
            builder.method(method, body == null ? null : body.body);
            return this;
        }

        /** build */
        public s a() {
            return new s(builder.headers(c_4.headers.build()).build());
        }
    }

    /** OkHttp's Headers.Builder: a = add. */
    public static class HeadersBuilder {
        final Headers.Builder headers = new Headers.Builder();

        public HeadersBuilder a(String name, String value) {
            headers.add(name, value);
            return this;
        }
    }
}
