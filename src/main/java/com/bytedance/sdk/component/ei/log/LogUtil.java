/*
 * Sends log output to LogUtils at info, debug or warn level. Output is allowed when the
 * ClientState found in ComponentRegistry for a client key has logging enabled. The methods that
 * take a Client return at once when it is null and pass its key to logInternal. logInternal builds
 * a prefix from the client's tag plus a fixed separator. Level 100 skips the logging switch and is
 * written as a warning.
 */
package com.bytedance.sdk.component.ei.log;

import android.text.TextUtils;

import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.ClientState;
import com.bytedance.sdk.component.ei.dispatch.ComponentRegistry;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

public class LogUtil {
    private static final int LOG_LEVEL_INFO = 4;
    private static final int LOG_LEVEL_DEBUG = 5;
    private static final int LOG_LEVEL_WARN = 6;
    private static final int LOG_LEVEL_ALWAYS = 100;

    /**
     * 获取对应的 Client 配置。
     * 如果传入的 key 为空，则返回 null。
     * 否则，根据 key 从 ComponentRegistry 中获取对应的配置。
     */
    private static Client getEntry(String key) {
        // TextUtils.isEmpty is true for both null and "", so neither triggers a registry lookup.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return ComponentRegistry.getConfig(key);
    }

    /**
     * 强制记录日志，不考虑 LogLevel 设置，直接通过 LOG_LEVEL_ALWAYS 记录日志。
     */
    public static void logAlways(String msg, Client c) {
        if (c == null) {
            return;
        }
        // Here the caller's text goes in logInternal's second parameter, which reaches LogUtils as
        // its second argument; the first parameter stays null, so nothing is appended to the
        // prefix.
        logInternal(null, msg, c.getClientKey(), LOG_LEVEL_ALWAYS);
    }

    /**
     * 根据配置获取日志标签（tag）。
     * 通过 key 获取对应的 Client 配置，再从 ClientState 中获取标签。
     */
    private static String getTag(String key) {
        Client c = getEntry(key);
        if (c == null) {
            return null;
        }

        ClientState cs = c.getClientState();
        if (cs == null) {
            return null;
        }

        return cs.getTag();
    }

    /**
     * 检查是否启用了日志记录。
     * 通过 key 获取对应的 Client 配置，再判断 ClientState 是否启用了日志。
     */
    private static boolean isLogEnabled(String key) {
        Client c = getEntry(key);
        // An unregistered key, or a client with no ClientState, counts as logging disabled, so for
        // that key only level 100 gets through.
        if (c == null) {
            return false;
        }

        ClientState cs = c.getClientState();
        if (cs == null) {
            return false;
        }

        return cs.isLogEnabled();
    }

    /**
     * 记录警告级别日志。
     * 使用 LOG_LEVEL_WARN 级别记录日志。
     */
    public static void warn(String msg, Client c) {
        if (c == null) {
            return;
        }
        logInternal(null, msg, c.getClientKey(), LOG_LEVEL_WARN);
    }

    /**
     * 记录带标签的警告级别日志。
     * 使用 LOG_LEVEL_WARN 级别记录日志，支持自定义标签。
     */
    public static void warnWithTag(String tag, String msg, Client c) {
        if (c == null) {
            return;
        }
        logInternal(tag, msg, c.getClientKey(), LOG_LEVEL_WARN);
    }

    /**
     * 记录调试级别日志。
     * 使用 LOG_LEVEL_DEBUG 级别记录日志。
     */
    public static void debug(String msg, Client c) {
        if (c == null) {
            return;
        }
        logInternal(null, msg, c.getClientKey(), LOG_LEVEL_DEBUG);
    }

    /**
     * 记录信息级别日志。
     * 使用 LOG_LEVEL_INFO 级别记录日志。
     */
    public static void info(String msg, Client c) {
        if (c == null) {
            return;
        }
        logInternal(null, msg, c.getClientKey(), LOG_LEVEL_INFO);
    }

    /**
     * 记录带标签的调试级别日志。
     * 使用 LOG_LEVEL_DEBUG 级别记录日志，支持自定义标签。
     */
    public static void debugWithTag(String tag, String msg, Client c) {
        if (c == null) {
            return;
        }
        logInternal(tag, msg, c.getClientKey(), LOG_LEVEL_DEBUG);
    }

    /**
     * 记录带标签的信息级别日志。
     * 使用 LOG_LEVEL_INFO 级别记录日志，支持自定义标签。
     */
    public static void infoWithTag(String tag, String msg, Client c) {
        if (c == null) {
            return;
        }
        logInternal(tag, msg, c.getClientKey(), LOG_LEVEL_INFO);
    }

    /**
     * 记录信息级别日志。
     * 使用 LOG_LEVEL_INFO 级别记录日志，支持指定标签。
     */
    public static void info(String log, String tag, String key) {
        // The arguments pass straight through in order: log is appended to the prefix, and tag
        // becomes LogUtils' second argument.
        logInternal(log, tag, key, LOG_LEVEL_INFO);
    }

    /**
     * 内部方法，实际执行日志记录。
     * 根据传入的参数，决定是否记录日志，并选择适当的日志级别进行记录。
     */
    private static void logInternal(String log, String tag, String key, int logLevel) {
        try {
            // Level 100 passes even when isLogEnabled is false; for example, logAlways on an
            // unregistered key still writes output.
            if (isLogEnabled(key) || logLevel == LOG_LEVEL_ALWAYS) {
                // getTag returns null for an unknown key or missing state, and the prefix then
                // becomes "" followed by the separator.
                String ctag = getTag(key);

                String msg = (ctag == null ? "" : ctag) + NativeStringDecoder.decodeString(new byte[]{}, 108);

                if (!TextUtils.isEmpty(log)) {
                    msg += log;
                }

                if (logLevel == LOG_LEVEL_INFO) {
                    LogUtils.info(msg, tag);
                } else if (logLevel == LOG_LEVEL_DEBUG) {
                    LogUtils.debug(msg, tag);
                } else if (logLevel == LOG_LEVEL_WARN || logLevel == LOG_LEVEL_ALWAYS) {
                    LogUtils.warn(msg, tag);
                }
            }
        } catch (Exception e) {
            // 打印异常信息
            LogUtils.logException(e);
        }
    }
}
