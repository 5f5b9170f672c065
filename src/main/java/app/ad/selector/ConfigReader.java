/*
 * Reads an integer from the raw JSON of the user configuration held by the SDK manager, and
 * returns 0 when there is no configuration, its text is empty, parsing fails or the field is
 * absent.
 */
package app.ad.selector;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.cache.xml.RemoteConfig;
import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class ConfigReader {

    private static final String configKey = StringDecodeKt.decodeString(new byte[]{}, 181);

    public static int readRetryCount() {
        // 0 is the result on every path that does not reach a successful parse.
        int retryCount = 0;
        RemoteConfig config = SdkManager.sharedInstance().getUserConfig();
        if (config != null) {
            String conf = config.getRawJson();
            AppLog2.debugTraced(
                    NativeStringDecoder.decode(new byte[]{}, 75),
                    StringDecodeKt.decodeString(new byte[]{}, 132) + conf);
            // TextUtils.isEmpty treats null and zero-length text alike, so no parse is attempted
            // for either.
            if (!TextUtils.isEmpty(conf)) {
                try {
                    JSONObject jsonObject = new JSONObject(conf);
                    // optInt without a default gives 0 when the key is missing or its value cannot
                    // be read as a number.
                    retryCount = jsonObject.optInt(
                            StringDecodeKt.decodeString(new byte[]{}, 191));
                    AppLog2.debugTraced(
                            StringDecodeKt.decodeString(new byte[]{}, 250),
                            StringDecodeKt.decodeString(new byte[]{}, 67) + retryCount);
                } catch (Exception e) {
                    // A parse failure is only printed, and retryCount keeps its value of 0.
                    e.printStackTrace();
                }
            }
        }
        return retryCount;
    }
}
