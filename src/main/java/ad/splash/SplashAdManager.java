/*
 * Builds and starts splash ad requests and later tears down their views. loadSplash turns an
 * AdItem into an AdSlot sized to the screen, optionally tags it with a prime rit and a load
 * sequence taken from the item's JSON extra, and hands a SplashAdListener to the SDK. That
 * listener writes rendered ads back into splashAds. dismissSplash removes the slot's container
 * from containerViews and from its parent, then notifies the item. The constructor sets the single
 * shared instance, and retryCount and primeRit persist across loads.
 */
package ad.splash;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;
import app.codec.strings.StringDecodeKt;
import app.assets.config.AppLog2;
import app.assets.config.DeviceInfo;
import app.assets.config.IntPair;
import app.assets.config.MainThread2;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdManager extends AdTaskBase {

    public AdItem adRequest = null;
    public RelativeLayout splashLayout = null;

    /**
     * Counts bidding loads since the prime rit was last applied, and is reset to 0 whenever it is
     * applied.
     */
    public int retryCount;

    /**
     * Holds the code id of the first request whose extra had the priority flag set to 1; once set,
     * it is not replaced here.
     */
    public String primeRit;

    public boolean adShowing = false;
    /**
     * When this is true at dismissal, the item gets onPendingClose before onClosed; dismissSplash
     * always clears it afterwards.
     */
    public boolean closePending = false;

    public SparseArray<ViewGroup> containerViews = new SparseArray<>();
    public FrameLayout splashContainer;
    public SparseArray<CSJSplashAd> splashAds = new SparseArray<>();
    public static SplashAdManager instance = null;

    /**
     * Creates the manager lazily; the constructor assigns instance, so the result is never null.
     */
    public static SplashAdManager getInstance() {
        // the constructor registers itself as the shared instance
        if (instance == null)
            new SplashAdManager();
        return instance;
    }

    public SplashAdManager() {
        new SparseArray<>();
        instance = this;
    }

    public void loadSplash(AdItem adRequest) {
        String codeId = adRequest.getCodeId();

        //加载开屏广告
        IntPair screenSize = DeviceInfo.getScreenSize(CurrentActivity.getActivity());
        int width = screenSize.getFirst();
        int height = screenSize.getSecond();
        int codeHeight = DisplayUtils.pxToDp(CurrentActivity.getActivity(), height);
        int codeWidth = DisplayUtils.pxToDp(CurrentActivity.getActivity(), width);

        MediationAdSlot builder = new MediationAdSlot.Builder()
                .setUseSurfaceView(false)
                .setMuted(true)
                .setSplashShakeButton(true)
                .build();

        // The image size is given in raw screen pixels from DeviceInfo, not in the dp values
        // computed just above.
        AdSlot.Builder builder1 = new AdSlot.Builder()
                .setCodeId(codeId)
                .setMediationAdSlot(builder)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setSupportDeepLink(true);

        String stringExtra = adRequest.getString(NativeStringDecoder.decodeString(new byte[]{}, 24));
        // Without a non-empty extra string, the slot is built with no prime rit or load sequence.
        if (!TextUtils.isEmpty(stringExtra)) {

            try {
                JSONObject ext = new JSONObject(stringExtra);
                int cloudPriority = ext.getInt(StringDecodeKt.decodeString(new byte[]{}, 215));
                int loadTimes = 0;
                try {
                    // A missing load-count key leaves loadTimes at 0, which makes every request
                    // with priority 1 apply the prime rit.
                    loadTimes = ext.getInt(NativeStringDecoder.decodeString(new byte[]{}, 16));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (cloudPriority == 1) {

                    if (this.primeRit == null) {
                        this.primeRit = adRequest.getCodeId();
                    }

                    int retryCount;
                    // Because of short-circuiting, retryCount is only computed for bidding items
                    // with a nonzero loadTimes. For example, with loadTimes 3, the first two
                    // bidding loads store 1 and 2. The third reaches 3 >= 3, applies the prime rit
                    // and resets the counter to 0.
                    if (loadTimes == 0 || (!adRequest.isBidding() || (retryCount = this.retryCount + 1) >= loadTimes)) {
                        if (adRequest.isBidding()) {
                            AppLog2.debug(HeadlineAdapter.TAG, adRequest.getName() + NativeStringDecoder.decodeString(new byte[]{}, 38) + loadTimes);
                        }
                        builder1.setPrimeRit(this.primeRit);
                        int adloadSeq = Integer.valueOf(adRequest.getString(NativeStringDecoder.decodeString(new byte[]{}, 11)));
                        builder1.setAdloadSeq(adloadSeq);
                        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 246) + this.primeRit + NativeStringDecoder.decodeString(new byte[]{}, 35)
                                + adRequest.getString(NativeStringDecoder.decodeString(new byte[]{}, 162)));
                        this.retryCount = 0;
                    } else {
                        this.retryCount = retryCount;
                    }


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        AdSlot adSlot = builder1.build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AdManager2.getDefault().getApplication());
        // 5000 is passed as the load timeout, and the results arrive through the new
        // SplashAdListener.
        adNative.loadSplashAd(adSlot, new SplashAdListener(this, adRequest), 5000);

    }

    public void dismissSplash(AdItem adRequest) {
        // The teardown runs later, inside the posted Runnable, not during this call.
        MainThread2.post2(new Runnable() {
            @Override
            public void run() {

                ViewGroup container = containerViews.get(adRequest.getSlotId());
                AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 91) + (container == null));
                if (container != null) {
                    // A container that is no longer attached is still dropped from containerViews.
                    ViewGroup parent = (ViewGroup) container.getParent();
                    if (parent != null) {
                        parent.removeView(container);
                    }
                    containerViews.remove(adRequest.getSlotId());
                }

                adShowing = false;

                if (adRequest != null) {
                    if (closePending) {
                        adRequest.onPendingClose();
                    }
                    adRequest.onClosed();
                }

                closePending = false;
            }
        });

    }
}
