/*
 * Immutable recognizer options holding a config label, a model directory, a language hint and a
 * low-latency-in-background flag. Equality, hashing and toString all use the same four fields in
 * the same order, so options can serve as cache or map keys. All three strings must be non-null,
 * because those methods call methods on them.
 */
package app.ocr.pipeline.model;

/**
 Description of a Recognizer.
 */
public final class TextRecognizerOptions extends RecognizerOptions {
    public final String configLabel;
    public final String modelDir;
    public final String languageHint;
    public final boolean enableLowLatencyInBackground;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof RecognizerOptions) {
                RecognizerOptions that = (RecognizerOptions)o;
                // Matches any RecognizerOptions subclass, not only this one. Strings are compared
                // by content, and the flag is compared by value.
                if (this.configLabel.equals(that.configLabel()) && this.modelDir.equals(that.modelDir()) && this.languageHint.equals(that.languageHint()) && this.enableLowLatencyInBackground == that.enableLowLatencyInBackground()) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each field's hash is mixed in by multiplying by 1000003 and then XOR-ing. For the flag,
        // true gives 1231 and false gives 1237. Because the fields match those compared in equals,
        // equal options always hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.configLabel.hashCode();
        h *= 1000003;
        h ^= this.modelDir.hashCode();
        h *= 1000003;
        h ^= this.languageHint.hashCode();
        h *= 1000003;
        h ^= this.enableLowLatencyInBackground ? 1231 : 1237;
        return h;
    }

    @Override
    public final String toString() {
        return "VkpTextRecognizerOptions{configLabel=" + this.configLabel + ", modelDir=" + this.modelDir + ", languageHint=" + this.languageHint + ", enableLowLatencyInBackground=" + this.enableLowLatencyInBackground + "}";
    }

    /**
     * Parameter order is configLabel, modelDir, languageHint, then the flag. Passing two strings
     * in swapped positions still compiles, so check call sites when editing.
     */
    public TextRecognizerOptions(
            String configLabel,
            String modelDir,
            String languageHint,
            boolean enableLowLatencyInBackground)
    {
        this.configLabel = configLabel;
        this.modelDir = modelDir;
        this.languageHint = languageHint;
        this.enableLowLatencyInBackground = enableLowLatencyInBackground;
    }

    @Override
    public final String languageHint() {
        return this.languageHint;
    }

    @Override
    public final boolean enableLowLatencyInBackground() {
        return this.enableLowLatencyInBackground;
    }

    @Override
    public final String modelDir() {
        return this.modelDir;
    }

    @Override
    public final String configLabel() {
        return this.configLabel;
    }
}
