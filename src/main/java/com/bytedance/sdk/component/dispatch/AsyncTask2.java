/*
 * Base for one-shot asynchronous requests. start stores the request context and callback, then
 * runs the subclass's execute, which later reports through deliverResult, deliverError or
 * finishEmpty. Each delivery calls the callback and then reset, which marks the task inactive for
 * good. Later deliveries are dropped, or raise IllegalStateException through Logger2 when logging
 * is on. cancel runs onCancel before reset, so no callback fires for a cancelled task.
 */
package com.bytedance.sdk.component.dispatch;

import com.bytedance.component.sdk.annotation.CallSuper;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * 异步请求基类，子类重写execute处理请求，并通过deliverResult/deliverError回调结果
 */
public abstract class AsyncTask2<P, R> extends RouteInfo<P, R> {

    /**
     * 任务是否处于激活状态
     */
    private boolean active = true;

    /**
     * 请求监听
     */
    private Callback2 callback;

    private RequestContext request;

    public interface Factory {
        AsyncTask2 create();
    }

    /**
     * Returns false once reset has run. The exception is built on every such call but is only
     * thrown when Logger2 is enabled.
     */
    private boolean ensureActive() {
        // 非激活状态下报告结果：日志开启时抛出异常，否则忽略
        if (!active) {
            Logger2.rethrowIfEnabled(new IllegalStateException(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 187)).append(getName()).append(StringDecodeKt.decodeString(new byte[]{}, 94)).append(hashCode()).toString()));
            return false;
        }

        return true;
    }

    /**
     * 结束请求，置为非激活状态
     */
    @CallSuper
    public void reset() {
        // Nothing in this class sets active back to true, so a reset instance cannot deliver
        // again. Subclasses that override reset must call it.
        active = false;
        request = null;
    }
    /**
     * 钩子，通知子类取消请求
     */
    public abstract void onCancel();

    /**
     * 完成一个无返回值的请求
     */
    public final void finishEmpty() {
        deliverResult(null);
    }

    /**
     * 取消此请求
     */
    public void cancel() {
        onCancel();
        reset();
    }

    public final void deliverResult(R result) {
        if (ensureActive()) {
            // The callback runs before reset, so if it throws, the task stays active and request
            // stays set.
            callback.onSuccess(result);
            reset();
        }
    }

    public final void deliverError(Throwable err) {
        if (ensureActive()) {
            callback.onFailure(err);
            reset();
        }
    }

    public void start(P params, RequestContext request, Callback2 parent) throws Exception{
        this.request=request;
        this.callback=parent;
        execute(params, request);
    }

    /**
     * 执行请求的主方法
     *
     * @param params 请求参数
     */
    public abstract void execute(P params,RequestContext request) throws Exception;

    public interface Callback2 {

        void onSuccess(Object result);

        void onFailure(Throwable err);

    }
}
