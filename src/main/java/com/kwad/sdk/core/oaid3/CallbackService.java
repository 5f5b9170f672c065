/*
 * Sends requests to a remote Binder service and passes along a ResultCallback binder that the
 * remote side can call back on: requestOaid uses transaction code 2 and requestLimitStatus uses
 * code 3. Each call writes an interface token and then the callback binder, transacts with flags
 * 0, and checks the reply for a remote exception. Neither method returns a value, so results come
 * back later through ResultCallback.ResultCallbackStub.onResult. Any Throwable during the exchange
 * is caught, and both parcels are recycled afterwards.
 */
package com.kwad.sdk.core.oaid3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public interface CallbackService extends IInterface {
    public static final class CallbackStub extends Binder implements CallbackService {

        /**
         * The remote service's binder, received at construction; both requests transact on it.
         */
        private IBinder binder;

        public CallbackStub(IBinder iBinder) {
            this.binder = iBinder;
        }

        public final void requestOaid(ResultCallback callback) {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(NativeStringDecoder.decodeString(new byte[]{}, 214));
                // A null callback is written as a null binder, and a non-null one is cast to
                // ResultCallbackStub so it can be sent as a binder object.
                parcel.writeStrongBinder(callback != null ? (ResultCallback.ResultCallbackStub) callback : null);
                binder.transact(2, parcel, parcel2, 0);
                new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 27)).append(binder);
                // readException rethrows an exception that the remote side wrote into the reply,
                // and the catch below absorbs it.
                parcel2.readException();
            } catch (Throwable th) {
            }
            parcel.recycle();
            parcel2.recycle();
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }

        public final void requestLimitStatus(ResultCallback callback) {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(StringDecodeKt.decodeString(new byte[]{}, 60));
                parcel.writeStrongBinder(callback != null ? (ResultCallback.ResultCallbackStub) callback : null);
                binder.transact(3, parcel, parcel2, 0);
                parcel2.readException();
            } catch (Throwable th) {
            }
            parcel2.recycle();
            parcel.recycle();
        }
    }
}
