/*
 * Keeps a set of shared AtomicLong counters and a text log for one component, and turns them into
 * a JSONObject report. Callers change the counters directly through the getters, which hand out
 * the live objects, or through recordDuration, which adds one timed request. buildReport reads the
 * counters, works out averages with a zero-count guard, and adds client, client-state and
 * dispatcher timing data. reset sets the counters it reaches through the getters back to zero and
 * empties the log. reset and recordDuration share the instance lock; buildReport does not take it.
 */
package com.bytedance.sdk.component.stats;

import com.bytedance.sdk.component.ei.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.ClientConfig;
import com.bytedance.sdk.component.event.api.ClientState;
import com.bytedance.sdk.component.utils.Logger;
import com.strings.codec.runtime.StringDecoder;

import java.util.concurrent.atomic.AtomicLong;

import textdecoding.support.runtime.cipher.impl.CipherDecoder;

import org.json.JSONObject;

public class StatsCollector {
    /**
     * Free-form text filled by callers through getLog, sent whole in the report and emptied by
     * reset.
     */
    private StringBuffer log;
    /**
     * Sum of the durations passed to recordDuration; buildReport divides it by requestCount.
     */
    private AtomicLong totalTime;
    private AtomicLong requestCount;
    private AtomicLong totalWait;
    /**
     * Paired with totalWait; buildReport reports totalWait divided by this count.
     */
    private AtomicLong waitCount;
    private AtomicLong successCount;
    private AtomicLong pendingCount;
    private AtomicLong cacheCount;
    private AtomicLong startCount;
    private AtomicLong emptyCount;
    private AtomicLong errorCount;
    private AtomicLong retryCount;
    private AtomicLong peakLatency;
    private AtomicLong firstTime;
    private AtomicLong lastTime;
    private AtomicLong activeCount;
    private AtomicLong idleCount;
    private AtomicLong skipCount;
    private AtomicLong minDuration;
    private AtomicLong maxDuration;
    private AtomicLong sessionCount;
    private AtomicLong timeoutCount;
    private AtomicLong reuseCount;
    private AtomicLong closeCount;

    /**
     * Every counter starts at zero and the log starts empty.
     */
    public StatsCollector(){
        this.log = new StringBuffer();
        this.totalTime = new AtomicLong(0);
        this.requestCount = new AtomicLong(0);
        this.totalWait = new AtomicLong(0);
        this.waitCount = new AtomicLong(0);
        this.successCount = new AtomicLong(0);
        this.pendingCount = new AtomicLong(0);
        this.cacheCount = new AtomicLong(0);
        this.startCount = new AtomicLong(0);
        this.emptyCount = new AtomicLong(0);
        this.errorCount = new AtomicLong(0);
        this.retryCount = new AtomicLong(0);
        this.peakLatency = new AtomicLong(0);
        this.firstTime = new AtomicLong(0);
        this.lastTime = new AtomicLong(0);
        this.activeCount = new AtomicLong(0);
        this.idleCount = new AtomicLong(0);
        this.skipCount = new AtomicLong(0);
        this.minDuration = new AtomicLong(0);
        this.maxDuration = new AtomicLong(0);
        this.sessionCount = new AtomicLong(0);
        this.timeoutCount = new AtomicLong(0);
        this.reuseCount = new AtomicLong(0);
        this.closeCount = new AtomicLong(0);
    }

    public AtomicLong getErrorCount() {
        return errorCount;
    }

    public AtomicLong getIdleCount() {
        return idleCount;
    }

    /**
     * Returns the activeCount field, not sessionCount; reset and the session value in buildReport
     * both go through this getter.
     */
    public AtomicLong getSessionCount() {
        return activeCount;
    }

    public AtomicLong getPeakLatency() {
        return peakLatency;
    }

    /**
     * Returns the pendingCount field; reset and buildReport read that counter through here, while
     * lastTime is reached through getLastTime2.
     */
    public AtomicLong getLastTime(){
        return pendingCount;
    }

    public AtomicLong getWaitCount() {
        return waitCount;
    }

    public AtomicLong getMaxDuration() {
        return maxDuration;
    }

    public AtomicLong getSuccessCount() {
        return successCount;
    }

    public AtomicLong getMinDuration() {
        return minDuration;
    }

    public AtomicLong getSkipCount() {
        return skipCount;
    }

    public AtomicLong getEmptyCount() {
        return emptyCount;
    }

    public AtomicLong getTimeoutCount() {
        return timeoutCount;
    }

    public AtomicLong getTotalTime() {
        return totalTime;
    }

    public AtomicLong getTotalWait() {
        return totalWait;
    }

    public AtomicLong getCacheCount() {
        return cacheCount;
    }

    /**
     * Returns the sessionCount field, which buildReport writes as its own entry.
     */
    public AtomicLong getSessionCount2() {
        return sessionCount;
    }

    public AtomicLong getReuseCount() {
        return reuseCount;
    }

    public AtomicLong getLastTime2() {
        return lastTime;
    }

    public AtomicLong getFirstTime() {
        return firstTime;
    }

    public AtomicLong getStartCount(){
        return startCount;
    }

    public AtomicLong getRequestCount() {
        return requestCount;
    }

    public AtomicLong getCloseCount() {
        return closeCount;
    }

