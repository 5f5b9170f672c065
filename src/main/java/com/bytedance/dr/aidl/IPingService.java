/*
 * Resolves a binder to an IPingService, an interface with no declared methods. asInterface prefers
 * a local implementation registered under the descriptor. Otherwise it wraps the binder in a proxy
 * whose only job is to return that binder, and null input gives null.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.codec.strings.StringDecodeKt;

public interface IPingService extends IInterface {

    abstract class PingServiceStub extends Binder implements IPingService {

        public static IPingService asInterface(IBinder iBinder) {
            if (iBinder == null)
                return null;

            IInterface iInterface = iBinder.queryLocalInterface(StringDecodeKt.decodeString(new byte[] {} , 183));
            if (iInterface != null && iInterface instanceof IPingService) {
                return (IPingService) iInterface;
            } else {
                return new PingServiceProxy(iBinder);
            }

        }

        /**
         * The proxy keeps the binder for asBinder and sends no calls through it.
         */
        public static class PingServiceProxy implements IPingService {


            public IBinder remote;

            public PingServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }



        }

    }
}
