/*
 * Bridges an AdItem's bid outcome back to the full-screen listener: a win is forwarded to the
 * item, and a loss reports the failure through the loader's map of loaded ads.
 */
package ads.express.callback;

import ad.overlay.AdItem;

public class BiddingResultCallback implements AdItem.BiddingCallback {
    public final FullScreenListener listener;

    public BiddingResultCallback(FullScreenListener fullScreenListener) {
        this.listener = fullScreenListener;
    }

    public void onWin() {
        this.listener.adItem.notifyWin();
    }

    public void onFail() {
        FullScreenAdLoader adLoader = this.listener.loader;
        // Uses the loader's own loadedAds, so reporting the failure also removes this item's
        // entry.
        adLoader.reportBiddingFailure(adLoader.loadedAds, this.listener.adItem);
    }
}
