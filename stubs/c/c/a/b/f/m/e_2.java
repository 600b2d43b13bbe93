// Stand-in for Play services' GoogleApiClient under its obfuscated name, with its Builder (a_2)
// and OnConnectionFailedListener (c_2, method l).
package c.c.a.b.f.m;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.Map;

public class e_2 extends GoogleApiClient {
    public e_2(Map<Api<?>, Object> apis) {
        super(apis);
    }

    public interface c_2 {
        void l(c.c.a.b.f.b_2 result);
    }

    public static class a_2 extends GoogleApiClient.Builder {
        public a_2(Context context) {
            super(context);
        }

        /** enableAutoManage */
        public a_2 c(FragmentActivity activity, c_2 listener) {
            managingActivity = activity;
            return this;
        }

        /** addApi */
        public <O> a_2 a(Api<O> api, O options) {
            addApi(api, options);
            return this;
        }

        @Override
        public e_2 b() {
            return new e_2(apis);
        }
    }
}
