/*
 * Looks up a named field on a class or any of its superclasses by reflection, makes it accessible,
 * and stores it in a shared map keyed by class and field name so later lookups skip the hierarchy
 * walk. findField supplies getFieldValueByName, which reads the field's value from an instance of
 * that instance's runtime class.
 */
package com.bytedance.sdk.openadsdk.core.abi;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import strdecode.runtime.builder.decode.impl.BuilderDecoder;

public class FieldAccessor {
    /**
     * Shared by all threads, and every read and write locks on the map itself. Only fields that
     * were found are stored, so a missing field is searched for again on every call.
     */
    private static Map<String, Field> fieldCache = new HashMap<>();

    private static String buildCacheKey(Class<?> clazz, String fieldName) {
        StringBuilder builder = new StringBuilder().append(clazz.toString());
        return BuilderDecoder.appendLabeledAndBuild(new byte[]{}, 220, builder, fieldName);
    }

    /**
     * Returns null when neither cls nor any superclass declares fieldName, and interfaces are not
     * searched. A field declared on the parent of cls is found on the second pass but cached under
     * the key for the original cls.
     */
    public static Field findField(Class<?> cls, String fieldName) {
        Field field = null;
        String cacheKey = buildCacheKey(cls, fieldName);
        synchronized (fieldCache) {
            field = fieldCache.get(cacheKey);
        }
        if (field != null) {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field;
        }
        // Walk up the class hierarchy until the field is found
        while (cls != null) {
            try {
                field = cls.getDeclaredField(fieldName);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                synchronized (fieldCache) {
                    fieldCache.put(cacheKey, field);
                }
                return field;
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
        }
        return null;
    }

    public static Object getFieldValue(Field field, Object value) throws IllegalAccessException {
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        return field.get(value);
    }

    public static Object getFieldValueByName(Object value, String fieldName) throws IllegalAccessException {
        // value must not be null. The method returns null both when the field does not exist and
        // when the field holds null.
        Field field = findField(value.getClass(), fieldName);
        return field == null ? null : getFieldValue(field, value);
    }
}
