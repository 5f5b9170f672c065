// Stand-in for com.bytedance.bdtracker.CachedValue, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.bdtracker;

/** A value created once, from the first call's arguments, and kept. */
public abstract class CachedValue<T> {
    private volatile boolean done;
    private T value;

    protected abstract T create(Object[] args);

    public T get(Object... args) {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = create(args);
                    done = true;
                }
            }
        }
        return value;
    }
}
