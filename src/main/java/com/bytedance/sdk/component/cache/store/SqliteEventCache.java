/*
 * Concrete event store whose table name comes from the config's event provider, which accepts only
 * events that ReportUtils.isFreshRequest approves and reports category 0 and storage type 1.
 */
package com.bytedance.sdk.component.cache.store;

import android.content.Context;

import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.event.api.EventProvider;
import com.bytedance.sdk.component.ei.config.IntRange2;
import com.bytedance.sdk.component.ei.log.ReportUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.util.helpers.CommonUtils;

public class SqliteEventCache extends EventStore {
    /**
     * Takes quota before config and forwards them to EventStore in that order.
     */
    public SqliteEventCache(Context context, IntRange2 quota, Client config) {
        super(context, quota, config);
    }

    /**
     * Wraps keyBase between a decoded prefix and a suffix appended by the helper.
     */
    public static String keyFor(String keyBase) {
        StringBuilder builder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 48)).append(keyBase);
        return CommonUtils.appendDecodedSimple(new byte[]{}, 243,
                builder);
    }

    /**
     * Same pattern as keyFor, with its own prefix and suffix around the given text.
     */
    public static String nameFor(String suffix) {
        StringBuilder builder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 136)).append(suffix);
        return CommonUtils.appendDecodedOnly(new byte[]{},
                174, builder);
    }

    @Override
    public String getTableName() {
        EventProvider provider = getConfig().getEventProvider();
        // With no event provider the table name is null, and callers receive that null.
        if (provider == null) {
            return null;
        }
        return provider.getConfigTableName();
    }

    @Override
    public boolean isValid(DispatchEvent event) {
        return ReportUtils.isFreshRequest(event);
    }

    @Override
    public byte getEventCategory() {
        return (byte) 0;
    }

    @Override
    public byte getStorageType() {
        return (byte) 1;
    }
}
