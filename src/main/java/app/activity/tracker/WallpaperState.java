package app.activity.tracker;

/** Whether the current wallpaper-side setting is on (set at start from the debug/cache marker). */
public class WallpaperState {
    private volatile boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
