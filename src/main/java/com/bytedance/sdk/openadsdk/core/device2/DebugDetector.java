/*
 * Static checks for debug mode. isDebuggable returns true when either the global config's debug
 * flag or the app's manifest debuggable flag is set. runDebugCheck turns on logging across several
 * components when the server config asks for debug and a command's output parses as true.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import static app.codec.strings.StringDecodeKt.decodeString;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.bykv.vk.openvk.component.video.api.log.VideoLog;
import com.bytedance.sdk.component.http.config.AutoChange;
import com.bytedance.sdk.component.network.NetworkClient;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.bridge.model.config.ConfigResponseEntity;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.tools.IdCache;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class DebugDetector {

    /**
     * 判断应用程序是否可调试
     *
     * @return 是否可调试
     */
    public static boolean isDebuggable() {
        // Any exception, including one from a null context, makes the result false.
        try {
            if (GlobalConfig.getInstance().isDebug()) {
                return true;
            }

            /*
             * 否则根据应用信息判断应用程序是否可调试
             */
            Context context = AppContext.getContext();
            if (context.getApplicationInfo() != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }


    /**
     * 判断是否开启debug ,开启log提示
     *
     * @param configResponseEntity 配置
     */
    public static void runDebugCheck(ConfigResponseEntity configResponseEntity) {
        try {
            // Skipped when logging is already on, so the command runs only while debug is off.
            if (configResponseEntity.isDebugEnabled() && !LogUtils.isDebugEnabled()) {
                System.currentTimeMillis();
                Process exec = Runtime.getRuntime().exec(decodeString(new byte[]{}, 157));
                // Only the first output line is read; parseBoolean gives true only for "true",
                // ignoring case, and gives false for a null line.
                boolean load = Boolean.parseBoolean(new BufferedReader(new InputStreamReader(exec.getInputStream())).readLine());
                if (load) {
                    // Turns on debug output in the logging, video, network, id cache and HTTP
                    // config components together.
                    LogUtils.openDebugMode();
                    VideoLog.openDebugMode();
                    NetworkClient.initLogger();
                    IdCache.enableDebug();
                    AutoChange.setDebug(true);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
