/*
 * Provides an OAID source that prefers a remote ping service and otherwise hands over to a
 * fallback source. A cached check reads the version code of a named package. If there is no
 * fallback or the check passes, getOaid binds to the service. It then sends the caller's package
 * name, the hash of its signing certificate and one extra string, and returns the reply as the
 * OAID. Otherwise getName, getOaid and support delegate to the fallback.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CachedValue;
import com.bytedance.bdtracker.LogMessageBuilder;
import com.bytedance.bdtracker.PackageInfoHelper;
import com.bytedance.bdtracker.ServiceBinderCall;
import com.bytedance.dr.OaidApi;
import com.natives.codec.strings.NativeStringDecoder;

import java.security.MessageDigest;

import app.codec.strings.StringDecodeKt;

public final class VersionGuardedOaidApi implements OaidApi {

    /**
     * May be null, and then the remote path is always taken.
     */
    public final OaidApi fallback;

    /**
     * Hashes the first signing certificate of the calling app and renders the digest as lowercase
     * hex, returning null if the signatures cannot be read or hashed.
     */
    public final String getSignatureHash(Context ctx) {
        Signature[] sigs = null;
        try {
            PackageInfo pkgInfo = PackageInfoHelper.getPackageInfo(ctx, ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            if (pkgInfo != null) {
                sigs = pkgInfo.signatures;
            }
        } catch (Throwable t) {
            LoggerImpl.global().error(1, StringDecodeKt.decodeString(new byte[]{}, 250), t, new Object[0]);
        }

        // With no signatures there is nothing to hash, and the caller then skips the remote call.
        if (sigs == null || sigs.length <= 0) {
            return null;
        }
        // Only the first certificate is used, even when several are present.
        byte[] signature = sigs[0].toByteArray();

        try {
            // The digest algorithm name is decoded at runtime; an unknown name throws, the error
            // is logged and null is returned.
            MessageDigest md = MessageDigest.getInstance(StringDecodeKt.decodeString(new byte[]{}, 54));
            if (md != null) {
                byte[] digestBytes = md.digest(signature);
                StringBuilder sb = new StringBuilder();
                for (byte b : digestBytes) {
                    // Forces two hex digits per byte: 0x0a becomes 0x10a, giving "10a" and then
                    // "0a"; -1 becomes 0x1ff, giving "ff".
                    sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                }
                return sb.toString();
            }
        } catch (Throwable e) {
            LoggerImpl.global().error(1, NativeStringDecoder.decodeString(new byte[]{}, 111), e, new Object[0]);
        }
        return null;
    }

    public VersionGuardedOaidApi(OaidApi fallback) {
        this.fallback = fallback;
    }

    /**
     * Computes the version check lazily through CachedValue; create expects the Context as its
     * first argument.
     */
    public CachedValue<Boolean> versionChecker = new CachedValue() {
        @Override
        public Object create(Object[] args) {
            String pkg = StringDecodeKt.decodeString(new byte[]{}, 39);
            try {
                PackageInfo pkgInfo = PackageInfoHelper.getPackageInfo((Context) args[0], pkg, 0);
                if (pkgInfo != null) {
                    long versionCode;
                    // From Android P on, the long version code is read, since the int field is
                    // deprecated there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        versionCode = pkgInfo.getLongVersionCode();
                    } else {
                        versionCode = pkgInfo.versionCode;
                    }
                    LoggerImpl.global().debug(NativeStringDecoder.decodeString(new byte[]{}, 176) + versionCode);
                    // Any installed version of 1 or more passes, so only a missing package or
                    // version 0 fails.
                    return versionCode >= 1;
                }
                LoggerImpl.global().warn(StringDecodeKt.decodeString(new byte[]{}, 8));
                return false;
            } catch (Throwable t) {
                // A lookup failure is treated as an unsupported package.
                LoggerImpl.global().error(1, NativeStringDecoder.decodeString(new byte[]{}, 112), t, new Object[]{pkg});
            }
            return false;
        }
    };

    @Override
    public String getName() {
        // No fallback, or a passing version check, means the remote service's own name is
        // reported.
        if (fallback == null || versionChecker.get()) {
            return StringDecodeKt.decodeString(new byte[]{}, 68);
        }
        return fallback.getName();
    }

    @Override
    public Result getOaid(@NonNull Context context) {
        if (fallback == null || versionChecker.get()) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(NativeStringDecoder.decodeString(new byte[]{}, 172), NativeStringDecoder.decodeString(new byte[]{}, 195)));
            intent.setAction(NativeStringDecoder.decodeString(new byte[]{}, 95));

            // Start time, used only to log how long it took to obtain the signature hash.
            final long start = System.currentTimeMillis();
            LoggerImpl.global().debug(NativeStringDecoder.decodeString(new byte[]{}, 63));
            // ServiceBinderCall binds the intent and runs the callback on the bound service; call
            // returns the callback's string, which may be null.
            String ping = new ServiceBinderCall<com.bytedance.dr.aidl.IPingService, String>(context, intent, new ServiceBinderCall.Callback<com.bytedance.dr.aidl.IPingService, String>() {
                @Override
                public com.bytedance.dr.aidl.IPingService asInterface(IBinder service) {
                    return com.bytedance.dr.aidl.IPingService.PingServiceStub.asInterface(service);
                }

                @Override
                public String invoke(com.bytedance.dr.aidl.IPingService service) throws RemoteException {
                    if (service != null) {
                        String sig = getSignatureHash(context);
                        LoggerImpl.global().debug(LogMessageBuilder.concat(NativeStringDecoder.decodeString(new byte[]{}, 165), sig));
                        // Without a signature hash the service is not called and the OAID stays
                        // null.
                        if (!TextUtils.isEmpty(sig)) {
                            LoggerImpl.global().debug(LogMessageBuilder.start(NativeStringDecoder.decodeString(new byte[]{}, 157)).append(System.currentTimeMillis() - start).toString());

                            String packageName = context.getPackageName();
                            String tracerData = StringDecodeKt.decodeString(new byte[]{}, 182);

                            // Talks to the proxy's binder directly: package name, signature hash and the extra argument
                            Parcel parcel = Parcel.obtain();
                            Parcel parcel1 = Parcel.obtain();

                            try {
                                // The interface token must match the descriptor the remote stub
                                // checks, or the call is rejected.
                                parcel.writeInterfaceToken(NativeStringDecoder.decodeString(new byte[]{}, 247));
                                parcel.writeString(packageName);
                                parcel.writeString(sig);
                                parcel.writeString(tracerData);
                                ((com.bytedance.dr.aidl.IPingService.PingServiceStub.PingServiceProxy) service).remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, parcel1, 0);
                                // Rethrows any exception the remote side wrote, before the reply
                                // string is read.
                                parcel1.readException();
                                return parcel1.readString();
                            } finally {
                                // Both parcels are recycled even if the transaction or the read
                                // throws.
                                parcel1.recycle();
                                parcel.recycle();
                            }
                        }
                    }
                    return null;
                }
            }).call();

            Result result = new Result();
            // The OAID is null if the bind failed or the service returned nothing.
            result.oaid = ping;
            return result;
        }
        // The version check failed and a fallback exists, so the fallback answers entirely.
        return fallback.getOaid(context);
    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            // A null context cannot reach the version check, so the source reports no support.
            return false;
        }
        // Passes the context as the argument that the check's create method reads.
        Boolean isSupport = versionChecker.get(context);
        LoggerImpl.global().debug(StringDecodeKt.decodeString(new byte[]{}, 71) + isSupport);
        // A failed check with a fallback present makes support depend on the fallback alone.
        if (fallback != null && !isSupport) {
            LoggerImpl.global().debug(LogMessageBuilder.start(StringDecodeKt.decodeString(new byte[]{}, 97)).append(fallback.support(context)).toString());
            boolean f = fallback.support(context);
            return f;
        }
        // Reached when the check passed or there is no fallback.
        return isSupport;
    }
}
