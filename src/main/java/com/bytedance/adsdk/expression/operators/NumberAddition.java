/*
 * Adds two boxed numbers and returns a boxed sum whose type follows Java's binary numeric
 * promotion. add picks a helper by the first operand's boxed type, converting it to int, long,
 * float or double. That helper then picks the sum's type from the second operand's boxed type.
 * Byte and Short act as int, so neither survives as a result type, and any other Number subtype in
 * either position ends in UnsupportedOperationException. No state is kept, so calls are
 * independent of each other.
 */
package com.bytedance.adsdk.expression.operators;

import app.util.helpers.CommonUtils;

public class NumberAddition {
    /**
     * Int plus int, short or byte stays an Integer and wraps on overflow: Integer.MAX_VALUE plus 1
     * gives Integer.MIN_VALUE. A long, float or double on the right widens the sum to that type
     * instead, so 2 plus Double 0.5 gives Double 2.5.
     */
    private static Object addInt(int i, Number number) {
        if (number instanceof Integer) {
            return Integer.valueOf(number.intValue() + i);
        }
        if (number instanceof Short) {
            return Integer.valueOf(number.shortValue() + i);
        }
        if (number instanceof Byte) {
            return Integer.valueOf(number.byteValue() + i);
        }
        if (number instanceof Long) {
            return Long.valueOf(number.longValue() + i);
        }
        if (number instanceof Float) {
            return Float.valueOf(number.floatValue() + i);
        }
        if (number instanceof Double) {
            return Double.valueOf(number.doubleValue() + i);
        }
        // Reached by any Number subtype not tested above, such as BigDecimal, and by null, since
        // every instanceof test is false on null; the operand is handed to CommonUtils, which
        // builds the exception message from the builder.
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendNumberClassName(number, sb);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[0], 89, sb));
    }

    /**
     * Integral right operands give a Long with no overflow check, so Long.MAX_VALUE plus 1 wraps
     * to Long.MIN_VALUE.
     */
    private static Object addLong(long j, Number number) {
        if (number instanceof Integer) {
            return Long.valueOf(number.intValue() + j);
        }
        if (number instanceof Short) {
            return Long.valueOf(number.shortValue() + j);
        }
        if (number instanceof Byte) {
            return Long.valueOf(number.byteValue() + j);
        }
        if (number instanceof Long) {
            return Long.valueOf(number.longValue() + j);
        }
        // The long is cast to float before adding, so values above 2^24 lose low digits: 16777217
        // plus Float 0 gives 1.6777216E7.
        if (number instanceof Float) {
            return Float.valueOf(number.floatValue() + ((float) j));
        }
        if (number instanceof Double) {
            return Double.valueOf(number.doubleValue() + j);
        }
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendNumberClassName(number, sb);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[0], 71, sb));
    }

    /**
     * Every right operand except Double yields a Float; a Long on the right is converted to float
     * by promotion, with the same rounding as in addLong.
     */
    private static Object addFloat(float f, Number number) {
        if (number instanceof Integer) {
            return Float.valueOf(number.intValue() + f);
        }
        if (number instanceof Short) {
            return Float.valueOf(number.shortValue() + f);
        }
        if (number instanceof Byte) {
            return Float.valueOf(number.byteValue() + f);
        }
        if (number instanceof Long) {
            return Float.valueOf(number.longValue() + f);
        }
        if (number instanceof Float) {
            return Float.valueOf(number.floatValue() + f);
        }
        if (number instanceof Double) {
            return Double.valueOf(number.doubleValue() + f);
        }
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendNumberClassName(number, sb);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[0], 44, sb));
    }

    /**
     * Every supported right operand widens to double, so the result is always a Double, though a
     * long beyond 2^53 can round on conversion.
     */
    private static Object addDouble(double d, Number number) {
        if (number instanceof Integer) {
            return Double.valueOf(number.intValue() + d);
        }
        if (number instanceof Short) {
            return Double.valueOf(number.shortValue() + d);
        }
        if (number instanceof Byte) {
            return Double.valueOf(number.byteValue() + d);
        }
        if (number instanceof Long) {
            return Double.valueOf(number.longValue() + d);
        }
        if (number instanceof Float) {
            return Double.valueOf(number.floatValue() + d);
        }
        if (number instanceof Double) {
            return Double.valueOf(number.doubleValue() + d);
        }
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendNumberClassName(number, sb);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[0], 249, sb));
    }

    /**
     * The left operand's boxed type picks the helper and the right operand's type picks the branch
     * inside it, so each of the 6 by 6 type pairs lands in exactly one branch. For example, Short
     * 3 plus Byte 4 goes to addInt(3, Byte 4) and returns Integer 7, not a Short.
     */
    public static Object add(Number number, Number number2) {
        if (number instanceof Integer) {
            return addInt(number.intValue(), number2);
        }
        if (number instanceof Short) {
            return addInt(number.shortValue(), number2);
        }
        if (number instanceof Byte) {
            return addInt(number.byteValue(), number2);
        }
        if (number instanceof Long) {
            return addLong(number.longValue(), number2);
        }
        if (number instanceof Float) {
            return addFloat(number.floatValue(), number2);
        }
        if (number instanceof Double) {
            return addDouble(number.doubleValue(), number2);
        }
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendNumberClassName(number, sb);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[0], 30, sb));
    }
}
