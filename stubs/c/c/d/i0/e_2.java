// Stand-in for Firebase Storage's OnProgressListener under its obfuscated name.
package c.c.d.i0;

public interface e_2<T> {
    void a(T snapshot);
}
