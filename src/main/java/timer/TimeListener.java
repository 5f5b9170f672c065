/*
 * Callback that receives a long time value through onTime.
 */
package timer;

public interface TimeListener {
    void onTime(long time);
}
