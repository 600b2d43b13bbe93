// Stand-in for Firebase Storage's OnPausedListener under its obfuscated name.
package c.c.d.i0;

public interface d_2<T> {
    void a(T snapshot);
}
