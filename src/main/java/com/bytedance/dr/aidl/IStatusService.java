/*
 * Resolves a binder to an IStatusService, an interface that declares no methods here. asInterface
 * returns the same-process implementation registered under the descriptor if present. Otherwise it
 * returns a proxy that keeps the binder only for asBinder, and null maps to null.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.natives.codec.strings.NativeStringDecoder;

public interface IStatusService extends IInterface {

    abstract class StatusServiceStub extends Binder implements IStatusService {

        public static IStatusService asInterface(IBinder iBinder) {
            if (iBinder == null)
                return null;
            IInterface iInterface = iBinder.queryLocalInterface( NativeStringDecoder.decodeString(new byte[]{}, 245));
            if (iInterface != null && iInterface instanceof IStatusService) {
                return (IStatusService) iInterface;
            }else{
                return new StatusServiceProxy(iBinder);
            }
        }

        /**
         * The proxy holds the binder and returns it from asBinder, making no remote calls.
         */
        public static class StatusServiceProxy implements IStatusService {

            public IBinder remote;

            public StatusServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

        }

    }

}
