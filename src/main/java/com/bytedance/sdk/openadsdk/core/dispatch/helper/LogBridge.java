/*
 * Connects externally supplied objects to the SDK's JavaScript-bridge registry and to its log
 * output. register accepts either a Function that answers a SparseArray call protocol or an
 * ordinary object carrying a TTC annotation, and reads a tag from it. dispatchRegistration routes
 * by that tag either to registerMethods, which fills a new AdBridgeHelper with methods keyed by
 * numeric id, or to bindLogAdapter, which installs a LogForwarder as the log sink. The calls in
 * register, registerMethods, resetRegistry and isFunctionTarget put a command code under -99999987
 * and the class the result is cast to under -99999985. resetRegistry and getRegistry clear and
 * read the shared static AdBridgeHelper.bridge.
 */
package com.bytedance.sdk.openadsdk.core.dispatch.helper;

import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.TTC;
import com.bytedance.sdk.openadsdk.TTM;
import com.bytedance.sdk.openadsdk.api.TTILog;
import com.bytedance.sdk.openadsdk.jsbridge2.AdBridgeHelper;
import com.bytedance.sdk.openadsdk.jsbridge2.JsBridgeInvoker;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Method;
import java.util.function.Function;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class LogBridge {

    /**
     * A Function must pass the isFunctionTarget handshake first. It is then asked for the object
     * to register; a null answer ends registration silently, otherwise a second call asks it for
     * the tag string.
     */
    public static void register(Object obj) {
        try {
            if (isFunctionTarget(obj)) {
                final Function<SparseArray<Object>, Object> function = (Function) obj;
                SparseArray<Object> functionList = new SparseArray<>();
                functionList.put(-99999987, -8999924);
                functionList.put(-99999985, Object.class);
                Object functionReturn = function.apply(functionList);
                if (functionReturn != null) {
                    SparseArray<Object> stringArray = new SparseArray<>();
                    stringArray.put(-99999987, -8999923);
                    stringArray.put(-99999985, String.class);
                    final String functionTag = (String) function.apply(stringArray);
                    dispatchRegistration(function, functionReturn, functionTag, true);
                    return;
                }
                return;
            }
            // Any other non-null object is registered under the value of its TTC annotation, or
            // under the empty tag when it has none, which dispatchRegistration ignores apart from
            // logging.
            if (obj != null) {
                String tag = getAnnotationValue(obj);
                dispatchRegistration(null, obj, tag, false);
            }
        } catch (Throwable e) {
            // Any failure in the Function calls or in dispatch is logged with the object and the
            // exception message instead of propagating.
            LogUtils.log(StringDecodeKt.decodeString(new byte[]{}, 8), NativeStringDecoder.decodeString(new byte[]{}, 54) + obj + NativeStringDecoder.decodeString(new byte[]{}, 55) + e.getMessage());
        }
    }

    /**
     * Matches the tag by hash code and then by equals. The two recognized tags select method
     * registration or log binding, and any other tag only reaches the log line, which runs for
     * every non-null object.
     */
    private static void dispatchRegistration(Function<SparseArray<Object>, Object> function, Object object, String tag, boolean isFunction) {
        if (object == null) {
            return;
        }
        char c = 65535;
        switch (tag.hashCode()) {
            case 107332:
                if (tag.equals(NativeStringDecoder.decodeString(new byte[]{}, 214))) {
                    c = 1;
                    break;
                }
                break;
            case 108957:
                if (tag.equals(StringDecodeKt.decodeString(new byte[]{}, 163))) {
                    c = 0;
                    break;
                }
                break;
        }
        if (c == 0) {
            registerMethods(function, object, isFunction);
        } else if (c == 1) {
            bindLogAdapter(function, object, isFunction);
        }
        LogUtils.log(StringDecodeKt.decodeString(new byte[]{}, 105), StringDecodeKt.decodeString(new byte[]{}, 48) + object + NativeStringDecoder.decodeString(new byte[]{}, 207));
    }

    private static void registerMethods(Function<SparseArray<Object>, Object> function, Object object, boolean isFunction) {
        // With logging disabled nothing is registered and the existing bridge is left as it was.
        if (!LogUtils.isEnabled()) {
            return;
        }
        // The fresh registry is published to the static bridge before it is filled, replacing any
        // earlier one, so getRegistry can return it while registration is still running.
        JsBridgeInvoker registry = new AdBridgeHelper();
        AdBridgeHelper.bridge = registry;
        // Only methods declared on the object's own class are considered, not inherited ones;
        // setAccessible lets private ones be invoked later.
        Method[] declaredMethods = object.getClass().getDeclaredMethods();
        try {
            for (Method method : declaredMethods) {
                if (isFunction) {
                    // The function maps each method to its numeric id, or null when it is not exposed.
                    SparseArray<Object> stream = new SparseArray<>();
                    stream.put(-99999987, -8999909);
                    stream.put(-99999985, Integer.class);
                    stream.put(-8999925, method);
                    Integer apiVersion = (Integer) function.apply(stream);
                    if (apiVersion != null) {
                        method.setAccessible(true);
                        registry.registerMethod(apiVersion.intValue(), method);
                    }
                } else {
                    // Plain objects expose a method by annotating it with TTM, whose value becomes
                    // the method's id.
                    TTM annotation = (TTM) method.getAnnotation(TTM.class);
                    if (annotation != null) {
                        method.setAccessible(true);
                        registry.registerMethod(annotation.value(), method);
                    }
                }
            }
        } catch (Throwable e) {
            // An exception stops the loop, yet setTarget still runs afterwards, so the methods
            // registered before the failure stay in the registry.
            LogUtils.logException(e);
        }
        registry.setTarget(object);
    }

    /**
     * A Function is always wrapped, while a plain object is wrapped only if it implements TTILog;
     * anything else leaves the current log sink in place. Failures are logged.
     */
    private static void bindLogAdapter(Function<SparseArray<Object>, Object> function, Object object, boolean isFunction) {
        try {
            if (isFunction) {
                LogSink logAdapter = new LogForwarder(function);
                LogAdapter.setLogSink(logAdapter, true);
            } else if (object instanceof TTILog) {
                LogSink logAdapter2 = new LogForwarder(object);
                LogAdapter.setLogSink(logAdapter2, true);
            }
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Reads the tag the same way register does, from the Function or from the TTC annotation on
     * the object's class. It clears the shared bridge only for one recognized tag; an unknown tag
     * or a failure while reading leaves the bridge alone.
     */
    public static void resetRegistry(Object obj) {
        String tag = "";
        try {
            if (isFunctionTarget(obj)) {
                Function<SparseArray<Object>, Object> function = (Function) obj;
                SparseArray<Object> stringArray = new SparseArray<>();
                stringArray.put(-99999987, -8999923);
                stringArray.put(-99999985, String.class);
                tag = (String) function.apply(stringArray);
            } else {
                TTC annotation = (TTC) obj.getClass().getAnnotation(TTC.class);
                if (annotation != null) {
                    tag = annotation.value();
                }
            }
        } catch (Throwable th) {
        }
        char c = 65535;
        switch (tag.hashCode()) {
            case 108957:
                if (tag.equals(StringDecodeKt.decodeString(new byte[]{}, 28))) {
                    c = 0;
                    break;
                }
                break;
        }
        if (c == 0) {
            AdBridgeHelper.bridge = null;
        }
    }

    /**
     * Returns the shared bridge for one recognized tag and null for every other tag. The bridge
     * itself is null before registerMethods has run and after resetRegistry has cleared it.
     */
    public static JsBridgeInvoker getRegistry(String tag) {
        char c = 65535;
        switch (tag.hashCode()) {
            case 108957:
                if (tag.equals(StringDecodeKt.decodeString(new byte[]{}, 129))) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                return AdBridgeHelper.bridge;
            default:
                return null;
        }
    }

    /**
     * Null and non-Function objects fail at once. A Function passes only if it answers the probe
     * with a SparseArray holding Boolean true under -99999978; any other answer, and any
     * exception, counts as false.
     */
    public static boolean isFunctionTarget(Object target) {
        if (target == null) {
            return false;
        }
        if (!(target instanceof Function)) {
            return false;
        }
        try {
            // Asks the function whether it understands the SparseArray call protocol.
            Function<SparseArray<Object>, Object> function = (Function) target;
            SparseArray<Object> targetType = new SparseArray<>();
            targetType.put(-99999987, -99999986);
            targetType.put(-99999985, SparseArray.class);
            SparseArray<Object> functionType = (SparseArray) function.apply(targetType);
            if (functionType != null) {
                Boolean functionTypeBool = (Boolean) functionType.get(-99999978);
                return functionTypeBool != null && functionTypeBool.booleanValue();
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return false;
    }

    /**
     * Accepts either an instance or a Class, reading TTC from the class itself in the second case;
     * a missing annotation yields the empty tag.
     */
    private static String getAnnotationValue(Object target) {
        if (target == null) {
            return "";
        }
        TTC annotation = target instanceof Class ? (TTC) ((Class) target).getAnnotation(TTC.class) : (TTC) target.getClass().getAnnotation(TTC.class);
        if (annotation == null) {
            return "";
        }
        return annotation.value();
    }

    /**
     * Adapts either a protocol Function or a TTILog object to LogSink; each constructor sets only
     * one of the two fields, so, as constructed, each call reaches only one of them.
     */
    public static class LogForwarder implements LogSink {
        public Object target;
        public Function function;

        public LogForwarder(Object target) {
            this.target = target;
        }

        public LogForwarder(Function<SparseArray<Object>, Object> function) {
            this.function = function;
        }

        /**
         * Each level sends its own code to the function. The warn overloads share one code and the
         * error overloads share another, so those overloads differ only in which of message and
         * throwable is null.
         */
        @Override
        public void verbose(String tag, String message) {
            if (this.function != null) {
                forward(-8999900, tag, message, null);
            }
            // The target is cast to TTILog, which bindLogAdapter checked before wrapping; a target
            // of another type would throw ClassCastException here.
            Object obj = this.target;
            if (obj != null) {
                ((TTILog) obj).v(tag, message);
            }
        }

        @Override
        public void debug(String tag, String message) {
            if (this.function != null) {
                forward(-8999901, tag, message, null);
            }
            Object obj = this.target;
            if (obj != null) {
                ((TTILog) obj).d(tag, message);
            }
        }

        @Override
        public void info(String tag, String message) {
            if (this.function != null) {
                forward(-8999902, tag, message, null);
            }
            Object obj = this.target;
            if (obj != null) {
                ((TTILog) obj).i(tag, message);
            }
        }

        @Override
        public void warn(String tag, String message) {
            if (this.function != null) {
                forward(-8999903, tag, message, null);
            }
            Object obj = this.target;
            if (obj != null) {
                ((TTILog) obj).w(tag, message);
            }
        }

        @Override
        public void warn(String tag, String message, Throwable throwable) {
            if (this.function != null) {
                forward(-8999903, tag, message, throwable);
            }
            Object object = this.target;
            if (object != null) {
                ((TTILog) object).w(tag, message, throwable);
            }
        }

        @Override
        public void error(String tag, String message) {
            if (this.function != null) {
                forward(-8999905, tag, message, null);
            }
            Object obj = this.target;
            if (obj != null) {
                ((TTILog) obj).e(tag, message);
            }
        }

        @Override
        public void error(String tag, Throwable throwable) {
            if (this.function != null) {
                forward(-8999905, tag, null, throwable);
            }
            Object obj = this.target;
            if (obj != null) {
                ((TTILog) obj).e(tag, throwable);
            }
        }

        @Override
        public void error(String tag, String message, Throwable throwable) {
            if (this.function != null) {
                forward(-8999905, tag, message, throwable);
            }
            Object object = this.target;
            if (object != null) {
                ((TTILog) object).e(tag, message, throwable);
            }
        }

        /**
         * Packs the level code with tag, message and throwable under fixed keys; a null message or
         * throwable is stored as null, and the function's return value is discarded.
         */
        private void forward(int type, String tag, String message, Throwable throwable) {
            SparseArray<Object> arguments = new SparseArray<>();
            CommonUtils.putIntAndClass(type, arguments, -99999987, -99999985, Void.class);
            arguments.put(-8999920, tag);
            arguments.put(-8999921, message);
            arguments.put(-8999922, throwable);
            this.function.apply(arguments);
        }

        /**
         * Sends the flush code with no payload to the function, or flushes the TTILog target.
         */
        @Override
        public void flush() {
            if (this.function != null) {
                SparseArray<Object> fnList = new SparseArray<>();
                CommonUtils.putIntAndClass(-8999907, fnList, -99999987, -99999985, Void.class);
                this.function.apply(fnList);
            }
            Object obj = this.target;
            if (obj != null) {
                ((TTILog) obj).flush();
            }
        }
    }

    /**
     * The level-based logging surface handed to LogAdapter.setLogSink; LogForwarder is the
     * implementation installed here.
     */
    public interface LogSink {
        void debug(String tag, String message);

        void error(String tag, String message);

        void error(String tag, String message, Throwable throwable);

        void error(String tag, Throwable throwable);

        void flush();

        void info(String tag, String message);

        void verbose(String tag, String message);

        void warn(String tag, String message);

        void warn(String tag, String message, Throwable throwable);
    }
}
