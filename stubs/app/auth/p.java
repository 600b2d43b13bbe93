// Stand-in for OkHttp 2's MediaType under the name the app uses; hands on to the real OkHttp.
package app.auth;

import com.squareup.okhttp.MediaType;

public final class p {
    public final MediaType mediaType;

    private p(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** parse */
    public static p a(String type) {
        return new p(MediaType.parse(type));
    }
}
