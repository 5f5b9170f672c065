/*
 * Handles a bridge call asynchronously by asking the bound AdSession to close its page. register
 * binds a factory under a decoded name, so each call gets a fresh handler that holds a weak
 * reference to the same session. execute first reports the bridge event to GlobalConfig and logs
 * it. It then either closes the page or, if the session has been collected, ends the call through
 * finishEmpty.
 */
package com.bytedance.sdk.openadsdk.b.bridge;

import com.bytedance.sdk.component.dispatch.AsyncTask2;
import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * 通知会话关闭页面；会话已释放时直接结束本次调用。
 */
public class ClosePageHandler extends AsyncTask2<JSONObject, JSONObject> {
    /**
     * Weak, so a pending bridge handler does not keep the session alive after it has been released
     * elsewhere.
     */
    private WeakReference<AdSession> adRef;

    public ClosePageHandler(AdSession ad) {
        this.adRef = new WeakReference<>(ad);
    }

    @Override
    public void execute(JSONObject model, RequestContext context) throws Exception {
        GlobalConfig.getInstance().onBridgeEvent();
        LogUtils.log(NativeStringDecoder.decodeString(new byte[]{},111), NativeStringDecoder.decodeString(new byte[]{},62));
        AdSession ad = adRef.get();
        // A collected session leaves nothing to close, so the call is ended with finishEmpty and
        // the return skips closePage.
        if (ad == null) {
            LogUtils.log(StringDecodeKt.decodeString(new byte[]{},195), StringDecodeKt.decodeString(new byte[]{},144));
            finishEmpty();
            return;
        }

        ad.closePage();

    }

    @Override
    public void onCancel() {
    }

    /**
     * Binds a factory rather than one instance, so each incoming call builds a new handler; all of
     * them share the session passed here.
     */
    public static void register(RequestTask task, final AdSession ad) {
        task.bindListener(NativeStringDecoder.decodeString(new byte[]{},42), new AsyncTask2.Factory() {
            @Override
            public AsyncTask2 create() {
                return new ClosePageHandler(ad);
            }
        });
    }

}
