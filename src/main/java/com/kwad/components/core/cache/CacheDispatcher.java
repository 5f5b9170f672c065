/*
 * Decides how an ad load request is served and starts it. The singleton keeps three prefetch
 * strategies under keys 0, 1 and 2. prefetch moves to the dispatch executor and looks up the
 * placement's CacheConfig. It then posts a log of that config to the UI thread, picks a strategy,
 * notifies the request task, tags the request, reports the scene tag and finally hands the request
 * to the chosen strategy. The class check keeps its result in a static flag.
 */
package com.kwad.components.core.cache;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.kwad.sdk.commercial.d.SceneReporter;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.Task;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class CacheDispatcher {

    private static volatile CacheDispatcher instance;

    private static boolean classAvailable = true;

    @NonNull
    private final SparseArray<PrefetchStrategy> strategies = new SparseArray();

    private CacheDispatcher() {
        this.strategies.append(0, new DirectLoadStrategy());
        this.strategies.append(1, new FallbackStrategy());
        this.strategies.append(2, new CachedAdStrategy());
    }

    // Remembers a failed class lookup so later calls return false at once.
    private static boolean checkClassAvailable() {
        if (!classAvailable) {
            return false;
        }

        // When ComponentsManager reports the component disabled, this returns false without
        // touching the flag, so a later call checks again.
        try {
            if (com.kwad.sdk.components.ComponentsManager.isDisabled(StringDecodeKt.decode(new byte[]{}, 44))) {
                return false;
            }

            Class.forName(StringDecodeKt.decode(new byte[]{}, 202));
            classAvailable = true;
        } catch (ClassNotFoundException e) {
            classAvailable = false;
        }

        return classAvailable;
    }

    // Tags the request according to the name of the chosen strategy.
    private static void tagRequestByStrategy(com.kwad.components.core.request.model.AdLoadRequest request, PrefetchStrategy strategy) {
        String name = strategy.getName();
        char c = 65535;
        int hashCode = name.hashCode();
        if (hashCode != -1324266411) {
            if (hashCode == 1058438662 && name.equals(NativeStringDecoder.decode(new byte[]{}, 19))) {
                c = 0;
            }
        } else if (name.equals(StringDecodeKt.decode(new byte[]{}, 179))) {
            c = 1;
        }
        if (c == 0) {
            request.setStrategyTag(NativeStringDecoder.decode(new byte[]{}, 142));
        } else if (c != 1) {
            request.setStrategyTag(NativeStringDecoder.decode(new byte[]{}, 20));
        } else {
            request.setStrategyTag(StringDecodeKt.decode(new byte[]{}, 30));
        }
    }

    public static CacheDispatcher getInstance() {
        if (instance == null) {
            synchronized (CacheDispatcher.class) {
                if (instance == null) {
                    instance = new CacheDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once. All the work, including the store lookup in getByPosId, runs on the
     * dispatch executor.
     */
    public final void prefetch(final com.kwad.components.core.request.model.AdLoadRequest request) {
        GlobalThreadPools.dispatchExecutor().submit(new Task() {
            @Override
            public final void doTask() {
                CacheConfig config = CacheConfig.getByPosId(request.getPosId());
                // The log is posted to the UI thread, so it can run before or after the strategy
                // starts.
                HandlerUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        CacheLogger.logEntry(config);
                    }
                });
                // The configured strategy number is used only when checkClassAvailable returns
                // false and the config is either the shared default or enabled; every other case
                // uses key 0. For example, the default config has strategy 0, so it maps to key 0
                // on both branches.
                PrefetchStrategy strategy = !CacheDispatcher.checkClassAvailable() && (config.isDefault() || config.isEnable()) ? (PrefetchStrategy) CacheDispatcher.this.strategies.get(config.getCacheStrategy()) : (PrefetchStrategy) CacheDispatcher.this.strategies.get(0);
                // A strategy number with no entry, for example 5, gets null from get and falls
                // back to key 1.
                if (strategy == null) {
                    strategy = (PrefetchStrategy) CacheDispatcher.this.strategies.get(1);
                }
                com.kwad.components.core.request.RequestTask requestTask = request.getRequestTask();
                if (requestTask != null) {
                    strategy.getName();
                    requestTask.onStrategyChosen();
                }
                // The tag and the scene report are both done before strategy.prefetch takes the
                // request.
                CacheDispatcher.tagRequestByStrategy(request, strategy);
                com.kwad.components.core.request.model.AdLoadRequest adRequest = request;
                SceneReporter.reportSceneTag(adRequest.sceneInfo.adScene, adRequest.getReportTag());
                strategy.prefetch(request);
            }
        });
    }
}
