/*
 * Obtains an identifier and a limit flag for the device. It reads two global settings first and,
 * if they give no identifier, asks a bound service in the package that support chose. support
 * stores the first installed candidate in servicePackage, so it must run before getOaid for the
 * service path to be tried. With no package set and no settings value, the result carries only
 * defaults. A separate memoized check reports whether any of three packages is installed.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.Memoizer;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceCaller;
import com.bytedance.dr.OaidApi;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class OaidApiImpl implements OaidApi {
    /**
     * compute reads args[0] as a Context. The || chain stops at the first installed package.
     */
    public static final Memoizer<Boolean> packageExistsChecker = new Memoizer<Boolean>() {
        @Override
        public Boolean compute(Object[] args) {
            Context context = (Context) args[0];
            return Boolean.valueOf(PackageUtils.isPackageInstalled(context, StringDecodeKt.decodeString(new byte[]{}, 212)) || PackageUtils.isPackageInstalled(context, NativeStringDecoder.decodeString(new byte[]{}, 20)) || PackageUtils.isPackageInstalled(context, StringDecodeKt.decodeString(new byte[]{}, 99)));
        }
    };
    /**
     * Written by support and read by getOaid. When it is null or empty, no service query is made.
     */
    public String servicePackage;

    public static class OaidResult extends OaidApi.Result {
        /**
         * Stays 0 unless the settings path sets the fixed constant or the service path copies the
         * package's versionCode.
         */
        public long version = 0;
    }

    @Override
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 137);
    }

    @Override
    @Nullable
    @WorkerThread
    public Result getOaid(@NonNull Context context) {
        Pair<String, Boolean> serviceResult;
        OaidResult result = new OaidResult();
        try {
            // The settings reads sit inside a try, so any failure is logged and control falls
            // through to the service path instead of ending the call.
            String oaid = Settings.Global.getString(context.getContentResolver(), NativeStringDecoder.decodeString(new byte[]{}, 197));
            String limit = Settings.Global.getString(context.getContentResolver(), StringDecodeKt.decodeString(new byte[]{}, 105));
            // A non-empty setting wins. Boolean.parseBoolean turns a null or non-"true" limit
            // value (case ignored) into false.
            if (!TextUtils.isEmpty(oaid)) {
                result.id = oaid;
                result.limited = Boolean.parseBoolean(limit);
                result.version = 202003021704L;
                return result;
            }
        } catch (Throwable e) {
            LoggerImpl.global().error(1, StringDecodeKt.decodeString(new byte[]{}, 119), e, new Object[0]);
        }
        if (TextUtils.isEmpty(this.servicePackage)) {
            serviceResult = null;
        } else {
            // The intent is restricted to servicePackage, and the call's result is cast to a pair
            // holding the identifier and the limit flag.
            serviceResult = (Pair) new ServiceCaller<>(context, new Intent(NativeStringDecoder.decodeString(new byte[]{}, 184)).setPackage(this.servicePackage), new PairIdentifierCallback(this)).call();
        }
        if (serviceResult != null) {
            result.id = (String) serviceResult.first;
            result.limited = (Boolean) serviceResult.second;
            String servicePackage2 = this.servicePackage;
            int versionCode = 0;
            try {
                // A missing package or a failed lookup leaves versionCode at 0, so the version
                // becomes 0 instead of the call failing.
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, servicePackage2, 0);
                if (packageInfo != null) {
                    versionCode = packageInfo.versionCode;
                }
            } catch (Throwable e2) {
                LoggerImpl.global().error(1, NativeStringDecoder.decodeString(new byte[]{}, 107), e2, new Object[0]);
            }
            result.version = (long) versionCode;
        }
        // With no settings value and no service answer, the method still returns a non-null result
        // with version 0.
        return result;
    }

    @Override
    public boolean support(Context context) {
        String str;
        if (context == null) {
            return false;
        }
        // Candidates are tried in order. When the first or second is installed, a different
        // string, not the name that was checked, is stored and true is returned. When neither is
        // installed, the third name is stored and its install state becomes the result.
        if (PackageUtils.isPackageInstalled(context, StringDecodeKt.decodeString(new byte[]{}, 233))) {
            str = StringDecodeKt.decodeString(new byte[]{}, 160);
        } else if (!PackageUtils.isPackageInstalled(context, StringDecodeKt.decodeString(new byte[]{}, 49))) {
            // the last candidate is remembered even when it is not installed
            return PackageUtils.isPackageInstalled(context, this.servicePackage = NativeStringDecoder.decodeString(new byte[]{}, 131));
        } else {
            str = StringDecodeKt.decodeString(new byte[]{}, 56);
        }
        this.servicePackage = str;
        return true;
    }

    public static boolean isSupported(Context context) {
        // The null check comes first, so the memoized check never receives a null Context.
        return context != null && packageExistsChecker.get(context).booleanValue();
    }
}
