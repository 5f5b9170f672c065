package oOoOO00O.o0000o.o0ooo.ooOO0o00;

import app.codec.strings.StringDecode;

/**
 * A name under which callers reach the app's one string decoder, {@link StringDecode}: as
 * {@code ooOO0o00.ooOO0o00(bytes, key)}, and, fully qualified, as
 * {@code oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(bytes, key)}, which reads
 * the static field {@link #ooOO0o00} of this class.
 */
public final class ooOO0o00 {
    /** The second spelling's middle step: hands on to the same decoder. */
    public static final Decoder ooOO0o00 = new Decoder();

    private ooOO0o00() {
    }

    public static String ooOO0o00(byte[] bytes, int key) {
        return StringDecode.decodeString(bytes, key);
    }

    public static final class Decoder {
        private Decoder() {
        }

        public String ooOO0o00(byte[] bytes, int key) {
            return StringDecode.decodeString(bytes, key);
        }
    }
}
