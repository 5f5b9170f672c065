/*
 * Gives the ActivityPendingIntentProvider base a name decoded at runtime and a fixed drawable
 * resource id.
 */
package com.Soltefen.icon;

import app.binding.main.item.ActivityPendingIntentProvider;
import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

public final class IconConfig extends ActivityPendingIntentProvider {

    @Override
    public String getName() {
        // The name is decoded anew on each call from these bytes and this key.
        byte[] encoded = new byte[]{-127};
        byte key = 6;
        return NativeStringDecoder.decodeString(encoded, key);
    }

    @Override
    public int getImageResId() { return R.drawable.tr8; }
}
