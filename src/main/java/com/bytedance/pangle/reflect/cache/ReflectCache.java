/*
 * Keeps shared lookup tables of reflective Field, Method and Constructor handles, keyed by strings
 * built from the class name, member name and parameter type names. Each find method first checks
 * its own map while holding that map's lock. On a miss it asks StaticFieldHolder, stores any
 * non-null result and returns it. Failures are logged as warnings and yield null, and null is
 * never stored, so a later call retries the lookup.
 */
package com.bytedance.pangle.reflect.cache;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FieldUtils;
import com.strings.codec.text.StringDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import strings.runtime.builder.text.DecodingAppender;
import strings.runtime.codec.bytes.text.ByteDecoder;

public class ReflectCache {
    /**
     * These are plain HashMaps, so every read and write below is wrapped in synchronized on the
     * map itself.
     */
    private static Map<String, Field> fieldCache = new HashMap<>();
    private static Map<String, Method> methodCache = new HashMap<>();
    private static Map<String, Constructor> constructorCache = new HashMap<>();
    private static Map<String, Class> classCache = new HashMap<>();

    static {
        // Any exception from the write or the log call is caught and reported, so class loading
        // still completes and the lookups stay usable.
        try {
            // Clears a static field of StaticFieldHolder
            FieldUtils.writeField(StaticFieldHolder.class, ByteDecoder.decode(new byte[]{}, 10), null);
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 229), ByteDecoder.decode(new byte[]{}, 137));
        } catch (Exception e) {
            ZeusLogger.errReport(ByteDecoder.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 189), e);
        }
    }

    /**
     * The key is the class name followed by fieldName, joined through DecodingAppender, so the
     * same field name on two classes gives two distinct keys.
     */
    private static String buildFieldKey(Class<?> clazz, String fieldName) {
        StringBuilder sb = new StringBuilder().append(clazz.getName());
        return DecodingAppender.appendWithSeparatorToString(new byte[]{-93}, 140, sb, fieldName);
    }

    public static Field findField(Class<?> from, String fieldName) {
        String key = buildFieldKey(from, fieldName);
        synchronized (fieldCache) {
            Field f = fieldCache.get(key);
            if (f != null) {
                // Accessibility is set again on each hit in case a caller sharing this cached
                // Field has reset it.
                if (!f.isAccessible()) f.setAccessible(true);
                return f;
            }
        }

        // The lookup runs outside the lock, so two threads that miss at once may both resolve the
        // field; the later put just overwrites an equivalent entry.
        try {
            Field f = StaticFieldHolder.findField(from, fieldName);
            if (f != null) {
                synchronized (fieldCache) {
                    fieldCache.put(key, f);
                }
            }
            return f;
        } catch (Throwable t) {
            // Any throwable from the lookup, errors included, is logged with the class and field
            // name, and the method then returns null.
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 110), new StringBuilder(ByteDecoder.decode(new byte[]{}, 59)).append(String.format(StringDecoder.decode(new byte[]{}, 178), from.getName(), fieldName)).toString(), t);
        }
        return null;
    }

    /**
     * The key is the class name, then the method name via DecodingAppender, then each parameter
     * type name followed by a decoded suffix. A null or empty parameterTypes appends
     * java.lang.Void's name instead, so findMethod(Foo.class, "run") and a call passing (Class[])
     * null share one key.
     */
    private static String buildMethodKey(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        StringBuilder sb = new StringBuilder();
        sb.append(clazz.getName());
        DecodingAppender.appendWithSeparator(new byte[]{-93}, 124, sb, methodName);
        if (parameterTypes != null && parameterTypes.length > 0) {
            int length = parameterTypes.length;
            for (int i = 0; i < length; i++) {
                sb.append(parameterTypes[i].getName());
                sb.append(ByteDecoder.decode(new byte[]{}, 237));
            }
        } else {
            sb.append(Void.class.getName());
        }
        return sb.toString();
    }

    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        String key = buildMethodKey(clazz, methodName, parameterTypes);
        synchronized (methodCache) {
            Method m = methodCache.get(key);
            if (m != null) {
                if (!m.isAccessible()) m.setAccessible(true);
                return m;
            }
        }

        try {
            Method m = StaticFieldHolder.findMethod(clazz, methodName, parameterTypes);
            if (m != null) {
                synchronized (methodCache) {
                    methodCache.put(key, m);
                }
            }
            return m;
        } catch (Throwable t) {
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 106), new StringBuilder(StringDecoder.decode(new byte[]{}, 184)).append(String.format(ByteDecoder.decode(new byte[]{}, 43), clazz.getName(), methodName)).toString(), t);
        }
        return null;
    }

    public static Constructor findConstructor(Class<?> clazz, Class<?>... parameterTypes) {
        // Reuses the method-key format with a decoded name in the method slot; constructors live
        // in their own map, so these keys never meet method entries.
        String key = buildMethodKey(clazz, StringDecoder.decode(new byte[]{}, 37), parameterTypes);
        synchronized (constructorCache) {
            Constructor c = constructorCache.get(key);
            if (c != null) {
                if (!c.isAccessible()) c.setAccessible(true);
                return c;
            }
        }

        try {
            Constructor c = StaticFieldHolder.findConstructor(clazz, parameterTypes);
            if (c != null) {
                synchronized (constructorCache) {
                    constructorCache.put(key, c);
                }
            }
            return c;
        } catch (Throwable t) {
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 207), new StringBuilder(StringDecoder.decode(new byte[]{}, 76)).append(String.format(StringDecoder.decode(new byte[]{}, 160), clazz.getName())).toString(), t);
        }
        return null;
    }
}
