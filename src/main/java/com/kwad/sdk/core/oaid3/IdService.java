/*
 * A proxy for a remote Binder service that returns an identifier string through transaction code
 * 3. getID sends only the interface token, and the reply holds an exception marker followed by the
 * string.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.natives.codec.strings.NativeStringDecoder;

public interface IdService extends IInterface {
    public static final class IdServiceProxy implements IdService {

        private final IBinder binder;

        public IdServiceProxy(IBinder iBinder) {
            this.binder = iBinder;
        }


        @Override
        public final IBinder asBinder() {
            return binder;
        }

        public final String getID() {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(NativeStringDecoder.decodeString(new byte[]{}, 83));
                binder.transact(3, parcel, parcel2, 0);
                parcel2.readException();
                // Returning from inside try still runs the finally block, so the parcels are
                // recycled whether or not the read succeeds.
                return parcel2.readString();
            } catch (Exception ex) {
                // Any Exception, including a remote one rethrown by readException, makes the
                // result null.
                return null;
            } finally {
                parcel.recycle();
                parcel2.recycle();
            }
        }
    }
}
