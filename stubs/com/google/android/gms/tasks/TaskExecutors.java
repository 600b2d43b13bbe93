// Stand-in for Play services' TaskExecutors: MAIN_THREAD runs listeners on the main looper.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = c.c.a.b.n.l.a;
    /** MAIN_THREAD under its obfuscated name */
    public static final Executor a = MAIN_THREAD;

    private TaskExecutors() {}
}
