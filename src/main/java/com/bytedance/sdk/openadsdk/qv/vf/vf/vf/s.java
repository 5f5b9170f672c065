/*
 * Adapts a CSJSplashAd.SplashCardListener to the SparseArray callback shape. apply casts its
 * argument, and vf reads the event code under -99999987 and routes it: 121201 goes to
 * onSplashCardReadyToShow, 112102 to onSplashCardClick and 112103 to onSplashCardClose. These are
 * the codes the card-event sender in this document emits. Any other code is ignored, and null is
 * always returned.
 */
package com.bytedance.sdk.openadsdk.qv.vf.vf.vf;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.kk.vf.vf.d;

import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;

public class s implements Function {

    private final CSJSplashAd.SplashCardListener vf;

    public s(CSJSplashAd.SplashCardListener listener) {
        this.vf = listener;
    }

    @Override
    public Object apply(Object params) {
        // Function is used raw, so an argument that is not a SparseArray throws ClassCastException
        // at this cast.
        return vf((SparseArray<Object>) params);
    }

    public Object vf(final SparseArray<Object> _params) {
        if (vf == null) return null;

        PluginValueSet params = new PluginValueSetBuilder(_params).build();

        // event code stored under key -99999987
        int what = params.intValue(-99999987);
        switch (what) {
            case 121201:
                // The raw object at key 0 is passed through d.vf and wrapped in kk.vf.vf.s before
                // it reaches the listener.
                com.bytedance.sdk.openadsdk.kk.vf.vf.s ad = new com.bytedance.sdk.openadsdk.kk.vf.vf.s(d.vf(params.objectValue(0, Object.class)));
                vf.onSplashCardReadyToShow(ad);
                break;
            case 112102:
                vf.onSplashCardClick();
                break;
            case 112103:
                vf.onSplashCardClose();
                break;
        }
        return null;
    }
}
