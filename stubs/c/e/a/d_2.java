// Stand-in for OkHttp 2's Call under its obfuscated name: a = execute, through the real OkHttp.
// The reply's body is field g, whose O() = string().
package c.e.a;

import app.auth.q;
import app.auth.s;
import com.squareup.okhttp.Response;
import java.io.IOException;

public class d_2 {
    private final q client;
    private final s request;

    public d_2(q client, s request) {
        this.client = client;
        this.request = request;
    }

    /** execute */
    public Reply a() throws IOException {
        return new Reply(client.newCall(request.request).execute());
    }

    /** OkHttp's Response: g = body */
    public static class Reply {
        public final Body g;

        Reply(Response response) {
            g = new Body(response);
        }
    }

    /** OkHttp's ResponseBody */
    public static class Body {
        private final Response response;

        Body(Response response) {
            this.response = response;
        }

        /** string */
        public String O() throws IOException {
            return response.body().string();
        }
    }
}
