/*
 * Routes bridge commands by their url field to registered handlers and returns either an immediate
 * result or a pending marker. handle looks up a sync route first, checks it with DomainPolicy, and
 * either runs it inline as a SyncHandler or opens a stream for a StreamHandler. Otherwise it
 * creates a fresh AsyncTask2 from a registered factory, checks it the same way, and sends the
 * later result through BaseJsBridge.sendResponse. Parameters are parsed from command.method into
 * the handler's first generic type argument. Running async tasks are tracked so that cancelAll can
 * cancel them and clear the routes.
 */
package com.bytedance.sdk.component.dispatch;

import com.bytedance.component.sdk.annotation.MainThread;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;

/**
 * 请求分发，负责合法性校验以及同步/异步方法调用
 */
public class RequestDispatcher implements RouteRegistry.Listener {

    private final Map<String, RouteInfo> syncHandlers = new HashMap<>();
    private final Map<String, AsyncTask2.Factory> asyncHandlers = new HashMap<>();
    private final List<ErrorInfo> pendingRequests = new ArrayList<>();
    private final Set<AsyncTask2> activeTasks = new HashSet<>();
    private final BaseJsBridge pool;
    private final JsonConverter converter;
    private final boolean bypassPolicy;
    private final DomainPolicy policy;
    private final ResponseInterceptor wrapper;
    private final boolean useConfig;

    /**
     * The builder's headers and tags become the trusted and blocked sets. The dispatcher registers
     * itself as a registry listener until cancelAll removes it.
     */
    public RequestDispatcher(RequestBuilder builder, BaseJsBridge wrapper, UrlRouter factory) {
        this.pool=wrapper;
        this.converter = builder.converter;
        this.policy = new DomainPolicy(factory, builder.headers, builder.tags);
        this.policy.addListener(this);
        this.policy.setMatcher(builder.loadHandler);
        this.wrapper=builder.errorHandler;
        this.useConfig=builder.useCache;
        this.bypassPolicy=builder.forceRefresh;
    }

    /**
     * forceRefresh in the builder skips every policy check. Otherwise resolve may throw
     * UrlRouter.NotReadyException, which reaches the catch in handle.
     */
    private Decision resolvePolicy(String url, RouteInfo handler) {
        if (bypassPolicy) {
            return Decision.ALLOW;
        }
        return this.policy.resolve(useConfig,url,handler);
    }

    /**
     * handled true means data already holds the formatted result. False means the answer is sent
     * later or the command was queued, and data carries DebugLog.getTag().
     */
    public static final class Response2 {
        public boolean handled;
        public String data;

        private Response2(boolean handled, String data) {
            this.handled = handled;
            this.data = data;
        }
    }


