/*
 * Reads a Lottie animation from a streaming JsonReader and builds a Composition from it.
 * parseComposition walks the top-level object once and sends each recognised key to a private
 * helper. Each helper consumes exactly the JSON value it was handed, so the reader stays in step
 * for the next key. The helpers fill local collections and holder objects (layers, assets,
 * markers, charts, text entries, style, section, characters, extra info). The Composition is
 * created first so LayerParser and ChartParser can use it while parsing, and composition.init is
 * called only once the whole object has been consumed.
 */
package com.bytedance.adsdk.lottie.parser;

import android.graphics.Rect;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.natives.codec.strings.NativeStringDecoder;
import com.bytedance.adsdk.lottie.Asset;
import com.bytedance.adsdk.lottie.Composition;
import com.bytedance.adsdk.lottie.model.Chart;
import com.bytedance.adsdk.lottie.model.Marker;
import com.bytedance.adsdk.lottie.model.TextEntry;
import com.bytedance.adsdk.lottie.model.layer.Layer;
import com.bytedance.adsdk.lottie.utils.Logger;
import com.bytedance.adsdk.lottie.utils.Utils;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析器
 * 解析Lottie Json数据
 */
public class CompositionParser {

    /**
     * Expects the reader to be positioned at an array whose elements are all objects. From each
     * object it copies only two decoded keys, one as a string and one as an int, into a JSONObject
     * under its own decoded output key, and skips every other value. Each JSONObject is added to
     * the result before it is filled, so if reading fails partway, the partly filled object stays
     * in the array. Any exception is logged and the array built so far is returned, so callers
     * never receive null from this method.
     */
    private static JSONArray parseJsonArray(JsonReader reader) {
        JSONArray jsonArray = new JSONArray();
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                JSONObject jsonObject = new JSONObject();
                jsonArray.put(jsonObject);
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // A JSONException from put is caught here, per field, so one bad value drops
                    // only that field and the loop goes on to the next key.
                    if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 225))) {
                        try {
                            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 91), reader.nextString());
                        } catch (JSONException e) {
                            LogUtils.logException(e);
                        }
                    } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 86))) {
                        try {
                            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 174), reader.nextInt());
                        } catch (JSONException e) {
                            LogUtils.logException(e);
                        }
                    } else {
                        // Unknown keys must be skipped rather than ignored; otherwise the next
                        // nextName call would land on a value and throw.
                        reader.skipValue();
                    }
                }
                reader.endObject();
            }
            reader.endArray();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return jsonArray;
    }

    /**
     * The caller has already opened the array and closes it after this returns; this method only
     * loops over the element objects. Each object becomes one Asset.Item, and fields that are
     * missing keep the defaults set by Asset.Item's constructor. If any element fails to parse,
     * the exception is logged and null is returned instead of the items read so far.
     */
    private static List<Asset.Item> parseLayerList(JsonReader reader) {
        try {
            ArrayList<Asset.Item> items = new ArrayList<>();
            while (reader.hasNext()) {
                Asset.Item item = new Asset.Item();
                reader.beginObject();

                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 33))) {
                        item.size = reader.nextInt();
                    } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 134))) {
                        item.offset = reader.nextInt();
                    } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 0))) {
                        item.path = reader.nextString();
                    } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 13))) {
                        item.value = reader.nextString();
                    } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 14))) {
                        item.label = reader.nextString();
                    } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 153))) {
                        item.index = reader.nextInt();
                    } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 35))) {
                        item.length = reader.nextInt();
                    } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 125))) {
                        item.flags = reader.nextInt();
                    } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 142))) {
                        item.name = reader.nextString();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                // The item is added only after its object is fully closed, so a failure inside an
                // object never leaves a half-read item in the list.
                items.add(item);
            }
            return items;
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        }
    }

    /**
     * Fills three fields of the shared Section (items, name, count) from a nested object. It only
     * catches IOException, so a runtime error such as a number-format failure from nextInt
     * propagates to parseSectionGroup, which catches Exception.
     */
    private static void parseTimingInfo(JsonReader reader, Composition.Section info) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 104))) {
                    // parseJsonArray never returns null, so once this key is present, info.items
                    // is at least an empty JSONArray.
                    info.items = parseJsonArray(reader);
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 222))) {
                    info.name = reader.nextString();
                } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 83))) {
                    info.count = reader.nextInt();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (IOException e) {
            LogUtils.logException(e);
        }
    }

    /**
     * 解析动画。
     * Deserialize a Lottie animation from json.
     */

    public static Composition parseComposition(JsonReader reader) throws IOException {
        // Width and height are multiplied by the device density scale when the bounds Rect is
        // built below, while start, end and rate are kept in JSON units.
        float scale = Utils.dpScale();
        LongSparseArray<Layer> layerMap = new LongSparseArray<>();
        ArrayList<Layer> layers = new ArrayList<>();
        Map<String, List<Layer>> layerGroups = new HashMap<>();
        Map<String, Asset> assets = new HashMap<>();
        Map<String, Marker> markerMap = new HashMap<>();
        List<TextEntry> textEntries = new ArrayList<>();
        SparseArray<Chart> charts = new SparseArray<>();
        Composition.Style style = new Composition.Style();
        Composition.Section section = new Composition.Section();
        Composition.Characters chars = new Composition.Characters();
        Composition.ExtraInfo extraInfo = new Composition.ExtraInfo();
        String label = null;
        // Created before parsing because parseLayerArray, parseAssetMap and parseChartMap pass it
        // to LayerParser and ChartParser. It is initialised only at the end, through init.
        Composition composition = new Composition();

        float rate = 0.0f;
        float end = 0.0f;
        float start = 0.0f;
        int height = 0;
        int width = 0;

        // The keys of the top-level object may come in any order. Every branch writes into a local
        // variable or collection, and nothing is read back until init runs after the loop.
        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 143))) {
                width = reader.nextInt();
            } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 33))) {
                height = reader.nextInt();
            } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 128))) {
                start = (float) reader.nextDouble();
            } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 79))) {
                // The end frame is stored as 0.01 less than the JSON value; for example, 60
                // becomes 59.99.
                end = (float) reader.nextDouble() - 0.01f;
            } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 251))) {
                rate = (float) reader.nextDouble();
            } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 134))) {
                // The version string is split by a decoded separator, and its first three parts
                // are parsed as ints. If there are fewer than three parts, an
                // ArrayIndexOutOfBoundsException is thrown; a non-numeric part throws
                // NumberFormatException. Neither is caught here, so either one aborts
                // parseComposition.
                String[] versionParts = reader.nextString().split(StringDecodeKt.decodeString(new byte[]{}, 129));
                // warn when the version is older than 4.4.0
                if (!Utils.isAtLeastVersion(Integer.parseInt(versionParts[0]), Integer.parseInt(versionParts[1]),
                        Integer.parseInt(versionParts[2]), 4, 4, 0)) {
                    // An old version only adds a warning to the composition; parsing carries on
                    // normally.
                    composition.addWarning(StringDecodeKt.decodeString(new byte[]{}, 207));
                }
            } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 70))) {
                // The layers, layerMap, assets and markerMap collections are passed by reference,
                // so the helpers fill them in place. If one of these keys appears twice, the
                // second pass adds more entries rather than replacing the first.
                parseLayerArray(reader, composition, layers, layerMap);
            } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 205))) {
                parseExtraInfo(reader, extraInfo);
            } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 145))) {
                parseAssetMap(reader, composition, layerGroups, assets);
            } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 41))) {
                parseMarkerMap(reader, markerMap);
            } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 197))) {
                parseChartMap(reader, composition, charts);
            } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 214))) {
                parseTextList(reader, textEntries);
            } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 222))) {
                parseStyle(reader, style);
            } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 157))) {
                // label is the only top-level string kept as a plain local; it stays null unless
                // this key is present.
                label = reader.nextString();
            } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 67))) {
                parseCharacters(reader, chars);
            } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 242))) {
                parseSectionGroup(reader, section);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        // Integer bounds are truncated, not rounded. For example, a width of 101 with scale 1.5
        // gives 151.5, which is cast to 151. A missing width or height stays 0, which gives an
        // empty Rect.
        composition.init(new Rect(0, 0, (int) (width * scale), (int) (height * scale)), start,
                end, rate, layers, layerMap, layerGroups, assets, charts, markerMap,
                textEntries,
                style, label, section, chars, extraInfo);
        return composition;
    }

    /**
     * Returns a map that holds at most two kinds of value: a JSONObject built from one nested
     * object, and a JSONArray built by parseJsonArray from another key. In the nested object, only
     * one decoded key is read, as an int. It is written together with a fixed decoded string
     * value, and all other values are skipped.
     */
    private static Map<String, Object> parseObjectMap(JsonReader reader) throws IOException {
        Map<String, Object> result = new HashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 160))) {
                JSONObject jsonObject = new JSONObject();
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 246),
                        jsonObject);
                reader.beginObject();
                while (reader.hasNext()) {
                    if (reader.nextName().equals(StringDecodeKt.decodeString(new byte[]{}, 49))) {
                        try {
                            // putOpt is used, so a JSONException from either write is caught and
                            // logged, and the loop moves on to the next nested key.
                            jsonObject.putOpt(StringDecodeKt.decodeString(new byte[]{}, 142),
                                    reader.nextInt());
                            jsonObject.putOpt(StringDecodeKt.decodeString(new byte[]{}, 156),
                                    NativeStringDecoder.decodeString(new byte[]{}, 70));
                        } catch (JSONException e) {
                            LogUtils.logException(e);
                        }
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 92))) {
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 223),
                        parseJsonArray(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        // a single object entry is merged into an array entry
        Object single = result.remove(StringDecodeKt.decodeString(new byte[]{}, 69));
        // If the entry removed here is a JSONObject, it is appended to the existing JSONArray
        // entry when there is one; otherwise it is wrapped in a new one-element array. When the
        // removed entry is missing or is not a JSONObject, the map is returned as it stands after
        // the removal.
        if (single instanceof JSONObject) {
            Object existing = result.get(NativeStringDecoder.decodeString(new byte[]{}, 84));
            if (existing instanceof JSONArray) {
                ((JSONArray) existing).put(single);
            } else {
                JSONArray array = new JSONArray();
                array.put(single);
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 252),
                        array);
            }
        }
        return result;
    }

    /**
     * Copies up to four string fields into the shared ExtraInfo and skips everything else. Any
     * exception is logged, and fields read before the failure stay set.
     */
    private static void parseExtraInfo(JsonReader reader, Composition.ExtraInfo extraInfo) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 159))) {
                    extraInfo.name = reader.nextString();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 75))) {
                    extraInfo.title = reader.nextString();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 31))) {
                    extraInfo.text = reader.nextString();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 170))) {
                    extraInfo.url = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Fills the shared Characters holder. Any exception, including one from a malformed range
     * array, is logged and ends the parse of this object.
     */
    private static void parseCharacters(JsonReader reader, Composition.Characters chars) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 15))) {
                    chars.name = reader.nextString();
                } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 21))) {
                    chars.items = parseJsonArray(reader);
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 172))) {
                    // The range starts as a single pair of -1 values, and only the first inner
                    // array is read, taking up to two ints. For example, [[3,7]] gives {{3,7}},
                    // [[5]] gives {{5,-1}}, and [] leaves {{-1,-1}}. If the inner array holds more
                    // than two numbers, or the outer array holds more than one inner array, the
                    // following endArray throws, and the outer catch logs it.
                    chars.ranges = new int[][]{{-1, -1}};
                    int index;
                    reader.beginArray();
                    if (reader.hasNext()) {
                        reader.beginArray();
                        for (index = 0; index < 2; index++) {
                            if (reader.hasNext()) {
                                chars.ranges[0][index] = reader.nextInt();
                            }
                        }
                        reader.endArray();
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Fills the shared Section: mode and type as ints, two object maps through parseObjectMap, and
     * a nested timing object through parseTimingInfo. Because this method catches Exception, a
     * failure in any nested helper ends the section parse, but the top-level loop is not aborted.
     */
    private static void parseSectionGroup(JsonReader reader, Composition.Section section) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 172))) {
                    section.mode = reader.nextInt();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 62))) {
                    section.params = parseObjectMap(reader);
                } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 158))) {
                    // parseTimingInfo opens and closes its own object, so nothing else is consumed
                    // here.
                    parseTimingInfo(reader, section);
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 199))) {
                    section.extras = parseObjectMap(reader);
                } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 9))) {
                    section.type = reader.nextInt();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Fills the shared Style holder from one object. Strings and the type go directly into fields,
     * items goes through parseJsonArray, and range is read as a flat array of up to two ints.
     */
    private static void parseStyle(JsonReader reader, Composition.Style style) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 247))) {
                    style.type = reader.nextInt();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 76))) {
                    style.label = reader.nextString();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 16))) {
                    style.value = reader.nextString();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 224))) {
                    style.name = reader.nextString();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 10))) {
                    style.text = reader.nextString();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 1))) {
                    style.items = parseJsonArray(reader);
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 219))) {
                    int index;
                    // Default -1 values mark entries that are missing. For example, [4] gives
                    // {4,-1} and [] gives {-1,-1}. A third element makes endArray throw, and the
                    // catch below logs it.
                    style.range = new int[]{-1, -1};
                    reader.beginArray();
                    for (index = 0; index < 2; index++) {
                        if (reader.hasNext()) {
                            style.range[index] = reader.nextInt();
                        }
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Parses every element of the layer array through LayerParser. Each layer is appended to the
     * ordered list and also indexed by its id in layerMap. A layer with a repeated id replaces the
     * earlier one in the map, but both stay in the list.
     */
    private static void parseLayerArray(
            JsonReader reader,
            Composition composition,
            List<Layer> layers,
            LongSparseArray<Layer> layerMap)
            throws IOException {
        int imageCount = 0;
        reader.beginArray();
        while (reader.hasNext()) {
            Layer layer = LayerParser.parse(
                    reader,
                    composition);
            if (layer.getLayerType() == Layer.LayerType.IMAGE) {
                imageCount++;
            }
            layers.add(layer);
            layerMap.put(layer.getId(), layer);
            // Once a fifth image layer has been seen, a warning is logged on every later
            // iteration, including ones for non-image layers. For example, with 6 layers where
            // layers 1 to 5 are images, warnings are logged at layers 5 and 6.
            if (imageCount > 4) {
                Logger.warning(NativeStringDecoder.decodeString(new byte[]{}, 218) + imageCount + StringDecodeKt.decodeString(new byte[]{}, 145));
            }
        }
        reader.endArray();
    }

    /**
     * Each array element becomes either an Asset or a group of layers. An element that has a path
     * is stored as an Asset keyed by the asset's id; otherwise its parsed layers are stored in
     * layerGroups under the element's id, which is null if no id key was read. The per-element
     * locals are reset for each element, so one asset's fields never carry over into the next.
     */
    private static void parseAssetMap(JsonReader reader, Composition composition,
            Map<String, List<Layer>> layerGroups,
            Map<String, Asset> assets) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            List<Layer> groupLayers = new ArrayList<>();
            LongSparseArray<Layer> groupLayerMap = new LongSparseArray<>();
            reader.beginObject();
            String id = null;
            int width = 0;
            int height = 0;
            String type = null;
            String path = null;
            String directory = null;
            List<Asset.Item> items = null;
            String assetName = null;
            int[][] range = null;
            JSONArray extras = null;
            String label = null;
            String description = null;
            Asset.Details details = null;
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 112))) {
                    id = reader.nextString();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 64))) {
                    // A JSON null for the details key is consumed and skipped, which leaves
                    // details null for this asset.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    details = new Asset.Details();
                    reader.beginObject();
                    // parseFontDetails loops over the fields of an object that is already open,
                    // which is why the object is opened and closed around the call.
                    parseFontDetails(reader, details);
                    reader.endObject();
                } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 35))) {
                    // parseLayerList expects the array to be open already. If it hits an error it
                    // returns null, and items stays null.
                    reader.beginArray();
                    items = parseLayerList(reader);
                    reader.endArray();
                } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 138))) {
                    directory = reader.nextString();
                } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 36))) {
                    path = reader.nextString();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 76))) {
                    extras = parseJsonArray(reader);
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 48))) {
                    height = reader.nextInt();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 74))) {
                    width = reader.nextInt();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 196))) {
                    assetName = reader.nextString();
                } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 105))) {
                    int index;
                    // Same single-pair reading as in parseCharacters, but nothing catches errors
                    // here, so a malformed range propagates an IOException out of
                    // parseComposition.
                    range = new int[][] { { -1, -1 } };
                    reader.beginArray();
                    if (reader.hasNext()) {
                        reader.beginArray();
                        for (index = 0; index < 2; index++) {
                            if (reader.hasNext()) {
                                range[0][index] = reader.nextInt();
                            }
                        }
                        reader.endArray();
                    }
                    reader.endArray();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 28))) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // These layers go only into this element's own list. groupLayerMap is a
                        // local that is dropped when the element ends and is never passed on.
                        Layer layer = LayerParser.parse(reader, composition);
                        groupLayerMap.put(layer.getId(), layer);
                        groupLayers.add(layer);
                    }
                    reader.endArray();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 38))) {
                    description = reader.nextString();
                } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 50))) {
                    label = reader.nextString();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 114))) {
                    type = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Whether the element has a path decides the kind: with a path it is an image-style
            // Asset, and without one it is a layer group. An element with a path therefore loses
            // any layers parsed into groupLayers.
            if (path != null) {
                Asset asset = new Asset(width, height, id, path,
                        directory, type,
                        items, assetName, range, extras, label, description, details);
                assets.put(asset.getId(), asset);
            } else {
                layerGroups.put(id, groupLayers);
            }
        }
        reader.endArray();
    }

    /**
     * Reads the fields of an object the caller has already opened, and leaves it for the caller to
     * close. It reads the boolean enabled flag and an optional scale object, of which only one
     * float field is kept. Exceptions are logged, which leaves details partly filled.
     */
    private static void parseFontDetails(JsonReader reader,
            Asset.Details details) {
        try {
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 23))) {
                    details.enabled = reader.nextBoolean();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 116))) {
                    // A null scale is consumed and skipped, so details.scale stays as the Details
                    // constructor left it.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    details.scale = new Asset.Details.Scale();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String innerName = reader.nextName();
                        if (innerName.equals(NativeStringDecoder.decodeString(new byte[]{}, 247))) {
                            details.scale.value = (float) reader.nextDouble();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                } else {
                    reader.skipValue();
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Only one key of the marker object is read, as an array of entries built by
     * CharacterParser.parse. Markers are keyed by name, so a later marker with the same name
     * replaces an earlier one.
     */
    private static void parseMarkerMap(JsonReader reader,
            Map<String, Marker> markerMap) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.nextName().equals(NativeStringDecoder.decodeString(new byte[]{}, 142))) {
                reader.beginArray();
                while (reader.hasNext()) {
                    Marker marker = CharacterParser.parse(reader);
                    markerMap.put(marker.getName(), marker);
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    private static void parseChartMap(JsonReader reader, Composition composition,
            SparseArray<Chart> groupMap) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            Chart chart = ChartParser.parse(reader, composition);
            // Charts are keyed by their hashCode, so two charts with equal hash codes leave only
            // the later one in the array.
            groupMap.put(chart.hashCode(), chart);
        }
        reader.endArray();
    }

    /**
     * Each array element becomes one TextEntry, built from a string and two floats. Missing fields
     * default to null and 0, so an empty object {} still adds a TextEntry(null, 0, 0).
     */
    private static void parseTextList(JsonReader reader, List<TextEntry> textEntries)
            throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            String text = null;
            float first = 0f;
            float second = 0f;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 56))) {
                    text = reader.nextString();
                } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 11))) {
                    first = (float) reader.nextDouble();
                } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 203))) {
                    second = (float) reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            // The entry is added after its object is closed, so the list keeps the same order as
            // the JSON array.
            textEntries.add(new TextEntry(text, first, second));
        }
        reader.endArray();
    }
}
