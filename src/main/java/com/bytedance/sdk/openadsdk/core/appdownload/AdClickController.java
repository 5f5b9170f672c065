/*
 * Runs the click path for one ad: an optional popup, a live-room launch attempt, a click-handler
 * attempt, then a deep link, a landing page, an app launch from the stored deep link, and finally
 * a download step chosen by `status`. The steps share `adModel`, the weak context, the atomic
 * `status` and `finished` flags, and a bridge `callback` that takes integer-typed `SparseArray`
 * requests. In multi-process mode, download listeners are registered with the binder-pool service
 * 3 under `uniqueKey`; `pendingRequests` records them so `flushPendingRequests` can unregister
 * them later. Subclasses supply `onInit`, `refreshUi`, `releaseResources` and `isLiteMode`.
 */
package com.bytedance.sdk.openadsdk.core.appdownload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.ComponentUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceText;
import com.bytedance.sdk.component.utils.ThreadHandle;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.compat.CallbackSerializer;
import com.bytedance.sdk.openadsdk.core.AdPageOpener;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.EventTracker;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.IDownloadEventService;
import com.bytedance.sdk.openadsdk.core.IClientListener;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdError2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.ConfigInfo;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.EventManager;
import com.bytedance.sdk.openadsdk.core.device2.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.feedback.action.AdAction;
import com.bytedance.sdk.openadsdk.core.feedback.action.AdActionController;
import com.bytedance.sdk.openadsdk.core.download.click.action.InteractiveAction;
import com.bytedance.sdk.openadsdk.core.feedback.action.NativeAction;
import com.bytedance.sdk.openadsdk.core.feedback.action.WebAction;
import com.bytedance.sdk.openadsdk.core.frequency.listener.AdDownloadListener;
import com.bytedance.sdk.openadsdk.core.download.listener.DownloadEventListener;
import com.bytedance.sdk.openadsdk.core.download.monitor.callback.MonitorCallback;
import com.bytedance.sdk.openadsdk.core.download.wrapper.MonitorCallbackWrapper;
import com.bytedance.sdk.openadsdk.core.deeplink.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.deeplink.AdPopupHandler;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.params.LaunchParam;
import com.bytedance.sdk.openadsdk.core.multipro.ProcessUtils;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.BinderPool;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.callback.ClientListener;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.ugeno.NativePageChecker;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.strings.protect.runtime.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import app.codec.strings.table.lookup.StringTable;
import app.util.helpers.CommonUtils;

import org.json.JSONObject;

/**
 * Implementing `ThreadHandle.Callback2` lets `mainHandler` deliver the delayed app-launch check to
 * `handleMessage` on the main thread.
 */
public abstract class AdClickController extends BaseDownloadController implements ThreadHandle.Callback2 {
	/**
	 * Starts at 1, which `dispatchByState` treats as the initial state that begins a download.
	 * After `executeDownload`, 3 or 4 clear `finished` and 6 sets it; `openDeepLink` skips its
	 * fallback report while the value is 3 or 4.
	 */
	public final AtomicInteger status = new AtomicInteger(1);
	/**
	 * Set true once a deep link or app launch succeeds or `startDownload` runs. `openDeepLink`
	 * reads it together with `loadedOnce` to decide whether to report again.
	 */
	public final AtomicBoolean finished = new AtomicBoolean(false);
	/**
	 * Cleared only at construction; the first pass through `openDeepLink`'s report block sets it,
	 * and later passes need `finished` to be true.
	 */
	public boolean loadedOnce = false;
	public final AtomicBoolean started = new AtomicBoolean(false);
	public final ThreadHandle mainHandler = new ThreadHandle(Looper.getMainLooper(), this);
	/**
	 * Cached by `getRemoteService` once the binder query returns a non-null service.
	 */
	public IDownloadEventService remoteService;
	/**
	 * `int` plus the ad id forms a `String` by concatenation, e.g. hash 12345 and id "678" give
	 * "12345678". Remote listener registration, unregistration and `ReportTask` events are all
	 * keyed by it.
	 */
	public final String uniqueKey;
	public String slotId;
	/**
	 * Bridge function from the global config. When null, `checkDownloadAllowed` returns true,
	 * `canHandle` returns false, and `registerMonitorCallback` and `destroy` only track ids
	 * without sending requests.
	 */
	public Function<SparseArray<Object>, Object> callback;
	public AdModel2 adModel;
	public WeakReference<Context> contextRef;
	/**
	 * Lets `handleMessage` fall back to `handleOpen` when the app launch is judged not to have
	 * left the foreground.
	 */
	public boolean showAfterCallback = true;
	public DownloadEventListener stateTracker;
	/**
	 * Ids passed to `registerMonitorCallback`; `destroy` sends one type-3 request per id through
	 * `callback`.
	 */
	public HashSet<Integer> callbackIds;
	/**
	 * Keeps `registerMonitorListener` to a single registration per controller, even across
	 * repeated clicks.
	 */
	public boolean listenerRegistered = false;
	public final ConfigInfo adInfoExtra;
	/**
	 * Selects `InteractiveAction` in `createAdView` and the interactive branch of every reporting
	 * choice in the deep-link paths.
	 */
	public volatile boolean interactive = false;
	/**
	 * Non-null while a deferred flush waits on the event manager; `scheduleTask` will not queue a
	 * second one until it runs.
	 */
	public volatile Runnable pendingTask;
	/**
	 * One task object reused by every `setReportTask` call.
	 */
	public AdClickController.ReportTask reportTask = new AdClickController.ReportTask();
	public int mode = 0;
	public boolean loaded;
	/**
	 * Volatile so the double-checked lazy creation in `getClickHelper` publishes a fully built
	 * object; `destroy` resets it.
	 */
	private volatile AdActionController clickHelper;
	public volatile boolean isDestroyed;
	/**
	 * Listeners that were registered remotely by `uploadToRemote`. Adding and clearing both lock
	 * on this list, so a flush cannot run while a registration is being recorded.
	 */
	private List<IClientListener> pendingRequests = new CopyOnWriteArrayList<>();


