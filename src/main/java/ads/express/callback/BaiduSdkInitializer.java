/*
 * Waits for a string through the StringCallback onValue hook, then one second later on the main
 * thread builds a Baidu ad SDK configuration and starts SDK initialization. The appId is fixed
 * when the object is constructed, while the onValue argument is used as the WeChat app ID. The
 * result of initialization goes to a new SdkInitListener, and the config is bound to the
 * Application held by AdManager2's default instance.
 */
package ads.express.callback;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.dorremex.bridge.BaiduAdAdapter;
import com.codec.text.core.StringCodec;

import app.assets.config.Logger2;
import app.codec.strings.StringDecodeKt;
import app.lifecycle.StringCallback;
import app.assets.config.MainThread2;
import ad.overlay.AdManager2;

/**
 * 百度广告SDK初始化回调
 * 收到微信应用ID后延迟初始化百度广告SDK
 */
public class BaiduSdkInitializer implements StringCallback {
    // 应用ID
    public final String appId;

    /**
     * 构造函数
     * @param appId 应用ID
     */
    public BaiduSdkInitializer(String appId) {
        this.appId = appId;
    }

    /**
     * Each call schedules its own delayed initialization, so receiving several values starts the
     * SDK init once for each value, each about 1000 ms after its call.
     */
    @Override
    public void onValue(final String logoUrl) {
        // 延迟1秒初始化
        MainThread2.postDelayed2(new Runnable() {
            // Runs on the main thread after the delay; the parameter named logoUrl is the string
            // passed to setWXAppid and appended to the debug log.
            @Override
            public void run() {
                // 构建百度广告SDK配置
                BDAdConfig config = new BDAdConfig.Builder()
                        .putExtraParam(StringCodec.decodeString(new byte[]{}, 240),
                                StringCodec.decodeString(new byte[]{}, 46))
                        .putExtraParam(StringCodec.decodeString(new byte[]{}, 112),
                                StringCodec.decodeString(new byte[]{}, 136))
                        // 设置应用ID
                        .setAppsid(BaiduSdkInitializer.this.appId)
                        // 设置微信应用ID
                        .setWXAppid(logoUrl)
                        // 设置对话框参数
                        .setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(3).build())
                        // 设置初始化监听器
                        .setBDAdInitListener(new SdkInitListener())
                        // 构建配置，使用应用上下文
                        .build(AdManager2.getDefault().getApplication());
                // 记录调试日志
                Logger2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 57) + logoUrl);
                // 初始化百度广告SDK
                config.init();
            }
        }, 1000);
    }
}
