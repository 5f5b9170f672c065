/*
 * Implements the d check by reading a ServiceState for the default data subscription and testing
 * an integer read from it by reflection. It needs a non-null context, API level 29 or higher and a
 * granted permission. A missing condition or any exception yields false.
 */
package com.bytedance.sdk.openadsdk.pa;

import android.content.Context;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.component.utils.d;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Method;

public class cy implements d {
  @Override
  public boolean vf(Context context, TelephonyManager manager) {
    return s(context, manager);
  }

  private static int vf() {
    return SubscriptionManager.getDefaultDataSubscriptionId();
  }

  /**
   * Looks up a no-argument method by name on the state's runtime class and returns true only for
   * results 2 and 3. A null result fails to unbox, and that exception, like a null state or a
   * missing method, is swallowed and gives false.
   */
  private static boolean vf(ServiceState state) {
    try {
      Method method = state.getClass().getMethod(NativeStringDecoder.decodeString(new byte[]{}, 17));
      if (method != null) {
        method.setAccessible(true);
        Integer value = (Integer) method.invoke(state);
        return value == 3 || value == 2;
      }
    } catch (Exception e) {
    }

    return false;
  }

  private static boolean s(Context context, TelephonyManager manager) {
    // checkSelfPermission returns 0 when the permission is granted.
    if(context != null && Build.VERSION.SDK_INT >= 29 && context.checkSelfPermission(NativeStringDecoder.decodeString(new byte[]{}, 190)) == 0) {

      try {
        int subscriptionId = vf();
        Object serviceState;
        // -1 is SubscriptionManager's value for no valid subscription, so the default service
        // state is read. Otherwise a declared method taking the id as an int is invoked
        // reflectively.
        if(subscriptionId == -1) {
          serviceState = manager.getServiceState();
        } else {
          Method method = TelephonyManager.class.
                  getDeclaredMethod(NativeStringDecoder.decodeString(new byte[]{}, 54), Integer.TYPE);
          method.setAccessible(true);
          serviceState = method.invoke(manager, subscriptionId);
        }

        return vf((ServiceState)serviceState);
      } catch (Exception e) {
        return false;
      }
    } else {
      return false;
    }
  }
}
