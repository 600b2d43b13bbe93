// Stand-in for Play services' Tasks: tasks made from a callable or a result.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {}

    /** Runs the callable on the executor and completes the task with its result. */
    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        // A null callable fails the task rather than throwing at once, as Play services does.
        CompletableTask<T> task = new CompletableTask<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static <T> Task<T> forResult(T result) {
        CompletableTask<T> task = new CompletableTask<>();
        task.setResult(result);
        return task;
    }
}