	/**
	 * `slotId` falls back first to the ad type name, then to a fixed constant. If the model has no
	 * config info, the constructor returns early: `stateTracker` stays null and `init` never runs.
	 */
	public AdClickController(Context context, AdModel2 nativeAd, String slotId, boolean interactive) {
		this.contextRef = new WeakReference<>(context);
		this.adModel = nativeAd;
		this.adInfoExtra = nativeAd.getConfigInfo();
		this.slotId = TextUtils.isEmpty(slotId) ? AdRouteUtils.getAdTypeName(nativeAd) : slotId;
		this.slotId = TextUtils.isEmpty(this.slotId) ? StringDecoder.decode(new byte[]{}, 188) : this.slotId;
		this.uniqueKey = nativeAd.hashCode() + nativeAd.getAdId();
		this.callback = GlobalConfig.getInstance().getCallbackFunction();
		if (this.adInfoExtra == null) {
			return;
		}
		if (AppContext.getContext() == null) {
			// Seeds the global context only when none is set, so a context already stored there
			// wins.
			AppContext.setContext(context);
		}
		stateTracker = new DownloadEventListener();
		init(interactive);

	}

	/**
	 * Unregisters every recorded remote listener on a pool thread, multi-process only. If the
	 * service lookup returns null, the list is kept for a later call. A `RemoteException` partway
	 * through also leaves the list uncleared.
	 */
	private void flushPendingRequests() {
		if (!ProcessUtils.isMultiProcess()) return;
		ThreadPool.getExecutor().execute(new Runnable() {
			public void run() {
				IDownloadEventService core2 = IDownloadEventService.Stub.asInterface(BinderPool.getInstance(AppContext.getContext()).queryBinder(3));
				try {
					synchronized (pendingRequests) {
						if (core2 != null && pendingRequests.size() > 0) {
							for (IClientListener listener : pendingRequests) {
								core2.unregisterListener(uniqueKey, listener);
							}
							pendingRequests.clear();
						}
					}
				} catch (RemoteException e) {
					LogUtils.logException(e);
				}

			}
		});
	}

	/**
	 * When `launch` returns 1 or 2, the method stops here, so the click continues only if the
	 * `LaunchParam` result arrives. Any other code continues at once with `handleLiveResult`.
	 */
	private void handleLiveDispatch(final JSONObject object, final boolean waitExecuteReward) {

		int r = LiveAdManager.getInstance().launch(adModel, new LaunchParam() {
			@Override
			public void onResult(int statusCode) {
				handleLiveResult(object, waitExecuteReward);
			}
		}, slotId);
		if (r == 1 ||
				r == 2) {
			return;
		}
		handleLiveResult(object, waitExecuteReward);

	}

