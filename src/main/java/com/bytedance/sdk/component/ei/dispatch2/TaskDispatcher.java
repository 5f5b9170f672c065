/*
 * Forwards dispatch events for one Client to a MessageDispatcher that is created lazily, and also
 * starts it, when start() or dispatch() first runs once ComponentRegistry reports the client key
 * ready. flush() asks that worker to handle message 72, moving the request onto the client's
 * executor when it is called on the main looper thread. When the ClientState enables stats, each
 * dispatched event also feeds the shared static StatsCollector. When its counter reads 200, a
 * report event built from those stats is enqueued with the flag true and the stats are reset.
 * state is a plain int that isRunning and isPaused read as 1 and 2.
 */
package com.bytedance.sdk.component.ei.dispatch2;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.ClientState;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.event.api.EventSender;
import com.bytedance.sdk.component.ei.dispatch.ComponentRegistry;
import com.bytedance.sdk.component.stats.StatsCollector;
import com.bytedance.sdk.component.ei.dispatch3.MessageDispatcher;
import com.bytedance.sdk.component.ei.log.DispatchStats;
import com.bytedance.sdk.component.ei.log.LogUtil;
import com.bytedance.sdk.component.ei.signedrequest.PriorityTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

// 任务调度器类，负责调度和管理等待队列中的任务的执行
public class TaskDispatcher implements EventSender {

    // 用于统计信息的对象
    public static final StatsCollector stats = new StatsCollector();

    // 用于记录任务调度的开始时间
    public static final long startTime = System.currentTimeMillis();

    // 用于记录最后一次执行任务的时间
    public static long lastRunTime = 0;

    // 任务调度器的状态，用于跟踪当前的调度状态
    public volatile int state = 0;

    // 用于任务执行的 MessageDispatcher 实例
    private volatile MessageDispatcher worker;

    // 外部设置的 Handler 实例
    private volatile Handler handler;
    // 客户端配置信息，用于设置和配置任务调度器
    private Client config;

    /**
     * 构造一个 TaskDispatcher 实例
     *
     * @param config 客户端配置信息，用于执行任务调度时的配置参数
     */
    public TaskDispatcher(Client config) {
        this.config = config;
    }

    /**
     * 返回当前的 MessageDispatcher 实例，用于执行任务
     *
     * @return MessageDispatcher 实例
     */
    public MessageDispatcher getWorker() {
        // Null until startWorker has created a worker.
        return worker;
    }

    /**
     * 判断任务调度器是否正在运行
     *
     * @return 如果任务调度器正在运行，则返回 true；否则返回 false
     */
    public boolean isRunning() {
        return this.state == 1;
    }

    /**
     * 判断任务调度器是否已暂停
     *
     * @return 如果任务调度器已暂停，则返回 true；否则返回 false
     */
    public boolean isPaused() {
        return this.state == 2;
    }

