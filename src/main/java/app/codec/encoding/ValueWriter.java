package app.codec.encoding;

import java.io.IOException;

/** The writer that the encoders of app.codec.encoders are handed: takes one field and its value at a time. */
public interface ValueWriter {
    ValueWriter add(Object field, Object value) throws IOException;
}
