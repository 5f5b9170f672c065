/*
 * Keeps values behind soft references in an access-ordered LinkedHashMap. Iteration starts at the
 * least recently used key, and the garbage collector may clear values under memory pressure. size
 * is the sum of sizeOf over stored entries, and trimToSize evicts from the head until the total
 * fits. get and put change the map and counters while holding the instance lock, but call create
 * and trimToSize outside it. Another thread may therefore store a value for the same key in
 * between.
 */
package com.bytedance.sdk.component.cache3;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;
import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2<K, V> {
    private final LinkedHashMap<K, SoftReference<V>> map;

    private int size;
    private int maxSize;
    private int putCount;
    private int createCount;
    private int evictionCount;
    private int hitCount;
    private int missCount;

    public LruCache2(int maxSize) {
        super();
        if (maxSize <= 0) {
            throw new IllegalArgumentException(StringDecodeKt.decodeString(new byte[]{}, 168));
        }

        this.maxSize = maxSize;
        // The third argument turns on access order, so each get or put moves its key to the tail
        // and the eldest entry comes first in iteration.
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }

    /**
     * Wraps sizeOf and rejects a negative result with IllegalStateException.
     */
    private int safeSizeOf(K key, V value) {
        int entrySize = this.sizeOf(key, value);
        if (entrySize < 0) {
            throw new IllegalStateException(CommonUtils.appendDecodedObj(new byte[]{
                    61}, 96, new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 112)).append(key), value));
        }

        return entrySize;
    }

    /**
     * Each entry weighs 1 by default, so maxSize is then a count of entries. Override this to
     * weigh entries differently.
     */
    public int sizeOf(K key, V value) {
        return 1;
    }

    /**
     * Returning null means a miss is not filled, and get returns null.
     */
    public V create(K key) {
        return null;
    }

    @Override
    public final synchronized String toString() {
        // Example: 3 hits and 1 miss give 300 / 4 = 75. With no lookups, the percentage stays 0.
        int hitPercent = this.hitCount + this.missCount;
        if (hitPercent != 0) {
            hitPercent = this.hitCount * 100 / hitPercent;
        }
        Object[] args = new Object[4];
        args[0] = Integer.valueOf(this.maxSize);
        args[1] = Integer.valueOf(this.hitCount);
        args[2] = Integer.valueOf(this.missCount);
        args[3] = Integer.valueOf(hitPercent);
        return String.format(StringDecodeKt.decodeString(new byte[]{}, 112), args);
    }

    public final V get(K key) {
        if (key == null) {
            throw new NullPointerException(NativeStringDecoder.decodeString(new byte[]{}, 219));
        }

        V previous = null;
        synchronized (this) {
            SoftReference<V> reference = this.map.get(key);
            if (reference != null) {
                V cached = reference.get();
                if (cached != null) {
                    ++this.hitCount;
                    return cached;
                }
                // A cleared soft reference counts as a miss, and its mapping is dropped before
                // create is tried.
                this.map.remove(key);
            }

            ++this.missCount;
        }

        V created = this.create(key);
        if (created == null) {
            return null;
        }

        synchronized (this) {
            ++this.createCount;
            // If another thread stored a live value while create ran, that value is put back and
            // returned. The created one is discarded with no size change.
            SoftReference<V> replaced = this.map.put(key, new SoftReference<V>(created));
            if (replaced != null) {
                previous = replaced.get();
            }

            if (previous != null) {
                this.map.put(key, replaced);
            } else {
                this.size += this.safeSizeOf(key, created);
            }
        }

        if (previous != null) {
            return previous;
        }

        this.trimToSize(this.maxSize);
        return created;
    }

    public final V put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException(NativeStringDecoder.decodeString(new byte[]{}, 10));
        }

        V previous = null;
        synchronized (this) {
            ++this.putCount;
            // The new value's size is added before the old one is subtracted. The old one is
            // subtracted only if its soft reference still holds it.
            this.size += this.safeSizeOf(key, value);
            SoftReference<V> replaced = this.map.put(key, new SoftReference<V>(value));
            if (replaced != null) {
                previous = replaced.get();
                if (previous != null) {
                    this.size -= this.safeSizeOf(key, previous);
                }
            }
        }

        this.trimToSize(this.maxSize);
        return previous;
    }

    public void trimToSize(int maxSize) {
        Map.Entry<K, SoftReference<V>> eldest;
        SoftReference<V> reference;
        while (true) {
            synchronized (this) {
                // A negative size, or an empty map with a nonzero size, counts as inconsistent and
                // falls through to the reset below.
                if (this.size >= 0 && (!this.map.isEmpty() || this.size == 0)) {
                    if (this.size <= maxSize || this.map.isEmpty()) {
                        break;
                    }

                    eldest = this.map.entrySet().iterator().next();
                    if (eldest == null) {
                        break;
                    }

                    K key = eldest.getKey();
                    reference = eldest.getValue();
                    this.map.remove(key);
                    if (reference != null) {
                        this.size -= this.safeSizeOf(key, reference.get());
                    }

                    ++this.evictionCount;
                    continue;
                }

                // Size bookkeeping is inconsistent: report it and start over empty.
                LogUtils.w(StringDecodeKt.decodeString(new byte[]{}, 24),
                        NativeStringDecoder.decodeString(new byte[]{}, 10) + (this.size)
                                + NativeStringDecoder.decodeString(new byte[]{}, 195) + maxSize);
                this.size = 0;
                this.map.clear();
                break;
            }
        }
    }

    public final void evictAll() {
        // A limit of -1 is below any valid size, so entries are evicted until the map is empty.
        this.trimToSize(-1);
    }
}
