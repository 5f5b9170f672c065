/*
 * Builds WebView settings: create captures a weakly held context, the setters adjust flags, and
 * apply writes the settings to a WebView. apply removes three named JavaScript interfaces, lets
 * media play without a user gesture, turns on JavaScript, sets zoom, viewport, storage and image
 * loading, and picks a layer type. applyAsync runs apply on the UI thread. buildSchemeUrl is an
 * unrelated static helper that rewrites a URL into a scheme URL.
 */
package com.bytedance.sdk.openadsdk.core.widget.webclient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class WebViewConfigurator {
   /**
    * Held weakly so the configurator does not keep the context alive; once it is collected, apply
    * does nothing.
    */
   private WeakReference<Context> contextRef;
   private boolean domStorageEnabled = true;
   private boolean fileAccessEnabled = true;
   private boolean hardwareAccelerated = true;
   private boolean javascriptEnabled = true;
   private boolean networkImagesEnabled = true;
   private boolean wideViewPortEnabled = true;
   private boolean zoomEnabled = true;

   private WebViewConfigurator(Context context) {
      this.contextRef = new WeakReference<>(context);
   }

   public static WebViewConfigurator create(Context context) {
      return new WebViewConfigurator(context);
   }

   /**
    * A failure here is logged and not propagated; a null settings object also ends up in this
    * catch.
    */
   private void disableMediaGestureRequirement(WebSettings settings) {
      try {
         settings.setMediaPlaybackRequiresUserGesture(false);
      } catch (Throwable e) {
         LogUtils.logMessage(e.toString());
      }

   }

   /**
    * All three removals share one try, so a failure on one skips the rest.
    */
   private void removeJsInterfaces(WebView webView) {
      try {
         webView.removeJavascriptInterface(StringDecodeKt.decodeString(new byte[]{}, 129));
         webView.removeJavascriptInterface(NativeStringDecoder.decodeString(new byte[]{}, 57));
         webView.removeJavascriptInterface(StringDecodeKt.decodeString(new byte[]{}, 246));
      } catch (Throwable e) {
         LogUtils.logMessage(e.toString());
      }

   }

   /**
    * Returns null when either argument is empty, when the replacement equals a decoded sentinel,
    * or when the URL lacks a decoded marker. Otherwise a decoded token is replaced with the
    * replacement, the marker is prepended, and CommonUtils.appendDecodedSimple produces the
    * result.
    */
   public static String buildSchemeUrl(String url, String replacement) {
      if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(replacement) && !NativeStringDecoder.decodeString(new byte[]{}, 62).equals(replacement) && url.contains(NativeStringDecoder.decodeString(new byte[]{}, 246))) {
         String replaced = url.replace(NativeStringDecoder.decodeString(new byte[]{}, 22), replacement);
         StringBuilder builder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 246));
         builder.append(replaced);
         return CommonUtils.appendDecodedSimple(new byte[]{}, 75, builder);
      } else {
         return null;
      }
   }

   @SuppressLint("SetJavaScriptEnabled")
   public void apply(WebView webView) {
      if (webView != null) {
         Context context = (Context)this.contextRef.get();
         if (context != null) {
            this.removeJsInterfaces(webView);
            WebSettings settings = webView.getSettings();
            // Called before the null check; the helper's catch absorbs the failure when settings
            // is null.
            this.disableMediaGestureRequirement(settings);
            if (settings == null) {
               return;
            }

            try {
               // JavaScript is turned on here regardless of the flags.
               settings.setJavaScriptEnabled(true);
            } catch (Exception e) {
               LogUtils.logThrowable(e);
            }

            try {
               // With zoom on, built-in controls are enabled, but setDisplayZoomControls(false)
               // below hides the on-screen buttons, so only pinch zoom remains.
               if (this.zoomEnabled) {
                  settings.setSupportZoom(true);
                  settings.setBuiltInZoomControls(true);
               } else {
                  settings.setSupportZoom(false);
               }
            } catch (Throwable e) {
               LogUtils.logThrowable(e);
            }

            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(this.wideViewPortEnabled);
            settings.setDomStorageEnabled(this.domStorageEnabled);
            settings.setAllowFileAccess(false);
            // false ^ flag equals !flag, so network images are blocked only when
            // networkImagesEnabled is false.
            settings.setBlockNetworkImage(false ^ this.networkImagesEnabled);
            settings.setDisplayZoomControls(false);
            // Below API 28 this overrides setHardwareAccelerated and stays stored, so later apply
            // calls also use software rendering.
            if (Build.VERSION.SDK_INT < 28) {
               this.hardwareAccelerated = false;
            }

            // layer type 0 is none, 2 is hardware
            try {
               if (!this.hardwareAccelerated) {
                  webView.setLayerType(0, null);
               } else if (this.hardwareAccelerated) {
                  webView.setLayerType(2, null);
               }
            } catch (Throwable e) {
               LogUtils.logThrowable(e);
               return;
            }

         }
      }
   }

   /**
    * getWebView is read when the posted runnable runs on the UI thread, not at call time.
    */
   public void applyAsync(final SSWebView loader) {
      ThreadUtils.runOnUiThread(new Runnable() {
         @Override
         public void run() {
            WebViewConfigurator.this.apply(loader.getWebView());
         }
      });
   }

   /**
    * Setters return this for chaining and take effect only on the next apply.
    */
   public WebViewConfigurator setHardwareAccelerated(boolean hardwareAccelerated) {
      this.hardwareAccelerated = hardwareAccelerated;
      return this;
   }

   public WebViewConfigurator setZoomEnabled(boolean zoomEnabled) {
      this.zoomEnabled = zoomEnabled;
      return this;
   }
}
