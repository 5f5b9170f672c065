/*
 * Base presenter for native ad views that share one NativeAdCallerContext. On bind it stores the
 * caller context cast to that type, and on unbind it removes whatever play-state listener a
 * subclass left in mVideoPlayStateListener from the context's video player.
 */
package com.kwad.components.ad.nativead.base;

import android.view.View;

import com.kwad.components.core.video.VideoPlayStateListener;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.service.ServiceProvider;

import app.codec.strings.StringDecodeKt;

public class NativeAdPresenter extends Presenter {
    public NativeAdCallerContext mNativeAdContext;
    public VideoPlayStateListener mVideoPlayStateListener;

    // Reports a view that could not be found in the layout.
    public static void reportNullView(View view, String viewName) {
        if (view == null) {
            ServiceProvider.reportSdkCaughtException(new RuntimeException(StringDecodeKt.decode(new byte[]{}, 19) + viewName));
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        this.mNativeAdContext = (NativeAdCallerContext) getCallerContext();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Needs mNativeAdContext from onBind and a non-null mVideoPlayer on it.
        this.mNativeAdContext.mVideoPlayer.removeVideoPlayStateListener(this.mVideoPlayStateListener);
    }
}
