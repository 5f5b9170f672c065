/*
 * Creates one shared helper that decides whether an external component can be driven by
 * reflection, loads it at most once, and then passes ad click requests to it. The constructor
 * reads a string value from a class looked up by name and compares it with a required minimum,
 * which fixes the supported flag for the instance's whole life. invokePlugin is the entry point:
 * it calls initPlugin, which checks its input, whether the target is installed and the support
 * flag, then finds a Context and creates the receiver through a static factory. invokePlugin then
 * builds a request object by reflection, reports tracking events and calls a method on the
 * receiver. Failures end in the callback's onFailure plus a toast, and diagnostic events go
 * through reportEvent.
 */
package com.bytedance.sdk.openadsdk.core.deeplink;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.ReflectUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.TrackingInfo;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdResponseWrapper;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.bytedance.sdk.openadsdk.core.stats.RequestSupplier;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.text.TextStringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.json.JSONObject;

public final class PluginLoader {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object.
     */
    private static volatile PluginLoader instance;
    /**
     * Object returned by the reflective factory in initPlugin; it stays null until a load
     * succeeds, and invokePlugin treats null as failure.
     */
    private Object receiver;
    /**
     * Written only in the constructor; it stays false unless the value is found, is a String and
     * is not below the minimum.
     */
    private boolean supported = false;
    /**
     * Set to true only after the receiver is created; once true, initPlugin returns at once and
     * never loads again.
     */
    private AtomicBoolean loadStarted = new AtomicBoolean(false);
    /**
     * Limits load attempts: getAndDecrement returns 3, 2 and 1 on the first three passes, which go
     * on to the checks, and 0 or less afterwards, which makes initPlugin return. An attempt is
     * spent even when it then fails early, for example on an empty argument.
     */
    private AtomicInteger retriesLeft = new AtomicInteger(3);
    private AtomicBoolean initialized = new AtomicBoolean(false);

