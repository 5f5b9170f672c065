/* Stand-in for the pay module's status checks that the app reaches under app.main.reflect.ads (not in
 * this tree and not rebuilt): called members only. No payment is ever taken here, so both checks
 * answer unpaid. */
package app.main.reflect.ads;

public final class AdReporter {
    private AdReporter() {
    }

    /** Whether a paid status is on record: never here. */
    public static boolean isPayStatusListener() {
        return false;
    }

    /** Whether the paid type is the default one: never here (no payment). */
    public static boolean isDefaultPayType() {
        return false;
    }
}
