/*
 * Turns a bound status service into an OAID and a limit flag. It sends two binder transactions in
 * a fixed order on the same proxy: transaction 1 returns the OAID string, and transaction 2
 * returns the flag as an int. Both come back together as a Pair.
 */
package com.bytedance.dr.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.bdtracker.OaidServiceConnector;
import com.bytedance.dr.aidl.IStatusService;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class PairIdentifierCallback implements OaidServiceConnector.ServiceResultConverter<IStatusService, Pair<String, Boolean>> {
    public PairIdentifierCallback(OaidApiImpl oaidApi) {
    }

    @Override public IStatusService toInterface(IBinder iBinder) {
        return IStatusService.StatusServiceStub.asInterface(iBinder);
    }

    @Override
    public Pair<String, Boolean> convert(IStatusService iService) throws RemoteException {
        // A null service yields null, and neither transaction is sent.
        if (iService == null) {
            return null;
        }
        IStatusService.StatusServiceStub.StatusServiceProxy statusServiceProxy = (IStatusService.StatusServiceStub.StatusServiceProxy) iService;

        String oaid;
        // transaction 1 replies with a string
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(NativeStringDecoder.decodeString(new byte[]{109, 2, 109, 78, 51, 98, 20, -42, -123, -57, -102, 115, 94, 122, 124, -114, 120, -119, 72, 72, -82, -39, 66, -27, -87, 3, 30, 31, -14, 62, -72, -14, -124, -35, -4, 36, -27, 111, -40, 109, 57, -52, -40, -8, 85, -35, -84, 14, -4, 66, -55, -65, -110}, 151));
            statusServiceProxy.remote.transact(1, data, reply, 0);
            // A remote exception thrown here skips transaction 2, so the caller gets the exception
            // instead of a pair with no flag.
            reply.readException();
            // The OAID may be null if the service wrote a null string; it is still paired with the
            // flag.
            oaid = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        // transaction 2 replies with a boolean encoded as an int
        Parcel data1 = Parcel.obtain();
        Parcel reply1 = Parcel.obtain();
        boolean isLimit;
        try {
            data1.writeInterfaceToken(StringDecodeKt.decodeString(new byte[]{}, 217));
            statusServiceProxy.remote.transact(2, data1, reply1, 0);
            reply1.readException();
            // Any nonzero int counts as limited: for example 1 or -1 give true, and 0 gives false.
            isLimit = reply1.readInt() != 0;
        } finally {
            reply1.recycle();
            data1.recycle();
        }

        return new Pair<>(oaid, isLimit);
    }
}
