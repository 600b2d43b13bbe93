// Stand-in for Play services' Task (com.google.android.gms.tasks): the result of an asynchronous
// operation, with listeners and continuations. The app also calls the obfuscated forms of these
// members (c.c.a.b.n.j); both sets are declared here and implemented once in c.c.a.b.n.j.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<T> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Exception getException();

    public abstract Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener);

    public abstract Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener);

    public abstract Task<T> addOnFailureListener(Executor executor, OnFailureListener listener);

    /** isSuccessful */
    public abstract boolean q();

    /** getResult */
    public abstract T m();

    /** addOnCompleteListener on the main thread */
    public abstract c.c.a.b.n.j<T> c(OnCompleteListener<T> listener);

    /** addOnCompleteListener */
    public abstract c.c.a.b.n.j<T> d(Executor executor, OnCompleteListener<T> listener);

    /** addOnSuccessListener */
    public abstract c.c.a.b.n.j<T> h(Executor executor, OnSuccessListener<? super T> listener);

    /** addOnFailureListener */
    public abstract c.c.a.b.n.j<T> f(Executor executor, OnFailureListener listener);
}
