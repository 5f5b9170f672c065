package app.codec.encoders;

/** The two fields that MapEntryEncoder writes for a Map.Entry: the key (tag 1), then the value (tag 2). */
final class AdReporter {
  static final Tag openExitGameCallback = new TagAnnotation(1, EncodingMode.DEFAULT);
  static final Tag moreGameCallback = new TagAnnotation(2, EncodingMode.DEFAULT);

  private AdReporter() {
  }
}
