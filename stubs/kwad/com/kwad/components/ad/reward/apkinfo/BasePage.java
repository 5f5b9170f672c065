/*
 * Stands for the Kuaishou ad SDK's base of its small reward-screen pages (com.kwad.components.ad.reward.apkinfo
 * BasePage), an SDK internal not in this tree: the page's root view, taken from a ViewStub of the screen (or the
 * root already inflated there), and the ad the page is bound to.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public class BasePage {
    protected ViewGroup rootView;
    protected TipsAdContext tipsAdContext;

    /** Inflates the stub {@code stubId} inside {@code parent}, or finds the root {@code rootId} there. */
    protected void initRootView(ViewGroup parent, int stubId, int rootId) {
        inflateStub(parent, stubId, rootId);
    }

    protected void inflateStub(ViewGroup parent, int stubId, int rootId) {
        if (rootView != null || parent == null) {
            return;
        }
        View stub = parent.findViewById(stubId);
        if (stub instanceof ViewStub) {
            rootView = (ViewGroup) ((ViewStub) stub).inflate();
        } else {
            rootView = (ViewGroup) parent.findViewById(rootId);
        }
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public void bind(TipsAdContext tipsAdContext) {
        this.tipsAdContext = tipsAdContext;
    }

    public void bindData(TipsAdContext tipsAdContext) {
        this.tipsAdContext = tipsAdContext;
    }

    protected Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }
}
