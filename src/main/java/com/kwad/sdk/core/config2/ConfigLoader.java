/*
 * Loads a rule configuration once on a background task and decides whether a refresh is needed by
 * checking each configured rule against the device. loadConfigAsync reads the enabled flag and
 * JSON from ConfigService and parses the JSON into a ConfigInfo. It then calls refreshAll, which
 * builds a bit mask of the rules that are set, checks each set rule in turn, and stores the
 * outcome in PreferenceStore. getShouldRefresh returns the in-memory result once loading has
 * begun, and otherwise the stored value, defaulting to true. All state is static and shared by
 * every caller.
 */
package com.kwad.sdk.core.config2;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.PreferenceStore;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class ConfigLoader {
    /**
     * Defaults to true, so a refresh is assumed until a completed evaluation clears it.
     */
    private static boolean shouldRefresh = true;
    private static boolean enabledFromService;
    private static ConfigInfo config;
    /**
     * Set by the first task run, so any later loadConfigAsync task returns at once.
     */
    private static final AtomicBoolean loadStarted = new AtomicBoolean(false);

    public static void refreshAll() {
        evaluateAndReport();
    }

    public static void loadConfigAsync() {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                // getAndSet lets exactly one task proceed even if loadConfigAsync is called
                // repeatedly.
                if (loadStarted.getAndSet(true)) {
                    return;
                }
                try {
                    // An empty ConfigInfo is installed before the service is read, so config is
                    // non-null for the rest of this task even if reading or parsing fails.
                    setConfig(new ConfigInfo());
                    setEnabledFromService(ServiceProvider.get(ConfigService.class).isConfigEnabled());
                    String jsonStr = ServiceProvider.get(ConfigService.class).getConfigJson();
                    // When the service reports disabled, shouldRefresh becomes false; when it is
                    // enabled but has no JSON, it becomes true. In both cases no rule check runs
                    // and nothing is persisted.
                    if (!isEnabledFromService() || TextUtils.isEmpty(jsonStr)) {
                        setShouldRefresh(isEnabledFromService());
                        return;
                    }
                    JSONObject obj = new JSONObject(jsonStr);
                    config.parseJson(obj);
                    // Any exception from the service or the JSON parsing ends the load silently,
                    // and loadStarted stays true, so no retry happens.
                    refreshAll();
                } catch (Throwable ignored) {
                }
            }
        });
    }

    private static void evaluateAndReport() {
        // Starts at true, so a null config or a mask of 0 leaves the result as "refresh".
        shouldRefresh = true;
        if (config == null) {
            return;
        }
        int mask = buildMask();
        checkFlags(mask);
        // The result is persisted so getShouldRefresh can answer from storage before a load has
        // started.
        PreferenceStore.putBoolean(app.codec.strings.StringDecodeKt.decodeString(new byte[]{}, 111), com.natives.codec.strings.NativeStringDecoder.decodeString(new byte[]{}, 225), shouldRefresh);
    }

    private static int buildMask() {
        int mask = 0;
        // XOR on distinct bits acts as OR. For example, non-empty hosts and routes with minVersion
        // 0 give 1 ^ 4 = 5. Every list must be non-null here.
        mask ^= config.allowedHosts.isEmpty() ? 0 : 1;
        mask ^= config.minVersion != 0 ? 2 : 0;
        mask ^= config.allowedRoutes.isEmpty() ? 0 : 4;
        mask ^= config.allowedAppTypes.isEmpty() ? 0 : 8;
        return mask;
    }

    public static boolean getShouldRefresh() {
        // Once loading has started, the in-memory value is returned, even while the task is still
        // running.
        if (loadStarted.get()) {
            return shouldRefresh;
        }
        return PreferenceStore.getBoolean(app.codec.strings.StringDecodeKt.decodeString(new byte[]{}, 114), app.codec.strings.StringDecodeKt.decodeString(new byte[]{}, 189), true);
    }

    // shouldRefresh stays false only if every configured check matches
    private static void checkFlags(int mask) {
        // The bound is the bit length of the mask. Mask 5 is "101", so indices 0 to 2 are visited
        // and bit 1 is skipped. Mask 0 is "0", which sets no bit, so shouldRefresh stays true.
        for(int idx = 0; idx < Integer.toBinaryString(mask).length(); ++idx) {
            if ((mask & (1 << idx)) != 0) {
                // The flag is cleared before each check, so a passing rule leaves it false. The
                // first failing rule sets it back to true and ends the loop.
                shouldRefresh = false;
                applyFlag(idx);
                if (shouldRefresh) {
                    return;
                }
            }
        }
    }


    private static void applyFlag(int index) {
        switch (index) {
            case 0: // verify hosts
                if (!config.allowedHosts.contains(DeviceInfoUtils.getHost())) {
                    shouldRefresh = true;
                }
                break;

            case 1: // verify minimum version
                // This rule fails when the device version code is greater than minVersion.
                if (config.minVersion < DeviceInfoUtils.getVersionCode()) {
                    shouldRefresh = true;
                }
                break;

            case 2: // verify route
                // The value checked against allowedRoutes is a fixed string built in code, not a
                // device value.
                if (!config.allowedRoutes.contains(app.codec.strings.StringDecodeKt.decodeString(new byte[]{}, 161))) {
                    shouldRefresh = true;
                }
                break;

            case 3: // verify app type
                if (!config.allowedAppTypes.contains(DeviceInfoUtils.getAppType())) {
                    shouldRefresh = true;
                }
                break;

            default:
                break;
        }
    }

    /**
     * JSON model filled by parseJson. An empty list or a minVersion of 0 means that rule is not
     * checked.
     */
    @KsJson
    public static class ConfigInfo extends ResponseModel {
        public List<String> allowedAppTypes;
        public List<String> allowedHosts;
        public List<String> allowedRoutes;
        public int minVersion;
    }

    public static AtomicBoolean getLoadStarted() {
        return loadStarted;
    }

    public static boolean isEnabledFromService() {
        return enabledFromService;
    }

    public static ConfigInfo getConfig() {
        return config;
    }

    public static ConfigInfo setConfig(ConfigInfo config) {
        ConfigLoader.config = config;
        return ConfigLoader.config;
    }

    public static boolean setEnabledFromService(boolean enabledFromService) {
        ConfigLoader.enabledFromService = enabledFromService;
        return ConfigLoader.enabledFromService;
    }

    public static boolean setShouldRefresh(boolean shouldRefresh) {
        ConfigLoader.shouldRefresh = shouldRefresh;
        return ConfigLoader.shouldRefresh;
    }

}
