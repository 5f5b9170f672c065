/*
 * Resolves fields, methods and constructors by calling Class's own declared-member lookups through
 * Method handles captured once at class load, and marks each hit accessible. When a handle is
 * missing, the call throws or it returns null, the request falls back to ReflectCache and that
 * result, possibly null, is returned as is. Direct hits are not cached here.
 */
package com.bytedance.pangle.reflect.safe;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.reflect.cache.ReflectCache;
import com.strings.codec.text.StringDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import strings.runtime.codec.bytes.text.ByteDecoder;

public class SafeReflect {
    // Lookup methods of Class itself, called through reflection
    private static Method declaredFieldLookup;
    private static Method declaredMethodLookup;
    private static Method declaredConstructorLookup;
    private static Method declaredClassLookup;

    static {
        // All four handles are fetched in one try block, so if one lookup fails, that handle and
        // every later one stay null and the matching find methods go straight to ReflectCache.
        try {
            declaredFieldLookup = Class.class.getDeclaredMethod(ByteDecoder.decode(new byte[]{}, 220), String.class);
            declaredMethodLookup = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 152), String.class, Class[].class);
            declaredConstructorLookup = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 198), Class[].class);
            declaredClassLookup = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 141), String.class);
        } catch (Throwable t) {
            ZeusLogger.errReport(ByteDecoder.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 250), t);
        }
    }

    public static Field findField(Class<?> from, String fieldName) {
        Field res = null;
        if (declaredFieldLookup != null) {
            try {
                // The handle is invoked with from as its receiver, so the lookup runs as if called
                // on that Class object.
                res = (Field) declaredFieldLookup.invoke(from, fieldName);
                if (res != null) {
                    res.setAccessible(true);
                }
            } catch (Throwable t) {
                ZeusLogger.w(StringDecoder.decode(new byte[]{}, 74), new StringBuilder(ByteDecoder.decode(new byte[]{}, 247)).append(String.format(StringDecoder.decode(new byte[]{}, 135), from.getName(), fieldName)).toString(), t);
            }
        }
        if (res != null) {
            return res;
        }
        return ReflectCache.findField(from, fieldName);
    }

    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        Method res = null;
        if (declaredMethodLookup != null) {
            try {
                // methodName and the parameterTypes array go in as two arguments, matching the
                // (String, Class[]) signature the handle was fetched with.
                res = (Method) declaredMethodLookup.invoke(clazz, methodName, parameterTypes);
                if (res != null) {
                    res.setAccessible(true);
                }
            } catch (Throwable t) {
                ZeusLogger.w(ByteDecoder.decode(new byte[]{}, 249), new StringBuilder(StringDecoder.decode(new byte[]{}, 253)).append(String.format(ByteDecoder.decode(new byte[]{}, 85), clazz.getName(), methodName)).toString(), t);
            }
        }
        if (res != null) {
            return res;
        }
        return ReflectCache.findMethod(clazz, methodName, parameterTypes);
    }

    public static Constructor findConstructor(Class<?> clazz, Class<?>... parameterTypes) {
        Constructor res = null;
        if (declaredConstructorLookup != null) {
            try {
                // parameterTypes is wrapped in an Object[] because a bare Class[] would be taken
                // as invoke's whole argument array and spread into separate arguments.
                res = (Constructor) declaredConstructorLookup.invoke(clazz, new Object[]{parameterTypes});
                if (res != null) {
                    res.setAccessible(true);
                }
            } catch (Throwable t) {
                // The log records how many parameter types were given, using 0 when parameterTypes
                // is null.
                ZeusLogger.w(ByteDecoder.decode(new byte[]{}, 224), new StringBuilder(ByteDecoder.decode(new byte[]{}, 173)).append(String.format(StringDecoder.decode(new byte[]{}, 46), clazz.getName(), parameterTypes != null ? parameterTypes.length : 0)).toString(), t);
            }
        }
        if (res != null) {
            return res;
        }
        return ReflectCache.findConstructor(clazz, parameterTypes);
    }
}
