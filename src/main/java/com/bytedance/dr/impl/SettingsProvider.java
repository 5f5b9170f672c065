/*
 * Reads an identifier from one global setting. If that value is empty or the read fails, it falls
 * back to the superclass getOaid, with an explicit component intent and a converter for
 * IStringService. The converter passes processString the package name of the constructor's
 * context, not of the context given to getOaid.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdtracker.ServiceCaller;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IStringService;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class SettingsProvider extends BaseServiceOaidApi<IStringService> {
    /**
     * Kept because the converter receives only the service, yet it still needs a package name to
     * send.
     */
    public final Context context;

    public SettingsProvider(Context context) {
        super(NativeStringDecoder.decodeString(new byte[]{}, 192));
        this.context = context;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(StringDecodeKt.decodeString(new byte[]{}, 112), StringDecodeKt.decodeString(new byte[]{}, 105)));
        return intent;
    }

    @Override
    public ServiceCaller.ResultConverter<IStringService, String> getResultConverter() {
        return new ServiceCaller.ResultConverter<IStringService, String>() {
            @Override
            public IStringService toInterface(IBinder service) {
                return IStringService.StringServiceStub.asInterface(service);
            }

            @Override
            public String convert(IStringService demoService) throws RemoteException {
                if (demoService == null) {
                    return null;
                }
                // Uses the stored context, so the constructor must have been given a non-null
                // Context before any conversion runs.
                return ((IStringService.StringServiceStub.StringServiceProxy) demoService).processString(SettingsProvider.this.context.getPackageName());
            }
        };
    }

    @Override
    public String getName() {
        return StringDecodeKt.decodeString(new byte[]{}, 153);
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        try {
            // Any Throwable from the settings read is printed and ignored, so the service fallback
            // still runs.
            String oaid = Settings.Global.getString(context.getContentResolver(), NativeStringDecoder.decodeString(new byte[]{}, 206));
            if (!TextUtils.isEmpty(oaid)) {
                // On this path only id is set. All other Result fields keep their defaults.
                OaidApi.Result result = new OaidApi.Result();
                result.id = oaid;
                return result;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return super.getOaid(context);
    }
}
