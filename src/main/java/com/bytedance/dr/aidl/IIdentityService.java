/*
 * Turns a binder into an IIdentityService, which declares no methods here. A same-process
 * implementation registered under the descriptor is returned directly. Any other non-null binder
 * is wrapped in a proxy that only stores it, and null stays null.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.natives.codec.strings.NativeStringDecoder;

public interface  IIdentityService extends IInterface {

    abstract class IdentityServiceStub extends Binder implements IIdentityService{


        public static IIdentityService asInterface(IBinder iBinder) {
            if(iBinder == null)
                return null;

            IInterface iInterface = iBinder.queryLocalInterface(NativeStringDecoder.decodeString(new byte[]{}, 10));
            if(iInterface != null && iInterface instanceof IIdentityService) {
                return (IIdentityService) iInterface;
            }else {
                return new IdentityServiceProxy(iBinder);
            }

        }

        /**
         * The proxy holds the remote binder and returns it from asBinder. It makes no
         * transactions.
         */
        public static class IdentityServiceProxy implements IIdentityService {
            public IBinder remote;

            public IdentityServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }


            @Override
            public IBinder asBinder() {
                return remote;
            }

        }

    }

}
