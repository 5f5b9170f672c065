// Stand-in for the Pangle SDK's own missing internals: the invisible view that the SDK adds to an
// ad's layout to follow its exposure, and that sends the exposure's events (written from its
// callers; the events are reported through AdEventReporter).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;

public class EmptyView extends View {
    private final AdModel2 ad;

    public EmptyView(Context context, AdModel2 ad) {
        super(context);
        this.ad = ad;
        setVisibility(INVISIBLE);
    }

    public void sendEvent(String event) {
        AdEventReporter.reportEvent(ad, event, null);
    }
}
