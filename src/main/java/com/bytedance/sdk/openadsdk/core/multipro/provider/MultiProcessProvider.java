/*
 * Answers cross-component status questions through a content-provider style interface. The caller
 * encodes a method key, and sometimes a name, into a URI and calls ContentResolver.getType.
 * getType parses the key from the path and answers from AdCacheManager or AdConfigManager as a
 * string. The static helpers build those URIs from ProcessConstants.PROVIDER_URI and turn the
 * reply into a raw string or a boolean. Any missing context, missing resolver or thrown Throwable
 * becomes null or false, so callers never see an exception.
 */
package com.bytedance.sdk.openadsdk.core.multipro.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.dispatch.helper.ProviderFactory;
import com.bytedance.sdk.openadsdk.core.frequency2.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.frequency2.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.multipro.ProcessConstants;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class MultiProcessProvider implements ProviderFactory.ProviderApi {

    /**
     * Set only through injectContext; while it is null, getContext falls back to SdkContext.
     */
    private Context context;

    @Override
    public void init() {
    }

    /**
     * Delete, query, insert and update are stubs that touch no data and report zero rows or null,
     * so only getType carries behavior.
     */
    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        return null;
    }

    @Override
    public String getTableName() {
        // A decoded constant, decoded again on every call.
        return NativeStringDecoder.decodeString(new byte[]{}, 75);
    }

    // The third part of the path selects which state is reported back to the caller.
    @Override
    public String getType(Uri uri) {
        // The path is split on a decoded separator and the third piece is the method key, so the
        // path must split into at least three pieces.
        String currentMethod = uri.getPath().split(NativeStringDecoder.decodeString(new byte[]{}, 150))[2];

        // Six method keys are recognised, three for AdCacheManager and three for AdConfigManager;
        // in each trio one checks a single name from a query parameter, one checks the global
        // switch, and one returns the manager's value unchanged.
        if (NativeStringDecoder.decodeString(new byte[]{}, 252).equals(currentMethod)) {
            String className = uri.getQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 215));

            // Per-name check: the reply is one of two decoded strings, chosen by whether the cache
            // manager reports that name enabled.
            if (AdCacheManager.getInstance().isEnabled(className)) {
                return StringDecodeKt.decodeString(new byte[]{}, 245);
            } else {
                return NativeStringDecoder.decodeString(new byte[]{}, 57);
            }
        } else if (StringDecodeKt.decodeString(new byte[]{}, 103).equals(currentMethod)) {
            if (AdCacheManager.getInstance().isEnabled()) {
                return NativeStringDecoder.decodeString(new byte[]{}, 98);
            } else {
                return NativeStringDecoder.decodeString(new byte[]{}, 8);
            }
        } else if (StringDecodeKt.decodeString(new byte[]{}, 155).equals(currentMethod)) {
            // The manager's value goes back as-is, unlike the yes/no branches, which map to fixed
            // decoded strings.
            return AdCacheManager.getInstance().getValue();
        } else if (StringDecodeKt.decodeString(new byte[]{}, 140).equals(currentMethod)) {
            String className = uri.getQueryParameter(StringDecodeKt.decodeString(new byte[]{}, 54));

            // The same per-name pattern as the cache branch, but read from the config manager with
            // its own query-parameter key.
            if (AdConfigManager.getInstance().isEnabled(className)) {
                return NativeStringDecoder.decodeString(new byte[]{}, 194);
            } else {
                return StringDecodeKt.decodeString(new byte[]{}, 69);
            }
        } else if (NativeStringDecoder.decodeString(new byte[]{}, 32).equals(currentMethod)) {
            if (AdConfigManager.getInstance().isEnabled()) {
                return NativeStringDecoder.decodeString(new byte[]{}, 17);
            } else {
                return StringDecodeKt.decodeString(new byte[]{}, 183);
            }
        } else if (NativeStringDecoder.decodeString(new byte[]{}, 8).equals(currentMethod)) {
            return AdConfigManager.getInstance().getValue();
        } else {
            // Unknown method keys produce null.
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }

    /**
     * Returns null instead of throwing when the SDK context is absent or getContentResolver fails.
     */
    private static ContentResolver getResolver() {
        try {
            if (SdkContext.getContext() != null) {
                return SdkContext.getContext().getContentResolver();
            }
        } catch (Throwable th) {
            //do nothing.
        }
        return null;
    }

    @Override
    public void injectContext(Context context) {
        this.context = context;
    }

    /**
     * Prefers the injected context and uses the SDK-wide one only while none was injected.
     */
    private Context getContext() {
        if (context == null) {
            return SdkContext.getContext();
        }
        return context;
    }

    /**
     * The base is PROVIDER_URI plus a decoded suffix; callers append a method key, and queryFlag
     * also appends a separator and a name.
     */
    private static String buildBaseUri() {
        StringBuilder builder = new StringBuilder().append(ProcessConstants.PROVIDER_URI);
        return builder.append(StringDecodeKt.decodeString(new byte[]{}, 175)).toString();
    }

    /**
     * Returns the resolver's getType reply for base plus column, unchanged; null when there is no
     * SDK context, no resolver, or any Throwable.
     */
    public static String queryProcessType(String column) {
        if (SdkContext.getContext() == null) {
            return null;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String type = resolver.getType(Uri.parse(MultiProcessProvider.buildBaseUri() + column));
                return type;
            }
        } catch (Throwable th) {
            //do nothing.
        }
        return null;
    }

    public static String queryProcessTypeCurrent() {
        return queryProcessType(NativeStringDecoder.decodeString(new byte[]{}, 241));
    }

    public static String queryProcessType() {
        return queryProcessType(StringDecodeKt.decodeString(new byte[]{}, 20));
    }

    /**
     * The same lookup as queryProcessType, reduced to true only when the reply equals one decoded
     * constant; a null reply or any failure gives false.
     */
    public static boolean hasTypeFlag(String column) {
        if (SdkContext.getContext() == null) {
            return false;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String type = resolver.getType(Uri.parse(MultiProcessProvider.buildBaseUri() + column));
                return StringDecodeKt.decodeString(new byte[]{}, 140).equals(type);
            }
        } catch (Throwable th) {
            //do nothing.
        }
        return false;
    }

    public static boolean hasTypeFlagDefault() {
        return hasTypeFlag(StringDecodeKt.decodeString(new byte[]{}, 131));
    }

    public static boolean hasRemoteFlag() {
        return hasTypeFlag(StringDecodeKt.decodeString(new byte[]{}, 249));
    }

    /**
     * The URI is base, column, a decoded separator and name joined in that order. True only when
     * the reply matches a specific decoded constant, false on any mismatch, null or failure.
     */
    public static boolean queryFlag(String name, String column) {
        if (SdkContext.getContext() == null) {
            return false;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String type = resolver.getType(Uri.parse(MultiProcessProvider.buildBaseUri() + column + StringDecodeKt.decodeString(new byte[]{}, 202) + name));
                return StringDecodeKt.decodeString(new byte[]{}, 23).equals(type);
            }
        } catch (Throwable th) {
            //do nothing.
        }
        return false;
    }

    /**
     * The two per-name wrappers differ only in the column key passed to queryFlag.
     */
    public static boolean checkProcessFlag(String name) {
        return MultiProcessProvider.queryFlag(name, StringDecodeKt.decodeString(new byte[]{}, 209));
    }

    public static boolean checkFlag(String name) {
        return MultiProcessProvider.queryFlag(name, NativeStringDecoder.decodeString(new byte[]{}, 234));
    }

}
