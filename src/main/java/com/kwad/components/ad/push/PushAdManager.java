/*
 * Decides when push ads may appear. One shared instance tracks the live ads it is attached to and
 * the live ad proxies reported by the proxy registry, and it creates one PushAdTask for each ad
 * that supports push. When an ad is destroyed, every task is told, and if that ad had a blocking
 * style the tasks are asked to schedule a show. Showing is allowed only while no tracked ad has a
 * blocking style and no proxy is alive. Ads enter this flow only after attachAd registers this
 * instance as their listener.
 */
package com.kwad.components.ad.push;

import com.kwad.components.core.internal.api.InternalAd;
import com.kwad.components.core.internal.api.InternalAdListener;
import com.kwad.components.core.proxy.AdProxy;
import com.kwad.components.core.proxy.AdProxyListener;
import com.kwad.components.core.proxy.AdProxyRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.codec.strings.StringDecodeKt;

public class PushAdManager implements InternalAdListener {
    private static final Object placeholder = new Object();
    /**
     * Live proxies, used as a weak-keyed set: the value is always the shared placeholder, and an
     * entry can also vanish once its proxy is garbage collected.
     */
    private Map<AdProxy, Object> proxies;
    /**
     * adStyle values that block a push ad; filled once in the constructor.
     */
    private Set<Integer> pushAdStyles;
    /**
     * One task per push-capable ad created through registerAd; a task leaves the list only through
     * removeTask, which its dialog calls on dismiss.
     */
    private List<PushAdTask> tasks;
    private AdProxyListener proxyListener;

    /**
     * Live ads seen through onAdCreate, also a weak-keyed set with placeholder values.
     */
    private Map<InternalAd, Object> adListeners;

    private static volatile PushAdManager instance;

    private PushAdManager() {
        pushAdStyles = new HashSet<>();
        tasks = new ArrayList<>();
        adListeners = new WeakHashMap<>();
        proxies = new WeakHashMap<>();
        // Keeps the proxies set in step with the registry; the untyped onCreated and onDestroyed
        // cast and forward to the typed callbacks, so a non-AdProxy argument throws
        // ClassCastException.
        proxyListener =
                new AdProxyListener() {
                    @Override
                    public final void onProxyCreated(final AdProxy proxy) {
                        super.onProxyCreated(proxy);
                        proxies.put(proxy, placeholder);
                    }

                    @Override
                    public final void onProxyDestroyed(final AdProxy proxy) {
                        super.onProxyDestroyed(proxy);
                        proxies.remove(proxy);
                        // Only the last proxy going away can make isPushIdle true, so tasks are
                        // woken just then.
                        if (proxies.isEmpty()) {
                            notifyTasks();
                        }
                    }

                    @Override
                    public final void onDestroyed(Object adProxy) {
                        onProxyDestroyed((AdProxy) adProxy);
                    }

                    @Override
                    public final void onCreated(Object adProxy) {
                        onProxyCreated((AdProxy) adProxy);
                    }
                };

        // Registered once, since the constructor runs only on the first getInstance.
        AdProxyRegistry.getInstance().addListener(proxyListener);
        // ad styles that hold back the push ad while such an ad is alive
        pushAdStyles.add(2);
        pushAdStyles.add(3);
        pushAdStyles.add(13);
        pushAdStyles.add(6);
    }

    /**
     * Double-checked lazy creation; the volatile field makes the fully built instance visible to
     * other threads.
     */
    public static PushAdManager getInstance() {
        if (instance == null) {
            synchronized (PushAdManager.class) {
                if (instance == null) {
                    instance = new PushAdManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final void onAdCreate(InternalAd adListener) {
        registerAd(adListener);
    }

    @Override
    public final void onAdDestroy(InternalAd adListener) {
        // Detaching after unregistering means this instance gets no more callbacks from the ad.
        unregisterAd(adListener);
        detachAd(adListener);
    }

    private void registerAd(InternalAd adListener) {
        adListeners.put(adListener, placeholder);
        // The ad is tracked even if it cannot push, because its style still counts in isPushIdle.
        if (isPushSupported(adListener)) {
            // The task starts loading its push ad at once, well before it may be shown.
            PushAdTask task = new PushAdTask(adListener);
            task.requestPushAd();
            tasks.add(task);
        }
    }

    private void unregisterAd(InternalAd adListener) {
        adListeners.remove(adListener);
        // Each task compares templates itself, so only the task made for this ad arms its delayed
        // show.
        for (PushAdTask task : tasks) {
            task.onAdChanged(adListener);
        }

        // For example, an ad with adStyle 13 was blocking; with it gone the state may now be idle,
        // so tasks are asked to schedule a show.
        if (isPushAdStyle(adListener.getAdTemplate())) {
            notifyTasks();
        }
    }

    /**
     * Both the ad's own flag and the ad info from its template must allow push.
     */
    private static boolean isPushSupported(InternalAd proxy) {
        if (!proxy.supportPushAd()) {
            return false;
        }
        return AdInfoUtils.isPushAdAllowed(AdTemplateUtils.getAdInfo(proxy.getAdTemplate()));
    }

    private boolean isPushAdStyle(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return false;
        }
        int style = adTemplate.adStyle;
        return pushAdStyles.contains(style);
    }

    /**
     * Example: one live ad with style 6 gives false at once; no blocking ads but one live proxy
     * still gives false; no blocking ads and no proxies gives true.
     */
    public final synchronized boolean isPushIdle() {
        for (InternalAd adListener : adListeners.keySet()) {
            if (isPushAdStyle(adListener.getAdTemplate())) {
                return false;
            }
        }
        return proxies.isEmpty();
    }

    /**
     * Runs after the last proxy goes away or a blocking ad is destroyed; the idle result is
     * logged, and only when idle does each task get scheduleShow.
     */
    private synchronized void notifyTasks() {
        boolean idle = isPushIdle();
        Logger2.d(NativeStringDecoder.decode(new byte[]{}, 4), StringDecodeKt.decode(new byte[]{}, 158) + idle);
        if (idle) {
            for (PushAdTask task : tasks) {
                task.scheduleShow();
            }
        }
    }

    /**
     * Null is ignored; otherwise this manager starts receiving the ad's create and destroy
     * callbacks.
     */
    public final void attachAd(InternalAd adTemplate) {
        if (adTemplate != null) {
            adTemplate.addListener(this);
        }
    }

    public final void detachAd(InternalAd adTemplate) {
        if (adTemplate != null) {
            adTemplate.removeListener(this);
        }
    }

    public final void removeTask(PushAdTask task) {
        if (task != null) {
            tasks.remove(task);
        }
    }
}
