/*
 * Implements Baidu's SDK init listener by only writing a debug log entry, with tag and message
 * from encoded byte strings, when initialization fails or succeeds; no other code is notified of
 * the outcome, and neither callback receives a reason.
 */
package ads.express.callback;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.codec.text.core.StringCodec;

import app.assets.config.Logger2;
import app.codec.strings.StringDecodeKt;

/**
 * 百度广告SDK备用初始化监听器 提供备用的SDK初始化回调处理
 */
public class FallbackInitListener implements BDAdConfig.BDAdInitListener {
    @Override
    public void fail() {
        // 初始化失败回调
        Logger2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 247),
                StringDecodeKt.decodeString(new byte[]{}, 74));
    }

    @Override
    public void success() {
        // 初始化成功回调
        Logger2.logDebug(StringCodec.decodeString(new byte[]{}, 186),
                StringCodec.decodeString(new byte[]{}, 19));
    }
}
