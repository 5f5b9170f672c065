/*
 * Caches splash ads and decides whether a cached ad may be shown. When a request has a positive
 * cache index, requestInternal writes times and a flag into a lazily created preference store. It
 * then hands the request to a reused background task, which writes the ad's JSON and id into a
 * second store unless that id is already there. Rendering first checks a per-code-id flag and a
 * time window in seconds; on success it parses the cached batch and binds its first ad to the data
 * given to the listener. bindAd compares a model's id with a stored id and, on a match, sets the
 * inherited cancelled flag and completes the callback.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.AdResponse;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.AdStates;
import com.bytedance.sdk.openadsdk.core.component.splash.loading.control.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdSlot;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.config.AdBatch;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.AdRequest;
import com.bytedance.sdk.openadsdk.core.config2.ConfigStore;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.NetClientFactory;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdResponseWrapper;
import com.bytedance.sdk.openadsdk.core.stats.RequestSupplier;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashCacheController extends SplashLoader {
    /**
     * Created on first use by getCachePrefs; holds the per-code-id times and show flags read by
     * loadFrequencyState and isAllowedToShow.
     */
    private volatile IntPrefStore cachePrefs = null;

    /**
     * One task, created on the first request and reused by updateCacheTask for every later one.
     */
    private SplashCacheTask cacheTask;
    //私有存储

    private IntPrefStore cacheStore= NetClientFactory.newRequest(NativeStringDecoder.decodeString(new byte[]{}, 163));

    /**
     * Creates the store through NetClientFactory on the first call; later calls return that same
     * instance.
     */
    private IntPrefStore getCachePrefs() {
        if (null == cachePrefs) {
            cachePrefs = NetClientFactory.newRequest(NativeStringDecoder.decodeString(new byte[]{}, 100));
        }
        return cachePrefs;
    }
    //当前时间不在可展示时间段内时上报，并返回是否受限
    private boolean reportIfLimited(String codeId) {
        // When the state is limited, an event is queued whose body the supplier builds later; the
        // returned flag is negated by isAllowedToShow.
        FrequencyState result = loadFrequencyState(codeId);
        if (result.limited) {
            EventReporter.getInstance().logDefault(new RequestSupplier() {
                @Override
                public AdResponseWrapper get() throws Exception {
                    // Both times are in seconds, so integer division gives whole hours, truncated:
                    // current 10000 and last show 2800 give 7200 / 3600 = 2.
                    long m = (result.currentTime - result.lastShowTime) / 3600L;//按小时计
                    JSONObject object = new JSONObject();
                    object.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 231), 0);

                    object.putOpt(StringDecodeKt.decodeString(new byte[]{}, 142), m);
                    return AdEventBuilder.create().setRetryCount(4).setScene(codeId).setRequestUrl(object.toString());
                }
            });
        }
        return result.limited;
    }

    //清除该代码位的展示记录
    private void recordShow(String codeId) {
        // An empty code id marks nothing and logs nothing.
        if (TextUtils.isEmpty(codeId)) {
            return;
        }

        IntPrefStore cp = SplashCacheController.this.getCachePrefs();

        // One key in cacheStore and two in cachePrefs are marked, each a decoded prefix followed
        // by the code id.
        cacheStore.mark(NativeStringDecoder.decodeString(new byte[]{}, 240) + codeId);

        if (cp != null) {
            cp.mark(NativeStringDecoder.decodeString(new byte[]{}, 121) + codeId);
            cp.mark(NativeStringDecoder.decodeString(new byte[]{}, 104) + codeId);
        }
        LogManager.error(NativeStringDecoder.decodeString(new byte[]{}, 122), StringDecodeKt.decodeString(new byte[]{}, 252) + codeId);
    }

    private FrequencyState loadFrequencyState(String codeId) {//频率记录状态
        FrequencyState result = new FrequencyState();

        // An empty code id returns the default state, which is limited.
        if (TextUtils.isEmpty(codeId)) {
            return result;
        }

        IntPrefStore cp = getCachePrefs();
        // Missing keys read as 0; with expireTime 0 the check currentTime >= 0 holds, so a code id
        // with no stored expiry is always limited.
        long expireTime = cp.getLong(StringDecodeKt.decodeString(new byte[]{}, 78) + codeId, 0L);
        long lastShowTime = cp.getLong(NativeStringDecoder.decodeString(new byte[]{}, 223) + codeId, 0L);
        long currentTime = System.currentTimeMillis() / 1000;
        // Showing is allowed only inside [lastShowTime, expireTime): last 1000 and expire 5000
        // allow current 3000, but current 5000 or 900 is limited.
        result.limited = currentTime < lastShowTime || currentTime >= expireTime;

        result.lastShowTime = lastShowTime;
        result.expireTime = expireTime;
        result.currentTime = currentTime;

        return result;
    }


    /**
     * Static accessor through which the inner task, and bindAd, reach cacheStore.
     */
    public static IntPrefStore getCacheStore(SplashCacheController controller) {
        return controller.cacheStore;
    }

    //异步任务
    public class SplashCacheTask extends NamedRunnable {

        private AdRequest adModel;

        /**
         * Runs under a decoded thread name and caches whichever request it currently holds.
         */
        public SplashCacheTask(AdRequest adModel) {
            super(StringDecodeKt.decodeString(new byte[]{}, 33));
            this.adModel = adModel;
        }

        @Override
        public void run() {
            cacheAd();
        }

        /**
         * The same task object is resubmitted, so a run caches the request set most recently
         * before it executes.
         */
        public void updateAd(AdRequest adModel) {
            this.adModel = adModel;
        }

        private void cacheAd() {
            // Any throwable is swallowed, so a failed cache write never leaves run().
            try {
                int adType = AdStates.getCacheIndex(adModel);
                // A non-positive cache index means there is nothing to cache.
                if (adType <= 0) {
                    return;
                }
                // The stored id sits under a fixed key, not one per index; if it equals this ad's
                // id, the task logs and writes nothing.
                String cacheId = getCacheStore(SplashCacheController.this).getString(NativeStringDecoder.decodeString(new byte[]{}, 82), "");
                if (!TextUtils.isEmpty(cacheId) && cacheId.equals(adModel.getAdModel().getId())) {
                    String msg = StringDecodeKt.decodeString(new byte[]{}, 193) + adType + StringDecodeKt.decodeString(new byte[]{}, 253) + adModel.getAdModel().getId();
                    LogManager.error(StringDecodeKt.decodeString(new byte[]{}, 150), msg);
                    return;
                }
                JSONObject json = adModel.getRawData().toJson();
                // A null JSON skips the payload, but the id below is still written.
                if (json != null) {
                    // Keys end in the cache index, so each index has its own payload and id slot:
                    // index 2 writes to prefix + "2".
                    getCacheStore(SplashCacheController.this).putString(NativeStringDecoder.decodeString(new byte[]{}, 139) + adType, json.toString());
                }
                getCacheStore(SplashCacheController.this).putString(StringDecodeKt.decodeString(new byte[]{}, 21) + adType, adModel.getAdModel().getId());

                String msg = NativeStringDecoder.decodeString(new byte[]{}, 127) + adType + StringDecodeKt.decodeString(new byte[]{}, 108) + adModel.getAdModel().getId();
                LogManager.error(NativeStringDecoder.decodeString(new byte[]{}, 32), msg);
            } catch (Throwable th) {
            }
        }
    }

    @Override
    public void requestInternal(AdRequest adModel, AdSlot2 adSlot, boolean hasCache) {
        // A null request, or one whose cache index is not positive, stores nothing.
        if (adModel == null) {
            return;
        }
        // 获取索引值
        int adType = AdStates.getCacheIndex(adModel);
        if (adType <= 0) {
            return;
        }
        // 存储showtimes
        saveShowTimes(adType, adModel.getAdModel().getTime());
        // 缓存广告
        updateCacheTask(adModel);
    }
    /**
     * Written synchronously, before the asynchronous caching: the ad model's time, the current
     * time in seconds and a true flag, all keyed by cache index.
     */
    private void saveShowTimes(int adType, long oldTimestamp) {
        IntPrefStore cp = getCachePrefs();
        cp.putLong(NativeStringDecoder.decodeString(new byte[]{}, 70) + adType, oldTimestamp);
        cp.putLong(NativeStringDecoder.decodeString(new byte[]{}, 132) + adType, System.currentTimeMillis() / 1000);
        cp.putBoolean(NativeStringDecoder.decodeString(new byte[]{}, 42) + adType, true);
    }


    //加载缓存
    private AdBatch loadAdFromCache(String codeId) {
        if (TextUtils.isEmpty(codeId)) {
            return null;
        }
        // Reads the payload under a decoded prefix plus the code id; a null or empty value yields
        // null.
        String response = cacheStore.getString(StringDecodeKt.decodeString(new byte[]{}, 158) + codeId, (String) null);
        if (!TextUtils.isEmpty(response)) {
            AdResponse.ParseResult parseResult;

            try {
                // A JSONException, or a parse result without a batch, makes the method return
                // null.
                parseResult = AdResponse.ParseResult.parse(new JSONObject(response));//解析

                if (null != parseResult && null != parseResult.batch) {
                    return parseResult.batch;
                }

            } catch (JSONException e) {

            }
        }
        return null;
    }

    private void updateCacheTask(AdRequest adModel) {
        if (cacheTask == null) {
            cacheTask = new SplashCacheTask(adModel);
        } else {
            cacheTask.updateAd(adModel);
        }
        // Submits the shared task to the thread pool.
        ThreadPool.submit(cacheTask, 10);
    }

    @Override
    public void onDestroy() {
        try {
            // Calls enableFallback on two stores created from decoded names; any failure is
            // swallowed.
            NetClientFactory.newRequest(StringDecodeKt.decodeString(new byte[]{}, 206)).enableFallback();

            NetClientFactory.newRequest(NativeStringDecoder.decodeString(new byte[]{}, 39)).enableFallback();
        } catch (Throwable th) {
        }
    }

    public static void resetSplashCache() {
        SdkContext.getInstance().clearCache();
    }

    @Override
    public void renderSplash(SplashResult result, String codeId, LoadListener loadListener) {
        // An empty code id or a null listener returns without notifying anyone.
        if (TextUtils.isEmpty(codeId) || loadListener == null) {
            return;
        }
        // A failed check has already filled in the result, so only onLoadFailed is called here.
        if (!checkCanShow(result, codeId)) {
            loadListener.onLoadFailed();
            return;
        }
        SplashAdData data = null;
        SplashAdData loaded = null;
        try {
            AdBatch batch = loadAdFromCache(codeId);
            // Created even when the batch is null, so the listener can receive data with no bound
            // model.
            loaded = new SplashAdData(batch, true);

            //获取到adModel
            AdModel2 ad = null;
            // Only the first ad of the batch is used.
            if (batch != null && batch.getAds() != null && !batch.getAds().isEmpty()) {
                ad = batch.getAds().get(0);
            }
            //有广告时绑定到展示数据
            if (null != ad) {
                loaded.bindModel(ad);
            }
            // 直播状态为3时不返回该广告
            if (LiveAdManager.getInstance().getLiveStatus(ad) == 3) {
                loaded.bindModel(null);
            } else {
                data = loaded;
            }
        } catch (Throwable th) {
            // 展示数据已创建时仍然返回
            data = loaded;
        }
        // Data is null after status 3, or after an exception thrown before loaded was built;
        // otherwise it is loaded.
        loadListener.onLoaded(data);
        // The show is recorded only while the config switch is off.
        if(!ConfigStore.getInstance().isSwitchOn()){
            recordShow(codeId);
        }
    }

    /**
     * On refusal, a non-null result gets error code 0, status 1 and a decoded message.
     */
    private boolean checkCanShow(SplashResult result, String codeId) {
        if (!isAllowedToShow(codeId)) {
            if (result != null) {
                result.setErrorCode(0);
                result.setStatus(1);
                result.setErrorMessage(NativeStringDecoder.decodeString(new byte[]{}, 43));
            }
            return false;
        }
        return true;
    }

    public boolean isAllowedToShow(String codeId) {
        if (TextUtils.isEmpty(codeId)) {
            return false;
        }
        // 获取缓存
        IntPrefStore cp = getCachePrefs();

        // Without a stored true flag the code id is refused outright; with it, the time window
        // decides and may send a report.
        boolean allowToShow = cp.getBoolean(StringDecodeKt.decodeString(new byte[]{}, 95) + codeId, false);

        if (allowToShow) {
            return !reportIfLimited(codeId);
        }
        return false;
    }
    @Override
    public void bindAd(SplashLoadCallback<SplashAdSlot, SplashResult> callback, AdModel2 model, AdSlot2 adSlot, boolean hasCache) {
        if (model == null) {
            return;
        }
        // 如果需要写入缓存
        if (hasCache) {
            //缓存广告id
            cacheStore.putString(NativeStringDecoder.decodeString(new byte[]{}, 5), model.getId());
        }
        // 已取消则不再处理
        if (cancelled.get()) {
            return;
        }
        //调用了getCacheStore
        String cacheId = getCacheStore(this).getString(StringDecodeKt.decodeString(new byte[]{}, 250) + AdRouteUtils.getExtraVersion(model), "");

        // The key is a decoded prefix plus the model's extra version; a match sets cancelled so
        // later bindAd calls return early, and a null adSlot passes null, which recordShow
        // ignores.
        if (!TextUtils.isEmpty(cacheId) && cacheId.equals(model.getId())) {
            cancelled.set(true);
            LogManager.error(StringDecodeKt.decodeString(new byte[]{}, 58), StringDecodeKt.decodeString(new byte[]{}, 66) + cacheId);
            recordShow(adSlot != null ? adSlot.getCodeId() : null);
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    @Override
    public void cancel() {

    }

    @Override
    public void reportEvent(String type, String title, boolean isReport, boolean loadTimeOut, Object data) {

    }
    /**
     * Defaults to limited, so an unfilled state refuses showing; all times are seconds since the
     * epoch.
     */
    public static class FrequencyState {
        public boolean limited = true;
        public long lastShowTime = 0;
        public long expireTime = 0;
        public long currentTime = 0;
    }
}
