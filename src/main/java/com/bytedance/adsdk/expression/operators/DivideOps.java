/*
 * Divides two boxed numbers with Java's primitive division, choosing each side's primitive type
 * from its runtime class. The public divide(Number, Number) unboxes the left operand and passes it
 * to one of four private overloads, which then unbox the right operand. As a result, the result
 * type follows Java binary numeric promotion and is returned boxed as Object. Integer, Short and
 * Byte are all treated as int, and any other Number subclass on either side raises
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.operators;

import app.util.helpers.CommonUtils;

public class DivideOps {
    /**
     * When both sides are int-like, the quotient uses integer division truncated toward zero, so 7
     * / 2 gives Integer 3 and -7 / 2 gives -3. A zero int or long divisor throws
     * ArithmeticException, while a zero Float or Double divisor yields Infinity or NaN instead.
     */
    private static Object divide(int first, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return first / n.intValue();
        } else if (n instanceof Long) {
            return first / n.longValue();
        } else if (n instanceof Float) {
            return first / n.floatValue();
        } else if (n instanceof Double) {
            return first / n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            // The exception message is assembled by CommonUtils from the builder that was handed
            // the unsupported divisor.
            throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[]{}, 13, sb));
        }
    }

    private static Object divide(long first, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return first / n.intValue();
        } else if (n instanceof Long) {
            return first / n.longValue();
        } else if (n instanceof Float) {
            return first / n.floatValue();
        } else if (n instanceof Double) {
            return first / n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[]{}, 102, sb));
        }
    }

    /**
     * With a float dividend even an int divisor is promoted, so 7f / 2 gives Float 3.5, while a
     * Double divisor widens the dividend and returns a Double.
     */
    private static Object divide(float first, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return first / n.intValue();
        } else if (n instanceof Long) {
            return first / n.longValue();
        } else if (n instanceof Float) {
            return first / n.floatValue();
        } else if (n instanceof Double) {
            return first / n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[]{}, 249, sb));
        }
    }

    private static Object divide(double first, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return first / n.intValue();
        } else if (n instanceof Long) {
            return first / n.longValue();
        } else if (n instanceof Float) {
            return first / n.floatValue();
        } else if (n instanceof Double) {
            return first / n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[]{}, 116, sb));
        }
    }

    /**
     * The left operand's class decides which overload runs, so Short 9 divided by Long 2 goes
     * through the int overload, computes 9 / 2L and returns Long 4.
     */
    public static Object divide(Number first, Number n) {
        if (first instanceof Integer || first instanceof Short || first instanceof Byte) {
            return divide(first.intValue(), n);
        } else if (first instanceof Long) {
            return divide(first.longValue(), n);
        } else if (first instanceof Float) {
            return divide(first.floatValue(), n);
        } else if (first instanceof Double) {
            return divide(first.doubleValue(), n);
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(first, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[]{}, 77, sb));
        }
    }
}
