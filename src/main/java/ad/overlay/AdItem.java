package ad.overlay;

import android.util.ArrayMap;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ads.nativead.view.AdActionIds;
import ads.nativead.view.AdAppInfo;

/**
 * One ad unit of one network as the mediation layer hands it to an adapter: its id (the key of the
 * loaders' caches), type, code id, bidding flag and prices, its extras and params, and its state.
 * The loaders report back through it (loaded, failed, price, shown, clicked, closed, reward) and it
 * passes each report on to {@link AdManager2} and {@link AdManager}, which tell the app's listeners.
 * The loaders name the same report in many ways; each name hands on to one of the few reports.
 */
public class AdItem {

    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_SHOWING = 4;
    public static final int STATUS_SHOWN = 5;
    public static final int STATUS_OPENED = 6;
    public static final int STATUS_CLOSED = 7;
    public static final int STATUS_DISCARDED = 8;

    /** The ad kinds that WebRequestHelper.describeKind names (its numbered kind table). */
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    public static final int KIND_5 = 5;
    public static final int KIND_6 = 6;
    public static final int KIND_7 = 7;
    public static final int KIND_8 = 8;

    /** Phases below this one may still be opened by a slot (AdSlot2.isReady). */
    public static final int PHASE_LIMIT = STATUS_SHOWING;
    /** No interaction type / no ad style given. */
    public static final int TYPE_NONE = 0;

    /** Events reported through {@link #reportEvent}, {@link #trackEvent}, {@link #dispatchEvent}. */
    public enum AdEvent {
        LOADED, LOAD_FAILED, FAILED, NO_AD, READY, FEED_LOAD, FEED_SHOW, RENDERED, SHOW, SHOWN, PRESENT, EXPOSE,
        CLICK, CLICKED, CLOSE
    }

    /** Told the bidding result of a bidding ad. */
    public interface BiddingCallback {
        void onWin();

        void onFail();
    }

    /** The bidding result callback under the name that the GDT loaders set it with. */
    public interface BidResultCallback extends BiddingCallback {
    }

    /** Told when the ad is closed by the app, to free the network's ad object. */
    public interface CloseCallback {
        void nativeClose();
    }

    /** One event that {@link #reportEvent} and the like recorded. */
    public static final class EventRecord {
        public final String name;
        public final AdEvent event;
        public final String slot;

        EventRecord(String name, AdEvent event, String slot) {
            this.name = name;
            this.event = event;
            this.slot = slot;
        }
    }

    private static final List<EventRecord> EVENTS = new ArrayList<>();
    private static int nextId = 1;

    private final int id;
    private String type = "";
    private String codeId = "";
    private String source = "";
    private String placement = "";
    private String adName = "";
    private String adKey = "";
    private String orgKey = "";
    private String caller = "";
    private String content = "";
    private String layoutName = "";
    private String style = "";
    private String publisherId = "";
    private int adType = TYPE_NONE;
    private int interactionType = TYPE_NONE;
    private boolean bidding;
    private boolean dialogAd;
    private int price;
    private int floorPrice;
    private int status = STATUS_NONE;
    private int state;
    private int flag;
    private boolean showResult;
    private boolean rewarded;
    private boolean ready;
    private boolean special;
    private boolean priceReported;
    private boolean auctionDone;
    private String errorCode = "";
    private String errorMsg = "";
    private String sdkErrorCode = "";
    private String sdkErrorMsg = "";
    private final HashMap<String, String> extras = new HashMap<>();
    private final HashMap<String, String> params = new HashMap<>();
    private BiddingCallback biddingCallback;
    private CloseCallback closeCallback;
    private AdActionIds adData;
    private AdAppInfo appInfo;

    public AdItem() {
        synchronized (AdItem.class) {
            this.id = nextId++;
        }
    }

