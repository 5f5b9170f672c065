/*
 * Answers a bridge call by building a snapshot of SDK, host app and device details as an AppInfo
 * and passing it to the callback's success path. The incoming data string is ignored and no state
 * is kept between calls, so onDestroy has nothing to release. AppInfo.create gathers its values
 * from the context service, preference storage, an optional extra-info component, and device,
 * identity and view utilities.
 */
package com.kwad.sdk.core.webview.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.components.ExtraInfoComponent;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.AppUtils2;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.IdentityUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.PreferenceStore;
import com.kwad.sdk.common.view.ViewUtils;
import com.text.decode.runtime.TextDecoder;

import app.codec.strings.StringDecodeKt;

public final class AppInfoHandler implements WebViewHandler {

	@Override
	@NonNull
	public String getKey() {
		return StringDecodeKt.decodeString(new byte[]{}, 204);
	}

	@Override
	public void handle(String data, @NonNull final WebViewCallback callback) {
		// Every call builds a new AppInfo rather than reusing an earlier one.
		callback.onSuccess(AppInfo.create());
	}

	@Override
	public void onDestroy() {

	}

	/**
	 * A flat set of public fields for SDK, app and device details; create() is the only code here
	 * that fills them.
	 */
	@KsJson
	public static final class AppInfo extends ResponseModel {
		public String sdkVersion;
		public int sdkVersionCode;
		public String sdkName;
		public String buildId;
		public String apiVersion;
		public int apiVersionCode;
		public int sdkType;
		public String appVersion;
		public String appName;
		public String appId;
		public String tag;

		public String uuid;
		public String extraData;

		public String networkType;
		public String romInfo;
		public String model;
		public String brandName;
		/**
		 * Set to the constant 1 in create(), not read from the device.
		 */
		public int platform;
		public String osVersion;
		public int cpuCount;
		public String language;
		public String locale;

		public String imei;
		public boolean adTrackingEnabled;
		public String deviceId;

		public String oaid;
		public String macAddress;
		public String androidId;

		public int screenWidth;
		public int screenHeight;

		/**
		 * Both heights are in pixels; the title bar value is 50 dp passed through dip2px, so on a
		 * density-3 screen it comes to about 150.
		 */
		public int statusBarHeight;
		public int titleBarHeight;


		public static AppInfo create() {
			AppInfo info = new AppInfo();

			info.sdkVersion = TextDecoder.decode(new byte[]{}, 57);
			// The version code is a constant in the code, not read from the build or the context
			// service.
			info.sdkVersionCode = 3037605;
			info.sdkName = TextDecoder.decode(new byte[]{}, 190);
			info.buildId = TextDecoder.decode(new byte[]{}, 19);

			// Unlike the SDK fields above, which are constants, the API version and its code come
			// from the context service.
			info.apiVersion = ServiceProvider.get(ContextService.class).getApiVersion();
			info.apiVersionCode = ServiceProvider.get(ContextService.class).getApiVersionCode();
			// The SDK type is the constant 1.
			info.sdkType = 1;

			// 应用信息
			final Context context = ServiceProvider.get(ContextService.class).getContext();
			info.appVersion = AppUtils2.getAppVersion(context);
			info.appName = ServiceProvider.get(ContextService.class).getAppName();
			info.appId = ServiceProvider.get(ContextService.class).getAppId();

			// The tag is always an empty string.
			info.tag = "";

			info.uuid = PreferenceStore.getUuid();
			final ExtraInfoComponent extraInfoComponent =
					ComponentProvider.get(ExtraInfoComponent.class);
			// The extra-info component may be absent, and then extraData stays null.
			if (extraInfoComponent != null) {
				info.extraData = extraInfoComponent.getExtraData();
			}

			// 设备信息
			info.networkType = String.valueOf(NetworkUtils.getNetworkType(context));
			info.romInfo = DeviceInfoUtils.getRomInfo();
			info.model = DeviceInfoUtils.getModel();
			info.brandName = DeviceInfoUtils.getBrand();
			info.platform = 1;
			info.osVersion = DeviceInfoUtils.getOsVersion();
			info.cpuCount = DeviceInfoUtils.getCpuCount();
			info.language = DeviceInfoUtils.getLanguage();
			info.locale = DeviceInfoUtils.getLocale();

			info.adTrackingEnabled =
					ServiceProvider.get(ContextService.class).isAdTrackingEnabled();
			info.deviceId = IdentityUtils.getDeviceId();
			info.screenWidth = DeviceInfoUtils.getScreenWidth(context);
			info.screenHeight = DeviceInfoUtils.getScreenHeight(context);

			// Each identifier is stored exactly as the identity utilities return it, with no
			// checks or defaults added here.
			info.imei = IdentityUtils.getImei(context);
			info.oaid = IdentityUtils.getOaid();
			info.macAddress = IdentityUtils.getMacAddress(context);
			info.androidId = IdentityUtils.getAndroidId(context);

			// The context fetched above is reused here, so the status bar is measured against the
			// same context as the screen size.
			final int statusBarHeight = ViewUtils.getStatusBarHeight(context);
			final int titleBarHeight = ViewUtils.dip2px(context, 50.0f);
			info.statusBarHeight = statusBarHeight;
			info.titleBarHeight = titleBarHeight;

			return info;
		}

	}

}
