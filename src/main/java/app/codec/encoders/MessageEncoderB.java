/*
 * Encodes MessageB values through a ValueWriter. Class loading creates the shared INSTANCE and
 * then builds four tag annotations, numbered 1 to 4, all in DEFAULT mode. Each annotation is
 * placed alone in a fresh map keyed by its annotationType() and handed to CommonUtils.copyOf. The
 * same steps repeat once per tag number, with only the number changing.
 */
package app.codec.encoders;

import app.codec.encoding.Encoder;
import app.codec.encoding.ValueWriter;
import app.util.helpers.CommonUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class MessageEncoderB implements Encoder {
  public static final MessageEncoderB INSTANCE;

  // Builds the tag properties of each field; the results are not kept.
  static {
    // One DEFAULT value is shared by all four tags, so changing this line changes the mode for
    // every tag.
    EncodingMode encoding = EncodingMode.DEFAULT;
    INSTANCE = new MessageEncoderB();
    Annotation annotation = new TagAnnotation(1, encoding);
    HashMap map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    if (map == null) {
      Collections.emptyMap();
    } else {
      CommonUtils.copyOf(map);
    }
    Annotation annotation1 = new TagAnnotation(2, encoding);
    // A new map is made for each tag, so tag 2's map never holds tag 1's entry, even though both
    // annotations may report the same annotationType().
    HashMap map1 = new HashMap<>();
    map1.put(annotation1.annotationType(), annotation1);
    if (map1 == null) {
      Collections.emptyMap();
    } else {
      CommonUtils.copyOf(map1);
    }
    Annotation annotation2 = new TagAnnotation(3, encoding);
    HashMap map2 = new HashMap<>();
    map2.put(annotation2.annotationType(), annotation2);
    if (map2 == null) {
      Collections.emptyMap();
    } else {
      CommonUtils.copyOf(map2);
    }
    Annotation annotation3 = new TagAnnotation(4, encoding);
    HashMap map3 = new HashMap<>();
    map3.put(annotation3.annotationType(), annotation3);
    if (map3 == null) {
      Collections.emptyMap();
    } else {
      CommonUtils.copyOf(map3);
    }
  }

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // A wrong argument type fails here with ClassCastException: obj must be a MessageB and ctx a
    // ValueWriter.
    MessageB message = (MessageB) obj;
    ValueWriter writer = (ValueWriter) ctx;
    throw null;
  }
}
