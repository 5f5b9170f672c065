/*
 * Relays JsTaskResult objects from the reward's PlayableController to the page. The handler
 * registers itself as the controller's callback on construction and unregisters in onDestroy. Each
 * result arriving between those two points is forwarded with sendToJs.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.jshandler.JsTaskHandler;
import com.kwad.components.core.webview.tachikoma.handler.BaseTemplateHandler;

import com.strcipher.runtime.text.StringCipher;

public final class PlayableStatusJsHandler extends BaseTemplateHandler implements JsTaskHandler.JsResultCallback {

    @Nullable
    private PlayableController playable;

    /**
     * rewardAdInfo must be non-null. A null controller just means nothing is registered and
     * nothing is relayed.
     */
    public PlayableStatusJsHandler(RewardAdInfo rewardAdInfo) {
        this.playable = rewardAdInfo.playableController;

        if (this.playable != null) {
            this.playable.registerCallback(this);
        }
    }

    @Override
    public final void onJsResult(JsTaskHandler.JsTaskResult jsResult) {
        sendToJs(jsResult);
    }

    @Override
    public final void onDestroy() {
        // Nulling playable afterwards makes a second onDestroy skip the controller.
        super.onDestroy();
        if (this.playable != null) {
            this.playable.unregisterCallback(this);
            this.playable = null;
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringCipher.decodeString(new byte[]{}, 85);
    }
}
