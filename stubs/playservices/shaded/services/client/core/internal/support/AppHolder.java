// Stand-in for the shaded Play services client's argument checks that internal.api.Api calls.
package shaded.services.client.core.internal.support;

public final class AppHolder {
    private AppHolder() {
    }

    /** The reference when it is set; a null one throws with the message. */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
