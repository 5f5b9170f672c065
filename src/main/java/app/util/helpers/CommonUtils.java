package app.util.helpers;

import android.content.Context;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.codec.strings.StringDecode;

import java.util.HashMap;
import java.util.Map;

/**
 * The class under which the callers (Java and Kotlin) reach the helpers of CommonUtils.kt (which
 * compiles to CommonUtilsKt): the members found there hand on to them, and the decode-and-append
 * members append the text decoded by {@link StringDecode} (then the value) to the caller's builder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommonUtils {
    private CommonUtils() {
    }

    public static String appendBoolChar(StringBuilder builder, boolean value, char suffix) {
        return CommonUtilsKt.appendBoolChar(builder, value, suffix);
    }

    public static void appendDecodedBoolVoid(byte[] bytes, int key, StringBuilder builder, boolean value) {
        CommonUtilsKt.appendDecodedBoolVoid(bytes, key, builder, value);
    }

    public static String appendDecodedBoolean(byte[] bytes, int key, StringBuilder builder, boolean value) {
        return CommonUtilsKt.appendDecodedBoolean(bytes, key, builder, value);
    }

    public static String appendDecodedIntResult(byte[] bytes, int key, StringBuilder builder, int value) {
        return CommonUtilsKt.appendDecodedIntResult(bytes, key, builder, value);
    }

    public static void appendDecodedLongVoid(byte[] bytes, int key, StringBuilder builder, long value) {
        CommonUtilsKt.appendDecodedLongVoid(bytes, key, builder, value);
    }

    public static String appendDecodedObj(byte[] bytes, int key, StringBuilder builder, Object value) {
        return CommonUtilsKt.appendDecodedObj(bytes, key, builder, value);
    }

    public static String appendDecodedOnly(byte[] bytes, int key, StringBuilder builder) {
        return CommonUtilsKt.appendDecodedOnly(bytes, key, builder);
    }

    public static String appendDecodedString(byte[] bytes, int key, StringBuilder builder, String value) {
        return CommonUtilsKt.appendDecodedString(bytes, key, builder, value);
    }

    public static String appendDecodedStringResult(byte[] bytes, int key, StringBuilder builder, Object value) {
        return CommonUtilsKt.appendDecodedStringResult(bytes, key, builder, value);
    }

    public static String appendDecodedStringTwo(byte[] bytes, int key, StringBuilder builder, Object value) {
        return CommonUtilsKt.appendDecodedStringTwo(bytes, key, builder, value);
    }

    public static void appendDecodedStringVoid(byte[] bytes, int key, StringBuilder builder, String value) {
        CommonUtilsKt.appendDecodedStringVoid(bytes, key, builder, value);
    }

    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        return CommonUtilsKt.appendIntChar(builder, value, suffix);
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        return CommonUtilsKt.appendIntString(builder, value, suffix);
    }

    public static String appendLongChar(StringBuilder builder, long value, char suffix) {
        return CommonUtilsKt.appendLongChar(builder, value, suffix);
    }

    public static void appendNumberClassName(Number number, StringBuilder builder) {
        CommonUtilsKt.appendNumberClassName(number, builder);
    }

    public static String appendStringChar(StringBuilder builder, String value, char suffix) {
        return CommonUtilsKt.appendStringChar(builder, value, suffix);
    }

    public static String appendStringChars(StringBuilder builder, String value, char first, char second) {
        return CommonUtilsKt.appendStringChars(builder, value, first, second);
    }

    public static void appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        CommonUtilsKt.appendThreeStrings(builder, first, second, third);
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        return CommonUtilsKt.appendTwoStrings(builder, first, second);
    }

    public static String buildStringLong(byte[] bytes, int key, StringBuilder builder, long value) {
        return CommonUtilsKt.buildStringLong(bytes, key, builder, value);
    }

    public static String concatTwo(String first, String second) {
        return CommonUtilsKt.concatTwo(first, second);
    }

    public static ImageView createImageView(Context context, int id) {
        return CommonUtilsKt.createImageView(context, id);
    }

    public static LinearLayout createLinearLayout(Context context, int id) {
        return CommonUtilsKt.createLinearLayout(context, id);
    }

    public static RelativeLayout createRelativeLayout(Context context, int id) {
        return CommonUtilsKt.createRelativeLayout(context, id);
    }

    public static RelativeLayout.LayoutParams createRelativeParams(int width, int height, int verb, int subject) {
        return CommonUtilsKt.createRelativeParams(width, height, verb, subject);
    }

    public static TextView createTextView(Context context, int id) {
        return CommonUtilsKt.createTextView(context, id);
    }

    public static boolean fileExists(String path) {
        return CommonUtilsKt.fileExists(path);
    }

    public static StringBuilder newBuilderFrom(String value) {
        return CommonUtilsKt.newBuilderFrom(value);
    }

    public static StringBuilder newBuilderWithInt(int value) {
        return CommonUtilsKt.newBuilderWithInt(value);
    }

    public static float normalizeValue(float request, float time, float previousEventTime, float event) {
        return CommonUtilsKt.normalizeValue(request, time, previousEventTime, event);
    }

    public static String appendDecodedInt(byte[] bytes, int key, StringBuilder builder, int value) {
        CommonUtilsKt.appendDecodedInt(bytes, key, builder, value);
        return builder.toString();
    }

    public static <K, V> Map<K, V> newSynchronizedMap() {
        return (Map<K, V>) (Map) CommonUtilsKt.newSynchronizedMap();
    }

    /** The same as appendLongChar. */
    public static String buildWithLongAndChar(StringBuilder builder, long value, char suffix) {
        return CommonUtilsKt.appendLongChar(builder, value, suffix);
    }

    /** The same as newBuilderFrom. */
    public static StringBuilder builderOf(String value) {
        return CommonUtilsKt.newBuilderFrom(value);
    }

    /** The same as concatTwo. */
    public static String concat(String first, String second) {
        return CommonUtilsKt.concatTwo(first, second);
    }

    /** The same as makeUnmodifiable. */
    public static void copyOf(HashMap map) {
        CommonUtilsKt.makeUnmodifiable(map);
    }

    /** The same as setIdAndCreateParams. */
    public static LinearLayout.LayoutParams createLinearParams(TextView view, int id, int width, int height) {
        return CommonUtilsKt.setIdAndCreateParams(view, id, width, height);
    }

    /** The same as createRelativeParamsRule. */
    public static RelativeLayout.LayoutParams createRuleParams(int width, int height, int verb) {
        return CommonUtilsKt.createRelativeParamsRule(width, height, verb);
    }

    /** The same as newBuilderTwo. */
    public static StringBuilder joinToBuilder(String first, String second) {
        return CommonUtilsKt.newBuilderTwo(first, second);
    }

    /** The same as newBuilderFrom. */
    public static StringBuilder newBuilder(String value) {
        return CommonUtilsKt.newBuilderFrom(value);
    }

    /** The same as newBuilderTwo. */
    public static StringBuilder newBuilderConcat(String first, String second) {
        return CommonUtilsKt.newBuilderTwo(first, second);
    }

    /** The same as putSparseEntries. */
    public static void putIntAndClass(int value, SparseArray array, int valueKey, int classKey, Class<?> clazz) {
        CommonUtilsKt.putSparseEntries(value, array, valueKey, classKey, clazz);
    }

    /** The same as newBuilderWithInt. */
    public static StringBuilder startBuilder(int value) {
        return CommonUtilsKt.newBuilderWithInt(value);
    }

    public static String appendAdInfo(Object item, StringBuilder builder) {
        return builder.append(item).toString();
    }

    public static void appendAll(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String appendAndBuild(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object first, Object second, Object third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndFinish(StringBuilder builder, Object value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndFinish(StringBuilder builder, Object value, char first, char second) {
        return builder.append(value).append(first).append(second).toString();
    }

    public static String appendBoolean(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendInt(StringBuilder builder, int value, String suffix) {
        return CommonUtilsKt.appendIntString(builder, value, suffix);
    }

    public static String appendNumber(String value, Object other) {
        return CommonUtilsKt.concatWithObject(value, other);
    }

    public static String appendPayload(Object item, StringBuilder builder) {
        return builder.append(item).toString();
    }

    public static String appendQuotedAndClose(StringBuilder builder, Object value, char first, char second) {
        return builder.append(value).append(first).append(second).toString();
    }

    public static String appendString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendText(String value, Object other) {
        return CommonUtilsKt.concatWithObject(value, other);
    }

    public static String logPrefix() {
        return "[" + Thread.currentThread().getName() + "] ";
    }

    public static String appendAndBuild(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String appendAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedAndBuild(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String appendDecodedAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedAndInt(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedAndText(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedAndValue(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedBoolString(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedCode(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedCount(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedIndex(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedIntRes(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedIntToString(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static void appendDecodedIntVoid(byte[] bytes, int key, StringBuilder builder, Object value) {
        builder.append(StringDecode.decodeString(bytes, key)).append(value);
    }

    public static String appendDecodedLong(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static void appendDecodedLongVoid2(byte[] bytes, int key, StringBuilder builder, Object value) {
        builder.append(StringDecode.decodeString(bytes, key)).append(value);
    }

    public static String appendDecodedNumber(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedObject(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedResult(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedSimple(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String appendDecodedStringString(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedSuffix(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String appendDecodedText(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedToString(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String appendDecodedValue(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedValueToString(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedWith(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedWithInt(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedWithKey(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String appendDecodedWithNumber(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedWithString(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedWithValue(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendField(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendFlag(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendInt(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendKeyedInt(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendKeyedString(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendLabeled(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendLong(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendPrefixed(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendString(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendText(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendValueAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendValueWithSuffix(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendValueWithText(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String buildDecodedLong(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String buildDecodedString(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String buildDecodedWithLong(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String buildDecodedWithString(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String buildMessage(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String buildStringText(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String buildWith(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String buildWithDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String buildWithDecodedInt(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String buildWithDecodedSuffix(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String buildWithValue(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String builderToString(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String completeWithLong(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String composeMessage(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String concatBoolean(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String concatDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String concatDecodedAndNumber(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String concatDecodedAndValue(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String concatDecodedString(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String concatDecodedWithObject(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String concatLong(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String finishDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String finishWithDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String formatWithLong(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String joinDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String joinDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String mergeDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static void logHexMessage(int value, StringBuilder builder, String tag) {
        CommonUtilsLogKt.logHexMessage(value, builder, tag);
    }

    public static void reportDecodedMap(byte[] bytes, int index, String key, String eventName) {
        CommonUtilsLogKt.reportDecodedMap(bytes, index, key, eventName);
    }

    public static void logBuilderMessage(StringBuilder builder, String message, String tag) {
        CommonUtilsLogKt.logBuilderMessage(builder, message, tag);
    }

    public static void logIntMessageVoid(StringBuilder builder, int value, String tag) {
        CommonUtilsLogKt.logIntMessageVoid(builder, value, tag);
    }

    public static void logIntMessage(StringBuilder builder, int id, String tag) {
        CommonUtilsLogKt.logIntMessage(builder, id, tag);
    }

    public static void logBoolMessage(StringBuilder builder, boolean value, String tag) {
        CommonUtilsLogKt.logBoolMessage(builder, value, tag);
    }

    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        CommonUtilsLogKt.appendAndLog(builder, value, tag);
    }

    public static void appendIntAndLog(StringBuilder builder, int value, String tag) {
        CommonUtilsLogKt.appendIntAndLog(builder, value, tag);
    }

    /** A plugin message of the given code that expects a result of the given type (the Java face of
     * CommonUtilsSdk.kt's buildConfigForClass, over the SDK's message builder). */
    public static com.bytedance.sdk.openadsdk.bridge.RequestBuilder buildConfigForClass(int code, Class<?> resultType) {
        return com.bytedance.sdk.openadsdk.bridge.RequestBuilder.create().setCode(code).setResultType(resultType);
    }
}
