/*
 * Connects a generic ad-mediation adapter to the Baidu mobile ads SDK, choosing a per-format
 * loader or holder by the ad's type string. loadAD starts a request whose result lands in that
 * holder's map keyed by ad id; openAD later takes the entry out, optionally reports a bidding win
 * with a price, and shows it. clearTimeOutAd reports or drops entries that were never shown. init
 * must run before any of these, because the holders it creates are dereferenced without null
 * checks. loadAdSource performs the one-time SDK setup, while openSplash initializes the SDK
 * itself and shows a splash directly.
 */
package com.dorremex.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import ads.express.callback.AdContainerHolder;
import ads.express.callback.AdFlags;
import ads.express.callback.BaiduNativeAdHolder;
import ads.express.callback.BaiduSdkInitializer;
import ads.express.callback.BiddingHelper;
import ads.express.callback.ExpressAdCallback;
import ads.express.callback.FallbackInitListener;
import ads.express.callback.FeedAdLoader;
import ads.express.callback.FullScreenAdLoader;
import ads.express.callback.InterstitialLoader;
import ads.express.callback.ResponseCache;
import ads.express.callback.RewardVideoLoader;
import app.ads.baidu.SplashAdListener;
import ads.express.callback.SplashController;
import app.codec.builder.append.DecodeAppender;
import app.codec.strings.StringDecodeKt;
import app.media.loader.ConfigManager;
import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ad.overlay.BaseAdAdapter;
import ad.overlay.ParamStore;
import app.lifecycle.AgentManager;
import app.assets.config.AppLog2;
import app.assets.config.MainThread2;
import app.cache.xml.SplashPanel;
import app.http.log.LogManager;

public class BaiduAdAdapter extends BaseAdAdapter {
	
	public static String TAG = "ad-baidu";


	private static final String adapterName = NativeStringDecoder.decodeString(new byte[]{  }, 14);

	/**
	 * Per-format holders, all created in init; each keeps the SDK ad objects or responses that
	 * loaded, keyed by the AdItem id, until they are opened or timed out.
	 */
	private BaiduNativeAdHolder baiduNative;
	private ResponseCache baiduNativeModel;
	private InterstitialLoader baiduPlaque;
	private FullScreenAdLoader baiduPlaqueVideo;
	private RewardVideoLoader baiduRewardVideo;
	private SplashController baiduSplash;
	private boolean inited;

	@Override
	public String getName() {
		return StringDecodeKt.decodeString(new byte[]{  }, 202);
	}

	@Override
	public void clearTimeOutAd(final AdItem ad) {
		// Each branch hands the matching holder its own map so the holder can report the timed-out
		// entry; a type that matches no branch is silently ignored.
		final String type = ad.getType();
		if (type.equals(StringDecodeKt.decodeString(new byte[]{  }, 39))) {
			this.baiduPlaque.reportTimeout(this.baiduPlaque.adsById, ad);
		} else if (type.equals(StringDecodeKt.decodeString(new byte[]{  }, 187))) {
			this.baiduSplash.reportTimeout(this.baiduSplash.adsById, ad);
		} else if (type.equals(StringDecodeKt.decodeString(new byte[]{  }, 214))) {
			// only bidding ads are reported, the others are just dropped
			if (ad.isBidding()) {
				this.baiduNative.reportTimeout(this.baiduNative.nativeResponses, ad);
			} else {
				this.baiduNative.nativeResponses.remove(ad.getId());
			}
		} else if (type.equals(StringDecodeKt.decodeString(new byte[]{  }, 103))) {
			this.baiduRewardVideo.reportTimeout(this.baiduRewardVideo.loadedAds, ad);
		} else if (type.equals(StringDecodeKt.decodeString(new byte[]{  }, 148))) {
			if (ad.isBidding()) {
				this.baiduNativeModel.reportTimeout(this.baiduNativeModel.responsesById, ad);
			} else {
				this.baiduNativeModel.responsesById.remove(ad.getId());
			}
		} else if (type.equals(NativeStringDecoder.decodeString(new byte[]{  }, 18))) {
			this.baiduPlaqueVideo.reportTimeout(this.baiduPlaqueVideo.loadedAds, ad);
		}
	}

