/*
 * Turns a template JSON plus an ad data JSON into a tree of LayoutNode objects and lays the tree
 * out within a size limit. The constructor keeps the inputs and parses the size and template info.
 * buildLayout then flattens the data map, merges the template's style into the template JSON and
 * builds the tree recursively through buildChildren and parseNode. Each node's labels and texts
 * are filled by looking up keys in the flattened data. The root is then sized against the screen
 * and passed to LayoutCalculator, whose result gives the returned node.
 */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.core.cache.CacheManager;
import com.bytedance.sdk.component.adexpress.dynamic.model.ComponentTypes;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicAdModel;
import com.bytedance.sdk.component.adexpress.dynamic.model.FlatJsonMap;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutBox;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateInfo;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateTreeBuilder {
   /**
    * Raw template tree; buildLayout merges it with the parsed style before building nodes.
    */
   private JSONObject templateJson;
   /**
    * Kept only so parseNode can read the display mode integer from it; all key lookups go through
    * dataMap instead.
    */
   private JSONObject dataJson;
   private TemplateInfo templateInfo;
   /**
    * Lookup map over dataJson, shared by every resolution helper; buildLayout must flatten it
    * before nodes are parsed.
    */
   private FlatJsonMap dataMap;
   private SizeSpec sizeSpec;
   /**
    * Replaced by a fresh merger each time buildChildren meets a node that needs a template lookup.
    */
   private TemplateJsonMerger styleResolver;
   /**
    * Static and shared by all instances: maps a component type to the resource version parseNode
    * assigns when the node's model does not block clicks.
    */
   private static HashMap<String, String> typeFallbacks = new HashMap<>();

   static {
      typeFallbacks.put(StringDecodeKt.decodeString(new byte[]{}, 12), NativeStringDecoder.decodeString(new byte[]{}, 135));
      typeFallbacks.put(StringDecodeKt.decodeString(new byte[]{}, 3), StringDecodeKt.decodeString(new byte[]{}, 149));
      typeFallbacks.put(NativeStringDecoder.decodeString(new byte[]{}, 49), NativeStringDecoder.decodeString(new byte[]{}, 41));
   }

   public TemplateTreeBuilder(JSONObject templateJson, JSONObject dataJson, JSONObject sizeJson, JSONObject templateInfoJson) {
      this.templateJson = templateJson;
      this.dataJson = dataJson;
      // dataMap is only built here; it is not flattened until buildLayout runs.
      this.dataMap = new FlatJsonMap(dataJson);
      this.sizeSpec = TemplateTreeBuilder.SizeSpec.parse(sizeJson);
      this.templateInfo = TemplateInfo.parse(templateInfoJson);
   }

   /**
    * Copies five data values onto the node as attributes and makes it visible, but only when every
    * one is present and non-empty. A missing or empty value at any step leaves the node untouched.
    * The attribute keys written at the end differ from the lookup keys, so a value is stored under
    * a different key than the one it was read from.
    */
   private void fillBasicInfo(LayoutNode node) {
      if (node == null) {
         return;
      } else {
         FlatJsonMap map = this.dataMap;
         if (map == null) {
            return;
         } else {
            Object value = map.getValue(StringDecodeKt.decodeString(new byte[]{}, 174));
            if (value == null) {
               return;
            } else {
               String firstValue = String.valueOf(value);
               if (TextUtils.isEmpty(firstValue)) {
                  return;
               } else {
                  value = map.getValue(NativeStringDecoder.decodeString(new byte[]{}, 124));
                  if (value == null) {
                     return;
                  } else {
                     String secondValue = String.valueOf(value);
                     if (TextUtils.isEmpty(secondValue)) {
                        return;
                     } else {
                        value = map.getValue(StringDecodeKt.decodeString(new byte[]{}, 139));
                        if (value == null) {
                           return;
                        } else {
                           String thirdValue = String.valueOf(value);
                           if (TextUtils.isEmpty(thirdValue)) {
                              return;
                           } else {
                              value = map.getValue(NativeStringDecoder.decodeString(new byte[]{}, 175));
                              if (value == null) {
                                 return;
                              } else {
                                 String fourthValue = String.valueOf(value);
                                 if (TextUtils.isEmpty(fourthValue)) {
                                    return;
                                 } else {
                                    // The fifth value has two candidate keys; the first wins
                                    // whenever it is non-null, even if its text turns out empty,
                                    // in which case the method still returns without writing.
                                    Object primaryValue = map.getValue(StringDecodeKt.decodeString(new byte[]{}, 180));
                                    Object fallbackValue = map.getValue(StringDecodeKt.decodeString(new byte[]{}, 52));
                                    if (primaryValue == null && fallbackValue == null) {
                                       return;
                                    } else {
                                       Object chosenValue;
                                       if (primaryValue != null) {
                                          chosenValue = primaryValue;
                                       } else {
                                          chosenValue = fallbackValue;
                                       }

                                       String fifthValue = String.valueOf(chosenValue);
                                       if (TextUtils.isEmpty(fifthValue)) {
                                          return;
                                       } else {
                                          node.putAttribute(StringDecodeKt.decodeString(new byte[]{}, 241), firstValue);
                                          node.putAttribute(StringDecodeKt.decodeString(new byte[]{}, 174), secondValue);
                                          node.putAttribute(NativeStringDecoder.decodeString(new byte[]{}, 249), thirdValue);
                                          node.putAttribute(StringDecodeKt.decodeString(new byte[]{}, 34), fourthValue);
                                          node.putAttribute(NativeStringDecoder.decodeString(new byte[]{}, 254), fifthValue);
                                          node.setVisible(true);

                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Builds and lays out the whole tree; returns null when the calculator reports the sentinel
    * width.
    */
   public LayoutNode buildLayout(double ratio, int mode, double factor, String tag, RenderRequest request) {

      // Must run before buildChildren, because parseNode, fillBasicInfo and resolveTemplateVar all
      // read values from dataMap.
      this.dataMap.flatten();
      Object obj = null;

      JSONObject styleJson;
      label23: {
         JSONObject parsed;
         try {
            // A style string that fails to parse is logged and leaves styleJson null, so mergeJson
            // receives null as its second argument.
            parsed = new JSONObject(this.templateInfo.style);
         } catch (JSONException e) {
            LogUtils.logError(e);
            styleJson = (JSONObject)obj;
            break label23;
         }
         styleJson = parsed;
      }

      styleJson = TemplateJsonMerger.mergeJson(this.templateJson, styleJson);
      // A null parent marks this node as the tree root.
      LayoutNode root = this.buildChildren(styleJson, (LayoutNode)null);
      // Sizing is applied to the root only, after the full tree exists.
      this.applySize(root);
      LayoutCalculator calculator = new LayoutCalculator(ratio, mode, factor, tag, request);
      LayoutCalculator.Bounds bounds = new LayoutCalculator.Bounds();
      // The calculator is bounded by the raw size spec, not by the screen-capped values applySize
      // wrote on the root.
      bounds.maxWidth = this.sizeSpec.width;
      bounds.maxHeight = this.sizeSpec.height;
      bounds.extent = 0.0F;
      calculator.setBounds(bounds);
      // Layout starts at the origin; reset runs afterwards, before the root box is read.
      calculator.layout(root, 0.0F, 0.0F);
      calculator.reset();
      LayoutBox result = calculator.root;
      // A width of 65536 marks a layout that could not be resolved
      if (result.width == 65536.0F) {
         // obj is never assigned, so this path returns null.
         root = (LayoutNode)obj;
      } else {
         root = result.node;
      }

      return root;
   }

   /**
    * Fits the root node to the requested size, capped by the screen in dp unless the spec is
    * fixed. Example: spec width 400, not fixed, screen 360 dp gives min(400, 360) = 360; with
    * fixed set it stays 400.
    */
   private void applySize(LayoutNode node) {
      if (node == null) {
         return;
      } else {
         int direction;
         // Prefers the cached device screen width and falls back to measuring the display.
         if (CacheManager.getInstance().getDeviceInfo() != null) {
            direction = CacheManager.getInstance().getDeviceInfo().getScreenWidth();
         } else {
            direction = DisplayUtils.getScreenWidth(AdContextProvider.getContext());
         }

         int maxWidth = DisplayUtils.pxToDp(AdContextProvider.getContext(), direction);
         float width;
         if (this.sizeSpec.fixed) {
            width = this.sizeSpec.width;
         } else {
            width = (float)maxWidth;
            // A width missing from the size JSON is NaN (optDouble default), and Math.min with NaN
            // yields NaN.
            width = Math.min(this.sizeSpec.width, width);
         }

         // A height of exactly 0 only comes from an explicit 0 or a null size JSON; a missing
         // height key is NaN and takes the other branch.
         if (this.sizeSpec.height == 0.0F) {
            node.setOffsetX(width);
            node.getStyle().getAdModel().setBannerZone(NativeStringDecoder.decodeString(new byte[]{}, 163));
            // With no height requested, the root gets a zero bottom margin and the first banner
            // zone value.
            node.setMarginBottom(0.0F);
         } else {
            node.setOffsetX(width);
            // The maxWidth variable is reused here for the screen height converted to dp.
            maxWidth = DisplayUtils.getScreenHeight(AdContextProvider.getContext());
            maxWidth = DisplayUtils.pxToDp(AdContextProvider.getContext(), maxWidth);
            float maxHeight;
            if (this.sizeSpec.fixed) {
               maxHeight = this.sizeSpec.height;
            } else {
               maxHeight = (float)maxWidth;
               maxHeight = Math.min(this.sizeSpec.height, maxHeight);
            }

            // The capped height is stored through setMarginBottom, and the second banner zone
            // value is set.
            node.setMarginBottom(maxHeight);
            node.getStyle().getAdModel().setBannerZone(StringDecodeKt.decodeString(new byte[]{}, 37));
         }

      }
   }

   /**
    * Recursively builds a node and all its descendants. Children come as an array of rows, each
    * row a JSON array of child objects. Every child is kept both in a flat list and in a per-row
    * list. Returns null only for null JSON.
    */
   public LayoutNode buildChildren(JSONObject json, LayoutNode parent) {
      if (json == null) {
         return null;
      } else {
         String nodeType = json.optString(StringDecodeKt.decodeString(new byte[]{}, 203));
         // For this node type the JSON is swapped for the matching entry in the template items,
         // found by the index field; if no merged entry is found, the original JSON is kept.
         if (TextUtils.equals(nodeType, StringDecodeKt.decodeString(new byte[]{}, 21))) {
            int templateIndex = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 186));
            TemplateInfo info = this.templateInfo;
            if (info != null) {
               this.styleResolver = new TemplateJsonMerger();
               JSONObject merged = this.styleResolver.findMergedJson(info.items, templateIndex, json);
               if (merged != null) {
                  json = merged;
               }
            }
         }

         LayoutNode node = this.parseNode(json);
         node.setParent(parent);
         JSONArray rows = json.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 198));
         if (rows == null) {
            // No rows array means an explicit null child list.
            node.setChildren((List)null);
            return node;
         } else {
            ArrayList children = new ArrayList();
            ArrayList childRows = new ArrayList();

            for(int i = 0; i < rows.length(); ++i) {
               JSONArray row = rows.optJSONArray(i);
               // Rows that are not JSON arrays are skipped and add no row list.
               if (row != null) {
                  ArrayList rowNodes = new ArrayList();
                  int count;
                  // For this node type the child count comes from the node's own model zoom value
                  // rather than from the row length.
                  if (TextUtils.equals(nodeType, StringDecodeKt.decodeString(new byte[]{}, 22))) {
                     count = node.getStyle().getAdModel().getZoom();
                  } else {
                     count = row.length();
                  }

                  for(int j = 0; j < count; ++j) {
                     LayoutNode child = this.buildChildren(row.optJSONObject(j), node);
                     // In global mode, children of a node of this style type inherit its content
                     // when that content is non-empty and not the excluded value.
                     if (AdContextProvider.isGlobalMode() && StringDecodeKt.decodeString(new byte[]{}, 213).equals(node.getStyle().getType()) && !NativeStringDecoder.decodeString(new byte[]{}, 83).equals(node.getContent()) && !TextUtils.isEmpty(node.getContent())) {
                        child.setParentContent(node.getContent());
                     }

                     children.add(child);
                     rowNodes.add(child);
                  }

                  childRows.add(rowNodes);
               }
            }

            // An empty rows array, or one whose rows are all skipped, leaves children and rows
            // unset rather than empty.
            if (children.size() > 0) {
               node.setChildren(children);
            }

            if (childRows.size() > 0) {
               node.setChildRows(childRows);
            }

            return node;
         }
      }
   }

   /**
    * Creates one node from its JSON: name, geometry and a ComponentTypes style whose label and
    * text are resolved from data. Without a style object the node has only a name and no style.
    */
   public LayoutNode parseNode(JSONObject json) {
      String componentType = json.optString(StringDecodeKt.decodeString(new byte[]{}, 122));
      String id = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 4));
      JSONObject styleJson = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 7));
      // The component type's config is merged into the style object first; then the first entry of
      // the config array is merged with that style to form the extras source.
      JsonUtils.mergeConfigInto(componentType, styleJson);
      JSONArray configArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 172));
      JSONObject mergedConfig = JsonUtils.getFirstObject(configArray);
      mergedConfig = JsonUtils.mergeConfig(componentType, mergedConfig, styleJson);
      LayoutNode node = new LayoutNode();
      if (TextUtils.isEmpty(id)) {
         // Nodes without an id are named by their hash code so each still gets a name.
         node.setName(String.valueOf(node.hashCode()));
      } else {
         node.setName(id);
      }

      if (styleJson != null) {
         // fillBasicInfo runs for every styled node, so each one may get the same five data
         // attributes.
         this.fillBasicInfo(node);
         node.setHeight((float)styleJson.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 175)));
         node.setWidth((float)styleJson.optDouble(StringDecodeKt.decodeString(new byte[]{}, 119)));
         node.setOffsetX((float)styleJson.optDouble(StringDecodeKt.decodeString(new byte[]{}, 137)));
         node.setMarginBottom((float)styleJson.optDouble(StringDecodeKt.decodeString(new byte[]{}, 157)));
         node.setTop(styleJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 144)));
         ComponentTypes component = new ComponentTypes();
         component.setType(componentType);
         component.setLabel(styleJson.optString(StringDecodeKt.decodeString(new byte[]{}, 46)));
         component.setText(styleJson.optString(StringDecodeKt.decodeString(new byte[]{}, 77)));
         component.setExtra(styleJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 192)));
         DynamicAdModel adModel = DynamicAdModel.parseFromJson(styleJson);
         component.setAdModel(adModel);
         DynamicAdModel extraModel = DynamicAdModel.parseFromJson(mergedConfig);
         if (extraModel == null) {
            // When the merged config gives no model, the style model also serves as the extras
            // model.
            component.setAdExtras(adModel);
         } else {
            component.setAdExtras(extraModel);
         }

         this.resolveTextPlaceholders(adModel);
         this.resolveTextPlaceholders(extraModel);
         // Only for this component type does the display mode from the data override the type,
         // resource and label; optInt gives 0 when the key is missing.
         if (TextUtils.equals(componentType, StringDecodeKt.decodeString(new byte[]{}, 17)) && this.dataJson != null) {
            int displayMode = this.dataJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 21));
            this.applyDisplayMode(component, displayMode);
         }

         String type = component.getType();
         DynamicAdModel model = component.getAdModel();
         // The fallback lookup uses the type after applyDisplayMode may have changed it.
         if (typeFallbacks.containsKey(type) && !model.isBlockClick()) {
            model.setResourceVersion(typeFallbacks.get(type));
         }

         String label;
         // A block-click model keeps its literal label; otherwise the label is treated as a key
         // expression, and becomes empty when no key has a value.
         if (model.isBlockClick()) {
            label = component.getLabel();
         } else {
            label = this.resolveTemplateVar(component.getLabel());
         }

         // In global mode certain types replace the label with a fixed data key, overriding any
         // label chosen above.
         if (AdContextProvider.isGlobalMode()) {
            if (TextUtils.equals(type, StringDecodeKt.decodeString(new byte[]{}, 98)) || TextUtils.equals(type, StringDecodeKt.decodeString(new byte[]{}, 191))) {
               label = this.resolveTemplateVar(StringDecodeKt.decodeString(new byte[]{}, 238));
            }

            if (TextUtils.equals(type, NativeStringDecoder.decodeString(new byte[]{}, 86)) || TextUtils.equals(type, StringDecodeKt.decodeString(new byte[]{}, 48)) || TextUtils.equals(type, StringDecodeKt.decodeString(new byte[]{}, 38))) {
               label = this.resolveTemplateVar(NativeStringDecoder.decodeString(new byte[]{}, 80));
            }

            if (StringDecodeKt.decodeString(new byte[]{}, 158).equals(type) && adModel.isWithUnit()) {
               label = this.resolveTemplateVar(NativeStringDecoder.decodeString(new byte[]{}, 89));
            }
         }

         // This test uses the original componentType, so a type changed by applyDisplayMode does
         // not affect it. When the dynamic value is non-empty, it is appended after a separator to
         // the label of the two matching types.
         if (!TextUtils.isEmpty(this.getDynamicValue()) && (TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 186), componentType) || TextUtils.equals(NativeStringDecoder.decodeString(new byte[]{}, 71), componentType))) {
            label = CommonUtils.newBuilderFrom(label).append(NativeStringDecoder.decodeString(new byte[]{}, 221)).append(this.getDynamicValue()).toString();
            component.setLabel(label);
         } else {
            component.setLabel(label);
         }

         // Text is always resolved as a key expression, so literal text not matching a data key
         // becomes empty.
         String text = this.resolveTemplateVar(component.getText());
         component.setText(text);
         node.setStyle(component);
      }

      return node;
   }

   /**
    * Picks one of two variants from the display mode: 5, 15, 50 and 154 take the second branch,
    * and any other value, including 0 for a missing key, takes the first. Both branches set the
    * type, pull a resource string from config, copy it to both models and the label, and finish
    * with a model apply call.
    */
   private void applyDisplayMode(ComponentTypes component, int mode) {
      if (mode != 5 && mode != 15 && mode != 50 && mode != 154) {
         component.setType(NativeStringDecoder.decodeString(new byte[]{}, 172));
         String resource = JsonUtils.getConfigString(StringDecodeKt.decodeString(new byte[]{}, 157));
         DynamicAdModel model = component.getAdModel();
         model.setResourceVersion(resource);
         component.getAdExtras().setResourceVersion(resource);
         String description = JsonUtils.getNestedString(NativeStringDecoder.decodeString(new byte[]{}, 125), StringDecodeKt.decodeString(new byte[]{}, 143));
         if (!TextUtils.isEmpty(description)) {
            model.setDescription(description);
            component.getAdExtras().setDescription(description);
         }

         // Header fields are copied onto the model before applyHeaderJson runs at the end of this
         // branch.
         JSONObject header = model.getHeaderJson();
         if (header != null) {
            model.setAdLabel(header.optString(StringDecodeKt.decodeString(new byte[]{}, 217)));
            model.setPinned(header.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 226)));
            model.setPixelX(header.optInt(StringDecodeKt.decodeString(new byte[]{}, 89)));
            model.setCardIndex(header.optInt(StringDecodeKt.decodeString(new byte[]{}, 172)));
            model.setKeyCount(header.optInt(NativeStringDecoder.decodeString(new byte[]{}, 194)));
         }

         component.setLabel(resource);
         if (resource != null) {
            // A separator at index 0 or a missing separator skips the extra JSON; otherwise the
            // text before the last separator is the prefix for two data keys.
            int separatorIndex = resource.lastIndexOf(StringDecodeKt.decodeString(new byte[]{}, 38));
            if (separatorIndex > 0) {
               String prefix = resource.substring(0, separatorIndex);
               JSONObject extra = new JSONObject();

               try {
                  extra.put(StringDecodeKt.decodeString(new byte[]{}, 230), this.resolveTemplateVar(prefix + StringDecodeKt.decodeString(new byte[]{}, 205)));
                  extra.put(NativeStringDecoder.decodeString(new byte[]{}, 38), this.resolveTemplateVar(prefix + NativeStringDecoder.decodeString(new byte[]{}, 35)));
               } catch (JSONException e) {
                  LogUtils.logError(e);
               }

               // The extra JSON is stored even if one put failed; in that case it holds only the
               // entries written before the failure.
               component.setExtra(extra.toString());
            }
         }

         model.applyHeaderJson();
      } else {
         component.setType(StringDecodeKt.decodeString(new byte[]{}, 146));
         String resource = JsonUtils.getConfigString(NativeStringDecoder.decodeString(new byte[]{}, 169));
         component.getAdModel().setResourceVersion(resource);
         String description = JsonUtils.getNestedString(StringDecodeKt.decodeString(new byte[]{}, 21), StringDecodeKt.decodeString(new byte[]{}, 46));
         if (!TextUtils.isEmpty(description)) {
            component.getAdModel().setDescription(description);
            component.getAdExtras().setDescription(description);
         }

         // Unlike the first branch, the description is set before the extras get the resource.
         component.getAdExtras().setResourceVersion(resource);
         component.setLabel(resource);
         component.getAdModel().applyWidgetJson();
      }
   }

   // Returns the first non-empty data value among the alternative keys in the expression
   private String resolveTemplateVar(String expression) {
      if (TextUtils.isEmpty(expression)) {
         return "";
      } else {
         // String.split treats the separator as a regular expression. Keys are tried in order, and
         // a key whose value is present but empty does not stop the search. Example: first key
         // absent, second holds "x" gives "x"; if no key matches, the result is "".
         String[] keys = expression.split(StringDecodeKt.decodeString(new byte[]{}, 94));
         int count = keys.length;

         for(int i = 0; i < count; ++i) {
            String key = keys[i];
            if (this.dataMap.containsKey(key)) {
               expression = String.valueOf(this.dataMap.getValue(key));
               if (!TextUtils.isEmpty(expression)) {
                  return expression;
               }
            }
         }

         return "";
      }
   }

   /**
    * Returns the data value appended to labels in parseNode, or "" when the map or value is
    * missing.
    */
   private String getDynamicValue() {
      FlatJsonMap map = this.dataMap;
      if (map == null) {
         return "";
      } else {
         Object value = map.getValue(NativeStringDecoder.decodeString(new byte[]{}, 245));
         return value == null ? "" : String.valueOf(value);
      }
   }

   /**
    * Fills the first placeholder in the model's info text with its data value and writes the text
    * back. In global mode a text localized for the device language, taken from the extra JSON,
    * replaces the base text first.
    */
   private void resolveTextPlaceholders(DynamicAdModel model) {
      if (model == null) {
         return;
      } else {
         String infoText = model.getInfoText();
         if (AdContextProvider.isGlobalMode()) {
            String localeKey = DisplayUtils.getLanguage(AdContextProvider.getContext());
            // One language code is remapped to another before the localized lookup.
            if (NativeStringDecoder.decodeString(new byte[]{}, 186).equals(localeKey)) {
               localeKey = NativeStringDecoder.decodeString(new byte[]{}, 98);
            }

            if (!TextUtils.isEmpty(localeKey) && model.getExtraJson() != null) {
               String localized = model.getExtraJson().optString(localeKey);
               if (!TextUtils.isEmpty(localized)) {
                  infoText = localized;
               }
            }
         }

         if (TextUtils.isEmpty(infoText)) {
            return;
         } else {
            // Replaces the part between the start and end markers with its data value
            int start = infoText.indexOf(StringDecodeKt.decodeString(new byte[]{}, 90));
            int end = infoText.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 68));
            // Only the first start marker and first end marker are used, so any later placeholders
            // stay as written.
            if (start >= 0 && end >= 0 && end >= start) {
               // Markers are taken as two characters wide. Example: start 3 and end 8 give the key
               // from characters 5 to 7, and the text resumes at 10.
               String resolved = infoText.substring(start + 2, end);
               resolved = this.resolveTemplateVar(resolved);
               StringBuilder builder = new StringBuilder(infoText.substring(0, start));
               // An empty result removes the placeholder entirely instead of leaving the key in
               // the text.
               if (!TextUtils.isEmpty(resolved)) {
                  builder.append(resolved);
               }

               builder.append(infoText.substring(end + 2));
               model.setInfoText(builder.toString());
            } else {
               // Text without a placeholder is still written back, so a localized text replaces
               // the model's text.
               model.setInfoText(infoText);
            }

         }
      }
   }

   /**
    * Requested template size; a null JSON leaves width and height 0 and fixed false, while missing
    * keys give NaN sizes.
    */
   public static class SizeSpec {
      public float width;
      public float height;
      /**
       * When set, applySize uses width and height as given instead of capping them to the screen.
       */
      public boolean fixed;

      public static TemplateTreeBuilder.SizeSpec parse(JSONObject json) {
         TemplateTreeBuilder.SizeSpec spec = new TemplateTreeBuilder.SizeSpec();
         if (json != null) {
            // optDouble returns NaN for a missing key, which applySize then passes through
            // Math.min.
            spec.width = (float)json.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 86));
            spec.height = (float)json.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 192));
            spec.fixed = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 128));
         }

         return spec;
      }
   }
}
