/*
 * Copies the fields of an ad's detail web card between an
 * AdStyleInfo.PlayDetailInfo.DetailWebCardInfo and a JSONObject. The public interface methods cast
 * the model and hand off to private static readers and writers. Every JSON key comes from a
 * decoder call at run time. The writer omits zero numbers and empty strings, and the reader turns
 * those missing keys back into the same defaults.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.z;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class do_ implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if the model is any other b_2 type.
        a((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) jsonModel, jsonObject);
    }

    /**
     * A null object returns at once and leaves the model unchanged. A missing key gives 0 from
     * optInt and optLong, and "" from optString.
     */
    private static void a(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Reading and writing decode their keys through separate calls with different arguments. A
        // value written by b only reads back here if each pair decodes to the same name.
        detailWebCardInfo.style = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 68));
        detailWebCardInfo.maxTimeOut = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 170));
        detailWebCardInfo.typeLandscape = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 160));
        detailWebCardInfo.typePortrait = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 129));
        detailWebCardInfo.cardUrl = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 145));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardUrl)) {
            detailWebCardInfo.cardUrl = "";
        }
        detailWebCardInfo.cardData = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardData)) {
            detailWebCardInfo.cardData = "";
        }
        detailWebCardInfo.cardShowTime = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 91));
        detailWebCardInfo.cardType = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 177));
    }

    /**
     * A null object is replaced by a new one. Otherwise the fields are added to the caller's
     * object, which is then returned.
     */
    private static JSONObject b(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int style = detailWebCardInfo.style;
        // Leaving out a zero costs nothing on reading: style 0 writes no key, and optInt then
        // yields 0 again.
        if (style != 0) {
            z.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 202), style);
        }
        long maxTimeOut = detailWebCardInfo.maxTimeOut;
        if (maxTimeOut != 0) {
            z.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 235), maxTimeOut);
        }
        long typeLandscape = detailWebCardInfo.typeLandscape;
        if (typeLandscape != 0) {
            z.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 35), typeLandscape);
        }
        long typePortrait = detailWebCardInfo.typePortrait;
        if (typePortrait != 0) {
            z.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 250), typePortrait);
        }
        String cardUrl = detailWebCardInfo.cardUrl;
        // A null cardUrl is omitted just like "", so after a round trip through a it comes back as
        // "" rather than null.
        if (cardUrl != null && !cardUrl.equals("")) {
            z.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 218), detailWebCardInfo.cardUrl);
        }
        String cardData = detailWebCardInfo.cardData;
        if (cardData != null && !cardData.equals("")) {
            z.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 166), detailWebCardInfo.cardData);
        }
        long cardShowTime = detailWebCardInfo.cardShowTime;
        if (cardShowTime != 0) {
            z.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 28), cardShowTime);
        }
        int cardType = detailWebCardInfo.cardType;
        if (cardType != 0) {
            z.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 63), cardType);
        }
        return jsonObject;
    }
}
