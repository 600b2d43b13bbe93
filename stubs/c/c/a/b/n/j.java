// Stand-in for Play services' Task under its obfuscated name: holds the outcome of an
// asynchronous operation and runs listeners and continuations when it completes.
package c.c.a.b.n;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class j<T> extends Task<T> {
    /** Runs at once on the completing thread. */
    static final Executor DIRECT = Runnable::run;

    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    protected final void complete(T value, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = error;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) r.run();
    }

    private j<T> whenDone(Executor executor, Runnable action) {
        Runnable onExecutor = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                waiting.add(onExecutor);
                return this;
            }
        }
        onExecutor.run();
        return this;
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public boolean q() {
        return isSuccessful();
    }

    @Override
    public T m() {
        return getResult();
    }

    @Override
    public j<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        return whenDone(executor, () -> listener.onComplete(this));
    }

    @Override
    public j<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return whenDone(executor, () -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
    }

    @Override
    public j<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return whenDone(executor, () -> {
            if (!isSuccessful()) listener.onFailure(exception);
        });
    }

    @Override
    public j<T> c(OnCompleteListener<T> listener) {
        return addOnCompleteListener(l.a, listener);
    }

    @Override
    public j<T> d(Executor executor, OnCompleteListener<T> listener) {
        return addOnCompleteListener(executor, listener);
    }

    @Override
    public j<T> h(Executor executor, OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(executor, listener);
    }

    @Override
    public j<T> f(Executor executor, OnFailureListener listener) {
        return addOnFailureListener(executor, listener);
    }

    /** continueWithTask */
    public <R> j<R> k(Executor executor, Continuation<T, ? extends Task<R>> continuation) {
        j0<R> next = new j0<>();
        whenDone(executor, () -> {
            try {
                Task<R> task = continuation.then(this);
                ((j<R>) task).whenDone(DIRECT, () -> next.complete(task.isSuccessful() ? task.getResult() : null, task.getException()));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** onSuccessTask on the main thread */
    public <R> j<R> r(SuccessContinuation<T, R> continuation) {
        return s(l.a, continuation);
    }

    /** onSuccessTask */
    public <R> j<R> s(Executor executor, SuccessContinuation<T, R> continuation) {
        return k(executor, task -> task.isSuccessful() ? continuation.then(task.getResult()) : failed(task.getException()));
    }

    private static <R> j<R> failed(Exception e) {
        j0<R> task = new j0<>();
        task.setException(e);
        return task;
    }
}
