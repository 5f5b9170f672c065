/*
 * Converts a binder into an IProbeService, which declares no methods of its own. asInterface
 * returns a local implementation found under the descriptor, or else a proxy that merely stores
 * the binder. A null binder yields null.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.codec.strings.StringDecodeKt;

public interface IProbeService extends IInterface {

    abstract class ProbeServiceStub extends Binder implements IProbeService {

        public static IProbeService asInterface(IBinder iBinder) {
            if (iBinder == null)
                return null;

            IInterface iInterface = iBinder.queryLocalInterface(StringDecodeKt.decodeString(new byte[] {} , 184));
            if (iInterface != null && iInterface instanceof IProbeService) {
                return (IProbeService) iInterface;
            } else {
                return new ProbeServiceProxy(iBinder);
            }

        }

        /**
         * The proxy's single behaviour is giving back the wrapped binder from asBinder.
         */
        public static class ProbeServiceProxy implements IProbeService {

            public IBinder remote;

            public ProbeServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }


        }

    }

}
