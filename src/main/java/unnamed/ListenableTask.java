/*
 * Runs a callable on a shared thread pool as soon as the task is built, stores its LottieResult
 * once, and reports it to success or failure listeners. When the callable ends, TaskFuture calls
 * setResult, which posts a NotifyRunnable to a main-looper handler. Listeners added after a result
 * exists are called at once on the adding thread. Listener sets are guarded by the task's monitor,
 * and the volatile result makes the worker's write visible to other threads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class ListenableTask<T> {
    public static Executor EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Insertion-ordered sets: a listener added twice is kept and called only once, in
     * first-registration order.
     */
    public final Set<ValueCallback<T>> successListeners = new LinkedHashSet<>(1);
    public final Set<ValueCallback<Throwable>> failureListeners = new LinkedHashSet<>(1);

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    public volatile LottieResult<T> result = null;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ListenableTask(Callable<LottieResult<T>> c) {
        // Work starts here, so the callable may finish before any listener is added; the replay in
        // the add methods covers that case.
        EXECUTOR.execute(new TaskFuture(c));
    }

    // Static accessors for the task's result and its notifications.
    public static LottieResult resultOf(ListenableTask task) {
        return task.result;
    }

    public synchronized ListenableTask<T> addSuccessListener(ValueCallback<T> listener) {
        // A result holding only an exception skips this replay, but the listener is still
        // registered.
        if (result != null && result.value != null) {
            listener.accept(result.value);
        }

        successListeners.add(listener);

        return this;
    }

    public synchronized ListenableTask<T> removeFailureListener(ValueCallback<Throwable> listener) {
        failureListeners.remove(listener);
        return this;
    }

    public synchronized ListenableTask<T> removeSuccessListener(ValueCallback<T> listener) {
        successListeners.remove(listener);
        return this;
    }

    public static void dispatchSuccess(ListenableTask task, Object value) {
        task.notifySuccess(value);
    }

    public static void dispatchFailure(ListenableTask task, Throwable e) {
        task.notifyFailure(e);
    }

    public static void dispatchResult(ListenableTask task, LottieResult result) {
        task.setResult(result);
    }

    public final void setResult(@Nullable LottieResult<T> result) {
        // Only the first call stores a result; a second call throws IllegalStateException.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = result;

        this.handler.post(new NotifyRunnable(this));
    }

    public synchronized ListenableTask<T> addFailureListener(ValueCallback<Throwable> listener) {
        if (result != null && result.exception != null) {
            listener.accept(result.exception);
        }

        failureListeners.add(listener);
        return this;
    }

    public final synchronized void notifySuccess(T success) {
        // Iterating a copy means a listener that removes itself in accept causes no
        // ConcurrentModificationException; the monitor is reentrant, so that removal does not
        // block.
        List<ValueCallback<T>> listeners = new ArrayList<>(this.successListeners);
        for (ValueCallback<T> l : listeners) {
            l.accept(success);
        }
    }

    public final synchronized void notifyFailure(Throwable e) {
        List<ValueCallback<Throwable>> listeners = new ArrayList<>(this.failureListeners);
        if (listeners.isEmpty()) {
            return;
        }

        for (ValueCallback<Throwable> l : listeners) {
            l.accept(e);
        }
    }

    private class TaskFuture extends FutureTask<LottieResult<T>> {

        public TaskFuture(Callable<LottieResult<T>> callable) {
            super(callable);
        }

        @Override
        public void done() {
            // A cancelled task never gets a result, so its listeners are never called.
            if (isCancelled()) {
                // We don't need to notify success/failure listeners if our task was cancelled.
                return;
            }
            try {
                setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                // Interruption or an exception thrown by the callable is wrapped in a LottieResult
                // and goes through the same one-time setResult path.
                setResult(new LottieResult<T>(e));
            }
        }
    }
}
