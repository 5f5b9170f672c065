/* Stands for the Pangle SDK's Lottie layer parser (com.bytedance.adsdk.lottie.parser.LayerParser): reads one layer object
 * of the Lottie JSON format (index "ind", name "nm", parent "parent", type "ty"), skipping its other values. Written
 * from CompositionParser. */
package com.bytedance.adsdk.lottie.parser;

import android.util.JsonReader;

import com.bytedance.adsdk.lottie.Composition;
import com.bytedance.adsdk.lottie.model.layer.Layer;

import java.io.IOException;

public final class LayerParser {
    private LayerParser() {
    }

    public static Layer parse(JsonReader reader, Composition composition) throws IOException {
        long id = -1;
        long parent = -1;
        String name = null;
        int type = -1;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "ind":
                    id = reader.nextLong();
                    break;
                case "nm":
                    name = reader.nextString();
                    break;
                case "parent":
                    parent = reader.nextLong();
                    break;
                case "ty":
                    type = reader.nextInt();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        Layer.LayerType[] types = Layer.LayerType.values();
        Layer.LayerType layerType = type >= 0 && type < types.length - 1 ? types[type] : Layer.LayerType.UNKNOWN;
        if (layerType == Layer.LayerType.UNKNOWN) {
            composition.addWarning("Unknown layer type " + type);
        }
        return new Layer(id, name, parent, layerType);
    }
}
