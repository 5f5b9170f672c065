/*
 * Single-method listener that delivers a new boolean value to whatever receives it.
 */
package app.callback2;

public interface BooleanCallback {
    void onValueChanged(boolean newValue);
}
