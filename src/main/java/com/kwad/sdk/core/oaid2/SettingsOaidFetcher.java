/*
 * Looks for an identifier first in Settings.Global, then in Settings.Secure, and only if both give
 * null or empty falls back to bindAndFetch. bindAndFetch binds a service, takes its binder from a
 * one-slot queue filled by onServiceConnected, and sends two requests whose replies come back
 * through AdIdentifierFetcher's callbacks into one shared OaidResult. The latch lets bindAndFetch
 * wait for both replies, with a time limit, before it unbinds. Only the oaid field of the result
 * is returned, and a null result maps to the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.kwad.sdk.core.oaid3.CallbackService.CallbackStub;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.codec.strings.StringDecodeKt;

public final class SettingsOaidFetcher {
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 163)).append(iBinder);
                SettingsOaidFetcher.this.binderQueue.put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public SettingsOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String oaidFromSettings = "";
        try {
            // Any error reading settings is swallowed below, keeping whatever value was read
            // before it.
            oaidFromSettings = Settings.Global.getString(this.mContext.getContentResolver(), StringDecodeKt.decode(new byte[]{}, 29));
            if (TextUtils.isEmpty(oaidFromSettings)) {
                oaidFromSettings = Settings.Secure.getString(this.mContext.getContentResolver(), NativeStringDecoder.decode(new byte[]{}, 178));
            }
            new StringBuilder(StringDecodeKt.decode(new byte[]{}, 9)).append(oaidFromSettings);
        } catch (Throwable unused) {
        }
        // Null covers a key absent from both tables; the fallback result may itself hold a null
        // oaid, which is returned as-is.
        if (oaidFromSettings == null || oaidFromSettings.isEmpty()) {
            AdIdentifierFetcher.OaidResult bindAndFetch = bindAndFetch();
            return bindAndFetch != null ? bindAndFetch.oaid : "";
        }
        return oaidFromSettings;
    }

    private AdIdentifierFetcher.OaidResult bindAndFetch() {
        // result stays null until the bind succeeds, so a refused bind or a missing service makes
        // this return null.
        AdIdentifierFetcher adIdentifierFetcher = new AdIdentifierFetcher();
        adIdentifierFetcher.mContext = this.mContext;
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecodeKt.decode(new byte[]{}, 44));
            intent.setPackage(StringDecodeKt.decode(new byte[]{}, 18));
            // The package query runs first, and && skips bindService when no service answers the
            // intent.
            if (AdIdentifierFetcher.isAdvertisingIdAvailable(this.mContext) && this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // result must exist before the requests go out, because the callbacks drop
                    // replies while it is null.
                    adIdentifierFetcher.result = new AdIdentifierFetcher.OaidResult();
                    CallbackStub callbackStub = new CallbackStub(this.binderQueue.take());
                    callbackStub.requestOaid(adIdentifierFetcher.oaidCallback);
                    callbackStub.requestLimitStatus(adIdentifierFetcher.limitCallback);
                    // Returns when both callbacks have counted down or the wait runs out; either
                    // way the unbind follows, and result holds whatever arrived. An
                    // InterruptedException goes to the handler below, which unbinds and returns
                    // the partial result.
                    adIdentifierFetcher.latch.await(3000L, TimeUnit.MICROSECONDS);
                } catch (Exception unused) {
                    this.mContext.unbindService(this.serviceConnection);
                    return adIdentifierFetcher.result;
                } catch (Throwable th) {
                    this.mContext.unbindService(this.serviceConnection);
                    throw th;
                }
                this.mContext.unbindService(this.serviceConnection);
            }
        } catch (Throwable th2) {
            new StringBuilder(StringDecodeKt.decode(new byte[]{}, 142)).append(th2);
        }
        return adIdentifierFetcher.result;
    }
}
