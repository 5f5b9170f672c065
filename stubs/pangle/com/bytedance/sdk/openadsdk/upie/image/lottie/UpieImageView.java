// Stand-in for the Pangle SDK's own missing internals: the animated-image view of its image module
// (written from its caller, the UGen ImageComponent). No animation engine here: a plain ImageView
// that keeps the source it was given and shows nothing for it.
package com.bytedance.sdk.openadsdk.upie.image.lottie;

import android.content.Context;
import android.widget.ImageView;

import org.json.JSONObject;

public class UpieImageView extends ImageView {
    private String source;

    /** The ad's animated-image config (NativeVideoAdController passes UpieAdHelper's) and its options. */
    public UpieImageView(Context context, JSONObject config, JSONObject options) {
        super(context);
    }

    public void loadImage(String source, JSONObject options) {
        this.source = source;
    }
}
