/*
 * Passes reporting calls over a URI channel. The static methods (notifyInit, reportEvent,
 * reportBatch, reportAction) build a URI from a storage-path prefix, an action segment and encoded
 * arguments, then call getType on a shared UriHandler taken from the Client. The instance getType
 * does the reverse: it reads the action from the third path segment and either flushes the
 * EventSender, dispatches a parsed event, sends a batch of ids or sends one action through
 * DirectSender. The EventSender and Client are looked up lazily from ComponentRegistry by sdkName,
 * and the other provider-style methods return fixed empty results.
 */
package com.bytedance.sdk.component.ei.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.ei.dispatch.ComponentRegistry;
import com.bytedance.sdk.component.event.core.UriHandler;
import com.bytedance.sdk.component.ei.provider2.StoragePath;
import com.bytedance.sdk.component.event.core.common.util.UrlCodec;
import com.bytedance.sdk.component.ei.response.ResponseData;
import com.bytedance.sdk.component.ei.log.LogUtil;
import com.bytedance.sdk.component.event.dispatch.direct.DirectSender;
import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.event.api.EventSender;
import com.bytedance.sdk.component.event.api.EventDispatcher;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONObject;

public class CacheProvider {

    /**
     * Shared by every static report method. getCacheManager fills it on the first call that yields
     * a non-null handler; until then each call asks the Client again.
     */
    public static UriHandler instance;
    private String sdkName;
    private EventSender cache;
    private Client sdkContext;

    /**
     * Every outgoing URI starts with this: the client's storage path followed by a decoded suffix.
     */
    private static String buildUriPrefix(Client context) {
        StringBuilder builder = CommonUtils.newBuilderFrom(StoragePath.getStoragePath(context));
        return CommonUtils.appendDecodedSimple(new byte[] {}, 233, builder);
    }

    /**
     * Looked up once and reused. If getRequestHelper returned null, the next call looks it up
     * again.
     */
    private EventSender getCache() {
        if (cache == null) {
            cache = ComponentRegistry.getDispatcher(sdkName).getRequestHelper();
        }
        return cache;
    }

    private Client getSdkContext() {
        if (sdkContext == null) {
            EventDispatcher sdk = ComponentRegistry.getDispatcher(sdkName);
            sdkContext = sdk.getAdapter();
        }
        return sdkContext;
    }


