/*
 * Listener that BaiduSdkInitializer attaches to its SDK config: fail and success each only write a
 * debug log entry whose tag and message come from encoded byte strings, so the outcome is recorded
 * but no other code is told about it.
 */
package ads.express.callback;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.codec.text.core.StringCodec;

import app.assets.config.Logger2;
import app.codec.strings.StringDecodeKt;

/**
 * 百度广告SDK初始化监听器 SDK初始化成功或失败时的回调处理
 */
public class SdkInitListener implements BDAdConfig.BDAdInitListener {
    @Override
    public void fail() {
        // 初始化失败回调
        Logger2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 121),
                StringDecodeKt.decodeString(new byte[]{}, 145));
    }

    @Override
    public void success() {
        // 初始化成功回调
        Logger2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 199),
                StringCodec.decodeString(new byte[]{}, 205));
    }
}
