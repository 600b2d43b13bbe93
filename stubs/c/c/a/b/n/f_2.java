// Stand-in for Play services' OnFailureListener under its obfuscated name (method c).
package c.c.a.b.n;

import com.google.android.gms.tasks.OnFailureListener;

public interface f_2 extends OnFailureListener {
    void c(Exception e);

    @Override
    default void onFailure(Exception e) {
        c(e);
    }
}
