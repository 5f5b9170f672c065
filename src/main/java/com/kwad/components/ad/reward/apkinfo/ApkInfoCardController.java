/*
 * Shows an ad's app details on a reward card, relabels its install button as download and install
 * state changes, and reports install actions to a callback. The constructor finds the views and
 * builds the animator. setDownloadHelper registers the card for download events, setCallback sets
 * where actions go, bindData fills the views, and release undoes the registration and any pending
 * work. bindData reads its data through the nested ApkInfoModel and schedules the card animation
 * 1600 ms later. The animation still runs only if no install action has happened by then, and it
 * is marked canceled once download progress arrives. Clicks, and gestures when the template allows
 * them, on the three install views go through handleInstallClick to the callback.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.rewardinstall.ApkInstallAnimator;
import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.KSRatingBar;
import com.kwad.sdk.widget.ViewGestureHelper;
import com.stringcodec.runtime.bytes.StringDecoder;

import java.util.List;

import app.codec.strings.StringDecodeKt;

public final class ApkInfoCardController extends com.kwad.sdk.core.download.install.DownloadListenerAdapter implements com.kwad.sdk.widget.ViewGestureListener {
    private com.kwad.components.core.action.download.ApkDownloadHelper mApkDownloadHelper;
    private AdTemplate               mAdTemplate;
    private Button                   installActionButton;
    private TextView                 descView;
    private TextView                 descView2;
    private ImageView                iconView;
    private KsAppTagsView            tagsView;
    private Button                   installStartButton;
    private KSRatingBar              ratingBar;
    private DownloadCallback         callback;
    /**
     * Drives the card animation: started from the delayed runnable, released in release, and
     * marked canceled by resetCardController and by any nonzero pause or progress event.
     */
    private ApkInstallAnimator cardController;
    private View                     installContainer;
    private TextView                 nameView;
    private View                     rootView;
    /**
     * Built at most once while it is non-null, so repeated bindData calls reuse it; release nulls
     * it, so the next bindData builds a new one.
     */
    private Runnable                 delayedRunnable;
    /**
     * Written from the click path and read inside the delayed runnable; once true it stays true in
     * this class, so no later delayed run starts the animation.
     */
    private volatile boolean         actionClicked = false;

    public ApkInfoCardController(View v) {
        rootView = v;
        initView();
        cardController = new ApkInstallAnimator(rootView);
    }

    /**
     * Only the container, the action button and the start button count as install targets; other
     * view ids return before the flag is set. isClick is true from onClick and false from
     * onGesture, and the click area passed on is always 1.
     */
    private void handleInstallClick(View view, boolean isClick) {
        int id = view.getId();
        if (id != R.id.ksad_reward_apk_info_install_container &&
                id != R.id.ksad_reward_apk_info_install_action &&
                id != R.id.ksad_reward_apk_info_install_start) return;

        Logger.d(StringDecoder.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 0));
        actionClicked = true;
        if (callback != null) callback.onActionTriggered(isClick, 1);
    }

    /**
     * The second description view is not looked up here; bindData finds it only when it is about
     * to show it.
     */
    private void initView() {
        installActionButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        installStartButton  = rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        installContainer  = rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
        iconView          = rootView.findViewById(R.id.ksad_reward_apk_info_icon);
        nameView          = rootView.findViewById(R.id.ksad_reward_apk_info_name);
        descView          = rootView.findViewById(R.id.ksad_reward_apk_info_desc);
        ratingBar         = rootView.findViewById(R.id.ksad_reward_apk_info_score);
        tagsView          = rootView.findViewById(R.id.ksad_reward_apk_info_tags);
    }

    /**
     * The label changes only when the button exists, text is non-null and id is nonzero; the id
     * value is not used otherwise.
     */
    public final void setInstallText(String text, int id) {
        if (installStartButton != null && text != null && id != 0) {
            installStartButton.setText(text);
        }
    }

    /**
     * Removing the pending runnable stops a bind that has not yet fired from starting the
     * animation after teardown.
     */
    public final void release() {
        if (mApkDownloadHelper != null) mApkDownloadHelper.unregisterListener(this);
        if (cardController != null) cardController.release();
        if (installContainer != null && delayedRunnable != null) {
            installContainer.removeCallbacks(delayedRunnable);
            delayedRunnable = null;
        }
    }

    public final void resetCardController() {
        cardController.markCanceled();
    }

    @Override
    public final void onDownloadFailed() {
        // Used only when no template is bound; otherwise the template's action description
        // replaces it.
        String txt = StringDecodeKt.decodeString(new byte[]{}, 185);
        if (mAdTemplate != null) {
            txt = AdInfoUtils.getAdActionDescription(AdTemplateUtils.getAdInfo(mAdTemplate));
        }
        installStartButton.setText(txt);
    }

    @Override
    public final void onDownloadFinished() {
        // With no template bound, the button is cleared to an empty label.
        String t = "";
        if (mAdTemplate != null) {
            t = AdInfoUtils.getInstallAppLabel(mAdTemplate);
        }
        installStartButton.setText(t);
    }

    @Override
    public final void onDownloadStarted() {
    }

    @Override
    public final void onIdle() {
        // Used only when no template is bound; otherwise the template's action description
        // replaces it.
        String t = StringDecoder.decode(new byte[]{}, 230);
        if (mAdTemplate != null) {
            t = AdInfoUtils.getAdActionDescription(AdTemplateUtils.getAdInfo(mAdTemplate));
        }
        installStartButton.setText(t);
    }

    @Override
    public final void onInstalled() {
        // Used only when no template is bound; otherwise the template's open-app label replaces
        // it.
        String txt = StringDecodeKt.decodeString(new byte[]{}, 187);
        if (mAdTemplate != null) {
            txt = AdInfoUtils.getOpenAppLabel(AdTemplateUtils.getAdInfo(mAdTemplate));
        }
        installStartButton.setText(txt);
    }

    @Override
    public final void onPaused(int progress) {
        super.onPaused(progress);
        // A progress of 0 leaves both the label and the animation untouched; for example
        // onPaused(40) cancels the animation and shows the formatted count for 40.
        if (progress != 0) {
            cardController.markCanceled();
            installStartButton.setText(AdInfoUtils.formatCountText(progress));
        }
    }

    @Override
    public final void onProgressUpdate(int progress) {
        // Same gate as onPaused, but the label uses the plain integer formatter instead of the
        // count formatter.
        if (progress != 0) {
            cardController.markCanceled();
            installStartButton.setText(AdInfoUtils.formatIntValue(progress));
        }
    }

    /**
     * release unregisters from whatever helper is stored here when it runs.
     */
    public final void setDownloadHelper(com.kwad.components.core.action.download.ApkDownloadHelper downloadHelper) {
        this.mApkDownloadHelper = downloadHelper;
        if (downloadHelper != null) downloadHelper.registerListener(this);
    }

    @Override
    public final void onGesture(View view) {
        // Gestures other than clicks reach the callback only when the template enables that, and
        // they are reported with isClick false.
        if (com.kwad.sdk.core.response.adinfo.AdFeatureUtils.isNonClickTriggerEnabled(mAdTemplate)) {
            handleInstallClick(view, false);
        }
    }

    /**
     * mAdTemplate is stored before parsing, so with a null template the download labels fall back
     * to their defaults while the views keep their earlier contents.
     */
    public final void bindData(AdTemplate template, boolean showDesc2) {
        mAdTemplate = template;
        ApkInfoModel model = ApkInfoModel.parse(mAdTemplate);
        if (model == null) return;

        KSImageLoader.loadAppIcon(iconView, ApkInfoModel.getIconUrl(model), mAdTemplate, 12);
        nameView.setText(ApkInfoModel.getAppName(model));
        descView.setText(ApkInfoModel.getDescription(model));
        ratingBar.setStar(ApkInfoModel.getScore(model));

        // When the template's task type matches, the start button shows the action description and
        // the rating is visible; otherwise a fixed label is shown and the rating is hidden.
        if (AdTemplateUtils.matchesTaskType(mAdTemplate, com.kwad.components.ad.reward.config.RewardConfig.getTaskType(AdTemplateUtils.getAdInfo(mAdTemplate)))) {
            installStartButton.setText(AdInfoUtils.getAdActionDescription(AdTemplateUtils.getAdInfo(mAdTemplate)));
            ratingBar.setVisibility(View.VISIBLE);
        } else {
            installStartButton.setText(StringDecodeKt.decodeString(new byte[]{}, 13));
            ratingBar.setVisibility(View.GONE);
        }

        installActionButton.setText(model.getButtonText());
        installActionButton.setClickable(true);
        installStartButton.setClickable(true);
        installContainer.setClickable(true);
        // Each helper attaches this object as the gesture listener of one view; a new helper is
        // created for each view on every bind.
        new ViewGestureHelper(installActionButton, this);
        new ViewGestureHelper(installStartButton, this);
        new ViewGestureHelper(installContainer, this);
        List<String> tags = ApkInfoModel.getTags(model);

        // The description moves to the second view only when both showDesc2 is set and the app has
        // no tags.
        if (showDesc2 && tags.size() == 0) {
            descView.setVisibility(View.GONE);
            descView2 = rootView.findViewById(R.id.ksad_reward_apk_info_desc_2);
            descView2.setVisibility(View.VISIBLE);
            descView2.setText(ApkInfoModel.getDescription(model));
        }

        // The tag view is hidden when the list is empty but still receives the list.
        if (tags.size() == 0) tagsView.setVisibility(View.GONE);
        tagsView.setAppTags(tags);

        // Starts the card animation after a delay unless an install action was triggered before.
        if (delayedRunnable == null) {
            delayedRunnable = new Runnable() {
                @Override
                public void run() {
                    // The height is read only for the log line and does not affect whether the
                    // animation starts.
                    int h = installContainer.getHeight();
                    Logger.d(StringDecodeKt.decodeString(new byte[]{}, 162), this.hashCode() + StringDecoder.decode(new byte[]{}, 211) + h);
                    if (!actionClicked) {
                        cardController.startAnimation();
                    }
                }
            };
        }

        // Posted on every bind, so binding twice before it fires queues the same runnable twice.
        installContainer.postDelayed(delayedRunnable, 1600L);
    }

    public final void setCallback(DownloadCallback cb) {
        this.callback = cb;
    }

    @Override
    public final void onClick(View view) {
        handleInstallClick(view, true);
    }

    /**
     * Receives install actions; isClick tells a click from a gesture.
     */
    public interface DownloadCallback {
        void onActionTriggered(boolean isClick, int clickArea);
    }

    /**
     * Holds the values the card needs, read once from a template by parse.
     */
    public static final class ApkInfoModel {
        /**
         * Both branches of parse assign this field, so the initial 15 only remains in an instance
         * not built by parse.
         */
        private int          countdown   = 15;
        private String       buttonTextFormat;
        private List<String> tags;
        private String       iconUrl;
        private String       appName;
        private float        score;
        private String       description;

        /**
         * Returns null only for a null template. Product ads take the product name and advertiser
         * portrait; other ads take the app name and the app icon or portrait.
         */
        public static ApkInfoModel parse(AdTemplate template) {
            if (template == null) return null;
            AdInfo ad = AdTemplateUtils.getAdInfo(template);
            ApkInfoModel m = new ApkInfoModel();

            if (AdTemplateUtils.isProductAd(template)) {
                m.appName = AdInfoUtils.getProductName(ad);
            } else {
                m.appName = AdInfoUtils.getAppName(ad);
            }

            m.score       = AdInfoUtils.getAppScoreRating(ad);
            m.description = AdInfoUtils.getAdDescription(ad);

            if (AdTemplateUtils.isProductAd(template)) {
                m.iconUrl = AdInfoUtils.getAdvertiserPortraitUrl(ad);
            } else {
                m.iconUrl = AdInfoUtils.getAppIconOrPortraitUrl(ad);
            }

            // The same task-type test as in bindData picks the countdown source and the button
            // text format, so a matching ad pairs the reward countdown with the first format.
            boolean typeMatched = AdTemplateUtils.matchesTaskType(template, com.kwad.components.ad.reward.config.RewardConfig.getTaskType(AdTemplateUtils.getAdInfo(template)));
            if (typeMatched) {
                m.countdown = com.kwad.components.ad.reward.config.RewardConfig.getTaskCountdown();
                m.buttonTextFormat = StringDecodeKt.decodeString(new byte[]{}, 164);
            } else {
                m.countdown = ConfigHelper.getDefaultCountdown();
                m.buttonTextFormat = StringDecodeKt.decodeString(new byte[]{}, 115);
            }

            // The tag list is taken as returned, and bindData calls size() on it directly.
            m.tags = com.kwad.sdk.core.response.adinfo.AdFeatureUtils.getAppTags(template);
            return m;
        }

        public static String getIconUrl(ApkInfoModel apkInfoModel) {
            return apkInfoModel.iconUrl;
        }

        public static String getAppName(ApkInfoModel apkInfoModel) {
            return apkInfoModel.appName;
        }

        public static String getDescription(ApkInfoModel apkInfoModel) {
            return apkInfoModel.description;
        }

        public static float getScore(ApkInfoModel apkInfoModel) {
            return apkInfoModel.score;
        }

        public static List getTags(ApkInfoModel apkInfoModel) {
            return apkInfoModel.tags;
        }

        /**
         * Applies the chosen format to the countdown; with a countdown of 15 and a format holding
         * %d, the 15 appears in that spot.
         */
        public final String getButtonText() {
            return String.format(buttonTextFormat, countdown);
        }
    }
}
