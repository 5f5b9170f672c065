package app.codec.encoders;

import java.lang.annotation.Annotation;

/** An instance of {@link Tag} built in code (tag number and encoding of one field). */
public final class TagAnnotation implements Tag {
  private final int tag;
  private final EncodingMode encoding;

  public TagAnnotation(int tag, EncodingMode encoding) {
    this.tag = tag;
    this.encoding = encoding;
  }

  @Override
  public int value() {
    return tag;
  }

  @Override
  public EncodingMode encoding() {
    return encoding;
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    return Tag.class;
  }
}
