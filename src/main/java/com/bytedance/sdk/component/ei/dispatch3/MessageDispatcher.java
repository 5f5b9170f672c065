/*
 * A queue of events that runs on its own handler thread and sends them on to an EventDispatcher.
 * Callers pass events to enqueue. An immediate event goes straight to the scheduler. Any other
 * event is posted as message 74, or is held in pendingQueue until startup message 1 has drained
 * it. On the handler thread, handleMessage hands each code to dispatchRequest, which checks the
 * RequestStore, fetches a batch back and routes it. A batch is either sent at once or buffered and
 * flushed by a delayed message 5. Sending with code 72 waits on waitLock for up to five seconds
 * and may re-post 72. The handler exists only after m() runs, so queuing through the handler
 * depends on that call coming first.
 */
package com.bytedance.sdk.component.ei.dispatch3;

import android.os.Handler;
import android.os.Message;

import com.bytedance.sdk.component.ei.chain.CacheChain;
import com.bytedance.sdk.component.ei.chain.RequestChannel;
import com.bytedance.sdk.component.ei.chain.RequestStore;
import com.bytedance.sdk.component.ei.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.ei.log.DispatchStats;
import com.bytedance.sdk.component.ei.log.LogUtil;
import com.bytedance.sdk.component.ei.log.ReportUtils;
import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.ClientState;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class MessageDispatcher extends DispatcherBase implements Handler.Callback {

    private RequestChannel channel;
    /**
     * Created in m() and read by enqueue and scheduleMessage, so it is volatile; it stays null
     * until m() has run.
     */
    private volatile Handler handler;
    /**
     * Joined with a separator and sessionId to form the key that dispatchRequest passes to
     * requestStore.fetch.
     */
    private volatile int state;
    /**
     * Stays false until message 1 has drained pendingQueue. It is read and written only under the
     * class lock, together with pendingQueue.
     */
    private volatile boolean ready;
    /**
     * Events buffered for a delayed flush; they are added in addToBatch and taken out by
     * processBatchQueue or by a size-triggered send.
     */
    private final List<DispatchEvent> batch;
    private final long waitTimeoutMs;
    /**
     * Handed to the scheduler with every batch; waitForRetry waits on this same object for code
     * 72.
     */
    private final Object waitLock;
    private final int maxRetries;
    /**
     * Counts the early wake-ups in waitForRetry. Because it starts at 30, the first run allows 19
     * retries (31 through 49) before it reaches maxRetries and resets to 0.
     */
    private int retryCount;
    /**
     * Static, so a batch size read from one client's config in addToBatch also applies to every
     * other instance.
     */
    private static int maxBatchSize = 10;
    /**
     * Flush delay in milliseconds, used by scheduleBatchFlush when the client has no config.
     */
    private static int idleDelayMs = 200;
    private volatile String sessionId;
    /**
     * Only cleared in this class, when submitRequest reports that nothing is stored.
     */
    private final HashMap<String, List<DispatchEvent>> requestsByKey;
    /**
     * Holds events enqueued before ready is set. handleStartupEvent replays them in insertion
     * order.
     */
    private final List<DispatchEvent> pendingQueue;
    public RequestStore requestStore;
    private EventDispatcher scheduler;
    private final AtomicInteger pendingAttempts;
    private final String tagName;
    private final String tagValue;
    /**
     * The five-second wait limit in nanoseconds, 5,000,000,000, which is compared with
     * System.nanoTime differences.
     */
    private final long maxWaitNanos;

    public MessageDispatcher(Client client, TaskDispatcher dispatcher) {
        super(client, dispatcher);
        waitLock = new Object();
        maxRetries = 50;
        retryCount = 30;
        pendingAttempts = new AtomicInteger(0);
        waitTimeoutMs = 5000L;
        maxWaitNanos = waitTimeoutMs * 1000000L;
        batch = new ArrayList();
        pendingQueue = new CopyOnWriteArrayList<>();
        ready = false;
        tagName = StringDecodeKt.decodeString(new byte[]{}, 206);
        tagValue = StringDecodeKt.decodeString(new byte[]{}, 202);
        state = 0;
        sessionId = NativeStringDecoder.decodeString(new byte[]{}, 169);
        requestsByKey = new HashMap<>();
        requestStore = new CacheChain(client, this);
        // The scheduler performs the actual send of every batch through sendBatch.
        scheduler = new EventDispatcher(this.client, this.dispatcher);
    }

    @Override
    public boolean handleMessage(Message message) {
        try {
            int code = message.what;
            // Network state is read once per message and passed down, so every step for one
            // message sees the same value.
            boolean networkAvailable = this.client.getState().isNetworkAvailable(this.client.getContext());

            // Codes 71 and 72 dispatch with no event. Code 72 is the retry message posted from
            // waitForRetry.
            if (code == 71) {
                dispatchTypeNow(71, networkAvailable);
                return true;
            }
            if (code == 72) {
                dispatchTypeNow(72, networkAvailable);
                return true;
            }

            switch (code) {
                case 1:
                    handleStartupEvent(networkAvailable);
                    break;
                case 3:
                    dispatchType(3, networkAvailable);
                    break;
                case 5:
                    processBatchQueue(networkAvailable);
                    break;
                case 74:
                    // Message 74 carries in obj the event posted by enqueue.
                    DispatchEvent event = (DispatchEvent) message.obj;
                    handleRequest(event, 74, networkAvailable);
                    break;
            }
        } catch (Throwable e) {
            // Any failure is logged and the message is still reported as handled, so the Handler
            // never falls back to its own handleMessage.
            LogUtil.warnWithTag(
                    StringDecodeKt.decodeString(new byte[]{}, 111), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 139)).append(e.getMessage()).toString(), client);
        }
        return true;
    }

    /**
     * Runs as the first message after m(). It holds the same class lock as enqueue, so a
     * concurrent event either lands in pendingQueue before the drain or is posted as message 74
     * after ready is set.
     */
    private void handleStartupEvent(boolean networkAvailable) {
        synchronized (MessageDispatcher.class) {
            if (!pendingQueue.isEmpty()) {
                int count = pendingQueue.size();
                for (int i = 0; i < count; i++) {
                    handleRequest(pendingQueue.get(i), 1, networkAvailable);
                }
            }
            // ready is set before the queue is cleared and while the lock is still held, so no
            // event can be added to the queue and then dropped by clear.
            ready = true;
            pendingQueue.clear();
        }
    }

    /**
     * Handles message 5. The batch is copied and cleared before sending, so the scheduleBatchFlush
     * inside waitForRetry finds it empty and posts no second flush.
     */
    private void processBatchQueue(boolean networkAvailable) {
        List<DispatchEvent> copy = new ArrayList(batch);
        batch.clear();
        sendBatch(copy, false, StringDecodeKt.decodeString(new byte[]{}, 24), 5);
    }

    @Override
    public void m() {
        super.m();
        // The handler is bound to the looper from getLooper(), so every message, and the blocking
        // wait in waitForRetry, runs on that thread.
        handler = new Handler(getLooper(), this);
        dispatcher.setHandler(handler);
        // Message 1 drains pendingQueue and lets later enqueue calls post message 74 directly.
        handler.sendEmptyMessage(1);
    }

    public boolean isAvailable() {
        // True only in debug mode while the TaskDispatcher is running; dispatchRequest uses the
        // result as schedulerReady.
        return ReportUtils.isDebugMode(client) && dispatcher.isRunning();
    }

    public Handler getHandler() {
        return handler;
    }

    public RequestStore getRequestStore() {
        return requestStore;
    }

    private void dispatchType(int type, boolean networkAvailable) {
        dispatchRequest(null, type, networkAvailable);
    }

    private void dispatchTypeNow(int type, boolean networkAvailable) {
        dispatchRequest(null, type, networkAvailable);
    }

    /**
     * Ignores both arguments. When it returns true, dispatchRequest only logs and returns.
     */
    private boolean canSkipDispatch(DispatchEvent event, boolean networkAvailable) {
        return ReportUtils.isDebugMode(client) && client.isActive();
    }

    /**
     * Despite its name it stores nothing; the result comes from requestStore.exists, and it is
     * false when there is no client.
     */
    public boolean submitRequest(int type, String tag, DispatchEvent event) {
        if (client == null) {
            return false;
        }
        return requestStore.exists(type, tag, event);
    }

    /**
     * Checks in a fixed order: the debug skip, the scheduler-ready short path, network, the store
     * check, and finally fetching and routing a batch.
     */
    private void dispatchRequest(DispatchEvent event, int type, boolean networkAvailable) {
        if (canSkipDispatch(event, networkAvailable)) {
            LogUtil.infoWithTag(StringDecodeKt.decodeString(new byte[]{}, 218), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 198)).append(ReportUtils.buildLogMessage(event, client)).toString(), this.client);
            return;
        }

        boolean schedulerReady = isAvailable();
        boolean isPlainRequest = ReportUtils.isPlainRequest(event, client) || type == 3;
        boolean isSpecial = ReportUtils.isSpecialCode(type);
        String tag1 = NativeStringDecoder.decodeString(new byte[]{}, 9);
        StringBuilder info1 = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 132)).append(schedulerReady);
        CommonUtils.appendDecodedBoolean(new byte[]{}, 87, info1, isPlainRequest);
        LogUtil.warnWithTag(tag1, CommonUtils.appendDecodedBoolString(new byte[]{}, 225, info1, isSpecial), this.client);

        // When the scheduler is ready and the request is plain but not special, nothing is
        // fetched. Types 74 and 1 arm one check 15 seconds later as message 3, type 3
        // re-dispatches as 72, and any other type stops.
        if (schedulerReady && !isSpecial && isPlainRequest) {
            boolean isDispatchOrBatch = type == 74 || type == 1;
            if (isDispatchOrBatch) {
                boolean hasMessages = handler.hasMessages(3);
                LogUtil.warnWithTag(StringDecodeKt.decodeString(new byte[]{}, 199), StringDecodeKt.decodeString(new byte[]{}, 199).concat(String.valueOf(hasMessages)), client);
                // Only one delayed retry check may be pending at a time
                if (!hasMessages) {
                    // Example: two type-74 events in a row. The first posts a delayed message 3;
                    // the second finds it pending and returns.
                    scheduler.scheduleRetry(3, 15000L, handler);
                    return;
                }
                return;
            }

            if (type == 3) {
                LogUtil.warnWithTag(StringDecodeKt.decodeString(new byte[]{}, 191), NativeStringDecoder.decodeString(new byte[]{}, 134), client);
                dispatchTypeNow(72, networkAvailable);
                return;
            }

            LogUtil.warnWithTag(StringDecodeKt.decodeString(new byte[]{}, 242), NativeStringDecoder.decodeString(new byte[]{}, 134), client);
            return;
        }

        // Without a network nothing is checked or fetched, and the event stays wherever
        // prepareRequest stored it.
        if (!networkAvailable) {
            LogUtil.warnWithTag(StringDecodeKt.decodeString(new byte[]{}, 225), NativeStringDecoder.decodeString(new byte[]{}, 19), this.client);
            return;
        }

        boolean stored = submitRequest(type, NativeStringDecoder.decodeString(new byte[]{}, 211), event);
        List<DispatchEvent> batchResult = null;

        if (stored) {
            // The fetch key is state, a fixed separator, then sessionId; schedulerReady is passed
            // along unchanged.
            batchResult = requestStore.fetch(type, event, schedulerReady, state + NativeStringDecoder.decodeString(new byte[]{}, 177) + sessionId);
            // An empty or null batch only re-arms the flush of already buffered events, and the
            // final log reports false.
            if (batchResult == null || batchResult.size() == 0) {
                LogUtil.debugWithTag(StringDecodeKt.decodeString(new byte[]{}, 61), StringDecodeKt.decodeString(new byte[]{}, 18), client);
                scheduleBatchFlush(StringDecodeKt.decodeString(new byte[]{}, 182));
                stored = false;
            } else {
                LogUtil.debugWithTag(NativeStringDecoder.decodeString(new byte[]{}, 75), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 129)).append(batchResult.size()).toString(), client);
                // routeBatch reads the first element, so it is reached only with a non-empty list.
                routeBatch(batchResult, type);
            }
        } else {
            LogUtil.debugWithTag(NativeStringDecoder.decodeString(new byte[]{}, 168), NativeStringDecoder.decodeString(new byte[]{}, 217), client);
            // When the store has nothing, the per-key map is cleared and any buffered events still
            // get their delayed flush.
            requestsByKey.clear();
            scheduleBatchFlush(NativeStringDecoder.decodeString(new byte[]{}, 112));
        }

        LogUtil.infoWithTag(NativeStringDecoder.decodeString(new byte[]{}, 254), StringDecodeKt.decodeString(new byte[]{}, 113).concat(String.valueOf(stored)), this.client);
    }
    /**
     * May be called from any thread. Null events are ignored.
     */
    public void enqueue(DispatchEvent event, boolean immediate) {
        if (event == null) {
            return;
        }

        // An immediate event skips the handler queue and goes to the scheduler as a one-element
        // list with code -1 on the calling thread. It is dropped with a warning if m() has not
        // created the handler yet.
        if (immediate) {
            if (handler != null) {
                List<DispatchEvent> singleton = new ArrayList<>(1);
                singleton.add(event);
                sendBatch(singleton, true, NativeStringDecoder.decodeString(new byte[]{}, 155), -1);
                return;
            }
            LogUtil.warnWithTag(NativeStringDecoder.decodeString(new byte[]{}, 154), StringDecodeKt.decodeString(new byte[]{}, 190), client);
            return;
        }

        // The class lock is shared with handleStartupEvent so that checking ready and queuing or
        // posting happen as one step.
        synchronized (MessageDispatcher.class) {
            if (ready) {
                Message msg = Message.obtain();
                msg.obj = event;
                msg.what = 74;
                handler.sendMessage(msg);
            } else {
                pendingQueue.add(event);
            }
        }
    }

    /**
     * Posts an empty message with the given code only when there is a network and the store has an
     * entry for the key plus a fixed suffix. Failures are logged, not thrown.
     */
    public void scheduleMessage(int code, String key) {
        try {
            boolean networkAvailable = this.client.getState().isNetworkAvailable(this.client.getContext());
            if (!networkAvailable) {
                LogUtil.warnWithTag(NativeStringDecoder.decodeString(new byte[]{}, 250), StringDecodeKt.decodeString(new byte[]{}, 54), client);
                return;
            }

            boolean valid = submitRequest(code, key + NativeStringDecoder.decodeString(new byte[]{}, 153), null);
            LogUtil.debugWithTag(StringDecodeKt.decodeString(new byte[]{}, 109), StringDecodeKt.decodeString(new byte[]{}, 208).concat(String.valueOf(valid)), client);
            if (valid) {
                Message msg = Message.obtain();
                msg.what = code;
                handler.sendMessage(msg);
            }
        } catch (Throwable e) {
            LogUtil.warn(e.getMessage(), client);
        }
    }

    /**
     * Store bookkeeping always runs before dispatch. An exception from either is logged and
     * counted in the error statistics instead of reaching handleMessage.
     */
    private void handleRequest(DispatchEvent event, int code, boolean networkAvailable) {
        try {
            prepareRequest(event);
            dispatchRequest(event, code, networkAvailable);
        } catch (Throwable e) {
            LogUtil.warnWithTag(StringDecodeKt.decodeString(new byte[]{}, 241), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 230)).append(e.getMessage()).toString(), this.client);
            DispatchStats.record(TaskDispatcher.stats.getErrorCount(), 1, this.client);
        }
    }

    /**
     * Appends the events and refreshes the static batch size from config, then sends now or
     * re-arms the delayed flush.
     */
    private void addToBatch(List<DispatchEvent> events, String tag, int code) {
        batch.addAll(events);
        ClientState state = client.getState();
        if (state != null && state.getConfig() != null) {
            maxBatchSize = state.getConfig().getBatchSize();
        }

        // Example with a batch size of 10: 7 events buffered plus 3 added gives 10, so the pending
        // message 5 is cancelled and all 10 are sent now; 8 in total would only re-arm the flush.
        if (batch.size() >= maxBatchSize) {
            if (handler.hasMessages(5)) {
                handler.removeMessages(5);
            }
            List<DispatchEvent> snapshot = new ArrayList<>(batch);
            batch.clear();
            sendBatch(snapshot, false, StringDecodeKt.decodeString(new byte[]{}, 226), code);
        } else {
            scheduleBatchFlush(tag);
        }
    }

    /**
     * Runs before dispatchRequest, so the store already holds this event when exists and fetch are
     * called. pendingAttempts is reset for each new request.
     */
    private void prepareRequest(DispatchEvent event) {
        pendingAttempts.set(0);
        DispatchStats.record(TaskDispatcher.stats.getCacheCount(), 1, this.client);
        requestStore.store(event);
        ReportUtils.handleResult(event, this.client, NativeStringDecoder.decodeString(new byte[]{}, 9));
        ReportUtils.recordTiming(event, this.client);
    }

    /**
     * Debounces the flush. Each call cancels any pending message 5 and posts a new one, so with a
     * 200 ms delay, arrivals at 0 ms and 150 ms flush at 350 ms. An empty batch posts nothing.
     */
    private void scheduleBatchFlush(String tag) {
        if (batch.size() == 0) {
            LogUtil.infoWithTag(NativeStringDecoder.decodeString(new byte[]{}, 8), NativeStringDecoder.decodeString(new byte[]{}, 90), client);
            return;
        }

        ClientState state = client.getState();
        if (handler.hasMessages(5)) {
            handler.removeMessages(5);
        }

        long delay = idleDelayMs;
        if (state != null && state.getConfig() != null) {
            delay = state.getConfig().getIdleDelay();
        }
        handler.sendEmptyMessageDelayed(5, delay);
        batch.size();
    }

    /**
     * Sends right away in non-immediate mode, so the call still passes through waitForRetry;
     * nothing is delayed here.
     */
    private void flushBatchDelayed(List<DispatchEvent> events, String tag, int code) {
        sendBatch(events, false, tag, code);
    }

    /**
     * Only the first event's type, mode and level decide the route for the whole list. A null
     * first element drops the list with a warning.
     */
    private void routeBatch(List<DispatchEvent> events, int code) {
        ReportUtils.recordLatencies(events, client);
        DispatchEvent first = events.get(0);

        if (first == null) {
            LogUtil.warnWithTag(NativeStringDecoder.decodeString(new byte[]{}, 221), StringDecodeKt.decodeString(new byte[]{}, 114), client);
            return;
        }

        // A list counts as split when it has more than one event or either client mode flag is
        // set. A service event is one with type 0 and mode 2.
        boolean isSplit = events.size() > 1 || ReportUtils.isSpecialMode(client) || ReportUtils.isAltMode(client);
        boolean isService = first.getType() == 0 && first.getMode() == 2;

        if (isSplit) {
            // Only service events arriving with code 74 and a level other than 3 are buffered;
            // level 3 is always sent at once.
            if (code == 74 && isService) {
                if (first.getLevel() == 3) {
                    flushBatchDelayed(events, StringDecodeKt.decodeString(new byte[]{}, 143), code);
                } else {
                    addToBatch(events, StringDecodeKt.decodeString(new byte[]{}, 219), code);
                }
            } else {
                flushBatchDelayed(events, NativeStringDecoder.decodeString(new byte[]{}, 207), code);
            }
            return;
        }

        // Single events are sent at once for mode 1, for types 1, 3 and 2, and for level-3 service
        // events. Other service events are buffered, and anything else is dropped with a warning.
        if (first.getMode() == 1) {
            flushBatchDelayed(events, StringDecodeKt.decodeString(new byte[]{}, 178), code);
        } else if (isService) {
            if (first.getLevel() == 3) {
                flushBatchDelayed(events, StringDecodeKt.decodeString(new byte[]{}, 74), code);
            } else {
                addToBatch(events, StringDecodeKt.decodeString(new byte[]{}, 147), code);
            }
        } else if (first.getType() == 1) {
            flushBatchDelayed(events, NativeStringDecoder.decodeString(new byte[]{}, 43), code);
        } else if (first.getType() == 3) {
            flushBatchDelayed(events, NativeStringDecoder.decodeString(new byte[]{}, 163), code);
        } else if (first.getType() == 2) {
            flushBatchDelayed(events, StringDecodeKt.decodeString(new byte[]{}, 73), code);
        } else {
            LogUtil.warnWithTag(StringDecodeKt.decodeString(new byte[]{}, 113), StringDecodeKt.decodeString(new byte[]{}, 21), client);
        }
    }

    /**
     * After a non-immediate hand-off the calling thread runs waitForRetry, which for code 72 can
     * block the handler thread for up to five seconds.
     */
    private void sendBatch(List<DispatchEvent> events, boolean immediate, String tag, int code) {
        scheduler.enqueue(events, immediate, tag, code, waitLock, channel);
        if (!immediate) {
            waitForRetry(code);
        }
    }

    private void waitForRetry(int code) {
        // Re-arms the flush for any events still buffered before the retry decision.
        scheduleBatchFlush(NativeStringDecoder.decodeString(new byte[]{}, 71));
        ReportUtils.describeCode(code);

        // Any code other than 72 ends the retry cycle. The counter resets and a pending message 72
        // is cancelled.
        if (code != 72) {
            retryCount = 0;
            if (handler.hasMessages(72)) {
                handler.removeMessages(72);
            }
            return;
        }

        synchronized (waitLock) {
            try {
                long start = System.nanoTime();
                waitLock.wait(waitTimeoutMs);

                // Treat a wake-up within 50 ms of the timeout as a timeout
                long waited = System.nanoTime() - start;
                // Example: a wake-up after 4.97 s leaves 5,000,000,000 − 4,970,000,000 =
                // 30,000,000 ns, which is under 50,000,000, so it ends the cycle without a retry.
                if (waited >= maxWaitNanos || (maxWaitNanos - waited) < 50000000L) {
                    LogUtil.warnWithTag(NativeStringDecoder.decodeString(new byte[]{}, 2), NativeStringDecoder.decodeString(new byte[]{}, 53), client);
                    return;
                }

                // An early wake-up leads to a retry only when the scheduler is not available and
                // the dispatcher is not paused.
                if (isAvailable()) {
                    LogUtil.warnWithTag(StringDecodeKt.decodeString(new byte[]{}, 157), NativeStringDecoder.decodeString(new byte[]{}, 18), client);
                    return;
                }

                if (dispatcher.isPaused()) {
                    LogUtil.warnWithTag(StringDecodeKt.decodeString(new byte[]{}, 203), StringDecodeKt.decodeString(new byte[]{}, 84), client);
                    return;
                }

                DispatchStats.record(TaskDispatcher.stats.getWaitCount(), 1, this.client);

                // Each counted wake-up posts message 72 through scheduleMessage, which still needs
                // a network and a stored entry. When the counter reaches 50, it resets and the
                // cycle stops.
                if (++retryCount < maxRetries) {
                    LogUtil.debugWithTag(NativeStringDecoder.decodeString(new byte[]{}, 75), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 171)).append(retryCount).toString(), client);
                    scheduleMessage(72, NativeStringDecoder.decodeString(new byte[]{}, 234));
                } else {
                    retryCount = 0;
                    if (handler.hasMessages(72)) {
                        handler.removeMessages(72);
                    }
                    LogUtil.warnWithTag(NativeStringDecoder.decodeString(new byte[]{}, 88), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 129)).append(retryCount).toString(), client);
                }

            } catch (InterruptedException e) {
                // An interrupted wait only logs and does not post a retry.
                LogUtil.warnWithTag(StringDecodeKt.decodeString(new byte[]{}, 178), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 170)).append(e.getMessage()).toString(), client);
            }
        }
    }
}
