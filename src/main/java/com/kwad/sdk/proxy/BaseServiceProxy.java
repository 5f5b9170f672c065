/*
 * Supplies default behavior for a service proxy: binding returns null, and create, destroy and
 * rebind do nothing. Start and unbind are handed back to the hosting service's own super
 * implementations, so subclasses override only the callbacks they need.
 */
package com.kwad.sdk.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;

import app.util.helpers.CommonUtils;

public abstract class BaseServiceProxy implements IServiceProxy {
  @Override
  public IBinder onBind(@NonNull Service service, Intent intent) {
    return null;
  }

  @Override
  public void onCreate(@NonNull Service service) {

  }

  @Override
  public int onStartCommand(@NonNull Service service, Intent intent, int flags, int startId) {
    // Delegation works only when the host is a BaseProxyService; any other Service gets a
    // RuntimeException whose message includes the service's string form.
    if (service instanceof BaseProxyService) {
      return ((BaseProxyService) service).superOnStartCommand(intent, flags, startId);
    } else {
      throw new RuntimeException(
          CommonUtils.appendDecodedOnly(new byte[]{}, 178, new StringBuilder().append(service)));
    }
  }

  @Override
  public void onDestroy(@NonNull Service service) {

  }

  @Override
  public void onRebind(@NonNull Service service, Intent intent) {

  }

  @Override
  public boolean onUnbind(Service service, Intent intent) {
    if (service instanceof BaseProxyService) {
      return ((BaseProxyService) service).superOnUnbind(intent);
    } else {
      throw new RuntimeException(
          CommonUtils.appendDecodedSimple(new byte[]{}, 224, new StringBuilder().append(service)));
    }
  }
}
