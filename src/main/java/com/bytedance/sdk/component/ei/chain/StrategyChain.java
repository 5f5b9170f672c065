/*
 * Builds a list of EventCache handlers from the same six client switches as QueueChain, each
 * handler created with the Android context, a range config and the client. store stamps the event
 * with the current time and adds it to every handler, logging and counting any error instead of
 * throwing. evict, fetchExcluding, fetchFirst and exists walk the handlers in construction order
 * and stop at the first successful channel, non-empty list or quota hit. The range and handler
 * fields only keep the references chosen in the constructor; all of these calls go through the
 * handlers list.
 */
package com.bytedance.sdk.component.ei.chain;

import android.content.Context;

import com.bytedance.sdk.component.cache.store.DefaultTaskCacheStore;
import com.bytedance.sdk.component.cache.store.EventCache;
import com.bytedance.sdk.component.cache.store.EventStore;
import com.bytedance.sdk.component.event.impl.chain.cache.store.ReportGate;
import com.bytedance.sdk.component.cache.store.SqliteEventCache;
import com.bytedance.sdk.component.cache.store.TaskCacheStore;
import com.bytedance.sdk.component.event.impl.chain.cache.store.TaskEventCache;
import com.bytedance.sdk.component.ei.config.IntRange2;
import com.bytedance.sdk.component.event.impl.dispatch.ChainSwitches;
import com.bytedance.sdk.component.ei.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.ei.log.DispatchStats;
import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.utils.LogUtils;
import app.codec.strings.StringDecodeKt;

import java.util.ArrayList;
import java.util.List;

public class StrategyChain implements RequestStore {

    private SqliteEventCache memoryHandler;
    private EventStore eventStore;
    private TaskEventCache assetHandler;
    private TaskCacheStore taskCacheStore;
    private DefaultTaskCacheStore defaultTaskStore;
    private ReportGate reportGate;

    private IntRange2 taskConfig;
    private IntRange2 dbHandler;
    private IntRange2 networkHandler;
    private IntRange2 fileHandler;
    private IntRange2 defaultConfig;
    private IntRange2 reportConfig;

    /**
     * Construction order here is the order in which every query method tries the handlers.
     */
    private List<EventCache> handlers = new ArrayList<>();

    private Client config;

    public StrategyChain(Client config) {
        this.config = config;
        Context ctx = config.getContext();
        if (ChainSwitches.isStage1Enabled(config)) {
            this.fileHandler = this.config.getFileConfig();
            memoryHandler = new SqliteEventCache(ctx, fileHandler, this.config);
            handlers.add(memoryHandler);
        }
        if (ChainSwitches.isStage2Enabled(config)) {
            // Falls back to the network config when no memory config is set, as QueueChain does
            // for its second stage.
            if (this.config.getMemoryConfig() != null) {
                this.dbHandler = this.config.getMemoryConfig();
            } else {
                this.dbHandler = this.config.getNetworkConfig();
            }

            assetHandler = new TaskEventCache(ctx, dbHandler, this.config);
            handlers.add(assetHandler);
        }
        if (ChainSwitches.isStage3Enabled(config)) {
            this.networkHandler = this.config.getNetworkConfig();
            eventStore = new EventStore(ctx, networkHandler, this.config);
            handlers.add(eventStore);
        }
        if (ChainSwitches.isStage4Enabled(config)) {
            // Stage 4 reuses the network config, as stage 3 does.
            this.taskConfig = this.config.getNetworkConfig();
            taskCacheStore = new TaskCacheStore(ctx, taskConfig, this.config);
            handlers.add(taskCacheStore);
        }
        if (ChainSwitches.isStage5Enabled(config)) {
            this.defaultConfig = this.config.getDefaultConfig();
            defaultTaskStore = new DefaultTaskCacheStore(ctx, defaultConfig, this.config);
            handlers.add(defaultTaskStore);
        }
        if (ChainSwitches.isStage6Enabled(config)) {
            this.reportConfig = this.config.getReportConfig();
            reportGate = new ReportGate(ctx, reportConfig, this.config);
            handlers.add(reportGate);
        }
    }

    @Override
    public void store(DispatchEvent event) {
        if (event == null) return;
        try {
            // The time is set once, before the loop, so every handler gets the same timestamp.
            // This changes the caller's event object.
            event.setTime(System.currentTimeMillis());
            for (EventCache handler : handlers) {
                handler.addEvent(event);
            }
        } catch (Throwable e) {
            LogUtils.printError(e);
            DispatchStats.record(TaskDispatcher.stats.getErrorCount(), 1, config);
        }
    }

    @Override
    public RequestChannel evict(int key, List<DispatchEvent> list, int type) {
        // The type argument is not passed to the handlers. When no handler is enabled, null is
        // returned.
        RequestChannel channel = null;

        for (EventCache handler : handlers) {
            channel = handler.buildResult(key, list);
            if (channel.isSuccess()) {
                break;
            }
        }
        return channel;
    }

    @Override
    public List<DispatchEvent> fetchExcluding(int key, DispatchEvent event, boolean deletion, List<String> list) {
        for (EventCache handler : handlers) {
            List<DispatchEvent> events = handler.queryEvents(key, event, deletion, list, StringDecodeKt.decodeString(new byte[]{}, 133));
            if (events != null && events.size() != 0) {
                return events;
            }
        }
        return null;
    }

    @Override
    public boolean exists(int oper, String eventKey, DispatchEvent event) {
        for (EventCache handler : handlers) {
            // True as soon as any handler reports isQuotaReached for this oper and key.
            if (handler.isQuotaReached(oper, eventKey, event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<DispatchEvent> fetch(int key, DispatchEvent event, boolean deletion, String eventKey) {
        return null;
    }

    /**
     * CacheChain calls this with size set to the count the queue chain returned. Returns the first
     * non-empty handler result, or null if every handler returns null or an empty list.
     */
    public List<DispatchEvent> fetchFirst(DispatchEvent event, int size, int oper, boolean strategy) {
        for (EventCache handler : handlers) {
            List<DispatchEvent> events = handler.loadEvents(oper, size, event, strategy);
            if (events != null && events.size() != 0) {
                return events;
            }
        }
        return null;
    }
}
