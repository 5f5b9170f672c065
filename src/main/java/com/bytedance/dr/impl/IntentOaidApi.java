/*
 * Provides an OAID source that binds to a remote service and reads a version string from it. The
 * base class (not shown here) is given a decoded string at construction. The base class also uses
 * buildIntent to pick the service, createCallback to turn the binder into a result, and getName to
 * label the source.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBinderCall;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class IntentOaidApi extends BaseServiceOaidApi<com.bytedance.dr.aidl.IVersionService> {

    public IntentOaidApi() {
        // The decoded string is handed to the base class unchanged, and this class never reads it
        // again.
        super(NativeStringDecoder.decodeString(new byte[]{}, 54));
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        // Uses an explicit package and class pair, so only that one component can answer the bind.
        intent.setClassName(NativeStringDecoder.decodeString(new byte[]{}, 86), StringDecodeKt.decodeString(new byte[]{}, 50));
        return intent;
    }

    @Override
    public ServiceBinderCall.Callback<com.bytedance.dr.aidl.IVersionService, String> createCallback() {
        return new ServiceBinderCall.Callback<com.bytedance.dr.aidl.IVersionService, String>() {
            @Override
            public com.bytedance.dr.aidl.IVersionService asInterface(IBinder service) {
                // Converts the raw binder from the bind into the version-service interface.
                return com.bytedance.dr.aidl.IVersionService.VersionServiceStub.asInterface(service);
            }

            @Override
            public String invoke(com.bytedance.dr.aidl.IVersionService service) throws RemoteException {
                // Casts to the proxy type and returns its version string as this source's result.
                return ((com.bytedance.dr.aidl.IVersionService.VersionServiceStub.VersionServiceProxy) service).getVersion();
            }
        };
    }

    @Override
    public String getName() {
        return StringDecodeKt.decodeString(new byte[]{}, 183);
    }
}
