/*
 * Thread-local that gives each thread its own AtomicInteger, starting at zero, the first time that
 * thread calls get.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Extends {@link ThreadLocal} with AtomicInteger.
 * Each thread gets its own counter.
 */
public final class ThreadCounter extends ThreadLocal {
    /**
     * Provides AtomicInteger
     *
     * @see ThreadLocal#initialValue()
     */
    @Override
    public Object initialValue() {
        return new AtomicInteger();
    }
}
