/*
 * Requests ads for a scene and delivers the results to a LoadCallback on the UI thread. The public
 * load methods pick a style code, an ad count and a presenter type. requestInternal then clones
 * the scene, applies the style and count, and sends the request through an AdNetworking subclass.
 * An empty network result becomes a DATA_EMPTY error unless pageScene is set. On success the
 * callback receives the ad count, then the list of wrapped presenters, and the first ad's load
 * time is reported.
 */
package com.kwad.components.core.loader;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.codec.strings.StringDecodeKt;

import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.components.core.network.AdNetworking;
import com.kwad.components.core.report.AdReporter;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.RequestCallback;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * 按场景请求广告，并在主线程回调结果
 */
public final class SceneAdLoader {
	/**
	 * Sets the ad count for each entry point: loadAggregation asks for 4 ads and loadDefault asks
	 * for 1.
	 */
	private static int AGGREGATE_NUM = 4;
	private static int DEFAULT_NUM = 1;
	private static int MAX_NUM = 12;

	public static void loadAggregation(@NonNull SceneImpl sceneImpl, final LoadCallback callback) {
		requestInternal(15, AGGREGATE_NUM, sceneImpl,
				SplashBasePresenter.AGGREGATION, callback);
	}

	public static void loadDefault(@NonNull SceneImpl sceneImpl, final LoadCallback callback) {
		requestInternal(17, DEFAULT_NUM, sceneImpl,
				SplashBasePresenter.DEFAULT, callback);
	}

	private static void requestInternal(int adStyle, int adNum, @NonNull SceneImpl sceneImpl,
										final int presenterType, final LoadCallback callback) {
		/*
		 * 这里需要修改adStyle和adNum, 先创建一个clone, 免得影响外面传入的对象.
		 */
		sceneImpl = sceneImpl.clone();

		// 开始请求广告的时间
		final long startTime = SystemClock.elapsedRealtime();
		sceneImpl.setAdStyle(adStyle);
		sceneImpl.setAdNum(adNum);

		ImpInfo impInfo = new ImpInfo(sceneImpl);

		final AdRequestListener adRequestListener = new AdRequestListener() {
			@Override
			public void onSuccess(@NonNull final AdResultData adResultData) {
				// Success is posted as two separate UI tasks, so onRequestResult runs before
				// onTemplatesLoaded. A throw in the first task is only logged; the second task has
				// no such guard.
				HandlerUtils.runOnUiThread(new Task() {
					@Override
					public void doTask() {
						try {
							callback.onRequestResult(adResultData.getAdTemplateList().size());
						} catch (Throwable e) {
							Logger2.printStackTraceOnly(e);
						}
					}
				});
				HandlerUtils.runOnUiThread(new Task() {
					@Override
					public void doTask() {
						callback.onTemplatesLoaded(wrapTemplates(adResultData.getAdTemplateList(), presenterType));
						// Timing is taken when this UI task runs, so the reported duration
						// includes any wait in the main-thread queue.
						reportLoadTime(adResultData, startTime);
					}
				});
			}

			@Override
			public void onError(final int errorCode, final String errorMsg) {
				HandlerUtils.runOnUiThread(new Task() {
					@Override
					public void doTask() {
						Logger2.w(StringDecodeKt.decode(new byte[]{}, 45), NativeStringDecoder.decode(new byte[]{}, 180) + String.format(StringDecodeKt.decode(new byte[]{}, 167), errorCode, errorMsg));
						callback.onError(errorCode, errorMsg);
					}
				});
			}
		};

		// The request has no offline list, is not a prefetch, and marks the page visible.
		// pageScene is false, so an empty result is turned into an error.
		SceneAdLoader.requestAd(impInfo, (List<String>) null, false, true, adRequestListener, false);
	}

	public static List wrapTemplates(List list, int presenterType) {
		return buildPresenters(list, presenterType);
	}

	public static void reportLoadTime(AdResultData adResultData, long startTime) {
		reportFirstTemplate(adResultData, startTime);
	}

	private static List<SplashSkipPresenter> buildPresenters(List<AdTemplate> templates,
															 int presenterType) {
		ArrayList<SplashSkipPresenter> presenters = new ArrayList<SplashSkipPresenter>();
		for (AdTemplate template : templates) {
			presenters.add(new SplashSkipPresenter(template, presenterType));
		}
		return presenters;
	}

	/**
	 * 上报第一条广告的加载耗时
	 */
	private static void reportFirstTemplate(AdResultData adResultData, long startTime) {
		long loadedTime = SystemClock.elapsedRealtime();
		// Only the first template is reported. An empty list or a null first entry reports
		// nothing. The duration is an elapsedRealtime difference in milliseconds.
		if (adResultData.getAdTemplateList().size() > 0) {
			AdTemplate firstTemplate = adResultData.getAdTemplateList().get(0);
			if (firstTemplate != null) {
				AdReporter.getInstance().reportAdDuration(firstTemplate, loadedTime - startTime);
			}
		}
	}

	private static void requestAd(final ImpInfo impInfo, final List<String> offlineList,
								  final boolean forPrefetch, final boolean pageVisible, @NonNull final AdRequestListener listener, final boolean pageScene) {
		new AdNetworking(impInfo) {
			@Override
			@NonNull
			public NetworkRequest createRequest() {
				// createRequest delegates to buildAdRequest, so both return a request built from
				// the same captured parameters.
				return buildAdRequest();
			}

			@Override
			@NonNull
			public AdRequest buildAdRequest() {
				AdRequest adRequest = new AdRequest(impInfo, offlineList, forPrefetch, null);
				adRequest.setPageVisible(pageVisible ? 1 : 0);
				return adRequest;
			}
		}.request(new RequestCallback() {
			@Override
			public void onSuccess(@NonNull NetworkRequest request, @NonNull BaseResultData data) {
				handleResult((AdResultData) data);
			}

			@Override
			public void onError(@NonNull NetworkRequest request, int errorCode, String errorMsg) {
				handleError(errorCode, errorMsg);
			}

			private void handleResult(@NonNull AdResultData adResultData) {
				// Example: with pageScene false, an empty result calls onError with the DATA_EMPTY
				// code. The message is testErrorMsg when it is non-empty, otherwise the default
				// DATA_EMPTY message. With pageScene true, even an empty result goes to onSuccess.
				if (adResultData.isAdResultDataEmpty() && !pageScene) {
					listener.onError(NetworkError.DATA_EMPTY.errorCode,
							TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.DATA_EMPTY.msg :
									adResultData.testErrorMsg);
				} else {
					listener.onSuccess(adResultData);
				}
			}

			private void handleError(int errorCode, String errorMsg) {
				listener.onError(errorCode, errorMsg);
			}
		});
	}

	/**
	 * requestInternal invokes these methods on the UI thread. On success, onRequestResult is
	 * always called before onTemplatesLoaded.
	 */
	public interface LoadCallback {
		void onRequestResult(int num);

		void onTemplatesLoaded(@Nullable List<SplashSkipPresenter> list);

		void onError(int errorCode, String errorMsg);
	}
}
