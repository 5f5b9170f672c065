package app.codec.encoders;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A field's tag number and encoding, as the encoders describe each field they write. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {
  int value();

  EncodingMode encoding();
}
