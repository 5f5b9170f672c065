/*
 * Read-only holder for three string settings mapped by Gson SerializedName keys. The constructor
 * sets the defaults: two start empty and one is produced by a decoder at runtime, and deserialized
 * data can replace all three.
 */
package ad.config.tabs;

import com.natives.codec.strings.NativeStringDecoder;
import com.google.gson.annotations.SerializedName;

public final class LinkConfig {


    @SerializedName("deepLinkUrl")
    private final String deepLinkUrl;


    @SerializedName("openDelay")
    private final String openDelay;



    @SerializedName("lotteUrl")
    private final String lotteUrl;

    public LinkConfig() {
        lotteUrl = "";
        deepLinkUrl = "";
        // The default delay comes from the native decoder rather than a literal, so it is only
        // known once that decoder runs.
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
