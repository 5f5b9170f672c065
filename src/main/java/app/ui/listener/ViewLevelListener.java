/*
 * A callback that receives an integer level and an enabled flag.
 */
package app.ui.listener;

public interface ViewLevelListener {

    void setLevel(int level);

    void setEnabled(boolean enabled);
}
