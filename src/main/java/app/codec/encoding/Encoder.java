package app.codec.encoding;

import java.io.IOException;

/** What the encoders of app.codec.encoders implement: writes one value (obj) through the given writer (ctx). */
public interface Encoder {
    void encode(Object obj, Object ctx) throws IOException;
}
