// Stand-in for the Pangle SDK's own missing internals: the draw (full-screen feed) ad's video view
// (written from its caller core.component.preload.NativeVideoAdController): the plain NativeVideoTsView.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public class NativeDrawVideoTsView extends NativeVideoTsView {
    public NativeDrawVideoTsView(Context context, AdModel2 ad) {
        super(context, ad);
    }
}
