/*
 * Shows a download tip as a web page inside an ad dialog and hides or closes it based on messages
 * from that page. onCreate finds the web view. onBind copies the dialog, params, ad template and
 * download helper from the shared tip context, builds the web view context, registers the
 * JavaScript handlers and loads params.url with a 1500 ms timeout. The handler listeners call back
 * into this page: status 1 cancels the timeout, other statuses or the timeout hide the card with a
 * toast, a convert sets the dismiss flag, and a position message shifts the web view. onUnbind
 * cancels the timeout and onDestroy releases the web view and bridge.
 */
package com.kwad.components.core.dialog;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.components.core.action.download.ApkDownloadHelper;
import com.kwad.components.core.rewardtask.RewardTaskManager;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.ApkStatusHandler;
import com.kwad.components.core.webview.jshandler.CardStateHandler;
import com.kwad.components.core.webview.jshandler.ClickActionHandler;
import com.kwad.components.core.webview.jshandler.ConvertHandler;
import com.kwad.components.core.webview.jshandler.DataHandler;
import com.kwad.components.core.webview.jshandler.DeviceInfoHandler;
import com.kwad.components.core.webview.jshandler.HideHandler;
import com.kwad.components.core.webview.jshandler.LifecycleHandler;
import com.kwad.components.core.webview.jshandler.LogHandler;
import com.kwad.components.core.webview.jshandler.PageStatusHandler;
import com.kwad.components.core.webview.jshandler.PositionHandler;
import com.kwad.components.core.webview.jshandler.ReportHandler;
import com.kwad.components.core.webview.jshandler.UiDataHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.download.listener.SimpleApkDownloadListener;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.listener.ConvertListener;
import com.kwad.sdk.core.webview.handler.template.TemplateInfo;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.ResUtils;
import com.kwad.sdk.utils.ToastUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public final class DownloadTipCardPage extends TipCardBase implements View.OnClickListener {
    /**
     * Set to true by any convert callback from ConvertHandler or ClickActionHandler and never
     * reset here. While true, hiding the card reports a close and lets the dialog close on back.
     */
    private boolean dismissRequested = false;
    @Nullable
    public AdDialog current;
    public AdDialog.Params params;
    private KsAdWebView webView;
    private WebViewContext webCardHelper;
    private JsBridge jsBridge;
    private CardStateHandler cardStateHandler;
    /**
     * Created lazily by getTimeoutTask and reused, so posting and removing always refer to the
     * same Runnable.
     */
    private Runnable timeoutTask;
    private AdTemplate mAdTemplate;
    private ApkDownloadHelper mApkDownloadHelper;

    private ConvertListener installListener = new ConvertListener() {
        @Override
        public final void onConvert(TemplateInfo templateInfo) {
            Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 182), new StringBuilder(
                    StringDecodeKt.decodeString(new byte[]{}, 223)).append(dismissRequested).toString());
            dismissRequested = true;
        }
    };

    private PositionHandler.Listener toolbarOffsetListener = new PositionHandler.Listener() {
        @Override
        public final void onPositionChanged(PositionHandler.Position position) {
            Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 144), new StringBuilder(
                    NativeStringDecoder.decodeString(new byte[]{}, 174)).append(position).toString());
            // Pushes the card below the reported area. For example, a height of 120 and a bottom
            // margin of 16 move the web view down by 136.
            webView.setTranslationY(position.height + position.bottomMargin);
        }
    };

    private HideHandler.Listener appInstallListener = new HideHandler.Listener() {
        @Override
        public final void onHide(HideHandler.HideParams hideParams) {
            Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 157), StringDecodeKt.decodeString(new byte[]{}, 201));
            hideWebView();
        }
    };

    private PageStatusHandler.Listener networkListener = new PageStatusHandler.Listener() {
        @Override
        public final void onPageStatus(PageStatusHandler.PageStatus pageStatus) {
            Logger2.i(StringDecodeKt.decodeString(new byte[]{}, 178), new StringBuilder(
                    StringDecodeKt.decodeString(new byte[]{}, 238)).append(pageStatus).toString());
            // Status 1 means the card page is ready; anything else hides the card and shows a toast
            if (pageStatus.status == 1) {
                // Removes the pending 1500 ms task so a page that is already ready is not hidden
                // later.
                cancelTimeout();
            } else {
                hideWebView();
                if (getContext() != null) {
                    ToastUtils.showToast(getContext(), ResUtils.getLoadFailedTip(getContext()));
                }
            }
        }
    };

    /**
     * Called from the timeout, from a failed page status and from HideHandler, so it must tolerate
     * repeated calls.
     */
    private void hideWebView() {
        String tag = StringDecodeKt.decodeString(new byte[]{}, 220);
        CommonUtils.appendAndLog(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 48)), dismissRequested, tag);
        // Returns early if the view is already hidden, so state notifications and the close report
        // happen once per showing.
        if (webView.getVisibility() != View.VISIBLE) {
            return;
        }
        // cardStateHandler is only set once registerJsHandlers has run, so it is null-checked
        // before each notify.
        if (cardStateHandler != null) {
            cardStateHandler.notifyHiding();
        }
        // INVISIBLE keeps the view's layout space; only release switches it to GONE.
        webView.setVisibility(View.INVISIBLE);
        if (cardStateHandler != null) {
            cardStateHandler.notifyHidden();
        }
        if (dismissRequested) {
            AdLog.reportClose(mAdTemplate);
        }
        if (current != null && current.isShowing()) {
            // Back closes the dialog only if a convert happened before the hide.
            current.setCloseOnBack(dismissRequested);
        }
    }

    /**
     * Needs webView from onCreate and the tip context from onBind, and must run before
     * initJsBridge because every handler is built with webCardHelper.
     */
    private void initWebCardHelper() {
        webCardHelper = new WebViewContext();
        webCardHelper.setAdTemplate(tipContext.mAdTemplate);
        webCardHelper.frameLayout = tipContext.mRootContainer;
        webCardHelper.rootView = tipContext.mRootContainer;
        webCardHelper.webView = webView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initJsBridge() {
        Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 244), StringDecodeKt.decodeString(new byte[]{}, 69));
        // Destroys any earlier bridge first, so calling showCard again does not leave a second
        // live bridge on the same web view.
        destroyJsBridge();
        JsBridge jsBridge = new JsBridge(webView);
        this.jsBridge = jsBridge;
        // Handlers are registered before the bridge is exposed to the page.
        registerJsHandlers(jsBridge);
        webView.addJavascriptInterface(jsBridge, StringDecodeKt.decodeString(new byte[]{}, 218));
    }

    private void destroyJsBridge() {
        if (jsBridge != null) {
            jsBridge.destroy();
            jsBridge = null;
        }
    }

    private void registerJsHandlers(JsBridge jsBridge) {
        jsBridge.registerHandler(new ConvertHandler(webCardHelper, mApkDownloadHelper, installListener));
        jsBridge.registerHandler(new ClickActionHandler(webCardHelper, mApkDownloadHelper, installListener, 1));
        jsBridge.registerHandler(new DeviceInfoHandler(webCardHelper));
        jsBridge.registerHandler(new UiDataHandler(webCardHelper));
        jsBridge.registerHandler(new DataHandler(webCardHelper));
        jsBridge.registerHandler(new PositionHandler(webCardHelper, toolbarOffsetListener));
        // Reads params.url, so params must already be copied from the tip context.
        jsBridge.registerHandler(new PageStatusHandler(networkListener, params.url));
        // Keeps a reference so hideWebView can notify the page before and after hiding.
        jsBridge.registerHandler(cardStateHandler = new CardStateHandler());
        jsBridge.registerHandler(new ApkStatusHandler(webCardHelper, mApkDownloadHelper, new SimpleApkDownloadListener() {
            // Closes the dialog once the app of a reward-task download ad is installed
            @Override
            public final void onInstalled() {
                super.onInstalled();
                AdInfo adInfo = AdTemplateUtils.getAdInfo(DownloadTipCardPage.this.mAdTemplate);
                String appPackageName = AdInfoUtils.getAppPackageName(adInfo);
                // The dialog is dismissed only when all five checks pass: a reward-task template,
                // a download ad, the package found installed, the reward task manager enabled, and
                // reward task type 1.
                if (AdInfoUtils.hasRewardTaskTemplate(adInfo) && AdInfoUtils.isDownloadAd(adInfo) && PackageUtils.isAppInstalled(DownloadTipCardPage.this.getContext(), appPackageName) && RewardTaskManager.getInstance().isEnabled() && AdInfoUtils.getRewardTaskType(adInfo) == 1) {
                    current.dismiss();
                }
            }
        }));
        // A hide request from the page goes through appInstallListener into hideWebView.
        jsBridge.registerHandler(new HideHandler(appInstallListener));
        jsBridge.registerHandler(new LifecycleHandler(webCardHelper));
        jsBridge.registerSecondaryHandler(new LogHandler(webCardHelper));
        jsBridge.registerSecondaryHandler(new ReportHandler(webCardHelper));
    }

    private void showCard() {
        initJsBridge();
        // If the page does not report status 1 within 1500 ms, the timeout hides the card and
        // shows the load-failure toast.
        webView.loadUrl(params.url);
        webView.postDelayed(getTimeoutTask(), 1500);
        // Color 0 and alpha 0 make the web view background fully transparent, so only the page
        // content covers the dialog.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        webView.setVisibility(View.VISIBLE);
    }

    private Runnable getTimeoutTask() {
        if (timeoutTask == null) {
            timeoutTask = new Runnable() {
                @Override
                public final void run() {
                    hideWebView();
                    if (getContext() != null) {
                        ToastUtils.showToast(getContext(), ResUtils.getLoadFailedTip(getContext()));
                    }
                }
            };
        }
        return timeoutTask;
    }

    private void cancelTimeout() {
        if (timeoutTask != null) {
            webView.removeCallbacks(timeoutTask);
        }
    }

    /**
     * Runs only from onDestroy. After it, the web view and bridge cannot be used again.
     */
    private void release() {
        webView.setVisibility(View.GONE);
        webView.release();
        destroyJsBridge();
    }

    // Begin region: Lifecycle

    @Override
    public final void onBind() {
        super.onBind();
        // These fields must be copied before initWebCardHelper and showCard, which read
        // mAdTemplate, params and mApkDownloadHelper.
        current = tipContext.dialog;
        params = tipContext.params;
        mAdTemplate = tipContext.mAdTemplate;
        // A tap on the root container outside the card reports a close and dismisses the dialog,
        // whether or not a convert happened.
        tipContext.mRootContainer.setOnClickListener(this);
        mApkDownloadHelper = tipContext.mApkDownloadHelper;
        initWebCardHelper();
        showCard();
    }

    @Override
    public final void onClick(View view) {
        AdLog.reportClose(mAdTemplate);
        if (current != null) {
            current.dismiss();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The web view is looked up here, so onCreate must run before onBind uses it.
        webView = (KsAdWebView) findViewById(R.id.ksad_download_tips_web_card_webView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Stops a pending timeout from hiding the card or showing a toast after unbinding. The web
        // view itself is kept until onDestroy.
        cancelTimeout();
    }
}
