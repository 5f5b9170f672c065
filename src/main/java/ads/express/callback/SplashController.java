/*
 * Drives a Baidu splash ad by turning SDK callbacks into calls on AdItem objects, and extends
 * BiddingHelper to report bidding failures. Load results go to currentAd: in bidding mode the
 * price is read from the matching SplashAd in adsById and showing waits for a win, otherwise the
 * ad is shown at once. Display, click, exposure and close events go to adListener. Each close path
 * (dismiss, skip, landing page closed) ends in release, which destroys splashAd and clears the
 * container on the main thread.
 */
package ads.express.callback;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.dorremex.bridge.BaiduAdAdapter;
import com.codec.text.core.StringCodec;

import java.lang.ref.SoftReference;

import app.assets.config.Logger2;
import app.assets.config.MainThread2;
import app.codec.strings.StringDecodeKt;
import app.notify.toast.ViewUtils;
import ad.overlay.AdItem;

/**
 * 百度开屏广告控制器，继承基础广告助手
 * 负责处理百度引擎的开屏广告展示和事件处理
 */
public class SplashController extends BiddingHelper {
    // 当前广告项
    public AdItem currentAd = null;
    // 百度开屏广告对象
    public SplashAd splashAd;
    /**
     * 按广告ID保存的开屏广告，竞价时用于读取报价
     */
    public SparseArray<SplashAd> adsById = new SparseArray<>();
    // 接收广告事件的广告项
    public AdItem adListener;
    // 开屏广告容器
    public ViewGroup container = new SoftReference<ViewGroup>(null).get();

    // 开屏广告交互监听，用于处理广告展示、点击、关闭等事件
    public SplashInteractionListener interactionListener = new SplashInteractionListener() {
        @Override
        public void onADLoaded() {
            // Ignored when no currentAd is set; otherwise the ad is marked loaded before the
            // bidding or direct-show path is chosen.
            if (currentAd != null) {
                Logger2.debug(BaiduAdAdapter.TAG, StringCodec.decodeString(new byte[]{}, 250));
                // 广告加载成功，标记为已加载
                currentAd.markLoaded();
                // 是否执行竞胜，执行了竞价实例  竞胜了执行展示计费
                if (currentAd.isBidding()) {
                    // The bid price comes from the SplashAd stored under this ad's ID; a missing
                    // entry makes the load count as a failure below.
                    SplashAd splashAd = adsById.get(currentAd.getAdId());
                    // Registered before the price or failure is reported below; a win shows the
                    // ad, and a loss passes adsById and currentAd to BiddingHelper's
                    // reportBiddingFailure.
                    currentAd.setBiddingCallback(new AdItem.BiddingCallback() {
                        @Override
                        public void onFail() {
                            reportBiddingFailure(adsById, currentAd);
                        }

                        @Override
                        public void onWin() {
                            currentAd.show();
                        }
                    });
                    // An absent ad or an eCPM level that is null or empty reports a failure, with
                    // an empty first argument, in place of a price.
                    if (splashAd == null || TextUtils.isEmpty(splashAd.getECPMLevel())) {
                        currentAd.reportFail("", StringDecodeKt.decodeString(new byte[]{}, 78));
                    } else {
                        // The level must be a decimal integer string, for example "350" gives 350,
                        // which goes both to the Inspent event and to reportPrice; parseInt throws
                        // NumberFormatException for other text.
                        int price = Integer.parseInt(splashAd.getECPMLevel());
                        Inspent.tjEvent(currentAd, price + "");
                        currentAd.reportPrice(price);
                    }
                } else {
                    // Without bidding, the ad's own preset price is logged and the ad is shown
                    // immediately.
                    Inspent.tjEvent(currentAd, currentAd.getPrice() + "");
                    currentAd.show();
                }
            }
        }

        /**
         * 广告点击回调，记录日志并通知外部监听器
         */
        @Override
        public void onAdClick() {
            Logger2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 15));
            if (adListener != null) {
                adListener.onClick();
            }
        }

        /**
         * 广告关闭回调，记录日志并通知外部监听器，释放资源
         */
        @Override
        public void onAdDismissed() {
            Logger2.debug(BaiduAdAdapter.TAG, StringCodec.decodeString(new byte[]{}, 73));
            if (adListener != null) {
                adListener.onClose();
            }
            // Listeners are told of the close first, then the ad and its container are released.
            release();
        }

        /**
         * 广告曝光回调，通知外部监听器
         */
        @Override
        public void onAdExposed() {
            if (adListener != null) {
                adListener.onExpose();
            }
        }

        /**
         * 广告加载失败回调，记录错误日志并上报错误信息
         *
         * @param msg 错误信息
         */
        @Override
        public void onAdFailed(String msg) {
            Logger2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 159) + msg);
            if (currentAd != null) {
                // The failed ad is dropped from adsById so a later bidding lookup for this ID
                // finds no SplashAd.
                adsById.remove(currentAd.getAdId());
                currentAd.reportError(
                        StringCodec.decodeString(new byte[]{}, 88),
                        StringCodec.decodeString(new byte[]{}, 77),
                        StringCodec.decodeString(new byte[]{}, 41), msg);
            }
        }

        /**
         * 广告展示回调，记录日志并上报展示事件
         */
        @Override
        public void onAdPresent() {
            Logger2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 104));
            if (adListener != null) {
                adListener.onPresent();
                // The show event is tied to adListener, not currentAd, so it is only sent when a
                // listener is set.
                Inspent.tjShowEvent(adListener);
            }
        }

        /**
         * 广告跳过回调，记录日志并通知外部监听器，释放资源
         */
        @Override
        public void onAdSkip() {
            Logger2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 33));
            if (adListener != null) {
                adListener.onClose();
            }
            release();
        }

        /**
         * 广告落地页关闭回调，记录日志并通知外部监听器，释放资源
         */
        @Override
        public void onLpClosed() {
            Logger2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 209));
            if (adListener != null) {
                adListener.onClose();
            }
            release();
        }

        /**
         * 广告缓存失败回调，记录日志
         */
        @Override
        public void onAdCacheFailed() {
            Logger2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 245));
        }

        /**
         * 广告缓存成功回调，记录日志
         */
        @Override
        public void onAdCacheSuccess() {
            Logger2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 30));
        }
    };

    /**
     * 释放开屏广告资源
     */
    public void release() {
        // The cleanup is posted to the main thread, where the container view can be changed.
        MainThread2.post2(new Runnable() {
            @Override
            public void run() {
                // With no container nothing is destroyed or cleared, and splashAd keeps its
                // reference.
                if (container != null) {
                    if (splashAd != null) {
                        splashAd.destroy();
                        // Clearing the field makes a later release call skip destroy.
                        splashAd = null;
                    }
                    ViewUtils.clearContainer(container);
                }
            }
        });
    }
}
