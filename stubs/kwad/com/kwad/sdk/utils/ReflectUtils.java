/*
 * Stands for the Kuaishou ad SDK's reflection helpers (com.kwad.sdk.utils.ReflectUtils), an SDK internal not
 * in this tree: called members only. callMethod calls a method by name on an object, or a static
 * one when the target is a Class; failures give null.
 */
package com.kwad.sdk.utils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The running Application, as the framework's ActivityThread knows it (null when it cannot be had). */
    public static android.content.Context getCurrentContext() {
        Object app = callMethod(findClass("android.app.ActivityThread"), "currentApplication");
        return app instanceof android.content.Context ? (android.content.Context) app : null;
    }

    /** A class by name through the given loader; null when it is not there. */
    public static Class<?> loadClass(String name, ClassLoader loader) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        try {
            return Class.forName(name, false, loader);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean classExists(String name) {
        return name != null && !name.isEmpty() && findClass(name) != null;
    }

    /** A static method of the class, without arguments. */
    public static Object callStaticMethod(Class<?> type, String name) {
        return callMethod(type, name);
    }

    /** The same call under the name the plugin theme contexts use. */
    public static Object invoke(Object target, String name, Object... args) {
        return callMethod(target, name, args);
    }

    public static Object callMethod(Object target, String name, Object... args) {
        if (target == null || name == null) {
            return null;
        }
        boolean isStatic = target instanceof Class;
        Class<?> type = isStatic ? (Class<?>) target : target.getClass();
        Object[] given = args == null ? new Object[0] : args;
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (!method.getName().equals(name) || method.getParameterTypes().length != given.length
                        || isStatic != Modifier.isStatic(method.getModifiers()) || !accepts(method.getParameterTypes(), given)) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    return method.invoke(isStatic ? null : target, given);
                } catch (Throwable e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !wrap(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        return Character.class;
    }

    /** Calls a method by name; unlike callMethod, a failure is thrown. */
    public static Object invokeMethod(Object target, String name, Object... args)
            throws NoSuchMethodException, IllegalAccessException, java.lang.reflect.InvocationTargetException {
        Object[] given = args == null ? new Object[0] : args;
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == given.length
                        && accepts(method.getParameterTypes(), given)) {
                    method.setAccessible(true);
                    return method.invoke(target, given);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** A new object of the named class through the constructor that takes these arguments; null on failure. */
    public static Object newInstanceByName(String className, Object... args) {
        Class<?> type = findClass(className);
        return type == null ? null : newInstanceWithArgs(type, args);
    }

    public static Object newInstanceWithArgs(Class<?> type, Object... args) {
        Object[] given = args == null ? new Object[0] : args;
        for (java.lang.reflect.Constructor<?> ctor : type.getDeclaredConstructors()) {
            if (ctor.getParameterTypes().length == given.length && accepts(ctor.getParameterTypes(), given)) {
                try {
                    ctor.setAccessible(true);
                    return ctor.newInstance(given);
                } catch (Throwable e) {
                    return null;
                }
            }
        }
        return null;
    }

    public static Object newInstance(Class<?> type) {
        return newInstanceWithArgs(type);
    }

    private static java.lang.reflect.Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /** The value of a field by name; null when there is none. */
    public static Object getField(Object target, String name) {
        return readField(target, name);
    }

    public static Object readField(Object target, String name) {
        java.lang.reflect.Field f = target == null || name == null ? null : findField(target.getClass(), name);
        try {
            return f == null ? null : f.get(target);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean writeField(Object target, String name, Object value) {
        java.lang.reflect.Field f = target == null || name == null ? null : findField(target.getClass(), name);
        try {
            if (f != null) {
                f.set(target, value);
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /** A new object of the named class (no-argument constructor); null on failure. */
    public static Object newInstance(String className) {
        return newInstanceByName(className);
    }

    /** Sets a field by name, under the name the reflection bean uses. */
    public static boolean setFieldValue(Object target, String name, Object value) {
        return writeField(target, name, value);
    }

    /** A static method without arguments of the named class; null when it cannot be called. */
    public static Object invokeStaticMethod(String className, String methodName) {
        return callMethod(findClass(className), methodName);
    }

    /** A field declared by the named class (or found on the object's own classes), read from the object. */
    public static Object getFieldValue(Object target, String className, String fieldName) {
        Class<?> owner = findClass(className);
        if (owner != null && target != null && owner.isInstance(target)) {
            try {
                java.lang.reflect.Field f = owner.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(target);
            } catch (Throwable ignored) {
            }
        }
        return readField(target, fieldName);
    }
}
