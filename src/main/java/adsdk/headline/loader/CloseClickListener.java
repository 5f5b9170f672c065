package adsdk.headline.loader;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ads.nativead.view.NativeAdLayout;

/** The close button of a Pangle native ad's layout: the item is closed through the mediation core. */
public class CloseClickListener implements NativeAdLayout.ClickCloseListener {
    private final AdItem item;

    public CloseClickListener(AdItem item) {
        this.item = item;
    }

    @Override
    public void onCloseClick() {
        AdManager2.getDefault().closeAd(item);
    }
}
