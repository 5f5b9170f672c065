/*
 * Encodes MessageI values through a ValueWriter. Class loading creates the shared INSTANCE and
 * then builds tag annotations for tags 1, 2 and 3, all in DEFAULT mode. Each is stored alone in a
 * fresh map keyed by its annotationType() and passed to CommonUtils.copyOf, one block per tag
 * number.
 */
package app.codec.encoders;

import app.codec.encoding.Encoder;
import app.codec.encoding.ValueWriter;
import app.util.helpers.CommonUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class MessageEncoderI implements Encoder {
  public static final MessageEncoderI INSTANCE;

  // Builds the tag properties of each field; the results are not kept.
  static {
    EncodingMode encoding = EncodingMode.DEFAULT;
    INSTANCE = new MessageEncoderI();
    Annotation annotation = new TagAnnotation(1, encoding);
    HashMap map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    if (map == null) {
      Collections.emptyMap();
    } else {
      CommonUtils.copyOf(map);
    }
    Annotation annotation1 = new TagAnnotation(2, encoding);
    HashMap map1 = new HashMap<>();
    map1.put(annotation1.annotationType(), annotation1);
    if (map1 == null) {
      Collections.emptyMap();
    } else {
      CommonUtils.copyOf(map1);
    }
    // Tag 3 is the last block; its number is one more than tag 2's and it uses the same DEFAULT
    // mode.
    Annotation annotation2 = new TagAnnotation(3, encoding);
    HashMap map2 = new HashMap<>();
    map2.put(annotation2.annotationType(), annotation2);
    if (map2 == null) {
      Collections.emptyMap();
    } else {
      CommonUtils.copyOf(map2);
    }
  }

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // Throws ClassCastException unless obj is a MessageI and ctx a ValueWriter.
    MessageI message = (MessageI) obj;
    ValueWriter writer = (ValueWriter) ctx;
    throw null;
  }
}
