/*
 * Reads the OAID on Android versions above 9 by calling a method on a content provider and reading
 * a status code and a value from the returned Bundle. support checks the SDK level only. getOaid
 * returns a Result only on status 0 and null on every other outcome, logging the provider's error
 * message or any exception.
 */
package com.bytedance.dr.impl;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.OaidApi;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class CallOaidApi implements OaidApi {
    @Override public String getName() {
        return StringDecodeKt.decodeString(new byte[] {}, 128);
    }

    /*
     * 是否支持oaid,minSdkVersion29设备支持  系统：Android 29
     */
    @Override public boolean support(Context context) {
        // VERSION_CODES.P is 28, so this passes only from API 29 up, matching the note above.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }

    @Override public OaidApi.Result getOaid(@NonNull Context context) {
        Uri uri = Uri.parse(NativeStringDecoder.decodeString(new byte[] {}, 48));
        try {
            // A missing or unreachable provider shows up as a null client, which yields null here
            // instead of an exception.
            ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
            if (client == null) {
                return null;
            }

            Bundle bundle = client.call(StringDecodeKt.decodeString(new byte[] {}, 140), null, null);
            // The Bundle is already returned, so the client is released before its contents are
            // read.
            client.close();
            if (bundle == null) {
                return null;
            }

            // A missing status key reads as -1, so only an explicit 0 counts as success; any other
            // code falls through to the error message and a null result.
            if (bundle.getInt(NativeStringDecoder.decodeString(new byte[] {}, 250), -1) == 0) {
                OaidApi.Result result = new OaidApi.Result();
                result.oaid = bundle.getString(NativeStringDecoder.decodeString(new byte[] {}, 244));
                return result;
            }
            String errMsg = bundle.getString(StringDecodeKt.decodeString(new byte[] {}, 51));
            if (!TextUtils.isEmpty(errMsg)) {
                // Only a non-empty message is logged; a status failure without one returns null
                // silently.
                LoggerImpl.global().error(1, errMsg);
            }
        } catch (Exception e) {
            LoggerImpl.global().error(1, NativeStringDecoder.decodeString(new byte[] {}, 247), e);
        }
        return null;
    }
}
