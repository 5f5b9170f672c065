/*
 * Event-table variant of TaskCacheStore: it inherits all querying, marking, cleanup and deletion,
 * but reads its table name from the provider's event table and accepts tasks via
 * ReportUtils.isFailedFetch. Its results are tagged with type 3 and code 1.
 */
package com.bytedance.sdk.component.cache.store;

import android.content.Context;

import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.ei.log.ReportUtils;
import com.bytedance.sdk.component.ei.config.IntRange2;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class DefaultTaskCacheStore extends TaskCacheStore {

    public DefaultTaskCacheStore(Context context, IntRange2 policy, Client environment) {
        super(context, policy, environment);
    }

    /**
     * Wraps value between a decoded leading fragment and a trailing fragment appended by
     * CommonUtils.appendAndBuild. The secondary variant does the same with different fragments.
     */
    public static String buildDefaultStatement(String value) {
        StringBuilder builder = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 64)).append(value);
        return CommonUtils.appendAndBuild(new byte[]{}, 99, builder);
    }

    public static String buildDefaultSecondaryStatement(String value) {
        StringBuilder builder = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 210)).append(value);
        return CommonUtils.appendAndBuild(new byte[]{}, 88, builder);
    }

    @Override
    public String getTableName() {
        // Every inherited query, mark and delete statement uses this name, so this override alone
        // moves all storage to the event table.
        return environment.getEventProvider().getEventTableName();
    }

    @Override
    public boolean isValid(DispatchEvent task) {
        return ReportUtils.isFailedFetch(task);
    }

    @Override
    public byte getType() {
        // queryEventsByType stamps this on each ResponseData, which separates these results from
        // the parent's type 2.
        return 3;
    }

    @Override
    public byte scheduleFlush() {
        return 1;
    }
}
