/*
 * Reads typed values for an id by reflectively invoking methods of a class that is loaded by name
 * through this class's own loader. The constructor loads the class and its one-argument String
 * getter, and sets available. The long, boolean and int methods are looked up on first use with a
 * two-parameter signature and cached in fields. invokeMethod performs every call, and any failure
 * collapses to null, which the typed getters turn into 0 or false; put does nothing.
 */
package com.bytedance.sdk.openadsdk.ats.provider;

import com.bytedance.sdk.component.ats.ATSProvider;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Method;

import app.codec.strings.StringDecodeKt;

public class ReflectiveATSProvider implements ATSProvider {

    private Class targetClass;
    private Method stringMethod;
    private Method longMethod;
    private Method booleanMethod;
    private Method intMethod;
    /**
     * Set true only when both the class and the String method resolved. The getters still run when
     * it is false and fall back to their defaults.
     */
    private boolean available = false;

    public ReflectiveATSProvider() {
        try {
            targetClass = getClass().getClassLoader().loadClass(NativeStringDecoder.decodeString(new byte[]{}, 141));
            stringMethod = targetClass.getDeclaredMethod(NativeStringDecoder.decodeString(new byte[]{}, 60), String.class);
            stringMethod.setAccessible(true);
            available = true;
        } catch (Exception e) {
            targetClass = null;
            available = false;
        }
    }

    /**
     * Returns null on any lookup failure, including the NullPointerException thrown when the
     * constructor left targetClass null.
     */
    private Method findMethod(String name, Class paramType1, Class paramType2) {
        try {
            Method method = targetClass.getDeclaredMethod(name, paramType1, paramType2);
            method.setAccessible(true);
            return method;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    @ATSMethod(3)
    public long getLong(String atsId) {
        // The method is cached only after a successful lookup; a failed lookup leaves the field
        // null, so reflection is retried on every call.
        if (longMethod == null) {
            longMethod = findMethod(NativeStringDecoder.decodeString(new byte[]{}, 2), String.class, long.class);
        }
        // A null result, from a missing method or a failed invoke, maps to 0.
        Long ret = invokeMethod(longMethod, atsId);
        if (ret != null) {
            return ret;
        }
        return 0;
    }

    @Override
    @ATSMethod(4)
    public boolean getBoolean(String atsId) {
        if (booleanMethod == null) {
            booleanMethod = findMethod(NativeStringDecoder.decodeString(new byte[]{}, 194), String.class, boolean.class);
        }
        Boolean ret = invokeMethod(booleanMethod, atsId);
        if (ret != null) {
            return ret;
        }
        return false;
    }

    @Override
    @ATSMethod(2)
    public int getInt(String atsId) {
        if (intMethod == null) {
            intMethod = findMethod(NativeStringDecoder.decodeString(new byte[]{}, 220), String.class, int.class);
        }
        Integer ret = invokeMethod(intMethod, atsId);
        if (ret != null) {
            return ret;
        }
        return 0;
    }

    @Override
    @ATSMethod(1)
    public String getString(String atsId) {
        // Unlike the typed getters, this returns null rather than a default when the method is
        // missing or the call fails.
        return invokeMethod(stringMethod, atsId);
    }

    @Override
    @ATSMethod(5)
    public void put(String atsId, String value) {
        // 默认实现不做put
    }

    @SuppressWarnings("unchecked")
    private <T> T invokeMethod(Method method, String key) {
        if (method != null) {
            try {
                // Invocation errors are caught, logged and turned into null.
                T objValue = (T) method.invoke(targetClass, key);
                return objValue;
            } catch (Exception e) {
                LogUtils.warn(NativeStringDecoder.decodeString(new byte[]{}, 66), StringDecodeKt.decodeString(new byte[]{}, 236), e);
            }
        }
        return null;
    }

    public boolean isAvailable() {
        return available;
    }
}
