/*
 * Fetches the OAID and a limit flag from a bound service that answers through callbacks instead of
 * return values. getOaid builds the binding intent and a converter, hands both to
 * OaidServiceConnector and runs it. Once the service is bound, the converter registers two
 * callback binders over transactions 2 and 3. getOaid then copies whatever the callbacks hold into
 * a Result. The callbacks are instance fields, so they are shared by every getOaid call on the
 * same object.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LogMessageBuilder;
import com.bytedance.bdtracker.OaidServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IProbeService;
import com.bytedance.dr.honor.BooleanResultCallback;
import com.bytedance.dr.honor.StringResultCallback;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class HonorOaidService extends BaseServiceOaidApi<IProbeService> {
  /**
   * Receives the OAID string; its binder goes to the service in transaction 2, and getOaid reads
   * its stringResult.
   */
  public final StringResultCallback firstService = new StringResultCallback();
  /**
   * Receives the limit flag; its binder goes out in transaction 3, and getOaid copies its
   * booleanResult into Result.limited.
   */
  public final BooleanResultCallback secondService = new BooleanResultCallback();

  public HonorOaidService() {
    super(NativeStringDecoder.decodeString(new byte[] {}, 68));
  }

  @Override public Intent buildIntent(Context context) {
    Intent intent = new Intent();
    intent.setAction(StringDecodeKt.decodeString(new byte[] {}, 31));
    intent.setPackage(NativeStringDecoder.decodeString(new byte[] {}, 176));
    return intent;
  }

  @Override
  public OaidServiceConnector.ServiceResultConverter<IProbeService, String> createConverter() {
    return new OaidServiceConnector.ServiceResultConverter<IProbeService, String>() {
      @Override public IProbeService toInterface(IBinder iBinder) {
        return IProbeService.ProbeServiceStub.asInterface(iBinder);
      }

      @Override public String convert(IProbeService iService) throws RemoteException {
        // A null service is logged and yields null, so neither callback is registered.
        if (iService == null) {
          LoggerImpl.global().error(StringDecodeKt.decodeString(new byte[] {}, 52));
          return null;
        }

        // transaction 2 registers the string result callback
        {
          IInterface iInterface = firstService;
          // Transacting on the proxy's remote binder directly lets this code choose the
          // transaction number and attach the callback binder itself.
          IProbeService.ProbeServiceStub.ProbeServiceProxy probeServiceProxy = (IProbeService.ProbeServiceStub.ProbeServiceProxy) iService;

          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(StringDecodeKt.decodeString(new byte[] {}, 207));
            // Sending the callback as a strong binder lets the service call back into this process
            // with the result.
            data.writeStrongBinder(iInterface != null ? iInterface.asBinder() : null);
            probeServiceProxy.remote.transact(2, data, reply, 0);
            // readException rethrows any exception the service wrote into the reply, so a failure
            // here ends convert before transaction 3 is sent.
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        }

        // transaction 3 registers the boolean result callback
        {
          IInterface iInterface = secondService;
          IProbeService.ProbeServiceStub.ProbeServiceProxy probeServiceProxy = (IProbeService.ProbeServiceStub.ProbeServiceProxy) iService;

          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(StringDecodeKt.decodeString(new byte[] {}, 191));
            data.writeStrongBinder(iInterface != null ? iInterface.asBinder() : null);
            // Same layout as above, but with code 3 and the boolean callback.
            probeServiceProxy.remote.transact(3, data, reply, 0);
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        }
        // The empty string only signals that both registrations went through; the real values
        // arrive through the callback fields.
        return "";
      }
    };
  }

  @Override public String getName() {
    return StringDecodeKt.decodeString(new byte[] {}, 202);
  }

  @Override public OaidApi.Result getOaid(Context context) {
    Intent intent = buildIntent(context);
    OaidServiceConnector.ServiceResultConverter<IProbeService, String> convert = createConverter();
    OaidServiceConnector<IProbeService, String> connector =
        new OaidServiceConnector<IProbeService, String>(context, intent, convert);
    // The connector binds with the intent and runs the converter; the callback fields are read
    // only after execute returns.
    connector.execute();
    OaidApi.Result result = new OaidApi.Result();
    result.oaid = firstService.stringResult;
    result.limited = secondService.booleanResult;
    // The same decoded string serves as the log tag and as the message prefix, followed by the
    // OAID.
    LoggerImpl.global().debug(NativeStringDecoder.decodeString(new byte[] {}, 24),
        LogMessageBuilder.newBuilder(NativeStringDecoder.decodeString(new byte[] {}, 24)).append(result.oaid).toString());
    return result;
  }
}
