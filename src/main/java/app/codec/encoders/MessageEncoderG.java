/*
 * Encodes MessageG values through a ValueWriter. Class loading creates the shared INSTANCE and
 * builds one tag annotation, tag 1 in DEFAULT mode. It is placed in a single-entry map keyed by
 * its annotationType() and passed to CommonUtils.copyOf.
 */
package app.codec.encoders;

import app.codec.encoding.Encoder;
import app.codec.encoding.ValueWriter;
import app.util.helpers.CommonUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class MessageEncoderG implements Encoder {
  public static final MessageEncoderG INSTANCE;

  // Builds the tag properties of the field; the result is not kept.
  static {
    EncodingMode encoding = EncodingMode.DEFAULT;
    INSTANCE = new MessageEncoderG();
    Annotation annotation = new TagAnnotation(1, encoding);
    HashMap map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    if (map == null) {
      Collections.emptyMap();
    } else {
      CommonUtils.copyOf(map);
    }
  }

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // Throws ClassCastException unless obj is a MessageG and ctx a ValueWriter.
    MessageG message = (MessageG) obj;
    ValueWriter writer = (ValueWriter) ctx;
    throw null;
  }
}
