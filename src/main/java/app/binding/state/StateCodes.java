/*
 * Distinct integer state codes from 0 to 6. Four of them are assigned in the static block, so they
 * are not compile-time constants and callers read them at run time.
 */
package app.binding.state;

public class StateCodes {
    public static final int STATE_CLOSED;
    public static final int STATE_ERROR = 3;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NONE;
    public static final int STATE_PAUSED;
    public static final int STATE_READY;
    public static final int STATE_DONE = 6;

    static {
        STATE_CLOSED = 5;
        STATE_READY = 2;
        STATE_PAUSED = 4;
        STATE_NONE = 0;
    }
}
