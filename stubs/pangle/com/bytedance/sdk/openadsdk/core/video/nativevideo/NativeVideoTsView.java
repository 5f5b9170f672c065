// Stand-in for the Pangle SDK's own missing internals: the native ad's video view (written from its caller
// core.component.preload.NativeVideoAdController). No player engine here: a plain empty frame; a start
// plays nothing, the listeners it is given are kept and never told.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public class NativeVideoTsView extends FrameLayout {
    private boolean autoPlay;
    private boolean quiet;

    public NativeVideoTsView(Context context, AdModel2 ad) {
        super(context);
    }

    public NativeVideoTsView(Context context, AdModel2 ad, boolean fromDetail, boolean fullScreen, String tag,
                             boolean express, boolean draw) {
        super(context);
    }

    public void handleAdClick() {
    }

    public void release() {
    }

    public void setVideoAdClickListenerTTNativeAd(Object ad) {
    }

    public void setAdCreativeClickListener(CreativeClickListener listener) {
    }

    public void setControllerStatusCallBack(ControllerStatusCallback callback) {
    }

    public void setVideoAdLoadListener(Object listener) {
    }

    public void setVideoAdInteractionListener(Object listener) {
    }

    public void setIsAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setIsQuiet(boolean quiet) {
        this.quiet = quiet;
    }

    /** Starts the video at a position: no engine, nothing plays. */
    public boolean startPlay(long position, boolean fromStart, boolean fromDetail) {
        return false;
    }

    public interface CreativeClickListener {
        void onCreativeClick(View view, int source);
    }

    public interface ControllerStatusCallback {
        void onStatusChanged(boolean complete, long position, long duration, long totalPlayDuration,
                             boolean fromDetail, boolean fullScreen);
    }
}
