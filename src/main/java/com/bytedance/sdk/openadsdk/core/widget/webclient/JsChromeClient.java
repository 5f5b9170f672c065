/*
 * Handles WebView chrome events for an ad session. Console messages whose URI scheme matches a
 * decoded scheme are passed to WebUtils.dispatchUri with the session. JavaScript alert, confirm,
 * prompt and beforeunload dialogs go to WebUrlInterceptor.reportResult with codes 1, 2, 3 and 4,
 * and an accepted dialog is confirmed silently. Loading progress is forwarded to an optional
 * WebLoadTracker.
 */
package com.bytedance.sdk.openadsdk.core.widget.webclient;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.config.WebUrlInterceptor;
import com.bytedance.sdk.openadsdk.core.device2.WebUtils;
import com.bytedance.sdk.openadsdk.core.report.WebLoadTracker;
import com.natives.codec.strings.NativeStringDecoder;

public class JsChromeClient extends WebChromeClient {
   private static final String TAG = WebChromeClient.class.getSimpleName();
   private final AdSession adSession;
   private WebLoadTracker progressListener;

   public JsChromeClient(AdSession adSession) {
      this.adSession = adSession;
   }

   /**
    * The global config is refreshed before every check. The message is parsed as a URI and its
    * lower-cased scheme is compared. Unparsable text or a missing scheme ends up in the catch and
    * yields false.
    */
   private boolean handleCustomScheme(String url) {
      GlobalConfig.getInstance().refresh();

      try {
         Uri uri = Uri.parse(url);
         boolean matches = NativeStringDecoder.decodeString(new byte[]{}, 180).equals(uri.getScheme().toLowerCase());
         if (matches) {
            WebUtils.dispatchUri(uri, this.adSession);
            return true;
         }
      } catch (Exception e) {
         // unparsable or scheme-less messages are not handled
      }

      return false;
   }

   @Override
   public Bitmap getDefaultVideoPoster() {
      // A 10x10 ARGB bitmap is returned instead of the platform default as the video poster.
      return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
   }

   @Override
   public void onConsoleMessage(String message, int lineNumber, String sourceId) {
      // In this older overload the match result is ignored and the superclass is always called as
      // well.
      if (!TextUtils.isEmpty(message)) {
         this.handleCustomScheme(message);
      }

      super.onConsoleMessage(message, lineNumber, sourceId);
   }

   @Override
   public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
      // Reports the message as consumed only when handleCustomScheme dispatched it; otherwise the
      // superclass decides.
      return consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message()) && this.handleCustomScheme(consoleMessage.message()) ? true : super.onConsoleMessage(consoleMessage);
   }

   @Override
   public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      boolean handled;
      // When the interceptor accepts, the dialog is confirmed and true tells the WebView not to
      // show it; false leaves default handling. Code 1 is used for alerts.
      if (WebUrlInterceptor.reportResult(this.adSession, 1, message)) {
         result.confirm();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
      boolean handled;
      // Code 4 is used for beforeunload.
      if (WebUrlInterceptor.reportResult(this.adSession, 4, message)) {
         result.confirm();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
      boolean handled;
      // Code 2 is used for confirm dialogs.
      if (WebUrlInterceptor.reportResult(this.adSession, 2, message)) {
         result.confirm();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
      boolean handled;
      // Code 3 is used for prompts; confirm() is called without a value, so defaultValue is not
      // passed back.
      if (WebUrlInterceptor.reportResult(this.adSession, 3, message)) {
         result.confirm();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void onProgressChanged(WebView view, int progress) {
      super.onProgressChanged(view, progress);
      if (this.progressListener != null) {
         this.progressListener.onProgressChanged(view, progress);
      }

      // onPageFinished can fire several times per load; progress 95 then 100 calls it twice.
      if (progress > 90 && this.progressListener != null) {
         this.progressListener.onPageFinished(view);
      }

   }

   @Override
   public void onShowCustomView(View view, CustomViewCallback callback) {
      super.onShowCustomView(view, callback);
   }

   /**
    * Same as the one-argument constructor, plus the tracker that receives progress callbacks.
    */
   public JsChromeClient(AdSession adSession, WebLoadTracker progressListener) {
      this.adSession = adSession;
      this.progressListener = progressListener;
   }
}