    /**
     * Shares the instance lock with recordDuration, so a reset cannot fall between its two updates
     * and leave a total without its count.
     */
    public synchronized void reset() {
        getTotalWait().set(0);
        getSessionCount().set(0);
        getIdleCount().set(0);
        getLastTime2().set(0);
        getMinDuration().set(0);
        getSkipCount().set(0);
        getFirstTime().set(0);
        getRetryCount().set(0);
        getCacheCount().set(0);
        getTotalTime().set(0);
        getSuccessCount().set(0);
        getEmptyCount().set(0);
        getLastTime().set(0);
        getErrorCount().set(0);
        getWaitCount().set(0);
        getRequestCount().set(0);
        getStartCount().set(0);
        getMaxDuration().set(0);
        getSessionCount2().set(0);
        getTimeoutCount().set(0);
        getReuseCount().set(0);
        getCloseCount().set(0);
        // Clearing the log is guarded so any exception there is dropped, because the counters
        // above are already zeroed.
        try{
            if(log.length() != 0){
                log.setLength(0);
            }
        }catch (Exception e){

        }
    }

    public AtomicLong getRetryCount() {
        return retryCount;
    }

    public StringBuffer getLog() {
        return log;
    }

    /**
     * Both updates run under the lock so the total and the count stay paired. For example, calls
     * with 200, 300 and 400 leave totalTime at 900 and requestCount at 3.
     */
    public synchronized void recordDuration(long duration){
        this.totalTime.getAndAdd(duration);
        this.requestCount.incrementAndGet();
    }

    /**
     * Takes the cost figure from the caller and writes it to the report unchanged. Each counter is
     * read separately without the lock, so values may change between reads. Any exception,
     * including a null client, is logged, and the entries already put are still returned.
     */
    public JSONObject buildReport(long cost,  Client client){
        JSONObject obj = new JSONObject();
        try {
            // Averages fall back to a divisor of 1 when the count is zero
            long requestCount = getRequestCount().get();
            // With totalTime 900 and requestCount 3 this stores 300.0. With a count of 0 the raw
            // total is stored, divided by 1.
            obj.put(CipherDecoder.decode(new byte[]{}, 40), 1F * getTotalTime().get() / (requestCount == 0?1:requestCount));
            obj.put(StringDecoder.decode(new byte[]{}, 178), requestCount);
            long waitCount = getWaitCount().get();
            // Average wait, guarded the same way. For example, totalWait 50 over waitCount 2 gives
            // 25.0.
            obj.put(CipherDecoder.decode(new byte[]{}, 134), 1F * getTotalWait().get() / (waitCount == 0?1:waitCount));
            obj.put(StringDecoder.decode(new byte[]{}, 184), waitCount);
            obj.put(CipherDecoder.decode(new byte[]{}, 208), cost);
            obj.put(StringDecoder.decode(new byte[]{}, 237), getPeakLatency().get());
            obj.put(StringDecoder.decode(new byte[]{}, 239), getFirstTime().get());
            obj.put(CipherDecoder.decode(new byte[]{}, 249), getLastTime().get());
            obj.put(StringDecoder.decode(new byte[]{}, 129), getCacheCount().get());
            obj.put(StringDecoder.decode(new byte[]{}, 78), getEmptyCount().get());
            obj.put(CipherDecoder.decode(new byte[]{}, 220), getErrorCount().get());
            long retryCount = getRetryCount().get();
            obj.put(StringDecoder.decode(new byte[]{}, 139), retryCount);
            long startCount = getStartCount().get();
            long firstTime = getFirstTime().get();
            obj.put(StringDecoder.decode(new byte[]{}, 132), firstTime);
            obj.put(StringDecoder.decode(new byte[]{}, 30), startCount);
            obj.put(StringDecoder.decode(new byte[]{}, 62), getMaxDuration().get());
            obj.put(CipherDecoder.decode(new byte[]{}, 38), getSessionCount2().get());
            obj.put(StringDecoder.decode(new byte[]{}, 166), getTimeoutCount().get());
            obj.put(CipherDecoder.decode(new byte[]{}, 98), getReuseCount().get());
            obj.put(CipherDecoder.decode(new byte[]{}, 102), getCloseCount().get());
            long session = getSessionCount().get();
            long idle = getIdleCount().get();
            // The skip counter divided by the value from getSessionCount; if that is 0 the skip
            // count is stored as is.
            obj.put(CipherDecoder.decode(new byte[]{}, 200), 1F * getSkipCount().get() / (session == 0?1:session));
            // The minDuration counter divided by the idle count. For example, 120 over 4 gives
            // 30.0, and with 0 idle it stays 120.0.
            obj.put(CipherDecoder.decode(new byte[]{}, 48), 1F * getMinDuration().get() / (idle == 0?1:idle));
            obj.put(CipherDecoder.decode(new byte[]{}, 186), getLastTime2().get());
            obj.put(StringDecoder.decode(new byte[]{}, 76), session);
            obj.put(CipherDecoder.decode(new byte[]{}, 65), idle);
            // If client is null this throws, so the report stops here and keeps only the entries
            // above.
            obj.put(CipherDecoder.decode(new byte[]{}, 252), client.getReportInfo());
            // Static timing fields of TaskDispatcher, read as they stand when the report is built.
            obj.put(CipherDecoder.decode(new byte[]{}, 76), TaskDispatcher.startTime);
            obj.put(StringDecoder.decode(new byte[]{}, 204), TaskDispatcher.lastRunTime);
            obj.put(CipherDecoder.decode(new byte[]{}, 74), log.toString());
            // State and config are optional; their entries are left out when either is null.
            ClientState state = client.getState();
            if(state != null){
                obj.put(StringDecoder.decode(new byte[]{}, 12), state.getStateInfo());
                ClientConfig cfg = state.getConfig();
                if(cfg != null){
                    obj.put(CipherDecoder.decode(new byte[]{}, 27), cfg.getConfigInfo());
                }
            }
        }catch (Exception e){
            Logger.logException(e);
        }
        return obj;
    }


}
