/*
 * Maps an ad product model to and from a JSON object: parseJson fills six text fields, a coupon
 * list and a nested spike-info model, and toJson writes them back. The coupons and the spike info
 * are delegated to their own parseJson methods. Both lists and nested models are recreated on
 * every parse, so a parse replaces them rather than merging into them. On output, empty or null
 * text is skipped, while the coupon list and the spike info are always handed to JsonUtils.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductInfoParser implements JsonParser2 {
    
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseProductInfo((AdProductInfo) model, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildProductJson((AdProductInfo) model, json);
    }
    
    private static void parseProductInfo(AdProductInfo productInfo, JSONObject jsonObject) {
        // A null object returns at once, leaving all fields, including the old coupon list and
        // spike info, untouched.
        if (jsonObject == null) {
            return;
        }
        String decodeStrING = NativeStringDecoder.decode(new byte[]{}, 224);
        productInfo.icon = jsonObject.optString(decodeStrING);
        // optString gives the text "null" for a JSON null value, and this turns it into an empty
        // string; each text field below repeats the same check.
        if (JSONObject.NULL.toString().equals(productInfo.icon)) {
            productInfo.icon = "";
        }
        String decodeStr2I = NativeStringDecoder.decode(new byte[]{}, 42);
        
        productInfo.name = jsonObject.optString(decodeStr2I);
        if (JSONObject.NULL.toString().equals(productInfo.name)) {
            productInfo.name = "";
        }
        String decodeStrING2 = StringDecodeKt.decodeString(new byte[]{}, 116);
        
        productInfo.price = jsonObject.optString(decodeStrING2);
        if (JSONObject.NULL.toString().equals(productInfo.price)) {
            productInfo.price = "";
        }
        String decodeStrING3 = StringDecodeKt.decodeString(new byte[]{}, 163);
        
        productInfo.originPrice = jsonObject.optString(decodeStrING3);
        if (JSONObject.NULL.toString().equals(productInfo.originPrice)) {
            productInfo.originPrice = "";
        }
        // The list is replaced before reading, so old coupons are dropped, and a missing or
        // non-array value leaves an empty list rather than null.
        productInfo.couponList = new ArrayList();
        JSONArray optJSONArray = jsonObject.optJSONArray(
                NativeStringDecoder.decode(new byte[]{}, 230));
        if (optJSONArray != null) {
            // Each element yields one CouponInfo, in array order. A non-object element still adds
            // an entry, parsed from a null object, so an array of three elements always gives
            // three coupons.
            for (int i = 0; i < optJSONArray.length(); i++) {
                CouponInfo couponInfo = new CouponInfo();
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                couponInfo.parseJson(optJSONObject);
                productInfo.couponList.add(couponInfo);
            }
        }
        productInfo.volume = jsonObject.optString(
                NativeStringDecoder.decode(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(productInfo.volume)) {
            productInfo.volume = "";
        }
        productInfo.rating = jsonObject.optString(
                NativeStringDecoder.decode(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(productInfo.rating)) {
            productInfo.rating = "";
        }
        // A fresh SpikeInfo is made even when the nested object is missing; in that case it is
        // parsed from null.
        productInfo.seckillInfo = new AdProductInfo.SpikeInfo();
        productInfo.seckillInfo.parseJson(jsonObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 172)));
    }
    
    private static JSONObject buildProductJson(AdProductInfo productInfo, JSONObject json) {
        // When the caller passes an object, the fields are written into it and that same instance
        // is returned, so its existing keys stay.
        JSONObject jsonObject = json == null ? new JSONObject() : json;
        
        String icon = productInfo.icon;
        // Null or empty text is left out of the output; name, price, origin price, volume and
        // rating follow the same rule below.
        if (icon != null && !icon.equals("")) {
            JsonUtils.putValue(jsonObject,
                    NativeStringDecoder.decode(new byte[]{}, 204),
                    productInfo.icon);
        }
        
        String name = productInfo.name;
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 59), productInfo.name);
        }
        
        String price = productInfo.price;
        if (price != null && !price.equals("")) {
            JsonUtils.putValue(jsonObject,
                    NativeStringDecoder.decode(new byte[]{}, 179), productInfo.price);
        }
        
        String originPrice = productInfo.originPrice;
        if (originPrice != null && !originPrice.equals("")) {
            JsonUtils.putValue(jsonObject,
                    NativeStringDecoder.decode(new byte[]{}, 89), productInfo.originPrice);
        }
        
        // The coupon list is written with no check, and so is the spike info at the end.
        JsonUtils.putValue(jsonObject,
                NativeStringDecoder.decode(new byte[]{}, 215), productInfo.couponList);
        
        String volume = productInfo.volume;
        if (volume != null && !volume.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 191), productInfo.volume);
        }
        
        String rating = productInfo.rating;
        if (rating != null && !rating.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 189), productInfo.rating);
        }
        JsonUtils.putModel(
                jsonObject, StringDecodeKt.decodeString(new byte[]{}, 133), productInfo.seckillInfo);
        return jsonObject;
    }
}
