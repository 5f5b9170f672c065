/*
 * Takes the result of a native-ad request and turns the first returned ad into a self-rendered
 * banner. Failures go to the AdItem presenter. A usable ad is copied into NativeAdData, whose
 * register callback passes SDK clicks and shows back to the presenter. When the NativeAdCache
 * enables dislike, a NativeAdContainer2 with a dislike dialog is also mounted at the bottom of the
 * screen and stored in the cache.
 */
package ad.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ads.headline.HeadlineAdapter;
import com.natives.codec.strings.NativeStringDecoder;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ads.nativead.view.AdActionIds;
import ads.nativead.view.NativeAdContainer2;
import ads.nativead.view.NativeAdData;
import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.notify.toast.DensityUtils;
import app.util.helpers.CommonUtils;

import java.util.List;

/**
 * 使用SDK自渲染功能做的广告加载回调
 *
 */
public class NativeAdLoadListener implements TTAdNative.NativeAdListener {

    /**
     * Optional target for the finished layout; when it is null, the banner is added straight to
     * the last activity's content view.
     */
    public final AdHost adHost;
    public final AdItem presenter;
    /**
     * Decides through dislikeEnabled whether a view is built, handles dislike selections and keeps
     * built layouts in its layouts map.
     */
    public final NativeAdCache host;

    public NativeAdLoadListener(final NativeAdCache host, final AdItem presenter, AdHost adHost) {
        this.host = host;
        this.presenter = presenter;
        this.adHost = adHost;
    }


    @Override
    public void onError(int code, String message) {
        // The numeric SDK code is reported to the presenter as a string, then logged.
        presenter.reportError(String.valueOf(code), message);
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendDecodedIntVoid(new byte[]{}, 17, builder, code);
        AppLog2.logDebug(HeadlineAdapter.TAG, builder.append(StringDecodeKt.decodeString(new byte[]{}, 60)).append(message).toString());
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> ads) {
        // Loading state is cleared before any return in this callback, so every outcome ends it.
        presenter.clearLoading();
        // Only the first ad is used. An empty list or a null first entry is reported as an error
        // with an empty code.
        if (ads.size() <= 0 || ads.get(0) == null) {
            presenter.reportError("", NativeStringDecoder.decode(new byte[]{}, 52));
            AppLog2.logDebug(HeadlineAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 196));
            return;
        }
        TTNativeAd ad = ads.get(0);
        // A non-empty string entry in the ad's media extra info is copied onto the presenter as an
        // extra and logged.
        if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(NativeStringDecoder.decode(new byte[]{}, 158)))) {
            presenter.putExtra(StringDecodeKt.decodeString(new byte[]{}, 15),(String) ad.getMediaExtraInfo().get(NativeStringDecoder.decode(new byte[]{}, 186)));
            AppLog2.logInfo(HeadlineAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 154) + (String) ad.getMediaExtraInfo().get(NativeStringDecoder.decode(new byte[]{}, 232)));
        }

        // The SDK ad is kept in data, and its logo, title, description and button text are copied
        // for rendering.
        NativeAdData data = new NativeAdData(AdManager2.getDefault().getApplication(), presenter);
        data.setData(ad);
        data.setLogoBitmap(ad.getAdLogo());
        data.setTitle(ad.getTitle());
        data.setDesc(ad.getDescription());
        data.setButtonText(ad.getButtonText());
        TTImage iconImage;
        // The icon URL comes from the ad's icon when it has a URL, otherwise from the first image
        // list entry. With neither, an error is reported and nothing is shown.
        if (ad.getIcon() != null && ad.getIcon().getImageUrl() != null) {
            iconImage = ad.getIcon();
        } else if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0) != null) {
            TTImage image = ad.getImageList().get(0);
            iconImage = image;
        } else {
            presenter.reportError("", StringDecodeKt.decodeString(new byte[]{}, 141));
            AppLog2.logDebug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 120));
            return;
        }
        data.setIconUrl(iconImage.getImageUrl());
        // Registration waits until the callback supplies the container and its clickable views.
        // The same list is passed to the SDK as both click and creative views.
        data.setRegisterListener(new AdActionIds.AdRegisterCallback() {
            @Override
            public void registerAd(ViewGroup containView, List<View> clickViews, FrameLayout.LayoutParams adParams) {
                ad.registerViewForInteraction(containView, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
                    // Both kinds of click count as one ad click on the presenter.
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 216));
                        presenter.onAdClick();
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 33));
                        presenter.onAdClick();
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 149));
                        // An SDK show event records an impression and marks the item shown.
                        presenter.recordImpression();
                        presenter.notifyShown();
                    }
                });
            }
        });

        // With dislike disabled, the data is prepared but nothing is mounted here.
        if (host.dislikeEnabled) {
            NativeAdContainer2 adView = new NativeAdContainer2(AdManager2.getDefault().getApplication());
            adView.renderView(data, false, false);
            Activity activity = SdkManager.sharedInstance().getLastActivity();
            // The dislike dialog is created against SdkManager's last activity.
            TTAdDislike dislikeDialog = ad.getDislikeDialog(activity);
            dislikeDialog.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String s, boolean b) {
                    // Picking a dislike reason hands the item to the cache. Cancelling does
                    // nothing.
                    host.onDislike(presenter);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {
                    presenter.notifyShown();
                }
            });
            adView.setClickCloseListener(new DislikeDialogListener(dislikeDialog));
            FrameLayout adLayout = new FrameLayout(AdManager2.getDefault().getApplication());
            // The banner fills the width, is 50 dp high and sits at the bottom center.
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPx(AdManager2.getDefault().getApplication(), 50.0F));
            adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            adLayout.addView(adView, adParams);
            // The layout goes to the AdHost when one was given.
            if (adHost != null) {
                adHost.addAdView(adLayout, StringDecodeKt.decodeString(new byte[]{}, 116));
            } else {
                FrameLayout.LayoutParams unitParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                unitParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                SdkManager.sharedInstance().getLastActivity().addContentView(adLayout, adParams);
                AppLog2.logDebug(HeadlineAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 117));
            }
            // Stored under the presenter's key so the cache can reach this layout later.
            host.layouts.put(presenter.getKey(), adLayout);
            // An impression is recorded on mounting, apart from the SDK's own show callback.
            presenter.recordImpression();
        }
    }

}
