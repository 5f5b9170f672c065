/*
 * Declares getOAID and a proxy that fetches that string from a remote Binder service. The proxy
 * writes the interface token, transacts with code 1, lets readException surface remote errors, and
 * reads one string from the reply. Any Exception gives null, and both parcels are recycled in
 * finally.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.codec.strings.StringDecodeKt;

public interface OaidInfoService extends IInterface {
    public static final class OaidInfoServiceProxy implements OaidInfoService {

        /**
         * The remote binder supplied by the caller, which asBinder returns unchanged.
         */
        private IBinder binder;

        public OaidInfoServiceProxy(IBinder iBinder) {
            this.binder = iBinder;
        }


        @Override
        public final IBinder asBinder() {
            return binder;
        }

        @Override
        public final String getOAID() {
            String string;
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(StringDecodeKt.decodeString(new byte[]{}, 98));
                binder.transact(1, parcel, parcel2, 0);
                parcel2.readException();
                string = parcel2.readString();
            } catch (Exception ex) {
                string = null;
            } finally {
                parcel.recycle();
                parcel2.recycle();
            }
            return string;
        }
    }

    String getOAID();
}
