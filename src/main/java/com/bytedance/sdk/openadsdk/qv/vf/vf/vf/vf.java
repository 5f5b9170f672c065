/*
 * Adapts a CSJSplashAd.SplashAdListener to the SparseArray callback shape, in the same way as the
 * card adapter. The event code under -99999987 selects onSplashAdShow (111101), onSplashAdClick
 * (111102) or onSplashAdClose (111103). Each branch rebuilds the ad from key 0 through d.vf and
 * the kk.vf.vf.s constructor. Unknown codes fall through the switch, and null is always returned.
 */
package com.bytedance.sdk.openadsdk.qv.vf.vf.vf;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.kk.vf.vf.d;

import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;

public class vf implements Function {

    private final CSJSplashAd.SplashAdListener vf;

    public vf(CSJSplashAd.SplashAdListener listener) {
        this.vf = listener;
    }

    @Override
    public Object apply(Object params) {
        return vf((SparseArray<Object>) params);
    }

    public Object vf(final SparseArray<Object> _params) {
        // Returns early if either the listener or the incoming array is null, so in that case no
        // listener method runs.
        if (vf == null || _params == null) return null;

        PluginValueSet params = new PluginValueSetBuilder(_params).build();

        // event code stored under key -99999987
        int what = params.intValue(-99999987);
        switch (what) {
            case 111101:
                com.bytedance.sdk.openadsdk.kk.vf.vf.s ad1 = new com.bytedance.sdk.openadsdk.kk.vf.vf.s(d.vf(params.objectValue(0, Object.class)));
                vf.onSplashAdShow(ad1);
                break;
            case 111102:
                com.bytedance.sdk.openadsdk.kk.vf.vf.s ad2 = new com.bytedance.sdk.openadsdk.kk.vf.vf.s(d.vf(params.objectValue(0, Object.class)));
                vf.onSplashAdClick(ad2);
                break;
            case 111103:
                com.bytedance.sdk.openadsdk.kk.vf.vf.s ad3 = new com.bytedance.sdk.openadsdk.kk.vf.vf.s(d.vf(params.objectValue(0, Object.class)));
                // Key 1 holds the interaction type that the sender's two-argument close method
                // stores; only the close branch reads it.
                int interactionType = params.intValue(1);
                vf.onSplashAdClose(ad3, interactionType);
                break;
        }
        return null;
    }
}
