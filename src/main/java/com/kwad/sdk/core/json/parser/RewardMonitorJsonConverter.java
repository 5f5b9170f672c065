/*
 * Converts a RewardMonitorInfo record to and from an org.json JSONObject, field by field. The two
 * public JsonParser2 methods take the general JsonModel, cast it, and pass it to private static
 * overloads that do the work. Reading copies each key into its matching field with the opt*
 * getters, so absent keys become 0, false or an empty string. Writing adds a key only when the
 * field differs from those same defaults. Each key name is produced at run time by a call to
 * StringDecodeKt.decode or NativeStringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.StringDecodeKt;
import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Has no fields of its own; all state lives in the RewardMonitorInfo and JSONObject passed to each
 * call.
 */
public final class RewardMonitorJsonConverter implements JsonParser2 {
    /**
     * The cast makes the private overload the match for this call; without it the call would
     * resolve to this same method and recurse without end. A model of any other type fails with
     * ClassCastException before any key is read.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((RewardMonitorInfo) model, jsonObject);
    }

    /**
     * Dispatches the same way as parseJson. The result is whatever the private toJson returns,
     * which is the caller's own object whenever one was supplied.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((RewardMonitorInfo) model, jsonObject);
    }

    /**
     * Every listed field is assigned, including those whose key is absent, so a reused model keeps
     * nothing from earlier data. Example: for an empty object, loadType and creativeId become 0,
     * videoUrl becomes "" and both layout flags become false.
     */
    private static void parseJson(RewardMonitorInfo rewardMonitorInfo, JSONObject jsonObject) {
        // A null input leaves the model exactly as it was, unlike toJson, which creates a new
        // object for a null argument.
        if (jsonObject == null) {
            return;
        }
        // optInt also coerces numeric strings and doubles, so "3" or 3.7 both yield 3, while
        // non-numeric text or a missing key yields 0.
        rewardMonitorInfo.loadType = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 129));
        rewardMonitorInfo.loadStatus = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 242));
        rewardMonitorInfo.adCount = jsonObject.optInt(StringDecodeKt.decode(new byte[]{}, 25));
        // Durations, sizes, ids and intervals use optLong, so a value beyond the int range, such
        // as 3000000000, keeps its magnitude instead of being cut down.
        rewardMonitorInfo.loadDataDuration = jsonObject.optLong(StringDecodeKt.decode(new byte[]{}, 169));
        rewardMonitorInfo.downloadDuration = jsonObject.optLong(NativeStringDecoder.decode(new byte[]{}, 205));
        rewardMonitorInfo.totalDuration = jsonObject.optLong(NativeStringDecoder.decode(new byte[]{}, 136));
        rewardMonitorInfo.downloadType = jsonObject.optInt(StringDecodeKt.decode(new byte[]{}, 14));
        rewardMonitorInfo.downloadSize = jsonObject.optLong(NativeStringDecoder.decode(new byte[]{}, 88));
        rewardMonitorInfo.creativeId = jsonObject.optLong(StringDecodeKt.decode(new byte[]{}, 187));
        // For a key holding JSON null, optString returns the text "null", since that is
        // JSONObject.NULL.toString(). The check below folds that back to "". A plain string "null"
        // is folded too, so the field never holds that word.
        rewardMonitorInfo.videoUrl = jsonObject.optString(StringDecodeKt.decode(new byte[]{}, 17));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.videoUrl)) {
            rewardMonitorInfo.videoUrl = "";
        }
        rewardMonitorInfo.videoDuration = jsonObject.optLong(NativeStringDecoder.decode(new byte[]{}, 189));
        rewardMonitorInfo.dataLoadInterval = jsonObject.optLong(StringDecodeKt.decode(new byte[]{}, 125));
        rewardMonitorInfo.dataDownloadInterval = jsonObject.optLong(NativeStringDecoder.decode(new byte[]{}, 100));
        rewardMonitorInfo.adSceneType = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 59));
        rewardMonitorInfo.renderDuration = jsonObject.optLong(StringDecodeKt.decode(new byte[]{}, 232));
        rewardMonitorInfo.currentDuration = jsonObject.optLong(NativeStringDecoder.decode(new byte[]{}, 71));
        rewardMonitorInfo.pageStatus = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 134));
        // optString turns a numeric value into its text, so 42 arrives here as "42" rather than
        // being rejected.
        rewardMonitorInfo.subStage = jsonObject.optString(StringDecodeKt.decode(new byte[]{}, 90));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.subStage)) {
            rewardMonitorInfo.subStage = "";
        }
        rewardMonitorInfo.launchFrom = jsonObject.optString(NativeStringDecoder.decode(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.launchFrom)) {
            rewardMonitorInfo.launchFrom = "";
        }
        rewardMonitorInfo.rewardType = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 32));
        rewardMonitorInfo.taskType = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 92));
        rewardMonitorInfo.taskStep = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 197));
        rewardMonitorInfo.posId = jsonObject.optLong(StringDecodeKt.decode(new byte[]{}, 214));
        rewardMonitorInfo.materialType = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 36));
        rewardMonitorInfo.materialRenderType = jsonObject.optString(StringDecodeKt.decode(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.materialRenderType)) {
            rewardMonitorInfo.materialRenderType = "";
        }
        rewardMonitorInfo.operationType = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 250));
        rewardMonitorInfo.tkRenderType = jsonObject.optInt(StringDecodeKt.decode(new byte[]{}, 51));
        rewardMonitorInfo.callbackType = jsonObject.optString(StringDecodeKt.decode(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.callbackType)) {
            rewardMonitorInfo.callbackType = "";
        }
        // optBoolean accepts true/false or the strings "true"/"false" in any letter case. Anything
        // else, or a missing key, gives false.
        rewardMonitorInfo.enableRewardLayoutOptimise = jsonObject.optBoolean(NativeStringDecoder.decode(new byte[]{}, 148));
        rewardMonitorInfo.enableFullscreenLayoutOptimise = jsonObject.optBoolean(NativeStringDecoder.decode(new byte[]{}, 124));
        rewardMonitorInfo.rewardTaskType = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 193));
        rewardMonitorInfo.fraudVerifyType = jsonObject.optInt(StringDecodeKt.decode(new byte[]{}, 236));
        rewardMonitorInfo.fraudVerifyCode = jsonObject.optInt(StringDecodeKt.decode(new byte[]{}, 119));
        rewardMonitorInfo.interceptReason = jsonObject.optString(StringDecodeKt.decode(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.interceptReason)) {
            rewardMonitorInfo.interceptReason = "";
        }
    }

    /**
     * A field equal to the default that parseJson assigns for an absent key adds no key at all.
     * This keeps the output limited to fields that carry a value.
     */
    private static JSONObject toJson(RewardMonitorInfo rewardMonitorInfo, JSONObject jsonObject) {
        // Only a null argument gets a fresh object. Keys already present in a supplied object are
        // not cleared here.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero counts as unset for every numeric field. A field that is genuinely 0 therefore
        // looks the same in the output as one never filled in: for example, loadType 0 is left
        // out, while loadType 2 is written.
        if (rewardMonitorInfo.loadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 47), rewardMonitorInfo.loadType);
        }
        if (rewardMonitorInfo.loadStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 100), rewardMonitorInfo.loadStatus);
        }
        if (rewardMonitorInfo.adCount != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 42), rewardMonitorInfo.adCount);
        }
        if (rewardMonitorInfo.loadDataDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 136), rewardMonitorInfo.loadDataDuration);
        }
        if (rewardMonitorInfo.downloadDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 227), rewardMonitorInfo.downloadDuration);
        }
        if (rewardMonitorInfo.totalDuration != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 226), rewardMonitorInfo.totalDuration);
        }
        if (rewardMonitorInfo.downloadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 99), rewardMonitorInfo.downloadType);
        }
        if (rewardMonitorInfo.downloadSize != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 185), rewardMonitorInfo.downloadSize);
        }
        if (rewardMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 134), rewardMonitorInfo.creativeId);
        }
        // Strings are skipped when null or empty, so a null field never reaches JsonUtils.putValue
        // and the output simply has no key for it.
        if (rewardMonitorInfo.videoUrl != null && !rewardMonitorInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 250), rewardMonitorInfo.videoUrl);
        }
        if (rewardMonitorInfo.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 11), rewardMonitorInfo.videoDuration);
        }
        if (rewardMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 185), rewardMonitorInfo.dataLoadInterval);
        }
        if (rewardMonitorInfo.dataDownloadInterval != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 107), rewardMonitorInfo.dataDownloadInterval);
        }
        if (rewardMonitorInfo.adSceneType != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 151), rewardMonitorInfo.adSceneType);
        }
        if (rewardMonitorInfo.renderDuration != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 169), rewardMonitorInfo.renderDuration);
        }
        if (rewardMonitorInfo.currentDuration != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 224), rewardMonitorInfo.currentDuration);
        }
        if (rewardMonitorInfo.pageStatus != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 69), rewardMonitorInfo.pageStatus);
        }
        if (rewardMonitorInfo.subStage != null && !rewardMonitorInfo.subStage.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 209), rewardMonitorInfo.subStage);
        }
        if (rewardMonitorInfo.launchFrom != null && !rewardMonitorInfo.launchFrom.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 194), rewardMonitorInfo.launchFrom);
        }
        if (rewardMonitorInfo.rewardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 100), rewardMonitorInfo.rewardType);
        }
        if (rewardMonitorInfo.taskType != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 146), rewardMonitorInfo.taskType);
        }
        if (rewardMonitorInfo.taskStep != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 149), rewardMonitorInfo.taskStep);
        }
        if (rewardMonitorInfo.posId != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 46), rewardMonitorInfo.posId);
        }
        if (rewardMonitorInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 138), rewardMonitorInfo.materialType);
        }
        if (rewardMonitorInfo.materialRenderType != null && !rewardMonitorInfo.materialRenderType.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 189), rewardMonitorInfo.materialRenderType);
        }
        if (rewardMonitorInfo.operationType != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 35), rewardMonitorInfo.operationType);
        }
        if (rewardMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 11), rewardMonitorInfo.tkRenderType);
        }
        if (rewardMonitorInfo.callbackType != null && !rewardMonitorInfo.callbackType.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 3), rewardMonitorInfo.callbackType);
        }
        // Booleans are written only when true. False produces no key, which matches the false that
        // optBoolean gives for a missing key.
        if (rewardMonitorInfo.enableRewardLayoutOptimise) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 4), rewardMonitorInfo.enableRewardLayoutOptimise);
        }
        if (rewardMonitorInfo.enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decode(new byte[]{}, 137), rewardMonitorInfo.enableFullscreenLayoutOptimise);
        }
        if (rewardMonitorInfo.rewardTaskType != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 184), rewardMonitorInfo.rewardTaskType);
        }
        if (rewardMonitorInfo.fraudVerifyType != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 70), rewardMonitorInfo.fraudVerifyType);
        }
        // The check is against 0, not a sign test, so a negative code such as -1 is still written.
        if (rewardMonitorInfo.fraudVerifyCode != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 241), rewardMonitorInfo.fraudVerifyCode);
        }
        if (rewardMonitorInfo.interceptReason != null && !rewardMonitorInfo.interceptReason.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 82), rewardMonitorInfo.interceptReason);
        }
        // Returns the caller's object when one was passed in, already filled in place; otherwise
        // it returns the object created above.
        return jsonObject;
    }
}
