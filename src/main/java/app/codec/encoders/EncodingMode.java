package app.codec.encoders;

/** How a field's integer value is written; the encoders here all use DEFAULT. */
public enum EncodingMode {
  DEFAULT
}
