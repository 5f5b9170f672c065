/* Stands for a helper of the Pangle plugin runtime (com.bytedance.pangle) that its carried loader, dexopt, native-lib, zip and resource code calls; written from those callers. */
package com.bytedance.pangle.log;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Values made safe for event JSON. */
public final class LogUtils {
    private LogUtils() {
    }

    public static Object safeValue(Object value) {
        return value == null ? "" : value;
    }

    public static Long safeLong(long value) {
        return value;
    }

    public static String throwableToString(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
