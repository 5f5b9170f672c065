// Stand-in for the Pangle SDK's small object pool, a part of the SDK that this tree lacks; written
// from its caller LooperPool.
package com.bytedance.sdk.component.looper;

import java.util.ArrayDeque;

public class ObjectPool<T> {
    private final int capacity;
    private final ArrayDeque<T> items = new ArrayDeque<>();

    private ObjectPool(int capacity) {
        this.capacity = capacity;
    }

    public static <T> ObjectPool<T> create(int capacity) {
        return new ObjectPool<>(capacity);
    }

    public synchronized T acquire() {
        return items.poll();
    }

    /** Keeps the item for reuse; false when the pool is full. */
    public synchronized boolean release(T item) {
        if (item == null || items.size() >= capacity || items.contains(item)) {
            return false;
        }
        items.push(item);
        return true;
    }
}
