/*
 * Runs a WebView end card for the hosting activity. Setup applies settings and web clients, wires
 * a k_2 helper and builds the load URL from the material, appending size and rate values. After
 * setup, lifecycle steps arrive as message codes 1 to 14 on a Handler bound to the creating
 * thread's looper. Each code maps to one step, such as load, show, hide, pause, resume or release.
 * The WebView is held weakly, so each step re-reads it and returns once it is gone. Steps share a
 * load-once flag, a page-success flag, the last error code and text, and touch coordinates
 * buffered until a readiness callback reports success.
 */
package com.bytedance.sdk.openadsdk.core.v.vf.s;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.config.hp;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.device2.hs;
import com.bytedance.sdk.openadsdk.core.device2.sf;
import com.bytedance.sdk.openadsdk.core.device2.tt;
import com.bytedance.sdk.openadsdk.core.k_2;
import com.bytedance.sdk.openadsdk.core.mp_2;
import com.bytedance.sdk.openadsdk.core.ym;
import com.natives.codec.strings.oooo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.ooOO0o00;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励视频 EndCard 控制器，负责 WebView 的生命周期与事件回调。
 */
@com.bytedance.sdk.component.fc.s.s
public class v implements com.bytedance.sdk.component.fc.vf.vf.m {

    /**
     * Held weakly so this controller does not keep the WebView alive. Each method re-reads it and
     * returns when it was collected or cleared by p().
     */
    @com.bytedance.sdk.component.fc.s.vf(vf = "web_view")
    private WeakReference<SSWebView> kk;

    @com.bytedance.sdk.component.fc.s.vf(vf = "close_button")
    private View be;

    @com.bytedance.sdk.component.fc.s.vf(vf = "activity")
    public TTBaseVideoActivity vf_4;

    /**
     * Assigned in s(). Every method that uses it returns early while it is still null.
     */
    public k_2 qv;

    @com.bytedance.sdk.component.fc.s.vf(vf = "material_meta")
    private yr xg;

    @com.bytedance.sdk.component.fc.s.vf(vf = "event_tag")
    private String u;

    @com.bytedance.sdk.component.fc.s.vf(vf = "is_reward")
    private boolean tt_3;

    @com.bytedance.sdk.component.fc.s.vf(vf = "extra_map")
    private Map<String, Object> bz;

    @com.bytedance.sdk.component.fc.s.vf(vf = "action_type")
    private int dj;

    @com.bytedance.sdk.component.fc.s.vf(vf = "download_listener")
    private DownloadListener if__3;

    @com.bytedance.sdk.component.fc.s.vf(vf = "show_type")
    private int ia;

    /**
     * Created in s() and dropped by v(). Every reporting method null-checks it, so calls after v()
     * become no-ops.
     */
    public com.bytedance.sdk.openadsdk.core.p.ei cy;

    @com.bytedance.sdk.component.fc.s.vf(vf = "end_card_param")
    private com.bytedance.sdk.openadsdk.core.v.vf.m.vf yq;

    @com.bytedance.sdk.component.fc.s.vf(vf = "orientation")
    private int f;

    /**
     * Created in s() from the material and the WebView, then handed to the web and chrome clients
     * in m().
     */
    public com.bytedance.sdk.openadsdk.core.p.qv ei;

    @com.bytedance.sdk.component.fc.s.vf(vf = "end_card_width")
    private int i;

    @com.bytedance.sdk.component.fc.s.vf(vf = "end_card_height")
    private int pa;

    /**
     * The web client built in m(). b() and fc() call into it on resume and pause.
     */
    public com.bytedance.sdk.openadsdk.core.widget.vf.qv uv;

    // 缓存 Bitmap，拦截请求时作为本地图片返回
    private final Map<String, Bitmap> mp = new HashMap<>();

    /**
     * End card URL produced by bz() during s(). It stays null before setup, so qv() returns false
     * and cy() would load null.
     */
    public String x;
    /**
     * Counts intercepted requests that pass the cache and reach the default path while the
     * material's pf() value is non-empty.
     */
    public int s_3 = 0;
    public int m = 0;
    /**
     * Last load error code. v_3 and b_3 are overwritten by each error callback, so only the most
     * recent error survives.
     */
    public int v_3 = 0;
    public String b_3 = "";
    /**
     * Load-once guard for cy(). After the first loadUrl, later load messages do nothing.
     */
    public boolean fc = false;
    /**
     * Set once the readiness callback reports success. Until then, touch reports are buffered
     * instead of sent.
     */
    public boolean n_3 = false;
    /**
     * Starts true and is set false on a main-frame error, or on an HTTP error for the end card URL
     * itself. It is never set back to true here.
     */
    public final AtomicBoolean p = new AtomicBoolean(true);