	/**
	 * Registers monitor id 4. For type-4 events whose state equals one of two constants, it stores
	 * the current time, the value and the id in `EventTracker`. The callback returns true for
	 * every event type.
	 */
	private void registerMonitorListener() {
		if (listenerRegistered) return;
		listenerRegistered = true;
		registerMonitorCallback(4, new MonitorCallback() {
			@Override
			public boolean onStatus(int type, String id, String value, String state, Object extra) {
				switch (type) {
					case 4:
						if (StringTable.decode(new byte[]{}, 250).equals(state) || StringTable.decode(new byte[]{}, 95).equals(state)) {
							EventTracker.getInstance().putLong(StringDecoder.decode(new byte[]{}, 174), System.currentTimeMillis());
							EventTracker.getInstance().putString(StringTable.decode(new byte[]{}, 250), value);
							EventTracker.getInstance().putString(StringDecoder.decode(new byte[]{}, 97), id);
						}
					// Case 4 falls through into an empty default, so both paths end at the
					// `return`.
					default:
				}
				return true;
			}
		});
	}


	/**
	 * Flushes remote listeners immediately unless the context is an `Activity` that the global
	 * config wants to defer for. A deferred flush goes through `scheduleTask`. After `destroy`,
	 * `contextRef` is null, so nothing happens.
	 */
	public void handleClick() {
		if (contextRef == null) {
			return;
		}
		Context context = getContext();
		Activity activity = null;
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
		if (activity == null || !GlobalConfig.getInstance().shouldDeferForActivity(activity)) {
			flushPendingRequests();
			return;
		}
		scheduleTask(activity);
	}

	/**
	 * With no event manager the flush is dropped and the listeners stay recorded. The runnable
	 * clears `pendingTask` after flushing so a later click can schedule again.
	 */
	private void scheduleTask(Activity activity) {
		EventManager eventManager = GlobalConfig.getInstance().getEventManager();
		if (eventManager == null) {
			return;
		}
		if (pendingTask == null) {
			pendingTask = new Runnable() {
				public void run() {
					flushPendingRequests();
					pendingTask = null;
				}
			};
			eventManager.runWhenReady(activity, pendingTask);
		}
	}

	public void reportDeeplinkEvent(boolean success) {
		if (success) {
			AdEventReporter.reportEvent(adModel, slotId, StringTable.decode(new byte[]{}, 42));
		} else AdEventReporter.reportEvent(adModel, slotId, StringDecoder.decode(new byte[]{}, 20));
	}


	/**
	 * Returns a fresh, empty, mutable map on each call.
	 */
	@Override
	public Map<String, Object> getExtraParams() {
		return new HashMap<>();
	}

	/**
	 * Calls `onInit` before `refreshUi`. Because this runs from the constructor, subclass
	 * overrides execute before the subclass's own field initializers.
	 */
	@Override
	public void init(boolean b) {
		onInit(b);
		refreshUi();
	}

	public abstract void refreshUi();

	public abstract void onInit(boolean bufferingFrom);

	@Override
	public void setLoaded(boolean b) {
		loaded = b;
	}

	/**
	 * All four conditions must hold; only then does `tryOpenApp` try the stored deep link.
	 */
	public boolean isAdReady() {
		return adModel != null && adInfoExtra != null && AdConfig2.getBufferSize(adModel) == 3 && adInfoExtra.getDeepLink() != null;
	}

	/**
	 * A null activity is ignored. Otherwise `getContext` returns this activity from now on, and
	 * the UI is refreshed for it.
	 */
	@Override
	public void bindActivity(Activity activity) {
		if (activity == null) return;
		contextRef = new WeakReference<>(activity);
		refreshUi();
	}

	/**
	 * Built with whatever context `getContext` gives on first use. Later `bindActivity` calls do
	 * not rebuild it; only `destroy` resets it.
	 */
	public AdActionController getClickHelper() {
		if (clickHelper == null) {
			synchronized (this) {
				if (clickHelper == null) {
					clickHelper = new AdActionController(getContext(), adModel);
				}
			}
		}
		return clickHelper;
	}

	/**
	 * Lite mode takes precedence over `interactive`; with neither set, a `WebAction` is used.
	 */
	public AdAction createAdView() {
		if (isLiteMode())
			return new NativeAction();
		else if (interactive)
			return new InteractiveAction();
		else return new WebAction();
	}

