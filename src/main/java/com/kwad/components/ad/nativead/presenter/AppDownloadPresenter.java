/*
 * Shows an app panel (icon, name and action label) after the ad video finishes, hides it when
 * playback starts, and turns taps on it into ad click reports. onBind copies the template, ad info
 * and download helper from the shared NativeAdCallerContext and registers a play-state listener.
 * On completion fillAppViews fills the panel and attaches a download listener, which then rewrites
 * the action label as the download state changes. Clicks arrive through onClick and touch gestures
 * through onTouch, and both end by calling the context's mAdClickListener. onUnbind detaches the
 * download listener, and the base class detaches the play-state listener.
 */
package com.kwad.components.ad.nativead.presenter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kwad.components.ad.nativead.base.NativeAdCallerContext;
import com.kwad.components.ad.nativead.base.NativeAdPresenter;
import com.kwad.components.core.action.download.ApkDownloadHelper;
import com.kwad.components.core.page.launch.AdEventCenter;
import com.kwad.components.core.report.ExceptionReporter;
import com.kwad.components.core.video.VideoPlayStateListenerAdapter;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.core.adlog.AdTrackLog;
import com.kwad.sdk.core.download.listener.SimpleAppDownloadListener;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.TouchEventUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class AppDownloadPresenter extends NativeAdPresenter implements View.OnClickListener, View.OnTouchListener {
    /**
     * Panel root; it carries both the click and the touch listener and stays hidden from bind
     * until playback completes.
     */
    private ViewGroup mAppContainer;
    private ImageView mAppIconView;
    private TextView mAppNameView;
    private TextView mDownloadTextView;

    /**
     * Derived from mAdTemplate in onBind and used for the label texts.
     */
    private AdInfo mAdInfo;

    private AdTemplate mAdTemplate;

    /**
     * Null when the context supplies no download helper; attaching and detaching the download
     * listener are then skipped.
     */
    @Nullable
    private ApkDownloadHelper mApkDownloadHelper;

    /**
     * Copy of the ACTION_DOWN event, kept until the matching up or cancel event so the two can be
     * compared; null between gestures.
     */
    private MotionEvent mDownTouchEvent;

    /**
     * Maps each download state to the action label. Failure and idle both restore the plain action
     * description, and progress updates leave the label unchanged.
     */
    private KsAppDownloadListener mDownloadListener = new SimpleAppDownloadListener() {
        @Override
        public final void onDownloadFailed() {
            AppDownloadPresenter.this.mDownloadTextView.setText(AdInfoUtils.getAdActionDescription(AppDownloadPresenter.this.mAdInfo));
        }

        @Override
        public final void onDownloadFinished() {
            String installAppLabel = AdInfoUtils.getInstallAppLabel(AppDownloadPresenter.this.mAdTemplate);
            AppDownloadPresenter.this.mDownloadTextView.setText(installAppLabel);
        }

        @Override
        public final void onIdle() {
            AppDownloadPresenter.this.mDownloadTextView.setText(AdInfoUtils.getAdActionDescription(AppDownloadPresenter.this.mAdInfo));
        }

        @Override
        public final void onInstalled() {
            AppDownloadPresenter.this.mDownloadTextView.setText(AdInfoUtils.getOpenAppLabel(AppDownloadPresenter.this.mAdInfo));
        }

        @Override
        public final void onProgressUpdate(int i) {
        }
    };

    /**
     * Runs from the play-completion callback, whose try/catch reports anything thrown here,
     * including failures from views that onCreate could not find.
     */
    private void fillAppViews() {
        KSImageLoader.loadAppIcon(this.mAppIconView, AdInfoUtils.getAppIconOrPortraitUrl(this.mAdInfo), this.mAdTemplate, 12);
        this.mAppNameView.setText(AdInfoUtils.getAppName(this.mAdInfo));
        this.mDownloadTextView.setText(AdInfoUtils.getAdActionDescription(this.mAdInfo));
        ApkDownloadHelper downloadHelper = this.mApkDownloadHelper;
        if (downloadHelper != null) {
            // The label only follows download state from this point on, because the listener is
            // attached on completion rather than in onBind.
            downloadHelper.addDownloadListener(this.mDownloadListener);
        }
        this.mAppContainer.setOnClickListener(this);
        // When onTouch returns true for a gesture it judges a click, the view's own click handling
        // never sees that up event.
        this.mAppContainer.setOnTouchListener(this);
        this.mAppContainer.setVisibility(View.VISIBLE);
        this.mAppNameView.setVisibility(View.VISIBLE);
        this.mDownloadTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Called on play start; any exception is reported instead of being thrown into the player
     * callback.
     */
    private void hideViews() {
        try {
            this.mAppNameView.setVisibility(View.GONE);
            this.mDownloadTextView.setVisibility(View.GONE);
            this.mAppContainer.setVisibility(View.GONE);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Touch path: uses the template and helper from the context rather than the cached fields,
     * reads the play duration with no null check on the player, and reports click type 153 with
     * the root container's touch coordinates.
     */
    private void reportAdClick() {
        AdEventCenter.handleClick(new AdEventCenter.AdRewardBuilder(getContext()).setAdTemplate(this.mNativeAdContext.mAdTemplate).setApkDownloadHelper(this.mNativeAdContext.mApkDownloadHelper).setPlayDuration(this.mNativeAdContext.mVideoPlayer.getPlayDuration())
                .setAdClickCallback(new AdEventCenter.AdClickCallback() {
                    @Override
                    public final void onAdClicked() {
                        AdTemplate adTemplate = AppDownloadPresenter.this.mNativeAdContext.mAdTemplate;
                        AdTrackLog.reportClick(adTemplate, 153,
                                AppDownloadPresenter.this.mNativeAdContext.mRootContainer.getTouchCoords());
                    }
                }));
    }

    /**
     * Click path: i is the item click type, 2 for the panel and 1 for the download label. Play
     * duration falls back to 0 when there is no context or player.
     */
    private void reportAppClick(int i) {
        AdEventCenter.AdRewardBuilder clickBuilder = new AdEventCenter.AdRewardBuilder(getContext()).setAdTemplate(this.mAdTemplate).setItemClickType(i);
        ApkDownloadHelper downloadHelper = this.mApkDownloadHelper;
        AdEventCenter.AdRewardBuilder builder = clickBuilder.setApkDownloadHelper(downloadHelper);
        long playDuration = 0;
        NativeAdCallerContext nativeAdContext = this.mNativeAdContext;
        if (!(nativeAdContext == null || nativeAdContext.mVideoPlayer == null)) {
            playDuration = this.mNativeAdContext.mVideoPlayer.getPlayDuration();
        }
        AdEventCenter.handleClick(builder.setPlayDuration(playDuration).setAdClickCallback(new AdEventCenter.AdClickCallback() {
            @Override
            public final void onAdClicked() {
                AdTrackLog.reportClick(AppDownloadPresenter.this.mAdTemplate, 2, AppDownloadPresenter.this.mNativeAdContext.mRootContainer.getTouchCoords());
            }
        }));
    }

    /**
     * Only the panel triggers a report here; onTouch calls this for any view it is attached to.
     */
    private void handleContainerClick(View view) {
        if (view == this.mAppContainer) {
            reportAdClick();
            notifyAdClick();
        }
    }

    /**
     * Passes the panel to the listener even when the click came from the download label.
     */
    private void notifyAdClick() {
        ViewGroup viewGroup = this.mAppContainer;
        if (viewGroup != null) {
            this.mNativeAdContext.mAdClickListener.onAdClicked(viewGroup);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.mAdTemplate = this.mNativeAdContext.mAdTemplate;
        this.mAdInfo = AdTemplateUtils.getAdInfo(this.mAdTemplate);
        this.mApkDownloadHelper = this.mNativeAdContext.mApkDownloadHelper;
        // Built anew on every bind, so the base onUnbind removes the instance this bind added.
        this.mVideoPlayStateListener = new VideoPlayStateListenerAdapter() {
            @Override
            public final void onMediaPlayCompleted() {
                try {
                    AppDownloadPresenter.this.fillAppViews();
                } catch (Throwable th) {
                    Logger2.printStackTraceOnly(th);
                    ExceptionReporter.reportSdkCaughtException(th);
                }
            }

            @Override
            public final void onMediaPlayStart() {
                super.onMediaPlayStart();
                AppDownloadPresenter.this.hideViews();
            }
        };
        this.mNativeAdContext.mVideoPlayer.addVideoPlayStateListener(this.mVideoPlayStateListener);
        // Null check covers a layout without the panel, which onCreate only reports.
        if (this.mAppContainer != null) {
            this.mAppContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View view) {
        // While clicks are disabled, neither the report nor the listener notification happens.
        if (!this.mNativeAdContext.mClickEnabled) {
            return;
        }
        if (view == this.mAppContainer) {
            reportAppClick(2);
            notifyAdClick();
        } else if (view == this.mDownloadTextView) {
            reportAppClick(1);
            notifyAdClick();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mAppContainer = (ViewGroup) findViewById(R.id.ksad_video_complete_app_container);
        this.mAppIconView = (ImageView) findViewById(R.id.ksad_app_icon);
        this.mAppNameView = (TextView) findViewById(R.id.ksad_app_name);
        this.mDownloadTextView = (TextView) findViewById(R.id.ksad_app_download);
        // Lookups that find nothing are reported but not treated as fatal; later code still uses
        // these fields.
        reportNullView(this.mAppContainer, NativeStringDecoder.decode(new byte[]{}, 101));
        reportNullView(this.mAppIconView, StringDecodeKt.decode(new byte[]{}, 24));
        reportNullView(this.mAppNameView, NativeStringDecoder.decode(new byte[]{}, 238));
        reportNullView(this.mDownloadTextView, StringDecodeKt.decode(new byte[]{}, 253));
    }

    // Consumes the up/cancel event when the gesture counts as a click.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action values: 0 is ACTION_DOWN, 1 is ACTION_UP, 3 is ACTION_CANCEL.
        int action = motionEvent.getAction();
        boolean handled = false;
        if (action == 0) {
            this.mDownTouchEvent = MotionEvent.obtain(motionEvent);
        } else if (action == 1 || action == 3) {
            if (TouchEventUtils.isClick(this.mDownTouchEvent, motionEvent)) {
                // A gesture judged a click is consumed even when touch clicks are disabled or
                // isValidClick rejects it, so nothing is reported for it and onClick does not run
                // either.
                if (this.mNativeAdContext.mTouchClickEnabled && TouchEventUtils.isValidClick(this.mDownTouchEvent, motionEvent, this.mAdTemplate)) {
                    handleContainerClick(view);
                }
                handled = true;
            }
            // Cleared after every up or cancel, so the next gesture must begin with a fresh down
            // event.
            this.mDownTouchEvent = null;
        }
        return handled;
    }

    @Override
    public final void onUnbind() {
        // The base call detaches the play-state listener; the download listener added in
        // fillAppViews is removed here.
        super.onUnbind();
        ApkDownloadHelper downloadHelper = this.mApkDownloadHelper;
        if (downloadHelper != null) {
            downloadHelper.removeDownloadListener(this.mDownloadListener);
        }
    }
}
