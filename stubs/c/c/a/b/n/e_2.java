// Stand-in for Play services' OnCompleteListener under its obfuscated name (method a).
package c.c.a.b.n;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface e_2<T> extends OnCompleteListener<T> {
    void a(j<T> task);

    @Override
    default void onComplete(Task<T> task) {
        a((j<T>) task);
    }
}
