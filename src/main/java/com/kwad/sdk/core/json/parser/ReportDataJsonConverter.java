/*
 * Maps an ActivityHookConfig to and from JSON. parseJson reads two long settings, a double, a list
 * of strings and three lists of nested models, each nested element parsed by its own parseJson.
 * Every list is rebuilt as a new ArrayList on each read. toJson fills the given object, or a new
 * one when it is null: the numeric fields are skipped when zero, while the four lists are always
 * written. The JsonModel is cast, so any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.rule.ActivityHookConfig;
import com.kwad.sdk.reflect.ListedInfo;
import com.kwad.sdk.reflect.ReflectBean;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportDataJsonConverter implements JsonParser2 {
   @Override
   public final void parseJson(final JsonModel model, final JSONObject json) {
      fillReportDataFromJson((ActivityHookConfig)model, json);
   }

   @Override
   public final JSONObject toJson(final JsonModel model, final JSONObject json) {
      return reportDataToJson((ActivityHookConfig)model, json);
   }

   private static void fillReportDataFromJson(ActivityHookConfig reportData, JSONObject jsonObject) {
      // On a null object nothing is reset, and every field keeps its earlier value.
      if (jsonObject == null) {
         return;
      }
      reportData.funcSwitch = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 216));
      // Creating the list before the lookup means a missing or non-array key yields an empty list,
      // never data left from an earlier parse.
      reportData.filters = new ArrayList();
      JSONArray optJSONArray = jsonObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 201));
      if (optJSONArray != null) {
         for(int i = 0; i < optJSONArray.length(); ++i) {
            // Each element is cast to String, so a number or object in the array throws
            // ClassCastException and stops the parse; the later fields, not yet reassigned, keep
            // their old values.
            reportData.filters.add((String)optJSONArray.opt(i));
         }
      }
      reportData.rules = new ArrayList();
      JSONArray jSONArray = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 83));
      if (jSONArray != null) {
         for(int i = 0; i < jSONArray.length(); ++i) {
            com.kwad.sdk.rule.ActivityHookRule activityHookRule = new com.kwad.sdk.rule.ActivityHookRule();
            // A non-object element reaches parseJson as null and is still added; reflectBeans and
            // listedInfos below follow the same pattern, so each list index lines up with its JSON
            // array.
            activityHookRule.parseJson(jSONArray.optJSONObject(i));
            reportData.rules.add(activityHookRule);
         }
      }
      // optLong returns 0 for a missing or non-numeric value.
      reportData.byteCount = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 71));
      // A missing key yields NaN here, not 0
      reportData.sampleRate = jsonObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 30));
      reportData.reflectBeans = new ArrayList();
      JSONArray jSONArray2 = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 244));
      if (jSONArray2 != null) {
         for(int i = 0; i < jSONArray2.length(); ++i) {
            ReflectBean reflectBean = new ReflectBean();
            reflectBean.parseJson(jSONArray2.optJSONObject(i));
            reportData.reflectBeans.add(reflectBean);
         }
      }
      reportData.listedInfos = new ArrayList();
      JSONArray jSONArray3 = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 199));
      if (jSONArray3 != null) {
         for(int i = 0; i < jSONArray3.length(); ++i) {
            ListedInfo listedInfo = new ListedInfo();
            listedInfo.parseJson(jSONArray3.optJSONObject(i));
            reportData.listedInfos.add(listedInfo);
         }
      }
   }

   private static JSONObject reportDataToJson(ActivityHookConfig reportData, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }
      // Zero longs are omitted; optLong also returns 0 for a missing key.
      if (reportData.funcSwitch != 0L) {
         JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 42), reportData.funcSwitch);
      }
      JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 182), reportData.filters);
      JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 114), reportData.rules);
      if (reportData.byteCount != 0L) {
         JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 224), reportData.byteCount);
      }
      // NaN compares unequal to 0.0, so a NaN read from a missing key passes this test and is
      // written.
      if (reportData.sampleRate != 0.0d) {
         JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 144), reportData.sampleRate);
      }
      // Lists are written on each call, including empty ones.
      JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 225), reportData.reflectBeans);
      JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 25), reportData.listedInfos);
      return jsonObject;
   }
}
