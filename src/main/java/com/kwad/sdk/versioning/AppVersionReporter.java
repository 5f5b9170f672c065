/*
 * Reads a version-report config out of the app config data and, when it is enabled, uses
 * reflection with the class and method names it supplies to obtain a version string and an id
 * string, then sends them as a commercial log event. scheduleReport queues this work on
 * TaskExecutor. A missing config, parse failure, disabled flag or class that cannot be loaded ends
 * the run without reporting.
 */
package com.kwad.sdk.versioning;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.CommercialEvent;
import com.kwad.sdk.commercial.c.CommercialInfo;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.function.JsonFunction;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.natives.codec.strings.oooo;

import app.codec.strings.ooOO0o00;

import org.json.JSONObject;

public class AppVersionReporter {
    public static void scheduleReport() {
        // Queues doReport as a Task on TaskExecutor instead of running it on the caller's thread.
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                doReport();
            }
        });
    }

    private static void reportVersion() {
        // The function picks one nested JSON object out of the app config; a missing key gives
        // null and ends the run.
        JSONObject config = ConfigHelper.getInstance().getAppConfigData(null, new JsonFunction() {
            @Override
            public Object apply(Object appConfig) {
                return ((JSONObject) appConfig).optJSONObject(
                        oooo.ooOO0o00(new byte[]{}, 231));
            }
        });
        if (config == null) {
            return;
        }

        VersionConfig vc = new VersionConfig();
        try {
            vc.parseJson(config);
        } catch (Throwable ex) {
            return;
        }
        // Only a value of exactly 1 enables reporting; 0, a missing field or any other number
        // skips it.
        if (vc.enabled != 1) {
            return;
        }

        Context context = ServiceProvider.getContext();
        // The context's class loader is used so the configured class can be looked up by name
        // among the app's classes.
        ClassLoader classLoader = context.getClassLoader();
        VersionInfo info = loadSdkInfo(classLoader, vc);
        if (info != null) {
            // The event carries the VersionInfo as its message, with a sample rate of 0.01 and
            // fixed category and tags.
            CommercialLogger.report(CommercialEvent.create().category(oooo.ooOO0o00(new byte[]{}, 238))
                    .sampleRate(0.01)
                    .tag(oooo.ooOO0o00(new byte[]{}, 30), ooOO0o00.ooOO0o00(new byte[]{}, 252))
                    .message(info)
                    .logTag(com.kwai.adclient.kscommerciallogger.model.LogTag.GENERAL));
        }

    }

    @Nullable
    private static VersionInfo loadSdkInfo(ClassLoader classLoader, VersionConfig vc) {
        Class<?> clazz = ReflectUtils.loadClass(vc.className, classLoader);
        if (clazz == null) {
            return null;
        }

        VersionInfo info = new VersionInfo();
        // Presence of the check class is recorded as 1 or 0 and does not stop the report; unlike
        // className it is looked up without the context class loader.
        boolean checkable = ReflectUtils.classExists(vc.checkClassName);
        info.classPresent = checkable ? 1 : 0;
        // The configured static method supplies the instance on which the version and id methods
        // are called; both results are cast to String.
        Object instance = ReflectUtils.callStaticMethod(clazz, vc.methodName);
        info.sdkVersion = (String) ReflectUtils.callMethod(instance, vc.versionMethodName);
        info.sdkId = (String) ReflectUtils.callMethod(instance, vc.idMethodName);
        return info;
    }

    public static void doReport() {
        reportVersion();
    }

    @KsJson
    public static class VersionConfig extends CommercialInfo {
        public String checkClassName;
        public int enabled;
        public String className;
        public String idMethodName;
        public String methodName;
        public String versionMethodName;
    }

    @KsJson
    public static class VersionInfo extends CommercialInfo {
        public String sdkId;
        public int classPresent;
        public String sdkVersion;
    }

}