    /**
     * Builds an item from one ad entry of the mediation config: the keys are the item's own
     * fields; every other key lands in the extras.
     */
    public static AdItem fromJson(JSONObject o) {
        AdItem item = new AdItem();
        item.type = o.optString("type", "");
        item.codeId = o.optString("codeId", "");
        item.source = o.optString("source", "");
        item.placement = o.optString("placement", "");
        item.adName = o.optString("name", "");
        item.content = o.optString("content", "");
        item.style = o.optString("style", "");
        item.bidding = o.optBoolean("bidding", false);
        item.dialogAd = o.optBoolean("dialog", false);
        item.price = o.optInt("price", 0);
        item.floorPrice = o.optInt("floorPrice", 0);
        item.adType = o.optInt("adType", TYPE_NONE);
        Iterator<String> keys = o.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            item.extras.put(k, o.optString(k));
        }
        return item;
    }

    // ---- identity ----

    public int getId() { return id; }

    public int getAdId() { return id; }

    public int getSlotId() { return id; }

    public int getKey() { return id; }

    public int getIndex() { return id; }

    public int getCacheKey() { return id; }

    public int getAdIndex() { return id; }

    public int getRequestId() { return id; }

    public int getAdTag() { return id; }

    public String getExtraId() { return String.valueOf(id); }

    public String getItemId() { return String.valueOf(id); }

    public String getReportId() { return String.valueOf(id); }

    public String getType() { return type; }

    public void setType(String type) { this.type = type == null ? "" : type; }

    public String getCodeId() { return codeId; }

    public String getPosId() { return codeId; }

    public String getPlacementId() { return codeId; }

    public void setCodeId(String codeId) { this.codeId = codeId == null ? "" : codeId; }

    /** The network that serves this item (the name an adapter answers in getName()). */
    public String getSource() { return source; }

    public String getNetworkName() { return source; }

    public String getSourceName() { return source; }

    public String getNetwork() { return source; }

    public void setSource(String source) { this.source = source == null ? "" : source; }

    public String getPlacement() { return placement; }

    /** The templates' name for the placement. */
    public String getPosition() { return placement; }

    /** The templates' name for the style (the layout they draw). */
    public String getLayoutType() { return style; }

    /** The page the ad is shown on (the layout name). */
    public String getScreenTag() { return layoutName; }

    public void setPlacement(String placement) { this.placement = placement == null ? "" : placement; }

    public String getAdName() { return adName; }

    public String getName() { return adName; }

    public String getSlotName() { return adName; }

    public String getLabel() { return adName; }

    public String getTag() { return adName + "#" + id; }

    public void setAdName(String adName) { this.adName = adName == null ? "" : adName; }

    public int getAdKey() { return id; }

    public String getKeyName() { return adKey; }

    public void setKey(String key) { this.adKey = key == null ? "" : key; }

    /** The request's key as WebRequestHelper copies it into a RequestState (the key the listeners are filed under). */
    public String getUrl() { return adKey; }

    public void setUrl(String url) { setKey(url); }

    /** A request header of this ad's load: kept with its params. */
    public void addHeader(String key, String value) { putParam(key, value); }

    public void setOrgKey(String orgKey) { this.orgKey = orgKey == null ? "" : orgKey; }

    public String getOrgKey() { return orgKey; }

    public void setAdId(String caller) { setCaller(caller); }

    public void setCaller(String caller) { this.caller = caller == null ? "" : caller; }

    public String getCaller() { return caller; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content == null ? "" : content; }

    public String getLayoutName() { return layoutName; }

    public String getPageId() { return layoutName; }

    public String getAdUnitId() { return source; }

    /** Marks an item whose network is one that the video player treats apart. */
    public void markSpecial() { special = true; }

    public boolean isSpecial() { return special; }

    public void setLayoutName(String layoutName) { this.layoutName = layoutName; }

    public String getStyle() { return style; }

    public String getAdStyle() { return style; }

    public void setStyle(String style) { this.style = style == null ? "" : style; }

    public String getPublisherId() { return publisherId; }

    public int getAdType() { return adType; }

    public int getInteractionType() { return interactionType; }

    public void setInteractionType(int interactionType) { this.interactionType = interactionType; }

    public boolean isDialogAd() { return dialogAd; }

    public boolean isSameAd(AdItem other) { return other != null && other.id == id; }

    public int getState() { return state; }

    public void setState(int state) { this.state = state; }

    public int getStatus() { return status; }

    public int getPhase() { return status; }

    public void setFlag(int flag) { this.flag = flag; }

    public int getFlag() { return flag; }

    public boolean useMediaExtra() { return bidding; }

    /** The network's error code of the last failure as a number; -1 when there is none. */
    public int getErrorCode() {
        try {
            return errorCode == null || errorCode.isEmpty() ? -1 : Integer.parseInt(errorCode);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getErrorMsg() { return errorMsg; }

    public boolean isRewarded() { return rewarded; }

    public boolean getShowResult() { return showResult; }

    public void setShowResult(boolean showResult) { this.showResult = showResult; }

    public void setReported(boolean reported) { this.showResult = reported; }

    public int getHeight() { return getExtraInt("height"); }

    // ---- extras and params ----

    public void putExtra(String key, String value) { extras.put(key, value); }

    public void setExtra(String key, String value) { extras.put(key, value); }

    public void addExtra(String key, String value) { extras.put(key, value); }

    public String getExtra(String key) {
        String v = extras.get(key);
        return v == null ? "" : v;
    }

    public String getExtraString(String key) { return getExtra(key); }

    public String getExtraValue(String key) { return getExtra(key); }

    public String getString(String key) { return getExtra(key); }

    public int getExtraInt(String key) {
        try {
            return Integer.parseInt(getExtra(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getInt(String key) { return getExtraInt(key); }

    /** The templates' names for the extras. */
    public String getConfigValue(String key) { return getExtra(key); }

    public void putValue(String key, String value) { putExtra(key, value); }

    public int getIntConfig(String key) { return getExtraInt(key); }

    public String getConfig(String key) { return getExtra(key); }

    public void putReport(String key, String value) { putExtra(key, value); }

    /** The template the native ad is drawn with: the height setting (com.ads.AdManager picks by it too). */
    public int getTemplateType() { return getHeight(); }

    public String getUserId() { return getVerifyUserData(); }

    /** A line describing the item for the log. */
    public String getInfo() { return toString(); }

    // ---- the per-type request handlers' names (app.tasks.handler.RequestTracker) ----

    /** The item's id as the handlers key their values by it. */
    public int getSessionId() { return id; }

    public void markStarted() { markLoading(); }

    public void markCompleted() { markLoaded(); }

    public void bindNativeData(AdActionIds data) { onAdLoaded(data); }

    /** The request is given up (a failed or suspended load). */
    public void cancel() { discard(); }

    /** The item's last error as the handler got it (code and message; the network's below). */
    public void setErrorInfo(ad.overlay.AdErrorInfo info) {
        if (info != null) {
            errorCode = info.getCode();
            errorMsg = info.getMsg();
        }
    }

    /** The item's last error in the shape WebRequestHelper.buildItemDescription reads. */
    public ad.overlay.AdErrorInfo getErrorInfo() {
        return new ad.overlay.AdErrorInfo(errorCode, errorMsg, sdkErrorCode, sdkErrorMsg);
    }

    public void setSdkError(String sdkCode, String sdkMsg) {
        this.sdkErrorCode = sdkCode == null ? "" : sdkCode;
        this.sdkErrorMsg = sdkMsg == null ? "" : sdkMsg;
    }

    /** A template's click on one of the ad's views: handed to the loaded native ad, else a plain click. */
    public void trackClick(int actionId, android.view.View view) {
        if (adData != null) {
            adData.trackClick(actionId, view);
        } else {
            onClicked();
        }
    }

    public HashMap<String, String> getExtraMap() { return extras; }

    public HashMap<String, String> getExtraParams() { return extras; }

    public ArrayMap<String, String> getExtras() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(extras);
        return map;
    }

    public String getPayload() { return new JSONObject(extras).toString(); }

    public String getVerifyUserData() { return getExtra("userId"); }

    public String getVerifyExtraData() { return getExtra("mediaExtra"); }

    /** The Kuaishou adapter's names for the reward verification payload. */
    public String getTradeId() { return getVerifyUserData(); }

    public String getCustomData() { return getVerifyExtraData(); }

    /** The chain this ad follows (e.g. an interstitial right after a video ad). */
    public String getLinkType() { return getExtra("linkType"); }

    public void putParam(String key, String value) { params.put(key, value); }

    public String getParam(String key) { return params.get(key); }

    public void setParams(Map data) {
        if (data == null) {
            return;
        }
        for (Object k : data.keySet()) {
            Object v = data.get(k);
            params.put(String.valueOf(k), v == null ? null : String.valueOf(v));
        }
    }

    public HashMap<String, String> getParams() { return params; }

    // ---- native ad data ----

    public AdActionIds getAdData() { return adData; }

    public AdAppInfo getAppInfo() { return appInfo; }

    public void setAppInfo(AdAppInfo appInfo) { this.appInfo = appInfo; }

    public void setAdData(AdActionIds data) { this.adData = data; }

    public void bindAdData(AdActionIds data) { this.adData = data; }

    public void attachNativeAd(AdActionIds data) { this.adData = data; }

    // ---- prices and bidding ----

    public boolean isBidding() { return bidding; }

    public boolean isBiddingMode() { return bidding; }

    public boolean isBiddingEnabled() { return bidding; }

    public void setBidding(boolean bidding) { this.bidding = bidding; }

    public int getPrice() { return price; }

    public int getEcpm() { return price; }

    public int getEcpmValue() { return price; }

    public int getEventValue() { return price; }

    public int getFloorPrice() { return floorPrice; }

    public int getFallbackPrice() { return floorPrice; }

    public int getFallbackEcpm() { return floorPrice; }

    public int getDefaultValue() { return floorPrice; }

    public void setFloorPrice(int floorPrice) { this.floorPrice = floorPrice; }

    /** The network's price for this ad; a bidding ad enters the auction once its callback is set. */
    public void reportPrice(int price) {
        this.price = price;
        this.priceReported = true;
        startAuction();
    }

    public void setPrice(int price) { reportPrice(price); }

    public void setEcpm(int price) { reportPrice(price); }

    public void setEcpmValue(int price) { reportPrice(price); }

    public void reportEcpm(int price) { reportPrice(price); }

    public void submitBid(int price) { reportPrice(price); }

    public void submitPrice(int price) { reportPrice(price); }

    public void submitBidPrice(int price) { reportPrice(price); }

    public void setBidPrice(int price) { reportPrice(price); }

    public void setBiddingPrice(int price) { reportPrice(price); }

    public void reportBidPrice(int price) { reportPrice(price); }

    public void onBidPrice(int price) { reportPrice(price); }

    public void reportErrorCode(int price) { reportPrice(price); }

    public void setBiddingCallback(BiddingCallback callback) {
        this.biddingCallback = callback;
        startAuction();
    }

    public void setBidCallback(BiddingCallback callback) { setBiddingCallback(callback); }

    public void setBidResultCallback(BiddingCallback callback) { setBiddingCallback(callback); }

    public BiddingCallback getBiddingCallback() { return biddingCallback; }

    private void startAuction() {
        if (bidding && priceReported && biddingCallback != null && !auctionDone) {
            auctionDone = true;
            AdManager2.getDefault().onPrice(this);
        }
    }

    public boolean isReady() { return ready; }

    // ---- load ----

    public void markLoading() {
        status = STATUS_LOADING;
        ready = false;
        auctionDone = false;
        priceReported = false;
        rewarded = false;
    }

    public void clearLoading() {
        if (status == STATUS_LOADING) {
            status = STATUS_NONE;
        }
    }

    /** The network answered with an ad; one that does not bid is ready at once. */
    public void onLoadSuccess() {
        if (status != STATUS_LOADED) {
            status = STATUS_LOADED;
        }
        if (!bidding) {
            notifyWin();
        }
    }

    public void markLoaded() { onLoadSuccess(); }

    public void onLoaded() { onLoadSuccess(); }

    public void onReceived() { onLoadSuccess(); }

    public void onResponse() { onLoadSuccess(); }

    public void onAdResponse() { onLoadSuccess(); }

    public void onResponseLoaded() { onLoadSuccess(); }

    public void notifyLoadSuccess() { onLoadSuccess(); }

    public void onResultReceived() { onLoadSuccess(); }

    public void notifyAccepted() { onLoadSuccess(); }

    public void ensureLoaded() { onLoadSuccess(); }

    /**
     * The ad may be shown: it won its auction or does not bid. The mediation is told once
     * ({@link AdManager2} then tells the app and opens an open that waited for it).
     */
    public void notifyWin() {
        // once ready (and maybe already opened by then) a second win leaves the status as it is
        if (!ready) {
            status = STATUS_LOADED;
            ready = true;
            AdManager2.getDefault().onAdReady(this);
        }
    }

    public void reportSuccess() { notifyWin(); }

    public void notifyReady() { notifyWin(); }

    public void show() { notifyWin(); }

    public void onReady() { notifyWin(); }

    public void onAdReady() { notifyWin(); }

    public void onAdLoaded() { onLoadSuccess(); }

    public void onBiddingWin(AdActionIds data) {
        this.adData = data;
        onNativeLoaded();
    }

    public void onAdLoaded(AdActionIds data) {
        this.adData = data;
        onNativeLoaded();
    }

    public void onNativeAdReady(AdActionIds data) { onAdLoaded(data); }

    /** The network's rendered ad is loaded: it becomes the item's native data (the express loaders hand it here). */
    public void notifyLoaded(Object nativeAd) {
        if (nativeAd instanceof AdActionIds) {
            onAdLoaded((AdActionIds) nativeAd);
        } else {
            notifyWin();
        }
    }

    /** A native ad's data is ready: the app is told of it too. */
    public void onNativeLoaded() {
        boolean first = !ready;
        notifyWin();
        if (first) {
            AdManager2.getDefault().events().onNativeLoaded(this);
        }
    }

    /** The network had no ad or failed. */
    public void onLoadFailed(String code, String msg) {
        status = STATUS_FAILED;
        errorCode = code == null ? "" : code;
        errorMsg = msg == null ? "" : msg;
        AdManager2.getDefault().onAdLoadFailed(this, new AdError(errorCode, errorMsg));
    }

    public void onLoadFailed() { onLoadFailed("", ""); }

    /** The request stages that WebRequestHelper.handleWorkerState passes on: queued, done, failed. */
    public void onStart() { markLoading(); }

    public void onFinish() { onLoadSuccess(); }

    public void onError() { onLoadFailed(); }

    public void reportError(String code, String msg) { onLoadFailed(code, msg); }

    public void reportError(String code, String msg, String sdkCode, String sdkMsg) { onLoadFailed(code, msg); }

    public void reportStatus(String code, String msg, String sdkCode, String sdkMsg) { onLoadFailed(code, msg); }

    public void reportFailure(String code, String msg) { onLoadFailed(code, msg); }

    public void notifyLoadFail(String code, String msg) { onLoadFailed(code, msg); }

    public void reportFail(String code, String msg) { onLoadFailed(code, msg); }

    public void notifyFail(String code, String msg) { onLoadFailed(code, msg); }

    public void fail(String code, String msg) { onLoadFailed(code, msg); }

    public void onAdLoadFailed(String code, String msg) { onLoadFailed(code, msg); }

    public void notifyLoadError(String code, String msg) { onLoadFailed(code, msg); }

    public void setError(String code, String msg) { onLoadFailed(code, msg); }

    public void onLoadFail(String code, String msg) { onLoadFailed(code, msg); }

    public void onFailed(String code, String msg) { onLoadFailed(code, msg); }

    public void reportLoadFail(String code, String msg) { onLoadFailed(code, msg); }

    public void reportLoadFailed(String code, String msg) { onLoadFailed(code, msg); }

    public void onError(String code, String msg) { onLoadFailed(code, msg); }

    public void onFail(String code, String msg) { onLoadFailed(code, msg); }

    public void notifyError(String code, String msg) { onLoadFailed(code, msg); }

    public void notifyRejected(String code, String msg) { onLoadFailed(code, msg); }

    // ---- show ----

    public void prepare() {
        if (status == STATUS_CLOSED || status == STATUS_DISCARDED) {
            status = STATUS_LOADED;
        }
        showResult = false;
    }

    public void resetState() {
        status = STATUS_NONE;
        state = 0;
        showResult = false;
        rewarded = false;
    }

    public void refresh() { resetState(); }

    public void retry() { resetState(); }

    public void update(AdItem other) {
        if (other == null) {
            return;
        }
        extras.putAll(other.extras);
        params.putAll(other.params);
        if (other.adData != null) {
            adData = other.adData;
        }
    }

    /** The ad is on screen. */
    public void onShown() {
        if (status == STATUS_SHOWN) {
            return;
        }
        status = STATUS_SHOWN;
        showResult = true;
        AdManager2.getDefault().events().onShow(this);
        AdManager2.getDefault().events().openSuccess(this);
    }

    public void notifyShown() { onShown(); }

    public void onExposed() { onShown(); }

    public void markExposed() { onShown(); }

    public void notifyExposed() { onShown(); }

    public void onShow() { onShown(); }

    public void notifyShow() { onShown(); }

    public void onExpose() { onShown(); }

    public void onAdExposed() { onShown(); }

    public void onPresented() { onShown(); }

    public void trackShow() { onShown(); }

    public void onPresent() { onShown(); }

    public void markShown() { onShown(); }

    public void recordImpression() { onShown(); }

    /** A banner that does not bid is ready as soon as it is asked for. */
    public void showNow() { notifyWin(); }

    public void onRenderStart() {
        status = STATUS_SHOWING;
    }

    /** The ad could not be shown. */
    public void onShowFailed(String code, String msg) {
        status = STATUS_FAILED;
        errorCode = code == null ? "" : code;
        errorMsg = msg == null ? "" : msg;
        AdManager2.getDefault().events().openFail(this, new AdError(errorCode, errorMsg));
    }

    public void notifyShowError(String code, String msg) { onShowFailed(code, msg); }

    public void onShowError(String code, String msg) { onShowFailed(code, msg); }

    public void onAdShowFailed(String code, String msg) { onShowFailed(code, msg); }

    public void reportRenderFail(String code, String msg) { onShowFailed(code, msg); }

    public void reportShowFailed(String code, String msg) { onShowFailed(code, msg); }

    public void reportVideoError(String code, String msg) { onShowFailed(code, msg); }

    public void reportRewardFailure(String code, String msg) { onShowFailed(code, msg); }

    // ---- click ----

    public void onClicked() {
        AdManager2.getDefault().events().onClicked(this);
    }

    public void markClicked() { onClicked(); }

    public void notifyClick() { onClicked(); }

    public void notifyClicked() { onClicked(); }

    public void onClick() { onClicked(); }

    public void onAdClick() { onClicked(); }

    public void onAdClicked() { onClicked(); }

    public void recordClick() { onClicked(); }

    public void reportClicked() { onClicked(); }

    // ---- reward ----

    public void onRewardVerified() {
        rewarded = true;
        AdManager2.getDefault().events().onADReward(this);
    }

    public void onRewardGranted() {
        if (!rewarded) {
            onRewardVerified();
        }
    }

    public void notifyRewarded() { onRewardVerified(); }

    public void onRewarded(int amount) { onRewardVerified(); }

    public void notifyReward(boolean verified) {
        if (verified) {
            onRewardVerified();
        }
    }

    // ---- close ----

    public void setCloseCallback(CloseCallback callback) { this.closeCallback = callback; }

    /** The ad was closed (by the user or the network). */
    public void onClosed() {
        if (status == STATUS_CLOSED) {
            return;
        }
        status = STATUS_CLOSED;
        AdManager2.getDefault().events().changeStatus(this);
    }

    public void onClose() { onClosed(); }

    public void notifyClosed() { onClosed(); }

    public void notifyClose() { onClosed(); }

    public void reportClose() { onClosed(); }

    public void markClosed() { onClosed(); }

    public void onAdClosed() { onClosed(); }

    public void onDismissed() { onClosed(); }

    public void reportClosed() { onClosed(); }

    public void reportDismissed() { onClosed(); }

    public void onRewardedClose() { onClosed(); }

    public void notifyRewardedClose() { onClosed(); }

    public void onPendingClose() { onClosed(); }

    public void onShowCompleted() { onClosed(); }

    public void onAdFinished() { onClosed(); }

    public void finish() { onClosed(); }

    /** The user disliked the ad: it is closed and given up. */
    public void markDisliked() {
        onClosed();
        discard();
    }

    public void reportDislikeAction() { markDisliked(); }

    /** Frees the network's ad object through the loader's close callback. */
    public void release() {
        CloseCallback cb = closeCallback;
        closeCallback = null;
        if (cb != null) {
            cb.nativeClose();
        }
    }

    public void dispose() { release(); }

    public void destroy() { release(); }

    public void recycle() { release(); }

    public void cleanup() { release(); }

    public void onDestroyed() { release(); }

    /** The item is given up (lost the auction, timed out, or disliked). */
    public void discard() {
        status = STATUS_DISCARDED;
        release();
        AdManager2.getDefault().events().onDiscard(this);
    }

    // ---- static event reports ----

    public static void reportEvent(String name, AdEvent event, String slot) {
        synchronized (EVENTS) {
            EVENTS.add(new EventRecord(name, event, slot));
            if (EVENTS.size() > 200) {
                EVENTS.remove(0);
            }
        }
    }

    public static void trackEvent(String name, AdEvent event, String slot) { reportEvent(name, event, slot); }

    /** A template's show of this item under [name]. */
    public void trackEvent(String name, String payload) { reportEvent(name, AdEvent.SHOW, payload); }

    /** A request handler's report of this item's failed load under [name]. */
    public void reportEvent(String name, String payload) { reportEvent(name, AdEvent.FAILED, payload); }

    /** The form with the item's numeric id as the slot. */
    public static void reportEvent(String name, AdEvent event, int slot) { reportEvent(name, event, String.valueOf(slot)); }

    public static void dispatchEvent(String name, AdEvent event, String slot) { reportEvent(name, event, slot); }

    /** The events reported so far, oldest first. */
    public static List<EventRecord> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    @Override
    public String toString() {
        return "AdItem{id=" + id + ", type=" + type + ", source=" + source + ", codeId=" + codeId + ", status=" + status + "}";
    }
}