    private void showToast() {
        // The toast is shown from a posted Runnable through ThreadUtils instead of inline, with
        // the SDK context and a decoded message.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(SdkContext.getContext(), TextStringDecoder.decode(new byte[0], 200), 1, 17, 0, 0);
            }
        });
    }

    private PluginLoader() {
        try {
            // z starts true, so support is granted unless the comparison below finds the minimum
            // greater. For example, minimum "2.0" against found "1.9" compares positive and gives
            // false, while found "2.1" compares negative and keeps true. The comparison is
            // character by character, so "10" sorts below "9".
            boolean z = true;
            // Reads a static field, using a null receiver, from a class found by name. A missing
            // class or field, or any access error, goes to the catch and leaves supported false.
            Object value = Class.forName(NativeStringDecoder.decodeString(new byte[]{(byte) -29, (byte) -116, (byte) -29, (byte) -64, (byte) -68, (byte) -25, (byte) -101, (byte) 83, (byte) 22, (byte) 20, (byte) 82, (byte) -27, (byte) -64, (byte) -25, (byte) -85, (byte) 83, (byte) -93, (byte) 94, (byte) -110, (byte) -124, (byte) 40, (byte) 85, (byte) -119, (byte) 41, (byte) 102, (byte) -116, (byte) -83, (byte) -88, (byte) 65, (byte) -115, (byte) 59, (byte) 103, (byte) 73, (byte) 59, (byte) 12, (byte) -40, (byte) 60, (byte) -74
}, 84)).getDeclaredField(NativeStringDecoder.decodeString(new byte[0], 174)).get((Object) null);
            if (value instanceof String) {
                String str = (String) value;
                String minVersion = NativeStringDecoder.decodeString(new byte[0], 213);
                // Locale.ROOT keeps the lower-casing the same whatever the device language is.
                Locale locale = Locale.ROOT;
                // supported only when the found value is not below the required one
                if (minVersion.toLowerCase(locale).compareTo(str.toLowerCase(locale)) > 0) {
                    z = false;
                }
                this.supported = z;
            }
        } catch (Throwable th) {
            // Catching Throwable also covers linkage errors, so getInstance still returns an
            // instance that reports itself unsupported.
            this.supported = false;
        }
    }

    public static PluginLoader getInstance() {
        // Double-checked locking: the unsynchronized read skips the lock once the instance exists,
        // and the second check inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (PluginLoader.class) {
                if (instance == null) {
                    instance = new PluginLoader();
                }
            }
        }
        return instance;
    }

    private boolean isAppInstalled() {
        // A null context counts as not installed.
        Context context = SdkContext.getContext();
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(NativeStringDecoder.decodeString(new byte[0], 88));
        intent.addCategory(NativeStringDecoder.decodeString(new byte[0], 138));
        String decodeString = NativeStringDecoder.decodeString(new byte[0], 193);
        intent.setPackage(decodeString);
        // Any activity matching the decoded action, category and package means installed.
        // Otherwise the result depends on storage permission: with it granted the method returns
        // false, and without it the answer comes from AdRouteUtils.hasPackageFile for the same
        // package name.
        if (packageManager.queryIntentActivities(intent, 0).size() > 0) {
            return true;
        }
        if (AdRouteUtils.isStoragePermissionGranted(context)) {
            return false;
        }
        return AdRouteUtils.hasPackageFile(decodeString);
    }

    public int getSupportState() {
        // Maps the flag to 1 for supported and 0 otherwise.
        return this.supported ? 1 : 0;
    }

    public boolean isSupported() {
        return this.supported;
    }

    private void initPlugin(String str) {
        if (!this.loadStarted.get()) {
            if (this.retriesLeft.getAndDecrement() <= 0) {
                return;
            }
            // The checks run in order: empty argument, target not installed, not supported. Only
            // the first that fails is reported, with its own event, and no receiver is created.
            if (TextUtils.isEmpty(str)) {
                reportEvent(TextStringDecoder.decode(new byte[0], 123), TextStringDecoder.decode(new byte[0], 97));
            } else if (!isAppInstalled()) {
                reportEvent(TextStringDecoder.decode(new byte[0], 179), TextStringDecoder.decode(new byte[0], 104));
            } else if (!this.supported) {
                reportEvent(NativeStringDecoder.decodeString(new byte[0], 122), NativeStringDecoder.decodeString(new byte[0], 224));
            } else {
                try {
                    // Looks up a static method taking (Context, String) on a class found by name.
                    // If it is null the method returns without a report, and the attempt is still
                    // spent.
                    Method method = ReflectUtils.findMethod(NativeStringDecoder.decodeString(new byte[]{(byte) 115, (byte) 28, (byte) 115, (byte) 80, (byte) 44, (byte) 119, (byte) 11, (byte) -61, (byte) -122, (byte) -124, (byte) -62, (byte) 117, (byte) 80, (byte) 119, (byte) 59, (byte) -61, (byte) 51, (byte) -50, (byte) 2, (byte) 20, (byte) -72, (byte) -59, (byte) 25, (byte) -75, (byte) -27, (byte) 4, (byte) 56, (byte) 40, (byte) -48, (byte) 27, (byte) -9, (byte) -113, (byte) -41, (byte) -90, (byte) -76, (byte) 64, (byte) -114, (byte) 1, (byte) -80, (byte) 31, (byte) 80, (byte) -66, (byte) -75
}, 98), TextStringDecoder.decode(new byte[0], 149), Context.class, String.class);
                    if (method != null) {
                        Object obj = null;
                        // The Context is resolved in this order: the host's context provider,
                        // asked with a request of code 3 and type Context; then SdkContext; then
                        // one of two reflective static getters.
                        Function<SparseArray<Object>, Object> function = GlobalConfig.getSettings().getContextProvider();
                        if (function != null) {
                            obj = function.apply(RequestBuilder.create().setCode(3).setType(Context.class).build());
                        }
                        Object obj2 = obj == null ? SdkContext.getContext() : obj;
                        // This equality picks the reflective getter, so at most one of the two
                        // fallback blocks below can run when no context has been found yet.
                        boolean equals = NativeStringDecoder.decodeString(new byte[0], 103).equals(NativeStringDecoder.decodeString(new byte[0], 229));
                        // fall back to a context obtained through reflection
                        if (!(equals || obj2 != null)) {
                            Method getterMethod = ReflectUtils.findMethod(NativeStringDecoder.decodeString(new byte[0], 146), NativeStringDecoder.decodeString(new byte[0], 2));
                            if (getterMethod != null) {
                                obj2 = getterMethod.invoke((Object) null, new Object[0]);
                            }
                        }
                        if (equals && obj2 == null) {
                            Method altGetterMethod = ReflectUtils.findMethod(TextStringDecoder.decode(new byte[]{(byte) 66, (byte) 87, (byte) 111, (byte) 70, (byte) 74, (byte) 107, (byte) 119, (byte) 76, (byte) 99, (byte) 113, (byte) 43, (byte) 104, (byte) 117, (byte) 43, (byte) 74, (byte) 86, (byte) 99, (byte) 107, (byte) 104, (byte) 80, (byte) 116, (byte) 107, (byte) 67, (byte) 122, (byte) 80, (byte) 119, (byte) 54, (byte) 83, (byte) 120, (byte) 85, (byte) 102, (byte) 48, (byte) 108, (byte) 51, (byte) 120, (byte) 65, (byte) 82, (byte) 97, (byte) 104, (byte) 121, (byte) 120, (byte) 75, (byte) 80, (byte) 77, (byte) 107, (byte) 76, (byte) 90, (byte) 117, (byte) 108, (byte) 65, (byte) 61, (byte) 61, (byte) 10
}, 11), TextStringDecoder.decode(new byte[]{(byte) 57, (byte) 53, (byte) 76, (byte) 107, (byte) 113, (byte) 115, (byte) 50, (byte) 100, (byte) 43, (byte) 122, (byte) 86, (byte) 116, (byte) 100, (byte) 81, (byte) 61, (byte) 61, (byte) 10
}, 50));
                            if (altGetterMethod != null) {
                                obj2 = altGetterMethod.invoke((Object) null, new Object[0]);
                            }
                        }
                        // With no context the factory is not called and an event is reported.
                        // loadStarted stays false, so a later call may retry while attempts
                        // remain.
                        if (obj2 == null) {
                            reportEvent(NativeStringDecoder.decodeString(new byte[]{(byte) 103, (byte) 4, (byte) 89, (byte) 61, (byte) 91, (byte) 12, (byte) 106, (byte) 158, (byte) 216, (byte) 213, (byte) 142, (byte) 123
}, 98), TextStringDecoder.decode(new byte[]{(byte) 70, (byte) 87, (byte) 99, (byte) 88, (byte) 100, (byte) 81, (byte) 57, (byte) 117, (byte) 68, (byte) 56, (byte) 67, (byte) 76, (byte) 10
}, 14));
                            return;
                        }
                        // The receiver is stored before loadStarted is set, so invokePlugin can
                        // use it as soon as this call returns.
                        this.receiver = method.invoke((Object) null, new Object[]{obj2, str});
                        reportEvent(NativeStringDecoder.decodeString(new byte[]{(byte) -11, (byte) -106, (byte) -53, (byte) -81, (byte) -55, (byte) -98, (byte) -8, (byte) 12, (byte) 95, (byte) 70, (byte) 23
}, 193), "");
                        this.loadStarted.set(true);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    // Reflection failures, including exceptions thrown inside the factory, are
                    // reported with the message appended, and loadStarted stays false.
                    reportEvent(NativeStringDecoder.decodeString(new byte[0], 169), new StringBuilder(TextStringDecoder.decode(new byte[0], 182)).append(th.getMessage()).toString());
                }
            }
        }
    }

    private void reportEvent(final String str, String str2) {
        try {
            // Sets the event type to str. When str2 is non-empty it is wrapped as a one-key JSON
            // object in the request URL field. The event is then logged through EventReporter with
            // str as its label.
            final AdEventBuilder create = AdEventBuilder.create();
            if (!TextUtils.isEmpty(str2)) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(TextStringDecoder.decode(new byte[0], 238), str2);
                create.setRequestUrl(jSONObject.toString());
            }
            create.setType(str);
            EventReporter.getInstance().logWithLabelInternal(new RequestSupplier() {
                @Override
                public AdResponseWrapper get() {
                    return create;
                }
            }, str);
        } catch (Throwable th) {
        }
    }

    public void invokePlugin(AdModel2 adModel, String str, String str2, final AdClickHandler.ClickCallback clickCallback, String str3, boolean z) {
        try {
            if (adModel == null) {
                clickCallback.onFailure();
                showToast();
                return;
            }
            // Missing tracking info is reported before the failure path, because the title that
            // initPlugin needs comes from it.
            TrackingInfo vo = adModel.getTrackingInfo();
            if (vo == null) {
                reportEvent(TextStringDecoder.decode(new byte[0], 2), NativeStringDecoder.decodeString(new byte[0], 109));
                clickCallback.onFailure();
                showToast();
                return;
            }
            // The tracking title becomes the String argument of the factory call in initPlugin.
            initPlugin(vo.getTitle());
            // A null receiver covers every failed initPlugin path as well as calls made after all
            // attempts are used.
            if (this.receiver == null) {
                clickCallback.onFailure();
                showToast();
                return;
            }
            // The request is a new instance of a class found by name, created with its no-argument
            // constructor. Two private fields are then set to str and str2.
            Class cls = Class.forName(TextStringDecoder.decode(new byte[0], 31));
            Object newInstance = cls.newInstance();
            Field declaredField = cls.getDeclaredField(TextStringDecoder.decode(new byte[0], 27));
            declaredField.setAccessible(true);
            declaredField.set(newInstance, str);
            declaredField = cls.getDeclaredField(NativeStringDecoder.decodeString(new byte[0], 194));
            declaredField.setAccessible(true);
            declaredField.set(newInstance, str2);
            declaredField = cls.getDeclaredField(TextStringDecoder.decode(new byte[0], 105));
            declaredField.setAccessible(true);
            try {
                // The third field copies a static field of the same class, and if that lookup
                // fails it is set to 0 instead.
                declaredField.set(newInstance, cls.getDeclaredField(NativeStringDecoder.decodeString(new byte[0], 45)).get(null));
            } catch (Throwable th) {
                declaredField.set(newInstance, Integer.valueOf(0));
            }
            // The parameter type is the request class's superclass, so the receiver's method must
            // be declared against that parent type.
            Method method = this.receiver.getClass().getMethod(TextStringDecoder.decode(new byte[0], 17), new Class[]{cls.getSuperclass()});
            // The priority change and all reports happen before the receiver is invoked, so they
            // are recorded even if that call then throws.
            vo.setPriority(2);
            AdEventReporter.reportError(adModel, str3, NativeStringDecoder.decodeString(new byte[]{(byte) -76, (byte) -47, (byte) -74, (byte) -53, (byte) -81, (byte) -8, (byte) -124, (byte) 68, (byte) 59, (byte) 36, (byte) 99, (byte) -103, (byte) -78, (byte) -99, (byte) -116, (byte) 104, (byte) -73, (byte) 93, (byte) -102, (byte) -98, (byte) 58, (byte) 88, (byte) -61, (byte) 109, (byte) 40
}, 170), (Throwable) null);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(NativeStringDecoder.decodeString(new byte[0], 220), NativeStringDecoder.decodeString(new byte[]{(byte) -41, (byte) -78, (byte) -13, (byte) -106, (byte) -1, (byte) -75, (byte) -24, (byte) 51, (byte) 118, (byte) 116, (byte) 21, (byte) -24, (byte) -53, (byte) -47, (byte) -63, (byte) 57, (byte) -38, (byte) 39, (byte) -10, (byte) -32, (byte) 71, (byte) 35
}, 252));
            AdEventReporter.reportCommonParams(adModel, str3, NativeStringDecoder.decodeString(new byte[]{(byte) 121, (byte) 9, (byte) 110, (byte) 13, (byte) 90, (byte) 17, (byte) 113, (byte) -74, (byte) -55, (byte) -60, (byte) -122, (byte) 111
}, 211), hashMap);
            AdEventReporter2.getInstance().reportAsync(adModel, str3, z);
            // onSuccess is posted through ThreadUtils only after the receiver's method returns
            // without throwing.
            method.invoke(this.receiver, new Object[]{newInstance});
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    clickCallback.onSuccess();
                }
            });
        } catch (Throwable th2) {
            // Any failure after the checks, whether in reflection or in the receiver's method, is
            // reported with its message, then ends in onFailure and the toast.
            reportEvent(TextStringDecoder.decode(new byte[0], 153), new StringBuilder(TextStringDecoder.decode(new byte[0], 62)).append(th2.getMessage()).toString());
            clickCallback.onFailure();
            showToast();
        }
    }
}
