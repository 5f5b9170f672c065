/*
 * Subtracts a second boxed number from a first and returns a boxed difference whose type follows
 * Java's binary numeric promotion. subtract picks a helper by the first operand's type, turning it
 * into int, long, float or double, and the helper chooses the result type from the second
 * operand's type. Because subtraction is not symmetric, the first argument stays the minuend in
 * every helper and the order of arguments must be kept. Any other Number subtype on either side
 * ends in UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.operators;

import app.util.helpers.CommonUtils;

public class NumberSubtraction {
    /**
     * Int minus int, short or byte gives an Integer that wraps on overflow: Integer.MIN_VALUE
     * minus 1 gives Integer.MAX_VALUE. A wider right operand widens the result, so Integer 5 minus
     * Long 7 gives Long -2.
     */
    private static Object subtractInt(int i, Number number) {
        if (number instanceof Integer) {
            return Integer.valueOf(i - number.intValue());
        }
        if (number instanceof Short) {
            return Integer.valueOf(i - number.shortValue());
        }
        if (number instanceof Byte) {
            return Integer.valueOf(i - number.byteValue());
        }
        if (number instanceof Long) {
            return Long.valueOf(i - number.longValue());
        }
        if (number instanceof Float) {
            return Float.valueOf(i - number.floatValue());
        }
        if (number instanceof Double) {
            return Double.valueOf(i - number.doubleValue());
        }
        // Reached by any other Number subtype and by null, since instanceof is false on null; the
        // operand is passed to CommonUtils, which builds the message.
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendNumberClassName(number, sb);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[0], 79, sb));
    }

    /**
     * Integral right operands keep a Long result with no overflow check, so Long.MIN_VALUE minus 1
     * wraps to Long.MAX_VALUE.
     */
    private static Object subtractLong(long j, Number number) {
        if (number instanceof Integer) {
            return Long.valueOf(j - number.intValue());
        }
        if (number instanceof Short) {
            return Long.valueOf(j - number.shortValue());
        }
        if (number instanceof Byte) {
            return Long.valueOf(j - number.byteValue());
        }
        if (number instanceof Long) {
            return Long.valueOf(j - number.longValue());
        }
        if (number instanceof Float) {
            // The long is cast to float before subtracting, so 16777217 minus Float 0 gives
            // 1.6777216E7.
            return Float.valueOf(((float) j) - number.floatValue());
        }
        if (number instanceof Double) {
            return Double.valueOf(j - number.doubleValue());
        }
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendNumberClassName(number, sb);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[0], 252, sb));
    }

    /**
     * Only a Double right operand lifts the result to Double; a Long on the right is converted to
     * float first and can round.
     */
    private static Object subtractFloat(float f, Number number) {
        if (number instanceof Integer) {
            return Float.valueOf(f - number.intValue());
        }
        if (number instanceof Short) {
            return Float.valueOf(f - number.shortValue());
        }
        if (number instanceof Byte) {
            return Float.valueOf(f - number.byteValue());
        }
        if (number instanceof Long) {
            return Float.valueOf(f - ((float) number.longValue()));
        }
        if (number instanceof Float) {
            return Float.valueOf(f - number.floatValue());
        }
        if (number instanceof Double) {
            return Double.valueOf(f - number.doubleValue());
        }
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendNumberClassName(number, sb);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[0], 223, sb));
    }

    /**
     * Every supported right operand widens to double, so the result is always a Double.
     */
    private static Object subtractDouble(double d, Number number) {
        if (number instanceof Integer) {
            return Double.valueOf(d - number.intValue());
        }
        if (number instanceof Short) {
            return Double.valueOf(d - number.shortValue());
        }
        if (number instanceof Byte) {
            return Double.valueOf(d - number.byteValue());
        }
        if (number instanceof Long) {
            return Double.valueOf(d - number.longValue());
        }
        if (number instanceof Float) {
            return Double.valueOf(d - number.floatValue());
        }
        if (number instanceof Double) {
            return Double.valueOf(d - number.doubleValue());
        }
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendNumberClassName(number, sb);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[0], 45, sb));
    }

    /**
     * The left operand's type picks the helper and the right operand's type picks the branch
     * inside it. For example, Byte 10 minus Float 0.5 goes to subtractInt(10, Float 0.5) and
     * returns Float 9.5.
     */
    public static Object subtract(Number number, Number number2) {
        if (number instanceof Integer) {
            return subtractInt(number.intValue(), number2);
        }
        if (number instanceof Short) {
            return subtractInt(number.shortValue(), number2);
        }
        if (number instanceof Byte) {
            return subtractInt(number.byteValue(), number2);
        }
        if (number instanceof Long) {
            return subtractLong(number.longValue(), number2);
        }
        if (number instanceof Float) {
            return subtractFloat(number.floatValue(), number2);
        }
        if (number instanceof Double) {
            return subtractDouble(number.doubleValue(), number2);
        }
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendNumberClassName(number, sb);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[0], 100, sb));
    }
}
