/*
 * Handles the same URI-driven reporting through Android's ContentResolver instead of a UriHandler.
 * The static report methods encode an event, an id batch with a JSON object, or an action into a
 * URI under a prefix that depends on the client's mode, then call ContentResolver.getType, which
 * Android forwards to the provider that owns the URI. The instance getType reads the action from
 * the third path segment and flushes the EventSender, dispatches a parsed event, sends a batch or
 * sends an action. The constructor fills the EventSender and Client eagerly, and the lazy getters
 * look them up again only when a value is null.
 */
package com.bytedance.sdk.component.ei.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.ei.dispatch.ComponentRegistry;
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

public class SdkCacheProvider {

    private String sdkName;
    private EventSender cache;
    private Context context;

    /**
     * Reuses the value set in the constructor and queries ComponentRegistry again only if that
     * value was null.
     */
    private EventSender getCache() {
        if (cache == null) {
            cache = ComponentRegistry.getDispatcher(sdkName).getRequestHelper();
        }
        return cache;
    }

    private Client sdkContext;

    private Client getSdkContext() {
        if (sdkContext == null) {
            EventDispatcher sdk = ComponentRegistry.getDispatcher(sdkName);

            sdkContext = sdk.getAdapter();
        }
        return sdkContext;
    }

    /**
     * Looks the dispatcher up once for both fields. If no dispatcher is registered for sdkName,
     * construction throws.
     */
    public SdkCacheProvider(String sdkName) {
        this.sdkName = sdkName;
        EventDispatcher sdk = ComponentRegistry.getDispatcher(sdkName);
        sdkContext = sdk.getAdapter();
        cache = sdk.getRequestHelper();
    }

