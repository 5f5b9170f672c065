/*
 * Provides an OAID source that reaches a provider class by reflection. The static block runs once,
 * when the class loads. It looks up the class, creates an instance and finds a method that takes a
 * Context. isReady and support report whether all three steps worked. getOaid invokes the stored
 * method on the stored instance and wraps any string it returns in a Result.
 */
package com.bytedance.dr.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LogMessageBuilder;
import com.bytedance.dr.OaidApi;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Method;

import app.codec.strings.StringDecodeKt;

public final class ReflectOaidApi implements OaidApi {

    /**
     * All three fields are written only by the static block; whichever step throws leaves its
     * field and every later one null.
     */
    public static Class<?> implClass;
    public static Object instance;
    public static Method getOaidMethod;

    static {
        String cls = StringDecodeKt.decodeString(new byte[]{}, 142);
        try {
            implClass = Class.forName(cls);
            instance = implClass.newInstance();
            getOaidMethod = implClass.getMethod(StringDecodeKt.decodeString(new byte[]{}, 234), Context.class);
        } catch (Throwable e) {
            // Load failures are only logged, so the class still initialises and isReady reports
            // false.
            LoggerImpl.global().error(1, StringDecodeKt.decodeString(new byte[]{}, 133), e, new Object[0]);
        }
    }

    public static boolean isReady() {
        LoggerImpl.global().debug(LogMessageBuilder.start(NativeStringDecoder.decodeString(new byte[]{}, 112)).append(implClass != null && instance != null && getOaidMethod != null).toString());
        // Readiness needs every reflective step to have succeeded, not just the class lookup.
        return implClass != null && instance != null && getOaidMethod != null;
    }

    @Override
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 215);
    }

    @Override
    public Result getOaid(@NonNull Context context) {
        try {
            Result info = new Result();
            // Copies the static fields into locals so the null check and the invocation see the
            // same values.
            Method getOaid = getOaidMethod;
            Object oaidProvider = instance;

            String oaid = null;
            if (oaidProvider != null && getOaid != null) {
                try {
                    Object obj = getOaid.invoke(oaidProvider, context);
                    if (obj != null) {
                        // A non-String return makes this cast throw, and the inner catch then
                        // leaves the OAID null.
                        oaid = (String) obj;
                    }

                } catch (Throwable e) {
                    // a failed invocation leaves the OAID empty
                }
            }
            // A Result is returned even when nothing was read, with its oaid left null.
            info.oaid = oaid;
            return info;
        } catch (Throwable t) {
            LoggerImpl.global().error(1, StringDecodeKt.decodeString(new byte[]{}, 175), t, new Object[0]);
        }
        // Only reached if building the Result itself throws.
        return null;
    }

    @Override
    public boolean support(Context context) {
        return isReady();
    }
}
