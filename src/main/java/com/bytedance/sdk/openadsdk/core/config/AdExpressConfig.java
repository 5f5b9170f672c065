/*
 * Parses an ad's express-rendering settings from a JSON object, writes them back out as JSON, and
 * offers static getters that read them from an AdModel2 with fixed fallbacks. The constructor is
 * the only place that fills the fields from JSON. It also starts side work: saving a render
 * material to the offline resource cache, loading a Ugeno template and prefetching the express
 * template. JSON keys are produced by two string decoders at each use and are never stored. The
 * static accessors go through getConfig, so a null model or a model without a config yields the
 * same defaults the initializer sets.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.OfflineResourceCache;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.NativeExpressCacheManager;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoTemplateLoader;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AdExpressConfig {

    private int version;

    private int interactionType;

    private int renderMode;

    private int delay;

    private int timeout;

    private AdInfo2 adInfo;

    private AdTemplateInfo templateModel;

    private JSONObject extraJson;

    {
        // These defaults survive only when the constructor receives a null JSON object. They match
        // the fallbacks that the static getters return when no config exists.
        version = 2;
        interactionType = 0;
        renderMode = 1;
        delay = 0;
        timeout = 100;
    }

    /**
     * Fields are filled group by group. A missing sub-object leaves that group at its defaults, or
     * null for adInfo, templateModel and extraJson. A null requestId is passed on unchanged to the
     * cache calls.
     */
    public AdExpressConfig(JSONObject json, String requestId, AdEventTrace eventTrace) {
        if (json == null) {
            return;
        }
        // With a JSON object present, the initializer's version of 2 is always replaced. It
        // becomes the parsed value, else the trace's clickAreaType, else 1. For example, a null
        // eventTrace and no version key give 1.
        int defaultVersion = eventTrace != null ? eventTrace.clickAreaType : 1;
        version = json.optInt(StringDecodeKt.decode(new byte[]{}, 143), defaultVersion);

        JSONObject jsonRenderOptObject = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 124));
        if (jsonRenderOptObject != null) {
            // The optInt fallbacks repeat the initializer values, so a present but partial render
            // object changes only the keys it contains.
            interactionType = jsonRenderOptObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 7), 0);
            renderMode = jsonRenderOptObject.optInt(StringDecodeKt.decode(new byte[]{}, 195), 1);
            delay = jsonRenderOptObject.optInt(StringDecodeKt.decode(new byte[]{}, 56), 0);
            timeout = jsonRenderOptObject.optInt(StringDecodeKt.decode(new byte[]{}, 47), 100);
        }

        JSONObject jsonInfoOptObject = json.optJSONObject(StringDecodeKt.decode(new byte[]{}, 61));
        if (jsonInfoOptObject != null) {
            // optString returns an empty string for a missing key, so every AdInfo2 text field is
            // non-null after parsing, though it may be empty.
            adInfo = new AdInfo2();
            adInfo.setText(jsonInfoOptObject.optString(StringDecodeKt.decode(new byte[]{}, 151)));
            adInfo.setSecondText(jsonInfoOptObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 240)));
            adInfo.setImgSrc(jsonInfoOptObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 171)));
            adInfo.setSecondImgSrc(jsonInfoOptObject.optString(StringDecodeKt.decode(new byte[]{}, 219)));
            adInfo.setSubText(jsonInfoOptObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 168)));
            adInfo.setSubImgSrc(jsonInfoOptObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 72)));
            adInfo.setVideoSrc(jsonInfoOptObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 243)));
            adInfo.setCoverImgSrc(jsonInfoOptObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 113)));
            adInfo.setUgenoData(jsonInfoOptObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 123)));
            adInfo.setIconSrc(jsonInfoOptObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 76)));
            adInfo.setLabel(jsonInfoOptObject.optString(StringDecodeKt.decode(new byte[]{}, 184)));
            adInfo.setDownloadInfo(jsonInfoOptObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 92)));

            // The cached material is keyed by the request id here. getAdMaterial keys its material
            // by the model's extra version instead.
            com.bytedance.sdk.component.adexpress.render.model.RenderMaterial material = createMaterial(requestId);
            if (material != null) {
                OfflineResourceCache.saveResource(material);
            }

            // A template load is started only when Ugeno data is present. Empty strings from
            // missing keys skip it.
            if (!TextUtils.isEmpty(adInfo.getUgenoData())) {
                UgenoTemplateLoader.load(adInfo);
            }
        }

        JSONObject jsonMaterialOptObject = json.optJSONObject(StringDecodeKt.decode(new byte[]{}, 208));
        if (jsonMaterialOptObject != null) {
            templateModel = AdTemplateInfo.fromJson(jsonMaterialOptObject);
            // Prefetch runs once for each parsed template, with the request id and a fixed decoded
            // tag.
            NativeExpressCacheManager.getInstance().prefetch(templateModel, requestId, NativeStringDecoder.decodeString(new byte[]{}, 183));
        }

        JSONObject jsonExtraOptObject = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 170));
        // extraJson keeps the parsed object as is, and later changes to that object are visible
        // through this config.
        if (jsonExtraOptObject != null) {
            extraJson = jsonExtraOptObject;
        }
    }

    /**
     * Central null guard. Every static accessor returns its default when this yields null.
     */
    private static AdExpressConfig getConfig(AdModel2 adModel) {
        if (adModel == null) {
            return null;
        }
        return adModel.getExpressConfig();
    }

    public static int getTimeout(AdModel2 adModel) {
        AdExpressConfig config = getConfig(adModel);
        return config == null ? 100 : config.timeout;
    }

    /**
     * Once adInfo exists, only a non-empty download info string counts and interactionType is
     * ignored. For example, adInfo with empty download info and interactionType 9 gives false.
     * Without adInfo, interactionType 9 or 10 gives true.
     */
    public static boolean isDownloadAd(AdModel2 adModel) {
        AdExpressConfig config = getConfig(adModel);

        if (config == null) {
            return false;
        }

        AdInfo2 adInfo = config.adInfo;
        return adInfo != null ? !TextUtils.isEmpty(adInfo.getDownloadInfo()) : config.interactionType == 9 || config.interactionType == 10;
    }

    public static int getRenderMode(AdModel2 adModel) {
        AdExpressConfig config = getConfig(adModel);
        return config == null ? 1 : config.renderMode;
    }

    public static int getDelay(AdModel2 adModel) {
        AdExpressConfig config = getConfig(adModel);
        return config == null ? 0 : config.delay;
    }

    public static int getInteractionType(AdModel2 adModel) {
        AdExpressConfig config = getConfig(adModel);
        return config == null ? 0 : config.interactionType;
    }

    public static AdTemplateInfo getTemplateModel(AdModel2 adModel) {
        AdExpressConfig config = getConfig(adModel);
        return config == null ? null : config.templateModel;
    }

    public static com.bytedance.sdk.component.adexpress.render.model.RenderMaterial getAdMaterial(AdModel2 adModel) {
        AdExpressConfig config = getConfig(adModel);
        // A new material is built on every call, with its id set to the string form of the model's
        // extra version rather than a request id. It is null when the config has no adInfo.
        return config == null ? null : config.createMaterial(String.valueOf(AdRouteUtils.getExtraVersion(adModel)));
    }

    /**
     * Silently does nothing when the model has no config, so a later getVersion still returns 2.
     */
    public static void setVersion(AdModel2 adModel, int version) {
        AdExpressConfig config = getConfig(adModel);
        if (config == null) {
            return;
        }
        config.version = version;
    }

    public static int getVersion(AdModel2 adModel) {
        AdExpressConfig config = getConfig(adModel);
        return config == null ? 2 : config.version;
    }

    public static AdInfo2 getAdInfo(AdModel2 adModel) {
        AdExpressConfig config = getConfig(adModel);
        return config == null ? null : config.adInfo;
    }

    /**
     * Writes the version, then a render object that is always present. The info and template
     * objects are written only when their fields are non-null. A JSONException stops the remaining
     * puts, but keys already written stay in the caller's object.
     */
    public void writeToJson(JSONObject json) {
        try {
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 107), version);
            JSONObject renderJSONObject = new JSONObject();
            renderJSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 120), interactionType);
            renderJSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 191), renderMode);
            renderJSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 16), delay);
            renderJSONObject.put(StringDecodeKt.decode(new byte[]{}, 154), timeout);
            json.put(StringDecodeKt.decode(new byte[]{}, 18), renderJSONObject);
            if (adInfo != null) {
                JSONObject infoJSONObject = new JSONObject();
                infoJSONObject.put(StringDecodeKt.decode(new byte[]{}, 235), adInfo.getText());
                infoJSONObject.put(StringDecodeKt.decode(new byte[]{}, 63), adInfo.getSecondText());
                infoJSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 217), adInfo.getImgSrc());
                infoJSONObject.put(StringDecodeKt.decode(new byte[]{}, 59), adInfo.getSecondImgSrc());
                infoJSONObject.put(StringDecodeKt.decode(new byte[]{}, 2), adInfo.getSubText());
                infoJSONObject.put(StringDecodeKt.decode(new byte[]{}, 197), adInfo.getVideoSrc());
                infoJSONObject.put(StringDecodeKt.decode(new byte[]{}, 112), adInfo.getSubImgSrc());
                infoJSONObject.put(StringDecodeKt.decode(new byte[]{}, 60), adInfo.getCoverImgSrc());
                infoJSONObject.put(StringDecodeKt.decode(new byte[]{}, 66), adInfo.getUgenoData());
                infoJSONObject.put(StringDecodeKt.decode(new byte[]{}, 76), adInfo.getIconSrc());
                infoJSONObject.put(StringDecodeKt.decode(new byte[]{}, 21), adInfo.getDownloadInfo());
                infoJSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 50), adInfo.getLabel());
                json.put(StringDecodeKt.decode(new byte[]{}, 35), infoJSONObject);
            }
            // This put runs even when extraJson is null. Android's JSONObject.put with a null
            // value removes the key instead of storing it.
            json.put(StringDecodeKt.decode(new byte[]{}, 199), extraJson);
            if (templateModel != null) {
                // The template's own toJson output is nested as is under its decoded key.
                json.put(StringDecodeKt.decode(new byte[]{}, 196), templateModel.toJson());
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }

    }

    /**
     * Copies only text, second text, image, second image and video into the material. Sub text,
     * icon, cover, label, Ugeno and download data are left out. Returns null without adInfo.
     * String.valueOf turns a null requestId into the text "null".
     */
    private com.bytedance.sdk.component.adexpress.render.model.RenderMaterial createMaterial(String requestId) {
        if (adInfo == null) {
            return null;
        }
        String text = adInfo.getText();
        String imgSrc = adInfo.getImgSrc();
        String secondText = adInfo.getSecondText();
        String secondImgSrc = adInfo.getSecondImgSrc();
        String videoSrc = adInfo.getVideoSrc();
        return com.bytedance.sdk.component.adexpress.render.model.RenderMaterial.create().setText(text).setSecondText(secondText).setImgSrc(imgSrc).setSecondImgSrc(secondImgSrc).setVideoSrc(videoSrc).setId(String.valueOf(requestId));
    }
}
