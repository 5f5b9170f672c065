/*
 * Immutable value that pairs two ints, start and end, with value-based equality, hashing and a
 * text form. copy builds a fresh instance, and copyDefaults lets callers replace only some fields
 * by reading mask bits.
 */
package app.core;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public final class Span {
    private final int start;
    private final int end;

    public Span(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }

    /**
     * Bit 1 of mask keeps the current start and bit 2 keeps the current end; for example, mask 1
     * on Span(2,5) with start 9 and end 7 yields Span(2,7), and mask 0 takes both passed values.
     */
    public static Span copyDefaults(Span span, int start, int end, int mask, Object unused) {
        return span.copy((mask & 1) != 0 ? span.start : start, (mask & 2) != 0 ? span.end : end);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Span) {
                Span span = (Span)other;
                if (this.start != span.start) {
                    return false;
                }

                if (this.end != span.end) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Gives 31*start + end, which stays consistent with equals comparing both fields; Span(1,2)
     * hashes to 33.
     */
    public int hashCode() {
        int startHash = Integer.hashCode(this.start);
        return startHash * 31 + Integer.hashCode(this.end);
    }

    public final int component2() {
        return this.end;
    }

    public final Span copy(int start, int end) {
        return new Span(start, end);
    }

    public final int component1() {
        return this.start;
    }

    /**
     * The text is a decoded prefix, then start, a decoded separator, end, and finally a closing
     * parenthesis.
     */
    public String toString() {
        return CommonUtils.appendAndBuild(new StringBuilder()
                .append(StringDecodeKt.decodeString(new byte[]{}, 142)).append(this.start)
                .append(StringDecodeKt.decodeString(new byte[]{}, 68)),
                this.end, ')');
    }
}
