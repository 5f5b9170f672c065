/*
 * Gets an identifier by calling a method on a content provider through ContentProviderClient.call
 * and reading the Bundle it returns. A status key equal to 0 gates reading the identifier. Any
 * other status, a missing key, a null client or any provider exception returns the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class ProviderOaidFetcher {
    private Context mContext;

    public ProviderOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Uri parse = Uri.parse(StringDecodeKt.decode(new byte[]{}, 161));
            ContentProviderClient acquireContentProviderClient = this.mContext.getContentResolver().acquireContentProviderClient(parse);
            // A null client from the line above throws here and is caught below. The client is
            // closed right after the call, before the returned Bundle is read.
            Bundle call = acquireContentProviderClient.call(NativeStringDecoder.decode(new byte[]{}, 182), null, null);
            acquireContentProviderClient.close();
            if (call != null) {
                // A missing key defaults to -1, so only an explicit 0 reads the identifier; for
                // example, a status of 1 keeps "".
                if (call.getInt(NativeStringDecoder.decode(new byte[]{}, 240), -1) == 0) {
                    str = call.getString(StringDecodeKt.decode(new byte[]{}, 73));
                }
                String string = call.getString(NativeStringDecoder.decode(new byte[]{}, 185));
                new StringBuilder(StringDecodeKt.decode(new byte[]{}, 34)).append(str).append(NativeStringDecoder.decode(new byte[]{}, 155)).append(string);
            }
            return str;
        } catch (Exception unused) {
            return str;
        }
    }
}
