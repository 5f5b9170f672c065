package app.codec.report;

import app.codec.strings.StringDecode;
import app.util.helpers.CommonUtilsKt;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class DecodedReporter {
    private DecodedReporter() {
    }

    public static void reportDecoded(byte[] bytes, int key, String name, String eventName) {
        CommonUtilsKt.reportDecodedMap(bytes, key, name, eventName);
    }
}
