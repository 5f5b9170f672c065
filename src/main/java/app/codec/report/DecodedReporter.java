package app.codec.report;

import app.codec.strings.StringDecode;
import app.util.helpers.CommonUtilsLogKt;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class DecodedReporter {
    private DecodedReporter() {
    }

    public static void reportDecoded(byte[] bytes, int key, String name, String eventName) {
        CommonUtilsLogKt.reportDecodedMap(bytes, key, name, eventName);
    }
}
