/*
 * Loads, shows and tears down banner ads, one per ad slot. Both maps are keyed by the item's
 * slotId, so a slot holds at most one banner view and one container, and a later load for the same
 * slot replaces the earlier entry. For a non-bidding item, showBanner loads a new
 * UnifiedBannerView and places it at once. For a bidding item, reloadBanner loads first;
 * onADReceive reports the view's ECPM and registers a callback whose win path calls showNow and
 * whose loss path reports a loss. Later showBanner reports the win and places the cached view.
 * destroyBanner removes the container, destroys any view still cached, and tells the item.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import app.assets.config.AppLog2;
import app.notify.toast.DensityUtils;
import app.notify.toast.ViewUtils;
import app.cache.xml.SplashPanel;

/**
 * 横幅广告处理器
 * 负责广告的加载、显示和销毁
 */
public class BannerAdController extends AdBidReporter {

    // 广告容器布局
    private final SparseArray<FrameLayout> layouts = new SparseArray<>();

    // 广告视图（SparseArray，以 slotId 为键）
    private final SparseArray<UnifiedBannerView> banners = new SparseArray<>();

    /**
     * Latest view built by loadBanner. The listener callbacks read this field, not a captured
     * local, so they see whichever view was created most recently.
     */
    private UnifiedBannerView bannerView;

