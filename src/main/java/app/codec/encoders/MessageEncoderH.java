/*
 * Encodes MessageH values through a ValueWriter. Class loading creates the shared INSTANCE and
 * then builds tag annotations for tags 1 and 2 in DEFAULT mode. Each one is wrapped in its own
 * one-entry map keyed by annotationType() and passed to CommonUtils.copyOf.
 */
package app.codec.encoders;

import app.codec.encoding.Encoder;
import app.codec.encoding.ValueWriter;
import app.util.helpers.CommonUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class MessageEncoderH implements Encoder {
  public static final MessageEncoderH INSTANCE;

  // Builds the tag properties of each field; the results are not kept.
  static {
    EncodingMode encoding = EncodingMode.DEFAULT;
    INSTANCE = new MessageEncoderH();
    Annotation annotation = new TagAnnotation(1, encoding);
    HashMap map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    if (map == null) {
      Collections.emptyMap();
    } else {
      CommonUtils.copyOf(map);
    }
    // Tag 2 reuses the tag 1 steps but in a separate map, so each copy holds a single annotation.
    Annotation annotation1 = new TagAnnotation(2, encoding);
    HashMap map1 = new HashMap<>();
    map1.put(annotation1.annotationType(), annotation1);
    if (map1 == null) {
      Collections.emptyMap();
    } else {
      CommonUtils.copyOf(map1);
    }
  }

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // Throws ClassCastException unless obj is a MessageH and ctx a ValueWriter.
    MessageH message = (MessageH) obj;
    ValueWriter writer = (ValueWriter) ctx;
    throw null;
  }
}
