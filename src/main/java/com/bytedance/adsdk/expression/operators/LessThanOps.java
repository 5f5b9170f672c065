/*
 * Answers whether a left value is strictly below a boxed number, returning the result as a boxed
 * Boolean typed as Object. The public lessThan(Object, Number) accepts integer-like, long, float
 * and double boxes, plus a String that it parses as a float. It passes the unboxed left value to
 * one of four private overloads, which unbox the right side and compare with < under Java numeric
 * promotion. Unsupported left or right types, and strings that fail to parse, end in
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.operators;

import app.util.helpers.CommonUtils;

public class LessThanOps {

    /**
     * Comparisons follow promotion, so Integer 2 against Double 2.5 becomes 2.0 < 2.5 and yields
     * true. A NaN right operand makes the comparison false.
     */
    private static Object lessThan(int numericValue, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return numericValue < n.intValue();
        } else if (n instanceof Long) {
            return numericValue < n.longValue();
        } else if (n instanceof Float) {
            return numericValue < n.floatValue();
        } else if (n instanceof Double) {
            return numericValue < n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[]{}, 27, sb));
        }
    }

    /**
     * A long compared with a float is converted to float, so two large longs that are close
     * together can round to the same float and then compare as not less.
     */
    private static Object lessThan(long numericValue, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return numericValue < n.intValue();
        } else if (n instanceof Long) {
            return numericValue < n.longValue();
        } else if (n instanceof Float) {
            return numericValue < n.floatValue();
        } else if (n instanceof Double) {
            return numericValue < n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[]{}, 124, sb));
        }
    }

    private static Object lessThan(float numericValue, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return numericValue < n.intValue();
        } else if (n instanceof Long) {
            return numericValue < n.longValue();
        } else if (n instanceof Float) {
            return numericValue < n.floatValue();
        } else if (n instanceof Double) {
            return numericValue < n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[]{}, 198, sb));
        }
    }

    private static Object lessThan(double numericValue, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return numericValue < n.intValue();
        } else if (n instanceof Long) {
            return numericValue < n.longValue();
        } else if (n instanceof Float) {
            return numericValue < n.floatValue();
        } else if (n instanceof Double) {
            return numericValue < n.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendNumberClassName(n, sb);
            // The message is built from the builder holding the rejected right operand, with an
            // overload-specific number passed to CommonUtils.
            throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[]{}, 109, sb));
        }
    }

    /** Strings on the left side are parsed as floats before comparing. */
    public static Object lessThan(Object left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return lessThan(((Number) left).intValue(), right);
        } else if (left instanceof Long) {
            return lessThan(((Long) left).longValue(), right);
        } else if (left instanceof Float) {
            return lessThan(((Float) left).floatValue(), right);
        } else if (left instanceof Double) {
            return lessThan(((Double) left).doubleValue(), right);
        } else if (left instanceof String) {
            // Float.parseFloat trims surrounding whitespace and accepts forms such as "1e3" or
            // "NaN". So " 3.5 " compared with Integer 4 becomes 3.5f < 4 and yields true, while
            // "NaN" yields false against any number.
            try {
                float leftValue = Float.parseFloat((String) left);
                return lessThan((float) leftValue, right);
            } catch (NumberFormatException e) {
                StringBuilder sb = new StringBuilder();
                sb.append(left.getClass().getName());
                throw new UnsupportedOperationException(CommonUtils.appendDecodedSimple(new byte[]{}, 81,sb));
            }
        } else {
            // A null left value also reaches this branch, where getClass() throws
            // NullPointerException before any message is built.
            StringBuilder sb = new StringBuilder();
            sb.append(left.getClass().getName());
            throw new UnsupportedOperationException(CommonUtils.appendDecodedOnly(new byte[]{}, 27, sb));
        }
    }
}
