package adsdk.core.base.view;

import android.content.Context;
import android.widget.FrameLayout;

import ad.overlay.AdItem;

/** The frame a network's feed ad view is put into, with the ad item it shows and its render style. */
public class FeedAdView extends FrameLayout {
    private final AdItem adItem;
    private String style = "";

    public FeedAdView(Context context, AdItem adItem) {
        super(context);
        this.adItem = adItem;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
