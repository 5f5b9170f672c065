/*
 * Turns a JSON settings string into monitor settings and hands the resulting config to the block
 * monitor on a background task. initAsync queues the work, and the task parses through
 * parseSettings, logs the result, applies the config and then sets the shared hasInit flag. Tasks
 * that see the flag already set return early. parseSettings never fails outward and falls back to
 * a default config when the input is unusable.
 */
package com.kwad.sdk.crash.online.monitor;

import android.text.TextUtils;

import com.guard.strings.codec.StringDecoder;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitor;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorSettings;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import app.util.helpers.CommonUtils;
import shield.runtime.strings.codec.core.StringCodec;

import org.json.JSONObject;

public final class CrashMonitorInitializer {
    /**
     * Volatile so that a task running on an executor thread sees a true value written by an
     * earlier task.
     */
    private static volatile boolean hasInit = false;


    /**
     * Fallback settings: a fresh config with only a five-second interval set, while every other
     * field keeps its Java or initializer default (zero counts and flags, empty lists).
     */
    private static MonitorSettings createDefaultSettings() {
        MonitorSettings settings = new MonitorSettings();
        settings.config = new MonitorConfig();
        settings.config.intervalSeconds = 5;
        return settings;
    }

    public static void initAsync(final String str) {
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                if (hasInit) return;
                String TAG = StringCodec.decode(new byte[]{}, 72);
                StringBuilder sb = new StringBuilder(StringCodec.decode(new byte[]{}, 237));
                CommonUtils.appendAndLog(sb, str, TAG);
                // parseSettings always returns a non-null object, so the toJson call and
                // applyConfig below never see null settings.
                MonitorSettings parseSettings = parseSettings(str);
                Logger.d(StringDecoder.decode(new byte[]{}, 109), parseSettings.toJson().toString());
                BlockMonitor.applyConfig(parseSettings.config);
                // Set only after applyConfig returns, so if applying throws the flag stays false
                // and a later call can try again.
                hasInit = true;
            }
        });
    }

    /**
     * Null or empty input, and any exception from building the JSONObject or from parseJson, both
     * yield the default settings instead of an error.
     */
    public static MonitorSettings parseSettings(String str) {
        if (TextUtils.isEmpty(str)) {
            return createDefaultSettings();
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            MonitorSettings monitorSettings = new MonitorSettings();
            monitorSettings.parseJson(jSONObject);
            return monitorSettings;
        } catch (Exception e) {
            Logger.w(StringDecoder.decode(new byte[]{}, 182), e);
            return createDefaultSettings();
        }
    }
}