    /**
     * Keeps a 6.4:1 banner shape taken from screen width. For example, on a 1080 px screen,
     * display mode 0 gives 540 x round(84.375)=84, and any other mode gives 1080 x
     * round(168.75)=169.
     */
    private FrameLayout.LayoutParams getParams(Activity activity) {
        // 获取屏幕尺寸
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        FrameLayout.LayoutParams layoutParams;
        if (SplashPanel.getInstance().getDisplayMode() == 0) {
            layoutParams = new FrameLayout.LayoutParams(point.x / 2, Math.round(point.x / 6.4f / 2));
        } else {
            layoutParams = new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
        }
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    // 创建并加载横幅广告
    private void loadBanner(AdItem item) {
        // Built on AdManager2's current activity, not on the AdHost's activity. The listener
        // captures item, so every callback reports to the item that started this load.
        bannerView = new UnifiedBannerView(AdManager2.getDefault().getCurrentActivity(), item.getPosId(), new UnifiedBannerADListener() {

            @Override
            public void onADReceive() {
                // 广告加载成功回调
                AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 180), NativeStringDecoder.decode(new byte[]{}, 150));

                // Passed to the debug log and to recordEvent as the ad's URL.
                String url = bannerView.getApkInfoUrl();
                // 填充 extra 信息
                if (bannerView != null && bannerView.getExtraInfo() != null) {
                    // Extra info is copied onto the item only when the looked-up value is
                    // non-empty. Only in that case is the event recorded for a non-bidding item,
                    // using its floor price as the price.
                    if (!TextUtils.isEmpty((String) bannerView.getExtraInfo().get(StringDecodeKt.decode(new byte[]{}, 12)))) {
                        item.putExtra(StringDecodeKt.decode(new byte[]{}, 145), (String) bannerView.getExtraInfo().get(StringDecodeKt.decode(new byte[]{}, 82)));
                        AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 64), CommonUtils.appendDecoded(new byte[]{}, 73, new StringBuilder(), url));
                        if (!item.isBidding()) {
                            AdReporter.recordEvent(item, url, "" + item.getFloorPrice());
                        }
                    }
                }
                // 竞价广告，取缓存的广告
                if (item.isBidding()) {
                    // A bidding result counts only if a view is still cached for this slot. If
                    // showBanner or destroy has already cleared it, the item gets an error
                    // instead.
                    UnifiedBannerView unifiedBannerView = banners.get(item.getSlotId());
                    if (unifiedBannerView == null) {
                        item.onError("", StringDecodeKt.decode(new byte[]{}, 181));
                    } else {

                        // For bidding, the recorded price is the view's ECPM rather than the floor
                        // price.
                        AdReporter.recordEvent(item, url, "" + unifiedBannerView.getECPM());

                        // 设置广告竞价回调
                        item.setBiddingCallback(new AdItem.BiddingCallback() {
                            @Override
                            public void onWin() {
                                // 竞价成功，展示广告
                                AppLog2.debugTraced(StringDecodeKt.decode(new byte[]{}, 149), NativeStringDecoder.decode(new byte[]{}, 38));
                                item.showNow();
                            }

                            @Override
                            public void onFail() {
                                // 竞价失败，上报竞败
                                AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 172), StringDecodeKt.decode(new byte[]{}, 39));
                                // The loss is reported against the banners map, so it applies
                                // while this slot's view is still cached.
                                reportLoss(banners, item);
                            }
                        });
                        // An ECPM of -1 means no usable price and is turned into an error. Any
                        // other value is handed to the item as its bid.
                        if (unifiedBannerView.getECPM() != -1) {
                            item.setEcpm(unifiedBannerView.getECPM());
                        } else {
                            item.onError("", StringDecodeKt.decode(new byte[]{}, 41));
                        }
                    }
                }
            }

            @Override
            public void onADExposure() {
                // 广告曝光回调
                AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 136), CommonUtils.appendPayload(item, new StringBuilder().append(NativeStringDecoder.decode(new byte[]{}, 248))));
                // Order on exposure: the item is marked exposed, a report flush is scheduled, then
                // the item is notified it was shown.
                item.notifyExposed();
                AdReporter.scheduleFlush(item);
                item.notifyShown();
            }

            @Override
            public void onADClicked() {
                // 广告点击回调
                AppLog2.debugTraced(StringDecodeKt.decode(new byte[]{}, 130), NativeStringDecoder.decode(new byte[]{}, 123));
                item.notifyClicked();
            }

            @Override
            public void onADLeftApplication() {
                // 广告离开应用时回调
            }

            @Override
            public void onADClosed() {
                // 广告关闭回调
                AppLog2.debugTraced(StringDecodeKt.decode(new byte[]{}, 189), NativeStringDecoder.decode(new byte[]{}, 231));

                // Closing takes the same path as an explicit destroy, so the container is removed
                // and item.onDestroyed runs.
                destroyBanner(item);
            }

            @Override
            public void onNoAD(AdError adError) {
                // 广告加载失败回调
                if (!item.isBidding()) {
                    String error = NativeStringDecoder.decode(new byte[]{}, 147) + adError.getErrorCode() + NativeStringDecoder.decode(new byte[]{}, 29) + adError.getErrorMsg();
                    AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 211), error);
                    item.onLoadFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    String error = StringDecodeKt.decode(new byte[]{}, 101) + item.getEcpm() + adError.getErrorCode() + NativeStringDecoder.decode(new byte[]{}, 83) + adError.getErrorMsg();
                    AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 102), error);
                    item.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }
        });

        // 以 slotId 为键存储
        banners.put(item.getSlotId(), bannerView);

        // The refresh interval is set before loadAD so that it applies to this load.
        bannerView.setRefresh(0);

        bannerView.loadAD();
    }

    /**
     * Despite its name, this only reports a bid loss for the item's slot; nothing is displayed.
     */
    public void show(AdItem item) {
        reportLoss(banners, item); // 上报竞败
    }

    public void showBanner(AdItem item, AdHost adHost) {
        // Without a host or activity, the item fails and nothing is loaded, cached or added.
        if (adHost == null || adHost.getActivity() == null) {
            item.onLoadFail("", StringDecodeKt.decode(new byte[]{}, 62));
            AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 223), StringDecodeKt.decode(new byte[]{}, 138));
            return;
        }

        // loadBanner stores the new view in banners before loadAD returns, so the lookup below
        // finds it even before the ad arrives. Bidding items depend on a view cached by an earlier
        // reloadBanner.
        if (!item.isBidding()) {
            // 正常加载广告
            loadBanner(item);
        } else {
            // 上报竞胜
            reportWin(banners, item);
        }

        FrameLayout bannerLayout = new FrameLayout(adHost.getActivity());

        bannerLayout.setBackgroundColor(Color.WHITE);
        bannerLayout.setId(R.id.i7a);
        // The banner is centered in a white container, sized by getParams.
        bannerLayout.addView(banners.get(item.getSlotId()), getParams(adHost.getActivity()));

        // 底部 50dp 的布局参数，未被使用
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(AdManager2.getDefault().getApplication(), 50f)
        );
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;


        // Once the host holds the container, the view leaves banners, so a later reportLoss or
        // destroy no longer reaches it. The container stays in layouts so that destroyBanner can
        // remove it.
        adHost.addAdView(bannerLayout, NativeStringDecoder.decode(new byte[]{}, 212));
        // 调用后就直接移除缓存的广告
        banners.remove(item.getSlotId());

        // 缓存布局
        layouts.put(item.getSlotId(), bannerLayout);
    }

    /**
     * 销毁广告
     *
     * @param item 广告对象
     */
    public void destroyBanner(AdItem item) {
        // Only views that were loaded but never passed to showBanner are still in banners and get
        // destroyed here. item.onDestroyed runs in every case.
        ViewUtils.removeView(layouts.get(item.getSlotId()));
        layouts.remove(item.getSlotId());
        if (banners.get(item.getSlotId()) != null)
            banners.get(item.getSlotId()).destroy();
        item.onDestroyed();
    }

    public void reloadBanner(AdItem item) {
        // 竞价广告重新加载，否则直接展示
        if (item.isBidding()) {
            // A bidding item must load again to take part in a new bid. Other items are shown
            // directly.
            loadBanner(item);
        } else {
            item.showNow();
        }
    }
}
