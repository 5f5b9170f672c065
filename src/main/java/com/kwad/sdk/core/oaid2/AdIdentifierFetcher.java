/*
 * Holds shared state for a two-part asynchronous query: one callback fills in the identifier, the
 * other the limit flag, both in the same OaidResult. The caller must set result before sending
 * requests, since each callback skips its write while result is null, and then waits on latch. A
 * nonzero status skips the write but still counts the latch down. An error while reading the
 * bundle returns before the countdown, so the waiter relies on its own time limit.
 * isAdvertisingIdAvailable is a pre-check that some installed service answers the intent before
 * any bind is tried.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kwad.sdk.core.oaid3.ResultCallback.ResultCallbackStub;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.CountDownLatch;

import app.codec.strings.StringDecodeKt;

public final class AdIdentifierFetcher {
    public Context mContext;
    public OaidResult result;
    public final OaidCallback oaidCallback = new OaidCallback();
    public final LimitCallback limitCallback = new LimitCallback();
    // Counted down once by each of the two result callbacks.
    public final CountDownLatch latch = new CountDownLatch(2);

    /**
     * True when at least one service resolves for the intent restricted to the given package; any
     * PackageManager error counts as unavailable.
     */
    public static boolean isAdvertisingIdAvailable(Context context) {
        try {
            return !context.getPackageManager().queryIntentServices(new Intent(StringDecodeKt.decode(new byte[]{}, 7)).setPackage(StringDecodeKt.decode(new byte[]{}, 116)), 0).isEmpty();
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Shared by both callbacks so each reply, successful or not, removes one of the two counts.
     */
    public static void releaseLatch(AdIdentifierFetcher adIdentifierFetcher) {
        try {
            adIdentifierFetcher.latch.countDown();
        } catch (Exception e) {
            new StringBuilder(StringDecodeKt.decode(new byte[]{}, 164)).append(e.getMessage());
        }
    }

    /**
     * Filled field by field by the two callbacks; a field keeps its default (false or null) when
     * its reply is missing or has a nonzero status.
     */
    public static final class OaidResult {
        public boolean limited;
        public String oaid;
    }

    public final class LimitCallback extends ResultCallbackStub {
        @Override
        public final void onResult(int i, Bundle bundle) {
            new StringBuilder(StringDecodeKt.decode(new byte[]{}, 125)).append(i).append(StringDecodeKt.decode(new byte[]{}, 124)).append(bundle);
            // Only status 0 reads the bundle; any other code goes straight to the countdown.
            if (i == 0) {
                try {
                    if (AdIdentifierFetcher.this.result != null) {
                        boolean z = bundle.getBoolean(StringDecodeKt.decode(new byte[]{}, 243));
                        AdIdentifierFetcher.this.result.limited = z;
                        new StringBuilder(StringDecodeKt.decode(new byte[]{}, 171)).append(z);
                    }
                } catch (Throwable th) {
                    new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 60)).append(th.getMessage());
                    return;
                }
            }
            AdIdentifierFetcher.releaseLatch(AdIdentifierFetcher.this);
        }
    }

    public final class OaidCallback extends ResultCallbackStub {
        @Override
        public final void onResult(int i, Bundle bundle) {
            new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 101)).append(i).append(StringDecodeKt.decode(new byte[]{}, 46)).append(bundle);
            // Same flow as LimitCallback, but it stores the identifier string, which may be null
            // if the key is absent.
            if (i == 0) {
                try {
                    OaidResult oaidResult = AdIdentifierFetcher.this.result;
                    if (oaidResult != null) {
                        oaidResult.oaid = bundle.getString(NativeStringDecoder.decode(new byte[]{}, 32));
                    }
                } catch (Throwable th) {
                    new StringBuilder(StringDecodeKt.decode(new byte[]{}, 123)).append(th.getMessage());
                    return;
                }
            }
            AdIdentifierFetcher.releaseLatch(AdIdentifierFetcher.this);
        }
    }
}
