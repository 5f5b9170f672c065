/*
 * Copies an AdTemplate's fields in both directions between the object and an org.json JSONObject,
 * for the JsonParser2 interface. parseJson casts the model and hands off to setFieldsFromJson,
 * which reads each key with the lenient opt* getters and builds fresh nested models for
 * sub-objects. toJson casts and hands off to toJsonObject, which writes most scalar fields only
 * when they differ from zero, false or empty. Lists, nested models and the fields read with an
 * explicit fallback are written every time. Neither direction keeps any state of its own, so a
 * single parser can serve any number of templates.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

// Reads AdTemplate fields from JSON and writes them back, skipping default values on output.
public final class AdTemplateJsonParser
implements JsonParser2 {

    /**
     * Overwrites every listed field of adTemplate from jsonobject; a key that is missing yields
     * the opt* default (0, 0L, false or ""), or the explicit fallback where one is passed. Nothing
     * is validated, so a wrong-typed value falls back the same way, under org.json's coercion
     * rules.
     */
    private static void setFieldsFromJson(AdTemplate adTemplate, JSONObject jsonobject) {
        // A null source leaves adTemplate completely untouched, including its lists and nested
        // models, instead of resetting them to defaults.
        if (jsonobject != null) {
            // org.json's optString turns a JSON null into the text "null", so the check below maps
            // that text to "". toJsonObject then treats the field as empty and omits it. This
            // applies equally to impAdExtra, extra, mUniqueId and both trace strings.
            adTemplate.mOriginJString = jsonobject.optString(StringDecodeKt.decodeString(new byte[]{}, 28));
            if (JSONObject.NULL.toString().equals(adTemplate.mOriginJString)) {
                adTemplate.mOriginJString = "";
            }
            adTemplate.posId = jsonobject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 74));
            adTemplate.adStyle = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 193));
            adTemplate.type = jsonobject.optInt(StringDecodeKt.decodeString(new byte[]{}, 206));
            adTemplate.subType = jsonobject.optInt(StringDecodeKt.decodeString(new byte[]{}, 38));
            adTemplate.defaultType = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 49));
            adTemplate.contentType = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 51));
            // The list is replaced, not appended to, even when the array is absent, so after
            // parsing it is always a non-null list that holds only this source's entries.
            adTemplate.adInfoList = new ArrayList();
            JSONArray jSONArray = jsonobject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 64));
            if (jSONArray != null) {
                // Each array slot becomes its own AdInfo, in array order, and the AdInfo fills
                // itself. A slot that is not an object reaches AdInfo.parseJson as null from
                // optJSONObject.
                for (int i = 0; i < jSONArray.length(); ++i) {
                    AdInfo adInfo = new AdInfo();
                    adInfo.parseJson(jSONArray.optJSONObject(i));
                    adTemplate.adInfoList.add(adInfo);
                }
            }
            adTemplate.impAdExtra = jsonobject.optString(StringDecodeKt.decodeString(new byte[]{}, 73));
            if (JSONObject.NULL.toString().equals(adTemplate.impAdExtra)) {
                adTemplate.impAdExtra = "";
            }
            adTemplate.llsid = jsonobject.optLong(StringDecodeKt.decodeString(new byte[]{}, 57));
            adTemplate.mIsFromContent = jsonobject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 215));
            adTemplate.extra = jsonobject.optString(StringDecodeKt.decodeString(new byte[]{}, 110));
            if (JSONObject.NULL.toString().equals(adTemplate.extra)) {
                adTemplate.extra = "";
            }
            adTemplate.mUniqueId = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 111));
            if (JSONObject.NULL.toString().equals(adTemplate.mUniqueId)) {
                adTemplate.mUniqueId = "";
            }
            adTemplate.mBidEcpm = jsonobject.optLong(StringDecodeKt.decodeString(new byte[]{}, 57));
            // Each nested model (scene, video status, page info, status info, pre-cache config) is
            // newly allocated on every parse, which discards any earlier instance. It receives
            // whatever optJSONObject returns, null when the key is absent or not an object.
            adTemplate.mAdScene = new SceneImpl();
            adTemplate.mAdScene.parseJson(jsonobject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 189)));
            adTemplate.realShowType = jsonobject.optInt(StringDecodeKt.decodeString(new byte[]{}, 193));
            adTemplate.mInitVoiceStatus = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 95));
            adTemplate.mMediaPlayerType = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 136));
            adTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
            adTemplate.mVideoPlayerStatus.parseJson(jsonobject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 82)));
            // The fallback is made by parsing a decoded string with the Long(String) constructor.
            // If that text is not a valid long, NumberFormatException is thrown here and the
            // fields after this line are never read. mVisibleTimeParam below follows the same
            // rule.
            adTemplate.mOutClickTimeParam = jsonobject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 223), new Long(StringDecodeKt.decodeString(new byte[]{}, 117)));
            adTemplate.mVisibleTimeParam = jsonobject.optLong(StringDecodeKt.decodeString(new byte[]{}, 8), new Long(StringDecodeKt.decodeString(new byte[]{}, 239)));
            adTemplate.mIsLeftSlipStatus = jsonobject.optInt(StringDecodeKt.decodeString(new byte[]{}, 254));
            adTemplate.mPhotoResponseType = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 49));
            adTemplate.mPageInfo = new PageInfo();
            adTemplate.mPageInfo.parseJson(jsonobject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 137)));
            // Boolean(String) gives true only when the text equals "true" ignoring case, and false
            // for anything else, so this fallback can never throw. fromCache uses the same
            // construct.
            adTemplate.mIsForceJumpLandingPage = jsonobject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 215), new Boolean(StringDecodeKt.decodeString(new byte[]{}, 155)));
            adTemplate.mIsAudioEnable = jsonobject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 104));
            adTemplate.mRewardVerifyCalled = jsonobject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 183));
            adTemplate.isWebViewDownload = jsonobject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 125));
            adTemplate.watched = jsonobject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 9));
            adTemplate.swipeAngle = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 53));
            adTemplate.converted = jsonobject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 20));
            // fromCache takes a fallback from a decoded string, so an absent key need not mean
            // false. This is why toJsonObject writes the field even when it is false.
            adTemplate.fromCache = jsonobject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 210), new Boolean(StringDecodeKt.decodeString(new byte[]{}, 41)));
            adTemplate.requestStartTime = jsonobject.optLong(StringDecodeKt.decodeString(new byte[]{}, 103));
            adTemplate.loadDataTime = jsonobject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 192));
            adTemplate.showStartTime = jsonobject.optLong(StringDecodeKt.decodeString(new byte[]{}, 154));
            adTemplate.addStartTime = jsonobject.optLong(StringDecodeKt.decodeString(new byte[]{}, 183));
            adTemplate.showTime = jsonobject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 53));
            adTemplate.notNetworkRequest = jsonobject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 98));
            adTemplate.downloadDuration = jsonobject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 52));
            adTemplate.adLoadTotalTime = jsonobject.optLong(StringDecodeKt.decodeString(new byte[]{}, 6));
            adTemplate.adShowStartTimeStamp = jsonobject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 171));
            // mAdStatusInfo and adVideoPreCacheConfig are rebuilt just like mAdScene, so
            // references held from an earlier parse no longer match the template.
            adTemplate.mAdStatusInfo = new AdStatusInfo();
            adTemplate.mAdStatusInfo.parseJson(jsonobject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 241)));
            adTemplate.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
            adTemplate.adVideoPreCacheConfig.parseJson(jsonobject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 59)));
            adTemplate.isNativeRewardPreview = jsonobject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 229));
            adTemplate.mInstallApkFromSDK = jsonobject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 116));
            adTemplate.mInstallApkFormUser = jsonobject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 248));
            adTemplate.mClickOpenAppStore = jsonobject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 83));
            // Both trace strings get the same "null" to "" mapping, which keeps them in line with
            // the empty check that toJsonObject applies before writing them.
            adTemplate.mDataLoadTraceElement = jsonobject.optString(StringDecodeKt.decodeString(new byte[]{}, 233));
            if (JSONObject.NULL.toString().equals(adTemplate.mDataLoadTraceElement)) {
                adTemplate.mDataLoadTraceElement = "";
            }
            adTemplate.mDataCacheTraceElement = jsonobject.optString(StringDecodeKt.decodeString(new byte[]{}, 22));
            if (JSONObject.NULL.toString().equals(adTemplate.mDataCacheTraceElement)) {
                adTemplate.mDataCacheTraceElement = "";
            }
            // Integer(String) parses the decoded fallback text; text that is not numeric throws
            // NumberFormatException. Because this is the last read, every other field has been set
            // by then.
            adTemplate.downLoadType = jsonobject.optInt(StringDecodeKt.decodeString(new byte[]{}, 123), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 156)));
        }
    }

    /**
     * Writes adTemplate's fields into jSONObject and returns that same object, or a new one when
     * the caller passes null. The output is kept small by omitting defaults, so a reader must
     * treat an absent key as that default.
     */
    private static JSONObject toJsonObject(AdTemplate adTemplate, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        // A caller-supplied object is filled in place and returned, which lets several writers add
        // to the same JSONObject.
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        // A string field is written only when it is neither null nor "". For example, an
        // mOriginJString of "" produces no key at all, and the reader's optString turns that back
        // into "".
        if (adTemplate.mOriginJString != null && !adTemplate.mOriginJString.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 248), adTemplate.mOriginJString);
        }
        // Numeric fields are omitted when they equal zero. A posId of 0 therefore leaves no key,
        // and optLong reads 0 back when the key is missing.
        if (adTemplate.posId != 0L) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 227), adTemplate.posId);
        }
        if (adTemplate.adStyle != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 125), adTemplate.adStyle);
        }
        if (adTemplate.type != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 6), adTemplate.type);
        }
        if (adTemplate.subType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 195), adTemplate.subType);
        }
        if (adTemplate.defaultType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 169), adTemplate.defaultType);
        }
        if (adTemplate.contentType != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 197), adTemplate.contentType);
        }
        // The ad list is written on every call, even when it is empty, so an empty list can be
        // told apart from a missing key.
        JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 192), adTemplate.adInfoList);
        if (adTemplate.impAdExtra != null && !adTemplate.impAdExtra.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 73), adTemplate.impAdExtra);
        }
        if (adTemplate.llsid != 0L) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 133), adTemplate.llsid);
        }
        // A boolean flag is written only when it is true. A false flag adds no key, and optBoolean
        // defaults to false when the key is absent.
        if (adTemplate.mIsFromContent) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 21), adTemplate.mIsFromContent);
        }
        if (adTemplate.extra != null && !adTemplate.extra.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 20), adTemplate.extra);
        }
        if (adTemplate.mUniqueId != null && !adTemplate.mUniqueId.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 203), adTemplate.mUniqueId);
        }
        if (adTemplate.mBidEcpm != 0L) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 106), adTemplate.mBidEcpm);
        }
        // putModel is called on every write, whatever the state of the scene, so how an empty or
        // null model is stored depends on JsonUtils.
        JsonUtils.putModel(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 76), adTemplate.mAdScene);
        if (adTemplate.realShowType != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 175), adTemplate.realShowType);
        }
        if (adTemplate.mInitVoiceStatus != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 120), adTemplate.mInitVoiceStatus);
        }
        if (adTemplate.mMediaPlayerType != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 187), adTemplate.mMediaPlayerType);
        }
        JsonUtils.putModel(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 50), adTemplate.mVideoPlayerStatus);
        // Both time parameters are written even when they are zero. Their readers supply a decoded
        // fallback, so leaving out a zero could cause a different value to be read back.
        JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 160), adTemplate.mOutClickTimeParam);
        JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 116), adTemplate.mVisibleTimeParam);
        if (adTemplate.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 88), adTemplate.mIsLeftSlipStatus);
        }
        if (adTemplate.mPhotoResponseType != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 205), adTemplate.mPhotoResponseType);
        }
        JsonUtils.putModel(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 111), adTemplate.mPageInfo);
        // Written even when false, for the same reason: its reader supplies a decoded fallback
        // rather than plain false.
        JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 50), adTemplate.mIsForceJumpLandingPage);
        if (adTemplate.mIsAudioEnable) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 140), adTemplate.mIsAudioEnable);
        }
        if (adTemplate.mRewardVerifyCalled) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 245), adTemplate.mRewardVerifyCalled);
        }
        if (adTemplate.isWebViewDownload) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 233), adTemplate.isWebViewDownload);
        }
        if (adTemplate.watched) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 127), adTemplate.watched);
        }
        if (adTemplate.swipeAngle != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 25), adTemplate.swipeAngle);
        }
        if (adTemplate.converted) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 162), adTemplate.converted);
        }
        // Written whatever its value, because false must appear explicitly to override the
        // reader's fallback.
        JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 206), adTemplate.fromCache);
        if (adTemplate.requestStartTime != 0L) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 224), adTemplate.requestStartTime);
        }
        if (adTemplate.loadDataTime != 0L) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 129), adTemplate.loadDataTime);
        }
        if (adTemplate.showStartTime != 0L) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 213), adTemplate.showStartTime);
        }
        if (adTemplate.addStartTime != 0L) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 211), adTemplate.addStartTime);
        }
        if (adTemplate.showTime != 0L) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 227), adTemplate.showTime);
        }
        if (adTemplate.notNetworkRequest) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 240), adTemplate.notNetworkRequest);
        }
        if (adTemplate.downloadDuration != 0L) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 55), adTemplate.downloadDuration);
        }
        if (adTemplate.adLoadTotalTime != 0L) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 131), adTemplate.adLoadTotalTime);
        }
        if (adTemplate.adShowStartTimeStamp != 0L) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 42), adTemplate.adShowStartTimeStamp);
        }
        // Both nested models are written every time, just as the scene, video status and page info
        // are.
        JsonUtils.putModel(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 33), adTemplate.mAdStatusInfo);
        JsonUtils.putModel(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 81), adTemplate.adVideoPreCacheConfig);
        if (adTemplate.isNativeRewardPreview) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 126), adTemplate.isNativeRewardPreview);
        }
        if (adTemplate.mInstallApkFromSDK) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 205), adTemplate.mInstallApkFromSDK);
        }
        if (adTemplate.mInstallApkFormUser) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 135), adTemplate.mInstallApkFormUser);
        }
        if (adTemplate.mClickOpenAppStore) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 137), adTemplate.mClickOpenAppStore);
        }
        // Both trace strings are written only when they are non-empty, to match the reader's
        // mapping of "null" to "".
        if (adTemplate.mDataLoadTraceElement != null && !adTemplate.mDataLoadTraceElement.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 30), adTemplate.mDataLoadTraceElement);
        }
        if (adTemplate.mDataCacheTraceElement != null && !adTemplate.mDataCacheTraceElement.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 63), adTemplate.mDataCacheTraceElement);
        }
        // downLoadType is written whatever its value, because its reader falls back to a decoded
        // Integer rather than 0.
        JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 202), adTemplate.downLoadType);
        // This is the caller's object when one was passed in, so the return value and the argument
        // refer to the same instance.
        return jSONObject2;
    }

    /**
     * A JsonModel that is not an AdTemplate causes a ClassCastException. A null jsonObject leaves
     * the model unchanged.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        setFieldsFromJson((AdTemplate) jsonModel, jsonObject);
    }

    /**
     * The cast rule from parseJson applies here as well. A null jsonObject makes the method build
     * and return a fresh JSONObject.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonObject((AdTemplate) jsonModel, jsonObject);
    }
}
