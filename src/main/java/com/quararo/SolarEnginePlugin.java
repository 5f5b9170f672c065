/*
 * Bridges the app's analytics layer to the SolarEngine SDK. init registers two StatisticsManager
 * callbacks: a failure callback that pre-initializes and initializes the SDK with a manifest
 * channel id, and a result callback that forwards one key's values to reportTj. Attribution
 * results arrive through OnAttributionListener into parseJson, which stores numeric fields and
 * reports the raw JSON. parseJson then either reports a phase event directly or posts a
 * ChannelRequestTask to look the channel up. Events reported before initialization succeeds wait
 * in eventQueue until the success callback replays them, and reportkafka sends each event name at
 * most once per stored flag.
 */
package com.quararo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;
import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.event.EventListener2;
import analytics.event.StatisticsManager;
import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.assets.config.DeviceUtil;
import app.assets.config.PrefStore;
import app.assets.config.XorStrings;
import app.attribution.net.FailureCallback;
import app.attribution.net.ResultCallback;
import app.codec.strings.StringDecodeKt;
import app.service.registry.ServiceRegistry;
import app.task.TaskExecutor;
import app.util.helpers.CommonUtils;
import app.sdk.core.base.service.listener.AttributionResultListener;

import org.json.JSONObject;

public class SolarEnginePlugin extends EventListener2 {

    public static final String TAG = NativeStringDecoder.decodeString(new byte[] {}, 147);
    /**
     * Set only in the code-0 initialization callback and never reset; reportTj reads it to choose
     * between queuing an event and tracking it at once.
     */
    public boolean isSolarInitSuccess = false;
    /**
     * Holds event names reported before initialization succeeds, duplicates included; the code-0
     * callback replays them in order and then clears the list.
     */
    private List<String> eventQueue = new ArrayList<>();
    /**
     * Static and package-visible so ChannelResponseCallback can notify it too; shared by every
     * instance and replaced through setSolarAttributionResultListener.
     */
    static AttributionResultListener mSolarAttributionResultListener;

    /**
     * The lifecycle, event and pay hooks of EventListener2 are no-ops here; events reach
     * SolarEngine only through the callbacks registered in init.
     */
    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void event(Context context, String event) {

    }

    @Override
    public void event(Context context, String event, String value) {

    }

    @Override
    public void event(Context context, String event, HashMap<String, String> data) {

    }

    @Override
    public void pay(double payment, String name, int count, double price, int counts) {

    }

    @Override
    public void pay(double amount, double cash, int coin) {

    }

