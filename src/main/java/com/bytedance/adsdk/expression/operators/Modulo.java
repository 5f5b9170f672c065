/*
 * Computes the remainder of two boxed numbers with Java's % operator. mod dispatches on the left
 * operand's type to one helper per type, and each helper dispatches on the right operand's type.
 * The boxed result is the wider of the two kinds, ranked Integer, Long, Float, Double, with Short
 * and Byte treated as Integer. Any other Number subclass on either side raises
 * UnsupportedOperationException, with a message that CommonUtils builds from that operand.
 */
package com.bytedance.adsdk.expression.operators;

import app.util.helpers.CommonUtils;

public class Modulo {

    /**
     * The int left side is widened by % to match the right operand. For mod(7, 2.5), the Double
     * branch gives 7 % 2.5 = 2.0 as a Double.
     */
    private static Object modInt(int op1, Number op2) {
        if ((op2 instanceof Integer) || (op2 instanceof Short) || (op2 instanceof Byte)) {
            // Integer remainder by zero throws ArithmeticException. The sign follows the left
            // operand, so -7 % 3 gives -1.
            return Integer.valueOf(op1 % op2.intValue());
        }
        if (op2 instanceof Long) {
            return Long.valueOf(op1 % op2.longValue());
        }
        if (op2 instanceof Float) {
            return Float.valueOf(op1 % op2.floatValue());
        }
        if (op2 instanceof Double) {
            return Double.valueOf(op1 % op2.doubleValue());
        }
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendNumberClassName(op2, builder);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[0], 127, builder));
    }

    private static Object modLong(long left, Number right) {
        if ((right instanceof Integer) || (right instanceof Short) || (right instanceof Byte)) {
            // An int right operand still yields a Long, because the long left side widens the
            // operation.
            return Long.valueOf(left % right.intValue());
        }
        if (right instanceof Long) {
            return Long.valueOf(left % right.longValue());
        }
        if (right instanceof Float) {
            return Float.valueOf(left % right.floatValue());
        }
        if (right instanceof Double) {
            return Double.valueOf(left % right.doubleValue());
        }
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendNumberClassName(right, builder);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[0], 226, builder));
    }

    private static Object modFloat(float left, Number right) {
        if ((right instanceof Integer) || (right instanceof Short) || (right instanceof Byte)) {
            // Float and double remainders by zero give NaN instead of throwing.
            return Float.valueOf(left % right.intValue());
        }
        if (right instanceof Long) {
            // A Long right operand is converted to float before the remainder, so the result stays
            // Float. Very large longs lose precision in that conversion.
            return Float.valueOf(left % ((float) right.longValue()));
        }
        if (right instanceof Float) {
            return Float.valueOf(left % right.floatValue());
        }
        if (right instanceof Double) {
            // A Double right operand widens the float left side, so the result is Double.
            return Double.valueOf(left % right.doubleValue());
        }
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendNumberClassName(right, builder);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[0], 147, builder));
    }

    private static Object modDouble(double left, Number right) {
        if ((right instanceof Integer) || (right instanceof Short) || (right instanceof Byte)) {
            // Every branch here yields a Double, because a double left side widens every right
            // operand.
            return Double.valueOf(left % right.intValue());
        }
        if (right instanceof Long) {
            return Double.valueOf(left % ((double) right.longValue()));
        }
        if (right instanceof Float) {
            return Double.valueOf(left % right.floatValue());
        }
        if (right instanceof Double) {
            return Double.valueOf(left % right.doubleValue());
        }
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendNumberClassName(right, builder);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[0], 217, builder));
    }

    /**
     * The left operand chooses the helper, and the right operand is checked only inside that
     * helper. An unsupported left type is therefore reported before the right one is looked at.
     */
    public static Object mod(Number op1, Number op2) {
        if ((op1 instanceof Integer) || (op1 instanceof Short) || (op1 instanceof Byte)) {
            return modInt(op1.intValue(), op2);
        }
        if (op1 instanceof Long) {
            return modLong(op1.longValue(), op2);
        }
        if (op1 instanceof Float) {
            return modFloat(op1.floatValue(), op2);
        }
        if (op1 instanceof Double) {
            return modDouble(op1.doubleValue(), op2);
        }
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendNumberClassName(op1, builder);
        throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[0], 184, builder));
    }
}
