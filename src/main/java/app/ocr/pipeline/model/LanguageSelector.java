package app.ocr.pipeline.model;

import java.util.List;

import app.ocr.vision.internal.LanguageConfidence;

/** Utility class to select the best language hint code. */

public final class LanguageSelector {

    /**
     * Picks the language hint with the highest confidence. If multiple languages are
     * presented with the same high confidence, the first one is kept.
     *
     * @param languages a list of ordered language code with confidence
     * @return the most suggested language code, or "und" meaning unknown
     */
    public static String pickLanguage(List<LanguageConfidence> languages) {
        // Starting at zero means only positive confidences can win, so an empty or all-zero list
        // returns "und".
        float maxConfidence = 0;
        String topLanguage = "und";
        for (LanguageConfidence language : languages) {
            // Strict comparison, so on a tie the earlier language stays.
            if (!(maxConfidence >= language.confidence())) {
                maxConfidence = language.confidence();
                topLanguage = language.languageCode();
            }
        }
        return topLanguage;
    }
}
