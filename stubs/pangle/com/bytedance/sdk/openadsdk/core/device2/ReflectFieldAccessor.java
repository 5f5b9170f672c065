// Stand-in for the Pangle SDK's own missing internals: reads a (hidden) field of a platform object by
// reflection (written from its callers: the field is looked up by name on the object's class and
// its superclasses, the class name narrows the search when given; not found answers the default).
package com.bytedance.sdk.openadsdk.core.device2;

import android.text.TextUtils;

import java.lang.reflect.Field;

public final class ReflectFieldAccessor {
    private ReflectFieldAccessor() {
    }

    public static Object getFieldValue(Object target, String className, String fieldName, Object defaultValue) {
        if (target == null || TextUtils.isEmpty(fieldName)) {
            return defaultValue;
        }
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            if (!TextUtils.isEmpty(className) && !className.equals(type.getName())) {
                continue;
            }
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(target);
            } catch (Exception ignored) {
            }
        }
        return defaultValue;
    }
}
