/*
 * Decides whether a crash belongs to the configured packages, and which stack-trace lines should
 * be dropped. isIgnoredThrowable gathers the stack arrays of a throwable and its causes.
 * containsFilteredTrace, isIgnoredStack and the two class matchers then test those arrays against
 * the included and excluded package lists from CrashConfig. isIgnoredMessage applies the same
 * include-then-exclude test to raw message text. shouldSkipStackLine runs a separate chain of
 * string checks on one line.
 */
package com.kwad.sdk.crash.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.crash.CrashConfig;
import com.natives.codec.strings.oooo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.helpers.CommonUtils;
import app.codec.strings.ooOO0o00;

public final class CrashStackFilter {

    /**
     * Exact-match set of lines to skip, filled once in the static block below and only read
     * afterwards.
     */
    private static Set<String> ignoredClassNames = new HashSet<String>();

    static {
        ignoredClassNames.add(ooOO0o00.ooOO0o00(new byte[]{}, 64));
        ignoredClassNames.add(oooo.ooOO0o00(new byte[]{}, 173));
        ignoredClassNames.add(ooOO0o00.ooOO0o00(new byte[]{}, 223));
        ignoredClassNames.add(oooo.ooOO0o00(new byte[]{}, 88));
        ignoredClassNames.add(oooo.ooOO0o00(new byte[]{}, 196));
        ignoredClassNames.add(oooo.ooOO0o00(new byte[]{}, 50));
        ignoredClassNames.add(oooo.ooOO0o00(new byte[]{}, 89));
        ignoredClassNames.add(ooOO0o00.ooOO0o00(new byte[]{}, 233));
    }

