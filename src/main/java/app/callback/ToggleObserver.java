/*
 * Single-method callback with the same onToggle(boolean) shape as ToggleListener, yet a distinct
 * type.
 */
package app.callback;

public interface ToggleObserver {
    void onToggle(boolean enabled);
}
