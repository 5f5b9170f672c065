package ad.overlay;

/** What an adapter needs to start its network: the network's app id. */
public class ParamStore {
    private final String appName;

    public ParamStore(String appName) {
        this.appName = appName == null ? "" : appName;
    }

    /** The network's app id (the adapters pass it to the SDK's init). */
    public String getAppName() {
        return appName;
    }
}
