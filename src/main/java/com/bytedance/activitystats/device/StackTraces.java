/*
 * Turns throwables and thread stacks into text or JSON for reports. getStackTraceString uses the
 * platform printStackTrace unless a StackOverflowError appears within the first 22 levels of the
 * cause chain. In that case printFullStackTrace writes a capped version: it limits the frames per
 * trace and collapses trailing frames shared with the enclosing trace. It recurses through
 * suppressed and cause throwables via printCauseChain, sharing one identity set so that cycles
 * print a marker instead of looping. getAllThreadsJson snapshots every live thread and filters
 * them by reserved-name prefixes and an exclude name.
 */
package com.bytedance.activitystats.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StackTraces {

    /**
     * Wraps a PrintWriter; the object returned by getWriter serves as the lock in
     * printFullStackTrace.
     */
    public static class LinePrinter {
        private final PrintWriter writer;

        public LinePrinter(PrintWriter writer) {
            this.writer = writer;
        }

        public Object getWriter() {
            return this.writer;
        }

        public void println(Object value) {
            this.writer.println(value);
        }
    }

    /**
     * Walks the cause chain, checking each level before the depth limit. Levels 0 through 21 are
     * tested, so an OutOfMemoryError at the 22nd link is found but one at the 23rd is not. The
     * limit also ends cyclic chains.
     */
    public static boolean isOutOfMemory(Throwable throwable) {
        if (throwable == null) {
            return false;
        } else {
            int depth = 0;
            Throwable current = throwable;

            while (true) {
                if (current == null) {
                    break;
                } else if (current instanceof OutOfMemoryError) {
                    return true;
                } else if (depth > 20) {
                    return false;
                } else {
                    ++depth;
                    Throwable cause;
                    try {
                        // If getCause throws, the walk stops and reports false.
                        cause = current.getCause();
                    } catch (Throwable e) {
                        break;
                    }

                    current = cause;
                }
            }

            return false;
        }
    }

    /**
     * Uses the same depth rule as isOutOfMemory: levels 0 through 21 are checked for
     * StackOverflowError. A getCause that throws is not caught here.
     */
    private static boolean isStackOverflow(Throwable throwable) {
        int depth = 0;

        for (Throwable current = throwable; current != null; ++depth) {
            if (current instanceof StackOverflowError) {
                return true;
            }

            if (depth > 20) {
                return false;
            }
            current = current.getCause();
        }

        return false;
    }

    /**
     * True when the name equals a reserved key or starts with one. An empty or null name can match
     * only exactly, never by prefix.
     */
    private static boolean isIgnoredThread(String threadName) {
        String pkg;
        boolean condition1, condition2 = false;

        Set<String> set = ReservedKeys.getKeys();

        // Condition 1: the set contains the thread name exactly
        condition1 = set.contains(threadName);

        // If Condition 1 is false, check whether the thread name starts with any entry of the set
        if (!condition1) {
            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext()) {
                pkg = iterator.next();
                if (!TextUtils.isEmpty(threadName) && threadName.startsWith(pkg)) {
                    condition2 = true;
                    break;
                }
            }
            return condition2;
        }
        return condition1;
    }

    /**
     * Writes the class, method, file and line number with decoded separators and a decoded ending,
     * and returns the same builder so calls can be chained.
     */
    public static StringBuilder appendElement(StackTraceElement elem, StringBuilder builder) {
        String className = elem.getClassName();
        CommonUtils.appendDecodedString(new byte[]{}, 183, builder, className);
        builder.append(StringDecodeKt.decodeString(new byte[]{}, 224)).append(elem.getMethodName());
        builder.append(StringDecodeKt.decodeString(new byte[]{}, 64)).append(elem.getFileName());
        builder.append(NativeStringDecoder.decodeString(new byte[]{}, 254)).append(elem.getLineNumber());

        return builder.append(StringDecodeKt.decodeString(new byte[]{}, 2));
    }

    /**
     * Concatenates every frame through appendElement; a null array throws NullPointerException.
     */
    public static String formatStackTrace(StackTraceElement[] stackTrace) {
        StringBuilder builder = new StringBuilder();
        int count = stackTrace.length;

        for (int i = 0; i < count; ++i) {
            StackTraceElement element = stackTrace[i];
            appendElement(element, builder);
        }

        return builder.toString();
    }

    /**
     * Any Exception while printing returns an empty string; the finally block closes the writer in
     * every case.
     */
    @NonNull
    public static String getStackTraceString(@NonNull Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);

        try {
            if (isStackOverflow(throwable)) {
                printFullStackTrace(throwable, printWriter);
            } else {
                throwable.printStackTrace(printWriter);
            }

            return stringWriter.toString();
        } catch (Exception e) {
            return "";
        } finally {
            printWriter.close();
        }
    }

    @Nullable
    public static JSONObject getAllThreadsJson(String excludeName) {
        try {
            Map<Thread, StackTraceElement[]> allStackTraces;
            allStackTraces = Thread.getAllStackTraces();
            JSONObject result = new JSONObject();
            if (allStackTraces == null) {
                return null;
            }

            // Add thread count at top
            byte[] countKey = new byte[]{112, 77, 121, 56, 49, 76, 51, 110, 113, 109, 65, 115, 76, 69, 71, 55, 110, 75, 79, 118, 84, 65, 61, 61, 10};
            // The count is taken before filtering, so 30 live threads with 5 skipped still reports
            // 30, with 25 entries in the array.
            result.put(StringDecodeKt.decodeString(countKey, 202), allStackTraces.size());

            JSONArray threads = new JSONArray();
            Iterator<Map.Entry<Thread, StackTraceElement[]>> iterator = allStackTraces.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<Thread, StackTraceElement[]> entry = iterator.next();
                JSONObject threadJson = new JSONObject();
                Thread thread = entry.getKey();
                String name = thread.getName();
                // Threads whose names match a reserved key, exactly or by prefix, are left out.
                if (isIgnoredThread(name)) {
                    continue;
                }

                // The exclude name drops a thread whose name equals it, starts with it or ends
                // with it; null disables this filter.
                if (excludeName != null && (excludeName.equals(name)
                        || name.startsWith(excludeName)
                        || name.endsWith(excludeName))) {
                    continue;
                }

                // The entry value joins the thread name, a decoded string, the thread id and
                // another decoded string.
                threadJson.put(NativeStringDecoder.decodeString(new byte[]{}, 10), thread.getName() + StringDecodeKt.decodeString(new byte[]{}, 196) + thread.getId() + StringDecodeKt.decodeString(new byte[]{}, 32));
                StackTraceElement[] frames = entry.getValue();
                // A thread with a null frame array is kept without a frames key, while an empty
                // array gives an empty frameArray and the thread is dropped.
                boolean include = true;
                if (frames != null) {
                    include = false;
                    JSONArray frameArray = new JSONArray();

                    for (int i = 0; i < frames.length; ++i) {
                        StackTraceElement element = frames[i];
                        // Each frame becomes class, method and line number joined by decoded
                        // strings; the file name is not included.
                        frameArray.put(element.getClassName() + NativeStringDecoder.decodeString(new byte[]{}, 101) + element.getMethodName() + StringDecodeKt.decodeString(new byte[]{}, 246) + element.getLineNumber() + NativeStringDecoder.decodeString(new byte[]{}, 123));
                    }

                    threadJson.put(NativeStringDecoder.decodeString(new byte[]{}, 68), frameArray);
                    if (frameArray.length() > 0) {
                        include = true;
                    }
                }

                if (include) {
                    threads.put(threadJson);
                }
            }

            result.put(NativeStringDecoder.decodeString(new byte[]{}, 1), threads);
            return result;
        } catch (Throwable e) {
            return null;
        }
    }

    private static void printCauseChain(Throwable throwable, LinePrinter printer, StackTraceElement[] enclosingTrace, String caption, String prefix, Set<Throwable> seen) {
        // A throwable that was already printed gets a single marker line and no recursion, which
        // stops cycles in cause or suppressed links.
        if (seen.contains(throwable)) {
            printer.println((new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 13))).append(throwable).append(NativeStringDecoder.decodeString(new byte[]{}, 28)).toString());
        } else {
            seen.add(throwable);
            StackTraceElement[] trace = throwable.getStackTrace();
            // At most 256 frames of each trace are considered, and the rest are reported as a
            // count below.
            int frameCount = Math.min(trace.length, 256);
            int enclosingCount = Math.min(enclosingTrace.length, 256);

            // Skip the trailing frames this trace shares with the enclosing trace
            int last;
            // Compares frames backwards from the end of both traces while they are equal. For
            // example, with 10 frames, an enclosing trace of 8 and 3 equal tail frames, last ends
            // at 6, framesInCommon is 3, and 7 frames are printed.
            for (last = frameCount - 1; last >= 0 && enclosingCount >= 1; --enclosingCount) {
                if (!trace[last].equals(enclosingTrace[enclosingCount - 1])) {
                    break;
                }

                --last;
            }

            int framesInCommon = frameCount - 1 - last;
            printer.println(prefix + caption + throwable);

            for (int i = 0; i <= last; ++i) {
                StringBuilder line = CommonUtils.newBuilderFrom(prefix);
                printer.println(line.append(NativeStringDecoder.decodeString(new byte[]{}, 42)).append(trace[i]).toString());
            }

            // This omitted-count line is printed without the indent prefix.
            if (frameCount < trace.length) {
                String head = NativeStringDecoder.decodeString(new byte[]{}, 5);
                printer.println((new StringBuilder(head)).append(trace.length - frameCount).append(StringDecodeKt.decodeString(new byte[]{}, 154)).toString());
            }

            if (framesInCommon != 0) {
                StringBuilder line = CommonUtils.newBuilderFrom(prefix);
                CommonUtils.appendDecodedIntVoid(new byte[]{}, 134, line, framesInCommon);
                printer.println(line.append(StringDecodeKt.decodeString(new byte[]{}, 84)).toString());
            }

            Throwable[] suppressed = throwable.getSuppressed();
            int suppressedCount = suppressed.length;

            for (int i = 0; i < suppressedCount; ++i) {
                Throwable item = suppressed[i];
                String suppressedCaption = NativeStringDecoder.decodeString(new byte[]{}, 177);
                StringBuilder nestedPrefix = CommonUtils.newBuilderFrom(prefix);
                // Suppressed throwables are indented by extending the prefix, and they are
                // compared against this throwable's own full trace.
                printCauseChain(item, printer, trace, suppressedCaption, CommonUtils.appendDecodedSimple(new byte[]{-61}, 125, nestedPrefix), seen);
            }

            Throwable cause = throwable.getCause();
            if (cause != null) {
                String causeCaption = NativeStringDecoder.decodeString(new byte[]{}, 158);
                // The cause keeps the same prefix and is compared against this throwable's trace.
                printCauseChain(cause, printer, trace, causeCaption, prefix, seen);
            }
        }

    }

    private static void printFullStackTrace(Throwable throwable, PrintWriter writer) {
        // A null throwable or writer makes the method do nothing.
        if (throwable != null && writer != null) {
            LinePrinter printer = new LinePrinter(writer);
            Set<Throwable> seen = Collections.newSetFromMap(new IdentityHashMap<>());
            // The root is marked as seen first, so a cause that points back to it prints the
            // marker line.
            seen.add(throwable);
            synchronized (printer.getWriter()) {
                printer.println(throwable);
                StackTraceElement[] trace = throwable.getStackTrace();
                int printed = 0;

                int count = trace.length;

                for (int i = 0; i < count; ++i) {
                    // Because the check comes before printing, up to 257 frames are written. A
                    // 300-frame trace prints 257 frames and then a line with 43.
                    if (printed > 256) {
                        String line = (new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 105))).append(trace.length - printed).append(StringDecodeKt.decodeString(new byte[]{}, 124)).toString();

                        printer.println(line);
                        break;
                    }

                    StackTraceElement element = trace[i];
                    printer.println((new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 236))).append(element).toString());
                    ++printed;
                }

                Throwable[] suppressed = throwable.getSuppressed();
                int suppressedCount = suppressed.length;

                for (int i = 0; i < suppressedCount; ++i) {
                    Throwable item = suppressed[i];
                    // Top-level suppressed throwables get a decoded caption and prefix; the cause
                    // below uses an empty prefix.
                    printCauseChain(item, printer, trace, NativeStringDecoder.decodeString(new byte[]{}, 165), NativeStringDecoder.decodeString(new byte[]{}, 204), seen);
                }

                Throwable cause = throwable.getCause();
                if (cause != null) {
                    printCauseChain(cause, printer, trace, StringDecodeKt.decodeString(new byte[]{}, 216), "", seen);
                }

            }
        }
    }
}
