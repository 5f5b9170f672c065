/*
 * Four accessors that describe how a recognizer is set up; subclasses supply the stored values.
 */
package app.ocr.pipeline.model;

/** Description of a Recognizer. */
public abstract class RecognizerOptions {

    public abstract String languageHint();

    public abstract boolean enableLowLatencyInBackground();

    public abstract String modelDir();

    public abstract String configLabel();
}
