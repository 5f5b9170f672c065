/*
 * Gathers device and runtime environment details and hands them to an event reporter as labelled
 * JSON records, and wraps a security component for tokens, touch and timestamp recording, and
 * signature checks. reportEnvironment is the entry point: it always fetches ad info and runs the
 * security collection, then, only when settings allow, runs the reporters for class presence,
 * class-loader contents, build properties, and permission, network and device-id data. Most
 * reporters build their JSON inside a RequestSupplier passed to
 * EventReporter.logWithLabelInternal, either directly or through reportJson. initPanglearmor
 * installs ReportCallback so the security component's own reports flow into that same reportJson
 * path. reportCheckedEvent starts sensor collection on a pool thread when its sampling conditions
 * hold, and a shared static listener forwards each result to both the plugin layer and
 * reportJsonObject.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.panglearmor.ArmorCallback;
import com.bytedance.sdk.component.panglearmor.PangleArmor;
import com.bytedance.sdk.component.panglearmor.SignatureVerifier;
import com.bytedance.sdk.component.panglearmor.SoftDecTool;
import com.bytedance.sdk.component.panglearmor.config.ArmorConfigBuilder;
import com.bytedance.sdk.component.panglearmor.sensor.CollectConfig;
import com.bytedance.sdk.component.panglearmor.sensor.SensorCollector;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.ad.PluginCallbackHandler;
import com.bytedance.sdk.openadsdk.core.ad.PluginCaller;
import com.bytedance.sdk.openadsdk.core.ad.PluginRequest;
import com.bytedance.sdk.openadsdk.core.config.AdEventData;
import com.bytedance.sdk.openadsdk.core.device.AdInfoProvider;
import com.bytedance.sdk.openadsdk.core.bj.crypto.DeviceIdResolver;
import com.bytedance.sdk.component.panglearmor.sensor.NetworkMonitor2;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.permission.PermissionRequester;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdResponseWrapper;
import com.bytedance.sdk.openadsdk.plugin.PluginResponse;
import com.bytedance.sdk.openadsdk.core.stats.RequestSupplier;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 环境信息上报工具类
 * <p>
 * 提供设备环境信息收集、安全组件初始化、触摸事件传递等能力。
 */
public class EnvironmentReporter {

    /**
     * Shared by every reportCheckedEvent call; it is built and registered with SensorCollector
     * only the first time the sampling conditions pass, and later calls reuse it.
     */
    private static volatile SensorCollector.ResultCallback dataListener;
    /**
     * Largest allowed absolute gap, in milliseconds, between the two timestamps in verifyTimeSign.
     * For example, parts 5000 and 4800 differ by 200, which passes, while 5000 and 4600 differ by
     * 400, which gives staleResult.
     */
    private static int timeThresholdMs = 300;

    // ========== 时间校验结果常量 ==========
    /** 校验通过 */
    public static int okResult = 0;
    /** 格式不符或签名校验失败 */
    public static int defaultResult = 2;
    /** 时间差超出阈值 */
    public static int staleResult = 1;

