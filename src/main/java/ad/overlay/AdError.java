package ad.overlay;

/** The ad error under the name that the load/open paths of {@link AdManager} use. */
public class AdError extends AdErrorInfo {
    public AdError(String code, String msg, String sdkCode, String sdkMsg) {
        super(code, msg, sdkCode, sdkMsg);
    }

    public AdError(String code, String msg) {
        this(code, msg, "", "");
    }
}
