// Stand-in for OkHttp 2's RequestBody under its obfuscated name; hands on to the real OkHttp.
package c.e.a;

import app.auth.p;
import com.squareup.okhttp.RequestBody;

public final class u {
    public final RequestBody body;

    private u(RequestBody body) {
        this.body = body;
    }

    /** create */
    public static u a(p contentType, String content) {
        return new u(RequestBody.create(contentType.mediaType, content));
    }
}
