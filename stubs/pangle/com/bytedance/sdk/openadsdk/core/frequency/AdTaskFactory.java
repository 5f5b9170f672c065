// Stand-in for the Pangle SDK's own missing internals: makes the download task for an ad (written from
// download.DownloadManager2). No download library runs here: the task it makes loads, downloads and reports
// nothing.
package com.bytedance.sdk.openadsdk.core.frequency;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.frequency.task.AdDownloadListener;
import com.bytedance.sdk.openadsdk.core.frequency.task.AdLoadTask;

public final class AdTaskFactory {
    private AdTaskFactory() {
    }

    public static AdLoadTask create(Context context, AdModel2 ad, String tag, boolean interactive) {
        return new AdLoadTask() {
            @Override
            public void setAdType(int adType) {
            }

            @Override
            public void setObserver(Observer observer) {
            }

            @Override
            public void load(AdModel2 model, boolean openApp) {
            }

            @Override
            public void setPaused(boolean paused) {
            }

            @Override
            public void setDownloadListener(AdDownloadListener listener) {
            }

            @Override
            public void setEnabled(boolean enabled) {
            }

            @Override
            public void pause() {
            }

            @Override
            public void resume() {
            }

            @Override
            public void stop() {
            }
        };
    }
}