    @Override
    public void onResume(Activity mainActivity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity mainActivity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean init(Context context) {
        AppLog2.debugTraced(StringDecodeKt.getDecodeString(new byte[] {}, 81), StringDecodeKt.getDecodeString(new byte[] {}, 98));
        DeviceInfo.saveKeyValue(StringDecodeKt.getDecodeString(new byte[] {}, 4), StringDecodeKt.getDecodeString(new byte[] {}, 26));
        StatisticsManager.getInstance().addFailureCallback(new FailureCallback() {
            @Override
            public void onFailure(String error) {
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 100), CommonUtils.appendDecodedStringResult(new byte[] {}, 212, new StringBuilder(), error));
                // TextUtils.isEmpty treats null and "" alike, so both, plus one exact error
                // string, trigger initialization, and any other error is ignored. If this callback
                // fires more than once, preInit and initSDKAndAttribution run again each time.
                if (TextUtils.isEmpty(error) || TextUtils.equals(NativeStringDecoder.decodeString(new byte[] {}, 25), error)) {
                    // The channel id is read from manifest meta-data through SdkManager's context,
                    // not the context passed to init, and is then used for both preInit and
                    // initialize.
                    String channelId = DeviceUtil.getMetaDataString(SdkManager.sharedInstance().getContext(), StringDecodeKt.getDecodeString(new byte[] {}, 203));
                    SolarEngineManager.getInstance().preInit(context, channelId);
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 141), CommonUtils.appendDecodedStringTwo(new byte[] {}, 182, new StringBuilder(), channelId));
                    initSDKAndAttribution(context, channelId);
                }
            }
        });
        StatisticsManager.getInstance().addCallback(StringDecodeKt.getDecodeString(new byte[] {}, 199), new ResultCallback() {
            @Override
            public void onResult(String key, String value) {
                StringBuilder builder = new StringBuilder();
                CommonUtils.appendDecodedStringVoid(new byte[] {}, 207, builder, key);
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 94), CommonUtils.appendDecodedStringTwo(new byte[] {}, 51, builder, value));
                // key is dereferenced directly, so a null key throws here; only one key value
                // leads to reportTj, and every other key is just logged.
                if (key.equals(NativeStringDecoder.decodeString(new byte[] {}, 123))) {
                    SolarEnginePlugin.this.reportTj(value);
                }
            }
        });
        return true;
    }

    /**
     * Falls back from BRAND to MANUFACTURER when BRAND is empty, returns "" instead of null so
     * callers can call contains, and lowercases with the default locale; for example, an empty
     * BRAND with MANUFACTURER "Foo" gives "foo".
     */
    private static String getDeviceBrand() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            brand = Build.MANUFACTURER;
        }
        brand = TextUtils.isEmpty(brand) ? "" : brand;
        brand = brand.toLowerCase();
        AppLog2.debugTraced(StringDecodeKt.getDecodeString(new byte[] {}, 231), CommonUtils.appendDecodedStringResult(new byte[] {}, 248, new StringBuilder(), brand));
        return brand;
    }

    private void initSDKAndAttribution(Context context, String channelId) {
        // The device id, not the channelId argument, becomes the SDK channel; channelId goes to
        // initialize instead.
        String user_channel = DeviceInfo.getDeviceId();

        SolarEngineManager.getInstance().setChannel(user_channel);
        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 169), CommonUtils.appendDecodedStringResult(new byte[] {}, 127, new StringBuilder(), user_channel));

        // Debug mode is on only when DeviceInfo.getIntValue returns exactly 1; any other value, 0
        // included, gives false.
        final boolean isdebugModel = 1 == DeviceInfo.getIntValue();
        String brand = getDeviceBrand();
        AppLog2.debugTraced(StringDecodeKt.getDecodeString(new byte[] {}, 41), CommonUtils.appendDecodedStringTwo(new byte[] {}, 117, new StringBuilder(), brand));

        boolean isImeiEnabled = true;
        // brand is already lowercased, and a match on this fixed substring turns IMEI collection
        // off in the engine config.
        if (brand.contains(NativeStringDecoder.decodeString(new byte[] {}, 125))) {
            isImeiEnabled = false;
            StringBuilder builder = new StringBuilder();
            CommonUtils.appendDecodedStringVoid(new byte[] {}, 10, builder, brand);
            AppLog2.debugTraced(StringDecodeKt.getDecodeString(new byte[] {}, 50), CommonUtils.appendDecodedOnly(new byte[] {}, 97, builder));
        }
        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 45), NativeStringDecoder.decodeString(new byte[] {}, 101) + isdebugModel);
        SolarEngineConfig engineConfig = new SolarEngineConfig.Builder()
                .logEnabled()
                .enable2GReporting(true)
                .isImeiEnabled(isImeiEnabled)
                .isDebugModel(isdebugModel).build();

        boolean attributionClose = PrefStore.getBoolean3(StringDecodeKt.getDecodeString(new byte[] {}, 251), false);

        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 92), NativeStringDecoder.decodeString(new byte[] {}, 24) + attributionClose);

        // When the stored flag is true, no attribution listener is attached, and the result
        // listener gets onFinish right away, before initialize is even called.
        if (!attributionClose) {

            engineConfig.setOnAttributionListener(new OnAttributionListener() {
                @Override
                public void onAttributionFail(int code) {

                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 26), CommonUtils.appendDecodedIntResult(new byte[] {}, 50, new StringBuilder(), code));
                    // Even on failure, the SDK's cached attribution is read; if present it is
                    // parsed exactly as a success would be, otherwise the result listener just
                    // gets onFinish with no data.
                    final JSONObject jsonObject = SolarEngineManager.getInstance().getAttribution();
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 119), StringDecodeKt.getDecodeString(new byte[] {}, 31) + jsonObject);


                    if (null != jsonObject) {
                        parseJson(jsonObject);
                    } else if (null != mSolarAttributionResultListener) {
                        mSolarAttributionResultListener.onFinish();
                    }
                }

                @Override
                public void onAttributionSuccess(JSONObject jsonObject) {

                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 108), StringDecodeKt.getDecodeString(new byte[] {}, 225) + jsonObject);


                    parseJson(jsonObject);
                }
            });
            AppLog2.debugTraced(StringDecodeKt.getDecodeString(new byte[] {}, 34), NativeStringDecoder.decodeString(new byte[] {}, 172));
        } else if (mSolarAttributionResultListener != null) {
            mSolarAttributionResultListener.onFinish();
        }
        // Initialization runs whether or not attribution is enabled; until the callback reports
        // code 0, reportTj sends its events to eventQueue.
        SolarEngineManager.getInstance().initialize(context,
                channelId,
                engineConfig,
                new OnInitializationCallback() {
                    @Override
                    public void onInitializationCompleted(int code) {
                        // Code 0 counts as success; any other code only logs, leaving
                        // isSolarInitSuccess false so later events keep queuing.
                        if (code == 0) {

                            // This fixed event still passes through reportkafka's skip list and
                            // once-only flag, so a repeated initialization does not resend it once
                            // it has been recorded.
                            reportkafka(NativeStringDecoder.decodeString(new byte[] {}, 151));

                            isSolarInitSuccess = true;
                            String accountId = SolarEngineManager.getInstance().getDistinctId();
                            StringBuilder builder = new StringBuilder();
                            CommonUtils.appendDecodedInt(new byte[] {}, 64, builder, code);
                            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 182), CommonUtils.appendDecodedStringTwo(new byte[] {}, 240, builder, accountId));


                            // Replays queued events in arrival order through trackSoarEngine;
                            // reportTj already ran reportkafka for each one, so only the
                            // SolarEngine tracking is pending.
                            if (null != eventQueue && eventQueue.size() > 0) {
                                for (String event : eventQueue) {
                                    trackSoarEngine(event);
                                }
                                eventQueue.clear();
                            }
                        } else {
                            // SDK初始化失败
                            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 164), CommonUtils.appendDecodedIntRes(new byte[] {}, 174, new StringBuilder(), code));
                        }
                    }
                });
    }

    /**
     * Both the direct attribution path and ChannelResponseCallback end here; the second argument
     * is forwarded as the phase event value, with 0 as the last argument.
     */
    final void setBuyChannel(String buyType, String distinctId) {
        SdkManager.sharedInstance().reportPhaseEvent(buyType, distinctId, 0);
    }

    /**
     * Hands the lookup to TaskExecutor instead of running it inline; the argument order flips, so
     * accountId becomes the task's rawId and buyType its channel.
     */
    private void oppoStoreAccountIdHandle(String buyType, String accountId) {
        TaskExecutor.getInstance().post(new ChannelRequestTask(this, accountId, buyType));
    }

    /**
     * 解析SolarEngine的Attribution数据
     */
    private void parseJson(JSONObject jsonObject) {
        String tag = NativeStringDecoder.decodeString(new byte[] {}, 181);
        try {
            AppLog2.debugTraced(tag, NativeStringDecoder.decodeString(new byte[] {}, 116) + jsonObject.toString());

            // The raw JSON is reported before any field is read, so it is sent even if a later
            // step throws.
            reportAttributionInfo(jsonObject);

            // optString returns "" for a missing key, so absent fields flow on as empty strings
            // rather than null.
            String campaignId = jsonObject.optString(NativeStringDecoder.decodeString(new byte[] {}, 50));
            String buyId = jsonObject.optString(StringDecodeKt.getDecodeString(new byte[] {}, 129));
            String oppoStore = jsonObject.optString(StringDecodeKt.getDecodeString(new byte[] {}, 170));
            String clickTime = jsonObject.optString(StringDecodeKt.getDecodeString(new byte[] {}, 186));
            String buyTypeTemp = jsonObject.optString(StringDecodeKt.getDecodeString(new byte[] {}, 181));
            // One specific buyType value is replaced by another fixed name; any other value, ""
            // included, passes through unchanged.
            String buyType = TextUtils.equals(StringDecodeKt.getDecodeString(new byte[] {}, 208), buyTypeTemp) ? NativeStringDecoder.decodeString(new byte[] {}, 76) : buyTypeTemp;
            // Only values that isAllNumStr accepts are stored; a rejected value leaves whatever
            // was stored earlier in place.
            if (isAllNumStr(oppoStore)) {
                PrefStore.putString3(XorStrings.decodedString7, oppoStore);
            }
            if (isAllNumStr(clickTime)) {
                PrefStore.putString3(XorStrings.decodedString6, clickTime);
            }
            if (isAllNumStr(buyId)) {
                PrefStore.putString3(XorStrings.decodedString8, buyId);
            }
            // This int preference is set to 1 on every parse that gets this far, whichever branch
            // follows.
            PrefStore.putInt3(NativeStringDecoder.decodeString(new byte[] {}, 89), 1);

            String buyTypeLower = buyType.toLowerCase();

            String distinctId = DeviceInfo.getStoredString3();

            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 160), NativeStringDecoder.decodeString(new byte[] {}, 139) + buyTypeLower + NativeStringDecoder.decodeString(new byte[] {}, 195) + distinctId + StringDecodeKt.getDecodeString(new byte[] {}, 106) + campaignId);
            // The lookup path needs all three conditions: buyType contains a fixed substring, no
            // distinct id is stored and campaignId is empty. In that case ChannelResponseCallback
            // finishes the result listener later, not this method.
            if (buyTypeLower.contains(NativeStringDecoder.decodeString(new byte[] {}, 91)) && TextUtils.isEmpty(distinctId) && TextUtils.isEmpty(campaignId)) {
                AppLog2.debugTraced(StringDecodeKt.getDecodeString(new byte[] {}, 215), StringDecodeKt.getDecodeString(new byte[] {}, 24));
                oppoStoreAccountIdHandle(buyType, buyId);
            } else {
                AppLog2.debugTraced(StringDecodeKt.getDecodeString(new byte[] {}, 141), StringDecodeKt.getDecodeString(new byte[] {}, 146));
                // Otherwise campaignId, possibly "", is reported as the phase value, and
                // attribution counts as finished here.
                SdkManager.sharedInstance().reportPhaseEvent(buyType, campaignId, 0);

                if (mSolarAttributionResultListener != null) {
                    mSolarAttributionResultListener.onFinish();
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 222), StringDecodeKt.getDecodeString(new byte[] {}, 161));
                }
                PrefStore.putBoolean3(StringDecodeKt.getDecodeString(new byte[] {}, 185), true);

            }
        } catch (Throwable e) {
            // A failure here only logs; the result listener is not notified on this path, and
            // nothing is retried.
            e.printStackTrace();
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[] {}, 18), NativeStringDecoder.decodeString(new byte[] {}, 98) + e);
        }
    }

    /**
     * null and "" give false. A string starting with a fixed prefix has its first character
     * dropped and the rest matched against one pattern, and any other string is matched whole
     * against a second pattern.
     */
    private boolean isAllNumStr(String number) {
        if (!TextUtils.isEmpty(number)) {
            if (number.startsWith(NativeStringDecoder.decodeString(new byte[] {}, 53))) {
                String tempStr = number.substring(1, number.length());
                return tempStr.matches(StringDecodeKt.getDecodeString(new byte[] {}, 164));
            } else {
                return number.matches(StringDecodeKt.getDecodeString(new byte[] {}, 41));
            }
        } else {
            return false;
        }
    }

    private void reportAttributionInfo(JSONObject jsonObject) {
        // Without a registered ServiceRegistry.listener, the attribution JSON is dropped, not kept
        // for a later attempt.
        if (null == ServiceRegistry.listener) {
            return;
        }
        String extra = jsonObject.toString();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecodeKt.getDecodeString(new byte[] {}, 129), extra);
        map.put(StringDecodeKt.getDecodeString(new byte[] {}, 49), NativeStringDecoder.decodeString(new byte[] {}, 98));
        ServiceRegistry.listener.trackEvent(SdkManager.sharedInstance().getContext(), NativeStringDecoder.decodeString(new byte[] {}, 78), map);
    }

    /**
     * Each notification reads this field at that moment, so a listener set after attribution has
     * already finished never receives onFinish.
     */
    public static void setSolarAttributionResultListener(AttributionResultListener solarAttributionResultListener) {
        mSolarAttributionResultListener = solarAttributionResultListener;
    }

    /**
     * One event name, compared case-insensitively, is special-cased: if a stored int is non-zero
     * the event is dropped entirely. If it is zero, the event is renamed to a fixed name and
     * another int preference is set to 1. A null event throws here.
     */
    private void reportTj(String event) {
        if (event.equalsIgnoreCase(StringDecodeKt.getDecodeString(new byte[] {}, 144))) {
            int loginTime = PrefStore.getInt5(NativeStringDecoder.decodeString(new byte[] {}, 9), 0);
            if (loginTime != 0) {
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 83), NativeStringDecoder.decodeString(new byte[] {}, 249));
                return;
            } else {
                event = NativeStringDecoder.decodeString(new byte[] {}, 136);
                PrefStore.putInt3(NativeStringDecoder.decodeString(new byte[] {}, 223), 1);
            }
        }
        // Before initialization succeeds the event is queued, and afterwards it is tracked at
        // once; reportkafka runs in both cases.
        if (!isSolarInitSuccess) {
            if (null != eventQueue) {
                eventQueue.add(event);
            }
        } else {
            trackSoarEngine(event);
        }
        reportkafka(event);
    }

    /**
     * Picks a model by case-insensitive name: one name sends a register event, another a purchase
     * built from fixed values, and any other name a custom event named by the string itself. SDK
     * exceptions are caught and printed, so one failing event does not stop the queue replay loop.
     */
    private void trackSoarEngine(String event) {
        String TAG = NativeStringDecoder.decodeString(new byte[] {}, 100);
        try {
            AppLog2.debugTraced(TAG, StringDecodeKt.getDecodeString(new byte[] {}, 67) + event);
            if (event.equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[] {}, 236))) {
                SERegisterEventModel reg = new SERegisterEventModel(NativeStringDecoder.decodeString(new byte[] {}, 234), StringDecodeKt.getDecodeString(new byte[] {}, 125), null);
                SolarEngineManager.getInstance().trackAppRegister(reg);
            } else if (event.equalsIgnoreCase(StringDecodeKt.getDecodeString(new byte[] {}, 253))) {
                SEPurchaseEventModel pur = new SEPurchaseEventModel("", 1.0, StringDecodeKt.getDecodeString(new byte[] {}, 178), "", "", "", 1, 1, "", null);
                SolarEngineManager.getInstance().trackPurchase(pur);
            } else {
                SECustomEventModel track = new SECustomEventModel(event, null, null);
                SolarEngineManager.getInstance().track(track);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private void reportkafka(String event) {
        // Four fixed event names are never sent from here; unlike trackSoarEngine, these checks
        // use case-sensitive equals.
        if (NativeStringDecoder.decodeString(new byte[] {}, 241).equals(event) || StringDecodeKt.getDecodeString(new byte[] {}, 213).equals(event) || NativeStringDecoder.decodeString(new byte[] {}, 71).equals(event) || StringDecodeKt.getDecodeString(new byte[] {}, 218).equals(event)) {
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 171), NativeStringDecoder.decodeString(new byte[] {}, 108));
            return;
        }
        // The dedupe key is built from a fixed string and the event name, so each distinct name
        // gets its own flag in PrefStore.
        final String key = CommonUtils.appendDecodedStringResult(new byte[] {}, 39, new StringBuilder(), event);
        boolean havesend = PrefStore.getBoolean3(key, false);
        if (havesend) {
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 161), CommonUtils.appendDecodedOnly(new byte[] {}, 53, CommonUtils.newBuilderFrom(event)));
            return;
        }
        // The flag is written only after trackEvent is called, so with no listener registered the
        // event is neither sent nor marked, and a later call can still send it.
        if (null != ServiceRegistry.listener) {
            HashMap<String, String> map = new HashMap<>();
            map.put(NativeStringDecoder.decodeString(new byte[] {}, 25), event);
            String value = DeviceInfo.getStoredAppValue();
            map.put(NativeStringDecoder.decodeString(new byte[] {}, 191), value);
            String customValue = DeviceInfo.getCustomString();
            map.put(NativeStringDecoder.decodeString(new byte[] {}, 229), customValue);
            String clue = DeviceInfo.getStoredValueOrEmpty();
            map.put(StringDecodeKt.getDecodeString(new byte[] {}, 71), clue);
            String intro = DeviceInfo.getValueUnlessVpn();
            map.put(StringDecodeKt.getDecodeString(new byte[] {}, 214), intro);

            ServiceRegistry.listener.trackEvent(SdkManager.sharedInstance().getContext(), NativeStringDecoder.decodeString(new byte[] {}, 151), map);
            PrefStore.putBoolean3(key, true);
        }
    }
}
