/*
 * Answers a bridge request with one fixed ad plus up to three related ad JSON objects. register
 * binds one shared handler instance under a key, so every invoke reads the same ad and list given
 * at construction. Each call builds a fresh response: the current ad's JSON goes into a
 * one-element array, the first related entries are copied into a second array, and the whole
 * result is nested one level deeper under an outer key.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import java.util.List;

import app.codec.strings.decode.impl.StringDecoderKt;

import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdListHandler extends SyncHandler<JSONObject, JSONObject> {

    private AdModel2 ad;
    private List<JSONObject> adList;

    public AdListHandler(AdModel2 ad, List<JSONObject> ads) {
        this.ad = ad;
        this.adList = ads;
    }

    public static void register(RequestTask requestTask, AdModel2 ad, List<JSONObject> ads) {
        requestTask.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 208), new AdListHandler(ad, ads));
    }

    @Override
    public @Nullable JSONObject invoke(@NonNull JSONObject params, @NonNull RequestContext rc) throws Exception {
        JSONObject result = new JSONObject();
        // The requested count is 3 when the key is missing. A null params gives -1, which the next
        // line also turns into 3.
        int numberOfAds = params != null ? params.optInt(StringDecoderKt.decodeString(new byte[]{}, 193), 3) : -1;
        if (numberOfAds < 0) numberOfAds = 3;

        JSONObject currentAdObj = new JSONObject();
        JSONArray adArray = new JSONArray();
        // JSONArray.put returns the same array, so the stored value is a one-element array holding
        // the ad's JSON.
        currentAdObj.put(NativeStringDecoder.decodeString(new byte[]{}, 48), adArray.put(ad.toJson()));
        result.put(StringDecoderKt.decodeString(new byte[]{}, 157), currentAdObj);

        JSONArray relatedAdsArray = new JSONArray();
        if (adList != null && adList.size() > 0) {
            // The count is the smallest of the request, the list size and 3. For example, a
            // request of 5 with 10 ads gives 3, a request of 2 with 1 ad gives 1, and a request of
            // 0 leaves the array empty.
            int size = Math.min(numberOfAds > adList.size() ? adList.size() : numberOfAds, 3);
            for (int i = 0; i < size; i++) {
                relatedAdsArray.put(i, adList.get(i));
            }
        }
        // The related array is still wrapped and added when the list is null or empty, so the
        // caller always finds this key.
        JSONObject relatedAdsObj = new JSONObject();
        relatedAdsObj.put(StringDecoderKt.decodeString(new byte[]{}, 77), relatedAdsArray);
        result.put(NativeStringDecoder.decodeString(new byte[]{}, 115), relatedAdsObj);

        JSONObject resultObj = new JSONObject();
        resultObj.put(NativeStringDecoder.decodeString(new byte[]{}, 81), result);
        return resultObj;
    }

}