    /**
     * Returns true as soon as any one array qualifies, so a match in a deep cause is enough to
     * flag the whole throwable.
     */
    private static boolean containsFilteredTrace(@NonNull List<StackTraceElement[]> traces) {
        for (StackTraceElement[] trace : traces) {
            if (isIgnoredStack(trace)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty array never qualifies. Otherwise the result is true only when some frame
     * matches an included package and no frame matches any excluded package. The exclusion list is
     * consulted only after an inclusion match.
     */
    private static boolean isIgnoredStack(StackTraceElement[] traces) {
        if (traces == null || traces.length == 0) {
            return false;
        }
        boolean isInThirdPartySDK = false;
        String[] includePackages = CrashConfig.getInstance().getIncludedPackages();
        if (includePackages == null || includePackages.length == 0) {
            return true;
        }
        // Stops at the first included package that matches, leaving the flag true.
        for (String packageName : includePackages) {
            isInThirdPartySDK = containsTraceClass(traces, packageName);
            if (isInThirdPartySDK) {
                break;
            }
        }
        if (isInThirdPartySDK) {
            String[] notIgnoredPackages = CrashConfig.getInstance().getExcludedPackages();
            // Any single excluded match clears the flag, even when other frames match included
            // packages.
            for (String notIgnoredPackage : notIgnoredPackages) {
                if (containsExcludedClass(traces, notIgnoredPackage)) {
                    isInThirdPartySDK = false;
                    break;
                }
            }
        }
        return isInThirdPartySDK;
    }

    /**
     * Matching is by substring on the frame's class name, not equality, so a package prefix
     * matches every class under it. Only the first matching frame is logged.
     */
    private static boolean containsTraceClass(@NonNull StackTraceElement[] traces, String className) {
        for (StackTraceElement trace : traces) {
            final String classNameInStack = trace.getClassName();
            if (!TextUtils.isEmpty(classNameInStack) && classNameInStack.contains(className)) {
                Logger.d(oooo.ooOO0o00(new byte[]{}, 217), ooOO0o00.ooOO0o00(new byte[]{}, 151) + classNameInStack + oooo.ooOO0o00(new byte[]{}, 36) + className);
                return true;
            }
        }
        return false;
    }

    /**
     * Same substring test as containsTraceClass, used here for the exclusion list.
     */
    private static boolean containsExcludedClass(StackTraceElement[] traces, String excludedClassName) {
        for (StackTraceElement trace : traces) {
            final String classNameInStack = trace.getClassName();
            if (!TextUtils.isEmpty(classNameInStack) && classNameInStack.contains(excludedClassName)) {
                Logger.d(ooOO0o00.ooOO0o00(new byte[]{}, 144), ooOO0o00.ooOO0o00(new byte[]{}, 17) + classNameInStack +
                    ooOO0o00.ooOO0o00(new byte[]{}, 58) + excludedClassName);
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same include-then-exclude rule as isIgnoredStack, but searches the whole message
     * text. An empty or null message never qualifies.
     */
    public static boolean isIgnoredMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }

        boolean isInThirdPartySDK = false;
        String[] includePackages = CrashConfig.getInstance().getIncludedPackages();
        if (includePackages == null || includePackages.length == 0) {
            return true;
        }
        for (String packageName : includePackages) {
            isInThirdPartySDK = message.contains(packageName);
            if (isInThirdPartySDK) {
                break;
            }
        }
        if (isInThirdPartySDK) {
            String[] notIgnoredPackages = CrashConfig.getInstance().getExcludedPackages();
            for (String notIgnoredPackage : notIgnoredPackages) {
                if (message.contains(notIgnoredPackage)) {
                    return false;
                }
            }
        }
        return isInThirdPartySDK;
    }

    /**
     * A line is skippable if it contains the blocked marker or starts with either of two fixed
     * prefixes. An empty line is never skippable.
     */
    private static boolean isSkippableTrace(String trace) {
        if (TextUtils.isEmpty(trace)) {
            return false;
        }

        if (containsBlockedMarker(trace)) {
            return true;
        }

        if (trace.startsWith(oooo.ooOO0o00(new byte[]{}, 133))) {
            return true;
        }
        if (trace.startsWith(ooOO0o00.ooOO0o00(new byte[]{}, 200))) {
            return true;
        }

        return false;
    }

    private static boolean containsBlockedMarker(String trace) {
        if (TextUtils.isEmpty(trace)) {
            return false;
        }
        if (trace.contains(oooo.ooOO0o00(new byte[]{}, 207))) {
            String defaultValue = ooOO0o00.ooOO0o00(new byte[]{}, 184);
            // Logs the matching line before reporting the marker hit.
            CommonUtils.logBuilderMessage(new StringBuilder(ooOO0o00.ooOO0o00(new byte[]{}, 106)), trace, defaultValue);
            return true;
        }
        return false;
    }

    /**
     * Checks run in order and the first hit wins: the string tests, then the plugin thread-name
     * check, then exact membership in ignoredClassNames. Only the set hit is logged here.
     */
    public static boolean shouldSkipStackLine(String stackLine) {
        if (isSkippableTrace(stackLine)) {
            return true;
        }

        if (PluginManager3.containsThreadName(stackLine)) {
            return true;
        }

        if (ignoredClassNames != null && ignoredClassNames.contains(stackLine)) {
            String defaultValue = ooOO0o00.ooOO0o00(new byte[]{}, 59);
            CommonUtils.logBuilderMessage(new StringBuilder(oooo.ooOO0o00(new byte[]{}, 39)), stackLine, defaultValue);
            return true;
        }

        return false;
    }

    /**
     * Collects at most five stack arrays: the throwable itself plus up to four causes. For
     * example, an exception whose cause has no cause of its own yields two arrays.
     */
    public static boolean isIgnoredThrowable(@NonNull Throwable e) {
        List<StackTraceElement[]> traceList = new ArrayList<>(5);
        Throwable temp = e;
        // 最多取 5 层 cause 的堆栈
        for (int count = 0; count < 5; count++) {
            traceList.add(temp.getStackTrace());
            temp = temp.getCause();
            if (temp == null) {
                break;
            }
        }
        return containsFilteredTrace(traceList);
    }
}
