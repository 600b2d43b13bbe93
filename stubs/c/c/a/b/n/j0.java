// Stand-in for Play services' task implementation under its obfuscated name: a task that its
// producer completes with setResult or setException.
package c.c.a.b.n;

public class j0<T> extends j<T> {
    public void setResult(T result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }
}
