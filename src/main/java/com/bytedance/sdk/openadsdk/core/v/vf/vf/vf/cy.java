/*
 * A click handler in a chain of handlers. It passes the ad info, the code id and a listener to a
 * lookup call. When that call returns 1 or 2, it handles the click itself by firing a click event
 * tracker found in the params map. Otherwise it hands the click to the next handler. The listener
 * also tries the next handler, and if none exists or it declines, reports the params through the
 * callback.
 */
package com.bytedance.sdk.openadsdk.core.v.vf.vf.vf;

import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.live.s_2;
import com.bytedance.sdk.openadsdk.core.viewcheck.m_2;
import com.bytedance.sdk.openadsdk.core.v.vf.vf.vf_2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

/**
 * 广告点击责任链
 */
public class cy implements vf_2 {

    private yr adInfo;

    private vf_2 nextHandler;

    private com.bytedance.sdk.component.fc.vf.vf_2 callback;

    private Map<String,Object> params;
    
    private String codeId;

    public cy(vf_2 nextHandler, yr adModel, com.bytedance.sdk.component.fc.vf.vf_2 callback, Map<String,Object> params,String codeId) {
        this.adInfo = adModel;
        this.nextHandler = nextHandler;
        this.callback = callback;
        this.params = params;
        this.codeId = codeId;
    }

    /**
     * Returns true when this handler claims the click or a later handler does. Any result other
     * than 1 or 2 (for example 0) falls through to the next handler, and a null next handler gives
     * false.
     */
    @Override public boolean vf(Map<String, Object> customParam) {
        int result = s_2.vf().vf(this.adInfo, new com.bytedance.sdk.openadsdk.core.live.vf.m() {
            // Runs whenever the lookup invokes the listener, apart from the return path below, and
            // does not use vfResult.
            @Override public void vf(int vfResult) {
                //下一个handler是否处理成功
                boolean nextHandled = nextHandler != null && nextHandler.vf(customParam);
                if(!nextHandled){
                    callback.s(params);
                }
            }
        }, codeId);
        if (result == 1 || result == 2) {
            dispatchEvent();
            return true;
        }
        return nextHandler != null && nextHandler.vf(customParam);
    }

    /**
     * Reads a host object and an optional extra map from params. Nothing is sent if params is
     * null, the host entry is not an m_2, or the host returns no tracker.
     */
    private void dispatchEvent(){
        if(this.params != null){
            Object adObject = this.params.get(NativeStringDecoder.decode(new byte[]{}, 198));
            // This local shadows the params field and holds only the extra entry.
            Object params = this.params.get(StringDecodeKt.decodeString(new byte[]{}, 219));
            if(adObject != null && adObject instanceof m_2){
                m_2 adPluginHost = (m_2)adObject;
                com.bytedance.sdk.openadsdk.core.s.vf.m.vf clickEventTracker = adPluginHost.vf(com.bytedance.sdk.openadsdk.core.s.vf.m.vf.class);
                if(clickEventTracker != null){
                    // A missing or non-Map extra entry is replaced by an empty HashMap, so the
                    // tracker always gets a map.
                    clickEventTracker.vf(params != null && params instanceof Map ? (Map)params : new HashMap(),adPluginHost);
                }
            }
        }
    }
}
