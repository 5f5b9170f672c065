/* Stands for the Pangle SDK's Lottie font character parser (com.bytedance.adsdk.lottie.parser.ChartParser): reads one
 * character of the Lottie JSON format ("ch", "size", "w", "style", "fFamily"); its glyph shapes are skipped. */
package com.bytedance.adsdk.lottie.parser;

import android.util.JsonReader;

import com.bytedance.adsdk.lottie.Composition;
import com.bytedance.adsdk.lottie.model.Chart;

import java.io.IOException;

public final class ChartParser {
    private ChartParser() {
    }

    public static Chart parse(JsonReader reader, Composition composition) throws IOException {
        char character = '\0';
        double size = 0;
        double width = 0;
        String style = null;
        String family = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "ch":
                    String ch = reader.nextString();
                    character = ch.isEmpty() ? '\0' : ch.charAt(0);
                    break;
                case "size":
                    size = reader.nextDouble();
                    break;
                case "w":
                    width = reader.nextDouble();
                    break;
                case "style":
                    style = reader.nextString();
                    break;
                case "fFamily":
                    family = reader.nextString();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new Chart(character, size, width, style, family);
    }
}
