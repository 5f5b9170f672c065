/*
 * Loads, bids on, shows and tracks rewarded video ads, one per AdItem, keyed by the item's id.
 * queueAd either starts a load or parks the item in pendingTasks when a held ad already has the
 * same placement. loadAd builds the RewardVideoAD with a listener that moves the item through
 * loading, bidding, ready, exposure, reward and close. showAdInActivity resets rewarded and sets
 * currentTask before showing, so show-time callbacks report to currentTask, while load-time
 * callbacks report to the item captured when the load started. On a load error or a close, one
 * pending item is dequeued and queued again, so loads for one placement run one after another.
 */
package app.ads.interstitial;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;
import java.util.Map;

import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtRewardVideoAdapter extends AdBidReporter {
    /**
     * Reward flag for the ad on screen. It is cleared in showAdInActivity and set by onReward, by
     * onVideoComplete or by a matching error message. onADClose reads it to choose between a
     * rewarded close and a show error.
     */
    private boolean rewarded = false;
    /**
     * Ads keyed by AdItem id. An entry is added just before loadAD and removed when the ad is
     * shown or when its load fails.
     */
    private final SparseArray<RewardVideoAD> ads = new SparseArray<>();
    /**
     * Items held back because a held ad has the same placement. They are keyed by id, so queueing
     * the same id twice keeps a single entry.
     */
    private final SparseArray<AdItem> pendingTasks = new SparseArray<>();

    /**
     * Item being shown, set in showAdInActivity. The exposure, reward, click, error and close
     * callbacks of any loaded ad report to it, not to the item they were loaded for.
     */
    public AdItem currentTask;

    /**
     * Returns the first String-valued field declared directly on the ad's runtime class, read by
     * reflection. It returns null if there is none or if reflection fails. Inherited fields are
     * not checked, and getDeclaredFields gives no fixed order. queueAd compares the result with
     * the placement id.
     */
    private String findStringField(RewardVideoAD videoAD) {
        try {
            // 获取 RewardVideoAD 对象的 Class 对象
            Class<?> videoADClass = videoAD.getClass();

            // 遍历所有字段
            for (Field field : videoADClass.getDeclaredFields()) {
                // 获取字段对象并设置为可访问
                Field f = videoADClass.getDeclaredField(field.getName());
                // Private fields can't be read without this, and get would throw
                // IllegalAccessException.
                f.setAccessible(true);

                // 获取字段值
                Object value = f.get(videoAD);

                // 检查字段值是否为 String 类型
                if (value instanceof String) {
                    return (String) value; // 找到了 String 类型的字段
                }
            }
            return null; // 没有找到 String 类型的字段
        } catch (NoSuchFieldException e) {
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 72), NativeStringDecoder.decodeString(new byte[]{}, 249) + e.getMessage());
        } catch (IllegalAccessException e) {
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 7), StringDecodeKt.decodeString(new byte[]{}, 204) + e.getMessage());
        }
        return null;
    }

    /**
     * Only reports a win for the item against the held ads; nothing is displayed here.
     */
    public void showAd(AdItem item) {
        reportWin(ads, item);

    }

    public void queueAd(AdItem item) {
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 164), NativeStringDecoder.decodeString(new byte[]{}, 92) + item.getId());

        // 检查当前广告句柄是否已存在
        if (ads.size() >= 1) {
            int existCount = 0;
            for (int i = 0; i < ads.size(); i++) {
                RewardVideoAD ad = ads.valueAt(i);
                // Every held ad whose found string equals the placement id counts as a match. The
                // item is put once per match under the same key, so two matches give existCount 2
                // but still one pending entry.
                if (item.getPlacementId().equals(findStringField(ad))) {
                    AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 181), StringDecodeKt.decodeString(new byte[]{}, 52));
                    // 已存在同一广告位，加入等待队列
                    existCount++;
                    pendingTasks.put(item.getId(), item);
                }
            }
            // Any match defers the load. It resumes only when onError or onADClose dequeues the
            // item.
            if (existCount != 0)
                return;
            else
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 51), NativeStringDecoder.decodeString(new byte[]{}, 36));
        }
        loadAd(item);
    }

    /**
     * These static accessors are how the anonymous listener reads and writes the adapter's fields
     * through GdtRewardVideoAdapter.this. setRewarded returns the value it stored.
     */
    public static boolean isRewarded(GdtRewardVideoAdapter adapter) {
        return adapter.rewarded;
    }

    public static SparseArray<RewardVideoAD> getAds(GdtRewardVideoAdapter adapter) {
        return adapter.ads;
    }

    public static SparseArray<AdItem> getPendingTasks(GdtRewardVideoAdapter adapter) {
        return adapter.pendingTasks;
    }

    public static boolean setRewarded(GdtRewardVideoAdapter adapter, boolean v) {
        adapter.rewarded = v;
        return v;
    }

    private void loadAd(AdItem item) {
        if (item != null) {
            item.markLoading();
        }
        // 创建广告对象
        RewardVideoAD ad = new RewardVideoAD(
                AdManager2.getDefault().getApplication(),
                item.getPlacementId(),
                new RewardVideoADListener() {

                    @Override
                    public void onADExpose() {
                        String message = CommonUtils.appendPayload(currentTask, new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 162)));
                        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 58), message);
                        if (currentTask != null) {
                            currentTask.notifyExposed();
                            AdReporter.scheduleFlush(currentTask);
                        }
                    }

                    @Override
                    public void onReward(Map<String, Object> map) {
                        rewarded = true;
                        String message = CommonUtils.appendPayload(
                                currentTask,
                                new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 65))
                                        .append(map.toString())
                                        .append(StringDecodeKt.decodeString(new byte[]{}, 89))
                        );
                        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 130), message);
                        if (currentTask != null) {
                            currentTask.notifyRewarded();
                        }

                    }

                    @Override
                    public void onADLoad() {
                        String message = CommonUtils.appendPayload(item, new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 2)));
                        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 180), message);
                        // The ad is looked up by item id because the listener is created inside
                        // the constructor call, before the local ad exists. The lookup gives null
                        // if the entry has already been removed.
                        RewardVideoAD ad = GdtRewardVideoAdapter.getAds(GdtRewardVideoAdapter.this).get(item.getId());

                        if (ad != null) {
                            // One extra-info entry is copied into the item's extras, but only when
                            // the value under the checked key is a non-empty string.
                            if (ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 149))))
                                item.putExtra(StringDecodeKt.decodeString(new byte[]{}, 106), (String) ad.getExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 97)));
                        }

                        // The item is marked loaded before the null check, so a missing ad goes
                        // from loaded to a load error.
                        item.markLoaded();
                        if (ad == null) {
                            item.notifyLoadError("", NativeStringDecoder.decodeString(new byte[]{}, 115));
                            return;
                        }

                        String apkInfoUrl = ad.getApkInfoUrl();
                        AppLog2.warn(StringDecodeKt.decodeString(new byte[]{}, 133), new StringBuilder(CommonUtils.appendDecodedStringTwo(new byte[]{}, 43, new StringBuilder(), apkInfoUrl)).toString());
                        // Bidding items record the ad's eCPM as the price, and other items record
                        // their configured price.
                        if (item.isBidding()) AdReporter.recordEvent(item, apkInfoUrl, "" + ad.getECPM());
                        else AdReporter.recordEvent(item, apkInfoUrl, "" + item.getPrice());

                    }

                    public void onVideoCached() {
                        String message = CommonUtils.appendPayload(item, new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 239)));
                        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 210), message);
                        RewardVideoAD ad = GdtRewardVideoAdapter.getAds(GdtRewardVideoAdapter.this).get(item.getId());

                        // 非竞价广告直接就绪，竞价广告先提交报价
                        if (!item.isBidding()) {
                            item.notifyReady();
                            return;
                        }

                        if (ad == null) {
                            item.notifyLoadError("", NativeStringDecoder.decodeString(new byte[]{}, 130));
                        } else {
                            // Winning the bid makes the item ready. Losing it reports a loss
                            // against the held ads and does not call notifyReady.
                            item.setBiddingCallback(new AdItem.BiddingCallback() {
                                @Override
                                public void onWin() {
                                    AppLog2.warn(StringDecodeKt.decodeString(new byte[]{}, 19), StringDecodeKt.decodeString(new byte[]{}, 46));
                                    item.notifyReady();
                                }

                                @Override
                                public void onFail() {
                                    AppLog2.warn(StringDecodeKt.decodeString(new byte[]{}, 16), NativeStringDecoder.decodeString(new byte[]{}, 20));
                                    reportLoss(getAds(GdtRewardVideoAdapter.this), item);
                                }
                            });
                            // An eCPM of -1 is treated as no price: the item gets a load error
                            // instead of a bid. For example, an eCPM of 300 is submitted as the
                            // bid.
                            if (ad.getECPM() != -1) {
                                item.submitBid(ad.getECPM());
                            } else {
                                item.notifyLoadError("", NativeStringDecoder.decodeString(new byte[]{}, 69));
                            }
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        String message = CommonUtils.appendPayload(currentTask, new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 91)));
                        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 115), message);
                        // Finishing the video sets the reward flag even if onReward never fires.
                        rewarded = true;
                    }

                    @Override
                    public void onADClick() {
                        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 148), StringDecodeKt.decodeString(new byte[]{}, 81));
                        if (currentTask != null) {
                            currentTask.notifyClicked();
                        }
                    }

                    @Override
                    public void onADShow() {
                        String message = CommonUtils.appendPayload(item, new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 58)));
                        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 192), message);
                    }

                    @Override
                    public void onError(AdError adError) {
                        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 162), NativeStringDecoder.decodeString(new byte[]{}, 19) + adError.getErrorMsg());
                        // An error that has a code other than 4014 and 4015, while the item is
                        // neither showing nor shown, counts as a load failure. It is reported, the
                        // ad is dropped and the next pending item starts. Other errors set the
                        // reward flag if the message contains a given text, or else become a show
                        // error on currentTask.
                        if (adError.getErrorCode() != 4015 && adError.getErrorCode() != 4014
                                && item.getStatus() != AdItem.STATUS_SHOWING && item.getStatus() != AdItem.STATUS_SHOWN) {
                            item.notifyLoadError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                            getAds(GdtRewardVideoAdapter.this).remove(item.getId());
                            if (getPendingTasks(GdtRewardVideoAdapter.this).size() > 0) {
                                // SparseArray keeps its keys sorted, so valueAt(0) is the pending
                                // item with the smallest id, not the oldest. It is removed first
                                // so that queueAd can add it back if its placement still matches.
                                AdItem task = getPendingTasks(GdtRewardVideoAdapter.this).valueAt(0);
                                getPendingTasks(GdtRewardVideoAdapter.this).remove(task.getId());

                                queueAd(task);
                            }
                        } else if (adError.getErrorMsg().contains(StringDecodeKt.decodeString(new byte[]{}, 135))) {
                            rewarded = true;
                        } else {
                            if (currentTask != null) {
                                currentTask.notifyShowError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onADClose() {
                        String message = StringDecodeKt.decodeString(new byte[]{}, 235) + currentTask.getId() + StringDecodeKt.decodeString(new byte[]{}, 21) + isRewarded(GdtRewardVideoAdapter.this);
                        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 121), message);
                        // A close without a reward reports a show error and shows a short toast.
                        // notifyClosed is sent after either branch.
                        if (isRewarded(GdtRewardVideoAdapter.this)) {
                            if (currentTask != null) currentTask.notifyRewardedClose();
                        } else {
                            if (currentTask != null)
                                currentTask.notifyShowError("", StringDecodeKt.decodeString(new byte[]{}, 47));
                            Toast.makeText(AdManager2.getDefault().getApplication(), StringDecodeKt.decodeString(new byte[]{}, 161), Toast.LENGTH_SHORT).show();
                        }
                        if (currentTask != null) currentTask.notifyClosed();

                        // Closing frees the placement, so the pending item with the smallest id is
                        // queued in the same way as after a load error.
                        if (getPendingTasks(GdtRewardVideoAdapter.this).size() > 0) {
                            AdItem task = getPendingTasks(GdtRewardVideoAdapter.this).valueAt(0);
                            getPendingTasks(GdtRewardVideoAdapter.this).remove(task.getId());

                            queueAd(task);
                        }
                    }
                });
        // The two verification values go into a JSON object that is sent as custom data. If a put
        // fails, the object keeps whatever was added before the failure.
        JSONObject o = new JSONObject();
        try {
            o.put(NativeStringDecoder.decodeString(new byte[]{}, 107), item.getVerifyUserData());
            o.put(NativeStringDecoder.decodeString(new byte[]{}, 169), item.getVerifyExtraData());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The user id is the device hardware id. Any Throwable here is only logged, and the ad
            // still loads without verification options.
            ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(DeviceInfo.getHardwareId()).setCustomData(o.toString()).build());
        } catch (Throwable throwable) {
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 35), NativeStringDecoder.decodeString(new byte[]{}, 86));
        }

        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 124), NativeStringDecoder.decodeString(new byte[]{}, 145) + item.getId());
        // The ad is stored before loadAD so that callbacks can find it by item id.
        ads.put(item.getId(), ad);
        ad.loadAD(); // 加载广告
    }

    public void showAdInActivity(AdItem item, AdHost activity) {
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 187), NativeStringDecoder.decodeString(new byte[]{}, 10) + item.getId());
        // Cleared before showing, so a reward from an earlier ad does not carry over to this
        // close.
        this.rewarded = false;
        this.currentTask = item;
        //这里直接尝试获取广告看看是否获取成功，如果有则直接尝试显示，否则直接失败
        RewardVideoAD ad = ads.get(item.getId());
        // The ad is shown only if it exists, has not been shown and the host has an activity. It
        // is then removed from ads, so a second call with the same id fails on the null-ad branch.
        if (ad != null && !ad.hasShown() && activity != null && activity.getActivity() != null) {
            reportWin(ads, item);
            ads.remove(currentTask.getId());
            ad.showAD(activity.getActivity());
        } else {
            // The reason comes from the first check that fails. For example, an ad that exists but
            // has already been shown picks the second message.
            item.notifyShowError("",
                    ad == null ? NativeStringDecoder.decodeString(new byte[]{}, 242) :
                            ad.hasShown() ? StringDecodeKt.decodeString(new byte[]{}, 110) :
                                    activity == null ? StringDecodeKt.decodeString(new byte[]{}, 71) :
                                            activity.getActivity() == null ? StringDecodeKt.decodeString(new byte[]{}, 28) :
                                                    NativeStringDecoder.decodeString(new byte[]{}, 144)
            );
        }
    }
}
