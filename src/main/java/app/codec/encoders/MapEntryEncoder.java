/*
 * Encodes a Map.Entry into a ValueWriter by writing the entry's key and then its value, each under
 * its own field key from AdReporter. The class keeps no state, so the single INSTANCE serves every
 * call.
 */
package app.codec.encoders;

import app.codec.encoding.Encoder;
import app.codec.encoding.ValueWriter;
import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements Encoder {
  public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

  @Override
  public final void encode(Object o, Object ctx) throws IOException {
    // The cast is raw, so keys and values of any type pass through unchecked. A null o passes this
    // cast but then fails with NullPointerException at getKey.
    Map.Entry entry = (Map.Entry) o;
    ValueWriter writer = (ValueWriter) ctx;
    writer.add(AdReporter.openExitGameCallback, entry.getKey());
    writer.add(AdReporter.moreGameCallback, entry.getValue());
  }
}
