/*
 * Collects analytics events from the app and passes them to reflectively loaded listener objects
 * and to the statistics and configuration singletons. applicationOnCreate reads XML config entries
 * into two static lists of class names and registers the secondary list's classes at once. init is
 * guarded by a one-time flag; it starts a background thread and then registers the primary list's
 * classes. event(id, map) only queues a copy and wakes that thread, which hands batches to
 * flushEvents. Lifecycle and payment calls go straight to the registered listeners on the caller's
 * thread.
 */
package analytics.event;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talmetec.bridge.EventTracker;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.ByteArrayInputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import app.assets.config.AppLog2;
import app.assets.config.AssetConfigLoader;
import app.assets.config.PrefStore;
import app.analytics.core.base.singleton.SingletonBase;
import app.ads.bridge.SdkManager;
import app.cache.wrapper.CacheManager;
import app.cache.xml.SplashPanel;
import app.codec.builder.text.StringAppender;
import app.codec.strings.StringDecodeKt;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EventManager extends SingletonBase {

    /**
     * The instance comes from the SingletonBase registry keyed by this class, so the cast matches
     * what was registered for EventManager.
     */
    public static EventManager getInstance() {
        return (EventManager) SingletonBase.getInstance(EventManager.class);
    }

    /**
     * Both lists are static and are cleared at the start of every loadConfig. A name already
     * present is not added twice.
     */
    private static final List<String> primaryClassNames = new ArrayList<>();
    private static final List<String> secondaryClassNames = new ArrayList<>();

    /**
     * Pairs of event id and attribute copy, shared between event() callers and eventThread. Every
     * access synchronizes on this list.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList<>();
    /**
     * Returned by getActiveFlag only when reading the flag throws; changed only through
     * setActiveFlag.
     */
    private int activeFlag = 0;

    /**
     * Entries are delivered in queue order. A listener that throws is caught per event, so
     * keyBehaviorEvent and dispatch still run for that event. A throw from those later steps
     * reaches the outer catch and ends the loop, and the caller then clears the whole batch.
     */
    private void flushEvents(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> flushes) {
        try {
            if (flushes.isEmpty()) return;
            for (Map.Entry<String, HashMap<String, String>> m : flushes) {
                String id = m.getKey();
                HashMap<String, String> attr = m.getValue();
                HashMap<String, String> data = new HashMap<>();
                String logTag = NativeStringDecoder.decodeString(new byte[]{}, 244);
                AppLog2.debugTraced(logTag, NativeStringDecoder.decodeString(new byte[]{}, 51) + id);
                try {
                    // Entries come from event(), which replaces null with an empty map. The single
                    // data map is shared by the listeners and the later steps, so a listener that
                    // edits it changes what they receive.
                    if (attr.size() > 0) {
                        data.putAll(attr);
                    }
                    for (EventListener2 listen : listeners) {
                        listen.event(getApplication(), id, data);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                keyBehaviorEvent(id, data);
                ConfigFacade.getInstance().dispatch(id, data);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            String v = NativeStringDecoder.decodeString(new byte[]{}, 157) + e;
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 207), v);
        }
    }

    /**
     * Filled only by registerListenerClass, and only with instances whose init returned true.
     */
    private final List<EventListener2> listeners = new ArrayList<>();
    private boolean initialized = false;
    private Application application = null;

    /**
     * The lists are cleared before the null check, so without an application both stay empty. A
     * cached value selects which config texts AssetConfigLoader returns, and each text is parsed
     * as a standalone XML document.
     */
    private void loadConfig() {
        primaryClassNames.clear();
        secondaryClassNames.clear();
        if (application == null) return;
        try {
            CacheManager sharedInstance = CacheManager.getSharedInstance();
            String key = NativeStringDecoder.decodeString(new byte[]{}, 41);
            String value = sharedInstance.getValue(key);
            String logTag = StringDecodeKt.decode(new byte[]{}, 14);
            String logMessage = StringDecodeKt.decode(new byte[]{}, 48) + value;
            AppLog2.debug(logTag, logMessage);
            List<String> cfg = AssetConfigLoader.listConfigs(application, value);
            String tag = StringDecodeKt.decode(new byte[]{}, 236);
            String msg = NativeStringDecoder.decodeString(new byte[]{}, 81) + cfg.size();
            AppLog2.debugTraced(tag, msg);
            // a parse failure in any entry stops reading the remaining entries
            try {
                for (int i = 0; i < cfg.size(); i++) {
                    String text = cfg.get(i);
                    DocumentBuilder dBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                    // getBytes uses the platform default charset to turn the entry into parser
                    // input.
                    Document doc = dBuilder.parse(new ByteArrayInputStream(text.getBytes()));
                    Element d = doc.getDocumentElement();
                    if (d != null) {
                        // Only the first matching element anywhere under the root is read. For
                        // example, an entry with two such elements adds just the first one's text.
                        Element ea = (Element) d.getElementsByTagName(StringDecodeKt.decode(new byte[]{}, 176)).item(0);
                        if (ea != null) {
                            if (!primaryClassNames.contains(ea.getTextContent())) {
                                primaryClassNames.add(ea.getTextContent());
                            }
                        }
                        Element eb = (Element) d.getElementsByTagName(StringDecodeKt.decode(new byte[]{}, 33)).item(0);
                        if (eb != null) {
                            if (!secondaryClassNames.contains(eb.getTextContent())) {
                                secondaryClassNames.add(eb.getTextContent());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * This reads primaryClassNames, so classes are registered only if applicationOnCreate ran
     * loadConfig before init. Otherwise the static list is empty.
     */
    private void initListeners() {
        for (String name : primaryClassNames) {
            registerListenerClass(name);
        }
    }

    /**
     * Instantiates the named class and registers it as a listener or runs it as an initializer.
     */
    private boolean registerListenerClass(String className) {
        if (className == null) return false;
        String logTag = StringDecodeKt.decode(new byte[]{}, 197);
        AppLog2.logDebug(logTag, className);
        try {
            // The result is true for either recognised type, even when a listener's init returned
            // false. It is false for a null name, an unknown class, a class of neither type, or a
            // failed instantiation.
            Class<EventListener2> listenBaseClass = EventListener2.class;
            // newInstance needs an accessible no-argument constructor; its failures land in the
            // catch below.
            Class listenClass = Class.forName(className);
            if (listenBaseClass.isAssignableFrom(listenClass)) {
                EventListener2 listenBaseObj = (EventListener2) listenClass.newInstance();
                // The application field is null if neither applicationAttachBaseContext nor
                // applicationOnCreate has run yet.
                if (listenBaseObj.init(application)) {
                    listeners.add(listenBaseObj);
                }
                return true;
            } else if (BaseInitializer.class.isAssignableFrom(listenClass)) {
                // Initializers are run once and not kept, so later lifecycle and event calls never
                // reach them.
                BaseInitializer base = (BaseInitializer) listenClass.newInstance();
                base.initialize(application);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Listeners are called on the caller's thread in registration order. Nothing here catches, so
     * a throwing listener stops the later listeners.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (EventListener2 listen : listeners) {
            listen.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * StatisticsManager hears of the activity only after every listener has returned.
     */
    public void activityOnCreate(Activity activity) {
        for (EventListener2 listen : listeners) {
            listen.onCreate(activity);
        }
        AppLog2.debug(StringDecodeKt.decode(new byte[]{}, 243), NativeStringDecoder.decodeString(new byte[]{}, 84));
        StatisticsManager.getInstance().onActivityCreate();
    }

    public void activityOnDestroy(Activity activity) {
        for (EventListener2 listen : listeners) {
            listen.onDestroy(activity);
        }
        StatisticsManager.getInstance().onActivityDestroy(activity);
    }

    public void activityOnPause(Activity activity) {
        for (EventListener2 listen : listeners) {
            listen.onPause(activity);
        }
        AppLog2.debug(StringDecodeKt.decode(new byte[]{}, 221), StringDecodeKt.decode(new byte[]{}, 156));
        StatisticsManager.getInstance().onActivityPause(activity);
    }

    public void activityOnResume(Activity activity) {
        for (EventListener2 listen : listeners) {
            listen.onResume(activity);
        }
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 130), StringDecodeKt.decode(new byte[]{}, 35));
        StatisticsManager.getInstance().onActivityResume(activity);
    }

    /**
     * Storing the application this early makes getApplication usable before applicationOnCreate,
     * but no config is loaded here.
     */
    public void applicationAttachBaseContext(Application application, Context base) {
        this.application = application;
        AppLog2.debug(StringDecodeKt.decode(new byte[]{}, 200), NativeStringDecoder.decodeString(new byte[]{}, 112));
    }

    /**
     * The field must be set before loadConfig, which returns early when the application is null.
     */
    public void applicationOnCreate(Application application) {
        this.application = application;
        // 完成第一步配置文件的加载
        loadConfig();

        // Secondary classes are registered during application creation, before init. Primary ones
        // wait for init.
        for (String name : secondaryClassNames) {
            registerListenerClass(name);
        }
        String newMsg = StringDecodeKt.decode(new byte[]{}, 87) + secondaryClassNames.size() + StringDecodeKt.decode(new byte[]{}, 220) + primaryClassNames.size();
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 18), newMsg);
    }

    /**
     * Unlike event(id, map), this path is synchronous and unqueued. It reaches only the listeners,
     * not keyBehaviorEvent or ConfigFacade.
     */
    public void event(String id, String attribute) {
        for (EventListener2 listen : listeners) {
            listen.event(getApplication(), id, attribute);
        }
    }

    // Drains the queued events, then, unless more were queued meanwhile, waits until event() notifies this thread.
    private Thread eventThread = new Thread() {
        @Override
        public void run() {
            super.run();
            // Reused across iterations and touched only by this thread, so it needs no lock.
            ArrayList<Map.Entry<String, HashMap<String, String>>> cached = new ArrayList<>();
            while (true) {
                try {
                    // The queue is copied and emptied under its lock, so slow listeners never hold
                    // the lock and block callers of event().
                    synchronized (pendingEvents) {
                        cached.addAll(pendingEvents);
                        pendingEvents.clear();
                    }
                    if (cached.size() > 0) {
                        flushEvents(SdkManager.sharedInstance().getApplication(), cached);
                        cached.clear();
                    }

                    // The emptiness check runs while holding the monitor that event() must take
                    // before it can notify. An event added after the drain therefore either makes
                    // the list non-empty here or its notify arrives once wait releases the
                    // monitor, and the wakeup is not lost.
                    synchronized (eventThread) {
                        if (pendingEvents.isEmpty()) eventThread.wait();
                    }
                    // The 200 ms pause after each wakeup lets events that arrive meanwhile be
                    // drained as one batch.
                    sleep(200);
                } catch (Throwable th) {
                    th.printStackTrace();
                    String msg = NativeStringDecoder.decodeString(new byte[]{}, 155) + th;
                    AppLog2.logDebug(StringDecodeKt.decode(new byte[]{}, 185), msg);
                }
            }
        }
    };

    /**
     * A null map becomes an empty one. The queued value is a copy, so the caller's later changes
     * to its map do not alter the queued event.
     */
    public void event(String id, HashMap<String, String> attributes) {
        if (attributes == null) {
            attributes = new HashMap<>();
        }
        StringBuilder builder = new StringBuilder();
        StringAppender.appendDecoded(new byte[]{}, 69, builder, id);
        String tag = builder.append(StringDecodeKt.decode(new byte[]{}, 21)).append(attributes).toString();
        AppLog2.debug(StringDecodeKt.decode(new byte[]{}, 127), tag);
        try {
            synchronized (pendingEvents) {
                // The entry is added before the notify, so the woken thread finds it when it
                // drains.
                pendingEvents.add(new AbstractMap.SimpleEntry<>(id, new HashMap<>(attributes)));
            }
            synchronized (eventThread) {
                eventThread.notify();
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
            String f = StringDecodeKt.decode(new byte[]{}, 123) + e1;
            AppLog2.logDebug(StringDecodeKt.decode(new byte[]{}, 10), f);
        }
    }

    /**
     * Sources are tried in order. A non-empty splash extra is parsed, pushed to StatisticsManager
     * and returned; for example, "3" gives 3. An empty extra falls back to the stored preference,
     * defaulting to 0. A parse or lookup failure returns the field instead.
     */
    public int getActiveFlag() {
        try {
            String res = SplashPanel.getInstance().getExtra(StringDecodeKt.decode(new byte[]{}, 163));
            if (!TextUtils.isEmpty(res)) {
                int activeFlag = Integer.parseInt(res);
                StatisticsManager.getInstance().setActiveFlag(activeFlag);
                return activeFlag;
            } else {
                String fk = NativeStringDecoder.decodeString(new byte[]{}, 126);
                return PrefStore.getInt5(fk, 0);
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
            String strErr = NativeStringDecoder.decodeString(new byte[]{}, 88) + e1;
            AppLog2.logDebug(StringDecodeKt.decode(new byte[]{}, 217), strErr);
        }
        return activeFlag;
    }

    public Application getApplication() {
        return this.application;
    }

    /**
     * The log runs on every call, but the flag turns later calls into no-ops. This matters because
     * a Thread can be started only once.
     */
    public void init() {
        String tag = StringDecodeKt.decode(new byte[]{}, 81);
        String fb = StringDecodeKt.decode(new byte[]{}, 5);
        AppLog2.debug(tag, fb);
        if (this.initialized) return;
        this.initialized = true;
        if (eventThread != null) {
            eventThread.start();
        }
        // The tracker starts first, then the primary listeners are registered, and
        // StatisticsManager initialises last.
        EventTracker.initTracker();
        this.initListeners();
        StatisticsManager.getInstance().init();
    }

    public boolean isQueryEventTrigger(String eventId) {
        return ConfigFacade.getInstance().isLoaded(eventId);
    }

    /**
     * 更新关键行为数据收集指标
     */
    public void keyBehaviorEvent(String id, HashMap<String, String> attributes) {
        // When reached from flushEvents this runs on the event thread; direct callers run it
        // synchronously on their own thread.
        if (attributes == null) {
            attributes = new HashMap<>();
        }
        StringBuilder builder = new StringBuilder();
        StringAppender.appendDecoded(new byte[]{}, 98, builder, id);
        String tag = builder.append(StringDecodeKt.decode(new byte[]{}, 242)).append(attributes).toString();
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 79), tag);

        StatisticsManager.getInstance().event(id, attributes);
    }

    /**
     * Both pay overloads forward synchronously to every listener, with no queueing and no catch.
     */
    public void pay(double orderID, double amountInYuan, int purchaseID) {
        for (EventListener2 listen : listeners) {
            listen.pay(orderID, amountInYuan, purchaseID);
        }
    }

    public void pay(double orderID, String orderTitle, int purchaseID, double payMoneyShouldBe, int status) {
        for (EventListener2 listen : listeners) {
            listen.pay(orderID, orderTitle, purchaseID, payMoneyShouldBe, status);
        }
    }

    public int queryAdTypeDisPlayCount(String adType) {
        return ConfigFacade.getInstance().getLoadCount(adType);
    }

    public int queryAdTypeDisPlayIgnoreAdOutsideCount(String adType) {
        // Backed by ConfigFacade's fail count for the given ad type.
        return ConfigFacade.getInstance().getFailCount(adType);
    }

    public long queryEventTriggerNewTime(String eventId) {
        return ConfigFacade.getInstance().getLoadTime(eventId);
    }

    public void registerMonitorEvent(ArrayList<String> allowedKeys) {
        ConfigFacade.getInstance().setAllowedKeys(allowedKeys);
    }

    /**
     * The value is also pushed to StatisticsManager. getActiveFlag falls back to it only when its
     * own lookup throws.
     */
    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
        StatisticsManager.getInstance().setActiveFlag(this.activeFlag);
    }

    public void setAppointEventListener(ConfigFacade.Listener listener) {
        ConfigFacade.getInstance().setListener(listener);
    }

}
