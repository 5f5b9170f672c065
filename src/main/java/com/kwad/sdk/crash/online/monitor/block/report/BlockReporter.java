/*
 * Sets up a reporter for block events by passing the context, a fixed name, the caller's integer
 * and a shared class-level tag to the base reporter constructor.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.guard.strings.codec.StringDecoder;
import com.kwad.sdk.core.report.BaseReporter;

import shield.runtime.strings.codec.core.StringCodec;

public final class BlockReporter
        extends BaseReporter {
    private static String reportTag = StringDecoder.decode(new byte[]{}, 199);

    public BlockReporter(@Nullable Context context, int i) {
        super(context, StringCodec.decode(new byte[]{}, 197), i, reportTag);
    }
}