	/**
	 * Replaces the stored model with the clicked one before anything else, so every later step
	 * reads this ad. The popup is shown only when allowed and the ad is not ugeno-rendered and has
	 * no ugeno landing page; the live dispatch then runs from its finish listener. Otherwise the
	 * live dispatch runs at once.
	 */
	@Override
	public void click(AdModel2 nativeAd, boolean openApp) {
		if (getContext() == null) return;
		this.adModel = nativeAd;
		registerMonitorListener();
		if (AdPopupHandler.canShow(adModel, false) && !NativePageChecker.isUgenoRendered(adModel) &&
				!NativePageChecker.isUgenoLandingPage(adModel)) {
			new AdPopupHandler(adModel, getContext()).setAdTag(slotId).showAd(new AdPopupHandler.FinishListener() {
				@Override
				public void onFinished() {
					handleLiveDispatch(AdRouteUtils.getExtraJson(nativeAd), openApp);
				}
			});
		} else {
			handleLiveDispatch(AdRouteUtils.getExtraJson(nativeAd), openApp);
		}

	}

	/**
	 * Copies the ids so `callbackIds` can be emptied right away while the posted runnable works
	 * through its own set. After the context is cleared, `getContext` falls back to the
	 * application context. Resetting `clickHelper` means a later click builds a new one.
	 */
	@Override
	public void destroy() {
		if (stateTracker != null) {
			stateTracker.clear();
		}
		releaseResources();
		if (callbackIds != null && callbackIds.size() > 0) {
			HashSet<Integer> callbacks = new HashSet<>();
			callbacks.addAll(callbackIds);
			callbackIds.clear();
			final Iterator<Integer> iterator = callbacks.iterator();
			ThreadUtils.post(new NamedRunnable(StringDecoder.decode(new byte[]{}, 213)) {
				@Override
				public void run() {

					while (iterator.hasNext()) {
						int callbackId = iterator.next();
						if (callback != null) {
							SparseArray<Object> config = CommonUtils.buildConfigForClass(3, Void.class).param(0, new ParamsBuilder().put(StringDecoder.decode(new byte[]{}, 229), callbackId).put(StringTable.decode(new byte[]{}, 5), getClickScene())).build();
							callback.apply(config);
						}
						iterator.remove();
					}
				}
			});

		}
		if (contextRef != null) {
			contextRef.clear();
			contextRef = null;
		}
		clickHelper = null;
	}

	public abstract void releaseResources();

	@Override
	public abstract boolean isLiteMode();

	public int getStatus() {
		return status.get();
	}

	/**
	 * Returns true early when there is no bridge, when the download type is 1, or when the check
	 * is disabled. Otherwise it sends a type-6 request with the URL and scene. A `Boolean` true
	 * reply shows a toast on the main thread and blocks the download.
	 */
	public boolean checkDownloadAllowed() {
		if (callback == null) {
			return true;
		}
		if (AdConfig2.getDownloadType(adModel) == 1) {
			return true;
		}
		if (AdConfig2.isDownloadCheckDisabled(adModel)) {
			return true;
		}
		ParamsBuilder params = new ParamsBuilder<>()
				.put(StringTable.decode(new byte[]{}, 180), adInfoExtra.getUrl())
				.put(StringDecoder.decode(new byte[]{}, 39), getClickScene());
		Object o = callback.apply(RequestBuilder.create().type(6).resultType(Boolean.class).param(0, params).build());
		if (o != null && (Boolean) o) {
			ThreadUtils.post(new Runnable() {
				@Override
				public void run() {
					ToastUtils.show(getContext(), StringDecoder.decode(new byte[]{}, 39), 0);
				}
			});
			return false;
		}
		return true;
	}

	/**
	 * Multi-process only, and a null listener is ignored. The wrapper is added to
	 * `pendingRequests` only after remote registration succeeds, so the flush unregisters only
	 * listeners that were actually registered.
	 */
	public void uploadToRemote(final AdDownloadListener listener) {
		if (!ProcessUtils.isMultiProcess() || listener == null) return;

		ThreadPool.getExecutor().execute(new Runnable() {
			public void run() {
				BinderPool manager = BinderPool.getInstance(AppContext.getContext());
				final ClientListener listener2 = new ClientListener(listener);
				IDownloadEventService core2 = IDownloadEventService.Stub.asInterface(manager.queryBinder(3));
				if (core2 != null) {
					try {
						core2.registerListener(uniqueKey, listener2);
						synchronized (pendingRequests) {
							pendingRequests.add(listener2);
						}
					} catch (RemoteException e) {
						LogUtils.logException(e);
					}
				}
			}
		});

	}


	public String getScheme(String url) {
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		Uri uri = Uri.parse(url);
		if (uri == null) {
			return "";
		}

		if (TextUtils.isEmpty(uri.getScheme())) {
			return "";
		}

		return uri.getScheme().toLowerCase(Locale.US);
	}


	/**
	 * Errors are not reported in lite mode.
	 */
	public void logError(AdModel2 adModel2, String adTag, String action, Throwable e) {
		if (!isLiteMode()) {
			AdEventReporter.reportError(adModel2, adTag, action, e);
		}
	}

