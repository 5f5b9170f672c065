/*
 * Fetches an identifier from a bound service that is told who is asking. getOAID binds to a fixed
 * component and action, then waits for the binder through a one-slot queue. It calls
 * SerialIdServiceProxy.getSerID with this app's package name, its signing-certificate digest and a
 * fixed third argument, then unbinds. getSignatureDigest supplies the digest and may yield null. A
 * failed bind or any exception yields the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;

import com.kwad.sdk.core.oaid3.SerialIdService.SerialIdServiceProxy;
import com.kwad.sdk.utils.PackageUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;

import app.codec.strings.StringDecodeKt;

public final class OaidSerIdClient {

    /**
     * Hands the binder from onServiceConnected to the waiting take() in getOAID and holds at most
     * one.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binderQueue.put(service);
            } catch (InterruptedException e) {
            }
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName name) {
        }
    };
    private Context mContext;

    public OaidSerIdClient(Context context) {
        this.mContext = context;
    }

    /**
     * Hex digest of the app's first signing certificate, or null if unavailable.
     */
    private String getSignatureDigest() {
        // Stays null when there is no package info or signature, or when any step throws. That
        // null is passed to getSerID as is.
        String str = null;
        try {
            Context context = this.mContext;
            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, context.getPackageName(), 64);
            if (packageInfo == null) {
                return null;
            }
            Signature[] signatureArr = packageInfo.signatures;
            if (signatureArr != null && signatureArr.length > 0) {
                // Only the first signature is hashed.
                byte[] byteArray = signatureArr[0].toByteArray();
                byte[] digest = MessageDigest.getInstance(NativeStringDecoder.decodeString(new byte[0], 69)).digest(byteArray);
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // OR-ing 256 forces three hex digits, so substring(1, 3) yields a zero-padded
                    // pair. For example, byte 0x0A gives 266, then "10a", then "0a". Byte -1 masks
                    // to 255, gives 511, then "1ff", then "ff".
                    sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
                }
                str = sb.toString();
            }
        } catch (Exception unused) {
        }
        return str;
    }

    /**
     * Blocks in take() with no time limit until the service connects. Connection callbacks arrive
     * on the main thread, so this must run on another thread.
     */
    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(NativeStringDecoder.decodeString(new byte[0], 227), NativeStringDecoder.decodeString(new byte[0], 250)));
            intent.setAction(NativeStringDecoder.decodeString(new byte[0], 145));
            // Flag 1 is BIND_AUTO_CREATE. On false no callback will come, so the method returns
            // the empty string without waiting.
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 1);
            new StringBuilder(StringDecodeKt.decodeString(new byte[0], 77)).append(bindService);
            if (!bindService) {
                return str;
            }
            try {
                IBinder take = this.binderQueue.take();
                // getSignatureDigest runs here, only after the binder has arrived, and its result
                // may be null.
                str = new SerialIdServiceProxy(take).getSerID(this.mContext.getPackageName(), getSignatureDigest(), NativeStringDecoder.decodeString(new byte[0], 151));
                new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 38)).append(str);
            } catch (Exception e) {
            } finally {
                // Once binding succeeded, this unbinds whether getSerID returned or threw.
                this.mContext.unbindService(this.serviceConnection);
            }
        } catch (Exception e2) {
        }
        return str;
    }
}
