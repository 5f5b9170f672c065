/*
 * Holds one process-wide mutable flag that any class can read or write.
 */
package ads.express.callback;

public class AdFlags {
    public static boolean enabled;
}
