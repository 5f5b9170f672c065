/* Stands for a helper of the Pangle plugin runtime (com.bytedance.pangle) that its carried loader, dexopt, native-lib, zip and resource code calls; written from those callers. */
package com.bytedance.pangle.util;

import com.bytedance.pangle.reflect.cache.StaticFieldHolder;

import java.lang.reflect.Field;

/** Reads and writes a field by name (a static one when the target is a Class). */
public final class FieldUtils {
    private FieldUtils() {
    }

    public static Object readField(Object target, String name) throws IllegalAccessException {
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        Field f = StaticFieldHolder.findField(c, name);
        if (f == null) {
            throw new IllegalArgumentException("no field " + name);
        }
        return f.get(target instanceof Class ? null : target);
    }

    public static void writeField(Object target, String name, Object value) throws IllegalAccessException {
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        Field f = StaticFieldHolder.findField(c, name);
        if (f == null) {
            throw new IllegalArgumentException("no field " + name);
        }
        f.set(target instanceof Class ? null : target, value);
    }
}