	/**
	 * Sends a type-2 request carrying the tag, action, scene and the ad's JSON. Returns true only
	 * for a non-null `Boolean` true reply; no bridge or a null reply gives false.
	 */
	public boolean canHandle(String adTag, String action, AdModel2 adModel2) {
		if (callback != null) {
			SparseArray<Object> config = CommonUtils.buildConfigForClass(2, Boolean.class).param(0, new ParamsBuilder().put(StringDecoder.decode(new byte[]{}, 37), adTag).put(StringTable.decode(new byte[]{}, 18), action).put(StringTable.decode(new byte[]{}, 101), getClickScene()).put(StringTable.decode(new byte[]{}, 246), adModel2.toJson().toString())).build();
			Object o = callback.apply(config);
			if (o != null) {
				if ((Boolean) o) return true;
			}
		}
		return false;
	}


	public void setInteractive(boolean interactive) {
		this.interactive = interactive;
	}

	/**
	 * Falls back to the application context when the reference is null or cleared, or when
	 * anything throws. The result can still be null if no application context was set.
	 */
	public Context getContext() {
		try {
			if (contextRef == null) {
				return AppContext.getContext();
			}
			Context context1 = contextRef.get();
			return context1 == null ? AppContext.getContext() : context1;
		} catch (Throwable ignore) {

		}
		return AppContext.getContext();
	}

	/**
	 * A null binder result is not cached, so the next call queries the pool again.
	 */
	public IDownloadEventService getRemoteService() {
		if (remoteService == null) {
			remoteService = IDownloadEventService.Stub.asInterface(BinderPool.getInstance(AppContext.getContext()).queryBinder(3));

		}
		return remoteService;
	}

	private void processObject(JSONObject object, boolean waitExecuteReward) {
		executeDownload(object, waitExecuteReward);
	}


	/**
	 * Returns true only when the deep-link activity starts. If `openIntentIfAllowed` refuses, a
	 * failure is logged and control falls to the report block below. If the launch throws, the
	 * ad's target URL is opened as a landing page and false is returned without reaching that
	 * block. A model without deep-link info returns false immediately.
	 */
	public boolean openDeepLink() {
		if (adModel.getDeepLinkInfo() != null) {
			String url = adModel.getDeepLinkInfo().getUrl();
			if (!TextUtils.isEmpty(url)) {
				AdError2.setGlobalKey((String) null);
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(StringTable.decode(new byte[]{}, 127));
				intent.setData(uri);
				AdRouteUtils.addLaunchFlags(intent);
				if (interactive) {
					AdEventReporter.reportEventWithValue(adModel, slotId, StringDecoder.decode(new byte[]{}, 110), getScheme(url));
				}
				if (AdRouteUtils.openIntentIfAllowed(getContext(), intent)) {
					try {
						AdRouteUtils.openAdPage(interactive, adModel, slotId);

						boolean canHandle = canHandle(slotId, StringDecoder.decode(new byte[]{}, 24), adModel);
						if (!canHandle) {
							HashMap<String, Object> map = new HashMap<>();
							map.put(StringTable.decode(new byte[]{}, 96), StringTable.decode(new byte[]{}, 27));
							AdEventReporter.reportEventWithParams(adModel, slotId, StringDecoder.decode(new byte[]{}, 241), map);
						}
						// The third argument compares two decoded constants.
						ComponentUtils.startActivity(getContext(), intent, TextUtils.equals(StringDecoder.decode(new byte[]{}, 3), StringTable.decode(new byte[]{}, 38)));
						AdEventReporter2.getInstance().reportAsync(adModel, slotId, interactive);

						if (interactive) {
							AdEventReporter.reportError(adModel, slotId, StringTable.decode(new byte[]{}, 135), (Throwable) null);
							AdEventReporter.reportError(adModel, slotId, StringTable.decode(new byte[]{}, 181), (Throwable) null);
						} else {
							AdEventReporter.reportError(adModel, slotId, StringDecoder.decode(new byte[]{}, 54), (Throwable) null);
						}
						return true;
					} catch (Throwable th) {
						if (!TextUtils.isEmpty(adModel.getTargetUrl())) {
							AdPageOpener.openLandingPage(getContext(), adModel.getTargetUrl(), adModel, slotId);
						}
						if (interactive) {
							AdEventReporter.reportFailure(adModel, slotId, StringTable.decode(new byte[]{}, 252));
							logError(adModel, slotId, StringTable.decode(new byte[]{}, 241), th);
						} else {
							logError(adModel, slotId, StringTable.decode(new byte[]{}, 105), th);
						}
						return false;
					}
				} else {
					if (interactive) {
						AdEventReporter.reportFailure(adModel, slotId, StringTable.decode(new byte[]{}, 79));
						logError(adModel, slotId, StringDecoder.decode(new byte[]{}, 10), null);
					} else {
						logError(adModel, slotId, StringDecoder.decode(new byte[]{}, 223), null);
					}
				}
			}
			// Example: with `status` 2 and `loadedOnce` false, the event is reported and
			// `loadedOnce` is set. A later pass reports again only after `finished` has become
			// true; `status` 3 or 4 never reports.
			if (status.get() != 4 && status.get() != 3 && (!loadedOnce || finished.get())) {
				loadedOnce = true;
				if (!canHandle(slotId, StringDecoder.decode(new byte[]{}, 98), adModel)) {
					AdEventReporter.reportEventWithParams(adModel, slotId, StringTable.decode(new byte[]{}, 89), null);
				}

			}
		}
		return false;
	}

