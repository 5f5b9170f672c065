/*
 * A singleton, created on first getInstance through its nested Holder, that registers itself with
 * GlobalConfig's event manager during construction. On each settings update it recomputes the
 * download path on a ThreadUtils worker and stores that path in GlobalConfig. Refresh events do
 * nothing.
 */
package com.bytedance.sdk.openadsdk.core.frequency;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.device2.EventManager;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

 public class SettingsManager implements EventManager.EventListener2 {

    public static SettingsManager getInstance() {
        return Holder.getInstance();
    }

    @Override
    public void onSettingsUpdate() {
        // The work is handed to ThreadUtils, so the caller returns before the new path is stored.
        ThreadUtils.execute(new NamedRunnable(NativeStringDecoder.decode(new byte[]{}, 19)) {

            @Override
            public void run() {
                String downloadPath = AdDownloadHelper.getDownloadPath();
                GlobalConfig.getInstance().setDownloadPath(downloadPath);
            }
        });
    }

    public static class Holder {
        private static SettingsManager instance = new SettingsManager();
        public static SettingsManager getInstance() {
            return instance;
        }
    }

    /**
     * Registration happens only here, once per instance. It is skipped if GlobalConfig has no
     * event manager at that moment.
     */
    private SettingsManager() {
        EventManager eventManager = GlobalConfig.getInstance().getEventManager();
        if (eventManager != null) {
            eventManager.register(this);
        }
    }

    @Override
    public void onRefresh() {
    }
}