	@Override
	public void closeAD(final AdItem ad) {
		// Only one type gets a close report here; every other type just logs a warning, so its
		// close must be signalled elsewhere.
		final String type = ad.getType();
		if (type.equals(NativeStringDecoder.decodeString(new byte[]{  }, 238))) {
			AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{  }, 121));
			ad.reportClose();
		} else {
			LogManager.logWarning(NativeStringDecoder.decodeString(new byte[]{  }, 244), NativeStringDecoder.decodeString(new byte[]{  }, 162));
		}
	}

	@Override
	public boolean init(final Activity activity) {
		// Creating new holders replaces any earlier ones, so calling init twice discards every ad
		// that was loaded but not yet opened; the method always returns true.
		baiduNative = new BaiduNativeAdHolder();
		baiduSplash = new SplashController();
		baiduPlaque = new InterstitialLoader();
		baiduRewardVideo = new RewardVideoLoader();
		baiduPlaqueVideo = new FullScreenAdLoader();
		baiduNativeModel = new ResponseCache();
		super.init(activity);
		return true;
	}

	@Override
	public void loadAD(final AdItem adParam) {
		// Splash, reward and full-screen loads run 500 ms later on the main thread, while
		// interstitial, feed and express loads start at once; an unmatched type fails immediately
		// with an empty code.
		final String type = adParam.getType();
		LogManager.logWarning(TAG, StringDecodeKt.decodeString(new byte[]{  }, 64) + type);
		if (type.equals(NativeStringDecoder.decodeString(new byte[]{  }, 133))) {
			this.baiduPlaque.loadAd(adParam);
		} else if (type.equals(NativeStringDecoder.decodeString(new byte[]{  }, 120))) {
			MainThread2.postDelayed(new Runnable() {

				@Override
				public void run() {
					// currentAd is set before the SplashAd is built so the controller's shared
					// interaction listener can attribute callbacks from this load to the right
					// AdItem.
					BaiduAdAdapter.this.baiduSplash.currentAd = adParam;

					final RequestParameters.Builder reqParam = new RequestParameters.Builder().setHeight(1280).setWidth(720).addExtra(NativeStringDecoder.decodeString(new byte[]{  }, 108), NativeStringDecoder.decodeString(new byte[]{  }, 229)).addExtra(StringDecodeKt.decodeString(new byte[]{  }, 127), NativeStringDecoder.decodeString(new byte[]{  }, 167)).addExtra(StringDecodeKt.decodeString(new byte[]{  }, 233), StringDecodeKt.decodeString(new byte[]{  }, 186)).addExtra(StringDecodeKt.decodeString(new byte[]{  }, 144), NativeStringDecoder.decodeString(new byte[]{  }, 194));

					AppLog2.debug(BaiduAdAdapter.TAG, adParam.getPosId() + NativeStringDecoder.decodeString(new byte[]{  }, 117) + (AdManager2.getDefault().getCurrentActivity() == null));

					// The splash is only loaded here, not shown; it waits in adsById under the ad
					// id until openAD takes it out and shows it in a container.
					final SplashAd splashAd = new SplashAd(AdManager2.getDefault().getCurrentActivity(), adParam.getPosId(), reqParam.build(), BaiduAdAdapter.this.baiduSplash.interactionListener);
					BaiduAdAdapter.this.baiduSplash.adsById.put(adParam.getId(), splashAd);
					splashAd.load();
				}
			}, 500L);
		} else if (type.equals(StringDecodeKt.decodeString(new byte[]{  }, 159))) {
			// Feed ads use the application context rather than an activity, and the FeedAdLoader
			// callback writes results into baiduNative so openAD and clearTimeOutAd can find them
			// later.
			new BaiduNativeManager(AdManager2.getDefault().getApplication(), adParam.getPosId()).loadFeedAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new FeedAdLoader(this.baiduNative, adParam));
		} else if (type.equals(StringDecodeKt.decodeString(new byte[]{  }, 254))) {
			MainThread2.postDelayed(new Runnable() {

				@Override
				public void run() {
					BaiduAdAdapter.this.baiduRewardVideo.requestAd(adParam);
				}
			}, 500L);
		} else if (type.equals(NativeStringDecoder.decodeString(new byte[]{  }, 153))) {
			// Express results go through ExpressAdCallback into baiduNativeModel, the map that
			// clearTimeOutAd removes from or reports on.
			new BaiduNativeManager(AdManager2.getDefault().getApplication(), adParam.getPosId()).loadExpressAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new ExpressAdCallback(this.baiduNativeModel, adParam));
		} else if (type.equals(NativeStringDecoder.decodeString(new byte[]{  }, 22))) {
			MainThread2.postDelayed(new Runnable() {

				@Override
				public void run() {
					BaiduAdAdapter.this.baiduPlaqueVideo.loadAd(adParam);
				}
			}, 500L);
		} else {
			adParam.fail("", StringDecodeKt.decodeString(new byte[]{  }, 181));
		}
	}

	/**
	 * No-op: this adapter performs no readiness check before opening.
	 */
	@Override
	public void checkAD(final AdItem ad) {
	}

	@Override
	public boolean onBackPressed() {
		// Returning false leaves back-press handling to the caller.
		return false;
	}

	@Override
	public void openAD(final AdItem ad, final AdHost host) {
		final String type = ad.getType();
		// The log line is the type, a separator and the ad id, built by appending the decoded text
		// into one StringBuilder.
		final StringBuilder message = new StringBuilder();
		DecodeAppender.appendDecoded(new byte[]{  }, 6, message, type);
		LogManager.logWarning(TAG, message.append(StringDecodeKt.decodeString(new byte[]{  }, 203)).append(ad.getId()).toString());
		if (type.equals(StringDecodeKt.decodeString(new byte[]{  }, 128))) {
			// currentItem is set before showing so callbacks raised during show are tied to this
			// AdItem.
			this.baiduPlaque.currentItem = ad;
			final ExpressInterstitialAd expressInteractionAd = this.baiduPlaque.adsById.get(ad.getId());
			if (expressInteractionAd != null) {
				if (ad.isBidding() && !TextUtils.isEmpty(expressInteractionAd.getECPMLevel())) {
					// The win price is the parsed ECPM level passed through
					// ConfigManager.randomShrunkSize; an ECPM string that is not an integer makes
					// the parse throw before show is reached.
					final int price = ConfigManager.randomShrunkSize(Integer.valueOf(expressInteractionAd.getECPMLevel()));
					expressInteractionAd.biddingSuccess(BiddingHelper.buildParams(StringDecodeKt.decodeString(new byte[]{  }, 38), true, price), null);
				}
				expressInteractionAd.show(host.getActivity());
			}
			else {
				ad.reportFailure(StringDecodeKt.decodeString(new byte[]{  }, 152), NativeStringDecoder.decodeString(new byte[]{  }, 196));
			}
			// The entry is removed whether or not it was found, so each loaded ad can be opened at
			// most once.
			this.baiduPlaque.adsById.remove(ad.getId());
		} else if (type.equals(StringDecodeKt.decodeString(new byte[]{  }, 165))) {
			this.baiduSplash.currentAd = ad;
			// Without a host activity there is nowhere to attach the splash view, so the open
			// fails before the stored ad is touched and it stays in adsById.
			if (host == null || host.getActivity() == null) {
				AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{  }, 60));
				ad.reportFailure("", StringDecodeKt.decodeString(new byte[]{  }, 241));
				return;
			}
			this.baiduSplash.splashAd = this.baiduSplash.adsById.get(ad.getId());
			// Removing before the null check means a missing or found splash is gone from the map
			// either way.
			this.baiduSplash.adsById.remove(ad.getId());
			if (this.baiduSplash.splashAd != null) {
				if (ad.isBidding() && !TextUtils.isEmpty(this.baiduSplash.splashAd.getECPMLevel())) {
					final SplashAd splashAd = this.baiduSplash.splashAd;
					final int price = ConfigManager.randomShrunkSize(Integer.parseInt(splashAd.getECPMLevel()));
					splashAd.biddingSuccess(BiddingHelper.buildParams(StringDecodeKt.decodeString(new byte[]{  }, 203), true, price), null);
				}
				AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{  }, 81));
				// A fresh container is inflated from the current activity for each open and
				// attached to the host before show, so the SDK has a view already in the hierarchy
				// to render into.
				this.baiduSplash.container = (RelativeLayout) View.inflate(AdManager2.getDefault().getCurrentActivity(), R.layout.rti, null);
				host.addAdView(this.baiduSplash.container, NativeStringDecoder.decodeString(new byte[]{  }, 180));
				this.baiduSplash.splashAd.show(this.baiduSplash.container);
				return;
			}
			AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{  }, 109));
			ad.reportFailure("", StringDecodeKt.decodeString(new byte[]{  }, 190));
		} else if (type.equals(NativeStringDecoder.decodeString(new byte[]{  }, 232))) {
			// nothing to open for this type
		} else if (type.equals(StringDecodeKt.decodeString(new byte[]{  }, 167))) {
			// Same sequence as the interstitial branch: look up by id, report a bidding win if
			// bidding and an ECPM level exists, show, then drop the map entry.
			this.baiduRewardVideo.currentAd = ad;
			final RewardVideoAd rewardVideoAd = this.baiduRewardVideo.loadedAds.get(ad.getId());
			if (rewardVideoAd != null) {
				if (ad.isBidding() && !TextUtils.isEmpty(rewardVideoAd.getECPMLevel())) {
					final int price = ConfigManager.randomShrunkSize(Integer.valueOf(rewardVideoAd.getECPMLevel()));
					rewardVideoAd.biddingSuccess(BiddingHelper.buildParams(NativeStringDecoder.decodeString(new byte[]{  }, 143), true, price), null);
				}
				rewardVideoAd.show();
			}
			else {
				ad.reportFailure(NativeStringDecoder.decodeString(new byte[]{  }, 1), NativeStringDecoder.decodeString(new byte[]{  }, 197));
			}
			this.baiduRewardVideo.loadedAds.remove(ad.getId());
		} else if (type.equals(StringDecodeKt.decodeString(new byte[]{  }, 46))) {
			// Full-screen videos follow the same open-once pattern, removing the entry after
			// either show or the failure report.
			this.baiduPlaqueVideo.currentAd = ad;
			final FullScreenVideoAd fullScreenAd = this.baiduPlaqueVideo.loadedAds.get(ad.getId());
			if (fullScreenAd != null) {
				if (ad.isBidding() && !TextUtils.isEmpty(fullScreenAd.getECPMLevel())) {
					final int price = ConfigManager.randomShrunkSize(Integer.parseInt(fullScreenAd.getECPMLevel()));
					fullScreenAd.biddingSuccess(BiddingHelper.buildParams(StringDecodeKt.decodeString(new byte[]{  }, 165), true, price), null);
				}
				fullScreenAd.show();
			}
			else {
				ad.reportFailure(NativeStringDecoder.decodeString(new byte[]{  }, 33), NativeStringDecoder.decodeString(new byte[]{  }, 85));
			}
			this.baiduPlaqueVideo.loadedAds.remove(ad.getId());
		} else {
			// Types with no matching branch are reported as failures with an empty code.
			ad.reportFailure("", NativeStringDecoder.decodeString(new byte[]{  }, 232));
		}
	}

	@Override
	public void openSplash(final String codeId, final String appId, final String appLogo, final String splashType) {
		// This path does not use loadAD or the holders; it initializes the SDK with the given
		// appId on every call and then loads and shows a splash in a single step.
		LogManager.logWarning(TAG, NativeStringDecoder.decodeString(new byte[]{  }, 39) + codeId);

		// the constructor registers the shared instance
		if (AdContainerHolder.instance == null) {
			new AdContainerHolder();
		}
		final AdContainerHolder holder = AdContainerHolder.instance;
		new BDAdConfig.Builder().putExtraParam(StringDecodeKt.decodeString(new byte[]{  }, 51), NativeStringDecoder.decodeString(new byte[]{  }, 203)).putExtraParam(NativeStringDecoder.decodeString(new byte[]{  }, 159), StringDecodeKt.decodeString(new byte[]{  }, 238)).setAppsid(appId).build(AdManager2.getDefault().getApplication()).init();
		// The root layout is inflated and attached only once, filling its parent container (-1 is
		// MATCH_PARENT); later calls reuse it.
		if (holder.rootLayout == null) {
			holder.rootLayout = (RelativeLayout) View.inflate(AdManager2.getDefault().getCurrentActivity(), R.layout.rti, null);
			AdManager2.getDefault().getContainer(NativeStringDecoder.decodeString(new byte[]{  }, 86)).addView(holder.rootLayout, new ViewGroup.LayoutParams(-1, -1));
		}
		// adContainer is looked up again on every call and gets another splash panel view added
		// each time, and both views are made visible (0 is View.VISIBLE) before the ad is
		// requested.
		holder.adContainer = (RelativeLayout) holder.rootLayout.findViewById(R.id.elk);
		holder.adContainer.addView(SplashPanel.getInstance().createView(AdManager2.getDefault().getCurrentActivity(), false));
		holder.adContainer.setVisibility(0);
		holder.rootLayout.setVisibility(0);
		final RequestParameters.Builder reqParam = new RequestParameters.Builder().setHeight(1280).setWidth(720).addExtra(NativeStringDecoder.decodeString(new byte[]{  }, 65), StringDecodeKt.decodeString(new byte[]{  }, 52)).addExtra(StringDecodeKt.decodeString(new byte[]{  }, 110), NativeStringDecoder.decodeString(new byte[]{  }, 233)).addExtra(StringDecodeKt.decodeString(new byte[]{  }, 61), StringDecodeKt.decodeString(new byte[]{  }, 214)).addExtra(StringDecodeKt.decodeString(new byte[]{  }, 225), StringDecodeKt.decodeString(new byte[]{  }, 222));
		// loadAndShow renders straight into adContainer, and SplashAdListener receives the holder
		// and codeId for handling the result.
		new SplashAd(AdManager2.getDefault().getCurrentActivity(), codeId, reqParam.build(), new SplashAdListener(holder, codeId)).loadAndShow(holder.adContainer);
	}

	@Override
	public void loadAdSource(final ParamStore paramStore) {
		LogManager.logWarning(TAG, NativeStringDecoder.decodeString(new byte[]{  }, 215));

		final String appName = paramStore.getAppName();
		AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{  }, 54) + appName);
		// AdFlags.enabled is set before the SDK is built, so repeat calls skip setup; a null app
		// name leaves the flag false so a later call can still initialize.
		if (!AdFlags.enabled && appName != null) {
			AdFlags.enabled = true;
			final BDAdConfig bdAdConfig = new BDAdConfig.Builder().setAppsid(appName).putExtraParam(NativeStringDecoder.decodeString(new byte[]{  }, 119), StringDecodeKt.decodeString(new byte[]{  }, 141)).putExtraParam(NativeStringDecoder.decodeString(new byte[]{  }, 27), StringDecodeKt.decodeString(new byte[]{  }, 177)).setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(1).build()).setBDAdInitListener(new FallbackInitListener()).build(AdManager2.getDefault().getApplication());

			// init runs only when build returned a config.
			if (bdAdConfig != null) {
				bdAdConfig.init();
			}
			AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{  }, 165));
			// A failure while registering the callback, including any Error, is caught and logged
			// so the permission settings below still run.
			try {
				AgentManager.getInstance().registerWxConfigCallback(new BaiduSdkInitializer(appName));
			}
			catch (Throwable t) {
				AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{  }, 148));
			}
			// These SDK permission flags are set only on the first successful pass through this
			// block, after the SDK init call.
			MobadsPermissionSettings.setPermissionReadDeviceID(true);
			MobadsPermissionSettings.setPermissionLocation(true);
			MobadsPermissionSettings.setPermissionStorage(true);
			MobadsPermissionSettings.setPermissionAppList(true);
		}
	}
}
