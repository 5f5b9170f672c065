/*
 * Holds an ordered list of ChainStage filters, built from whichever of six switches are enabled in
 * the client config, each stage getting its own range config and the shared exclusion queue. store
 * hands an event to every stage. evict, fetchExcluding and exists try the stages in construction
 * order and stop at the first success, the first non-empty list or the first true answer. fetch
 * always returns null.
 */
package com.bytedance.sdk.component.ei.chain;

import com.bytedance.sdk.component.ei.config.IntRange2;
import com.bytedance.sdk.component.event.impl.dispatch.ChainSwitches;
import com.bytedance.sdk.component.event.impl.chain.filter.ChainStage;
import com.bytedance.sdk.component.ei.filter.FlagFilter;
import com.bytedance.sdk.component.ei.filter.ProbeFilter;
import com.bytedance.sdk.component.ei.filter.SizeFilter;
import com.bytedance.sdk.component.ei.filter.TypeFilter;
import com.bytedance.sdk.component.ei.filter.UrlFilter;
import com.bytedance.sdk.component.ei.filter.ValidFilter;
import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class QueueChain implements RequestStore {

    /**
     * List order is construction order, which sets which stage answers first.
     */
    private List<ChainStage> stages = new ArrayList<>();

    public QueueChain(Queue<String> exclude, Client config) {
        if (ChainSwitches.isStage1Enabled(config)) {
            stages.add(new ValidFilter(config.getFileConfig(), exclude, config));
        }
        if (ChainSwitches.isStage2Enabled(config)) {
            IntRange2 tmp;
            // Stage 2 falls back to the network config when no memory config is set, matching the
            // handler choice in StrategyChain.
            if (config.getMemoryConfig() != null) {
                tmp = config.getMemoryConfig();
            } else {
                tmp = config.getNetworkConfig();
            }
            stages.add(new FlagFilter(tmp, exclude, config));
        }
        if (ChainSwitches.isStage3Enabled(config)) {
            stages.add(new ProbeFilter(config.getNetworkConfig(), exclude, config));
        }
        if (ChainSwitches.isStage4Enabled(config)) {
            stages.add(new TypeFilter(config.getNetworkConfig(), exclude, config));
        }
        if (ChainSwitches.isStage5Enabled(config)) {
            stages.add(new SizeFilter(config.getDefaultConfig(), exclude, config));
        }
        if (ChainSwitches.isStage6Enabled(config)) {
            stages.add(new UrlFilter(config.getReportConfig(), exclude, config));
        }
    }

    @Override
    public void store(DispatchEvent event) {
        for (ChainStage stage : stages) {
            stage.addEvent(event);
        }
    }

    @Override
    public RequestChannel evict(int key, List<DispatchEvent> list, int type) {
        // Returns null when no stage is enabled. Otherwise it returns the first successful stage's
        // channel, or the last stage's failed one.
        RequestChannel channel = null;
        for (ChainStage stage : stages) {
            channel = stage.evict(key, list, type);
            if (channel.isSuccess()) {
                break;
            }
        }
        return channel;
    }

    @Override
    public List<DispatchEvent> fetchExcluding(int key, DispatchEvent event, boolean deletion, List<String> list) {
        for (ChainStage stage : stages) {
            // The exclusion list is passed through unchanged. CacheChain passes null here.
            List<DispatchEvent> events = stage.fetchEvents(key, event, deletion, list, NativeStringDecoder.decodeString(new byte[]{}, 23));
            if (events != null && events.size() != 0) return events;
        }
        return null;
    }

    @Override
    public boolean exists(int oper, String eventKey, DispatchEvent event) {
        for (ChainStage stage : stages) {
            if (stage.exists(oper, eventKey, event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<DispatchEvent> fetch(int key, DispatchEvent event, boolean deletion, String eventKey) {
        return null;
    }

}
