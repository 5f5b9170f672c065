// Stand-in for com.bytedance.bdtracker.Memoizer, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.bdtracker;

/** Computes a value once, from the first call's arguments, and keeps it. */
public abstract class Memoizer<T> {
    private volatile boolean done;
    private T value;

    protected abstract T compute(Object[] args);

    public T get(Object... args) {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = compute(args);
                    done = true;
                }
            }
        }
        return value;
    }
}
