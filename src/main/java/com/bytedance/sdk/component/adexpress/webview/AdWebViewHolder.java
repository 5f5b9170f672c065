/*
 * Wraps an SSWebView that renders an ad template and reports the outcome to a RenderCallback. The
 * constructor takes a view from WebViewPool or builds a new one. render() checks the URL and the
 * material, then loads either fixed HTML into a pooled view or the URL into a new one. The page's
 * size report arrives through onSizeChanged and is moved to the main thread, where onSizeReady
 * sizes the view and signals success or an error code. release() hands the view back to the pool
 * or destroys it, and it also runs when the bound activity is destroyed.
 */
package com.bytedance.sdk.component.adexpress.webview;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.WebRenderer;
import com.bytedance.sdk.component.adexpress.ClickInfo;
import com.bytedance.sdk.component.adexpress.render.RenderCallback;
import com.bytedance.sdk.component.adexpress.render.RenderListener;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;
import com.bytedance.sdk.component.adexpress.render.SizeParams;
import com.bytedance.sdk.component.adexpress.render.TouchListener;
import com.bytedance.sdk.component.adexpress.render.ViewEventListener;
import com.bytedance.sdk.component.adexpress.cache.OfflineResourceCache;
import com.bytedance.sdk.component.adexpress.theme.ThemeListener;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtils;
import com.bytedance.sdk.component.utils.ComponentUtils;
import com.bytedance.sdk.component.utils.WebViewUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.component.widget.web.BizWebView;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * Subclasses supply onDetach and onStateChanged and may override getType and the empty hooks; the
 * fields below hold the state of one render.
 */
