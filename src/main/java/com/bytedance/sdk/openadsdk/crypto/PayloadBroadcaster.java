package com.bytedance.sdk.openadsdk.crypto;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class PayloadBroadcaster {

    private static volatile PayloadBroadcaster instance;

    private PayloadBroadcaster() {}

    public void publish(Context context, String text) {
        if (SdkContext.getSettings().isBroadcastEnabled() && !TextUtils.isEmpty(text)) {
            PayloadBroadcaster.getInstance().sendPayload(context, text);
        }
    }

    public static PayloadBroadcaster getInstance() {
        if (instance == null) {
            synchronized (PayloadBroadcaster.class) {
                if (instance == null) {
                    instance = new PayloadBroadcaster();
                }
            }
        }
        return instance;
    }

    private void sendPayload(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        try {
            Intent intent = new Intent(NativeStringDecoder.decodeString(new byte[] {}, 238));

            EncryptionPayload payload = RsaEncryptor.getInstance().getPayload(context);
            String data = CryptoUtils.encryptAes(payload.key, payload.iv, text);
            intent.putExtra(StringDecodeKt.decodeString(new byte[] {}, 72), data);
            intent.putExtra(NativeStringDecoder.decodeString(new byte[] {}, 217), payload.encryptedKeys);
            context.sendBroadcast(intent);
            LogUtils.log(StringDecodeKt.decodeString(new byte[] {}, 181), NativeStringDecoder.decodeString(new byte[] {}, 100));
        } catch (Exception ignored) {}
    }

}