    /**
     * hs_3, fb, bj, k and j hold one buffered touch, and sf_2 marks it pending. Each buffered call
     * overwrites them, so only the latest touch is replayed.
     */
    private String hs_3;
    private double fb;
    private double bj;
    private double k;
    private double j;
    private boolean sf_2;

    /**
     * Built with Looper.myLooper() at construction, so handlers run on the thread that created
     * this controller and are serialized with each other.
     */
    private Handler ym_2 = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Code mapping: 1 release, 2 load once, 3 stamp time, 4 hide, 5 drop cy, 6 resume, 7
            // pause, 8 to 13 forward to ei or cy, 14 load the fixed URL. Unknown codes are
            // ignored.
            switch (msg.what) {
                case 1:
                    p();
                    break;
                case 2:
                    cy();
                    break;
                case 3:
                    uv();
                    break;
                case 4:
                    ei();
                    break;
                case 5:
                    v();
                    break;
                case 6:
                    b();
                    break;
                case 7:
                    fc();
                    break;
                case 8:
                    n();
                    break;
                case 9:
                    g();
                    break;
                case 10:
                    d();
                    break;
                case 11:
                    q();
                    break;
                case 12:
                    kk();
                    break;
                case 13:
                    xg();
                    break;
                case 14:
                    u();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Single-animation guard. getAndSet(true) lets only one of be() or if__3() start at a time,
     * and each resets it in onAnimationEnd.
     */
    public AtomicBoolean g = new AtomicBoolean(false); // NOTE: 防止重复动画

    /**
     * Reports the WebView's measured size. It falls back to sf.qv or sf.cy on the activity when
     * the view is gone or not yet measured. For example, before layout the measured width is 0, so
     * the fallback value is returned.
     */
    public com.bytedance.sdk.openadsdk.core.xg.vf d = new com.bytedance.sdk.openadsdk.core.xg.vf() {
        @Override
        public int s() {
            SSWebView web = v.this.kk != null ? v.this.kk.get() : null;
            int width = web != null ? web.getMeasuredWidth() : -1;
            return width <= 0 ? sf.qv((Context) v.this.vf_4) : width;
        }

        @Override
        public int vf() {
            SSWebView web = v.this.kk != null ? v.this.kk.get() : null;
            int height = web != null ? web.getMeasuredHeight() : -1;
            return height <= 0 ? sf.cy((Context) v.this.vf_4) : height;
        }
    };

    /**
     * Pause hooks that are no-ops once the WebView is gone. pauseTimers affects every WebView in
     * the process, not just this one.
     */
    public com.bytedance.sdk.openadsdk.core.xg.x q = new com.bytedance.sdk.openadsdk.core.xg.x() {
        @Override
        public void s() {
            SSWebView web = v.this.kk != null ? v.this.kk.get() : null;
            if (web == null) {
                return;
            }
            web.pauseTimers();
        }

        @Override
        public void vf() {
            SSWebView web = v.this.kk != null ? v.this.kk.get() : null;
            if (web == null) {
                return;
            }
            web.onPause();
        }
    };

    /**
     * On success it marks the page ready and replays the buffered touch once, clearing sf_2 so it
     * is not resent. The outcome, success or failure, is forwarded to cy only when hp.b(xg) holds.
     */
    private final com.bytedance.sdk.openadsdk.core.xg.s mh = new com.bytedance.sdk.openadsdk.core.xg.s() {
        @Override
        public void vf(boolean success, int code, String message) {
            if (success) {
                v.this.n_3 = true;
                if (v.this.sf_2) {
                    // The argument order fb, bj, k, j matches downX, downY, upX, upY, because the
                    // buffering code stores upX in k and upY in j.
                    v.this.vf(v.this.fb, v.this.bj, v.this.k, v.this.j, v.this.hs_3);
                    v.this.sf_2 = false;
                }
            }
            if (hp.b(v.this.xg)) {
                v.this.vf(success, code, message);
            }
        }
    };

    /**
     * Invoked through the k_2 helper. It asks the activity to run ei with argument 1.
     */
    private final com.bytedance.sdk.openadsdk.fc.vf yr_2 = new com.bytedance.sdk.openadsdk.fc.vf() {
        @Override
        public void vf() {
            v.this.vf_4.ei(1);
        }
    };

    /**
     * Action type 0 runs full setup, and the order matters. vf() registers the layout listener,
     * s() creates cy, ei and qv, m() then passes qv and ei into the clients, and tt() runs last.
     * Any other action type only runs the show step x(), which expects setup to have happened.
     * Always returns true.
     */
    @Override
    public boolean vf(Map<String, Object> params, Map<String, Object> extras, com.bytedance.sdk.component.fc.vf.vf_2 callback) {
        if (dj == 0) {
            vf();
            s();
            m();
            tt();
        } else {
            x();
        }
        return true;
    }

    /**
     * Maps a load outcome onto cy: success calls cy.s(), and failure passes the code and message.
     * It does nothing after v() cleared cy.
     */
    public void vf(boolean isSuccess, int errorCode, String errorMessage) {
        if (cy == null) {
            return;
        }
        if (isSuccess) {
            cy.s();
        } else {
            cy.vf(errorCode, errorMessage);
        }
    }

    /**
     * One-shot listener. It removes itself on the first global layout, then reports the measured
     * size only if the view is visible (0 is View.VISIBLE). A view laid out as hidden never
     * reports.
     */
    public void vf() {
        final SSWebView view = kk != null ? kk.get() : null;
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view == null || view.getViewTreeObserver() == null) {
                    return;
                }
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                if (view.getVisibility() == 0) {
                    v.this.vf(width, height);
                }
            }
        });
    }

    /**
     * 把测量到的 WebView 尺寸发送给 qv
     */
    private void vf(int width, int height) {
        if (qv == null) {
            return;
        }
        // Skips sending while the activity is finishing, since the page is about to be torn down.
        if (vf_4.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(oooo.ooOO0o00(new byte[]{}, 18), width);
            json.put(ooOO0o00.ooOO0o00(new byte[]{}, 249), height);
            // Width and height go as one JSON object under a single event name. Any exception is
            // logged rather than thrown.
            qv.vf(ooOO0o00.ooOO0o00(new byte[]{}, 245), json);
        } catch (Exception exception) {
            com.bytedance.sdk.component.utils.n.vf(exception);
        }
    }

    /**
     * Applies the settings builder with both flags false, then the helpers in tt and sf. Mixed
     * content is disallowed last, so that setting wins over anything set earlier.
     */
    public void vf(SSWebView web) {
        if (web == null) {
            return;
        }
        com.bytedance.sdk.openadsdk.core.widget.vf.s.vf(vf_4)
                .vf(false)
                .s(false)
                .vf(web);
        tt.vf(web, mp_2.s, yr.qv(xg));
        sf.vf((com.bytedance.sdk.component.p.m) web);
        web.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /**
     * Passes visibility straight to qv.x, guarded like the other senders. Exceptions are logged.
     */
    public void s(boolean visible) {
        if (qv == null) {
            return;
        }
        if (vf_4.isFinishing()) {
            return;
        }
        try {
            qv.x(visible);
        } catch (Exception exception) {
            com.bytedance.sdk.component.utils.n.vf(exception);
        }
    }

    public void vf(boolean visible) {
        if (qv == null) {
            return;
        }
        if (vf_4.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            // The boolean is encoded as 1 or 0, not as a JSON boolean.
            json.put(ooOO0o00.ooOO0o00(new byte[]{}, 89), visible ? 1 : 0);
            qv.vf(ooOO0o00.ooOO0o00(new byte[]{}, 237), json);
        } catch (Exception exception) {
            com.bytedance.sdk.component.utils.n.vf(exception);
        }
    }

    /**
     * Callers pass these two values as opposites. Shown sends (false, true) and hidden sends
     * (true, false); see x(), b() and fc().
     */
    public void vf(boolean hidden, boolean interactive) {
        if (qv == null) {
            return;
        }
        if (vf_4.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(oooo.ooOO0o00(new byte[]{}, 214), hidden);
            json.put(ooOO0o00.ooOO0o00(new byte[]{}, 200), interactive);
            qv.vf(oooo.ooOO0o00(new byte[]{}, 68), json);
        } catch (Exception exception) {
            com.bytedance.sdk.component.utils.n.vf(exception);
        }
    }

    /**
     * Sends a down and up touch pair with extra data once the page is ready. Earlier calls are
     * stored instead. For example, a touch from (10,20) to (12,24) before readiness sets sf_2, and
     * mh resends it when success arrives.
     */
    public void vf(double downX, double downY, double upX, double upY, String touchData) {
        if (qv == null) {
            return;
        }
        if (vf_4.isFinishing()) {
            return;
        }
        // Buffering happens only after the qv and finishing checks pass, so a touch during
        // teardown is dropped, not stored.
        if (!n_3) {
            this.fb = downX;
            this.bj = downY;
            this.j = upY;
            this.k = upX;
            this.hs_3 = touchData;
            sf_2 = true;
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(ooOO0o00.ooOO0o00(new byte[]{}, 0), downX);
            json.put(oooo.ooOO0o00(new byte[]{}, 79), downY);
            json.put(oooo.ooOO0o00(new byte[]{}, 229), upX);
            json.put(ooOO0o00.ooOO0o00(new byte[]{}, 67), upY);
            json.put(ooOO0o00.ooOO0o00(new byte[]{}, 139), touchData);
            qv.vf(ooOO0o00.ooOO0o00(new byte[]{}, 140), json);
        } catch (JSONException ignored) {}
    }

    /**
     * True when the URL carries one specific query parameter. It returns false for a null URL or
     * when parsing throws.
     */
    public boolean qv() {
        if (x == null) {
            return false;
        }
        try {
            return Uri.parse(x).getQueryParameterNames().contains(oooo.ooOO0o00(new byte[]{}, 24));
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Setup step. It creates cy with an empty extra object, creates ei bound to the view, builds
     * the URL and picks a scene name. It then configures qv with the material, the view, the
     * callbacks and the close button.
     */
    public void s() {
        if (kk == null) {
            return;
        }
        SSWebView view = kk.get();
        if (view == null) {
            return;
        }
        JSONObject extraJson = new JSONObject();
        cy = new com.bytedance.sdk.openadsdk.core.p.ei(u, xg, extraJson);
        cy.vf(extraJson, ooOO0o00.ooOO0o00(new byte[]{}, 99), Integer.valueOf(2));
        ei = new com.bytedance.sdk.openadsdk.core.p.qv(xg, view).s(true);
        ei.vf(true);
        // bz() must run before qv() below, because qv() reads the URL that bz() builds.
        bz();
        String scene;
        // Scene choice: one fixed name when the URL has the marker parameter, otherwise a name
        // chosen by tt_3.
        if (qv()) {
            scene = oooo.ooOO0o00(new byte[]{}, 65);
        } else {
            scene = tt_3 ? ooOO0o00.ooOO0o00(new byte[]{}, 234) : oooo.ooOO0o00(new byte[]{}, 122);
        }
        ei.vf(scene);
        qv = new k_2(vf_4) {
        };
        // The mode value passed to m is 7 when tt_3 is set and 5 otherwise. Here d supplies the
        // size, q the pause hooks, and yr_2 the callback into the activity.
        qv.s(view).vf(xg).s(xg.ic()).m(xg.xw())
                .m(tt_3 ? 7 : 5).vf(d).qv(hs.q(xg)).vf(view)
                .s(com.bytedance.sdk.openadsdk.core.fc.m.b.vf(xg)).vf(cy).vf(u).vf(bz)
                .vf(q).vf(be).vf(yr_2);
        // Registers the readiness callback. Touches stay buffered until it reports success.
        qv.vf(mh);
    }

    /**
     * Stamps the current wall-clock time into ei, if setup has created it.
     */
    public void uv() {
        if (ei != null) {
            ei.vf(System.currentTimeMillis());
        }
    }

    /**
     * Show step. It makes the view visible, and for show type 1 passes 0.0F to sf.vf. For show
     * type 2 it starts the slide-in animation. It then reports the visible state through all three
     * senders.
     */
    public void x() {
        if (kk == null) {
            return;
        }
        SSWebView view = kk.get();
        if (view == null) {
            return;
        }
        sf.vf(view, View.VISIBLE);
        if (ia == 1) {
            sf.vf(view, 0.0F);
        }
        if (ia == 2) {
            be();
        }
        if (qv != null) {
            qv.vf(hs.q(xg), false);
        }
        vf(true);
        s(true);
        vf(false, true);
    }

    /**
     * Installs the web client, settings, white background, chrome client and download listener. It
     * needs qv and ei from s(), because both clients receive them at construction.
     */
    public void m() {
        if (kk == null) {
            return;
        }
        SSWebView view = kk.get();
        if (view == null) {
            return;
        }
        uv = new com.bytedance.sdk.openadsdk.core.widget.vf.qv(vf_4, qv, xg.ic(), ei) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                if (v.this.cy != null) {
                    v.this.cy.uv();
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedError(WebView webView, int code, String description, String failingUrl) {
                // This legacy callback clears p for any error it receives. The request-based
                // variant below first checks isForMainFrame.
                v.this.p.set(false);
                v.this.v_3 = code;
                v.this.b_3 = description;
                if (v.this.cy != null) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put(oooo.ooOO0o00(new byte[]{}, 13), code);
                        json.put(ooOO0o00.ooOO0o00(new byte[]{}, 119), description);
                        v.this.cy.s(json);
                    } catch (JSONException ignored) {}
                }
                super.onReceivedError(webView, code, description, failingUrl);
            }

            @Override
            @TargetApi(21)
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
                if (v.this.cy != null) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put(oooo.ooOO0o00(new byte[]{}, 99), response.getStatusCode());
                        json.put(ooOO0o00.ooOO0o00(new byte[]{}, 219), response.getReasonPhrase());
                        v.this.cy.s(json);
                    } catch (JSONException ignored) {}
                }
                // The status and fixed reason are recorded only when the failing request is the
                // end card URL itself. HTTP errors on other resources only reach cy.
                if (v.this.x.equals(String.valueOf(request.getUrl()))) {
                    if (request.isForMainFrame()) {
                        v.this.p.set(false);
                    }
                    if (response != null) {
                        v.this.v_3 = response.getStatusCode();
                        v.this.b_3 = ooOO0o00.ooOO0o00(new byte[]{}, 138);
                    }
                }
                super.onReceivedHttpError(webView, request, response);
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures mark the page as failed. The error code and description
                // are recorded for every request, so a subresource error can overwrite them.
                if (request.isForMainFrame()) {
                    v.this.p.set(false);
                }
                if (v.this.cy != null) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put(ooOO0o00.ooOO0o00(new byte[]{}, 63), error.getErrorCode());
                        json.put(ooOO0o00.ooOO0o00(new byte[]{}, 32), error.getDescription());
                        v.this.cy.s(json);
                    } catch (JSONException ignored) {}
                }
                v.this.v_3 = error.getErrorCode();
                v.this.b_3 = String.valueOf(error.getDescription());
                super.onReceivedError(webView, request, error);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                if (v.this.cy != null) {
                    v.this.cy.x();
                }
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                // Cached bitmaps are served before any network fallback.
                WebResourceResponse localResponse = v.this.vf(url);
                if (localResponse != null) {
                    return localResponse;
                }
                return super.shouldInterceptRequest(webView, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                try {
                    String url = request.getUrl().toString();
                    // Without material there is no counting and no cache lookup. The request goes
                    // straight to the default handling.
                    if (v.this.xg == null) {
                        return super.shouldInterceptRequest(webView, url);
                    }
                    WebResourceResponse localResponse = v.this.vf(url);
                    if (localResponse != null) {
                        return localResponse;
                    }
                    if (TextUtils.isEmpty(v.this.xg.pf())) {
                        return super.shouldInterceptRequest(webView, url);
                    }
                    // Counted only when pf() is non-empty. The response still comes from the
                    // default handling.
                    v.this.s_3++;
                    return super.shouldInterceptRequest(webView, url);
                } catch (Throwable ignored) {
                    return super.shouldInterceptRequest(webView, request);
                }
            }
        };
        view.setWebViewClient(uv);
        vf(view);
        // -1 is the ARGB value 0xFFFFFFFF, opaque white, shown behind the page while it loads.
        view.setBackgroundColor(-1);
        view.setDisplayZoomControls(false);
        view.setWebChromeClient(new com.bytedance.sdk.openadsdk.core.widget.vf.m(qv, ei) {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
            }
        });
        // The listener comes from the download_listener field as set, and it may be null.
        view.setDownloadListener(if__3);
    }

    /**
     * Hands yq an empty anonymous implementation. It does nothing when yq is absent.
     */
    private void tt() {
        if (yq == null) {
            return;
        }
        yq.vf(new com.bytedance.sdk.openadsdk.core.v.vf.m.vf() {

        });
    }

    /**
     * Called from g() on each resume. It forwards an int to qv, re-checking qv when the callback
     * fires.
     */
    private void ia() {
        if (qv == null) {
            return;
        }
        qv.vf(new SSWebView.s() {
            @Override
            public void vf(int x) {
                if (v.this.qv != null) {
                    v.this.qv.vf(x);
                }
            }
        });
    }

    /**
     * Loads the URL once. fc is set only after loadUrl, so a missing view leaves loading possible
     * later.
     */
    public void cy() {
        if (kk == null) {
            return;
        }
        SSWebView view = kk.get();
        if (view == null) {
            return;
        }
        if (fc) {
            return;
        }
        view.loadUrl(x);
        fc = true;
    }

    /**
     * Hide step. When the activity's af() is that reward type, the view slides out; otherwise it
     * becomes GONE at once.
     */
    public void ei() {
        if (vf_4.af() instanceof com.bytedance.sdk.openadsdk.core.component.reward.qv.v) {
            if__3();
            return;
        }
        if (kk == null) {
            return;
        }
        sf.vf(kk.get(), View.GONE);
    }

    /**
     * Dropping cy silences all later reporting, including load results from mh.
     */
    public void v() {
        cy = null;
    }

    /**
     * Resumes the WebView and process-wide timers, passes 1.0F to sf.vf, and re-registers the ia
     * callback.
     */
    public void g() {
        if (kk == null) {
            return;
        }
        SSWebView view = kk.get();
        if (view == null) {
            return;
        }
        view.onResume();
        view.resumeTimers();
        sf.vf(view, 1.0F);
        ia();
    }

    /**
     * Resume step. The visibility reports follow the view's actual visibility, so a hidden end
     * card is reported hidden even after resuming.
     */
    public void b() {
        SSWebView view = kk != null ? kk.get() : null;
        if (view != null) {
            view.onResume();
        }
        if (qv != null) {
            qv.f();
            if (view != null) {
                if (view.getVisibility() == View.VISIBLE) {
                    qv.x(true);
                    vf(true);
                    vf(false, true);
                } else {
                    qv.x(false);
                    vf(false);
                    vf(true, false);
                }
            }
        }
        if (ei != null) {
            ei.qv();
        }
        if (uv != null) {
            uv.s(false);
        }
    }

    /**
     * Pause step. It always reports the hidden state, whatever the view's visibility.
     */
    public void fc() {
        SSWebView view = kk != null ? kk.get() : null;
        if (view != null) {
            view.onPause();
        }
        if (qv != null) {
            qv.i();
            qv.x(false);
            vf(false);
            vf(true, false);
        }
        if (uv != null) {
            uv.m();
        }
    }

    /**
     * Loads one fixed URL into the current WebView, if it still exists.
     */
    public void u() {
        if (kk == null) {
            return;
        }
        SSWebView view = kk.get();
        if (view == null) {
            return;
        }
        view.loadUrl(ooOO0o00.ooOO0o00(new byte[]{}, 127));
    }

    public void n() {
        if (ei != null) {
            ei.cy();
        }
    }

    /**
     * Both cy calls run in this order, m() then qv().
     */
    public void xg() {
        if (cy != null) {
            cy.m();
            cy.qv();
        }
    }

    public void d() {
        if (cy != null) {
            cy.v();
        }
    }

    public void q() {
        if (cy != null) {
            cy.fc();
        }
    }

    public void kk() {
        if (cy != null) {
            cy.n();
        }
    }

    /**
     * Slide-in animation. An opaque-named float property of the view goes from sf.cy(activity) to
     * 0 over 1000 ms with ease-in-out. It returns at once if another animation holds g.
     */
    private void be() {
        if (g.getAndSet(true)) {
            return;
        }
        if (kk == null) {
            return;
        }
        SSWebView view = kk.get();
        try {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, ooOO0o00.ooOO0o00(new byte[]{}, 121),
                    new float[]{sf.cy((Context) vf_4), 0.0F});
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(1000L);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    g.set(false);
                }
            });
            animator.start();
        } catch (Throwable throwable) {
            com.bytedance.sdk.component.utils.n.vf(throwable);
        }
    }

    /**
     * Slide-out animation, the reverse of be(). The property goes from 0 to sf.cy(activity), and
     * the view is set GONE only when the animation ends.
     */
    private void if__3() {
        if (g.getAndSet(true)) {
            return;
        }
        if (kk == null) {
            return;
        }
        SSWebView view = kk.get();
        if (view == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, ooOO0o00.ooOO0o00(new byte[]{}, 158),
                new float[]{0.0F, sf.cy((Context) vf_4)});
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                sf.vf(view, View.GONE);
                g.set(false);
            }
        });
        animator.start();
    }

    /**
     * Serves a cached bitmap for URLs with one specific prefix, after stripping a marker to form
     * the cache key. Each hit re-encodes the bitmap as PNG. For PNG, quality 100 is ignored
     * because the format is lossless. A miss or a non-matching URL returns null.
     */
    private WebResourceResponse vf(String url) {
        if (url.startsWith(ooOO0o00.ooOO0o00(new byte[]{}, 7))) {
            String imgUrl = url.replace(oooo.ooOO0o00(new byte[]{}, 73), "");
            Bitmap bitmap = mp.get(imgUrl);
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] data = stream.toByteArray();
                ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
                return new WebResourceResponse(ooOO0o00.ooOO0o00(new byte[]{}, 62),
                        ooOO0o00.ooOO0o00(new byte[]{}, 195), inputStream);
            }
        }
        return null;
    }

    /**
     * Builds the URL from the material. Orientation 1 rewrites it through one of two helpers,
     * depending on a substring. Then height pa, width i and rate rb are appended in that order.
     * The separator depends on whether another substring is already present. An empty URL is left
     * unchanged.
     */
    private void bz() {
        x = hp.ei(xg);
        float rb = xg.rb();
        if (!TextUtils.isEmpty(x)) {
            if (f == 1) {
                if (x.contains(oooo.ooOO0o00(new byte[]{}, 200))) {
                    StringBuilder builder = new StringBuilder().append(x);
                    x = oOoOO00O.o0000o.oOoOO00O.ooOO0o00.ooOO0o00.oo000OOO(new byte[]{}, 103, builder);
                } else {
                    StringBuilder builder = new StringBuilder().append(x);
                    x = oOoOO00O.o0000o.oOoOO00O.ooOO0o00.ooOO0o00.o0O0o00o(new byte[]{}, 53, builder);
                }
            }
            // Two branches append the same three values with different separator strings. For
            // example, pa 1920, i 1080 and rb 4.5 append 1920, then 1080, then 4.5.
            if (x.contains(oooo.ooOO0o00(new byte[]{}, 45))) {
                x = x + oooo.ooOO0o00(new byte[]{}, 80) + pa + ooOO0o00.ooOO0o00(new byte[]{}, 117)
                        + i + ooOO0o00.ooOO0o00(new byte[]{}, 217) + rb;
            } else {
                x = x + ooOO0o00.ooOO0o00(new byte[]{}, 25) + pa + ooOO0o00.ooOO0o00(new byte[]{}, 47)
                        + i + oooo.ooOO0o00(new byte[]{}, 53) + rb;
            }
            x = com.bytedance.sdk.openadsdk.core.component.reward.cy.vf.vf(x);
        }
    }

    /**
     * Release step. Helper cleanup runs before destroy, and the weak reference is then cleared so
     * later steps no-op. Afterwards qv, cy and ei are told to finish and the bitmap cache is
     * emptied.
     */
    public void p() {
        SSWebView view = kk != null ? kk.get() : null;
        if (view != null) {
            ym.vf(vf_4, view);
            ym.vf(view);
            view.destroy();
        }
        if (kk != null) {
            kk.clear();
        }
        if (qv != null) {
            qv.pa();
        }
        if (cy != null) {
            cy.vf(true);
            cy.q();
        }
        if (ei != null) {
            ei.x();
        }
        mp.clear();
    }
}
