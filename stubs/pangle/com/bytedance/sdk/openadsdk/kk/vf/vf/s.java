// Stand-in for the Pangle SDK's own missing internals: the host side's splash ad, made around the
// function behind the SDK's ad for the app's splash listeners (written from the splash listener
// bridges qv.vf.vf.vf). The SDK's ad behind it can't be had: no view, no extras, and bids go nowhere.
package com.bytedance.sdk.openadsdk.kk.vf.vf;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.util.Collections;
import java.util.Map;
import java.util.function.Function;

public class s implements CSJSplashAd {
    private final Function<SparseArray<Object>, Object> function;
    private SplashAdListener listener;

    public s(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    @Override
    public View getSplashView() {
        return null;
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    @Override
    public void win(Double price) {
    }

    @Override
    public void loss(Double price, String reason, String winBidder) {
    }
}
