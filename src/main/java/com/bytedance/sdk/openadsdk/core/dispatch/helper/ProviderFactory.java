/*
 * Adapts a ProviderApi implementation into one of two shapes a caller can ask for. create picks
 * ProviderValueFunction, which turns a numeric request key plus a value set into ProviderApi
 * calls, or ProviderWrapper, which exposes the same calls as an ITTProvider. Both adapters forward
 * every method to the wrapped impl and return null or 0 when impl is null, so a missing
 * implementation never throws from the adapter itself.
 */
package com.bytedance.sdk.openadsdk.core.dispatch.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.ITTProvider;
import com.bytedance.sdk.openadsdk.core.dispatch.ValueFunction;

import app.codec.strings.StringDecodeKt;

public class ProviderFactory {

    // the bundle flag selects the function form, the provider class name the ITTProvider form
    public static Object create(ProviderApi api, Class resultClass, Bundle additionalParams) {
        // The bundle flag is checked first, so when both the flag and the class name match, the
        // function form is returned.
        if (hasProviderFlag(additionalParams)) {
            return new ProviderValueFunction(api);
        }
        if (isProviderClass(resultClass)) {
            return new ProviderWrapper(api);
        }
        // Null when neither the flag nor the class name matches.
        return null;
    }

    /**
     * Unlike create, a null resultClass gives false here even when the bundle flag is set, so
     * create can still return the function form in a case this method rejects.
     */
    public static boolean isProviderRequested(Class resultClass, Bundle additionalParams) {
        if (resultClass == null) {
            return false;
        }
        return isProviderClass(resultClass) || hasProviderFlag(additionalParams);
    }

    /**
     * Matches on the exact name returned by getName, so a subclass or a differently named class
     * does not match.
     */
    private static boolean isProviderClass(Class<?> resultClass) {
        return resultClass != null
                && StringDecodeKt.decodeString(new byte[]{}, 57).equals(resultClass.getName());
    }

    private static boolean hasProviderFlag(Bundle additionalParams) {
        // Bundle.getBoolean gives false for a missing key, so a bundle without the flag selects
        // nothing.
        return additionalParams != null
                && additionalParams.getBoolean(StringDecodeKt.decodeString(new byte[]{}, 5));
    }

    /**
     * Serves the keyed form: a request such as key -7999905 with a Uri at -7999921 and
     * ContentValues at -7999922 becomes insert(uri, values).
     */
    public static class ProviderValueFunction extends ValueFunction implements ProviderApi {

        private ProviderApi impl;

        public ProviderValueFunction(ProviderApi impl) {
            this.impl = impl;
        }

        @Override
        public <T> T applyFunction(int key, PluginValueSet requestValues, Class<T> resultClass) {
            final T apply;
            switch (key) {
                // Context injection has no result, so this case always yields null.
                case -7999900:
                    apply = null;
                    if (impl != null) {
                        injectContext(requestValues.objectValue(-7999920, Context.class));
                    }
                    break;
                // The table name needs no impl check here because getTableName itself returns null
                // without one.
                case -7999901:
                    return (T) getTableName();
                // init also guards impl itself, so it is called unconditionally.
                case -7999902:
                    apply = null;
                    init();
                    break;
                case -7999903:
                    if (impl != null) {
                        return (T) getType(requestValues.objectValue(-7999921, Uri.class));
                    }
                    apply = null;
                    break;
                case -7999904:
                    if (impl != null) {
                        return (T) query(requestValues.objectValue(-7999921, Uri.class),
                                requestValues.objectValue(-7999922, String[].class),
                                requestValues.stringValue(-7999923, null),
                                requestValues.objectValue(-7999924, String[].class),
                                requestValues.stringValue(-7999925, null));
                    }
                    apply = null;
                    break;
                case -7999905:
                    if (impl != null) {
                        return (T) insert(requestValues.objectValue(-7999921, Uri.class),
                                requestValues.objectValue(-7999922, ContentValues.class));
                    }
                    apply = null;
                    break;
                // Counts come back boxed; with no impl the result is Integer 0 rather than null,
                // so a caller unboxing it cannot hit a null.
                case -7999906:
                    if (impl != null) {
                        return (T) (Integer) delete(
                                requestValues.objectValue(-7999921, Uri.class),
                                requestValues.stringValue(-7999923, null),
                                requestValues.objectValue(-7999924, String[].class));
                    }
                    return (T) (Integer) 0;
                case -7999907:
                    if (impl != null) {
                        return (T) (Integer) update(
                                requestValues.objectValue(-7999921, Uri.class),
                                requestValues.objectValue(-7999922, ContentValues.class),
                                requestValues.stringValue(-7999923, null),
                                requestValues.objectValue(-7999924, String[].class));
                    }
                    return (T) (Integer) 0;
                // Unrecognised keys do nothing and return null.
                default:
                    apply = null;
                    break;
            }
            return apply;
        }

        @Override
        public void injectContext(Context context) {
            // Each override below forwards to impl and falls back to null for objects or 0 for
            // counts when impl is null.
            if (impl != null) {
                impl.injectContext(context);
            }
        }

        @Override
        public void init() {
            if (impl != null) {
                impl.init();
            }
        }

        @Override
        public String getTableName() {
            if (impl != null) {
                return impl.getTableName();
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            if (impl != null) {
                return impl.getType(uri);
            }
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (impl != null) {
                return impl.insert(uri, values);
            }
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            if (impl != null) {
                return impl.delete(uri, selection, selectionArgs);
            }
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            if (impl != null) {
                return impl.update(uri, values, selection, selectionArgs);
            }
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (impl != null) {
                return impl.query(uri, projection, selection, selectionArgs, sortOrder);
            }
            return null;
        }
    }

    /**
     * Same null-tolerant forwarding as ProviderValueFunction, but typed as ITTProvider for callers
     * that expect that interface instead of a function.
     */
    public static class ProviderWrapper implements ITTProvider, ProviderApi {

        private ProviderApi impl;

        public ProviderWrapper(ProviderApi impl) {
            this.impl = impl;
        }


        @Override
        public void injectContext(Context context) {
            if (impl != null) {
                impl.injectContext(context);
            }
        }

        @Override
        public void init() {
            if (impl != null) {
                impl.init();
            }
        }

        @Override
        public String getTableName() {
            if (impl != null) {
                return impl.getTableName();
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            if (impl != null) {
                return impl.getType(uri);
            }
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (impl != null) {
                return impl.insert(uri, values);
            }
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            if (impl != null) {
                return impl.delete(uri, selection, selectionArgs);
            }
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            if (impl != null) {
                return impl.update(uri, values, selection, selectionArgs);
            }
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (impl != null) {
                return impl.query(uri, projection, selection, selectionArgs, sortOrder);
            }
            return null;
        }
    }

    /**
     * The operations mirror a content provider's query, insert, update, delete and getType, plus
     * context injection, setup and a table name.
     */
    public interface ProviderApi {
        void injectContext(Context context);

        void init();

        String getTableName();

        String getType(Uri uri);

        Uri insert(Uri uri, ContentValues values);

        int delete(Uri uri, String selection, String[] selectionArgs);

        int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);

        Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);
    }
}
