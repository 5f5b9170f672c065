package ad.config.tabs;

import com.natives.codec.strings.NativeStringDecoder;
import app.json.mapping.annotation.ConfigKey;

public final class LinkConfig {


    @ConfigKey("deepLinkUrl")
    private final String deepLinkUrl;


    @ConfigKey("openDelay")
    private final String openDelay;



    @ConfigKey("lotteUrl")
    private final String lotteUrl;

    public LinkConfig() {
        lotteUrl = "";
        deepLinkUrl = "";
        openDelay = NativeStringDecoder.decodeString(new byte[]{22}, 171);
    }

    public final String getOpenDelay() {
        return openDelay;
    }

    public final String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public final String getLotteUrl() {
        return lotteUrl;
    }
}