    /**
     * Nothing is served as rows, so callers always get null.
     */
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        return null;
    }

    /**
     * Always returns null; the work is the side effect chosen by the action segment. A path that
     * splits into fewer than three pieces throws here, and only the two batch-style branches catch
     * their own errors.
     */
    public String getType(Uri uri) {
        getSdkContext();
        EventSender cache = getCache();
        // Without an EventSender no action runs, not even the ones that do not use it.
        if (cache == null) {
            return null;
        }
        // the action to run is the third segment of the path
        String path = uri.getPath();
        String[] pathInfo = path.split(NativeStringDecoder.decodeString(new byte[]{-81}, 252));
        String action = pathInfo[2];
        if (action.equals(NativeStringDecoder.decodeString(new byte[]{}, 85))) {
            getSdkContext();
            cache.flush();
        } else if (action.equals(NativeStringDecoder.decodeString(new byte[]{}, 146))) {
            // This action only makes sure the Client has been loaded.
            getSdkContext();
        } else if (action.equals(StringDecodeKt.decodeString(new byte[]{}, 74))) {
            getSdkContext();
            String queryD = uri.getQueryParameter(StringDecodeKt.decodeString(new byte[]{}, 187));
            // A missing or empty payload is skipped, as is one that ResponseData.parse turns into
            // null.
            if (!TextUtils.isEmpty(queryD)) {
                DispatchEvent event = ResponseData.parse(UrlCodec.decode(queryD));
                if (event != null) {
                    cache.dispatch(event);

                }
            }
        } else if (action.equals(NativeStringDecoder.decodeString(new byte[]{}, 2))) {
            getSdkContext();
            // Any failure while reading parameters or sending the batch is swallowed, so the
            // caller still just gets null.
            try {
                String eventName = uri.getQueryParameter(StringDecodeKt.decodeString(new byte[]{}, 149));
                boolean attachData = Boolean.valueOf(uri.getQueryParameter(StringDecodeKt.decodeString(new byte[]{}, 199)));
                String cacheStr = uri.getQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 143));
                cacheStr = UrlCodec.decode(cacheStr);
                // reportBatch encodes each id, joins them with a separator and then encodes the
                // whole string. Here the order is reversed: decode the whole, split it, then
                // decode each piece. Empty pieces are dropped.
                String[] arr = cacheStr.split(StringDecodeKt.decodeString(new byte[]{}, 16));
                if (arr.length > 0) {
                    List<String> ids = new ArrayList<>();
                    for (String _id : arr) {
                        String id = UrlCodec.decode(_id);
                        if (!TextUtils.isEmpty(id)) {
                            ids.add(id);
                        }
                    }
                    // Sent with a fresh empty JSONObject, because this URI carries no extra JSON.
                    DirectSender.getInstance(getSdkContext()).sendBatch(
                            eventName,
                            ids,
                            attachData,
                            null,
                            new JSONObject()
                    );
                }
            } catch (Throwable e) {
                // ignore
            }
        } else if (action.equals(StringDecodeKt.decodeString(new byte[]{}, 21))) {
            // The id may be null when the parameter is absent. This branch has no try, so a
            // failure in sendAction reaches the caller.
            String id = uri.getQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 173));
            DirectSender.getInstance(getSdkContext()).sendAction(id);
        }
        return null;
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }

    /**
     * A null client does nothing. Errors from the handler or from building the URI are ignored.
     */
    public static void notifyInit(Client context) {
        if (context == null) {
            return;
        }
        try {
            UriHandler contentResolver = getCacheManager(context);
            if (contentResolver != null) {
                contentResolver.getType(Uri.parse(buildUriPrefix(context) + NativeStringDecoder.decodeString(new byte[]{}, 118)));
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * An exception from getUriHandler leaves the cached handler unchanged, and the current value
     * is returned either way, which may be null.
     */
    public static UriHandler getCacheManager(Client context) {
        try {
            if (instance == null) {
                instance = context.getUriHandler();
            }
        } catch (Exception e) {
            // ignore
        }
        return instance;
    }

    /**
     * The event payload is URL-encoded so it survives as a single URI tail. Failures are logged as
     * a warning rather than thrown.
     */
    public static void reportEvent(DispatchEvent event, Client context) {
        if (event != null && context != null) {
            try {
                UriHandler contentResolver = getCacheManager(context);
                if (contentResolver != null) {
                    String eventBase64 = UrlCodec.encode(event.getPayload());
                    contentResolver.getType(Uri.parse(buildUriPrefix(context)
                            + StringDecodeKt.decodeString(new byte[]{}, 78) + eventBase64));
                }
            } catch (Throwable e) {
                LogUtil.warn(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 90)).append(e.toString()).toString(), context);
            }

        }
    }

    /**
     * Null or empty id lists and a null client return before anything is built.
     */
    public static void reportBatch(String eventName, List<String> ids,
                                   boolean attatchData, Client context) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            StringBuilder id = new StringBuilder();
            for (String _id : ids) {
                // Each id is encoded before the separator is added, so a separator inside an id
                // cannot split it. Two ids give enc(a), sep, enc(b), sep before the outer
                // encoding.
                id.append(UrlCodec.encode(_id));
                id.append(NativeStringDecoder.decodeString(new byte[]{}, 74));
            }
            id = new StringBuilder(UrlCodec.encode(id.toString()));
            // String.valueOf writes "null" for a missing event name, so the query parameter is
            // still present.
            String args = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 8)).append(String.valueOf(eventName)).append(NativeStringDecoder.decodeString(new byte[]{}, 6)).append(String.valueOf(id)).append(StringDecodeKt.decodeString(new byte[]{}, 104)).append(String.valueOf(attatchData)).toString();
            UriHandler contentResolver = getCacheManager(context);
            if (contentResolver != null) {
                contentResolver.getType(Uri.parse(buildUriPrefix(context)
                        + StringDecodeKt.decodeString(new byte[]{}, 223) + args));
            }
        } catch (Throwable e) {
            // ignore
        }

    }

    /**
     * The action is appended without encoding, so it must already be valid in a URI.
     */
    public static void reportAction(String action, Client context) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            UriHandler contentResolver = getCacheManager(context);
            if (contentResolver != null) {
                contentResolver.getType(Uri.parse(buildUriPrefix(context)
                        + StringDecodeKt.decodeString(new byte[]{}, 12)
                        + action));
            }
        } catch (Throwable e) {
            // ignore
        }
    }
}