	/**
	 * The low byte of `tryOpenLive` decides the path: 0x100 & 0xff is 0, so the live room counts
	 * as opened and only timing data is stored. Otherwise the click action is bound. If
	 * `AdClickHandler` is globally enabled, that flag is consumed (set false) and `handleAdClick`
	 * runs directly. If not, `AdClickHandler` is tried; a failure callback or a false return falls
	 * back to `handleAdClick`.
	 */
	private void handleLiveResult(final JSONObject object, final boolean rewardCallBack) {

		LiveAdManager liveManager = LiveAdManager.getInstance();

		final HashMap<String, Object> map = new HashMap<>(1);
		map.put(StringDecoder.decode(new byte[]{}, 162), slotId);

		int clickTypeCode = liveManager.tryOpenLive(getContext(), adModel, map);
		int launchResult = clickTypeCode & 0xff;

		if (launchResult == 0) {
			EventTracker.getInstance().putLong(StringDecoder.decode(new byte[]{}, 177), System.currentTimeMillis());
			EventTracker.getInstance().putString(StringTable.decode(new byte[]{}, 107), slotId);
			EventTracker.getInstance().putString(StringTable.decode(new byte[]{}, 150), adModel.toJson().toString());
			return;
		}
		getClickHelper().bindAction(createAdView(), adModel);
		boolean isFromFeed = AdClickHandler.isEnabled();
		if (isFromFeed) {
			AdClickHandler.setEnabled(false);
		}

		boolean isLegal = isFromFeed;
		if (!isLegal) {
			final AdClickHandler invokerHandler = new AdClickHandler(adModel, getContext());
			boolean invoked = invokerHandler.setAppName(slotId).setAdType(AdRouteUtils.getNetworkTypeCode(slotId)).setInteractive(interactive).tryOpen(new AdClickHandler.ClickCallback() {
				@Override
				public void onFailure() {
					handleAdClick(object, rewardCallBack);
				}

				@Override
				public void onSuccess() {
					EventTracker.getInstance().putLong(StringTable.decode(new byte[]{}, 72), System.currentTimeMillis());
					EventTracker.getInstance().putString(StringTable.decode(new byte[]{}, 234), AdClickController.this.slotId);
					EventTracker.getInstance().putString(StringDecoder.decode(new byte[]{}, 30), AdClickController.this.adModel.toJson().toString());
				}
			});
			if (!invoked) {
				handleAdClick(object, rewardCallBack);
			}
		} else handleAdClick(object, rewardCallBack);
	}

	/**
	 * Tries, in order: the deep link, a landing page, the app launch, then `handleOpen`. The first
	 * success stops the chain. The landing-page check reads the current model's config info, not
	 * `adInfoExtra` captured at construction.
	 */
	public void handleAdClick(JSONObject object, boolean rewardCallBack) {
		boolean isDeepLinkOpened = openDeepLink();
		if (isDeepLinkOpened) {
			finished.set(true);
			return;
		}

		if (!interactive && adModel.getConfigInfo() == null && adModel.getTargetUrl() != null && !adModel.isDownloadBlocked()) {
			AdPageOpener.openLandingPage(getContext(), adModel.getTargetUrl(), adModel, slotId);
			return;
		}

		boolean isAppOpened = tryOpenApp(rewardCallBack);
		if (isAppOpened) {
			finished.set(true);
			return;
		}

		if (!adModel.isDownloadBlocked()) {
			handleOpen(object, rewardCallBack);
		}

	}

