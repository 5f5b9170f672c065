/*
 * Wraps one ad placement. It registers with AdManager when created, asks AdManager to load by id,
 * and binds the first AdItem it receives. Layout values from setLayout or setBounds build the
 * request key used to look up a cached ad in AdManager2, and they also become the position
 * parameters attached before display. A caller sets a listener, calls load, waits for onReady,
 * onLoaded or onResult, then calls show or showWithTag with an AdHost. Closing or destroying
 * releases the bound ad, unregisters the slot and drops the listener, after which the dispatch
 * methods do nothing.
 */
package ad.overlay;

import ads.nativead.view.AdActionIds;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import com.velraria.NativeCore;
import com.natives.codec.strings.NativeStringDecoder;

public class AdSlot2 {

    /**
     * Placement id. Both the encoded ad key and the request key are derived from it. It stays
     * empty only for the private no-arg constructor.
     */
    public String adId = "";
    /**
     * Set once by bindAd and cleared by release. A non-null value is half of the isReady test.
     */
    private AdItem ad = null;
    private Listener mListener = null;
    /**
     * Result of AdManager.loadAD. It stays -1 until load runs, and negative values select the
     * error branches in load.
     */
    private int adStatus = -1;
    /**
     * Set when show or showWithTag hands the ad to AdManager2. handleClose acts only on a shown
     * slot.
     */
    private boolean mShown = false;
    /**
     * Guards handleClose so that closeAD is requested at most once for this slot.
     */
    private boolean mClosed = false;
    /**
     * Set only by markDestroyed. Once true, show and showWithTag return without doing anything.
     */
    private boolean mDestroyed = false;
    /**
     * Latch for onAdResult: only its first call is processed. It is never reset.
     */
    private boolean requesting = false;
    /**
     * Layout values shared by the request key in load and the position parameters in show. They
     * are 0 until setLayout or setBounds runs.
     */
    private int mX;
    private int mY;
    private int mWidth;
    private int mHeight;
    private int mPadding;

    /**
     * Every dispatch checks the listener for null, so a slot with no listener, or a released one,
     * fires nothing.
     */
    public interface Listener {
        void onResult(final boolean loaded);
        void onReady();
        void onLoadError(final AdErrorInfo error);
        void onLoaded();
        void onShow();
        void onAdError(final AdErrorInfo error);
        void onClick();
        void onClose();
        void onDismiss();
    }

    private AdSlot2() {
    }

    /**
     * Registers with AdManager at once, so every slot made through create stays tracked until
     * release removes it.
     */
    private AdSlot2(final String adId) {
        this.adId = adId;
        AdManager.getInstance().addRender(this);
    }

    public static AdSlot2 create(final String adId) {
        return new AdSlot2(adId);
    }

    /**
     * Reports onDismiss only. It neither releases the slot nor marks it destroyed.
     */
    public void notifyDestroy() {
        if (this.mListener != null) {
            this.mListener.onDismiss();
        }
    }

    /**
     * Recomputed from adId on each call rather than cached. bindAd stamps the result on the ad.
     */
    public String getAdKey() {
        return NativeCore.encodeKey(this.adId);
    }

    public AdItem getAd() {
        return this.ad;
    }

    public void setListener(final Listener mListener) {
        this.mListener = mListener;
    }

    /**
     * Only the first ad is bound, and later calls are ignored while one is held. State 1 marks the
     * ad as taken, and load skips cached ads in that state.
     */
    public void bindAd(final AdItem ad) {
        if (this.ad == null) {
            this.ad = ad;
            this.ad.setKey(this.getAdKey());
            this.ad.setAdId(this.adId);
            this.ad.setState(1);
        }
    }