public abstract class AdWebViewHolder
        implements RenderListener, TouchListener, ThemeListener, WebRenderer {
    private Context context;
    private String url;

    /**
     * Set by setPaused; a paused holder fails its size report with code 107 instead of succeeding.
     */
    private boolean paused;

    /**
     * Hash of the activity found by bindActivity; 0 means no activity is bound, and
     * onActivityDestroyed then ignores every activity.
     */
    private int activityHash;

    /**
     * True when the view came from WebViewPool, which makes render() load fixed HTML instead of
     * the URL.
     */
    private boolean fromPool = false;

    private ViewEventListener listener;
    private RenderRequest settings;
    private String templateId;
    /**
     * Written in render() and read in onSizeChanged, which may run off the main thread; volatile
     * makes the latest value visible there.
     */
    private volatile RenderCallback callback;

    public JSONObject materialMeta;
    /**
     * Copied from the size report; decides whether onSizeReady succeeds and whether release()
     * returns the view to the pool or destroys it.
     */
    public boolean keepAlive;
    /**
     * Passed to onStateChanged when a size report succeeds.
     */
    public int renderType = 8;

    public SSWebView webView;

    /**
     * Flag that makes release() run its body only once.
     */
    public AtomicBoolean released = new AtomicBoolean(false);

    private boolean dynamicTemplate = false;

    /**
     * Registers with the theme receiver before any view work. With templates enabled, the view is
     * built in initWebView. Otherwise a pooled view is taken, or a new one is made on the provider
     * context, and webView stays null when that context is also null.
     */
    public AdWebViewHolder(Context context, RenderRequest settings, ThemeStatusBroadcastReceiver themeStatusBroadcastReceiver) {
        this.context = context;
        this.settings = settings;
        this.templateId = settings.getTemplateId();
        themeStatusBroadcastReceiver.register(this);

        if (AdContextProvider.isTemplateEnabled()) {
            initWebView();
        } else {
            SSWebView pooledView = obtainWebView();
            webView = pooledView;

            if (pooledView == null) {
                if (AdContextProvider.getContext() != null) {
                    this.webView = new SSWebView(AdContextProvider.getContext());
                }
            } else {
                fromPool = true;
            }
        }
    }

    /**
     * Returns the view to the same list obtainWebView takes from: dynamic settings use the
     * reusable list, all others the preloaded list.
     */
    private void releaseWebView() {
        if (settings.isDynamic()) {
            WebViewPool.getInstance().recycleView(webView);
        } else {
            WebViewPool.getInstance().releaseView(webView);
        }

    }

    /**
     * Falls back to the provider context when none was passed. A new view gets a
     * MutableContextWrapper around the application context, not the caller's context. With no
     * context at all, webView is left unset.
     */
    private void initWebView() {
        if (context == null && AdContextProvider.getContext() != null) {
            context = AdContextProvider.getContext();
        }
        if (context != null) {
            SSWebView pooledView = obtainWebView();
            webView = pooledView;

            if (pooledView == null) {
                MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(this.context.getApplicationContext());
                this.webView = new SSWebView(mutableContextWrapper);
            } else {
                fromPool = true;
            }
        }
    }

    /**
     * Returns null when the chosen pool list is empty, which the callers treat as the signal to
     * create a new view.
     */
    private SSWebView obtainWebView() {
        if (settings.isDynamic()) {
            return WebViewPool.getInstance().takeReusableView(this.context, templateId);
        } else {
            return WebViewPool.getInstance().takePreloadedView(this.context, templateId);
        }
    }

    public void resumeWebView() {
        SSWebView currentView = getWebView();
        if (currentView == null) {
            return;
        }

        // Any exception from resuming timers is swallowed, so this never fails the caller.
        try {
            currentView.getWebView().resumeTimers();
        } catch (Exception e) {
        }

    }

    public abstract void onDetach();

    public void onVisibilityChanged(boolean keepAlive, int width) {
    }

    public void onBeforeRender() {
    }

    /**
     * Runs the onBeforeRender hook, then records the hosting activity's hash so
     * onActivityDestroyed can match it later; if no activity is found, the hash keeps its earlier
     * value.
     */
    public void bindActivity() {
        onBeforeRender();

        Activity activity = ComponentUtils.findActivity(webView);
        if (activity != null) {
            activityHash = getActivityHash(activity);
        }
    }

    public RenderRequest getSettings() {
        return settings;
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Every call after the first returns at once. onDetach runs first, and the view is then
     * removed from its parent before it is pooled or destroyed.
     */
    public void release() {
        if (released.get()) {
            return;
        }

        released.set(true);
        onDetach();

        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }

        // keepAlive comes from the last size report; without a report it is false, and the view is
        // destroyed.
        if (keepAlive) {
            releaseWebView();
        } else {
            WebViewPool.getInstance().destroyView(webView);
        }
    }

    public SSWebView getWebViewWrapper() {
        return getWebView();
    }

    @Override
    public View getView() {
        return getWebViewWrapper();
    }

    public void setUrl(String str) {
        url = str;
    }

    public abstract void onStateChanged(int state);

    private int getActivityHash(Activity activity) {
        return activity.hashCode();
    }

    public SSWebView getWebView() {
        return webView;
    }

    public void setListener(ViewEventListener viewEventListener) {
        this.listener = viewEventListener;
    }

    /**
     * Stores the callback first so later size reports can reach it. It then rejects the request
     * with code 102 when there is no view or URL, and with 103 when the material does not fit the
     * template kind; the 103 messages end with whether materialMeta is null.
     */
    @Override
    public void render(RenderCallback callback) {
        this.callback = callback;
        SSWebView currentView = getWebView();
        if (currentView == null || getWebView().getWebView() == null) {
            callback.onError(102, NativeStringDecoder.decodeString(new byte[]{}, 145) + (getWebView() == null) + NativeStringDecoder.decodeString(new byte[]{}, 49));
            return;
        }

        if (TextUtils.isEmpty(url)) {
            callback.onError(102, NativeStringDecoder.decodeString(new byte[]{}, 14));
            return;
        }

        // Static templates need a name field in materialMeta unless dynamicTemplate is set, and
        // with dynamicTemplate set they also need valid items. Dynamic templates of type 9 need a
        // data field. getType returns 0 here, so the type 9 check applies only when a subclass
        // overrides it.
        if (!settings.isDynamic()) {
            if (dynamicTemplate || OfflineResourceCache.hasNameField(materialMeta)) {
                if (dynamicTemplate && !OfflineResourceCache.hasValidItems(materialMeta)) {
                    callback.onError(103, StringDecodeKt.decodeString(new byte[]{}, 167) + !(materialMeta != null));
                    return;
                }
            } else {
                callback.onError(103, StringDecodeKt.decodeString(new byte[]{}, 247) + !(materialMeta != null));
                return;
            }
        } else if (getType() == 9 && !OfflineResourceCache.hasDataField(materialMeta)) {
            callback.onError(103, NativeStringDecoder.decodeString(new byte[]{}, 99) + !(materialMeta != null));
            return;
        }

        // The tracker learns whether the view was pooled before the load starts.
        settings.getTracker().init(fromPool);
        if (fromPool) {
            // A pooled view loads a fixed HTML string instead of the URL; if that throws, the view
            // is destroyed and the error goes to the callback.
            try {
                String html = StringDecodeKt.decodeString(new byte[]{}, 244);
                webView.clearView();
                settings.getTracker().reset();
                WebViewUtils.loadHtml(webView.getWebView(), html);
            } catch (Exception e) {
                WebViewPool.getInstance().destroyView(webView);
                callback.onError(102, StringDecodeKt.decodeString(new byte[]{}, 4) + e.getMessage());
            }
        } else {
            // A view made for this holder loads the URL directly.
            BizWebView bizWebView = getWebView();
            bizWebView.clearView();
            settings.getTracker().reset();
            bizWebView.loadUrl(url);
        }
    }

    // the renderer this holder reports its render events through (set by the render's timeout controller)
    private com.bytedance.sdk.component.adexpress.render.ReportGate reportGate;

    public void setReportGate(com.bytedance.sdk.component.adexpress.render.ReportGate reportGate) {
        this.reportGate = reportGate;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Rejects a missing report with code 105, and for type 0 also a raw width or height of zero or
     * less; for example, a raw size of 320 by 0 fails. Otherwise it stores keepAlive and hands the
     * sizes to onSizeReady on the main thread, running it inline when already there.
     */
    @Override
    public void onSizeChanged(final SizeParams sizeParams) {
        if (sizeParams == null) {
            if (callback != null) {
                callback.onError(105, StringDecodeKt.decodeString(new byte[]{}, 219));
            }
            return;
        }

        final float width = (float) sizeParams.getRawWidth();
        final float height = (float) sizeParams.getRawHeight();
        boolean isKeepAlive = sizeParams.isKeepAlive();

        if (getType() == 0 && (width <= 0 || height <= 0)) {
            if (callback != null) {
                callback.onError(105, StringDecodeKt.decodeString(new byte[]{}, 46) + width + StringDecodeKt.decodeString(new byte[]{}, 22) + height);
            }
            return;
        }

        keepAlive = isKeepAlive;

        if (Looper.myLooper() == Looper.getMainLooper()) {
            onSizeReady(sizeParams, width, height);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AdWebViewHolder.this.onSizeReady(sizeParams, width, height);
                }
            });
        }
    }

    /**
     * Sizes the view and ends the render. When keepAlive is false, the view is destroyed and the
     * error is 105; when it is true but the holder is paused, the view is kept and the error is
     * 107. Both error paths size the view with getWidth and getHeight. Success uses the raw sizes,
     * calls onStateChanged with renderType and passes the view to onSuccess.
     */
    public void onSizeReady(SizeParams sizeParams, float width, float height) {
        onVisibilityChanged(keepAlive, sizeParams.getWidth());

        if (!keepAlive || paused) {
            if (!keepAlive) {
                WebViewPool.getInstance().destroyView(webView);
            }

            updateLayoutParams(sizeParams.getWidth(), sizeParams.getHeight());
            notifyError(paused ? 107 : 105, null);
            return;
        } else {
            updateLayoutParams(width, height);
            onStateChanged(renderType);
            if (callback != null) {
                callback.onSuccess(getWebView(), sizeParams);
            }
        }
    }

    /**
     * Template views of type 9 fill their parent; all others get the dp sizes converted to rounded
     * pixels. Existing layout params must be FrameLayout.LayoutParams because they are cast
     * directly; new ones are created when the view has none.
     */
    @UiThread
    public void updateLayoutParams(float width, float height) {
        settings.getTracker().onLayoutUpdate();

        FrameLayout.LayoutParams layoutParams;

        if (AdContextProvider.isTemplateEnabled() && getType() == 9) {
            layoutParams = (FrameLayout.LayoutParams) getWebView().getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWebView().setLayoutParams(layoutParams);
            return;
        } else {
            int widthPx = (int) DisplayUtils.dpToPxRounded(this.context, width);
            int heightPx = (int) DisplayUtils.dpToPxRounded(this.context, height);

            layoutParams = (FrameLayout.LayoutParams) getWebView().getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(widthPx, heightPx);
            }

            layoutParams.width = widthPx;
            layoutParams.height = heightPx;
            getWebView().setLayoutParams(layoutParams);

        }
    }

    /**
     * Drops the error when render() has not set a callback.
     */
    private void notifyError(int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    /**
     * Touches go to the listener only when one has been set.
     */
    @Override
    public void onTouch(View view, int touchType, ClickInfo clickInfo) {
        if (listener != null) {
            listener.onViewEvent(view, touchType, clickInfo);
        }
    }

    @Override
    public void onTouch(View view, int js, ClickInfo videoInfo, int touchType) {
        if (listener != null) {
            listener.onViewEvent(view, js, videoInfo, touchType);
        }
    }

    /**
     * Acts only when an activity is bound and the destroyed one has the same hash; it then
     * releases the view and runs the onReleased hook.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activityHash == 0 || activity == null || activity.hashCode() != activityHash) {
            return;
        }

        release();
        onReleased();
    }

    public void onReleased() {
    }
}
