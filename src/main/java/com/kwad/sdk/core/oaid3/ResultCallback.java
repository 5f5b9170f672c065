/*
 * A local Binder object that a remote service calls back into after a request made through
 * CallbackService. The constructor registers this stub under an interface descriptor so that local
 * lookups resolve to it. onTransact reads and discards a fixed run of values on code 1, unpacks a
 * result code and an optional Bundle on code 2 and hands them to the subclass's onResult, and
 * answers the descriptor query with a string. Other codes fall through to Binder's default
 * handling.
 */
package com.kwad.sdk.core.oaid3;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public interface ResultCallback extends IInterface {
    static abstract class ResultCallbackStub extends Binder implements ResultCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }

        public abstract void onResult(int i, Bundle bundle);

        public ResultCallbackStub() {
            attachInterface(this, StringDecodeKt.decodeString(new byte[]{}, 84));
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                parcel.enforceInterface(NativeStringDecoder.decodeString(new byte[]{}, 103));
                // The values are read in a fixed order (int, long, int, float, double, string)
                // only to consume them, and none is used.
                parcel.readInt();
                parcel.readLong();
                parcel.readInt();
                parcel.readFloat();
                parcel.readDouble();
                parcel.readString();
                parcel2.writeNoException();
                return true;
            } else if (i == 2) {
                parcel.enforceInterface(NativeStringDecoder.decodeString(new byte[]{}, 174));
                int readInt = parcel.readInt();
                // A leading int says whether a Bundle follows: 0 gives null, and any other value
                // unparcels one from the same parcel.
                Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                onResult(readInt, bundle);
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                // Interface descriptor query
                parcel2.writeString(StringDecodeKt.decodeString(new byte[]{}, 92));
                return true;
            }
        }
    }
}
