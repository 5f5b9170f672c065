package analytics.api.device.net.defaults;

/**
 * The analytics settings used until the server has sent its own: the address the event batches go
 * to when none is saved (a setting; empty: no address, nothing is sent).
 */
public final class SdkDefaults {
    public static volatile String defaultAppId = "";

    private SdkDefaults() {
    }
}