    public void setContext(Context context) {
        this.context = context;
    }


    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        return null;
    }

    /**
     * Always returns null. A missing EventSender is logged and stops every action. A path with
     * fewer than three split pieces throws before any branch runs.
     */
    public String getType(Uri uri) {
        getSdkContext();
        EventSender cache = getCache();
        if (cache == null) {
            LogUtil.logAlways(NativeStringDecoder.decodeString(new byte[]{}, 135), getSdkContext());
            return null;
        }
        // the action to run is the third segment of the path
        String path = uri.getPath();
        String[] pathInfo = path.split(NativeStringDecoder.decodeString(new byte[]{'A'}, 39));
        String action = pathInfo[2];
        if (action.equals(StringDecodeKt.decodeString(new byte[]{}, 5))) {
            getSdkContext();
            cache.flush();
        } else if (action.equals(StringDecodeKt.decodeString(new byte[]{}, 194))) {
            getSdkContext();
        } else if (action.equals(NativeStringDecoder.decodeString(new byte[]{}, 70))) {
            getSdkContext();
            String queryD = uri.getQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 149));
            // Unlike the other dispatch paths there is no emptiness check here. What happens on a
            // missing payload depends on UrlCodec.decode and ResponseData.parse.
            DispatchEvent event = ResponseData.parse(UrlCodec.decode(queryD));
            if (event != null) {
                cache.dispatch(event);
            }
        } else if (action.equals(StringDecodeKt.decodeString(new byte[]{}, 79))) {
            try {
                String eventName = uri.getQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 83));
                boolean attachData = Boolean.valueOf(uri.getQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 112)));
                String cacheStr = uri.getQueryParameter(StringDecodeKt.decodeString(new byte[]{}, 166));
                String jsonObjectStr = uri.getQueryParameter(StringDecodeKt.decodeString(new byte[]{}, 14));
                JSONObject jsonObject = null;
                // If the JSON is absent or malformed, jsonObject stays null and the batch is still
                // sent, just with null instead of an object.
                try {
                    jsonObject = new JSONObject(UrlCodec.decode(jsonObjectStr));
                } catch (Exception e) {

                }
                cacheStr = UrlCodec.decode(cacheStr);
                // The id list is double-encoded by reportBatch. Decoding the whole string before
                // splitting, then decoding each piece, gets the original ids back. Empty pieces
                // are skipped.
                String[] arr = cacheStr.split(NativeStringDecoder.decodeString(new byte[]{}, 176));
                if (arr.length > 0) {
                    List<String> ids = new ArrayList<>();
                    for (String _id : arr) {
                        String id = UrlCodec.decode(_id);
                        if (!TextUtils.isEmpty(id)) {
                            ids.add(id);
                        }
                    }
                    DirectSender.getInstance(getSdkContext()).sendBatch(
                            eventName,
                            ids,
                            attachData,
                            null,
                            jsonObject
                    );
                }
            } catch (Throwable e) {
                // ignore
            }
        } else if (action.equals(StringDecodeKt.decodeString(new byte[]{}, 176))) {
            // The id may be null. The call has no try, so a failure in sendAction leaves getType
            // by an exception.
            String id = uri.getQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 46));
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
     * The middle segment depends on whether the client's mode equals one decoded value, so clients
     * in different modes get different URI prefixes.
     */
    private static String buildUriPrefix(Client context) {
        StringBuilder builder = CommonUtils.newBuilderFrom(StoragePath.getStoragePath(context))
                .append(StringDecodeKt.decodeString(new byte[]{}, 73))
                .append((NativeStringDecoder.decodeString(new byte[]{}, 212).equals(context.getMode())
                        ? NativeStringDecoder.decodeString(new byte[]{}, 110)
                        : NativeStringDecoder.decodeString(new byte[]{}, 164)));
        return CommonUtils.appendDecodedSimple(new byte[] {-65}, 242, builder);
    }
    /**
     * Returns null when the client, its Android Context or the resolver lookup fails. A null
     * client throws inside the try and is turned into null, so callers need no separate check.
     */
    private static ContentResolver getResolver(Client context) {
        try {
            if (context.getContext() != null) {
                return context.getContext().getContentResolver();
            }
        } catch (Throwable e) {
            return null;
        }
        return null;
    }
    /**
     * Sends a bare init action. If no resolver is available nothing is sent, and other errors are
     * ignored.
     */
    public static void notifyInit(Client context) {
        if (context == null) {
            return;
        }
        try {
            ContentResolver contentResolver = getResolver(context);
            if (contentResolver != null) {
                contentResolver.getType(Uri.parse(buildUriPrefix(context) + StringDecodeKt.decodeString(new byte[]{}, 181)));
            }
        } catch (Throwable e) {
            // ignore
        }

    }

    /**
     * A null event returns at once. A null client yields no resolver, so nothing is sent. Failures
     * are logged with the client passed along.
     */
    public static void reportEvent(DispatchEvent event, Client context) {
        if (event == null) {
            return;
        }
        try {
            ContentResolver contentResolver = getResolver(context);
            if (contentResolver != null) {
                String eventBase64 = UrlCodec.encode(event.getPayload());
                contentResolver.getType(Uri.parse(buildUriPrefix(context)
                        + StringDecodeKt.decodeString(new byte[]{}, 31) + eventBase64));
            }
        } catch (Throwable e) {
            LogUtil.warn(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 217)).append(e.toString()).toString(), context);
        }

    }

    /**
     * A null or empty event name, or a null or empty id list, ends the call before any encoding.
     */
    public static void reportBatch(String eventName, List<String> ids,
                                   boolean attatchData, Client context, JSONObject jsonObject) {
        if (TextUtils.isEmpty(eventName) || ids == null || ids.isEmpty()) {
            return;
        }
        try {
            StringBuilder id = new StringBuilder();
            for (String _id : ids) {
                id.append(UrlCodec.encode(_id));
                id.append(NativeStringDecoder.decodeString(new byte[]{}, 236));
            }
            // The outer encoding keeps the separators inside one query value. The per-id encoding
            // keeps a separator inside an id from splitting it.
            id = new StringBuilder(UrlCodec.encode(id.toString()));
            // A null jsonObject throws here, and the catch drops the whole batch silently.
            String jsonObjectStr = UrlCodec.encode(jsonObject.toString());
            String args = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 164)).append(String.valueOf(eventName)).append(StringDecodeKt.decodeString(new byte[]{}, 238)).append(String.valueOf(id)).append(StringDecodeKt.decodeString(new byte[]{}, 17)).append(String.valueOf(attatchData)).append(StringDecodeKt.decodeString(new byte[]{}, 27)).append(jsonObjectStr).toString();
            ContentResolver contentResolver = getResolver(context);
            if (contentResolver != null) {
                contentResolver.getType(Uri.parse(buildUriPrefix(context)
                        + StringDecodeKt.decodeString(new byte[]{}, 21) + args));
            }
        } catch (Throwable e) {
            // ignore
        }

    }

    /**
     * The action is appended raw after the decoded segment, so it must be URI-safe as given.
     */
    public static void reportAction(String action, Client context) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        try {
            ContentResolver contentResolver = getResolver(context);
            if (contentResolver != null) {
                contentResolver.getType(Uri.parse(buildUriPrefix(context)
                        + NativeStringDecoder.decodeString(new byte[]{}, 147)
                        + action));
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Returns one of two decoded values, chosen by whether sdkName equals a third decoded value. A
     * null sdkName takes the second value.
     */
    public String getChannel() {
        if (NativeStringDecoder.decodeString(new byte[]{}, 158).equals(sdkName)) {
            return NativeStringDecoder.decodeString(new byte[]{}, 197);
        }
        return NativeStringDecoder.decodeString(new byte[]{}, 232);
    }
}
