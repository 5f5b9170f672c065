package ad.overlay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ads.nativead.view.AdActionIds;

/**
 * The mediation core behind {@link AdManager}: it knows the application and the current activity,
 * the network adapters by name, and every ad item by id. It starts the networks, sends a load to
 * the adapter of the item's network, runs the price auction of bidding items, and opens and closes
 * items through their adapters.
 */
public class AdManager2 {

    /**
     * What the app side is told of each item ({@link AdManager} answers these): an item ready or
     * failed, shown or not, clicked, rewarded, closed, given up, a native ad's data, a network's init.
     */
    public interface ItemEvents {
        void onLoadEnd(int index, String key, AdItem item);

        void onLoadFail(AdItem item, AdError error);

        void onShow(AdItem item);

        void openSuccess(AdItem item);

        void openFail(AdItem item, AdError error);

        void onClicked(AdItem item);

        void onADReward(AdItem item);

        void changeStatus(AdItem item);

        void onDiscard(AdItem item);

        void onNativeLoaded(AdItem item);

        void setADInitState(boolean state, String key);
    }

    private static final ItemEvents NO_EVENTS = new ItemEvents() {
        public void onLoadEnd(int index, String key, AdItem item) { }
        public void onLoadFail(AdItem item, AdError error) { }
        public void onShow(AdItem item) { }
        public void openSuccess(AdItem item) { }
        public void openFail(AdItem item, AdError error) { }
        public void onClicked(AdItem item) { }
        public void onADReward(AdItem item) { }
        public void changeStatus(AdItem item) { }
        public void onDiscard(AdItem item) { }
        public void onNativeLoaded(AdItem item) { }
        public void setADInitState(boolean state, String key) { }
    };

    private ItemEvents events = NO_EVENTS;

    // made after NO_EVENTS: its events start as NO_EVENTS
    private static final AdManager2 DEFAULT = new AdManager2();

    /** The app side that is told of the items (AdManager sets itself). */
    public void setItemEvents(ItemEvents events) {
        this.events = events == null ? NO_EVENTS : events;
    }

    public ItemEvents events() {
        return events;
    }

    private Application application;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private final Map<String, BaseAdAdapter> adapters = new LinkedHashMap<>();
    private final SparseArray<AdItem> items = new SparseArray<>();
    private final SparseArray<AdHost> pendingOpens = new SparseArray<>();
    private boolean testMode;

    public static AdManager2 getDefault() {
        return DEFAULT;
    }

    public static AdManager2 getInstance() {
        return DEFAULT;
    }

    // ---- application and activities ----

    public void applicationAttachBaseContext(Application application, Context context) {
        this.application = application;
        for (BaseAdAdapter adapter : adapters.values()) {
            adapter.applicationAttachBaseContext(application, context);
        }
    }

    /** The network adapters, by class name: each one whose class is in the build is added at the start. */
    private static final String[] ADAPTERS = {
            "com.ads.headline.HeadlineAdapter",
            "com.ads.gdtadapter.GdtMediationAdapter",
            "com.dorremex.bridge.BaiduAdAdapter",
            "com.talmetec.bridge.KuaishouAdapter",
    };

    private boolean adaptersStarted;

