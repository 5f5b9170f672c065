/*
 * Routes navigation and page events of an ad WebView through a ClientConfig that holds the
 * listeners, flags and ad template. shouldOverrideUrlLoading records a timestamp, then, only
 * inside the config's load window, gives the interceptor the first say and passes the url to
 * handleUrl. handleUrl lets some prefixes load in the WebView, opens others through an Intent, and
 * hands the rest to handleDownload when downloads are enabled. Page start, finish and error
 * callbacks record timestamps under mUniqueId and forward to the PageListener. After destroy the
 * config is gone and every config-dependent step is skipped.
 */
package com.kwad.sdk.core.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.builder.AdLogData;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.download.install.IntentLauncher;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache2.LoadReporter;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class AdWebViewClient extends BaseWebViewClient {

  /**
   * Null until setClientConfig and again after destroy; every use in the callbacks checks for null
   * first.
   */
  private ClientConfig clientConfig;

  /**
   * IntentLauncher's result decides the outcome: 1 calls onSuccess and reports a launch success,
   * and any other value calls onFailed. Only -1 also reports a failure, so for example a result of
   * 0 notifies the listener but logs nothing. The raw code is returned to the caller.
   */
  public static int handleDownload(@NonNull ClientConfig clientConfig, String paramString) {
    int i = IntentLauncher.launchUrl(clientConfig.getContext(), paramString);
    if (i == 1) {
      if (clientConfig.getResultListener() != null) {
        clientConfig.getResultListener().onSuccess();
      }
      AdLog.reportLaunchSuccess(clientConfig.getAdTemplate(), "", 2, null);
    } else {
      if (clientConfig.getResultListener() != null) {
        clientConfig.getResultListener().onFailed();
      }
      if (i == -1) {
        AdLog.reportLaunchFailure(clientConfig.getAdTemplate(), "", 2, null);
      }
    }
    return i;
  }

  /**
   * Returns true when the url has been consumed, false to let the WebView decide. The two prefix
   * checks at the top win over everything below, so those urls always load in place. A null url
   * throws inside the try and ends as false.
   */
  private boolean handleUrl(String paramString) {
    try {
      if (paramString.startsWith(StringDecodeKt.decodeString(new byte[]{}, 204))) {
        return false;
      }
      if (paramString.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 133))) {
        return false;
      }
      // These urls are opened in another app and reported as consumed even when there is no
      // config, in which case nothing is started.
      if ((paramString.startsWith(StringDecodeKt.decodeString(new byte[]{}, 176)))
          || (paramString.startsWith(StringDecodeKt.decodeString(new byte[]{}, 197)))) {
        Intent localIntent = new Intent(StringDecodeKt.decodeString(new byte[]{}, 36),
            Uri.parse(paramString));
        if (clientConfig != null) {
          clientConfig.getContext().startActivity(localIntent);
        }
        return true;
      }
      if (clientConfig != null) {
        // With downloads enabled every remaining url goes to handleDownload, so isSpecialScheme is
        // only reached when downloads are off.
        if (clientConfig.isDownloadEnabled()) {
          handleDownload(clientConfig, paramString);
          return true;
        }
        if (isSpecialScheme(paramString)) {
          return true;
        }
      }
    } catch (Exception localException) {
      Logger2.printStackTrace(localException);
    }
    return false;
  }

  /**
   * True when the url starts with any of the four listed prefixes; TextUtils.isEmpty also covers
   * null, so null or empty gives false.
   */
  private static boolean isSpecialScheme(String paramString) {
    if (TextUtils.isEmpty(paramString)) {
      return false;
    }
    if ((paramString.startsWith(StringDecodeKt.decodeString(new byte[]{}, 194)))
        || (paramString.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 95)))
        || (paramString.startsWith(StringDecodeKt.decodeString(new byte[]{}, 243)))) {
      return true;
    }
    if (paramString.startsWith(StringDecodeKt.decodeString(new byte[]{}, 201))) {
      return true;
    }
    return false;
  }

  /**
   * Key under which LoadReporter stores this page's timestamps; set it before the page loads or
   * the events are filed under the old value.
   */
  public final void setUniqueId(String paramString) {
    mUniqueId = paramString;
  }

  public final void destroy() {
    // release clears the config's listeners, context and template, and nulling the field makes
    // later callbacks skip all config work.
    ClientConfig localClientConfig = clientConfig;
    if (localClientConfig != null) {
      localClientConfig.release();
      clientConfig = null;
    }
  }

  public final ClientConfig getClientConfig() {
    return clientConfig;
  }

  @Override
  public void onPageFinished(WebView paramWebView, String paramString) {
    super.onPageFinished(paramWebView, paramString);
    // The timestamp is recorded even when no config or listener is set.
    LoadReporter
        .putTimestamp(mUniqueId, StringDecodeKt.decodeString(new byte[]{}, 41));
    if ((clientConfig != null) && (clientConfig.getPageListener() != null)) {
      clientConfig.getPageListener().onPageFinished();
    }
  }

  @Override
  public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
    super.onPageStarted(paramWebView, paramString, paramBitmap);
    LoadReporter.putTimestamp(mUniqueId,
        StringDecodeKt.decodeString(new byte[]{}, 105));
    if ((clientConfig != null) && (clientConfig.getPageListener() != null)) {
      clientConfig.getPageListener().onPageStart();
    }
  }

  @Override
  public void onReceivedError(WebView paramWebView, int paramInt, String paramString1,
      String paramString2) {
    super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
    // Logs the error code before the listener and LoadReporter are told.
    CommonUtils.logIntMessageVoid(
        new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 18)), paramInt,
        StringDecodeKt.decodeString(new byte[]{}, 81));
    if ((clientConfig != null) && (clientConfig.getPageListener() != null)) {
      clientConfig.getPageListener().onReceivedHttpError(paramInt, paramString1, paramString2);
    }
    // Gets the failing url and the description, and runs even without a config.
    LoadReporter.reportLoadFailure(paramString2, paramString1);
  }

  // A crashed renderer is reported as handled; otherwise the default handling applies.
  @Override
  public boolean onRenderProcessGone(WebView paramWebView,
      RenderProcessGoneDetail paramRenderProcessGoneDetail) {
    // The SDK check guards didCrash, which exists only from API 26.
    return (Build.VERSION.SDK_INT >= 26 && paramRenderProcessGoneDetail != null
        && paramRenderProcessGoneDetail.didCrash())
        || super.onRenderProcessGone(paramWebView, paramRenderProcessGoneDetail);
  }

  /**
   * The config must not be null, since its hybrid-load flag is read here. The flag is copied once,
   * so a later change on the config has no effect on this client.
   */
  public final void setClientConfig(ClientConfig clientConfig) {
    this.clientConfig = clientConfig;
    setNeedHybridLoad(clientConfig.isNeedHybridLoad());
  }

  /**
   * Returning true stops the WebView from loading the url. With no config, or outside the load
   * window, every url is blocked. Inside the window the interceptor is asked first, then
   * handleUrl, and only urls neither consumes go to the default handling.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
    Logger2.w(NativeStringDecoder.decodeString(new byte[]{}, 239),
        new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 146))
            .append(paramString).toString());
    LoadReporter.putTimestamp(mUniqueId,
        StringDecodeKt.decodeString(new byte[]{}, 129));
    if ((clientConfig != null) && (clientConfig.isWithinLoadWindow())) {
      if ((clientConfig.getInterceptor() != null)
          && clientConfig.getInterceptor().shouldOverrideUrlLoading(paramWebView, paramString)) {
        return true;
      }
      if (!handleUrl(paramString)) {
        return super.shouldOverrideUrlLoading(paramWebView, paramString);
      }
    }
    return true;
  }

  /**
   * Per-client settings; each setter except setLastLoadTime returns this, so a config can be built
   * in one chain before it is passed to setClientConfig.
   */
  public static final class ClientConfig {

    private KsAdWebView.PageListener pageListener;
    private KsAdWebView.RenderListener renderListener;
    private KsAdWebView.ResultListener resultListener;
    private KsAdWebView.NavigationInterceptor interceptor;
    /**
     * Redirects, downloads and hybrid load are on unless turned off; reporting, timeout and the
     * log flag start off.
     */
    private boolean redirectEnabled = true;
    private boolean downloadEnabled = true;
    private boolean needHybridLoad = true;
    private boolean reportEnabled;
    private boolean timeoutEnabled = false;
    private boolean logFlag;
    private int scene;
    /**
     * Width in milliseconds of the window checked by isWithinLoadWindow.
     */
    private long timeoutMillis = 600L;
    /**
     * Zero means no load has been recorded, which makes the window check fail while the timeout is
     * enabled.
     */
    private long lastLoadTime = 0L;
    private AdTemplate mAdTemplate;
    private Context mContext;

    public ClientConfig(Context paramContext) {
      mContext = paramContext;
    }

    private boolean isTimeoutEnabled() {
      return timeoutEnabled;
    }

    public final KsAdWebView.NavigationInterceptor getInterceptor() {
      return interceptor;
    }

    public final boolean isDownloadEnabled() {
      return downloadEnabled;
    }

    public final boolean isNeedHybridLoad() {
      return needHybridLoad;
    }

    public final boolean isRedirectEnabled() {
      return redirectEnabled;
    }

    public final boolean isReportEnabled() {
      return reportEnabled;
    }

    // With the timeout enabled, only loads shortly after the last recorded load time pass.
    public final boolean isWithinLoadWindow() {
      if (isTimeoutEnabled()) {
        long l = System.currentTimeMillis();
        // Example with the timeout on and lastLoadTime 1000: at 1500 the gap of 500 is within 600
        // and passes, while at 1700 the gap of 700 fails.
        if ((lastLoadTime > 0L) && (l - lastLoadTime <= timeoutMillis)) {
          return true;
        }
        return false;
      }
      return true;
    }

    /**
     * False without a template; otherwise the answer comes from the template's ad info.
     */
    public final boolean isInteractiveAd() {
      if (mAdTemplate == null) {
        return false;
      }
      return AdInfoUtils.isKsUaPattern(AdTemplateUtils.getAdInfo(mAdTemplate));
    }

    /**
     * Same pattern as isInteractiveAd, but checks the union mark in the ad info.
     */
    public final boolean isH5Ad() {
      if (mAdTemplate == null) {
        return false;
      }
      return AdInfoUtils.isUnionMark(AdTemplateUtils.getAdInfo(mAdTemplate));
    }

    public final ClientConfig setInterceptor(
        KsAdWebView.NavigationInterceptor paramNavigationInterceptor) {
      interceptor = paramNavigationInterceptor;
      return this;
    }

    public final void setLastLoadTime(long paramLong) {
      lastLoadTime = paramLong;
    }

    public final ClientConfig setPageListener(KsAdWebView.PageListener paramPageListener) {
      pageListener = paramPageListener;
      return this;
    }

    public final ClientConfig setDownloadEnabled(boolean paramBoolean) {
      downloadEnabled = paramBoolean;
      return this;
    }

    public final ClientConfig setRedirectEnabled(boolean paramBoolean) {
      redirectEnabled = paramBoolean;
      return this;
    }

    public final ClientConfig enableReport(boolean paramBoolean) {
      reportEnabled = true;
      return this;
    }

    public final ClientConfig enableTimeout(boolean paramBoolean) {
      timeoutEnabled = true;
      return this;
    }

    public final ClientConfig enableLogFlag(boolean paramBoolean) {
      logFlag = true;
      return this;
    }

    public final ClientConfig setRenderListener(
        KsAdWebView.RenderListener paramRenderListener) {
      renderListener = paramRenderListener;
      return this;
    }

    public final ClientConfig setScene(int paramInt) {
      scene = paramInt;
      return this;
    }

    public final ClientConfig setAdTemplate(AdTemplate paramAdTemplate) {
      mAdTemplate = paramAdTemplate;
      return this;
    }

    public final AdTemplate getAdTemplate() {
      return mAdTemplate;
    }

    public final Context getContext() {
      return mContext;
    }

    public final KsAdWebView.PageListener getPageListener() {
      return pageListener;
    }

    public final KsAdWebView.ResultListener getResultListener() {
      return resultListener;
    }

    public final AdLogData buildAdLogConfig() {
      // The boolean log flag is passed on as 1 or 0 together with the scene.
      return AdLogData.create().setScene(scene).setLogFlag(logFlag ? 1 : 0);
    }

    public final KsAdWebView.RenderListener getRenderListener() {
      return renderListener;
    }

    /**
     * Drops the listeners, context and template, but keeps the flags, scene and times, so
     * getContext and getAdTemplate return null afterwards.
     */
    public final void release() {
      resultListener = null;
      interceptor = null;
      renderListener = null;
      pageListener = null;
      mContext = null;
      mAdTemplate = null;
    }

    public final ClientConfig setResultListener(
        KsAdWebView.ResultListener paramResultListener) {
      resultListener = paramResultListener;
      return this;
    }
  }
}
