/*
 * Stand-in for GeckoView's GeckoResult (GeckoView is a renderer that isn't served). The stand-in
 * reads documents and reports to the delegates but draws nothing. A result is a holder for one
 * value: fromValue makes a finished one, and new GeckoResult() makes a pending one that complete
 * finishes later (the first value counts). accept hands the value over at once when it is known,
 * or on the completing thread when it comes. No stand-in call produces a failed result, so the
 * failure consumer is never run.
 */
package org.mozilla.geckoview;

import java.util.ArrayList;
import java.util.List;

public class GeckoResult<T> {

    public interface Consumer<T> {
        void accept(T t);
    }

    public T mValue;
    public boolean mComplete;
    public final List<Consumer<T>> mWaiting = new ArrayList<>();

    public static <U> GeckoResult<U> fromValue(U value) {
        GeckoResult<U> result = new GeckoResult<>();
        result.complete(value);
        return result;
    }

    public void complete(T value) {
        List<Consumer<T>> waiting;
        synchronized (this) {
            if (mComplete) {
                return;
            }
            mValue = value;
            mComplete = true;
            waiting = new ArrayList<>(mWaiting);
            mWaiting.clear();
        }
        for (Consumer<T> consumer : waiting) {
            consumer.accept(value);
        }
    }

    public void accept(Consumer<T> valueConsumer) {
        if (valueConsumer == null) {
            return;
        }
        synchronized (this) {
            if (!mComplete) {
                mWaiting.add(valueConsumer);
                return;
            }
        }
        valueConsumer.accept(mValue);
    }

    public void accept(Consumer<T> valueConsumer, Consumer<Throwable> exceptionConsumer) {
        accept(valueConsumer);
    }
}