    public void load() {
        // A negative status means AdManager did not start a load. A cached ad that matches this
        // slot's id and layout can still satisfy the request.
        this.adStatus = AdManager.getInstance().loadAD(this.adId);
        if (this.adStatus < 0) {
            final AdItem ad = AdManager2.getDefault().getAd(NativeCore.buildRequestKey(this.adId, this.mWidth, this.mHeight, this.mX, this.mY, this.mPadding));
            // A cached ad is reused only when its state is not 1. It is delivered through
            // onAdResult instead of an error.
            if (ad != null && ad.getState() != 1) {
                this.onAdResult(ad);
                return;
            }
            AdErrorInfo error = null;
            // Codes -1 to -5 each map to a fixed error pair. Any other negative code is reported
            // through its numeric value.
            if (this.adStatus == -1) {
                error = new AdErrorInfo(NativeStringDecoder.decode(new byte[0], 118), StringDecodeKt.decodeString(new byte[0], 21), "", "");
            }
            else if (this.adStatus == -2) {
                error = new AdErrorInfo(NativeStringDecoder.decode(new byte[0], 161), StringDecodeKt.decodeString(new byte[0], 144), "", "");
            }
            else if (this.adStatus == -3) {
                error = new AdErrorInfo(StringDecodeKt.decodeString(new byte[0], 190), NativeStringDecoder.decode(new byte[0], 148), "", "");
            }
            else if (this.adStatus == -4) {
                error = new AdErrorInfo(StringDecodeKt.decodeString(new byte[0], 139), StringDecodeKt.decodeString(new byte[0], 38), "", "");
            }
            else if (this.adStatus == -5) {
                error = new AdErrorInfo(NativeStringDecoder.decode(new byte[0], 111), NativeStringDecoder.decode(new byte[0], 230), "", "");
            }
            else {
                error = new AdErrorInfo(CommonUtils.appendIntString(new StringBuilder(), this.adStatus, ""), "", "", "");
            }
            // The error path fires onLoadError first, then onResult(false).
            if (this.mListener != null) {
                this.mListener.onLoadError(error);
                this.mListener.onResult(false);
            }
        }
        else {
            // The load has started. If an unbound cached ad already exists, the method returns
            // without any callback; otherwise the listener gets onReady.
            final AdItem ad2 = AdManager2.getDefault().getAd(NativeCore.buildRequestKey(this.adId, this.mWidth, this.mHeight, this.mX, this.mY, this.mPadding));
            if (ad2 != null && ad2.getState() != 1) {
                return;
            }
            if (this.mListener != null) {
                this.mListener.onReady();
            }
        }
    }

    public void destroy() {
        this.release();
    }

    /**
     * Logs the shown and closed flags. Closing is requested only if the slot is shown and not yet
     * closed, and mClosed is set first so a repeat call does nothing.
     */
    public void handleClose() {
        final String decodeString = NativeStringDecoder.decode(new byte[0], 149);
        final boolean mShown = this.mShown;
        final String decodeString2 = NativeStringDecoder.decode(new byte[0], 8);
        final boolean mClosed = this.mClosed;
        final StringBuilder sb = new StringBuilder();
        sb.append(decodeString);
        sb.append(mShown);
        sb.append(decodeString2);
        sb.append(mClosed);
        final String string = sb.toString();
        AppLog2.debug(StringDecodeKt.decodeString(new byte[0], 94), string);
        if (this.mShown && !this.mClosed) {
            this.mClosed = true;
            AdManager.getInstance().closeAD(this);
        }
    }

    public void dispatchError(final AdErrorInfo error) {
        if (this.mListener != null) {
            this.mListener.onAdError(error);
        }
    }

    /**
     * Resets the bound ad to state 0 so load no longer treats it as taken, then drops ad and
     * listener. Afterwards isReady is false and callbacks stop.
     */
    public void release() {
        AdManager.getInstance().removeRender(this);
        if (this.ad != null) {
            this.ad.setState(0);
        }
        this.ad = null;
        this.mListener = null;
    }

    public void dispatchLoadError(final AdErrorInfo error) {
        if (this.mListener != null) {
            this.mListener.onLoadError(error);
        }
    }

    /**
     * Binds the ad and fires onLoaded only when nothing is bound yet and a non-null ad arrives.
     * Unlike onAdResult, it does not fire onResult.
     */
    public void handleAdReady(final AdItem ad) {
        if (this.ad == null && ad != null) {
            this.bindAd(ad);
            if (this.mListener != null) {
                this.mListener.onLoaded();
            }
        }
    }

    /**
     * onClose must fire before destroy, because release sets the listener to null.
     */
    public void handleClosed() {
        if (this.mListener != null) {
            this.mListener.onClose();
        }
        this.destroy();
    }

