/*
 * Multiplies two boxed numbers with the primitive * operator after Java numeric promotion,
 * selecting each operand's primitive type from its runtime class. The public multiply(Number,
 * Number) unboxes the left operand into one of four private overloads, which unbox the right
 * operand and return the boxed product as Object. Integer, Short and Byte are handled as int. Any
 * other Number subclass on either side raises UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.operators;

import app.util.helpers.CommonUtils;

public class MultiplyOps {

    /**
     * Two int-like operands produce an int that wraps on overflow, so 65536 * 65536 gives Integer
     * 0. A Long on the right widens the product to long, so the same values with Long 65536 give
     * 4294967296.
     */
    private static Object multiply(int first, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return first * n.intValue();
        } else if (n instanceof Long) {
            return first * n.longValue();
        } else if (n instanceof Float) {
            return first * n.floatValue();
        } else if (n instanceof Double) {
            return first * n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[]{}, 179, sb));
        }
    }

    /**
     * Long products also wrap on overflow without an exception, while a Float or Double factor
     * moves the result to floating point, where overflow becomes Infinity.
     */
    private static Object multiply(long first, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return first * n.intValue();
        } else if (n instanceof Long) {
            return first * n.longValue();
        } else if (n instanceof Float) {
            return first * n.floatValue();
        } else if (n instanceof Double) {
            return first * n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[]{}, 86, sb));
        }
    }

    private static Object multiply(float first, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return first * n.intValue();
        } else if (n instanceof Long) {
            return first * n.longValue();
        } else if (n instanceof Float) {
            return first * n.floatValue();
        } else if (n instanceof Double) {
            return first * n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[]{}, 40, sb));
        }
    }

    /**
     * A double on the left keeps every product in double, so even Integer 2 on the right returns a
     * Double such as 5.0 for 2.5 * 2.
     */
    private static Object multiply(double first, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return first * n.intValue();
        } else if (n instanceof Long) {
            return first * n.longValue();
        } else if (n instanceof Float) {
            return first * n.floatValue();
        } else if (n instanceof Double) {
            return first * n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[]{}, 76, sb));
        }
    }

    /**
     * The left operand picks the overload and the right operand then picks the arithmetic type, so
     * Byte 3 times Float 1.5 runs float multiplication and returns Float 4.5.
     */
    public static Object multiply(Number first, Number n) {
        if (first instanceof Integer || first instanceof Short || first instanceof Byte) {
            return multiply(first.intValue(), n);
        } else if (first instanceof Long) {
            return multiply(first.longValue(), n);
        } else if (first instanceof Float) {
            return multiply(first.floatValue(), n);
        } else if (first instanceof Double) {
            return multiply(first.doubleValue(), n);
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(first, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[]{}, 17, sb));
        }
    }
}
