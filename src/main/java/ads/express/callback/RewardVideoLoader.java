/*
 * Loads Baidu reward videos for AdItems, creating one RewardVideoAd per request with its own
 * RewardAdListener and keeping it in loadedAds under the item id. While currentAd has status 5,
 * non-bidding requests wait in pendingAds and listeners start them one by one as ads close.
 */
package ads.express.callback;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.dorremex.bridge.BaiduAdAdapter;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.cipher.impl.StringDecoder;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import app.assets.config.AppLog2;

/**
 * 百度联盟 激励视频广告信息加载管理
 */
public class RewardVideoLoader extends BiddingHelper {

    public SparseArray<RewardVideoAd> loadedAds = new SparseArray<>();

    // 当前广告及排队等待的请求
    public AdItem currentAd;
    public List<AdItem> pendingAds = new ArrayList<>();

    public void requestAd(AdItem ad) {
        AppLog2.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 12) + ad.getId());

        // 当前广告状态为 5 时，非竞价请求进入等待队列
        if (currentAd != null && currentAd.getStatus() == 5) {
            // Bidding requests arriving then are dropped.
            if (!ad.isBidding()) {
                pendingAds.add(ad);
            }
        } else {
            RewardVideoAd videoAd = new RewardVideoAd(
                    AdManager2.getInstance().getContext(),
                    ad.getPlacementId(),
                    new RewardAdListener(this, ad),
                    false);

            loadedAds.put(ad.getId(), videoAd);
            videoAd.load();
        }
    }

    /**
     * One flag shared by all of this loader's listeners.
     */
    public boolean rewarded = false;

}