    /**
     * Showing needs three things: the slot is not destroyed, the ad is ready, and the host is
     * non-null. A missing host or an unready ad only writes a log entry.
     */
    public void show(final AdHost adHost) {
        if (!this.mDestroyed) {
            if (this.isReady()) {
                if (adHost == null) {
                    AppLog2.debug(StringDecodeKt.decodeString(new byte[0], 25), StringDecodeKt.decodeString(new byte[0], 86));
                    return;
                }
                // mShown is set before tryOpenAd is called, which lets handleClose act from this
                // point on.
                this.mShown = true;
                // The four layout values are passed as strings under separate parameter keys.
                final String x = CommonUtils.appendIntString(new StringBuilder(), this.mX, "");
                this.ad.putParam(NativeStringDecoder.decode(new byte[0], 182), x);
                final String y = CommonUtils.appendIntString(new StringBuilder(), this.mY, "");
                this.ad.putParam(StringDecodeKt.decodeString(new byte[0], 189), y);
                final String width = CommonUtils.appendIntString(new StringBuilder(), this.mWidth, "");
                this.ad.putParam(NativeStringDecoder.decode(new byte[0], 8), width);
                final String height = CommonUtils.appendIntString(new StringBuilder(), this.mHeight, "");
                this.ad.putParam(StringDecodeKt.decodeString(new byte[0], 236), height);
                AdManager2.getDefault().tryOpenAd(this.ad, adHost);
            }
            else {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[0], 96), NativeStringDecoder.decode(new byte[0], 126));
            }
        }
    }

    public void notifyShown() {
        if (this.mListener != null) {
            this.mListener.onShow();
        }
    }

    public void setLayout(final int mX, final int mY, final int mWidth, final int mHeight, final int mPadding) {
        this.mX = mX;
        this.mY = mY;
        this.mWidth = mWidth;
        this.mHeight = mHeight;
        this.mPadding = mPadding;
    }

    public void notifyClick() {
        if (this.mListener != null) {
            this.mListener.onClick();
        }
    }

    public boolean isShown() {
        return this.mShown;
    }

    /**
     * Uses the bound ad, which is null before binding and after release.
     */
    public AdActionIds getAdInfo() {
        return AdManager2.getDefault().getActionIds(this.ad);
    }

    /**
     * Binds the ad if none is held and fires onLoaded, then reports onResult(true) whenever an ad
     * is bound. For example, a null ad on a slot already holding one still reports true.
     */
    public void onAdResult(final AdItem ad) {
        if (this.requesting) {
            return;
        }
        this.requesting = true;
        if (ad != null && this.ad == null) {
            this.bindAd(ad);
            if (this.mListener != null) {
                this.mListener.onLoaded();
            }
        }
        if (this.mListener != null) {
            boolean loaded;
            if (this.ad == null) {
                loaded = false;
            }
            else {
                loaded = true;
            }
            this.mListener.onResult(loaded);
        }
    }

    public int getAdStatus() {
        return this.adStatus;
    }

    /**
     * Ready means an ad is bound and its phase is below AdItem.PHASE_LIMIT.
     */
    public boolean isReady() {
        return this.ad != null && this.ad.getPhase() < AdItem.PHASE_LIMIT;
    }

    /**
     * Works like show, but first overwrites the ad's id with slotId, so the ad no longer carries
     * this slot's adId.
     */
    public void showWithTag(final String slotId, final AdHost adHost) {
        if (!this.mDestroyed) {
            if (this.isReady()) {
                if (adHost == null) {
                    AppLog2.debug(StringDecodeKt.decodeString(new byte[0], 226), NativeStringDecoder.decode(new byte[0], 102));
                    return;
                }
                this.mShown = true;
                this.ad.setAdId(slotId);
                final String x = CommonUtils.appendIntString(new StringBuilder(), this.mX, "");
                this.ad.putParam(NativeStringDecoder.decode(new byte[0], 67), x);
                final String y = CommonUtils.appendIntString(new StringBuilder(), this.mY, "");
                this.ad.putParam(StringDecodeKt.decodeString(new byte[0], 64), y);
                final String width = CommonUtils.appendIntString(new StringBuilder(), this.mWidth, "");
                this.ad.putParam(StringDecodeKt.decodeString(new byte[0], 189), width);
                final String height = CommonUtils.appendIntString(new StringBuilder(), this.mHeight, "");
                this.ad.putParam(StringDecodeKt.decodeString(new byte[0], 149), height);
                AdManager2.getDefault().tryOpenAd(this.ad, adHost);
            }
            else {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[0], 228), NativeStringDecoder.decode(new byte[0], 99));
            }
        }
    }

    /**
     * Works like setLayout but leaves mPadding unchanged, and mPadding still feeds the request key
     * in load.
     */
    public void setBounds(final int mX, final int mY, final int mWidth, final int mHeight) {
        this.mX = mX;
        this.mY = mY;
        this.mWidth = mWidth;
        this.mHeight = mHeight;
    }

    /**
     * Sets mDestroyed, then calls onFailure, so callback2 must be non-null. It does not release or
     * unregister the slot.
     */
    public void markDestroyed(final Callback2 callback2) {
        this.mDestroyed = true;
        callback2.onFailure();
    }

    public String getAdId() {
        return this.adId;
    }
}