    public void applicationOnCreate(Application application) {
        this.application = application;
        // the application starts with no activity yet: the adapters are set up with its first one
        currentActivity = new WeakReference<>(null);
        adaptersStarted = false;
        for (String name : ADAPTERS) {
            try {
                addAdapter((BaseAdAdapter) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (Exception | LinkageError e) {
                // not in this build: its network stays off
            }
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, android.os.Bundle bundle) {
                currentActivity = new WeakReference<>(activity);
                // the adapters set up their loaders with the app's first activity
                if (!adaptersStarted) {
                    adaptersStarted = true;
                    for (BaseAdAdapter adapter : adapters.values()) {
                        adapter.init(activity);
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, android.os.Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
        for (BaseAdAdapter adapter : adapters.values()) {
            adapter.applicationOnCreate(application);
        }
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public void activityOnCreate(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        for (BaseAdAdapter adapter : adapters.values()) {
            adapter.init(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        for (BaseAdAdapter adapter : adapters.values()) {
            adapter.onResume();
        }
    }

    public void activityOnPause(Activity activity) {
        for (BaseAdAdapter adapter : adapters.values()) {
            adapter.onPause();
        }
    }

    public void activityOnDestroy(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
        for (BaseAdAdapter adapter : adapters.values()) {
            adapter.onDestroy();
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public void dispatchTouchEvent(MotionEvent event) {
        for (BaseAdAdapter adapter : adapters.values()) {
            adapter.dispatchTouchEvent(event);
        }
    }

    public boolean onBackPressed() {
        boolean handled = false;
        for (BaseAdAdapter adapter : adapters.values()) {
            handled |= adapter.onBackPressed();
        }
        return handled;
    }

    /** The content layout of the current activity, where full-screen ads are laid. */
    public ViewGroup getActivityLayout(String tag) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return null;
        }
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    public ViewGroup getContainer(String tag) {
        return getActivityLayout(tag);
    }

    /** Lays an ad's view over the current activity, tagged so that it can be found again. */
    public void attachViewAd(View view, String tag) {
        ViewGroup layout = getActivityLayout(tag);
        if (layout == null || view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setTag(tag);
        layout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The host that an item opens in when the caller gives none: the current activity. */
    public AdHost createAdListener(final AdItem item) {
        return new AdHost() {
            @Override
            public Activity getActivity() {
                return getCurrentActivity();
            }

            @Override
            public void addAdView(View view, String source) {
                attachViewAd(view, source);
            }
        };
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    // ---- networks ----

    /** Adds a network adapter; the items whose source is its name go through it. */
    public void addAdapter(BaseAdAdapter adapter) {
        adapters.put(adapter.getName(), adapter);
        if (application != null) {
            adapter.applicationOnCreate(application);
        }
        Activity activity = getCurrentActivity();
        if (activity != null) {
            adaptersStarted = true;
            adapter.init(activity);
        }
    }

    public BaseAdAdapter getAdapter(String name) {
        return adapters.get(name);
    }

    /** Starts a network: its adapter inits the SDK with the network's app id. */
    public boolean initNetwork(String name, String appId) {
        BaseAdAdapter adapter = adapters.get(name);
        if (adapter == null) {
            events.setADInitState(false, name);
            return false;
        }
        adapter.loadAdSource(new ParamStore(appId));
        events.setADInitState(true, name);
        return true;
    }

    // ---- items ----

    /** The items of a mediation answer: a JSON array of ad entries, or a single entry. */
    public List<AdItem> parseAds(String json) {
        List<AdItem> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        try {
            String text = json.trim();
            if (text.startsWith("[")) {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    list.add(register(AdItem.fromJson(array.getJSONObject(i))));
                }
            } else {
                JSONObject o = new JSONObject(text);
                JSONArray array = o.optJSONArray("ads");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        list.add(register(AdItem.fromJson(array.getJSONObject(i))));
                    }
                } else {
                    list.add(register(AdItem.fromJson(o)));
                }
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }

    public AdItem getAd(String json) {
        List<AdItem> list = parseAds(json);
        return list.isEmpty() ? null : list.get(0);
    }

    public AdItem register(AdItem item) {
        items.put(item.getId(), item);
        return item;
    }

    public AdItem findById(int id) {
        return items.get(id);
    }

    public AdItem findAdById(int id) {
        return items.get(id);
    }

    public AdActionIds findLoader(AdItem item) {
        AdItem known = item == null ? null : items.get(item.getId());
        return known == null ? (item == null ? null : item.getAdData()) : known.getAdData();
    }

    public AdActionIds getActionIds(AdItem item) {
        return findLoader(item);
    }

    public AdActionIds buildAdSource(AdItem item) {
        return findLoader(item);
    }

    /** The loaded native ad of the first ready item of the given type. */
    public AdActionIds requestAd(String adType) {
        for (int i = 0; i < items.size(); i++) {
            AdItem item = items.valueAt(i);
            if (item.getType().equals(adType) && item.isReady() && item.getAdData() != null) {
                return item.getAdData();
            }
        }
        return null;
    }

    /** Sends a load of the item to its network's adapter. */
    public boolean loadAd(AdItem item) {
        BaseAdAdapter adapter = adapters.get(item.getSource());
        register(item);
        if (adapter == null) {
            item.onLoadFailed("-1", "no adapter: " + item.getSource());
            return false;
        }
        item.markLoading();
        adapter.loadAD(item);
        return true;
    }

    /** Opens the item in the host; an item not yet loaded is loaded first and opened when it is. */
    public void startAd(AdItem item, AdHost host) {
        register(item);
        if (item.isReady()) {
            openLoaded(item, host);
        } else {
            pendingOpens.put(item.getId(), host);
            if (item.getStatus() != AdItem.STATUS_LOADING) {
                loadAd(item);
            }
        }
    }

    /** Opens the item only if it is loaded. */
    public boolean tryOpenAd(AdItem item, AdHost host) {
        if (item == null || item.getStatus() != AdItem.STATUS_LOADED) {
            return false;
        }
        openLoaded(item, host);
        return true;
    }

    private void openLoaded(AdItem item, AdHost host) {
        BaseAdAdapter adapter = adapters.get(item.getSource());
        if (adapter == null) {
            item.onShowFailed("-1", "no adapter: " + item.getSource());
            return;
        }
        item.onRenderStart();
        adapter.openAD(item, host == null ? createAdListener(item) : host);
    }

    /** The app's native templates (com.ads.AdManager): they draw the native ads whose content the app holds. */
    private final com.ads.AdManager templates = new com.ads.AdManager();

    public com.ads.AdManager getTemplates() {
        return templates;
    }

    /**
     * A native source that the app holds is opened in the host (AdManager.showMsgAD): a self-rendered
     * one is drawn into the app's native template; any other goes to its network's adapter.
     */
    public void onAdSourceLoaded(AdActionIds source, AdHost host) {
        if (source == null || source.getItem() == null) {
            return;
        }
        AdItem item = source.getItem();
        if (source instanceof ads.nativead.view.NativeAdData) {
            register(item);
            templates.putAdLoader(item.getId(), source);
            templates.showLoadedAd(source, host);
        } else {
            startAd(item, host);
        }
    }

    public boolean canShowAd(AdItem item) {
        return item != null && item.isReady();
    }

    public void closeAd(AdItem item) {
        if (item == null) {
            return;
        }
        BaseAdAdapter adapter = adapters.get(item.getSource());
        if (adapter != null) {
            adapter.closeAD(item);
        }
        item.onClosed();
    }

    /** Stops an item for good (dislike, error): closed, freed and forgotten. */
    public void stopAd(int id) {
        AdItem item = items.get(id);
        if (item == null) {
            return;
        }
        closeAd(item);
        item.release();
        items.remove(id);
        pendingOpens.remove(id);
    }

    /** Drops a loaded item that timed out in its network's cache. */
    public void clearTimeOutAd(AdItem item) {
        BaseAdAdapter adapter = adapters.get(item.getSource());
        if (adapter != null) {
            adapter.clearTimeOutAd(item);
        }
        item.discard();
        items.remove(item.getId());
    }

    // ---- answers of the networks ----

    /** An item may be shown: the app is told, and an open that waited for it goes on. */
    void onAdReady(AdItem item) {
        register(item);
        events.onLoadEnd(item.getId(), item.getKeyName(), item);
        AdHost host = pendingOpens.get(item.getId());
        if (host != null) {
            pendingOpens.remove(item.getId());
            openLoaded(item, host);
        }
    }

    void onAdLoadFailed(AdItem item, AdError error) {
        pendingOpens.remove(item.getId());
        events.onLoadFail(item, error);
    }

    /**
     * The auction of a bidding item: it wins when its price reaches the floor price of its
     * placement, else it loses and is given up.
     */
    void onPrice(AdItem item) {
        if (item.getPrice() >= item.getFloorPrice()) {
            item.getBiddingCallback().onWin();
            item.notifyWin();
        } else {
            item.getBiddingCallback().onFail();
            item.discard();
            items.remove(item.getId());
        }
    }
}
