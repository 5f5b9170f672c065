/*
 * Declares getOaid and a Binder proxy that asks a remote service for that string through
 * transaction code 1, with only an interface token as input. Remote errors surface through
 * readException and, like local failures, turn into a null return.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.natives.codec.strings.NativeStringDecoder;

public interface OaidService extends IInterface {
    String getOaid();

    public static final class OaidServiceProxy implements OaidService {
        private IBinder binder;

        public OaidServiceProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }

        @Override
        public final String getOaid() {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(NativeStringDecoder.decodeString(new byte[]{}, 248));
                binder.transact(1, parcel, parcel2, 0);
                parcel2.readException();
                // The finally block still recycles both parcels after this early return.
                return parcel2.readString();
            } catch (Exception e) {
                return null;
            } finally {
                parcel2.recycle();
                parcel.recycle();
            }
        }
    }
}
