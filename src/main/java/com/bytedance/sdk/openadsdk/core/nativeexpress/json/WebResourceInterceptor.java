/*
 * Decides how a WebView resource request is answered. interceptRequest classifies the URL. Image
 * requests are always served through buildResponse, with a cache key from AdJsonHelper. Other
 * requests are served the same way when the callback agrees to intercept, an ad model is given,
 * and one of the model's extra items has a matching URL; that item's own cache key is used.
 * Anything left goes to the callback's intercept method, or gets null when there is no callback.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.json;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.adexpress.resource.ResourceTypeHelper;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdExtraItem;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.network2.ImageLoader;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

public final class WebResourceInterceptor {
    /**
     * shouldIntercept only gates the extra-item lookup; intercept is the fallback for requests
     * that match neither an image nor an extra item.
     */
    public static interface InterceptCallback {
        boolean shouldIntercept();

        com.bytedance.sdk.component.adexpress.cache.model.InterceptResult intercept(String url, ResourceTypeHelper.ResourceType resourceType, String extra);
    }


    /**
     * Returns null for an empty URL or when nothing handles it; the only results it builds itself
     * have type 5 and a response from buildResponse.
     */
    public static com.bytedance.sdk.component.adexpress.cache.model.InterceptResult interceptRequest(WebView webView, AdModel adModel, String url, InterceptCallback interceptCallback) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        ResourceTypeHelper.ResourceType resourceType = ResourceTypeHelper.getResourceType(url);
        // A null callback counts as declining, so the extra-item lookup is skipped.
        boolean shouldIntercept = interceptCallback != null && interceptCallback.shouldIntercept();
        AdExtraItem adExtraItem = null;
        // Images skip the lookup because they are served below whatever the callback says.
        if (resourceType != ResourceTypeHelper.ResourceType.IMAGE && shouldIntercept && adModel != null) {
            // Look for an extra item of the ad whose URL matches the requested one
            Iterator<AdExtraItem> it = adModel.getExtraItems().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AdExtraItem next = it.next();
                if (!TextUtils.isEmpty(next.getUrl()) && !TextUtils.isEmpty(url)) {
                    String itemUrl = next.getUrl();
                    // Each side is rewritten by its own decoded prefix rule, replacing only the
                    // first occurrence, before the exact comparison below.
                    if (itemUrl.startsWith(StringDecodeKt.decodeString(new byte[]{}, 91))) {
                        itemUrl = itemUrl.replaceFirst(NativeStringDecoder.decodeString(new byte[]{}, 197), NativeStringDecoder.decodeString(new byte[]{}, 195));
                    }
                    String requestUrl = url;
                    if (requestUrl.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 194))) {
                        requestUrl = requestUrl.replaceFirst(NativeStringDecoder.decodeString(new byte[]{}, 33), StringDecodeKt.decodeString(new byte[]{}, 236));
                    }
                    // The first matching item wins; later items with the same URL are never used.
                    if (requestUrl.equals(itemUrl)) {
                        adExtraItem = next;
                        break;
                    }
                }
            }
        } else {
            adExtraItem = null;
        }
        // Checked after the lookup, but the lookup never runs for images, so adExtraItem is always
        // null here for them.
        if (resourceType == ResourceTypeHelper.ResourceType.IMAGE) {
            com.bytedance.sdk.component.adexpress.cache.model.InterceptResult result = new com.bytedance.sdk.component.adexpress.cache.model.InterceptResult();
            result.setType(5);
            result.setResponse(buildResponse(url, AdJsonHelper.getCacheKey(adModel, url)));
            return result;
        }
        if (adExtraItem != null) {
            com.bytedance.sdk.component.adexpress.cache.model.InterceptResult result2 = new com.bytedance.sdk.component.adexpress.cache.model.InterceptResult();
            result2.setResponse(buildResponse(url, adExtraItem.getCacheKey()));
            result2.setType(5);
            return result2;
        }
        if (interceptCallback != null) {
            // The callback always receives an empty extra string from this path.
            return interceptCallback.intercept(url, resourceType, "");
        }
        return null;
    }

    /**
     * Opens the resource through ImageLoader by URL and cache key and wraps it as an image
     * response; returns null for an empty URL or when no stream is available.
     */
    private static WebResourceResponse buildResponse(String url, String cacheKey) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        WebResourceResponse webResourceResponse = null;
        try {
            InputStream inputStream = ImageLoader.openStream(url, cacheKey);
            // Callers still return their result, now holding a null response.
            if (inputStream == null) {
                return null;
            }
            webResourceResponse = new WebResourceResponse(ResourceTypeHelper.ResourceType.IMAGE.getType(), StringDecodeKt.decodeString(new byte[]{}, 199), inputStream);
            Map<String, String> responseHeaders = webResourceResponse.getResponseHeaders();
            // The response's header map may be null, so a new map is used in that case before one
            // header is added.
            Map<String, String> headers = responseHeaders == null ? new HashMap<>() : responseHeaders;
            headers.put(StringDecodeKt.decodeString(new byte[]{77, 86, 73, 122, 87, 121, 66, 116, 85, 114, 114, 49, 57, 55, 70, 97, 102, 86, 115, 85, 119, 105, 55, 97, 70, 119, 88, 103, 117, 84, 109, 84, 49, 68, 107, 70, 10}, 78), StringDecodeKt.decodeString(new byte[]{}, 214));
            webResourceResponse.setResponseHeaders(headers);
            return webResourceResponse;
        } catch (Throwable throwable) {
            LogUtils.log(StringDecodeKt.decodeString(new byte[]{}, 244), StringDecodeKt.decodeString(new byte[]{}, 90), throwable);
            return webResourceResponse;
        }
    }
}
