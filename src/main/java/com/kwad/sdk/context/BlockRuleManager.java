/*
 * Decides whether the current call should be blocked. The rules come from a config fetched from
 * the app config on a background task. loadConfigAsync runs its work at most once per process: it
 * installs an empty BlockConfig at once, then fills it from JSON. shouldBlock returns true only
 * when the Context's exact class name is listed and some frame of the current thread's stack
 * matches a rule on both class and method name. The static config field is written by the loader
 * task and read by shouldBlock, which returns false until the task has set it.
 */
package com.kwad.sdk.context;

import android.content.Context;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.function.JsonFunction;
import com.kwad.sdk.utils.CheckUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * 阻塞规则管理器
 * 可以通过配置阻塞特定的 Context 或方法调用
 */
public final class BlockRuleManager {

    /**
     * Set to true by the first call and never reset, so every later call returns at once, even if
     * that first load failed.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean(false);
    private static BlockConfig config;

    /**
     * 异步加载配置
     */
    public static void loadConfigAsync() {
        // 防止重复初始化
        if (initStarted.getAndSet(true)) {
            return;
        }

        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                // Installing an empty config before the fetch means shouldBlock sees empty lists,
                // and blocks nothing, while the fetch runs or after it throws.
                setConfig(new BlockConfig());
                try {
                    JSONObject jsonObject = ServiceProvider.get(ConfigService.class).getAppConfigData(null,
                        new JsonFunction() {

                            private JSONObject extractConfig(JSONObject o) {
                                if (o != null) {
                                    // Picks one named sub-object out of the app config JSON; a
                                    // null input gives null.
                                    return o.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 223));
                                }
                                return null;
                            }

                            @Override
                            public final Object apply(Object obj) {
                                return extractConfig((JSONObject) obj);
                            }
                        }
                    );
                    // parseJson fills the lists of the config set above; any Throwable from the
                    // fetch or the parse is discarded, keeping the empty config.
                    getConfig().parseJson(jsonObject);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public static BlockConfig getConfig() {
        return config;
    }

    public static BlockConfig setConfig(BlockConfig config) {
        BlockRuleManager.config = config;
        return config;
    }

    /**
     * 判断是否需要阻塞
     *
     * @param context 当前 Context
     * @return true 表示需要阻塞，false 表示不阻塞
     */
    public static boolean shouldBlock(Context context) {
        // Before the loader task has run, config is null and nothing is blocked.
        if (config == null) {
            return false;
        }
        // 没有 Context 或方法的直接放行
        if (CheckUtils.isEmpty(config.blockedClassNames) || CheckUtils.isEmpty(config.blockedMethods)) {
            // Both lists must be non-empty; a config with class names but no method rules blocks
            // nothing.
            return false;
        }

        // 先检查 Context 类名，未命中则无需获取调用堆栈
        if (!matchesContextClass(context, config)) {
            return false;
        }

        // 检查当前调用堆栈
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        // 检查每个堆栈元素是否匹配配置的方法
        for (StackTraceElement element : stackTrace) {
            // Example: with the rule {className "A", methodName "b"}, the call is blocked only if
            // some frame on the stack is A.b; the frames of getStackTrace and shouldBlock itself
            // are scanned too.
            if (matchesStackElement(element, config)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 检查 Context 类名是否匹配配置
     */
    private static boolean matchesContextClass(Context context, BlockConfig config) {
        // The context must be non-null here. The name is compared exactly, so a subclass of a
        // listed class does not match.
        String contextClassName = context.getClass().getName();
        // Iterates over a copy of the configured names rather than the config's own list.
        CopyOnWriteArrayList<String> classNames = new CopyOnWriteArrayList<>(config.blockedClassNames);
        for (String className : classNames) {
            if (CheckUtils.isEqual(className, contextClassName)) {
                Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 111),
                    NativeStringDecoder.decodeString(new byte[]{}, 169));
                return true;
            }
        }

        return false;
    }

    /**
     * 检查堆栈元素是否匹配配置
     */
    private static boolean matchesStackElement(StackTraceElement element, BlockConfig config) {
        String className = element.getClassName();
        String methodName = element.getMethodName();

        CopyOnWriteArrayList<BlockConfig.BlockRule> methods = new CopyOnWriteArrayList<>(config.blockedMethods);
        for (BlockConfig.BlockRule rule : methods) {
            // Line numbers are ignored, so a rule matches every overload that shares the method
            // name.
            if (CheckUtils.isEqual(rule.className, className)
                && CheckUtils.isEqual(rule.methodName, methodName)) {
                Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 255),
                    StringDecodeKt.decodeString(new byte[]{}, 47));
                return true;
            }
        }

        return false;
    }

    /**
     * 阻塞配置
     */
    @KsJson
    public static class BlockConfig extends ResponseModel {
        /**
         * Filled by parseJson; they stay null when the JSON lacks them, and CheckUtils.isEmpty
         * then makes shouldBlock return false.
         */
        public List<String> blockedClassNames;
        public List<BlockRule> blockedMethods;

        /**
         * 阻塞规则
         */
        @KsJson
        public static class BlockRule extends ResponseModel {
            public String className;
            public String methodName;
        }
    }
}
