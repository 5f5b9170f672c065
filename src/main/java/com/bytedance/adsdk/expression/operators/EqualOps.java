/*
 * Tests numeric equality of two boxed numbers with the primitive == operator after Java's numeric
 * promotion, choosing each side's primitive type from its runtime class. The public equal(Number,
 * Number) unboxes the left operand into one of four private overloads, which unbox the right
 * operand and compare. Integer, Short and Byte count as int. Any other Number subclass on either
 * side raises UnsupportedOperationException instead of returning false.
 */
package com.bytedance.adsdk.expression.operators;

import app.util.helpers.CommonUtils;

public class EqualOps {

    /**
     * Mixed types compare after widening, so Integer 3 equals Long 3 and Double 3.0. Precision can
     * be lost, though: int 16777217 compared with a Float is widened to float, becomes 16777216f
     * and compares equal to Float 16777216.
     */
    private static boolean equal(int first, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return first == n.intValue();
        } else if (n instanceof Long) {
            return first == n.longValue();
        } else if (n instanceof Float) {
            return first == n.floatValue();
        } else if (n instanceof Double) {
            return first == n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[]{}, 129, sb));
        }
    }

    private static boolean equal(long first, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return first == n.intValue();
        } else if (n instanceof Long) {
            return first == n.longValue();
        } else if (n instanceof Float) {
            return first == n.floatValue();
        } else if (n instanceof Double) {
            return first == n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[]{}, 214, sb));
        }
    }

    /**
     * A float compared with a Double is widened first, so Float 0.1 does not equal Double 0.1
     * because their values differ once widened. NaN on either side never compares equal.
     */
    private static boolean equal(float first, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return first == n.intValue();
        } else if (n instanceof Long) {
            return first == n.longValue();
        } else if (n instanceof Float) {
            return first == n.floatValue();
        } else if (n instanceof Double) {
            return first == n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[]{}, 192, sb));
        }
    }

    private static boolean equal(double first, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return first == n.intValue();
        } else if (n instanceof Long) {
            return first == n.longValue();
        } else if (n instanceof Float) {
            return first == n.floatValue();
        } else if (n instanceof Double) {
            return first == n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[]{}, 57, sb));
        }
    }

    /**
     * Boxes outside the four checked groups are not coerced to any primitive; they fall through to
     * the exception branch with the left operand handed to the message builder.
     */
    public static boolean equal(Number first, Number n) {
        if (first instanceof Integer || first instanceof Short || first instanceof Byte) {
            return equal(first.intValue(), n);
        } else if (first instanceof Long) {
            return equal(first.longValue(), n);
        } else if (first instanceof Float) {
            return equal(first.floatValue(), n);
        } else if (first instanceof Double) {
            return equal(first.doubleValue(), n);
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(first, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[]{}, 58, sb));
        }
    }
}
