/*
 * Subclass of pgla adding four empty methods; calling any of them has no effect.
 */
package app.util.legacy;

import com.volcengine.mobsecBiz.matrix.pgla;

public class LegacyStubs extends pgla {
    private static final void Bill() {
    }

    public static final void Louis() {
    }

    public static final void Zeoy() {
    }

    public strictfp void Francies() {
    }
}
