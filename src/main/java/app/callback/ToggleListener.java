/*
 * Single-method callback that receives a boolean flag through onToggle.
 */
package app.callback;

public interface ToggleListener {
    void onToggle(boolean enabled);
}
