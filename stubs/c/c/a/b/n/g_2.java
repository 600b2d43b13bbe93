// Stand-in for Play services' OnSuccessListener under its obfuscated name (method e).
package c.c.a.b.n;

import com.google.android.gms.tasks.OnSuccessListener;

public interface g_2<T> extends OnSuccessListener<T> {
    void e(T result);

    @Override
    default void onSuccess(T result) {
        e(result);
    }
}
