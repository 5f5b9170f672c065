/*
 * Keeps two capped lists of idle SSWebView instances for reuse and tracks the JavaScript bridge
 * holders attached to views. Views come back through releaseView, which fills the preloaded list,
 * or recycleView, which fills the reusable list. takePreloadedView and takeReusableView hand them
 * out again, oldest first. Each return first clears the view's bridge, so the holder of a reused
 * view no longer points at the previous bridge. The list caps come from CacheSettings when the
 * single instance is built.
 */
package com.bytedance.sdk.component.adexpress.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.resource.settings.CacheManager;
import com.bytedance.sdk.component.adexpress.resource.settings.CacheSettings;
import com.bytedance.sdk.component.bridge.JsInterfaceHost;
import com.bytedance.sdk.component.dispatch.WebViewJsBridge;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.widget.SSWebView;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class WebViewPool {
    /**
     * Created lazily by getInstance with double-checked locking; volatile, so no thread sees a
     * half-built instance.
     */
    private static volatile WebViewPool instance;
    private static final byte[] lock = new byte[0];
    private final AtomicBoolean isInitialized = new AtomicBoolean(false);
    /**
     * Static caps with a default of 10, replaced by CacheSettings values when the instance is
     * constructed; a list at its cap destroys further views instead of storing them.
     */
    private static int preloadMaxSize = 10;
    private static int reuseMaxSize = 10;
    private final List<SSWebView> preloadedViews = new ArrayList<>();
    private final List<SSWebView> reusableViews = new ArrayList<>();
    /**
     * Weak keys let a host's entry disappear once the host itself is collected. jsBridges is used
     * without a lock, and asyncJsBridges only under its own monitor.
     */
    private final WeakHashMap<JsInterfaceHost, JsBridgeHolder> jsBridges = new WeakHashMap<>();
    private final WeakHashMap<JsInterfaceHost, AsyncJsBridgeHolder> asyncJsBridges = new WeakHashMap<>();

    private WebViewPool() {
        CacheSettings cacheSettings = CacheManager.getInstance().getSettings();
        if (cacheSettings != null) {
            preloadMaxSize = cacheSettings.getPreloadMaxSize();
            reuseMaxSize = cacheSettings.getReuseMaxSize();
        }
    }

    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the view's bridge, then stores the view in the reusable list, where AdWebViewHolder
     * looks for views for dynamic templates.
     */
    @UiThread
    public void recycleView(SSWebView view) {
        if (view == null) {
            return;
        }
        view.prepareForReuse();
        removeBridge(view);
        addReusableView(view);
    }

    @UiThread
    public void releaseView(SSWebView view) {
        if (view == null) {
            return;
        }
        view.prepareForReuse();
        removeBridge(view);
        addPreloadedView(view);
    }

    /**
     * Returns false only for a null view; the view is not removed from either list here.
     */
    public boolean destroyView(SSWebView view) {
        if (view == null) {
            return false;
        }
        view.destroy();
        return true;
    }

    /**
     * For example, with the default cap of 10 and ten views already stored, an eleventh is
     * destroyed rather than added; a view already in the list is ignored.
     */
    public void addPreloadedView(SSWebView view) {
        if (view == null) {
            return;
        }
        if (this.preloadedViews.size() >= preloadMaxSize) {
            view.destroy();
            return;
        }
        if (!this.preloadedViews.contains(view)) {
            this.preloadedViews.add(view);
            getPreloadedCount();
        }
    }

    public void addReusableView(SSWebView view) {
        if (view == null) {
            return;
        }
        if (this.reusableViews.size() >= reuseMaxSize) {
            view.destroy();
            return;
        }
        if (!this.reusableViews.contains(view)) {
            this.reusableViews.add(view);
            getReusableCount();
        }
    }

    /**
     * Keeps one holder per view: a second call swaps the bridge inside the existing holder and
     * registers that holder again under the same fixed name.
     */
    @SuppressLint({"JavascriptInterface"})
    public void addJsInterface(SSWebView view, JsBridge jsBridge) {
        if (view == null || jsBridge == null) {
            return;
        }
        JsBridgeHolder jsBridgeHolder = this.jsBridges.get(view);
        if (jsBridgeHolder != null) {
            jsBridgeHolder.setBridge(jsBridge);
        } else {
            JsBridgeHolder newHolder = new JsBridgeHolder(jsBridge);
            this.jsBridges.put(view, newHolder);
            jsBridgeHolder = newHolder;
        }
        view.addJavascriptInterface(jsBridgeHolder, NativeStringDecoder.decodeString(new byte[]{}, 135));
    }

    /**
     * Runs the runnable inline on the main thread and otherwise posts it to the shared handler, so
     * the caller may return before it runs.
     */
    private static void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            HandlerHolder.getHandler().post(runnable);
        }
    }

    /**
     * The map is updated under its lock on the calling thread, while the WebView call is deferred
     * to the main thread. Reusing the holder means a rebind only swaps the bridge it delegates to.
     */
    @SuppressLint({"JavascriptInterface"})
    public void addJsInterfaceWithName(final JsInterfaceHost host, WebViewJsBridge bridge, final String name) {
        if (host == null || bridge == null || TextUtils.isEmpty(name)) {
            return;
        }
        final AsyncJsBridgeHolder holder;
        synchronized (this.asyncJsBridges) {
            AsyncJsBridgeHolder existing = this.asyncJsBridges.get(host);
            if (existing != null) {
                existing.setBridge(bridge);
                holder = existing;
            } else {
                holder = new AsyncJsBridgeHolder(bridge);
                this.asyncJsBridges.put(host, holder);
            }
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                host.addJavascriptInterface(holder, name);
            }
        });
    }

    /**
     * The holder's bridge is cleared at once, before the interface removal runs on the main
     * thread; the holder stays in the map for a later rebind.
     */
    public void removeJsInterface(final JsInterfaceHost host, final String name) {
        if (host == null || TextUtils.isEmpty(name)) {
            return;
        }
        synchronized (this.asyncJsBridges) {
            AsyncJsBridgeHolder holder = this.asyncJsBridges.get(host);
            if (holder != null) {
                holder.setBridge(null);
            }
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                host.removeJavascriptInterface(name);
            }
        });
    }

    /**
     * Keeps the holder mapped to the view with a null bridge, so addJsInterface reuses it later.
     */
    public void removeBridge(SSWebView view) {
        if (view == null) {
            return;
        }
        JsBridgeHolder jsBridgeHolder = this.jsBridges.get(view);
        if (jsBridgeHolder != null) {
            jsBridgeHolder.setBridge(null);
        }
    }

    public int getTotalCount() {
        return this.preloadedViews.size() + getReusableCount();
    }

    public int getPreloadedCount() {
        return this.preloadedViews.size();
    }

    /**
     * Removes and returns the oldest preloaded view, or null when the list is empty.
     */
    public SSWebView takePreloadedView(Context context, String str) {
        if (getPreloadedCount() <= 0) {
            return null;
        }
        SSWebView removed = this.preloadedViews.remove(0);
        if (removed == null) {
            return null;
        }
        getPreloadedCount();
        return removed;
    }

    public int getReusableCount() {
        return this.reusableViews.size();
    }

    public SSWebView takeReusableView(Context context, String str) {
        if (getReusableCount() <= 0) {
            return null;
        }
        SSWebView removed = this.reusableViews.remove(0);
        if (removed == null) {
            return null;
        }
        this.reusableViews.size();
        return removed;
    }

    /**
     * Destroys every stored view, empties both lists and drops the async bridge holders.
     */
    public void clearAll() {
        for (SSWebView view : this.preloadedViews) {
            if (view != null) {
                view.destroy();
            }
        }
        this.preloadedViews.clear();
        for (SSWebView view : this.reusableViews) {
            if (view != null) {
                view.destroy();
            }
        }
        this.reusableViews.clear();
        synchronized (this.asyncJsBridges) {
            this.asyncJsBridges.clear();
        }
    }
}
