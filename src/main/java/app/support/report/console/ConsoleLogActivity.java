package app.support.report.console;

import app.codec.strings.StringDecode;
import app.util.helpers.CommonUtilsLogKt;

/** The report helper that callers reach under this name. */
public final class ConsoleLogActivity {
    private ConsoleLogActivity() {
    }

    public static void reportDecodedMap(byte[] bytes, int key, String name, String eventName) {
        CommonUtilsLogKt.reportDecodedMap(bytes, key, name, eventName);
    }
}
