/*
 * A client-side proxy that asks a remote Binder service for an identifier string. getID writes
 * only the interface token, sends transaction code 1, surfaces any remote exception through
 * readException, and reads the reply as a String. Any Exception yields null, and the finally block
 * recycles both parcels on every path.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.codec.strings.StringDecodeKt;

public interface GuidService extends IInterface {
    public static final class GuidServiceProxy implements GuidService {
        /**
         * The remote binder given at construction, used for each transaction.
         */
        private IBinder binder;

        public GuidServiceProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }

        public final String getID() {
            String string;
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(StringDecodeKt.decodeString(new byte[]{}, 200));
                binder.transact(1, parcel, parcel2, 0);
                parcel2.readException();
                string = parcel2.readString();
            } catch (Exception e) {
                string = null;
            } finally {
                parcel2.recycle();
                parcel.recycle();
            }
            return string;
        }
    }
}
