/*
 * Picks between two short toasts shown in the host's stored context. The first toast appears only
 * when the success flag is set and the message matches a decoded string.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import android.widget.Toast;

import com.bytedance.sdk.component.utils.ToastUtils;
import com.natives.codec.strings.NativeStringDecoder;

public class vf$7$2 implements Runnable {
    public final vf$7 this$1;
    public final boolean val$vf;
    public final String val$s;

    public vf$7$2(vf$7 host, boolean success, String message) {
        this.this$1 = host;
        this.val$vf = success;
        this.val$s = message;
    }

    @Override
    public void run() {
        // Both conditions must hold. A success flag with any other message falls through to the
        // second toast, as does a failed result.
        if (val$vf && NativeStringDecoder.decrypt(new byte[]{}, 57).equals(val$s)) {
            ToastUtils.show(this$1.this$0.s_3, NativeStringDecoder.decrypt(new byte[]{}, 30), Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(this$1.this$0.s_3, NativeStringDecoder.decrypt(new byte[]{}, 81), Toast.LENGTH_SHORT);
        }
    }
}
