/*
 * Part of the Kuaishou ad service stand-in: the ads that hand the app a view (native, draw, feed,
 * banner). The view is the placeholder: attaching it is the show, a tap is the click.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class KsStandInViewAd extends KsStandInAd implements KsNativeAd, KsDrawAd, KsFeedAd, KsBannerAd {
    private KsDrawAd.AdInteractionListener drawListener;
    private KsFeedAd.AdInteractionListener feedListener;
    private BannerAdInteractionListener bannerListener;
    public boolean videoSoundEnable;

    public KsStandInViewAd(KsScene scene) {
        super(scene);
    }

    private View view(Context context, String label, Runnable onShow, Runnable onClick) {
        View view = placeholder(context, label);
        view.setOnClickListener(v -> onClick.run());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    // native: the app draws the ad's texts itself and hands its own views for the click
    @Override public String getAdDescription() { return "Kuaishou native ad (placeholder)"; }
    @Override public String getAppName() { return "Placeholder app"; }
    @Override public String getAppIconUrl() { return ""; }
    @Override public String getActionDescription() { return "Open"; }
    @Override public String getAdSource() { return "kuaishou"; }
    @Override public int getMaterialType() { return MATERIAL_TYPE_SINGLE_IMAGE; }

    @Override
    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, KsNativeAd.AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
            }
        }
        if (container != null) {
            if (container.isAttachedToWindow()) {
                listener.onAdShow(this);
            } else {
                container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        listener.onAdShow(KsStandInViewAd.this);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }
    }

    // draw
    @Override
    public View getDrawView(Context context) {
        return view(context, "Kuaishou draw ad (placeholder)", () -> {
            if (drawListener != null) {
                drawListener.onAdShow();
                drawListener.onVideoPlayStart();
            }
        }, () -> {
            if (drawListener != null) {
                drawListener.onAdClicked();
            }
        });
    }

    @Override
    public void setAdInteractionListener(KsDrawAd.AdInteractionListener listener) {
        this.drawListener = listener;
    }

    // feed
    @Override
    public View getFeedView(Context context) {
        View v = view(context, "Kuaishou feed ad (placeholder)", () -> {
            if (feedListener != null) {
                feedListener.onAdShow();
            }
        }, () -> {
            if (feedListener != null) {
                feedListener.onAdClicked();
            }
        });
        v.setOnLongClickListener(x -> {
            if (feedListener != null) {
                feedListener.onDislikeClicked();
            }
            return true;
        });
        return v;
    }

    @Override
    public void setAdInteractionListener(KsFeedAd.AdInteractionListener listener) {
        this.feedListener = listener;
    }

    @Override
    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }

    // banner
    @Override
    public View getBannerView(Context context) {
        View v = view(context, "Kuaishou banner ad (placeholder)", () -> {
            if (bannerListener != null) {
                bannerListener.onAdShow();
            }
        }, () -> {
            if (bannerListener != null) {
                bannerListener.onAdClicked();
            }
        });
        v.setBackgroundColor(Color.DKGRAY);
        return v;
    }

    @Override
    public void setBannerAdListener(BannerAdInteractionListener listener) {
        this.bannerListener = listener;
    }
}
