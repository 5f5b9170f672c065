/*
 * Gets the OAID from a service bound by explicit component name. buildIntent names one class in
 * one package. Once the service is bound, the converter sends transaction 1 and reads the OAID
 * straight from the reply. Unlike a callback-based lookup, the value comes back from convert
 * itself, so no state is kept between calls.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.OaidServiceConnector;
import com.bytedance.dr.aidl.IEmptyService;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class IntentClassOaidService extends BaseServiceOaidApi<IEmptyService> {
    @Override public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        // setClassName fixes both the package and the class, so only that exact component can be
        // bound.
        intent.setClassName(NativeStringDecoder.decodeString(new byte[] {}, 12),
            StringDecodeKt.decodeString(new byte[] {}, 42));
        return intent;
    }

    @Override public OaidServiceConnector.ServiceResultConverter<IEmptyService, String> createConverter() {
        return new OaidServiceConnector.ServiceResultConverter<IEmptyService, String>() {
            @Override public IEmptyService toInterface(IBinder iBinder) {
                return IEmptyService.EmptyServiceStub.asInterface(iBinder);
            }

            @Override public String convert(IEmptyService iService) throws RemoteException {
                if (iService == null) {
                    // A null service yields null without sending any transaction.
                    return null;
                }

                IEmptyService iEmptyService = iService;
                IEmptyService.EmptyServiceStub.EmptyServiceProxy emptyServiceProxy = (IEmptyService.EmptyServiceStub.EmptyServiceProxy) iEmptyService;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token has to match the descriptor the remote stub checks, or
                    // the service rejects the call.
                    data.writeInterfaceToken(NativeStringDecoder.decodeString(new byte[] {}, 181));
                    emptyServiceProxy.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // The string is read only after readException, so a remote failure throws
                    // rather than returning a partial value; the parcels are recycled on both
                    // paths.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        };
    }

    @Override public String getName() {
        return StringDecodeKt.decodeString(new byte[] {}, 218);
    }

    public IntentClassOaidService() {
        super(NativeStringDecoder.decodeString(new byte[] {}, 50));
    }
}