    /**
     * 请求处理主函数，
     *
     * @param command 请求
     * @return 处理结果
     */
    @MainThread
    public Response2 handle(ErrorInfo command, RequestContext request) throws Exception {

        // Sync routes win over async factories registered under the same name. A sync route that
        // is neither a SyncHandler nor a StreamHandler falls through to the async lookup.
        final RouteInfo handler = syncHandlers.get(command.url);
        try {
            // 检测请求是否合法
            if (handler != null) {
                Decision decision = resolvePolicy(request.url,handler);
                request.decision=decision;
                if (decision == null || decision == Decision.BLOCK) {
                    Logger2.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 43) + command);
                    // RequestException is not caught here, so a rejected command propagates to the
                    // caller instead of returning a response.
                    throw new RequestException(-1);
                }
                if (handler instanceof SyncHandler) {
                    Logger2.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 127) + command);
                    return handleSync(command, (SyncHandler) handler, request);
                }

                if (handler instanceof StreamHandler) {
                    Logger2.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 167) + command);
                    return handleStream(command, (StreamHandler) handler, decision);
                }
            }

            AsyncTask2.Factory factory = asyncHandlers.get(command.url);
            if (factory != null) {
                // Each command gets a new task instance. Naming it after command.url lets the
                // policy check the route name through getName.
                AsyncTask2 task = factory.create();
                task.setName(command.url);
                request.decision=resolvePolicy(request.url,task);
                if (request.decision==null || request.decision==Decision.BLOCK){
                    Logger2.logInfo(StringDecodeKt.decodeString(new byte[]{}, 181) + command);
                    // Marks the unused task inactive before the rejection is thrown.
                    task.reset();
                    throw new RequestException(-1);
                }
                Logger2.logInfo(StringDecodeKt.decodeString(new byte[]{}, 71) + command);
                return handleAsync(command, task,request);
            }

        } catch (UrlRouter.NotReadyException e) {
            Logger2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 129) + command, e);
            // The command is kept in pendingRequests while the config table is not ready, and a
            // pending response is returned.
            pendingRequests.add(command);
            return new Response2(false, DebugLog.getTag());
        }

        Logger2.logWarn(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 164)).append(command).append(NativeStringDecoder.decodeString(new byte[]{}, 157)).toString());
        // null tells the caller that no route is registered under command.url.
        return null;
    }
    /**
     * 注册一个同步方法
     *
     * @param name    名字
     * @param handler 方法
     */
    public void registerSyncHandler(String name, SyncHandler<?, ?> handler) {
        handler.setName(name);
        // A later registration under the same name replaces the earlier handler.
        syncHandlers.put(name, handler);
        Logger2.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 37) + name);
    }

    /**
     * 注册一个异步方法
     *
     * @param name    名字
     * @param factory 方法工厂
     */
    public void registerAsyncHandler(String name, AsyncTask2.Factory factory) {
        asyncHandlers.put(name, factory);
        Logger2.logInfo(StringDecodeKt.decodeString(new byte[]{}, 116) + name);
    }

    /**
     * 取消所有未完成的异步方法，并清空已注册的方法
     */
    public void cancelAll() {
        for (AsyncTask2 task : activeTasks) {
            // cancel only runs onCancel and reset, never the callbacks, so the set is not changed
            // during this loop; it is cleared afterwards.
            task.cancel();
        }
        activeTasks.clear();
        syncHandlers.clear();
        asyncHandlers.clear();
        policy.removeListener(this);
    }

    /**
     * 同步执行一个jsb方法，调用该方法的线程应和jsb线程保持一致
     *
     * @param command 命令
     * @param handler    handler
     * @return 执行结果
     */
    @MainThread
    private Response2 handleSync(ErrorInfo command, SyncHandler handler, RequestContext request) throws Exception {
        Object param = invoke(command.method, handler);
        // Runs on the calling thread, and the converted result is returned at once with handled
        // true.
        Object data = handler.invoke(param,request);
        return new Response2(true, DebugLog.formatMessage(converter.toJson(data)));
    }

    /**
     * 异步的开始执行一个命令，完成后会取到对应的结果或者错误信息
     *
     * @param command 命令
     * @param handler    handler
     */
    @MainThread
    private Response2 handleAsync(ErrorInfo command, final AsyncTask2 handler, RequestContext request) throws Exception {
        // The task is tracked before start so that cancelAll can reach it even while execute is
        // still running.
        activeTasks.add(handler);
        Object param = invoke(command.method, handler);
        handler.start(param, request,new AsyncTask2.Callback2() {
            @Override
            public void onSuccess(Object result) {
                if (pool == null) {
                    return;
                }
                pool.sendResponse(DebugLog.formatMessage(converter.toJson(result)), command);
                // A task reports at most once, so removal here ends its tracking.
                activeTasks.remove(handler);
            }

            @Override
            public void onFailure(Throwable e) {
                if (pool == null) {
                    return;
                }
                pool.sendResponse(DebugLog.formatError(e), command);
                activeTasks.remove(handler);
            }
        });
        return new Response2(false, DebugLog.getTag());
    }

    /**
     * 处理流式命令
     *
     * @param command 命令
     * @param handler    handler
     * @param decision   决策结果
     */
    @MainThread
    private Response2 handleStream(final ErrorInfo command, final StreamHandler handler, Decision decision) throws Exception {
        // Only command.url and the decision are passed on, and the caller gets the pending marker.
        new StreamConnection(command.url,decision,new StreamConnection.StreamCallback(){

        });
        return new Response2(false, DebugLog.getTag());
    }

    private Object invoke(String param, RouteInfo handler) throws JSONException {
        // Example: for a handler declared as class H extends SyncHandler<Params, Out>, index 0
        // gives Params, and command.method is parsed into that type.
        Type type = getGenericTypes(handler)[0];
        return converter.fromJson(param, type);
    }


    private static Type[] getGenericTypes(Object builder) {
            // Only the direct superclass is read, so a handler's own class must extend a
            // parameterized type. A raw or non-generic superclass fails the cast below.
            Type base = builder.getClass().getGenericSuperclass();
            if (base == null) {
                throw new IllegalStateException(StringDecodeKt.decodeString(new byte[]{}, 111));
            }

            return ((ParameterizedType) base).getActualTypeArguments();
    }

}
