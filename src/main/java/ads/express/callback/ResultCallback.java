/*
 * Relays a bidding outcome to its listener's item. A loss reports failure through the loader
 * together with its ads map, and a win notifies the item.
 */
package ads.express.callback;

import ad.overlay.AdItem;

public class ResultCallback implements AdItem.BiddingCallback {

    public final InterstitialAdListener listener;

    public ResultCallback(InterstitialAdListener parent) {
        this.listener = parent;
    }

    @Override
    public void onFail() {
        InterstitialLoader loader = listener.loader;
        loader.reportBiddingFailure(loader.adsById, listener.item);
    }

    @Override
    public void onWin() {
        listener.item.notifyWin();
    }
}
