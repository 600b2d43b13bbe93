// Stand-in for Play services' GoogleApiClient: holds the APIs and options it was built with. Here
// the only service is the local sign-in, which is always available, so it never fails to connect.
package com.google.android.gms.common.api;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.ConnectionResult;
import java.util.LinkedHashMap;
import java.util.Map;

public class GoogleApiClient {
    /** The APIs added by the builder, with their options. */
    public final Map<Api<?>, Object> apis;

    protected GoogleApiClient(Map<Api<?>, Object> apis) {
        this.apis = apis;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        protected final Context context;
        protected final Map<Api<?>, Object> apis = new LinkedHashMap<>();
        protected FragmentActivity managingActivity;

        public Builder(Context context) {
            this.context = context;
        }

        /** The client follows the activity's lifecycle. */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            // The listener is ignored and nothing follows the activity's lifecycle here; Play
            // services connects and disconnects with it.
            managingActivity = activity;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            // No check that an API was added; Play services throws then.
            return new GoogleApiClient(apis);
        }
    }
}
