// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Task), which can't be had
// here: a task that is already complete, with a result or a failure.
package com.google.android.gms.tasks;

public class Task<T> {

    private final T result;
    private final Exception exception;

    /** A task that succeeded with result (exception null) or failed with exception. */
    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        if (exception != null) {
            // Real tasks throw RuntimeExecutionException here, not IllegalStateException.
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /** Throws the failure itself when it is of the given type. */
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        return getResult();
    }

    /** The task is complete, so the listener is called at once. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
