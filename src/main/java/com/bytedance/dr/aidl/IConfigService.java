/*
 * Client access to a remote service that returns a configuration string. asInterface returns the
 * local implementation when the binder is in this process. Otherwise it wraps the binder in a
 * proxy that marshals getConfig through transact. When the remote side does not handle the call,
 * the proxy can fall back to a static default shared by all proxies.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.natives.codec.strings.NativeStringDecoder;

public interface IConfigService extends IInterface {

    abstract class ConfigServiceStub extends Binder implements IConfigService {

        public static IConfigService getDefaultImpl() {
            // Returns the shared default, which stays null until some code assigns it.
            return ConfigServiceProxy.sDefaultImpl;
        }

        /**
         * A null binder gives null. A binder with no matching local interface gets a new proxy on
         * each call.
         */
        public static IConfigService asInterface(IBinder iBinder) {
            if(iBinder == null)
                return null;

            IInterface iInterface = iBinder.queryLocalInterface(NativeStringDecoder.decodeString(new byte[]{}, 149));
            if(iInterface != null && iInterface instanceof IConfigService) {
                return (IConfigService) iInterface;
            }else{
                return new ConfigServiceProxy(iBinder);
            }

        }

        public static class ConfigServiceProxy implements IConfigService {

            /**
             * Read only on the fallback path, when transact returns false.
             */
            public static IConfigService sDefaultImpl;

            public IBinder remote;

            public ConfigServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Sends code 1 with only the interface token. It reads back an exception header, then
             * the result string.
             */
            public String getConfig() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;

                try {
                    _data.writeInterfaceToken(NativeStringDecoder.decodeString(new byte[]{}, 110));
                    // Remote call not handled: fall back to the default implementation
                    if (!remote.transact(1, _data, _reply, 0) && getDefaultImpl() != null) {
                        // The default must itself be a ConfigServiceProxy, or this cast throws.
                        return ((ConfigServiceProxy) getDefaultImpl()).getConfig();
                    }

                    _reply.readException();
                    _result = _reply.readString();

                } finally {
                    // Both parcels are recycled on every exit, including the fallback return and
                    // thrown exceptions.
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
