/*
 * Fetches an identifier string from a remote configuration service. getOaid first sends a
 * startService request that names the calling app's package, then returns whatever the superclass
 * getOaid produces. createIntent and getResultConverter supply the binding intent and the
 * conversion from binder to IConfigService to string. Both intents put the calling package name
 * under the same extra key.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceCaller;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IConfigService;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class ServiceIntentProvider extends BaseServiceOaidApi<IConfigService> {
    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        String pkg = context.getPackageName();
        Intent intentService = new Intent();
        intentService.setClassName(NativeStringDecoder.decodeString(new byte[]{}, 164), NativeStringDecoder.decodeString(new byte[]{}, 6));
        intentService.setAction(StringDecodeKt.decodeString(new byte[]{}, 44));
        intentService.putExtra(StringDecodeKt.decodeString(new byte[]{}, 34), pkg);
        // startService can throw, for example IllegalStateException when background starts are not
        // allowed. The error is only logged, so the superclass path still runs.
        try {
            intentService.putExtra(StringDecodeKt.decodeString(new byte[]{}, 126), true);
            context.startService(intentService);
        } catch (Exception e) {
            LoggerImpl.global().error(1, StringDecodeKt.decodeString(new byte[]{}, 61), e, new Object[0]);
        }
        // The method does not wait for the started service. The superclass result is returned
        // either way.
        return super.getOaid(context);
    }

    public ServiceIntentProvider() {
        super(StringDecodeKt.decodeString(new byte[]{}, 111));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(NativeStringDecoder.decodeString(new byte[]{}, 126), StringDecodeKt.decodeString(new byte[]{}, 147));
        intent.setAction(StringDecodeKt.decodeString(new byte[]{}, 9));
        String pkg = context.getPackageName();
        // Uses the same extra key as the startService intent in getOaid, so both requests name the
        // caller the same way.
        intent.putExtra(StringDecodeKt.decodeString(new byte[]{}, 34), pkg);
        return intent;
    }

    @Override
    public ServiceCaller.ResultConverter<IConfigService, String> getResultConverter() {
        return new ServiceCaller.ResultConverter<IConfigService, String>() {
            @Override
            public IConfigService toInterface(IBinder service) {
                return IConfigService.ConfigServiceStub.asInterface(service);
            }

            @Override
            public String convert(IConfigService demoService) throws RemoteException {
                // A null interface gives a null string rather than an exception.
                if (demoService == null) {
                    return null;
                }
                // The string returned by getConfig on the proxy becomes the identifier.
                return ((IConfigService.ConfigServiceStub.ConfigServiceProxy) demoService).getConfig();
            }
        };
    }

    @Override
    public String getName() {
        return StringDecodeKt.decodeString(new byte[]{}, 147);
    }
}
