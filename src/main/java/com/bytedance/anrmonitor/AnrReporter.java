/*
 * Builds and sends ANR reports for the app's own process. start creates one AnrCheckTask, which
 * calls report on a schedule, and TraceFileObserver calls report when a matching file finishes
 * writing. report takes a main-thread stack from AnrCollector and a process description, and gives
 * up when the description is empty or the crash interceptor is missing or disabled. For code 200
 * it prefers a stack that parseTrace reads from the trace file through findLine and readBlock.
 * lastTraceTime, kept in memory and in SharedPreferences, makes parseTrace skip traces within 20
 * seconds of the last one it accepted.
 */
package com.bytedance.anrmonitor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.activitystats.device.DebugLog;
import com.bytedance.activitystats.device.FileUtils;
import com.bytedance.monitor.crash.util.IoUtils;
import com.bytedance.activitystats.params.ExceptionReport;
import com.bytedance.activitystats.report.CollectorManager;
import com.bytedance.vf.report.ReportManager;
import com.bytedance.monitor.core.CollectorType;
import com.bytedance.monitor.core.CrashInterceptor;
import com.bytedance.monitor.core.SdkGlobals;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AnrReporter {
    /**
     * Passed to AnrCollector.buildMainThreadStack on every report; public and volatile so other
     * code can change it between reports.
     */
    public static volatile boolean enabled = true;

    /**
     * Set after the check task is created; start returns early once it is true.
     */
    private volatile boolean started = false;

    private static void notifyListeners(String processInfo) {
        for (Object listener : SdkGlobals.getCounters().getListeners()) {
            CollectorType type = CollectorType.ANR;
        }
    }

    private AnrCheckTask checkTask;

    private final Context appContext;
    private final SharedPreferences prefs;
    /**
     * Time in ms of the last trace parseTrace accepted; 0 means none yet, which turns the
     * 20-second repeat check off.
     */
    private volatile long lastTraceTime;

    private TraceFileObserver observer;

    public AnrReporter(Context context) {
        // Only an Application context is accepted, so the stored context lives as long as the
        // process; null or any other Context throws IllegalArgumentException.
        if (context == null || !(context instanceof Application)) {
            throw new IllegalArgumentException(StringDecodeKt.decode(new byte[]{}, 45));
        }
        appContext = context;
        prefs = PluginPrefs.getPrefs(appContext, StringDecodeKt.decode(new byte[]{}, 31), Context.MODE_PRIVATE);
        lastTraceTime = prefs.getLong(NativeStringDecoder.decode(new byte[]{}, 146), 0);
    }



    /**
     * The first call creates the AnrCheckTask, whose constructor schedules its own runs with
     * TaskDispatcher; later calls return at once.
     */
    public void start() {
        if (started) {
            return;
        }
        checkTask = new AnrCheckTask(this);

        started = true;
    }

    /**
     * 上报
     *
     * @param anrCode     100:没有trace; 200:有trace
     * @param traceFile   未格式化的Trace文件
     * @return true: SDK使用可用
     */
    public boolean report(int anrCode, String traceFile, int processId) {
        // The fallback stack comes first; a failure there is only logged and leaves stackInfo
        // null.
        JSONObject stackInfo = null;
        try {
            stackInfo = AnrCollector.buildMainThreadStack(enabled);
        } catch (Throwable th) {
            LogUtils.logWarning(th);
        }

        String anrInfo = AnrCollector.describeAnrProcess(appContext, processId);
        // Returning false leaves AnrCheckTask's reported flag clear, so its next run tries again.
        if (TextUtils.isEmpty(anrInfo))
            return false;

        // A missing or disabled interceptor, or any exception while fetching it, also returns
        // false before anything is sent.
        try {
            CrashInterceptor interceptor = SdkGlobals.getCounters().getCrashInterceptor();
            if (interceptor == null)
                return false;
            if (!interceptor.isEnabled())
                return false;
        } catch (Throwable th) {
            return false;
        }

        // The parsed trace replaces the fallback stack only when it has at least one entry; a null
        // or empty result keeps the AnrCollector stack.
        if (anrCode == 200) {
            JSONObject traceJson = parseTrace(traceFile, android.os.Process.myPid(), appContext.getPackageName());
            if (traceJson != null && traceJson.length() > 0) {
                stackInfo = traceJson;
            }
        }
        // With no stack at all nothing is sent, yet true is returned, so AnrCheckTask treats this
        // ANR as handled.
        if (stackInfo == null || stackInfo.length() <= 0)
            return true;
        try {
            stackInfo.put(StringDecodeKt.decode(new byte[]{}, 8), android.os.Process.myPid());
            stackInfo.put(StringDecodeKt.decode(new byte[]{}, 172), appContext.getPackageName());
            stackInfo.put(StringDecodeKt.decode(new byte[]{}, 78), 0);

            // The stack JSON is embedded as a string, together with the process description and
            // three fields set to System.currentTimeMillis().
            ExceptionReport exceptionReport = new ExceptionReport(new JSONObject());
            exceptionReport.put(NativeStringDecoder.decode(new byte[]{}, 167), stackInfo.toString());
            exceptionReport.put(NativeStringDecoder.decode(new byte[]{}, 8), 1);
            exceptionReport.put(StringDecodeKt.decode(new byte[]{}, 30), System.currentTimeMillis());
            exceptionReport.put(StringDecodeKt.decode(new byte[]{}, 136), StringDecodeKt.decode(new byte[]{}, 143));
            exceptionReport.put(StringDecodeKt.decode(new byte[]{}, 212), System.currentTimeMillis());
            exceptionReport.put(NativeStringDecoder.decode(new byte[]{}, 239), System.currentTimeMillis());
            exceptionReport.put(NativeStringDecoder.decode(new byte[]{}, 146), anrInfo);

            // CollectorManager collects the report, a log file is written, then the JSON goes to
            // ReportManager; any exception on this path is logged and true is still returned.
            ExceptionReport report = CollectorManager.getInstance().collect(CollectorType.ANR, exceptionReport);
            FileUtils.writeLogFile(appContext, CollectorType.ANR.getName(), null);
            ReportManager.getInstance().report(report.getJson());
            notifyListeners(anrInfo);
        } catch (Throwable throwable) {
            DebugLog.logError(throwable);
        }
        return true;
    }

    public JSONObject parseTrace(String traceFilePath, int pid, String packageName) {
        // Returns null for an empty path, a missing or unreadable file, an unmatched header or
        // process line, a different pid or package, a repeat within 20 s, no qualifying thread, or
        // any exception.
        if (TextUtils.isEmpty(traceFilePath)) {
            return null;
        }
        File file = new File(traceFilePath);
        if (!file.exists() || !file.canRead()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            Pattern headerPattern = Pattern.compile(StringDecodeKt.decode(new byte[]{}, 16));
            Pattern processPattern = Pattern.compile(StringDecodeKt.decode(new byte[]{}, 117));
            Pattern endPattern = Pattern.compile(NativeStringDecoder.decode(new byte[]{}, 175));
            Pattern threadPattern = Pattern.compile(StringDecodeKt.decode(new byte[]{}, 244));
            SimpleDateFormat format = new SimpleDateFormat(NativeStringDecoder.decode(new byte[]{}, 124), Locale.US);
            long collectPid;
            long anrTime;
            reader = new BufferedReader(new FileReader(file));
            // The header line supplies the pid, taken from field 2 of its split, and the ANR time,
            // parsed from fields 4 and 5 joined by a decoded separator.
            Object[] headerMatch = findLine(reader, headerPattern);
            if (headerMatch == null) {
                return null;
            }
            collectPid = Long.parseLong(headerMatch[1].toString().split(StringDecodeKt.decode(new byte[]{}, 29))[2]);
            anrTime = format.parse(headerMatch[1].toString().split(NativeStringDecoder.decode(new byte[]{}, 177))[4]
                    + NativeStringDecoder.decode(new byte[]{}, 103)
                    + headerMatch[1].toString().split(StringDecodeKt.decode(new byte[]{}, 131))[5]).getTime();

            // Reading resumes after the header, so the process line must come later in the file.
            Object[] processMatch = findLine(reader, processPattern);
            if (processMatch == null)
                return null;
            String details = processMatch[1].toString();
            String process = details.split(StringDecodeKt.decode(new byte[]{}, 99))[2];
            // Example: lastTraceTime 1,000,000 and anrTime 1,015,000 differ by 15,000 ms, under
            // 20,000, so the trace counts as already seen; anrTime 1,025,000 would pass.
            if (collectPid != pid || !process.equalsIgnoreCase(packageName) || (lastTraceTime != 0 && Math.abs(lastTraceTime - anrTime) < 20 * 1000))
                return null;
            // The time is stored before any thread is found, so a file that later yields no stack
            // still blocks repeats within 20 s.
            lastTraceTime = anrTime;
            if (prefs != null) {
                prefs.edit().putLong(StringDecodeKt.decode(new byte[]{}, 95), lastTraceTime).apply();
            }
            JSONObject json = new JSONObject();
            json.put(StringDecodeKt.decode(new byte[]{}, 40), anrTime);
            Object[] res;
            boolean found = false;
            // Each pass finds the next line fully matching endPattern or threadPattern; an
            // endPattern match or the end of the file stops the loop.
            while ((res = findLine(reader, endPattern, threadPattern)) != null) {
                Object tag = res[0];
                if (tag != threadPattern) {
                    break;
                }
                String result = res[1].toString();
                String threadName = "";
                int tid = -1;
                Matcher matcher = Pattern.compile(StringDecodeKt.decode(new byte[]{}, 178)).matcher(result);
                if (matcher.find()) {
                    // The first and last characters of the match are dropped; for example, a
                    // 7-character match gives the 5 between them.
                    threadName = matcher.group().substring(1, matcher.group().length() - 1);
                }
                matcher = Pattern.compile(StringDecodeKt.decode(new byte[]{}, 51)).matcher(result);
                if (matcher.find()) {
                    String data = matcher.group();
                    // The tid is the integer after the first decoded separator in the match; a
                    // non-numeric remainder throws, and the whole parse then returns null.
                    tid = Integer.parseInt(data.substring(data.indexOf(NativeStringDecoder.decode(new byte[]{}, 26)) + 1));
                }
                // The block is read before the checks, so a skipped thread's lines are used up and
                // the next search starts after its blank line.
                String content = readBlock(reader);
                if (tid == -1) {
                    continue;
                } else {
                    if (TextUtils.isEmpty(threadName)) {
                        continue;
                    }
                    if (TextUtils.isEmpty(content)) {
                        continue;
                    } else {
                        // Only the thread whose name equals a decoded value, ignoring case, is
                        // kept; its block is stored and the search stops.
                        if (threadName.equalsIgnoreCase(StringDecodeKt.decode(new byte[]{}, 176))) {
                            json.put(NativeStringDecoder.decode(new byte[]{}, 124), content);
                            found = true;
                            break;
                        } else {
                            continue;
                        }
                    }
                }
            }
            if (!found) {
                return null;
            }
            json.put(StringDecodeKt.decode(new byte[]{}, 15), 1);
            return json;

        } catch (Exception throwable) {
            LogUtils.logWarning(throwable);
            return null;
        } finally {
            // Runs on every path, including the early returns after the reader was opened.
            IoUtils.close(reader);
        }
    }

    /**
     * Returns {pattern, line} for the first line that fully matches any pattern, trying the
     * patterns in argument order. It returns null when there is no reader, no pattern, no more
     * input or a read error, and the error is swallowed.
     */
    private Object[] findLine(BufferedReader reader, Pattern... patterns) throws IOException {
        if (reader == null || (patterns == null || patterns.length <= 0)) {
            return null;
        }
        try {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                for (Pattern pattern : patterns) {
                    Matcher matcher = pattern.matcher(line);
                    if (matcher.matches()) {
                        Object[] ret = new Object[2];
                        ret[0] = pattern;
                        ret[1] = line;
                        return ret;
                    }
                }
            }
        } catch (Throwable throwable) {
        }
        return null;
    }

    /**
     * Collects lines, each followed by a decoded separator, up to the first blank or
     * whitespace-only line or the end of input; that blank line is consumed, and a blank first
     * line gives an empty string.
     */
    private String readBlock(BufferedReader reader) throws IOException {
        if (reader == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        String line;
        while (true) {
            line = reader.readLine();
            if (line == null || line.trim().length() <= 0) {
                return sb.toString();
            }
            sb.append(line);
            sb.append(StringDecodeKt.decode(new byte[]{}, 111));
        }

    }

}
