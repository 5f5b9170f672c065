// Stand-in for com.bytedance.sdk.component.utils.ReflectUtils, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.utils;

import java.lang.reflect.Method;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    /** The named method of the named class, made accessible; null when either is missing. */
    public static Method findMethod(String className, String methodName, Class<?>... parameterTypes) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
