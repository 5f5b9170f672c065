/*
 * Handles an ad page's web view. It passes page start, finish and error callbacks to an optional
 * load tracker. It screens each sub-resource request and each top-level navigation. It routes
 * links that are not plain web pages to ad handlers or to external activities. Each resource
 * request passes in order through a local-path check, the optional WebResourceInterceptor, the
 * WebUrlInterceptor block decision and the ResourceCache rules. Each navigation passes through a
 * tag report, the block check, a scheme check, an optional global URL handler and then an external
 * Intent. Click times recorded by updateClickTime feed isRecentlyClicked, which both block checks
 * send to WebUrlInterceptor along with the shared clickCounter.
 */
package com.bytedance.sdk.openadsdk.core.widget.webclient;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.component.adexpress.webview.WebViewPool;
import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.ComponentUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.WebViewUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.EventTracker;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.ConfigManager;
import com.bytedance.sdk.openadsdk.core.config.WebUrlInterceptor;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.device2.ResourceCache;
import com.bytedance.sdk.openadsdk.core.device2.WebUtils;
import com.bytedance.sdk.openadsdk.core.frequency.ReportGate;
import com.bytedance.sdk.openadsdk.core.appdownload.AdClickController;
import com.bytedance.sdk.openadsdk.core.jsbridge2.AdJsBridge;
import com.bytedance.sdk.openadsdk.core.frequency.loader.AdLoadManager;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressWebClient;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter2;
import com.bytedance.sdk.openadsdk.web.WebRequest;
import com.bytedance.sdk.openadsdk.web.WebResourceInterceptor;
import com.textcodec.text.decode.ByteStringDecoder;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.StringDecodeKt;

/**
 * Also listens for interaction changes from SSWebView, so the hosting view can push its
 * interaction state into the ad session.
 */
public class AdWebViewClient extends WebViewClient implements SSWebView.InteractionListener {
    /**
     * Holds file suffixes, each with its leading dot, that are compared with the text after the
     * last dot of a failing URL. Lookups lower-case the candidate first, so only entries stored in
     * lower case can ever match.
     */
    private static final HashSet<String> knownSuffixes;

    static {
        // Filled once when the class loads, through six add calls; if two calls yield equal
        // strings, the set keeps only one.
        knownSuffixes = new HashSet<>();
        knownSuffixes.add(StringDecodeKt.decodeString(new byte[]{}, 177));
        knownSuffixes.add(ByteStringDecoder.decodeString(new byte[]{}, 181));
        knownSuffixes.add(ByteStringDecoder.decodeString(new byte[]{}, 52));
        knownSuffixes.add(ByteStringDecoder.decodeString(new byte[]{}, 61));
        knownSuffixes.add(StringDecodeKt.decodeString(new byte[]{}, 107));
        knownSuffixes.add(ByteStringDecoder.decodeString(new byte[]{}, 69));
    }

    /**
     * The ad session. It supplies the ad data and the label used by reports, by bridge calls and
     * by the external-launch path.
     */
    public final AdSession adModel;
    public final Context context;
    /**
     * Sent to WebViewConfigurator.buildSchemeUrl each time a page finishes, together with the
     * script config.
     */
    public final String sourceTag;
    /**
     * When false, onPageFinished skips loading the configured scheme URL but still notifies the
     * listener.
     */
    public boolean scriptEnabled = true;
    /**
     * When false, onPageStarted does not reapply the WebViewConfigurator settings with hardware
     * acceleration.
     */
    public boolean pageStartEnabled = true;
    /**
     * The same counter object goes to WebUrlInterceptor from both shouldBlockRequest and
     * shouldBlockUrl, so both checks work on one shared count.
     */
    public volatile AtomicInteger clickCounter = new AtomicInteger(0);
    /**
     * Optional tracker. When it is null, the lifecycle and error callbacks only run the platform
     * defaults, and ResourceCache gets null results.
     */
    public com.bytedance.sdk.openadsdk.core.report.WebLoadTracker listener;
    /**
     * Set only by the five-argument constructor. While it is null, both shouldInterceptRequest
     * overloads keep the platform's own response.
     */
    private WebResourceInterceptor interceptor;
    /**
     * A value of -1 means no click has been recorded yet. Since currentTimeMillis is far above
     * 1000, isRecentlyClicked stays false until updateClickTime runs.
     */
    private long lastClickTime = -1;
    /**
     * Starts false. Once enableUserGesture sets it, nothing in this class clears it again.
     */
    private boolean userGestureFlag = false;

