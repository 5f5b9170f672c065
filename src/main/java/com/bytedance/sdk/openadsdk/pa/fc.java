/*
 * Turns string tokens into integer answers and sends one-way token calls, both through function
 * slot 4 of GlobalConfig with a numeric request code. m, qv and s each map one specific token
 * straight to a fixed number, and otherwise ask the function with codes 103, 102 and 101. vf sends
 * code 100, or on SDK versions below 5500 calls a static method found by reflection.
 */
package com.bytedance.sdk.openadsdk.pa;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import app.codec.strings.StringDecodeKt;

public final class fc {
  private static Map<String, Field> vf = new HashMap<>();

  /**
   * Loads a class and a static one-string method by name and invokes it with s; any failure,
   * including a missing class, is ignored.
   */
  private static void cy(String s) {
    try {
      Class c = Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 158));
      Method m = c.getDeclaredMethod(StringDecodeKt.decodeString(new byte[]{}, 159), new Class[] {String.class});
      m.invoke(null, new Object[] {s});
    } catch(Throwable e) {

    }
  }

  public static int m(final String token) {
    if(TextUtils.equals(NativeStringDecoder.decodeString(new byte[]{}, 121), token)) return 7010;
    return vf(token,103);
  }

  public static int qv(final String token) {
    if(TextUtils.equals(NativeStringDecoder.decodeString(new byte[]{}, 67), token)) return SdkConstants.sdkVersion;
    return vf(token,102);
  }

  public static int s(final String token) {
    if(TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 66), token)) return SdkConstants.sdkVersion;

    return vf(token,101);
  }

  public static void vf(String token) {
    try {
      // below 5500 the call goes through reflection
      if (SdkConstants.sdkVersion < 5500) {
        cy(token);
        return;
      }
      Function<SparseArray<Object>, Object> sdkFuncRef = GlobalConfig.getInstance().getFunction(4);
      if (sdkFuncRef != null) {
        sdkFuncRef.apply(RequestBuilder.create().setCode(100).setResultType(Void.class).put(0, token).build());
      }
    } catch (Throwable t) {
      n.vf(t);
    }
  }

  /**
   * Returns 0 when the function is absent, answers null, or anything throws, including a
   * non-Integer result failing the cast; only the throwing case is logged.
   */
  private static int vf(String token, int code) {
    int rs = 0;
    try {
      Function<SparseArray<Object>, Object> sdkFuncRef = GlobalConfig.getInstance().getFunction(4);
      if (sdkFuncRef != null) {
        Object intRs = sdkFuncRef.apply(RequestBuilder.create().setCode(code).setResultType(Integer.class).put(0, token).build());
        if (intRs != null) {
          rs = (Integer)intRs;
        }
      }
    } catch (Throwable t) {
      n.s(StringDecodeKt.decodeString(new byte[]{}, 205), t);
    }

    return rs;
  }
}
