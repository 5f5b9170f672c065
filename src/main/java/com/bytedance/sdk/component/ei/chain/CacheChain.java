/*
 * Merges two event stores, a stage-filter chain (QueueChain) and a cache-handler chain
 * (StrategyChain), and tracks in keyQueue the keys of events that fetch has already handed out.
 * store puts an event in the queue chain only when it is not a plain request or the dispatcher is
 * unavailable, and puts every non-null event in the strategy chain. fetch asks the queue chain
 * first and then uses the strategy chain either to merge extra events (special oper codes) or as
 * the sole source, dropping any key already in keyQueue, and records every returned key. evict
 * removes the given events' keys from keyQueue and evicts them from both chains. Every method
 * except fetchExcluding is synchronized on the instance, so keyQueue changes and chain calls from
 * different threads do not interleave.
 */
package com.bytedance.sdk.component.ei.chain;

import android.text.TextUtils;

import com.bytedance.sdk.component.ei.dispatch3.MessageDispatcher;
import com.bytedance.sdk.component.ei.log.LogUtil;
import com.bytedance.sdk.component.ei.log.ReportUtils;
import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.natives.codec.strings.NativeStringDecoder;
import app.codec.strings.StringDecodeKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CacheChain implements RequestStore {

    private Client config;
    private MessageDispatcher policy;

    private final RequestStore queueChain;
    private final StrategyChain chainSelector;

    /**
     * The same queue instance is handed to QueueChain, and through it to each of its stages. Keys
     * stay here from fetch until evict removes them.
     */
    private final Queue<String> keyQueue = new ConcurrentLinkedQueue<>();

    public CacheChain(Client config, MessageDispatcher policy) {
        this.config = config;
        this.policy = policy;
        queueChain = new QueueChain(keyQueue, config);
        chainSelector = new StrategyChain(this.config);
    }

    @Override
    public synchronized void store(DispatchEvent event) {
        // 非普通请求或分发器不可用时存入队列链；非空事件都会存入策略链
        if (!ReportUtils.isPlainRequest(event, config) || !policy.isAvailable()) {
            queueChain.store(event);
        }
        if (event != null) {
            chainSelector.store(event);
        }
    }

    @Override
    public synchronized RequestChannel evict(int key, List<DispatchEvent> list, int type) {
        RequestChannel channel = null;
        try {
            for (DispatchEvent event : list) {
                // Queue.remove drops only one occurrence, so a key that fetch offered twice still
                // stays in the queue once.
                keyQueue.remove(event.getKey());
            }
        } catch (Throwable throwable) {
            channel = new RequestChannel();
            channel.setSuccess(false);
            channel.setMessage(StringDecodeKt.decodeString(new byte[]{}, 116) + throwable.getMessage());
            LogUtil.warn(throwable.getMessage(), config);
        }
        try {
            // Queue-chain eviction runs even when key removal above threw.
            queueChain.evict(key, list, type);
        } catch (Throwable throwable) {
            RequestChannel tmp = new RequestChannel();
            tmp.setSuccess(false);
            tmp.setMessage(StringDecodeKt.decodeString(new byte[]{}, 126) + throwable.getMessage());
            LogUtil.warn(throwable.getMessage(), config);
        }
        try {
            // The returned channel is the strategy chain's result. Only when this call throws does
            // it become a failure channel built here.
            channel = chainSelector.evict(key, list, type);
        } catch (Exception e) {
            channel = new RequestChannel();
            channel.setSuccess(false);
            channel.setMessage(NativeStringDecoder.decodeString(new byte[]{}, 230) + e.getMessage());
            LogUtil.warn(e.getMessage(), config);
        }
        return channel;
    }

    @Override
    public synchronized List<DispatchEvent> fetch(int oper, DispatchEvent event, boolean deletion, String eventKey) {
        // 队列处理链处理完之后，策略链处理返回结果不包括队列处理链的eventkey
        List<DispatchEvent> preList = queueChain.fetchExcluding(oper, event, deletion, null);
        if (preList != null && preList.size() != 0) {
            int preListSize = preList.size();
            // For a non-special oper, a non-empty queue-chain result is returned as is, with no
            // strategy-chain merge.
            if (ReportUtils.isSpecialCode(oper)) {
                // The strategy chain is asked for as many events as the queue chain returned,
                // keyed off the first of them.
                List<DispatchEvent> chainList = chainSelector.fetchFirst(preList.get(0), preListSize, oper, deletion);
                if (chainList != null && chainList.size() != 0) {
                    int chainListSize = chainList.size();
                    // 策略链获取的event 转成key value存
                    HashMap<String, DispatchEvent> chainMap = new HashMap<>();

                    for (DispatchEvent chainKey : chainList) {
                        chainMap.put(chainKey.getKey(), chainKey);
                    }
                    // This snapshot of keyQueue is what the duplicate check compares against. Keys
                    // added by other calls afterwards are not seen.
                    ArrayList<String> cacheKeyId = new ArrayList<String>(keyQueue);
                    int cacheKeySize = cacheKeyId.size();
                    // 遍历拿策略链获取的EventKey去遍历缓存key id 两个key id 同，策略链拿去是缓存中重复的
                    for (DispatchEvent evt : chainList) {
                        boolean exists = false;
                        for (String key : cacheKeyId) {
                            // TextUtils.equals also treats two null keys as equal, so a null-keyed
                            // event is dropped when keyQueue holds a null.
                            if (TextUtils.equals(evt.getKey(), key)) {
                                exists = true;
                                break;
                            }
                        }

                        if (exists) {
                            // 从chainMap 清除上报准备联网的事件
                            chainMap.remove(evt.getKey());
                        }
                    }

                    // 队列链获取的事件加入上报列表
                    for (DispatchEvent evt : preList) {
                        // Queue-chain events are added last, so one of them replaces a
                        // strategy-chain event with the same key. They are never filtered against
                        // keyQueue. Example: queue {A,B}, strategy {B,C,D}, keyQueue {C} gives
                        // {B,D}, then A and B from the queue, so the result is A, B and D.
                        chainMap.put(evt.getKey(), evt);
                    }

                    // The queue chain's list object is reused for the result. Its order follows
                    // HashMap iteration, and events sharing a key collapse to one.
                    preList.clear();
                    // 用去重合并后的事件重建返回列表
                    Set<String> stringEvent = chainMap.keySet();
                    int chainSize = chainMap.size();
                    for (String evtKey : stringEvent) {
                        preList.add(chainMap.get(evtKey));
                    }
                    chainList.clear();
                }
            }
        } else {
            ArrayList<String> cacheKeyId = new ArrayList<String>(keyQueue);
            int cacheSize = cacheKeyId.size();
            // The queue chain returned nothing, so only the strategy chain is asked, with the
            // keyQueue snapshot as the exclusion list.
            preList = chainSelector.fetchExcluding(oper, event, deletion, cacheKeyId);
            if (preList != null && preList.size() != 0) {
                int cSize = preList.size();
                // 策略链获取的event 转成key value存
                HashMap<String, DispatchEvent> chainMap = new HashMap<>();

                for (DispatchEvent chainKey : preList) {
                    chainMap.put(chainKey.getKey(), chainKey);
                }
                if (cacheSize != 0) {
                    // 遍历拿策略链获取的EventKey去遍历缓存key id 两个key id 同，策略链拿去是缓存中重复的
                    for (String key : cacheKeyId) {

                        DispatchEvent evt = chainMap.get(key);
                        if (evt != null)
                            chainMap.remove(key);
                    }
                }
                preList.clear();
                // 用去重合并后的事件重建返回列表
                Set<String> stringEvent = chainMap.keySet();
                int chainSize = chainMap.size();
                for (String evtKey : stringEvent) {
                    preList.add(chainMap.get(evtKey));
                }
            }
        }

        // Callers always get a list, never null.
        if (preList == null || preList.isEmpty()) {
            return new ArrayList<DispatchEvent>();
        }

        int newChainSize = preList.size();
        // Each returned key is appended with no check against keys already queued, so later fetch
        // calls skip it until evict removes it.
        for (DispatchEvent event2 : preList) {
            keyQueue.offer(event2.getKey());
        }
        return preList;
    }

    @Override
    public synchronized boolean exists(final int oper, String eventKey, DispatchEvent event) {
        // The queue chain is checked for any oper.
        if (queueChain.exists(oper, eventKey, event)) {
            LogUtil.debugWithTag(NativeStringDecoder.decodeString(new byte[]{}, 115), StringDecodeKt.decodeString(new byte[]{}, 59) + String.valueOf(eventKey), config);
            return true;
        }

        // The strategy chain is consulted only for special oper codes.
        if (ReportUtils.isSpecialCode(oper) && chainSelector.exists(oper, eventKey, event)) {
            LogUtil.debugWithTag(NativeStringDecoder.decodeString(new byte[]{}, 61), NativeStringDecoder.decodeString(new byte[]{}, 168) + String.valueOf(eventKey), config);
            return true;
        }

        return false;
    }

    @Override
    public List<DispatchEvent> fetchExcluding(int oper, DispatchEvent event, boolean deletion, List<String> excludedKeys) {
        return null;
    }

}
