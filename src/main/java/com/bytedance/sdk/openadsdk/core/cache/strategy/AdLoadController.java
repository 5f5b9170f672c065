/*
 * Decides, from the strategy JSON carried by an ad model, whether a load is skipped, failed at
 * once, or checked against a remote strategy service, and reports the result. load runs decide
 * synchronously; decide records a result code and either ends straight away or calls sendRequest
 * with mode 1, 2 or 3. sendRequest may arm a delayed timeout task and sends a signed body to
 * SdkContext.fetchStrategy, whose answer is handled in handleResponse. The completed and requested
 * flags let only one of the timeout and the response finish the load. Each ending writes both
 * codes to the ad, calls one callback method, reports timings and releases.
 */
package com.bytedance.sdk.openadsdk.core.cache.strategy;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdLoadController {
  /**
   * Set only when a matched rule is not enabled; sent in the timing report and stays null
   * otherwise.
   */
  private String ruleKey;
  /**
   * Set by the timeout task; handleResponse checks it first and drops a response that arrives
   * after the timeout.
   */
  private final AtomicBoolean completed = new AtomicBoolean(false);
  /**
   * Set as soon as handleResponse processes a response, so the timeout task returns without
   * finishing the load a second time.
   */
  private final AtomicBoolean requested = new AtomicBoolean(false);
  private AdModel2 adInfo;
  private int scene;
  private StrategyCheckCallback callback;
  /**
   * Also returned by load and written to the ad; a value of 0 suppresses the timing report.
   */
  private int resultCode = -1;//-1为初始值
  /**
   * Holds the status passed to notifyResult or finishWithStatus, for example 100003 on timeout or
   * the raw response code; it becomes the ad's strategy status code.
   */
  private long elapsed = -1;
  /**
   * startTime and readyTime are in milliseconds and are set by the caller through the setters;
   * showTime is stamped when the report is built.
   */
  private long startTime = -1;
  private long readyTime = -1;
  private long showTime = -1;
  /**
   * Posted by sendRequest only when a positive timeout is configured, and removed in release; if
   * it fires before any response it fails the load with 100003.
   */
  private Runnable timeoutTask = new Runnable() {
    @Override
    public void run() {
      if (requested.get()) return;
      completed.set(true);
      finishWithStatus(100003);
    }
  };

  /**
   * scene is used only to look up the network type name for the report.
   */
  public AdLoadController(int scene) {
    this.scene = scene;
  }

  /**
   * 发起加载
   */
  public long load(AdModel2 adInfo, StrategyCheckCallback state) {
    // The callback and ad are stored before decide because every ending path reads these fields
    // rather than the arguments.
    this.callback = state;
    this.adInfo = adInfo;
    decide(adInfo, state);
    // This is the code decide set synchronously; for the request modes the callback arrives later.
    return resultCode;
  }

  public void setReadyTime(long readyTime) {
    this.readyTime = readyTime;
  }

  private void setShowTime(long showTime) {
    this.showTime = showTime;
  }

  /**
   * 执行加载策略
   */
  private void decide(final AdModel2 adInfo, final StrategyCheckCallback state) {
    // Example: skip flag 1, no sub-ads, policy 1, staleness 0, timeout 300 and a fetch value 1000
    // seconds before now give timeCheck false, so the code is 5 and request mode 2 is used.
    JSONObject policyFlag = adInfo.getStrategyJson();
    if (policyFlag == null) {
      setResultCode(-1);
      finish();
      return;
    }
    int skipRequest = policyFlag.optInt(NativeStringDecoder.decodeString(new byte[]{}, 184), 0);
    int policy = policyFlag.optInt(StringDecodeKt.decodeString(new byte[]{}, 149), 0);
    int staleness = policyFlag.optInt(StringDecodeKt.decodeString(new byte[]{}, 66), 0);
    // A skip flag of 0 ends with onSkip and code 0; because of that code, no report is sent.
    if (skipRequest == 0) {
      setResultCode(0);
      finish();
      return;
    }
    // An ad that carries sub-ad JSON is always skipped with code 1.
    if (!TextUtils.isEmpty(adInfo.getSubAdsJson())) {
      setResultCode(1);
      finish();
      return;
    }
    // With policy 0 no time check is made: staleness 1 sends a mode 1 request with code 3, and any
    // other value fails with code 2 and status 100002.
    if (policy == 0) {
      if (staleness == 1) {
        setResultCode(3);
        requestDefault(adInfo, state);
        return;
      }
      setResultCode(2);
      finishWithStatus(100002);
      return;
    }

    // The timeout here is compared in seconds with the distance between the current Unix time and
    // the value from AdRouteUtils.getPriceValue. Math.abs accepts values on either side of now,
    // and a timeout of zero or below leaves timeCheck false.
    long timeout = policyFlag.optLong(StringDecodeKt.decodeString(new byte[]{}, 92), 0);
    boolean timeCheck = false, exist = timeout > 0;
    if (exist) {
      double fetchTime = AdRouteUtils.getPriceValue(adInfo);
      long time = System.currentTimeMillis() / 1000;
      timeCheck = Math.abs(time - fetchTime) <= timeout;
    }

    // Inside the window, staleness 1 gives code 6 and mode 1, and anything else gives code 4 and
    // 100002. Outside the window, staleness 1 gives code 7 and mode 3, and anything else gives
    // code 5 and mode 2.
    if (timeCheck) {
      if (staleness != 1) {
        setResultCode(4);
        finishWithStatus(100002);
        return;
      }
      setResultCode(6);
      requestDefault(adInfo, state);
      return;
    }
    if (staleness != 1) {
      setResultCode(5);
      requestPreferred(adInfo, state);
      return;
    }
    setResultCode(7);
    requestFallback(adInfo, state);
  }

  /**
   * 以请求模式1发起请求
   */
  private void requestDefault(AdModel2 adInfo, StrategyCheckCallback state) {
    // In mode 1 an enabled rule only reports success; modes 2 and 3 also copy the slot id and
    // extra params from the rule onto the ad.
    sendRequest(1, adInfo, state);
  }

  /**
   * 以请求模式2发起请求
   */
  private void requestPreferred(AdModel2 adInfo, StrategyCheckCallback state) {
    sendRequest(2, adInfo, state);
  }

  /**
   * 以请求模式3发起请求
   */
  private void requestFallback(AdModel2 adInfo, StrategyCheckCallback state) {
    sendRequest(3, adInfo, state);
  }

  /**
   * 发起加载
   */
  private void sendRequest(final int requestMode, final AdModel2 adInfo, final StrategyCheckCallback state) {
    JSONObject jsonObject = adInfo.getStrategyJson();
    // This timeout is read from a different key than the one in decide and is treated as
    // milliseconds by postDelayed; a missing key means the load waits only for the response.
    long timeout = (jsonObject == null) ? 0 : jsonObject.optLong(
        NativeStringDecoder.decodeString(new byte[]{}, 29), 0);
    if (timeout > 0) {
      HandlerHolder.getHandler().postDelayed(timeoutTask, timeout);
    }

    JSONObject body = buildRequest(requestMode, adInfo);
    // Exceptions from handleResponse, such as a rule string that is not valid JSON, are logged and
    // swallowed. requested is already set at that point, so the timeout task will not end the load
    // either.
    SdkContext.getInstance().fetchStrategy(body, new SkipCallback<PolicyConfig>() {
      @Override
      public void onResult(PolicyConfig policyConfig, long code, long extra) {
        try {
          handleResponse(requestMode, adInfo, policyConfig, code);
        } catch (Exception e) {
          LogUtils.logError(e);
          e.getMessage();
        }
      }
    });
  }

  /**
   * 发起网络请求前，构建数据请求
   */
  private JSONObject buildRequest(int requestMode, AdModel2 adInfo) {
    // The body holds an array with a single signed ad entry and also carries the request mode.
    JSONObject jsonObject = new JSONObject();
    JSONArray jsonArray = new JSONArray();
    try {
      JSONObject adJson = buildAdJson(adInfo, requestMode);
      jsonArray.put(adJson);
      jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 166), jsonArray);
      jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 155), requestMode);
    } catch (JSONException e) {
      e.getMessage();
    }
    return jsonObject;
  }

  /**
   * 处理网络请求响应.
   */
  private void handleResponse(int requestMode, AdModel2 adInfo, PolicyConfig policyConfig, long code) throws JSONException {
    // The completed check comes before setting requested so that a response after the timeout is
    // ignored, and a response that gets through blocks the timeout.
    if (completed.get()) return;
    requested.set(true);
    // A null config or a code strictly between 20000 and 100000 passes the raw code on as a
    // failure; for example, 40001 leads to onResult(false, 40001).
    if (policyConfig == null || policyConfig.isCodeValid()) {
      notifyResult(false, code);
      return;
    }
    // Any other code except exactly 20000, such as 0 or 100500, fails with 100001.
    if (code != 20000) {
      finishWithStatus(100001);
      return;
    }

    // The lookup key is built the same way PolicyConfig.fromJson built the map keys, but from the
    // ad id and server token; if either is empty the key is null and the load fails with 100004.
    String key = PolicyConfig.buildKey(adInfo.getAdId(), adInfo.getServerToken());
    Map<String, JSONObject> rules = policyConfig.rules;
    JSONObject ruleInfo = TextUtils.isEmpty(key) ? null : rules.get(key);
    if (ruleInfo == null) {
      finishWithStatus(100004);
      return;
    }

    if (!ruleInfo.has(StringDecodeKt.decodeString(new byte[]{}, 59))) {
      finishWithStatus(100005);
      return;
    }

    // If the rule's enabled flag is true the load succeeds with 100000. Modes 2 and 3 first need
    // two non-empty strings; the second is parsed as a JSON object and merged into the extra
    // params, replacing values that share a key.
    if (ruleInfo.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 205))) {
      String slotId, isV2S2sToken;
      if (requestMode == 2 || requestMode == 3) {
        slotId = ruleInfo.optString(NativeStringDecoder.decodeString(new byte[]{}, 21));
        isV2S2sToken = ruleInfo.optString(NativeStringDecoder.decodeString(new byte[]{}, 163));
        if (TextUtils.isEmpty(slotId) || TextUtils.isEmpty(isV2S2sToken)) {
          finishWithStatus(100006);
          return;
        }
        adInfo.setSlotId(slotId);
        adInfo.setExtraParams(mergeJson(new JSONObject(isV2S2sToken), adInfo.getExtraParams()));
      }
      notifyResult(true, 100000);
      return;
    }
    // A rule that is not enabled keeps its key for the report and ends through onResult with false
    // and 100007.
    ruleKey = ruleInfo.optString(NativeStringDecoder.decodeString(new byte[]{}, 58));
    notifyResult(false, 100007);
  }

  /**
   * 合并json
   */
  public static Map<String, Object> mergeJson(JSONObject jsonObject, Map<String, Object> extra) {
    // A non-null map is changed in place and returned; otherwise a new HashMap is used. A null
    // object returns extra unchanged, even if it is null. Empty keys are skipped, and JSON values
    // overwrite existing entries.
    if (jsonObject == null) {
      return extra;
    }
    final Map<String, Object> result = (extra != null) ? extra : new HashMap<String, Object>();
    for (Iterator<String> i = jsonObject.keys(); i.hasNext(); ) {
      final String key = i.next();
      if (TextUtils.isEmpty(key)) {
        continue;
      }
      result.put(key, jsonObject.opt(key));
    }
    return result;
  }

  /**
   * 构建广告id + 广告body
   */
  private JSONObject buildAdJson(AdModel2 adInfo, int requestMode) {
    // Extra params become a JSON string only when the map has entries; otherwise an empty string
    // is sent. Any exception is swallowed, so the entry may come back empty or part-filled.
    JSONObject json = new JSONObject();
    try {
      String adId = adInfo.getAdId();
      String sceneId = adInfo.getSceneId();
      String extra = "";
      Map<String, Object> extraMap = adInfo.getExtraParams();
      if (extraMap != null) {
        JSONObject extraBody = new JSONObject();
        Set<Map.Entry<String, Object>> entrySet = extraMap.entrySet();
        if (!entrySet.isEmpty()) {
          for (Map.Entry<String, Object> entry : entrySet) {
            extraBody.put(entry.getKey(), entry.getValue());
          }
        }
        if (extraBody.length() > 0) {
          extra = extraBody.toString();
        }
      }
      signRequest(adId, sceneId, extra, adInfo.getServerToken(), requestMode, json);
    } catch (Exception ignored) {
    }
    return json;
  }

  /**
   * 构建request
   */
  private void signRequest(String adId, String sceneId, String extra, String serverToken, int requestMode, JSONObject json) throws JSONException {
    // The signature is the uppercased hash of decoded prefixes followed by the ad id, the time in
    // seconds, the scene id, the extra string, a separator and the server token. The values put
    // into the body must match the hashed ones, so change both together.
    int time = (int) (System.currentTimeMillis() / 1000);
    StringBuilder builder = new StringBuilder();
    CommonUtils.appendDecodedStringVoid(new byte[]{}, 76, builder, adId);
    CommonUtils.appendDecodedStringTwo(new byte[]{}, 122, builder, time);
    CommonUtils.appendDecodedStringVoid(new byte[]{}, 67, builder, sceneId);
    CommonUtils.appendDecodedStringVoid(new byte[]{}, 239, builder, extra);
    String sign = HashUtils.hash(builder.append(NativeStringDecoder.decodeString(new byte[]{}, 99)).append(serverToken).toString()).toUpperCase();
    json.put(NativeStringDecoder.decodeString(new byte[]{}, 24), adId);
    json.put(StringDecodeKt.decodeString(new byte[]{}, 65), time);
    json.put(NativeStringDecoder.decodeString(new byte[]{}, 42), sceneId);
    json.put(NativeStringDecoder.decodeString(new byte[]{}, 191), extra);
    json.put(NativeStringDecoder.decodeString(new byte[]{}, 184), serverToken);
    json.put(NativeStringDecoder.decodeString(new byte[]{}, 22), sign);
  }

  /**
   * 取消加载请求
   */
  public void release() {
    // After release no callback is made; a response that arrives later still runs handleResponse
    // and reports, but notifies nobody.
    callback = null;
    HandlerHolder.getHandler().removeCallbacks(timeoutTask);
  }

  /**
   * Used for codes -1, 0 and 1, which end without a request and call onSkip.
   */
  private void finish() {
    applyToAd();
    // The locals keep the ad and callback for this call, even if the callback calls release.
    AdModel2 ad = adInfo;
    StrategyCheckCallback s = callback;
    if (s != null) s.onSkip();
    reportTimings(ad);
    release();
  }

  /**
   * 通信回调
   */
  private void notifyResult(boolean isSuccess, long elapsed) {
    // The second argument is stored as the status before it is applied to the ad, so the ad and
    // the callback see the same value.
    this.elapsed = elapsed;
    applyToAd();
    AdModel2 ad = adInfo;
    StrategyCheckCallback s = callback;
    if (s != null) s.onResult(isSuccess, elapsed);
    reportTimings(ad);
    release();
  }

  /**
   * Used for every ending that calls onFail; status is one of the 10000x values.
   */
  private void finishWithStatus(long status) {
    this.elapsed = status;
    applyToAd();
    AdModel2 ad = adInfo;
    StrategyCheckCallback s = callback;
    if (s != null) s.onFail();
    reportTimings(ad);
    release();
  }

  private void setResultCode(int code) {
    this.resultCode = code;
  }

  private void reportTimings(AdModel2 ad) {
    // Example: start 1000, ready 1400 and show 1500 give a load time of 400, a render time of 100
    // and a total of 500. Any negative difference is reported as -1.
    setShowTime(System.currentTimeMillis());
    if (resultCode == 0) return;

    JSONObject body = new JSONObject();
    try {
      final String adnName = AdRouteUtils.getNetworkTypeName(scene);
      long loadTime = readyTime - startTime;
      if (loadTime < 0) loadTime = -1;
      body.put(NativeStringDecoder.decodeString(new byte[]{}, 34), loadTime);
      long renderTime = showTime - readyTime;
      if (renderTime < 0) renderTime = -1;
      body.put(NativeStringDecoder.decodeString(new byte[]{}, 167), renderTime);
      long totalShowTime = showTime - startTime;
      if (totalShowTime < 0) totalShowTime = -1;
      body.put(StringDecodeKt.decodeString(new byte[]{}, 27), totalShowTime);
      body.put(StringDecodeKt.decodeString(new byte[]{}, 246), resultCode);
      body.put(StringDecodeKt.decodeString(new byte[]{}, 188), elapsed);
      body.put(NativeStringDecoder.decodeString(new byte[]{}, 18), ruleKey);
      if (ad != null) {
        // ttl is -1 when the ad has no strategy JSON and 0 when the key is missing.
        long ttl = (ad.getStrategyJson() == null) ? -1 : ad.getStrategyJson().optLong(StringDecodeKt.decodeString(new byte[]{}, 218), 0);
        body.put(StringDecodeKt.decodeString(new byte[]{}, 233), ttl);
      }
      // All errors are swallowed here so that reporting cannot change the result of the load.
      AdEventReporter.reportJsonPayloadS(ad, adnName, body);
    } catch (Exception e) {
    }
  }

  /**
   * Copies both codes onto the ad so that code which later reads the ad sees the decision.
   */
  private void applyToAd() {
    AdModel2 ad = adInfo;
    if (ad != null) {
      ad.setStrategyResultCode(resultCode);
      ad.setStrategyStatusCode(elapsed);
    }
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }
}
