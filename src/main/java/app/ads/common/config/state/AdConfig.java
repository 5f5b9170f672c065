package app.ads.common.config.state;

/** The ad layer's switches: whether the native ad library may be called (on unless turned off). */
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();
    private volatile boolean nativeEnabled = true;

    private AdConfig() {
    }

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public boolean isNativeEnabled() {
        return nativeEnabled;
    }
}
