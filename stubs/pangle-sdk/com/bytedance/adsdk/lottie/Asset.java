/* Stands for the Pangle SDK's Lottie asset (com.bytedance.adsdk.lottie.Asset), the SDK's extended image asset: size, id,
 * file and folder, type, its items, name, ranges, extras, label, description and font details. Written from
 * parser.CompositionParser. */
package com.bytedance.adsdk.lottie;

import org.json.JSONArray;

import java.util.List;

public class Asset {
    public static class Item {
        public int size;
        public int offset;
        public String path;
        public String value;
        public String label;
        public int index;
        public int length;
        public int flags;
        public String name;
    }

    public static class Details {
        public static class Scale {
            public float value;
        }

        public boolean enabled;
        public Scale scale;
    }

    private final int width;
    private final int height;
    private final String id;
    private final String fileName;
    private final String dirName;
    private final String type;
    private final List<Item> items;
    private final String name;
    private final int[][] range;
    private final JSONArray extras;
    private final String label;
    private final String description;
    private final Details details;

    public Asset(int width, int height, String id, String fileName, String dirName, String type, List<Item> items, String name,
                 int[][] range, JSONArray extras, String label, String description, Details details) {
        this.width = width;
        this.height = height;
        this.id = id;
        this.fileName = fileName;
        this.dirName = dirName;
        this.type = type;
        this.items = items;
        this.name = name;
        this.range = range;
        this.extras = extras;
        this.label = label;
        this.description = description;
        this.details = details;
    }

    public String getId() {
        return id;
    }
}
