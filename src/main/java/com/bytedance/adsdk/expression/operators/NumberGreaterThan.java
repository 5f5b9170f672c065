/*
 * Decides whether a left value is strictly greater than a right Number and returns the answer as a
 * boxed Boolean. greaterThan picks a helper by the left value's type, which may be a boxed number
 * or a numeric String. The helper then converts both sides to a common primitive chosen by the
 * right operand's boxed type and compares them with >. Unlike the arithmetic operators beside it,
 * the left side is typed Object, so strings can reach the comparison by parsing. Unsupported types
 * end in UnsupportedOperationException, and nothing is stored between calls.
 */
package com.bytedance.adsdk.expression.operators;

import app.util.helpers.CommonUtils;

public class NumberGreaterThan {
    /**
     * Each comparison promotes to the wider of the two types. Against a Float the int is converted
     * to float, so 16777217 > Float 16777216 is false, because the int rounds to 16777216f.
     */
    private static Object greaterThanInt(int i, Number number) {
        if (number instanceof Integer) {
            return Boolean.valueOf(i > number.intValue());
        }
        if (number instanceof Short) {
            return Boolean.valueOf(i > number.shortValue());
        }
        if (number instanceof Byte) {
            return Boolean.valueOf(i > number.byteValue());
        }
        if (number instanceof Long) {
            return Boolean.valueOf(i > number.longValue());
        }
        if (number instanceof Float) {
            return Boolean.valueOf(i > number.floatValue());
        }
        if (number instanceof Double) {
            return Boolean.valueOf(i > number.doubleValue());
        }
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendNumberClassName(number, sb);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[0], 200, sb));
    }

    /**
     * Against Integer, Short, Byte or Long the comparison is exact in long arithmetic. Against
     * Float the long is cast to float first, and against Double it is cast to double, which is
     * exact only up to 2^53.
     */
    private static Object greaterThanLong(long j, Number number) {
        if (number instanceof Integer) {
            return Boolean.valueOf(j > number.intValue());
        }
        if (number instanceof Short) {
            return Boolean.valueOf(j > number.shortValue());
        }
        if (number instanceof Byte) {
            return Boolean.valueOf(j > number.byteValue());
        }
        if (number instanceof Long) {
            return Boolean.valueOf(j > number.longValue());
        }
        if (number instanceof Float) {
            return Boolean.valueOf(((float) j) > number.floatValue());
        }
        if (number instanceof Double) {
            return Boolean.valueOf(((double) j) > number.doubleValue());
        }
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendNumberClassName(number, sb);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[0], 64, sb));
    }

    /**
     * If either side is NaN, every > here is false, so Float.NaN compared with any supported right
     * operand returns Boolean.FALSE rather than throwing.
     */
    private static Object greaterThanFloat(float f, Number number) {
        if (number instanceof Integer) {
            return Boolean.valueOf(f > number.intValue());
        }
        if (number instanceof Short) {
            return Boolean.valueOf(f > number.shortValue());
        }
        if (number instanceof Byte) {
            return Boolean.valueOf(f > number.byteValue());
        }
        if (number instanceof Long) {
            // The long becomes a float before comparing, so Float 16777216 against Long 16777217
            // compares equal values and the result is false.
            return Boolean.valueOf(f > ((float) number.longValue()));
        }
        if (number instanceof Float) {
            return Boolean.valueOf(f > number.floatValue());
        }
        if (number instanceof Double) {
            return Boolean.valueOf(((double) f) > number.doubleValue());
        }
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendNumberClassName(number, sb);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[0], 224, sb));
    }

    /**
     * All supported right operands widen to double, so int, short, byte and float values compare
     * exactly, and only longs beyond 2^53 can round.
     */
    private static Object greaterThanDouble(double d, Number number) {
        if (number instanceof Integer) {
            return Boolean.valueOf(d > number.intValue());
        }
        if (number instanceof Short) {
            return Boolean.valueOf(d > number.shortValue());
        }
        if (number instanceof Byte) {
            return Boolean.valueOf(d > number.byteValue());
        }
        if (number instanceof Long) {
            return Boolean.valueOf(d > number.longValue());
        }
        if (number instanceof Float) {
            return Boolean.valueOf(d > number.floatValue());
        }
        if (number instanceof Double) {
            return Boolean.valueOf(d > number.doubleValue());
        }
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendNumberClassName(number, sb);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[0], 101, sb));
    }

    /**
     * Only the left side may be a String; the right is always a Number, so callers must convert a
     * string there themselves. For example, greaterThan("2.5", Integer 2) parses 2.5f, calls
     * greaterThanFloat and returns true.
     */
    public static Object greaterThan(Object obj, Number number) {
        if (obj instanceof Integer) {
            return greaterThanInt(((Number) obj).intValue(), number);
        }
        if (obj instanceof Short) {
            return greaterThanInt(((Number) obj).shortValue(), number);
        }
        if (obj instanceof Byte) {
            return greaterThanInt(((Number) obj).byteValue(), number);
        }
        if (obj instanceof Long) {
            return greaterThanLong(((Long) obj).longValue(), number);
        }
        if (obj instanceof Float) {
            return greaterThanFloat(((Float) obj).floatValue(), number);
        }
        if (obj instanceof Double) {
            return greaterThanDouble(((Double) obj).doubleValue(), number);
        }
        if (obj instanceof String) {
            // Strings are compared by their float value
            try {
                // Float.parseFloat also accepts surrounding whitespace and forms such as "1e3",
                // "Infinity" or "NaN"; a parsed NaN makes the result false for every right
                // operand.
                return greaterThanFloat(Float.parseFloat((String) obj), number);
            } catch (NumberFormatException e) {
                // An unparsable string such as "abc" is reported by its class name, not its text,
                // and the NumberFormatException is not chained as the cause.
                StringBuilder sb = new StringBuilder();
                sb.append(obj.getClass().getName());
                throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[0], 223, sb));
            }
        }
        // Any other left type lands here, such as Boolean or BigDecimal. A null left value instead
        // fails with NullPointerException at getClass.
        StringBuilder sb2 = new StringBuilder();
        sb2.append(obj.getClass().getName());
        throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[0], 2, sb2));
    }
}