    /**
     * 通知 MessageDispatcher 处理消息 72；在主线程调用时切换到 Executor 执行。
     */
    @Override
    public void flush() {
        // 如果配置为空或客户端配置状态为空，输出调试信息并返回
        if (config == null || config.getClientState() == null) {
            // A null config or null ClientState stops here, so nothing is scheduled; with a null
            // config the debug call itself logs nothing.
            LogUtil.debug(StringDecodeKt.decodeString(new byte[]{}, 69), config);
            return;
        }

        LogUtil.debug(StringDecodeKt.decodeString(new byte[]{}, 146), config);
        ClientState clientState = config.getClientState();
        // The volatile field is read once, so the null checks and the posted task all use this
        // same instance even if the field changes later.
        MessageDispatcher messageDispatcher = this.worker;
        // 如果当前线程是主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 优先使用首选 Executor
            Executor executor = clientState.getExecutor();
            // The fallback executor is used only when the preferred one is null.
            if (executor == null) {
                // 否则使用备用 Executor
                executor = clientState.getFallbackExecutor();
            }
            if (executor != null) {
                // Calls made on the main looper thread hand scheduling off to an executor rather
                // than calling the worker on that thread.
                executor.execute(new PriorityTask(StringDecodeKt.decodeString(new byte[]{}, 53)) {
                    @Override
                    public void run() {

                        // The snapshot may be null if no worker existed when flush ran, so the
                        // task then does nothing.
                        if (null != messageDispatcher) {
                            messageDispatcher.scheduleMessage(72, StringDecodeKt.decodeString(new byte[]{}, 55));
                        }
                    }
                });
            } else {
                // With neither executor set, the flush request is logged and dropped.
                LogUtil.debug(StringDecodeKt.decodeString(new byte[]{}, 248), config);
            }
        } else if (messageDispatcher != null) {
            // Off the main thread, message 72 is scheduled directly on the calling thread.
            messageDispatcher.scheduleMessage(72, NativeStringDecoder.decodeString(new byte[]{}, 64));
        }
    }

    /**
     * 设置任务调度器的状态
     *
     * @param i 新的状态值
     */
    public void setState(int i) {
        // Any int is accepted; only 1 and 2 have meaning to isRunning and isPaused.
        this.state = i;
    }

    /**
     * 比较两个 DispatchEvent 对象的顺序
     *
     * @param dispatchEvent 当前任务事件
     * @param dispatchEvent2 比较的任务事件
     * @return 比较结果，先按类型比较，类型相同时再按关联 EventMeta 的排序值和序号比较
     */
    private int compareTasks(DispatchEvent dispatchEvent, DispatchEvent dispatchEvent2) {
        if (dispatchEvent == null) {
            return dispatchEvent2 == null ? 0 : -1;
        } else if (dispatchEvent2 == null) {
            return 1;
        } else if (dispatchEvent.getType() != dispatchEvent2.getType()) {
            return dispatchEvent.getType() - dispatchEvent2.getType();
        } else {
            long secondSequence = 0;
            long firstKey = (dispatchEvent.getParent() != null) ? dispatchEvent.getParent().getCreateTime() : 0;
            long firstSequence = (dispatchEvent.getParent() != null) ? dispatchEvent.getParent().getSequence() : 0;
            long secondKey = (dispatchEvent2.getParent() != null) ? dispatchEvent2.getParent().getCreateTime() : 0;
            if (dispatchEvent2.getParent() != null) {
                secondSequence = dispatchEvent2.getParent().getSequence();
            }
            if (firstKey == 0 || secondKey == 0) {
                return 0;
            }
            if (Math.abs(firstKey - secondKey) > 2147483647L) {
                return 0;
            }
            return firstKey - secondKey != 0 ? (int) (firstKey - secondKey) : (firstSequence == 0 || secondSequence == 0) ? 0 : (int) (firstSequence - secondSequence);
        }
    }

    /**
     * 启动 MessageDispatcher，并立即触发一次 flush
     */
    @Override
    public void start() {
        if (config == null) {
            return;
        }
        // The worker must exist before flush, because flush does nothing while the worker is null.
        startWorker(config.getClientKey());

        flush();
    }

    /**
     * 设置 Handler 实例
     *
     * @param handler Handler 实例
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }


    /**
     *   启动MessageDispatcher
     *
     * @param clientKey
     * @return 是否启动成功
     */
    public boolean startWorker(String clientKey){
        try {
            // This first check runs without the lock as a cheap fast path; it also requires the
            // registry to report the key ready and a non-null config.
            if (worker == null && !ComponentRegistry.isNotReady(clientKey) && config != null) {
                synchronized (this) {
                    // The check is repeated under the lock, so two threads that pass the first
                    // check create only one worker.
                    if (worker == null) {
                        worker = new MessageDispatcher(config, this);
                        worker.start();
                        // Only the call that creates the worker returns true; a worker that
                        // already exists, a key that is not ready, or a null config all give
                        // false.
                        return true;
                    }
                }
            }
            return false;
        }catch (Throwable e){
            // If worker.start() throws, the field stays assigned, so later calls see a non-null
            // worker and do not create another.
            LogUtil.warn(e.getMessage(), config);
            return false;
        }
    }
    /**
     * @param dispatchEvent 任务事件
     */
    @Override
    public void dispatch(DispatchEvent dispatchEvent) {
        // logAlways also returns at once when config is null, so a null config gives no output.
        if (dispatchEvent == null || config == null) {
            LogUtil.logAlways(NativeStringDecoder.decodeString(new byte[]{}, 21), this.config);
            return;
        }
        String clientKey = config.getClientKey();
        // The event is stamped before it is handed to the worker.
        dispatchEvent.setTimestamp(System.currentTimeMillis());

        // 确保 MessageDispatcher 已创建
        startWorker(clientKey);

        ClientState clientState = config.getClientState();

        MessageDispatcher messageDispatcher = this.worker;

        // If the worker still could not be created, the event is not enqueued and nothing reports
        // it.
        if (null != messageDispatcher) {
            dispatchTask(clientState, dispatchEvent);
            // The second argument is true only for events of type 4.
            messageDispatcher.enqueue(dispatchEvent, dispatchEvent.getType() == 4);
        }

    }
    /**
     * 任务调度分发
     *
     * @param clientState       客户端配置状态
     * @param dispatchEvent 任务事件
     */
    private void dispatchTask(ClientState clientState, DispatchEvent dispatchEvent) {
        try {
            if (clientState != null && clientState.isStatsEnabled()) {
                // This reads the parent's sequence number, or 0 when there is no parent; it is
                // passed on to the stats report.
                long queueLength = dispatchEvent != null && dispatchEvent.getParent() != null ? dispatchEvent.getParent().getSequence() : 0L;
                // lastRunTime is updated only for an event whose parent has sequence 1.
                if (queueLength == 1) {
                    lastRunTime = System.currentTimeMillis();
                }

                // 累加计数，达到 200 时提交一次统计事件
                AtomicLong dropCount = stats.getEmptyCount();
                DispatchStats.record(dropCount, 1, this.config);
                // This is an exact equality test: a counter reading 199 or 201 sends no report,
                // and only the 200 reading does.
                if (dropCount.get() == 200) {
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        // 优先使用首选 Executor
                        Executor executor = clientState.getExecutor();
                        if (executor == null) {
                            // 否则使用备用 Executor
                            executor = clientState.getFallbackExecutor();
                        }
                        // With no executor on the main thread, no report is sent and the stats are
                        // not reset.
                        if (executor != null) {
                            executor.execute(new PriorityTask(StringDecodeKt.decodeString(new byte[]{}, 114)) {
                                @Override
                                public void run() {
                                    submitToWorker(clientState, queueLength);
                                }
                            });
                        }
                    } else {
                        submitToWorker(clientState, queueLength);
                    }
                }

            }
        } catch (Exception e) {
            // Exceptions here are only logged, so dispatch still goes on to enqueue the event.
            LogUtils.logException(e);
        }
    }

    private void submitToWorker(ClientState clientState, long length){
        MessageDispatcher messageDispatcher = this.worker;

        if (null != clientState && null != messageDispatcher){
            // The report is built from the current stats and this length, wrapped by ClientState,
            // and enqueued with the flag true; the stats are reset only after enqueue returns.
            messageDispatcher.enqueue(clientState.createReportEvent(stats.buildReport(length, config)), true);
            stats.reset();
        }
    }

    // 任务优先级比较器，用于判断任务的优先级
    private final Comparator<DispatchEvent> comparator = new Comparator<DispatchEvent>() {
        @Override
        // 比较两个任务，返回负数表示优先级较高，返回正数表示优先级较低，返回0表示相同
        public int compare(DispatchEvent dispatchEvent, DispatchEvent dispatchEvent2) {
            // 调用compareTasks方法来进行比较
            return compareTasks(dispatchEvent, dispatchEvent2);
        }
    };
}
