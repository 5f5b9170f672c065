/*
 * Routes a bid outcome for one reward-video ad: a win marks its item as loaded, a loss reports a
 * bidding failure through the loader.
 */
package ads.express.callback;

import ad.overlay.AdItem;

/**
 * 竞价结果回调
 *
 */
public class AdOutcomeCallback implements AdItem.BiddingCallback {

    public final RewardAdListener listener;

    public AdOutcomeCallback(RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onWin() {
        listener.item.onLoadSuccess();
    }

    @Override
    public void onFail() {
        listener.loader.reportBiddingFailure(listener.loader.loadedAds, listener.item);
    }

}