	/**
	 * On a successful launch it posts message 9 with the reward flag, delayed by 3000 ms, so
	 * `handleMessage` can check whether the app moved to the background. A failed launch reports
	 * the deep-link failure right away.
	 */
	public boolean tryOpenApp(boolean rewardCallBack) {
		if (adInfoExtra != null && isAdReady()) {
			boolean openResult = startActivityWithIntent(getContext(), adInfoExtra.getDeepLink(), adModel, slotId, interactive);
			if (openResult) {
				// checked again in handleMsg after the delay
				Message message = Message.obtain();
				message.what = 9;
				message.obj = rewardCallBack;
				mainHandler.sendMessageDelayed(message, 3000L);
				EventTracker.getInstance().putLong(StringDecoder.decode(new byte[]{}, 136), System.currentTimeMillis());
				EventTracker.getInstance().putString(StringTable.decode(new byte[]{}, 169), slotId);
				EventTracker.getInstance().putString(StringTable.decode(new byte[]{}, 101), adModel.toJson().toString());

			} else {
				reportDeeplinkEvent(false);
			}
			return openResult;
		}
		return false;

	}


	/**
	 * Always requests remote registration as well as local tracking.
	 */
	@Override
	public void addListener(AdDownloadListener downloadListener) {
		registerListener(downloadListener, true);
	}

	/**
	 * A null listener is ignored. Local tracking happens only if the constructor created
	 * `stateTracker`, and remote registration only when `uiNeedUpdate` is true. The UI is
	 * refreshed in every non-null case.
	 */
	@Override
	public void registerListener(AdDownloadListener downloadListener, boolean uiNeedUpdate) {

		if (downloadListener == null) return;
		if (stateTracker != null) {
			stateTracker.add(downloadListener);
		}

		if (uiNeedUpdate) {
			uploadToRemote(downloadListener);
		}
		refreshUi();
	}

	/**
	 * The id is recorded even when there is no bridge. When the SDK version is not supported by
	 * `CallbackSerializer`, the listener is wrapped first. It is then sent as a type-9 request
	 * with the id under two keys.
	 */
	@Override
	public void registerMonitorCallback(int ids, MonitorCallback rewardListener) {
		if (callbackIds == null) {
			callbackIds = new HashSet<>();
		}
		callbackIds.add(ids);
		if (callback != null) {
			Object listener = rewardListener;
			if (!CallbackSerializer.supports(SdkVersion.VERSION)) {
				listener = new MonitorCallbackWrapper(rewardListener);
			}
			SparseArray<Object> config = CommonUtils.buildConfigForClass(9, Void.class).param(0, new ParamsBuilder().put(StringTable.decode(new byte[]{}, 21), ids).put(StringTable.decode(new byte[]{}, 60), ids).put(StringDecoder.decode(new byte[]{}, 170), listener).put(StringDecoder.decode(new byte[]{}, 183), getClickScene())).build();
			callback.apply(config);
		}
	}

	/**
	 * Reads `callback` into a local once, so the null check and the call use the same function.
	 */
	public void dispatchParams(Map<String, Object> params) {
		Function<SparseArray<Object>, Object> callback = this.callback;
		if (callback != null) {
			SparseArray array = RequestBuilder.create().type(16).resultType(Void.class).param(0, params).build();
			callback.apply(array);
		}
	}

	/**
	 * Reuses the single task by overwriting its fields, then submits it to the pool. Argument
	 * mapping: `adId` goes to `timestamp`, `type` to `duration`, `tag` to `eventName`, `label` to
	 * `extra`.
	 */
	public void setReportTask(String commonTag, long adId, long type, String tag, String label) {
		if (reportTask == null) reportTask = new AdClickController.ReportTask(commonTag, adId, type, tag, label);
		else {
			reportTask.setTag(commonTag);
			reportTask.setTimestamp(adId);
			reportTask.setDuration(type);
			reportTask.setEventName(tag);
			reportTask.setExtra(label);
		}
		ThreadPool.getExecutor().execute(reportTask);
	}


	/**
	 * Does nothing without config info or its URL.
	 */
	public void handleOpen(final JSONObject extra, boolean executeReward) {
		if (adInfoExtra == null || adInfoExtra.getUrl() == null) {
			return;
		}
		dispatchByState(extra, executeReward);

	}

