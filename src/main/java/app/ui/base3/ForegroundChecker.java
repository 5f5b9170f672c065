/*
 * Exposes two boolean queries: whether something is foreground and visible.
 */
package app.ui.base3;

public interface ForegroundChecker {
    boolean isForeground();

    boolean isVisible();
}
