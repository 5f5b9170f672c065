/*
 * Supplies an identifier string from a remote service reached through an explicit intent. The
 * constructor passes a name string to the superclass. createIntent gives the intent to bind with,
 * and the converter turns the binder into an IIdentityService and then into the string result.
 * Instead of calling a proxy method, the converter builds a raw binder transaction by hand on the
 * proxy's remote object.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceCaller;
import com.bytedance.dr.aidl.IIdentityService;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class AidlStringProvider extends BaseServiceOaidApi<IIdentityService> {
    public AidlStringProvider() {
        super(StringDecodeKt.decodeString(new byte[]{}, 192));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent demoIntent = new Intent();
        demoIntent.setAction(StringDecodeKt.decodeString(new byte[]{}, 232));
        // Setting an explicit component means only that one package and class can receive this
        // intent.
        demoIntent.setComponent(new ComponentName(NativeStringDecoder.decodeString(new byte[]{}, 101), StringDecodeKt.decodeString(new byte[]{}, 126)));
        return demoIntent;
    }

    @Override
    public ServiceCaller.ResultConverter<IIdentityService, String> getResultConverter() {
        return new ServiceCaller.ResultConverter<IIdentityService, String>() {
            @Override
            public IIdentityService toInterface(IBinder service) {
                return IIdentityService.IdentityServiceStub.asInterface(service);
            }

            @Override
            public String convert(IIdentityService demoService) throws RemoteException {
                // A null interface gives a null result rather than an exception.
                if (demoService == null) {
                    return null;
                }
                IIdentityService.IdentityServiceStub.IdentityServiceProxy proxy = (IIdentityService.IdentityServiceStub.IdentityServiceProxy) demoService;
                // Both parcels come from the shared Parcel pool. The finally block returns them to
                // the pool whether the transaction succeeds or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // transaction 3 is sent directly through the proxy's remote binder
                    _data.writeInterfaceToken(StringDecodeKt.decodeString(new byte[]{}, 206));
                    proxy.remote.transact(3, _data, _reply, 0);
                    // readException rethrows any exception reported by the remote side, so the
                    // reply string is read only from a successful reply.
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        };
    }

    @Override
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 46);
    }
}