	/**
	 * In status 1 with network type 0, a string-resource toast is shown (any exception is
	 * swallowed) and nothing else happens. Otherwise `startDownload` runs. In every other status,
	 * `executeDownload` runs, and the resulting status then sets `finished`. Returns true only for
	 * the status-1 path, and the ad page is opened only when storage permission is granted.
	 */
	public boolean dispatchByState(final JSONObject extra, final boolean waitExecuteReward) {
		boolean fromInitialState = true;
		if (status.get() == 1) {
			if (AppStateUtils.getNetworkType(getContext()) == 0) {
				try {
					String notifyContent = ResourceText.getString(getContext(), StringTable.decode(new byte[]{}, 157));
					ToastUtils.show(getContext(), notifyContent, 0);
				} catch (Exception e) {
				}
			} else {
				if (AdRouteUtils.isStoragePermissionGranted(getContext())) {
					AdRouteUtils.openAdPage(interactive, adModel, slotId);
				}
				startDownload(extra, waitExecuteReward);
			}
		} else {

			if (AdRouteUtils.isStoragePermissionGranted(getContext())) {
				AdRouteUtils.openAdPage(interactive, adModel, slotId);
			}
			executeDownload(extra, waitExecuteReward);
			if (status.get() == 3 || status.get() == 4) {
				finished.set(false);
			} else if (status.get() == 6) {
				finished.set(true);
			}
			fromInitialState = false;
		}

		return fromInitialState;

	}


	/**
	 * Marks the click finished after the download step, whatever it did.
	 */
	public void startDownload(final JSONObject extra, final boolean waitExecuteReward) {
		processObject(extra, waitExecuteReward);
		finished.set(true);
	}


	/**
	 * Seeds the global context from this controller when none is set, then refreshes the UI.
	 */
	@Override
	public void prepare() {
		if (AppContext.getContext() == null) {
			AppContext.setContext(getContext());
		}
		refreshUi();

	}


	/**
	 * Returns false for a null context or if anything throws, including `startActivity`. The ad
	 * page is opened before the launch is attempted, so it opens even when the launch fails.
	 */
	public boolean startActivityWithIntent(Context context, String deepLink, AdModel2 adModel2, String adTag, boolean interactive) {
		if (context == null) return false;
		boolean clicked = false;
		try {
			AdRouteUtils.openAdPage(interactive, adModel2, adTag);
			Uri uri = Uri.parse(deepLink);
			Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 50));
			intent.setData(uri);
			intent.addFlags(268435456);
			intent.putExtra(StringTable.decode(new byte[]{}, 231), deepLink);
			context.startActivity(intent);
			clicked = true;
		} catch (Throwable ignored) {
		}
		return clicked;
	}

	@Override
	public void setMode(int type) {
		this.mode = type;
	}

	/**
	 * Handles only message 9, posted by `tryOpenApp`. A missing config or an app in the background
	 * counts the deep link as successful. Otherwise a failure is reported and, if allowed,
	 * `handleOpen` runs with the reward flag from `msg.obj`, defaulting to false.
	 */
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 9) {
			if (GlobalConfig.getInstance() == null || GlobalConfig.getInstance().isInBackground()) {
				reportDeeplinkEvent(true);
				return;
			}
			reportDeeplinkEvent(false);
			if (showAfterCallback) {
				boolean rewardCallback = msg.obj instanceof Boolean ? (Boolean) msg.obj : false;
				handleOpen(AdRouteUtils.getExtraJson(adModel), rewardCallback);
			}

		}
	}

	/**
	 * As a non-static inner class, it reads the outer `uniqueKey` and `getRemoteService`. A null
	 * service or a remote error in `run` is swallowed.
	 */
	public class ReportTask extends NamedRunnable {

		public String tag;
		public long timestamp;
		public long duration;
		public String eventName;
		public String extra;

		public ReportTask() {
			super(StringDecoder.decode(new byte[]{}, 190));
		}

		public void setExtra(String extra) {
			this.extra = extra;
		}

		@Override
		public void run() {
			try {
				getRemoteService().sendEvent(uniqueKey, tag, timestamp, duration, eventName, extra);
			} catch (Throwable e) {

			}
		}

		public void setDuration(long duration) {
			this.duration = duration;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}

		public void setEventName(String eventName) {
			this.eventName = eventName;
		}

		public void setTimestamp(long timestamp) {
			this.timestamp = timestamp;
		}

		/**
		 * Stores `adId` as `timestamp` and `type` as `duration`, matching the setter order used by
		 * `setReportTask`.
		 */
		public ReportTask(String commonTag, long adId, long type, String tag, String label) {
			super(StringDecoder.decode(new byte[]{}, 111));
			this.tag = commonTag;
			this.timestamp = adId;
			this.duration = type;
			this.eventName = tag;
			this.extra = label;
		}
	}

}
