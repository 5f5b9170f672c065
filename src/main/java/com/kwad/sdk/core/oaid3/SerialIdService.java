/*
 * Declares getSerID and a proxy that forwards three string arguments to a remote Binder service
 * and returns its string reply. The request parcel carries the interface token and then the three
 * strings in parameter order, under transaction code 1. The reply is checked with readException
 * before the string is read.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.codec.strings.StringDecodeKt;

public interface SerialIdService extends IInterface {
    public static final class SerialIdServiceProxy implements SerialIdService {
        private IBinder binder;

        public SerialIdServiceProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }

        @Override
        public final String getSerID(String str, String str2, String str3) {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(StringDecodeKt.decodeString(new byte[]{}, 127));
                // The remote side reads these strings by position, so reordering the three writes
                // would change which value each parameter receives.
                parcel.writeString(str);
                parcel.writeString(str2);
                parcel.writeString(str3);
                binder.transact(1, parcel, parcel2, 0);
                parcel2.readException();
                return parcel2.readString();
            } catch (Exception e) {
                // Any Exception, local or rethrown from the remote side, yields null, and finally
                // still recycles both parcels.
                return null;
            } finally {
                parcel.recycle();
                parcel2.recycle();
            }
        }
    }

    String getSerID(String str, String str2, String str3);
}
