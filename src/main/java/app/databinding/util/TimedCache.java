/*
 * Holds one value that lapses a set time after its last put; peek drops an expired value and
 * returns null, while consume hands an expired value back once and clears it.
 */
package app.databinding.util;

public class TimedCache<T> {
    private T value;
    private long timestampMillis;
    private long ttlMillis;

    public TimedCache(long ttlMillis) {
        // A negative TTL is clamped to 0, which isExpired treats as never expiring.
        this.ttlMillis = ttlMillis < 0 ? 0 : ttlMillis;
    }

    public final T consume() {
        if(isExpired()) {
            final T v = value;
            value = null;
            return v;
        } else {
            return value;
        }
    }

    public final void put(T t) {
        value = t;
        timestampMillis = System.currentTimeMillis();
    }

    public boolean isExpired() {
        if(ttlMillis == 0) return false;
        return Math.abs(System.currentTimeMillis() - timestampMillis) > ttlMillis;
    }

    public final T peek() {
        boolean isExpired = isExpired();
        if(isExpired) {
            value = null;
            return null;
        } else {
            return value;
        }
    }

}
