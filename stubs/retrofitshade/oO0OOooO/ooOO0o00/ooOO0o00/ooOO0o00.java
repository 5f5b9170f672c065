/*
 * Stands for the app's shrunk Gson holder (an outside library under an obfuscated package, not in
 * this tree) that hands ApiClient the Gson its converter uses: one shared default Gson.
 */
package oO0OOooO.ooOO0o00.ooOO0o00;

import com.google.gson.Gson;

public final class ooOO0o00 {
    private static final Gson GSON = new Gson();

    private ooOO0o00() {
    }

    public static Gson ooOO0o00() {
        return GSON;
    }
}
