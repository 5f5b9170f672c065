/* Stand-in for the GDT (Tencent Ads) SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

/** One self-rendered ad: plain texts, no images; its clicks come from the bound views. */
public class NativeUnifiedADData extends LiteAbstractAD {
    private NativeADEventListener eventListener;
    private NativeADMediaListener mediaListener;
    private boolean exposed;

    public String getTitle() { return "Ad"; }

    public String getDesc() { return ""; }

    public String getIconUrl() { return ""; }

    public String getImgUrl() { return ""; }

    public List<String> getImgList() { return new ArrayList<>(); }

    public int getPictureWidth() { return 0; }

    public int getPictureHeight() { return 0; }

    public int getAdPatternType() { return 1; }

    public boolean isAppAd() { return false; }

    public int getAppStatus() { return 0; }

    public int getProgress() { return 0; }

    public void setNativeAdEventListener(NativeADEventListener l) { eventListener = l; }

    /** Binds the click views: a click on one reaches the event listener; binding shows the ad. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        if (clickViews != null) {
            for (final View v : clickViews) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (eventListener instanceof NativeADEventListenerWithClickInfo) {
                            ((NativeADEventListenerWithClickInfo) eventListener).onADClicked(view);
                        } else if (eventListener != null) {
                            eventListener.onADClicked();
                        }
                    }
                });
            }
        }
        if (!exposed && eventListener != null) {
            exposed = true;
            eventListener.onADExposed();
        }
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews, List<View> creativeViews) {
        bindAdToView(context, container, logoParams, clickViews);
    }

    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener l) { mediaListener = l; }

    public void startVideo() {
        if (mediaListener != null) mediaListener.onVideoStart();
    }

    public void pauseVideo() {
        if (mediaListener != null) mediaListener.onVideoPause();
    }

    public void resumeVideo() {
    }

    public void setVideoMute(boolean mute) {
    }
}
