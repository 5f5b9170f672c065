// Stand-in for com.bytedance.pangle.util.MethodUtils, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.pangle.util;

import java.lang.reflect.Method;

/** Reflective calls of the plugin runtime. */
public class MethodUtils {
    public static Object invokeStaticMethod(Class<?> cls, String name) throws Exception {
        Method m = cls.getDeclaredMethod(name);
        m.setAccessible(true);
        return m.invoke(null);
    }
}
