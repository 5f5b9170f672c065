/*
 * Supplies a fixed drawable resource and a fixed decoded string as the image and name of an
 * ActivityPendingIntentProvider entry.
 */
package com.dorremex.services;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import app.binding.main.item.ActivityPendingIntentProvider;

public final class ModuleEntry extends ActivityPendingIntentProvider {
    @Override
    public int getImageResId() {
        return R.drawable.yzw;
    }

    @Override
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 104);
    }
}
