/*
 * Thread-local flag whose value starts as FALSE on each thread.
 */
package internal.api.call;

public final class BooleanThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
