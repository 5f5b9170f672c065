/*
 * Client access to a remote service that takes one string and returns a processed string.
 * asInterface returns the local implementation for an in-process binder, and otherwise a proxy
 * that marshals processString through transact. A static default, shared by all proxies, can take
 * over a call that the remote side did not handle.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.codec.strings.StringDecodeKt;

public interface IStringService extends IInterface{

    abstract class StringServiceStub extends Binder implements IStringService {

        public static IStringService getDefaultImpl() {
            // Returns the shared default, which is null until assigned elsewhere.
            return StringServiceProxy.sDefaultImpl;
        }

        public static IStringService asInterface(IBinder iBinder) {
            if (iBinder == null)
                return null;

            IInterface iInterface = iBinder.queryLocalInterface(StringDecodeKt.decodeString(new byte[] {} , 250));
            if (iInterface != null && iInterface instanceof IStringService) {
                return (IStringService) iInterface;
            } else {
                return new StringServiceProxy(iBinder);
            }

        }

        public static class StringServiceProxy implements IStringService {

            /**
             * Consulted only when transact returns false.
             */
            public static IStringService sDefaultImpl;

            public IBinder remote;

            public StringServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Writes the interface token and then the argument, and sends code 2. The reply must
             * carry an exception header followed by a string.
             */
            public String processString(String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;

                try {
                    _data.writeInterfaceToken(StringDecodeKt.decodeString(new byte[] {} , 102));
                    _data.writeString(data);

                    // The reply is parsed when the remote handled the call, or when it did not but
                    // no default is set. Only an unhandled call with a default present takes the
                    // fallback.
                    if (remote.transact(2, _data, _reply, 0) || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                    } else {
                        // Remote call not handled: fall back to the default implementation
                        return ((StringServiceProxy) getDefaultImpl()).processString(data);
                    }

                } finally {
                    // Both parcels are recycled on every exit path, including the fallback return.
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
