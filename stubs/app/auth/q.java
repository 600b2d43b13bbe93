// Stand-in for OkHttp 2's OkHttpClient under the name the app uses: the real OkHttp client.
package app.auth;

import com.squareup.okhttp.OkHttpClient;

public class q extends OkHttpClient {
}
