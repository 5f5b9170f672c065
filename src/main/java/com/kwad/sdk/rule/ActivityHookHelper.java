/*
 * Watches activity creation and, for each activity that matches a configured rule, increments a
 * per-class counter in preferences and logs it. register adds one lifecycle callback holding the
 * config's rule list, and each created activity is passed to applyRules. For each rule, applyRules
 * resolves a class name, either the activity's own or the runtime class of one of its fields, then
 * bumps that name's count.
 */
package com.kwad.sdk.rule;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.utils.PreferenceStore;
import com.kwad.sdk.utils.ReflectUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

import app.codec.strings.StringDecodeKt;
import app.http.log.LogManager;

/**
 * activity启动监控类
 */
public final class ActivityHookHelper {
    public static final String TAG = NativeStringDecoder.decodeString(new byte[]{}, 32) + ReportManager.class.getSimpleName();


    public static void register(@NonNull final ActivityHookConfig config) {
        List<ActivityHookRule> rules = config.rules;
        // A null or empty rule list registers no callback, so nothing is ever counted.
        if (rules == null || rules.isEmpty()) {
            return;
        }

        // 注册activity创建的监控回调
        ActivityLifecycleManager.getInstance().addCallback(new ActivityCallback() {
            @Override
            public void onCreated(Object target, Bundle bundle) {
                // Forwards the generic creation event to onActivityCreated so both entry points
                // run the same rule pass.
                Activity activity = (Activity) target;
                onActivityCreated(activity, bundle);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                // Logs any failure during matching instead of throwing it into the lifecycle
                // dispatch.
                try {
                    applyRules(activity, rules);
                } catch (Throwable e) {
                    Logger2.e(TAG, LogManager.stackTraceToString(e));
                }
            }
        });
    }

    /**
     * Returns the runtime class of the field's value, not its declared type; an empty field name
     * or a null value yields an empty string, which applyRules treats as no match.
     */
    private static String getFieldClassName(Object instance, String fieldName) {
        if (TextUtils.isEmpty(fieldName)) {
            return "";
        }

        Object field = ReflectUtils.getField(instance, fieldName);
        if (field == null) {
            return "";
        } else {
            return field.getClass().getName();
        }
    }

    public static void applyRules(Activity activity, @NonNull List<ActivityHookRule> rules) {
        // One try covers the whole loop, so an exception from any rule stops the remaining rules
        // for this activity.
        try {
            for (ActivityHookRule rule : rules) {
                if (rule == null) {
                    continue;
                }

                String activityClassName = "";

                // 匹配逻辑：
                // 1.activity类名与className相同时直接匹配
                // 2.否则若有fieldName且activity类名以className开头，则取该字段对象的类名
                if (TextUtils.equals(activity.getClass().getName(), rule.activityName)) {
                    // For example, a rule activityName a.B counts activity a.B under a.B; an
                    // activity a.BSub with field name f counts under the class of its f value.
                    activityClassName = rule.activityName;
                } else if (!TextUtils.isEmpty(rule.activityClassName)
                        && activity.getClass().getName().startsWith(rule.activityName)) {
                    activityClassName = getFieldClassName(activity, rule.activityClassName);
                }

                if (TextUtils.isEmpty(activityClassName)) {
                    continue;
                }

                // 累计该类名的命中次数
                int count = PreferenceStore.getInt(StringDecodeKt.decodeString(new byte[]{}, 141), activityClassName, 0) + 1;
                PreferenceStore
                        .putInt(NativeStringDecoder.decodeString(new byte[]{}, 36), activityClassName, count);
                Logger2.d(TAG, StringDecodeKt.decodeString(new byte[]{}, 109) + activityClassName + NativeStringDecoder.decodeString(new byte[]{}, 103) + count);
            }
        } catch (Throwable e) {
            Logger2.e(TAG, StringDecodeKt.decodeString(new byte[]{}, 137) + LogManager.stackTraceToString(e));
        }
    }
}