    /**
     * 上报设备环境信息
     */
    public static void reportDeviceInfo() {
        // Nothing is reported when no context is available.
        Context ctx = SdkContext.getContext();
        if (ctx != null) {
            JSONObject result = new JSONObject();
            NetworkMonitor2 monitor = NetworkMonitor2.getInstance();
            // reportJson is the last step in the try, so a throw from any permission check, id
            // lookup or network update drops the whole report.
            try {
                result.put(
                        StringDecodeKt.decodeString(new byte[]{}, 163),
                        PermissionRequester.checkPermissionStatus(ctx, NativeStringDecoder.decodeString(new byte[]{}, 113))
                );
                result.put(
                        StringDecodeKt.decodeString(new byte[]{}, 240),
                        PermissionRequester.checkPermissionStatus(ctx, NativeStringDecoder.decodeString(new byte[]{}, 243))
                );
                result.put(
                        NativeStringDecoder.decodeString(new byte[]{}, 120),
                        DeviceIdResolver.resolveId()
                );
                // The network type is refreshed through the monitor at this point and stored as an
                // int, rather than read from an earlier cached value.
                int networkType = monitor.updateNetworkType();
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 212), networkType);
                // Reached only after all four fields are stored, so the record is never sent
                // partly filled.
                reportJson(result.toString(), NativeStringDecoder.decodeString(new byte[]{}, 37));
            } catch (Throwable t) {
                // 忽略异常
            }
        }
    }

    /**
     * 上报已加载类信息
     * <p>检测并上报应用中存在的特定类</p>
     */
    public static void reportLoadedClasses() {
        // The names come from settings; a null or empty array means nothing is checked or
        // reported.
        String[] classNames = SdkContext.getSettings().getCheckClassNames();
        if (classNames != null && classNames.length > 0) {
            ArrayList<String> presentClasses = new ArrayList<>();

            for (String className : classNames) {
                try {
                    // Class.forName(String) resolves the name through this class's own loader and
                    // runs the class's static initializer if it has not run yet.
                    Class.forName(className);
                    // Only names that resolve are kept. A missing class throws
                    // ClassNotFoundException and is skipped, but other errors raised while loading
                    // or initializing are not caught here.
                    presentClasses.add(className);
                } catch (ClassNotFoundException ignored) {
                }
            }

            // All found names go out together in one event; nothing is sent when none resolve.
            if (presentClasses.size() > 0) {
                reportClassList(presentClasses);
            }
        }
    }

    /**
     * 获取广告信息字符串
     *
     * @return 广告信息字符串，获取失败返回 null
     */
    public static String getAdInfoString() {
        AdEventData adInfo = getAdInfo();
        // DeviceInfo is updated before the null check, so it receives null whenever getAdInfo
        // fails or is disabled.
        DeviceInfo.getInstance().setExtraInfo(adInfo);
        if (adInfo != null) {
            String result = adInfo.toString();
            // An empty text form is also turned into null, so callers only ever get a non-empty
            // string or null.
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }
        return null;
    }

    /**
     * 获取 SDK Token
     *
     * @return SDK Token
     */
    public static String getSdkToken() {
        return PangleArmor.getToken();
    }

    /**
     * 上报 ClassLoader 信息
     * <p>包括 USB 配件信息和类加载器元素列表</p>
     */
    public static void reportClassLoaderInfo() {
        // Holds the USB section and the class-loader section; it is reported only if at least one
        // of them was added.
        JSONObject info = new JSONObject();
        try {
            // 收集 USB 配件信息
            JSONArray usbInfo = getUsbAccessories();
            // The USB key is added only when at least one accessory was listed.
            if (usbInfo.length() > 0) {
                info.put(StringDecodeKt.decodeString(new byte[]{}, 179), usbInfo);
            }

            // 收集 ClassLoader 信息
            Class<?> clazz = Class.forName(StringDecodeKt.decodeString(new byte[]{}, 245));
            JSONObject loaderInfo = new JSONObject();
            ClassLoader classLoader = clazz.getClassLoader();
            // getClassLoader returns null for classes from the boot loader; in that case an empty
            // loaderInfo is still stored.
            if (classLoader != null) {
                loaderInfo.put(StringDecodeKt.decodeString(new byte[]{}, 16), classLoader.getClass().getName());
                // The walk starts at the loader's superclass, not the loader class itself. It
                // stops at one named class or at the top of the hierarchy, and collects dex
                // elements at the first class whose name matches the target.
                Class<?> loaderClass = classLoader.getClass().getSuperclass();
                while (loaderClass != null && !loaderClass.getName().equals(StringDecodeKt.decodeString(new byte[]{}, 87))) {
                    if (loaderClass.getName().equals(StringDecodeKt.decodeString(new byte[]{}, 148))) {
                        collectDexElements(classLoader, loaderClass, loaderInfo);
                        break;
                    }
                    loaderClass = loaderClass.getSuperclass();
                }
            }
            // If collectDexElements throws, this line is skipped, so the loader class name stored
            // earlier is lost along with the rest of the section.
            info.put(NativeStringDecoder.decodeString(new byte[]{}, 121), loaderInfo);
        } catch (Throwable ignored) {
        }
        if (info.length() > 0) {
            reportJson(info.toString(), StringDecodeKt.decodeString(new byte[]{}, 52));
        }
    }

    /**
     * 收集安全组件信息
     *
     * @return 采集结果字符串，失败时返回编码后的异常信息
     */
    public static String collectSoftDecInfo() {
        String result;
        try {
            // The flag is only ever switched off here and never switched back on, so it stays as
            // it was when the global setting is enabled.
            if (!GlobalConfig.getInstance().isBltEnabled()) {
                SoftDecTool.setBlt(false);
            }
            result = PangleArmor.collectInfo();
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
            // Callers always get a string: the collected info, or a Base64 error record from
            // encodeThrowable.
            result = encodeThrowable(e);
        }
        return result;
    }

    /**
     * 获取 USB 配件信息列表
     *
     * @return USB 配件信息 JSON 数组
     */
    public static JSONArray getUsbAccessories() {
        Context context = SdkContext.getContext();
        // There is no null check on the context or manager. When this is called from
        // reportClassLoaderInfo, its catch absorbs the resulting exception and the class-loader
        // section is skipped too.
        UsbManager usbManager = (UsbManager) context.getSystemService(StringDecodeKt.decodeString(new byte[]{}, 26));
        // On Android, getAccessoryList returns null when no accessory is attached, which yields an
        // empty array.
        UsbAccessory[] accessories = usbManager.getAccessoryList();
        JSONArray result = new JSONArray();
        if (accessories != null) {
            for (UsbAccessory accessory : accessories) {
                if (accessory != null) {
                    JSONObject obj = new JSONObject();
                    // A JSON failure on one accessory skips only that entry; the others are still
                    // added.
                    try {
                        obj.put(NativeStringDecoder.decodeString(new byte[]{}, 60), accessory.getManufacturer());
                        obj.put(StringDecodeKt.decodeString(new byte[]{}, 40), accessory.getModel());
                        obj.put(NativeStringDecoder.decodeString(new byte[]{}, 178), accessory.getDescription());
                        obj.put(StringDecodeKt.decodeString(new byte[]{}, 45), accessory.getUri());
                        result.put(obj);
                    } catch (JSONException e) {
                        LogUtils.printStackTrace(e);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 上报系统信息
     * <p>包括主板、型号、系统版本、厂商、显示版本与构建时间</p>
     */
    public static void reportSystemInfo() {
        // Each field joins a Build constant, a separator and a property value read through
        // PangleArmor.getProperty with a second argument, so each entry pairs the Java-visible
        // value with the property value.
        EventReporter.getInstance().logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 28), Build.BOARD + StringDecodeKt.decodeString(new byte[]{}, 85) + PangleArmor.getProperty(NativeStringDecoder.decodeString(new byte[]{}, 167), NativeStringDecoder.decodeString(new byte[]{}, 217)));
                jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 238), Build.MODEL + StringDecodeKt.decodeString(new byte[]{}, 246) + PangleArmor.getProperty(StringDecodeKt.decodeString(new byte[]{}, 114), StringDecodeKt.decodeString(new byte[]{}, 139)));
                jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 152), Build.VERSION.RELEASE + NativeStringDecoder.decodeString(new byte[]{}, 111) + PangleArmor.getProperty(NativeStringDecoder.decodeString(new byte[]{}, 170), NativeStringDecoder.decodeString(new byte[]{}, 176)));
                jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 34), Build.MANUFACTURER + StringDecodeKt.decodeString(new byte[]{}, 197) + PangleArmor.getProperty(StringDecodeKt.decodeString(new byte[]{}, 253), NativeStringDecoder.decodeString(new byte[]{}, 177)));
                jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 53), Build.DISPLAY + NativeStringDecoder.decodeString(new byte[]{}, 59) + PangleArmor.getProperty(NativeStringDecoder.decodeString(new byte[]{}, 82), NativeStringDecoder.decodeString(new byte[]{}, 201)));
                // The parsed property is multiplied by 1000, so 1600000000 becomes 1600000000000.
                // A null or non-numeric property makes Long.parseLong throw out of get(), which
                // declares throws Exception.
                jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 217), Build.TIME + NativeStringDecoder.decodeString(new byte[]{}, 211) + Long.parseLong(PangleArmor.getProperty(NativeStringDecoder.decodeString(new byte[]{}, 41), NativeStringDecoder.decodeString(new byte[]{}, 218))) * 1000);
                return AdEventBuilder.create()
                        .setType(StringDecodeKt.decodeString(new byte[]{}, 77))
                        .setRequestUrl(jsonObject.toString());
            }
        }, NativeStringDecoder.decodeString(new byte[]{}, 159));
    }

    /**
     * 获取广告信息
     *
     * @return AdEventData 对象，获取失败返回 null
     */
    public static AdEventData getAdInfo() {
        try {
            // Returns null when the setting is off, when the provider returns null, or when
            // anything throws.
            if (SdkContext.getSettings().isAdInfoEnabled()) {
                AdEventData result = AdInfoProvider.getInstance(SdkContext.getContext()).getAdInfo();
                if (result != null) {
                    return result;
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * 上报环境信息
     * <p>统一入口，根据配置执行相应的上报操作</p>
     */
    public static void reportEnvironment() {
        // Both results are discarded. These calls run for their side effects: storing ad info on
        // DeviceInfo and running the security component's collection.
        getAdInfoString();
        collectSoftDecInfo();
        // The four reporters run in sequence only when this setting is enabled, and each handles
        // its own failures.
        if (SdkContext.getSettings().isEnvReportEnabled()) {
            reportLoadedClasses();
            reportClassLoaderInfo();
            reportSystemInfo();
            reportDeviceInfo();
        }
    }

    /**
     * 验证签名
     *
     * @return true 签名验证通过，false 验证失败
     */
    public static boolean verifySignature() {
        // The signature from settings is passed as it is. Any exception during verification is
        // logged and yields false.
        String sign = SdkContext.getSettings().getSignature();
        boolean result = false;
        try {
            result = SignatureVerifier.verify(sign);
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
        return result;
    }

    /**
     * 初始化安全组件
     * <p>配置安全组件并设置上报回调</p>
     *
     * @param context 应用上下文
     */
    public static void initPanglearmor(Context context) {
        // The component is always built with enabled set to true; the version comes from the given
        // context.
        ArmorConfigBuilder cfg = new ArmorConfigBuilder(context, SdkVersion.getVersion(context), StringDecodeKt.decodeString(new byte[]{}, 183)).setEnabled(true);
        // The callback must be set before build() so the built config carries it.
        cfg.setCallback(new ReportCallback());
        PangleArmor.init(cfg.build());
    }

    /** 安全组件上报回调实现 */
    public static class ReportCallback implements ArmorCallback {
        @Override
        public void onResult(long l, boolean success) {
            // Each result is forwarded with the fixed code 10001, the component's long value, the
            // success flag, and null for the last argument.
            EventReporter.getInstance().reportFull(10001, l, success, null);
        }

        @Override
        public void onReport(String tag, JSONObject data) {
            // Events with an empty tag or empty data are dropped, so nothing blank reaches
            // reportJson.
            if (!TextUtils.isEmpty(tag) && data != null && data.length() > 0) {
                reportJson(data.toString(), tag);
            }
        }
    }

    /**
     * 上报插件数据
     * <p>将采集数据交给插件层处理</p>
     *
     * @param data 采集数据 JSON
     */
    public static void reportPluginData(final JSONObject data) {
        // Returns quietly when there is no data, when module 10003 is absent, or when no ready
        // PluginCaller is found.
        if (data == null) return;

        if (SdkContext.getModule(10003) == null) return;

        PluginCaller pluginCaller = AutoService.getService(PluginCaller.class);
        if (pluginCaller != null && pluginCaller.isReady()) {
            // prepare() is invoked before call() on each use.
            pluginCaller.prepare();

            pluginCaller.call(NativeStringDecoder.decodeString(new byte[]{}, 12), data, new PluginCallbackHandler() {
                @Override
                public PluginValueSet handleEventRequest(int sourceNum, PluginRequest request) {
                    PluginResponse pluginResponse = request.getResponse();
                    if (pluginResponse != null) {
                        PluginValueSet pluginValueSet = pluginResponse.getValueSet();
                        if (pluginResponse.isSuccess() && pluginValueSet != null) {
                            // The plugin's result object is read from index 2 of the value set.
                            JSONObject result = pluginValueSet.objectValue(2, JSONObject.class);
                            if (result != null) {
                                NativeStringDecoder.decodeString(new byte[]{}, 10);
                                try {
                                    JSONArray jSONArray = result.getJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 211));
                                    // SoftDecTool.ua is updated with the first value and the
                                    // current time only when the array has exactly one element. A
                                    // missing key throws JSONException, which is ignored.
                                    if (jSONArray.length() == 1) {
                                        SoftDecTool.ua(jSONArray.optDouble(0), System.currentTimeMillis());
                                        StringDecodeKt.decodeString(new byte[]{}, 145);
                                        double d = SoftDecTool.acs;
                                    }
                                } catch (JSONException ignored) {
                                }
                            }
                            // The value set is returned on any successful response with a value
                            // set, whether or not parsing succeeded. Null is returned when the
                            // response is missing or unsuccessful, or has no value set.
                            return pluginValueSet;
                        }
                    }
                    return null;
                }
            });
        }
    }

    /**
     * 收集 Dex 元素信息
     *
     * @param classLoader 类加载器
     * @param superClass  父类
     * @param obj         输出 JSON 对象
     * @throws Exception 反射异常
     */
    private static void collectDexElements(ClassLoader classLoader, Class<?> superClass, JSONObject obj) throws Exception {
        // Reads a non-public field declared on the matched superclass. A missing field throws
        // NoSuchFieldException to the caller, whose catch then skips the whole class-loader
        // section.
        Field pathField = superClass.getDeclaredField(StringDecodeKt.decodeString(new byte[]{}, 194));
        pathField.setAccessible(true);
        Object dexPathList = pathField.get(classLoader);

        if (dexPathList != null) {
            Field elementsField = dexPathList.getClass().getDeclaredField(StringDecodeKt.decodeString(new byte[]{}, 39));
            elementsField.setAccessible(true);
            Object[] dexElements = (Object[]) elementsField.get(dexPathList);
            if (dexElements != null) {
                // The count includes every element, even those filtered out below.
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 52), dexElements.length);
                StringBuilder elementInfo = new StringBuilder();
                for (Object element : dexElements) {
                    Field fileField = element.getClass().getDeclaredField(StringDecodeKt.decodeString(new byte[]{}, 99));
                    fileField.setAccessible(true);
                    Object file = fileField.get(element);
                    // Entries whose file text starts with a given prefix are left out. Each kept
                    // entry is followed by a separator, so two kept entries give "a", separator,
                    // "b", separator.
                    if (file != null && !file.toString().startsWith(StringDecodeKt.decodeString(new byte[]{}, 188))) {
                        elementInfo.append(file).append(StringDecodeKt.decodeString(new byte[]{}, 34));
                    }
                }
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 248), elementInfo);
            }
        }
    }

    /**
     * 上报 JSON 数据（带标签）
     *
     * @param data  JSON 字符串
     * @param label 标签
     */
    public static void reportJson(final String data, final String label) {
        // The same label serves as both the event type and the label argument.
        EventReporter.getInstance().logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() {
                return AdEventBuilder.create()
                        .setType(label)
                        .setRequestUrl(data);
            }
        }, label);
    }

    /**
     * 记录触摸事件
     * <p>将触摸事件交给安全组件处理</p>
     *
     * @param event 触摸事件
     */
    public static void recordTouch(MotionEvent event) {
        try {
            // Any throw from the security component is swallowed, so callers never see touch
            // recording fail.
            PangleArmor.onTouchEvent(event);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 获取加密 Token
     *
     * @return Token 信息，生成失败返回 null
     */
    public static String getEncryptedToken(String data, long currentTime, int version, boolean isInternalDomain) {
        try {
            // Returns null on any failure, so callers must handle null.
            return PangleArmor.encryptToken(data, currentTime, version, isInternalDomain);
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * 记录时间戳
     * <p>交给安全组件保存</p>
     *
     * @param timestamp 时间戳
     * @param flag      标记
     */
    public static void recordTimestamp(long timestamp, int flag) {
        try {
            // Failures are swallowed, so a timestamp may go unrecorded without any signal.
            PangleArmor.recordTimestamp(timestamp, flag);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 验证时间签名
     * <p>拆分出时间、包标识与哈希，校验哈希后比较时间差</p>
     *
     * @param timeSign 时间签名
     * @return 验证结果：
     * - okResult (0): 校验通过
     * - defaultResult (2): 格式不符或哈希校验失败
     * - staleResult (1): 时间差超出阈值
     */
    public static int verifyTimeSign(String timeSign) {
        // Expected shape: time part, first separator, packet id, second separator, hash.
        if (timeSign == null || timeSign.isEmpty()) {
            return defaultResult;
        }
        int index0 = timeSign.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 193));
        // A result of -1 means the separator is missing, and 0 means the time part is empty; both
        // reject the input.
        if (index0 <= 0) {
            return defaultResult;
        }
        String timePart = timeSign.substring(0, index0);
        timeSign = timeSign.substring(index0 + 1);
        // The second separator is searched only in the remainder, so the hash is everything after
        // it and may itself contain separators or be empty.
        index0 = timeSign.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 33));
        if (index0 <= 0) {
            return defaultResult;
        }
        String packetId = timeSign.substring(0, index0);
        String hash = timeSign.substring(index0 + 1);
        // This runs before the try, so a NumberFormatException from a non-numeric part reaches the
        // caller.
        long timeDiffMs = Long.valueOf(timePart) - Long.valueOf(packetId);
        try {
            // The hashed string joins the packet id, a separator and the device identifier; the
            // time part is not included in it.
            String budVerifyStr = packetId + StringDecodeKt.decodeString(new byte[]{}, 29) + DeviceInfo2.getIdentifier();
            // The hash is checked before the time gap, so a bad hash yields defaultResult even
            // when the gap is also too large.
            if (!SignatureVerifier.verifyHash(budVerifyStr, hash)) {
                return defaultResult;
            }
            if (Math.abs(timeDiffMs) > timeThresholdMs) {
                return staleResult;
            }
        } catch (Throwable ignored) {
            return defaultResult;
        }
        return okResult;
    }

    /**
     * 编码异常信息
     * <p>将异常信息编码为 Base64 字符串</p>
     *
     * @param throwable 异常
     * @return 异常信息的 Base64 编码字符串
     */
    public static String encodeThrowable(Throwable throwable) {
        String result;
        try {
            JSONObject error = new JSONObject();
            // Every error record carries the fixed value 3 in this field.
            error.put(NativeStringDecoder.decodeString(new byte[]{}, 176), 3);
            error.put(NativeStringDecoder.decodeString(new byte[]{}, 159), throwable.toString());
            error.put(StringDecodeKt.decodeString(new byte[]{}, 16), Arrays.toString(throwable.getStackTrace()));
            // String.valueOf turns a missing cause into the text "null" instead of failing.
            error.put(StringDecodeKt.decodeString(new byte[]{}, 68), String.valueOf(throwable.getCause()));
            // Base64.DEFAULT inserts line breaks into long output. A failure in building or
            // encoding the record falls back to the fixed string below.
            result = Base64.encodeToString(error.toString().getBytes(StringDecodeKt.decodeString(new byte[]{}, 83)), Base64.DEFAULT);
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
            result = NativeStringDecoder.decodeString(new byte[]{}, 136);
        }
        return result;
    }

    /**
     * 上报已加载类列表
     *
     * @param classNames 类名列表
     */
    private static void reportClassList(final List<String> classNames) {
        // Empty or null lists are not reported.
        if (classNames == null || classNames.size() <= 0) return;
        EventReporter.getInstance().logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                JSONObject jsonObject = new JSONObject();
                // List.toString gives bracketed, comma-separated text, for example [a.B, c.D].
                jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 220), classNames.toString());
                return AdEventBuilder.create()
                        .setType(StringDecodeKt.decodeString(new byte[]{}, 35))
                        .setRequestUrl(jsonObject.toString());
            }
        }, NativeStringDecoder.decodeString(new byte[]{}, 116));
    }

    /**
     * 上报 JSON 对象
     *
     * @param data JSON 数据
     */
    public static void reportJsonObject(final JSONObject data) {
        // A null object is dropped before any supplier is created.
        if (data == null) return;
        EventReporter.getInstance().logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                return AdEventBuilder.create()
                        .setType(NativeStringDecoder.decodeString(new byte[]{}, 129))
                        .setRequestUrl(data.toString());
            }
        }, StringDecodeKt.decodeString(new byte[]{}, 7));
    }

    /**
     * 上报检查事件
     * <p>满足采样条件时触发传感器采集，结果写入 value 后上报</p>
     *
     * @param code  用于采样计数的序号
     * @param value 写入采集结果的值
     */
    public static void reportCheckedEvent(final int code, final int value) {
        // Sampling requires a security config to exist and sensor collection to be enabled
        // globally.
        if (PangleArmor.getConfig() == null) return;
        if (!GlobalConfig.getInstance().isSensorCollectEnabled()) return;

        long currentTime = System.currentTimeMillis();
        boolean isEnabled = CollectConfig.getInstance().isEnabled();
        // Only every Nth code passes, where N is the sample count. With N = 5, codes 1, 6 and 11
        // pass. A sample count of 0 throws ArithmeticException.
        boolean isSampleCount = (code - 1) % CollectConfig.getInstance().getSampleCount() == 0;
        // The time since the last sample must be strictly greater than the configured interval.
        boolean isIntervalMillis = (currentTime - SensorCollector.getInstance().getLastSampleTime() > CollectConfig.getInstance().getIntervalMillis());
        boolean running = SensorCollector.getInstance().isListening();
        CollectConfig.getInstance();
        CollectConfig.getInstance();
        CollectConfig.getInstance();
        CollectConfig.getInstance();
        double acs = SoftDecTool.acs;
        long act = SoftDecTool.act;
        // All four conditions must hold. The running check keeps a second listening session from
        // starting while one is active.
        if (isSampleCount && isIntervalMillis && isEnabled && !running) {
            if (dataListener == null) {
                dataListener = new SensorCollector.ResultCallback() {
                    @Override
                    public void onResult(JSONObject data) {
                        if (data != null) {
                            try {
                                // The value is added under a fixed key. A JSON failure is ignored,
                                // and the data is still reported.
                                data.put(NativeStringDecoder.decodeString(new byte[]{}, 4), value);
                            } catch (JSONException e) {
                                // Ignore
                            }
                            // Each result goes both to the plugin layer and to the event reporter.
                            reportPluginData(data);
                            reportJsonObject(data);
                        }
                    }
                };
                SensorCollector.getInstance().setCallback(dataListener);
            }
            // startListening runs on the shared pool rather than on the caller's thread.
            ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 63)) {
                @Override
                public void run() {
                    SensorCollector.getInstance().startListening();
                }
            });
        }
    }
}
