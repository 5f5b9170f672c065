/*
 * Turns Contexts wrapped in ResContext back into their delegated Context and finds the Application
 * context; wrapping and destroy are handed to Wrapper. unwrapContextIfNeed peels at most eleven
 * layers and reports a RuntimeException through ExceptionGatherService when more than one layer is
 * present. getAppContext unwraps first, then calls getApplicationContext up to eleven times in
 * search of an Application.
 */
package com.kwad.sdk.context;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.api.core.ResContext;
import com.kwad.sdk.api.loader.Wrapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.service.api.ExceptionGatherService;

import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

public final class ContextHelper {

    public static Context unwrapResContext(Context context) {
        // The context must be a ResContext or the cast throws ClassCastException, so callers test
        // isResContext first.
        return ((ResContext) context).getDelegatedContext();
    }

    public static boolean isResContext(Context context) {
        return (context instanceof ResContext);
    }

    public static Context getAppContext(Context context) {
        Context appContext = unwrapContextIfNeed(context).getApplicationContext();

        if (appContext instanceof Application) return appContext;

        // If the first result is not an Application, up to ten more getApplicationContext calls
        // are made, unwrapping a ResContext between them; after ten misses the last value is
        // returned even though it is not an Application.
        for (int i = 0; i < 10; i++) {
            appContext = appContext.getApplicationContext();

            if (appContext instanceof Application) return appContext;

            if (isResContext(appContext)) {
                appContext = unwrapResContext(appContext);
            }
        }
        return appContext;
    }

    public static void onDestroy(Context context) {
        Wrapper.onDestroy(context);
    }

    public static Context unwrapContextIfNeed(Context context) {
        // 保证拿到的不是经过代理后的 ResContext，上限10
        if (isResContext(context)) {
            // A single wrapping layer is the normal case and is removed without any report.
            context = unwrapResContext(context);
        }
        if (isResContext(context)) {
            RuntimeException throwable = null;
            for (int i = 0; i < 10; i++) {
                // The report is built only on the first pass, so a deep chain gathers one
                // exception, not ten; its message holds the wrapper's class name and the
                // ContextService enabled flag.
                if (throwable == null) {
                    boolean enabled = ServiceProvider.get(ContextService.class).isEnabled();
                    String prefix = StringDecodeKt.decodeString(new byte[]{}, 235);
                    StringBuilder builder = new StringBuilder(prefix).append(context.getClass().getName());
                    String message = CommonUtils.appendDecodedBoolString(new byte[]{}, 32, builder, enabled);
                    throwable = new RuntimeException(message);
                    ServiceProvider.get(ExceptionGatherService.class).gatherException(throwable);
                }
                context = unwrapResContext(context);
                // 最后一次不是 ResContext 了，退出循环
                if (!isResContext(context)) {
                    return context;
                }
            }
        }
        // Example: with twelve nested layers, one is removed above and ten in the loop, so a
        // still-wrapped ResContext is returned.
        return context;
    }

    public static Context wrapContextIfNeed(Context context) {
        return Wrapper.wrapContextIfNeed(context);
    }
}
