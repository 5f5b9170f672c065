/*
 * Receives one interstitial ad's lifecycle callbacks and turns them into state changes and reports
 * on its AdItem, using the loader's adsById map to find the SDK ad by item id. On cache success, a
 * bidding item reports its eCPM price and registers a ResultCallback to hear the outcome, while a
 * non-bidding item is declared the winner at once. Closing the ad releases the item and starts the
 * next queued item, and a load failure drops the ad from the map.
 */
package ads.express.callback;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.dorremex.bridge.BaiduAdAdapter;
import com.natives.codec.strings.NativeStringDecoder;

import ad.overlay.AdItem;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class InterstitialAdListener implements ExpressInterstitialListener {

    public final InterstitialLoader loader;
    public final AdItem item;

    public InterstitialAdListener(InterstitialLoader loader, AdItem item) {
        this.loader = loader;
        this.item = item;
    }

    @Override
    public void onADLoaded() {
        item.markLoaded();
        // Bidding items report the eCPM level read from the SDK ad, and an empty level only logs,
        // while non-bidding items report their own price.
        if (item.isBidding()) {
            if (TextUtils.isEmpty(loader.adsById.get(item.getId()).getECPMLevel())) {
                AppLog2.logDebug(BaiduAdAdapter.TAG,
                        StringDecodeKt.decodeString(new byte[]{}, 224));
            } else {
                Inspent.tjEvent(item, Integer.parseInt(loader.adsById.get(item.getId()).getECPMLevel()) + "");
            }
        } else {
            Inspent.tjEvent(item, item.getPrice() + "");
        }
        AppLog2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 75));
    }

    @Override
    public void onAdCacheSuccess() {
        AppLog2.debug(BaiduAdAdapter.TAG,
                NativeStringDecoder.decodeString(new byte[]{}, 217) + item.getId());

        if (item.isBidding()) {
            ExpressInterstitialAd ad = loader.adsById.get(item.getId());
            // Registered before the price is reported, so the bidding result has a receiver.
            item.setBiddingCallback(new ResultCallback(this));
            // A missing ad or an empty eCPM level is reported as a failure with an empty code;
            // otherwise a level of "35" is reported as the price 35.
            if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                int price = Integer.parseInt(ad.getECPMLevel());
                item.reportPrice(price);
            } else {
                item.reportFailure("", StringDecodeKt.decodeString(new byte[]{}, 61));
            }
        } else {
            item.notifyWin();
        }
    }

    @Override
    public void onAdClose() {
        AppLog2.debug(BaiduAdAdapter.TAG,
                NativeStringDecoder.decodeString(new byte[]{}, 243));

        item.markClosed();
        item.release();

        // Continue with the next queued item
        if (loader.pendingQueue.size() > 0) {
            loader.loadAd(loader.pendingQueue.get(0));
            // The head is removed only after loadAd returns. If the current item is still at
            // status 5, loadAd appends that non-bidding head again first, so it ends up moved to
            // the back of the queue.
            loader.pendingQueue.remove(0);
        }
    }

    @Override
    public void onAdFailed(int code, String msg) {
        AppLog2.debug(BaiduAdAdapter.TAG,
                NativeStringDecoder.decodeString(new byte[]{}, 62) + msg);

        // After removal, later lookups for this id find no ad.
        loader.adsById.remove(item.getId());
        // The SDK's int code becomes the failure code string, e.g. 3002 becomes "3002".
        item.reportFailure("" + code, msg);
    }

    @Override
    public void onADExposed() {
        item.markExposed();
        Inspent.tjShowEvent(item);
    }

    @Override
    public void onADExposureFailed() {
        AppLog2.debug(BaiduAdAdapter.TAG,
                NativeStringDecoder.decodeString(new byte[]{}, 154));
    }

    @Override
    public void onAdCacheFailed() {
        AppLog2.debug(BaiduAdAdapter.TAG,
                StringDecodeKt.decodeString(new byte[]{}, 124));

        item.reportFailure("", StringDecodeKt.decodeString(new byte[]{}, 72));
    }

    @Override
    public void onAdClick() {
        AppLog2.debug(BaiduAdAdapter.TAG,
                NativeStringDecoder.decodeString(new byte[]{}, 74));
        item.markClicked();
    }

    @Override
    public void onLpClosed() {
        AppLog2.debug(BaiduAdAdapter.TAG,
                NativeStringDecoder.decodeString(new byte[]{}, 46));
    }

    @Override
    public void onNoAd(int code, String msg) {
        // Only logs the code and message, and unlike onAdFailed it neither removes the ad nor
        // reports failure to the item.
        AppLog2.debug(BaiduAdAdapter.TAG,
                CommonUtils.newBuilderWithInt(code)
                        .append(NativeStringDecoder.decodeString(new byte[]{}, 125))
                        .append(msg).toString());
    }
}
