/* Stands for the Pangle SDK's Lottie composition (com.bytedance.adsdk.lottie.Composition), the SDK's own extended form
 * of a Lottie composition, written from its carried parser.CompositionParser: bounds, frames and frame rate, layers by
 * id, precomp layer groups, assets, font characters, markers, text entries and the SDK's extra sections; warnings. */
package com.bytedance.adsdk.lottie;

import android.graphics.Rect;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.bytedance.adsdk.lottie.model.Chart;
import com.bytedance.adsdk.lottie.model.Marker;
import com.bytedance.adsdk.lottie.model.TextEntry;
import com.bytedance.adsdk.lottie.model.layer.Layer;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Composition extends AnimationComposition {
    public static class Style {
        public int type;
        public String label;
        public String value;
        public String name;
        public String text;
        public JSONArray items;
        public int[] range;
    }

    public static class Section {
        public JSONArray items;
        public String name;
        public int count;
        public int mode;
        public int type;
        public Map<String, Object> params;
        public Map<String, Object> extras;
    }

    public static class Characters {
        public String name;
        public JSONArray items;
        public int[][] ranges;
    }

    public static class ExtraInfo {
        public String name;
        public String title;
        public String text;
        public String url;
    }

    private final List<String> warnings = new ArrayList<>();
    private Rect bounds;
    private float frameRate;
    private List<Layer> layers;
    private LongSparseArray<Layer> layerMap;
    private Map<String, List<Layer>> precomps;
    private Map<String, Asset> assets;
    private SparseArray<Chart> characters;
    private Map<String, Marker> markers;
    private List<TextEntry> textEntries;
    private Style style;
    private String label;
    private Section section;
    private Characters chars;
    private ExtraInfo extraInfo;

    public void addWarning(String warning) {
        warnings.add(warning);
    }

    public void init(Rect bounds, float startFrame, float endFrame, float frameRate, List<Layer> layers,
                     LongSparseArray<Layer> layerMap, Map<String, List<Layer>> precomps, Map<String, Asset> assets,
                     SparseArray<Chart> characters, Map<String, Marker> markers, List<TextEntry> textEntries, Style style,
                     String label, Section section, Characters chars, ExtraInfo extraInfo) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.assets = assets;
        this.characters = characters;
        this.markers = markers;
        this.textEntries = textEntries;
        this.style = style;
        this.label = label;
        this.section = section;
        this.chars = chars;
        this.extraInfo = extraInfo;
    }

    public Rect getBounds() {
        return bounds;
    }

    public List<Layer> getLayers() {
        return layers;
    }
}