    /**
     * Leaves listener and interceptor null, so errors are not reported and no interceptor runs.
     */
    public AdWebViewClient(Context context, AdSession adModel, String sourceTag) {
        this.context = context;
        this.adModel = adModel;
        this.sourceTag = sourceTag;
    }

    /**
     * The interceptor stays null, so resource requests skip the interceptWithHandlers step.
     */
    public AdWebViewClient(Context context, AdSession adModel, String sourceTag, com.bytedance.sdk.openadsdk.core.report.WebLoadTracker listener) {
        this.context = context;
        this.adModel = adModel;
        this.sourceTag = sourceTag;
        this.listener = listener;
    }

    public AdWebViewClient(Context context, AdSession adModel, String sourceTag, com.bytedance.sdk.openadsdk.core.report.WebLoadTracker listener, WebResourceInterceptor interceptor) {
        this.context = context;
        this.adModel = adModel;
        this.sourceTag = sourceTag;
        this.listener = listener;
        this.interceptor = interceptor;
    }

    /**
     * Returns a fixed prefix joined to the URL's last dotted suffix when that suffix is known, or
     * null otherwise. For a URL ending in "/img.PNG", the candidate is ".PNG", which is looked up
     * as ".png". A URL ending in a dot returns null, because nothing follows the dot.
     */
    private static String matchKnownSuffix(String url) {
        if (url == null) {
            return null;
        }
        int lastDot = url.lastIndexOf('.');
        if (lastDot < 0 || lastDot == url.length() - 1) {
            return null;
        }
        String suffix = url.substring(lastDot);
        if (suffix == null) {
            return null;
        }
        if (knownSuffixes.contains(suffix.toLowerCase(Locale.getDefault()))) {
            // The returned text keeps the suffix in its original case, even though the lookup was
            // done in lower case.
            return new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 169))
                    .append(suffix)
                    .toString();
        }
        return null;
    }

    // True when the last path segment resolves to an existing file outside the plugin file directory.
    private boolean isUnsafeLocalPath(Uri uri) {
        File safeFileDir = PluginPrefs.getFileDir(SdkContext.getContext());
        try {
            if (uri == null) {
                return false;
            }
            String lastPathSegment = uri.getLastPathSegment();
            if (lastPathSegment == null) {
                return false;
            }
            // Only the last path segment is joined to the plugin file directory. Canonicalisation
            // then resolves any dot-dot parts it contains, so a segment "../x" resolves to a file
            // one level above that directory.
            File file = new File(safeFileDir, lastPathSegment);
            File file2 = file.getCanonicalFile();
            // A file that does not exist always gives false. The trailing separator stops a
            // sibling directory whose name merely starts with the same text, such as "files2" next
            // to "files", from passing the prefix test.
            if (file2.exists() && !file2.getPath().startsWith(safeFileDir.getCanonicalPath() + File.separator)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        }
    }

    /**
     * Turns on recording of double clicks in updateClickTime. It affects only this client
     * instance.
     */
    public void enableUserGesture() {
        this.userGestureFlag = true;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (listener != null) {
            listener.onPageFinished(view);
        }
        if (view != null && scriptEnabled) {
            try {
                // An empty scheme URL means nothing is loaded. Any Throwable from reading the
                // config or from loading is swallowed, so super.onPageFinished still runs.
                String schemeUrl = WebViewConfigurator.buildSchemeUrl(SdkContext.getSettings().getScriptConfig(), sourceTag);
                if (!TextUtils.isEmpty(schemeUrl)) {
                    WebViewUtils.loadUrl(view, schemeUrl);
                }
            } catch (Throwable t) {
            }
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted(view, url, favicon);
        }
        if (pageStartEnabled) {
            WebViewConfigurator.create(context).setHardwareAccelerated(true).apply(view);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.onError(errorCode, description, failingUrl, matchKnownSuffix(failingUrl));
        }
    }

    @Override
    @TargetApi(21)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (listener != null && errorResponse != null) {
            Uri uri = request.getUrl();
            String url = (uri != null) ? uri.toString() : "";
            Map<String, String> headers = request.getRequestHeaders();
            String headerValue = "";

            // The two header checks run in order, and the first match decides which header value
            // is read. When neither check matches, an empty string is passed to the listener.
            if (headers.containsKey(ByteStringDecoder.decodeString(new byte[]{}, 110))) {
                headerValue = headers.get(ByteStringDecoder.decodeString(new byte[]{}, 217));
            } else if (headers.containsKey(StringDecodeKt.decodeString(new byte[]{}, 216))) {
                headerValue = headers.get(ByteStringDecoder.decodeString(new byte[]{}, 43));
            }

            listener.onError(
                errorResponse.getStatusCode(),
                String.valueOf(errorResponse.getReasonPhrase()),
                url,
                headerValue
            );
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (handler != null) {
            try {
                handler.cancel();
            } catch (Throwable t) {
            }
        }
        if (listener != null) {
            // These defaults remain when error is null or reading it throws: code 0, the fixed
            // message and a null URL. A null URL in turn makes matchKnownSuffix return null.
            int errCode = 0;
            String msg = StringDecodeKt.decodeString(new byte[]{}, 194);
            String failingUrl = null;
            
            try {
                if (error != null) {
                    errCode = error.getPrimaryError();
                    // The message becomes a fixed prefix followed by the SslError's string form.
                    msg = new StringBuilder(ByteStringDecoder.decodeString(new byte[]{}, 189))
                            .append(String.valueOf(error))
                            .toString();
                    failingUrl = error.getUrl();
                }
            } catch (Throwable t) {
            }
            String suffixInfo = matchKnownSuffix(failingUrl);
            listener.onError(errCode, msg, failingUrl, suffixInfo);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView v, RenderProcessGoneDetail detail) {
        if (Build.VERSION.SDK_INT < 26) {
            return super.onRenderProcessGone(v, detail);
        }

        // didCrash is false when the system ended the renderer itself rather than the renderer
        // crashing. Both branches then do the same cleanup and differ only in the logged text.
        if (!detail.didCrash()) {
            LogUtils.logMessage(
                StringDecodeKt.decodeString(new byte[]{}, 88),
                StringDecodeKt.decodeString(new byte[]{}, 217)
            );
            if (v != null) {
                // The dead view is detached from its parent and destroyed, and the shared
                // WebViewPool is cleared too. Returning true tells the platform the loss was
                // handled, so the app process is not ended along with the renderer.
                ViewGroup wv = (ViewGroup) v.getParent();
                if (wv != null) {
                    wv.removeView(v);
                }
                v.destroy();
                WebViewPool.getInstance().clearAll();
            }
            return true;
        } else {
            LogUtils.logMessage(
                ByteStringDecoder.decodeString(new byte[]{}, 43),
                ByteStringDecoder.decodeString(new byte[]{}, 41)
            );
            if (v != null) {
                ViewGroup wv = (ViewGroup) v.getParent();
                if (wv != null) {
                    wv.removeView(v);
                }
                v.destroy();
                WebViewPool.getInstance().clearAll();
            }
            return true;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (request != null && isUnsafeLocalPath(request.getUrl())) {
            // A response with empty MIME type and encoding and a null stream serves nothing.
            // Returning it here stops the request before the interceptor sees it.
            return new WebResourceResponse("", "", null);
        }

        // The platform default normally returns null. The interceptor receives that value and may
        // replace it with its own response.
        WebResourceResponse response = super.shouldInterceptRequest(view, request);
        if (interceptor != null) {
            WebRequest req = new WebRequest(request, null);
            response = interceptor.interceptWithHandlers(view, req, response);
        }

        // The block check runs after the interceptor, so a block overrides any response the
        // interceptor produced.
        if (shouldBlockRequest(view, request)) {
            return new WebResourceResponse("", "", null);
        }

        String requestUrl = request.getUrl().toString();
        // When one or more cache rules match the URL, ResourceCache builds the final response from
        // the current one and the listener's results. When none match, the current response is
        // returned unchanged.
        List<ConfigManager.AdRule> rules = ResourceCache.getInstance().matchItems(requestUrl);

        if (rules != null && !rules.isEmpty()) {
            return ResourceCache.getInstance().interceptRequest(
                response,
                request.getUrl().toString(),
                rules,
                (listener != null) ? listener.getResults() : null
            );
        }

        return response;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The tag report runs for every non-empty URL before any check, so blocked URLs are
        // reported as well.
        reportMatchingUrl(url);

        try {
            if (shouldBlockUrl(view, url)) {
                return true;
            }

            WebResourceInterceptor resInt = this.interceptor;
            if (resInt != null) {
                resInt.onPageLoad(view, url);
            }

            Uri uri = Uri.parse(url);
            // Only one fixed scheme is sent to WebUtils.dispatchUri with the session, and that URL
            // is then consumed. A URL with no scheme makes getScheme return null, and the
            // resulting exception lands in the catch block below.
            String scheme = uri.getScheme().toLowerCase();

            if (ByteStringDecoder.decodeString(new byte[]{}, 79).equals(scheme)) {
                WebUtils.dispatchUri(uri, adModel);
                return true;
            }

            if (GlobalConfig.getInstance().getUrlHandler() != null) {
                // The global handler receives a type-15 request that expects a Boolean result and
                // carries the parsed Uri as parameter 0.
                Boolean allowed = (Boolean) GlobalConfig.getInstance().getUrlHandler().apply(
                    RequestBuilder.create()
                        .setType(15)
                        .setResultType(Boolean.class)
                        .setParam(0, new ParamsBuilder().put(ByteStringDecoder.decodeString(new byte[]{}, 100), uri))
                        .build()
                );

                // When the handler allows the URL, the bridge step runs only if the session holds
                // ad data. The navigation is consumed only when that step reports it handled the
                // URL; otherwise control falls through to the external-launch step.
                if (allowed) {
                    boolean isCallback = false;

                    if (adModel != null && adModel.getAdModel() != null) {
                        // Every jump mode other than 1 counts as aggressive. In that mode, a
                        // bridge URL skips handleUri and goes straight to a load manager, which is
                        // marked interactive when it is an AdClickController.
                        boolean aggressiveMode = (SdkContext.getSettings().getJumpMode() != 1);

                        if (AdJsBridge.isBridgeUrl(url) && aggressiveMode) {
                            AdModel2 adModel = this.adModel.getAdModel();
                            AdLoadManager controller2 = ReportGate.obtainLoadManager(context, adModel, this.adModel.getAdLabel(), true);

                            if (controller2 instanceof AdClickController) {
                                ((AdClickController) controller2).setInteractive(true);
                            }
                            controller2.process(adModel, false);
                            isCallback = true;
                        } else {
                            // Any other URL goes to AdJsBridge.handleUri. This client's hashCode
                            // is passed along with it, and the boolean result decides whether the
                            // navigation is consumed.
                            isCallback = AdJsBridge.handleUri(
                                uri,
                                this.adModel.getAdModel(),
                                context,
                                this.adModel.getAdLabel(),
                                this.hashCode()
                            );
                        }
                    }

                    // Stores true in EventTracker's preference store under a key built from the
                    // bytes below. This happens on every allowed URL, whether or not the bridge
                    // handled it.
                    IntPrefStore tracker = EventTracker.getPrefStore();
                    byte[] protoData = new byte[37];
                    protoData[0] = (byte) (57);
                    protoData[1] = (byte) (52);
                    protoData[2] = (byte) (84);
                    protoData[3] = (byte) (90);
                    protoData[4] = (byte) (117);
                    protoData[5] = (byte) (78);
                    protoData[6] = (byte) (71);
                    protoData[7] = (byte) (66);
                    protoData[8] = (byte) (57);
                    protoData[9] = (byte) (122);
                    protoData[10] = (byte) (86);
                    protoData[11] = (byte) (55);
                    protoData[12] = (byte) (99);
                    protoData[13] = (byte) (66);
                    protoData[14] = (byte) (51);
                    protoData[15] = (byte) (48);
                    protoData[16] = (byte) (51);
                    protoData[17] = (byte) (102);
                    protoData[18] = (byte) (68);
                    protoData[19] = (byte) (51);
                    protoData[20] = (byte) (80);
                    protoData[21] = (byte) (57);
                    protoData[22] = (byte) (65);
                    protoData[23] = (byte) (52);
                    protoData[24] = (byte) (47);
                    protoData[25] = (byte) (47);
                    protoData[26] = (byte) (82);
                    protoData[27] = (byte) (106);
                    protoData[28] = (byte) (71);
                    protoData[29] = (byte) (73);
                    protoData[30] = (byte) (115);
                    protoData[31] = (byte) (54);
                    protoData[32] = (byte) (99);
                    protoData[33] = (byte) (90);
                    protoData[34] = (byte) (67);
                    protoData[35] = (byte) (50);
                    protoData[36] = '\n';
                    tracker.putBoolean(StringDecodeKt.decodeString(protoData, 111), true);

                    if (isCallback) {
                        return true;
                    }
                }
            }

            // Only non-official URLs with a session that holds ad data reach the external launch.
            // Official URLs and sessions without ad data fall through to the platform default.
            boolean isOfficial = AppStateUtils.isOfficialUrl(url);
            if (!isOfficial && adModel != null && adModel.getAdModel() != null) {
                String adLabel = adModel.getAdLabel();
                AdModel2 adData = adModel.getAdModel();

                Intent intent = new Intent(StringDecodeKt.decodeString(new byte[]{}, 148));
                intent.setData(uri);
                // 268435456 is 0x10000000, FLAG_ACTIVITY_NEW_TASK, which is needed to start an
                // activity from a context that may not be an Activity.
                intent.addFlags(268435456);

                byte[] logData = new byte[17];
                logData[0] = (byte) (106);
                logData[1] = (byte) (118);
                logData[2] = (byte) (54);
                logData[3] = (byte) (106);
                logData[4] = (byte) (119);
                logData[5] = (byte) (98);
                logData[6] = (byte) (110);
                logData[7] = (byte) (105);
                logData[8] = (byte) (110);
                logData[9] = (byte) (109);
                logData[10] = (byte) (111);
                logData[11] = (byte) (117);
                logData[12] = (byte) (77);
                logData[13] = (byte) (109);
                logData[14] = (byte) (119);
                logData[15] = (byte) (61);
                logData[16] = '\n';
                // The attempt is reported with the lower-cased scheme before any launch is tried.
                AdEventReporter.reportEvent(adData, adLabel, StringDecodeKt.decodeString(logData, 209), scheme);

                // When this check passes, the launch goes through openIntentIfAllowed and
                // ComponentUtils with result callbacks; otherwise it goes through
                // startIntentSafely.
                if (AdRouteUtils.isStoragePermissionGranted(context)) {
                    if (AdRouteUtils.openIntentIfAllowed(context, intent)) {
                        // Each callback sends two result reports. onSuccess passes no error, and
                        // onFailure passes the Throwable.
                        ComponentUtils.startActivity(
                            context,
                            intent,
                            new ComponentUtils.Callback() {
                                @Override
                                public void onSuccess() {
                                    AdEventReporter.reportResult(
                                        adData,
                                        adLabel,
                                        StringDecodeKt.decodeString(new byte[]{}, 17),
                                        null
                                    );
                                    AdEventReporter.reportResult(
                                        adData,
                                        adLabel,
                                        ByteStringDecoder.decodeString(new byte[]{}, 254),
                                        null
                                    );
                                }

                                @Override
                                public void onFailure(Throwable e) {
                                    AdEventReporter.reportResult(
                                        adData,
                                        adLabel,
                                        StringDecodeKt.decodeString(new byte[]{}, 98),
                                        e
                                    );
                                    AdEventReporter.reportResult(
                                        adData,
                                        adLabel,
                                        StringDecodeKt.decodeString(new byte[]{}, 205),
                                        e
                                    );
                                }
                            },
                            TextUtils.equals(
                                ByteStringDecoder.decodeString(new byte[]{}, 21),
                                ByteStringDecoder.decodeString(new byte[]{}, 219)
                            )
                        );
                        // This async report runs right after the launch is handed to
                        // ComponentUtils, without waiting for either callback.
                        AdEventReporter2.getInstance().reportAsync(adData, adLabel, true);
                    } else {
                        // openIntentIfAllowed refused the intent, so nothing is launched and only
                        // two result reports are sent.
                        byte[] etcData = new byte[17];
                        etcData[0] = (byte) (50);
                        etcData[1] = (byte) (66);
                        etcData[2] = (byte) (31);
                        etcData[3] = (byte) (125);
                        etcData[4] = (byte) (5);
                        etcData[5] = (byte) (94);
                        etcData[6] = (byte) (34);
                        etcData[7] = (byte) (252);
                        etcData[8] = (byte) (174);
                        etcData[9] = (byte) (174);
                        etcData[10] = (byte) (195);
                        etcData[11] = (byte) (60);
                        etcData[12] = (byte) (21);
                        etcData[13] = (byte) (54);
                        etcData[14] = (byte) (56);
                        etcData[15] = (byte) (202);
                        etcData[16] = (byte) (46);
                        AdEventReporter.reportResult(adData, adLabel, ByteStringDecoder.decodeString(etcData, 143), null);

                        byte[] miscData = new byte[37];
                        miscData[0] = (byte) (102);
                        miscData[1] = (byte) (65);
                        miscData[2] = (byte) (120);
                        miscData[3] = (byte) (82);
                        miscData[4] = (byte) (79);
                        miscData[5] = (byte) (70);
                        miscData[6] = (byte) (85);
                        miscData[7] = (byte) (79);
                        miscData[8] = (byte) (98);
                        miscData[9] = (byte) (75);
                        miscData[10] = (byte) (118);
                        miscData[11] = (byte) (105);
                        miscData[12] = (byte) (52);
                        miscData[13] = (byte) (76);
                        miscData[14] = (byte) (108);
                        miscData[15] = (byte) (47);
                        miscData[16] = (byte) (85);
                        miscData[17] = (byte) (88);
                        miscData[18] = (byte) (112);
                        miscData[19] = (byte) (120);
                        miscData[20] = (byte) (105);
                        miscData[21] = (byte) (108);
                        miscData[22] = (byte) (87);
                        miscData[23] = (byte) (47);
                        miscData[24] = (byte) (101);
                        miscData[25] = (byte) (72);
                        miscData[26] = (byte) (122);
                        miscData[27] = (byte) (89);
                        miscData[28] = (byte) (117);
                        miscData[29] = (byte) (105);
                        miscData[30] = (byte) (71);
                        miscData[31] = (byte) (80);
                        miscData[32] = (byte) (121);
                        miscData[33] = (byte) (103);
                        miscData[34] = (byte) (61);
                        miscData[35] = (byte) (61);
                        miscData[36] = '\n';
                        AdEventReporter.reportResult(adData, adLabel, StringDecodeKt.decodeString(miscData, 98), null);
                    }
                } else {
                    try {
                        // startIntentSafely returns quietly for a null intent, for an intent
                        // resolving to this app or for one carrying grant flags, and it swallows
                        // its own errors. So the success reports that follow run even when no
                        // activity was started.
                        startIntentSafely(context, intent);
                        AdEventReporter.reportResult(adData, adLabel, ByteStringDecoder.decodeString(new byte[]{}, 47), null);

                        byte[] completeData = new byte[28];
                        completeData[0] = (byte) (50);
                        completeData[1] = (byte) (66);
                        completeData[2] = (byte) (31);
                        completeData[3] = (byte) (118);
                        completeData[4] = (byte) (27);
                        completeData[5] = (byte) (64);
                        completeData[6] = (byte) (34);
                        completeData[7] = (byte) (229);
                        completeData[8] = (byte) (172);
                        completeData[9] = (byte) (174);
                        completeData[10] = (byte) (247);
                        completeData[11] = (byte) (49);
                        completeData[12] = (byte) (10);
                        completeData[13] = (byte) (53);
                        completeData[14] = (byte) (52);
                        completeData[15] = (byte) (192);
                        completeData[16] = (byte) (37);
                        completeData[17] = (byte) (206);
                        completeData[18] = (byte) (31);
                        completeData[19] = (byte) (37);
                        completeData[20] = (byte) (159);
                        completeData[21] = (byte) (236);
                        completeData[22] = (byte) (127);
                        completeData[23] = (byte) (208);
                        completeData[24] = (byte) (132);
                        completeData[25] = (byte) (105);
                        completeData[26] = (byte) (86);
                        completeData[27] = (byte) (66);
                        AdEventReporter.reportResult(adData, adLabel, ByteStringDecoder.decodeString(completeData, 143), null);
                        AdEventReporter2.getInstance().reportAsync(adData, adLabel, true);
                    } catch (Throwable t) {
                        // Reached when the reporting calls in the try block throw, since
                        // startIntentSafely itself does not let errors escape. The Throwable goes
                        // into both reports.
                        byte[] errData = new byte[17];
                        errData[0] = (byte) (-118);
                        errData[1] = (byte) (-6);
                        errData[2] = (byte) (-89);
                        errData[3] = (byte) (-59);
                        errData[4] = (byte) (-67);
                        errData[5] = (byte) (-26);
                        errData[6] = (byte) (-102);
                        errData[7] = (byte) (68);
                        errData[8] = (byte) (22);
                        errData[9] = (byte) (22);
                        errData[10] = (byte) (123);
                        errData[11] = (byte) (-124);
                        errData[12] = (byte) (-83);
                        errData[13] = (byte) (-114);
                        errData[14] = (byte) (-128);
                        errData[15] = (byte) (114);
                        errData[16] = (byte) (-106);
                        AdEventReporter.reportResult(adData, adLabel, ByteStringDecoder.decodeString(errData, 75), t);

                        byte[] fallbackData = new byte[25];
                        fallbackData[0] = (byte) (26);
                        fallbackData[1] = (byte) (106);
                        fallbackData[2] = (byte) (55);
                        fallbackData[3] = (byte) (94);
                        fallbackData[4] = (byte) (51);
                        fallbackData[5] = (byte) (104);
                        fallbackData[6] = (byte) (10);
                        fallbackData[7] = (byte) (205);
                        fallbackData[8] = (byte) (132);
                        fallbackData[9] = (byte) (134);
                        fallbackData[10] = (byte) (223);
                        fallbackData[11] = (byte) (25);
                        fallbackData[12] = (byte) (55);
                        fallbackData[13] = (byte) (28);
                        fallbackData[14] = (byte) (23);
                        fallbackData[15] = (byte) (236);
                        fallbackData[16] = (byte) (51);
                        fallbackData[17] = (byte) (217);
                        fallbackData[18] = (byte) (30);
                        fallbackData[19] = (byte) (26);
                        fallbackData[20] = (byte) (190);
                        fallbackData[21] = (byte) (220);
                        fallbackData[22] = (byte) (71);
                        fallbackData[23] = (byte) (233);
                        fallbackData[24] = (byte) (172);
                        AdEventReporter.reportResult(adData, adLabel, ByteStringDecoder.decodeString(fallbackData, 227), t);
                    }
                }
                // Every URL that reaches this branch is consumed, whether the launch succeeded,
                // was refused or failed.
                return true;
            }

        } catch (Exception e) {
            // Any exception is logged. The URL is consumed only when the session exists and its
            // shouldInterceptOnError returns true; otherwise it goes to the platform default.
            LogUtils.logError(
                ByteStringDecoder.decodeString(new byte[]{}, 248),
                StringDecodeKt.decodeString(new byte[]{}, 178),
                e
            );
            if (adModel != null && adModel.shouldInterceptOnError()) {
                return true;
            }
        }
        // Reached by official URLs, by URLs with no session ad data, and by failures the session
        // does not ask to intercept.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    @TargetApi(23)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (listener != null && error != null) {
            Uri uri = request.getUrl();
            String url = (uri != null) ? uri.toString() : "";
            Map<String, String> headers = request.getRequestHeaders();
            String headerValue = "";

            // The checks run in order, and the first match decides which header value is read.
            // When neither matches, the listener gets an empty string.
            if (headers.containsKey(ByteStringDecoder.decodeString(new byte[]{}, 93))) {
                headerValue = headers.get(StringDecodeKt.decodeString(new byte[]{}, 98));
            } else if (headers.containsKey(ByteStringDecoder.decodeString(new byte[]{}, 184))) {
                headerValue = headers.get(StringDecodeKt.decodeString(new byte[]{}, 17));
            }

            listener.onError(
                error.getErrorCode(),
                String.valueOf(error.getDescription()),
                url,
                headerValue
            );
        }
    }

    /**
     * Sends the view, click counter, session, request, a fixed false and the recent-click state to
     * WebUrlInterceptor. ExpressWebClient instances never block here, even when the interceptor
     * says to.
     */
    public boolean shouldBlockRequest(WebView view, WebResourceRequest request) {
        boolean block = WebUrlInterceptor.handleRequest(
            view,
            clickCounter,
            adModel,
            request,
            false,
            isRecentlyClicked()
        );
        return block && !(this instanceof ExpressWebClient);
    }

    /**
     * A click counts as recent for 1000 ms. With a click at time t, a check at t+400 returns true
     * and one at t+1200 returns false.
     */
    public boolean isRecentlyClicked() {
        long currentTime = System.currentTimeMillis();
        return (currentTime - lastClickTime) < 1000;
    }

    /**
     * Same decision as shouldBlockRequest, but for a raw URL string. It is used by
     * shouldOverrideUrlLoading and by the string overload of shouldInterceptRequest.
     */
    public boolean shouldBlockUrl(WebView view, String url) {
        boolean block = WebUrlInterceptor.handleUrl(
            view,
            clickCounter,
            adModel,
            url,
            false,
            isRecentlyClicked()
        );
        return block && !(this instanceof ExpressWebClient);
    }

    /**
     * Null or empty URLs are skipped. A URL containing any of the three fixed substrings sends a
     * single tag report per call, however many of them it contains.
     */
    private void reportMatchingUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.contains(StringDecodeKt.decodeString(new byte[]{}, 142))
                || url.contains(ByteStringDecoder.decodeString(new byte[]{}, 50))
                || url.contains(ByteStringDecoder.decodeString(new byte[]{}, 126))) {
            AdEventReporter.reportTag(
                adModel.getAdModel(),
                ByteStringDecoder.decodeString(new byte[]{}, 240),
                ByteStringDecoder.decodeString(new byte[]{}, 248)
            );
        }
    }

    /**
     * A double click is ignored unless enableUserGesture was called. For example, with the flag
     * off, a double click at time t leaves lastClickTime unchanged, so isRecentlyClicked still
     * follows the earlier single click.
     */
    public void updateClickTime(boolean isDoubleClick) {
        if (isDoubleClick && !userGestureFlag) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String uri) {
        // The raw string is parsed so the path check reads the same last path segment it would get
        // from a request Uri.
        if (uri != null && isUnsafeLocalPath(Uri.parse(uri))) {
            return new WebResourceResponse("", "", null);
        }

        WebResourceResponse response = super.shouldInterceptRequest(view, uri);
        if (interceptor != null) {
            WebRequest req = new WebRequest(null, uri);
            response = interceptor.interceptWithHandlers(view, req, response);
        }

        if (shouldBlockUrl(view, uri)) {
            return new WebResourceResponse("", "", null);
        }

        List<ConfigManager.AdRule> rules = ResourceCache.getInstance().matchItems(uri);
        if (rules != null && !rules.isEmpty()) {
            return ResourceCache.getInstance().interceptRequest(
                response,
                uri,
                rules,
                (listener != null) ? listener.getResults() : null
            );
        }
        return response;
    }

    // Starts only intents that resolve outside this app and carry no URI permission grant flags.
    private void startIntentSafely(Context ctx, Intent intent) {
        if (intent == null) {
            return;
        }

        try {
            // An intent that resolves to this app's own package is dropped. One that resolves to
            // nothing is still passed on to the launch step.
            ComponentName resolved = intent.resolveActivity(ctx.getPackageManager());
            if (resolved != null && resolved.getPackageName().equals(ctx.getPackageName())) {
                return;
            }

            // These are the four URI grant flags. An intent carrying any of them is dropped
            // without an error.
            int mask = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION;

            if ((intent.getFlags() & mask) == 0) {
                ComponentUtils.startActivity(ctx, intent, null, TextUtils.equals(
                    StringDecodeKt.decodeString(new byte[]{}, 17),
                    ByteStringDecoder.decodeString(new byte[]{}, 177)
                ));
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void onInteractionChanged(boolean enabled) {
        if (adModel != null) {
            adModel.setInteraction(enabled);
        }
    }
}
