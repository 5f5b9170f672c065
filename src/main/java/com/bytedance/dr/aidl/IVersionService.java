/*
 * Client access to a remote service that reports a version string. asInterface returns a local
 * implementation registered under the descriptor, and otherwise a proxy that sends transaction
 * code 1 and reads the string reply. There is no default fallback, so every call goes through the
 * wrapped binder.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public interface IVersionService extends IInterface {

    abstract class VersionServiceStub extends Binder implements IVersionService {

        public static IVersionService asInterface(IBinder iBinder) {
            if(iBinder == null)
                return null;

            IInterface iInterface = iBinder.queryLocalInterface(
                    NativeStringDecoder.decodeString(new byte[]{}, 137));
            if(iInterface != null && iInterface instanceof IVersionService) {
                return (IVersionService) iInterface;
            }else {
                return new VersionServiceProxy(iBinder);
            }

        }

        public static class VersionServiceProxy implements IVersionService {

            public IBinder remote;

            public VersionServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Sends only the interface token as input. It expects an exception header and then the
             * version string in the reply.
             */
            public String getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;

                try {
                    _data.writeInterfaceToken(StringDecodeKt.decodeString(new byte[] {} , 62));
                    // The boolean result of transact is ignored, so the reply is read whether or
                    // not the remote handled the call.
                    remote.transact(1, _data, _reply, 0);

                    // A remote exception recorded in the reply is rethrown here, before the string
                    // is read.
                    _reply.readException();
                    _result = _reply.readString();

                } finally {
                    // The parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;

            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

        }

    }

}
