/* Stands for the Pangle SDK's Lottie marker parser (com.bytedance.adsdk.lottie.parser.CharacterParser, as the carried
 * CompositionParser names it): reads one marker of the Lottie JSON format (comment "cm", time "tm", duration "dr"). */
package com.bytedance.adsdk.lottie.parser;

import android.util.JsonReader;

import com.bytedance.adsdk.lottie.model.Marker;

import java.io.IOException;

public final class CharacterParser {
    private CharacterParser() {
    }

    public static Marker parse(JsonReader reader) throws IOException {
        String comment = null;
        float frame = 0;
        float duration = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "cm":
                    comment = reader.nextString();
                    break;
                case "tm":
                    frame = (float) reader.nextDouble();
                    break;
                case "dr":
                    duration = (float) reader.nextDouble();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new Marker(comment, frame, duration);
    }
}
