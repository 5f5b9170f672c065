/*
 * Wraps a binder for an interface that declares no methods of its own. asInterface returns the
 * registered same-process implementation if the binder has one, and otherwise a proxy that only
 * holds the binder. A null binder gives null.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.natives.codec.strings.NativeStringDecoder;

public interface IEmptyService extends IInterface {

    abstract class EmptyServiceStub extends Binder implements IEmptyService {

        public static IEmptyService asInterface(IBinder iBinder) {
            if (iBinder == null)
                return null;

            IInterface iInterface = iBinder.queryLocalInterface(NativeStringDecoder.decodeString(new byte[]{}, 221));
            if (iInterface != null && iInterface instanceof IEmptyService) {
                return (IEmptyService) iInterface;
            } else {
                return new EmptyServiceProxy(iBinder);
            }

        }

        /**
         * The proxy's only behaviour is handing the wrapped binder back through asBinder.
         */
        public static class EmptyServiceProxy implements IEmptyService {

            public IBinder remote;

            public EmptyServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

        }

    }

}
