// Stand-in for the Play services base library's merged static helpers (Preconditions, Objects, Tasks)
// under the obfuscated name the app calls. Only the members the app calls.
package c.c.a.b.d;

public final class a_2 {
    private a_2() {}

    /** checkNotEmpty */
    public static String v(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    /** checkArgument with a message */
    public static void g(boolean condition, Object message) {
        if (!condition) throw new IllegalArgumentException(String.valueOf(message));
    }

    /** checkNotNull with a message */
    public static <T> T B(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }

    /** checkArgument with a message */
    public static void n(boolean condition, Object message) {
        g(condition, message);
    }

    /** Tasks.call: runs the callable on the executor and completes the task with its result. */
    public static <T> c.c.a.b.n.j<T> e(java.util.concurrent.Executor executor, java.util.concurrent.Callable<T> callable) {
        c.c.a.b.n.j0<T> task = new c.c.a.b.n.j0<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    /** Tasks.forResult */
    public static <T> c.c.a.b.n.j<T> W(T result) {
        c.c.a.b.n.j0<T> task = new c.c.a.b.n.j0<>();
        task.setResult(result);
        return task;
    }

    /** Objects.equal */
    public static boolean T(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
