/*
 * Collects the attributes of one ad event through chained setters and turns them into a
 * JSONObject, with a nested object of device details added under its own key. The self type T lets
 * a subclass declared as AdEventBuilder<Sub> get Sub back from each setter, so its own setters can
 * still be chained. The fields are plain mutable state with no synchronization. toJson reads them
 * at the moment it is called, so all setters should run before serializing. sdkVersion and
 * timestamp get their defaults when the builder is constructed.
 */
package com.bytedance.sdk.openadsdk.core.tt.feed;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.config.DeviceJsonUtils;
import com.bytedance.sdk.openadsdk.core.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkInfoManager;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdManager;
import com.bytedance.sdk.openadsdk.core.device2.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class AdEventBuilder<T extends AdEventBuilder> implements AdResponseWrapper {
	private String slotId;
	private String networkType;
	private String type;
	private String adSize;
	private String bidId;
	private String scene;
	private String sdkVersion = SdkVersion.VERSION;
	/**
	 * The timestamp is in whole seconds, truncated by the division; for example, a
	 * currentTimeMillis of 5250 gives 5.
	 */
	private long timestamp = System.currentTimeMillis() / 1000;
	/**
	 * Both counters default to 0, but only retryCount is left out of the JSON while it is zero.
	 */
	private int retryCount = 0;
	private int position = 0;
	private String sourceId;
	private String extraInfo;
	private String requestUrl;
	private String creativeId;
	private String sessionId;

	public static AdEventBuilder<AdEventBuilder> create() {
		return new AdEventBuilder<>();
	}

	public int getRetryCount() {
		return retryCount;
	}

	public String getSourceId() {
		return sourceId;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public String getSlotId() {
		return slotId;
	}

	public String getBidId() {
		return bidId;
	}

	public String getNetworkType() {
		return networkType;
	}

	public String getType() {
		return type;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public int getPosition() {
		return position;
	}

	public String getCreativeId() {
		return creativeId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getScene() {
		return scene;
	}

	public String getAdSize() {
		return adSize;
	}

	public long getTimestamp() {
		return timestamp;
	}

	@Override
	public JSONObject toJson() {
		final JSONObject stats = new JSONObject();
		try {
			if (!TextUtils.isEmpty(getType())) {
				stats.put(NativeStringDecoder.decodeString(new byte[]{}, 117), getType());
			}
			if (!TextUtils.isEmpty(getScene())) {
				stats.put(StringDecodeKt.decodeString(new byte[]{}, 114), getScene());
			}
			if (!TextUtils.isEmpty(getSourceId())) {
				stats.put(NativeStringDecoder.decodeString(new byte[]{}, 246), getSourceId());
			}
			if (!TextUtils.isEmpty(getSdkVersion())) {
				stats.put(StringDecodeKt.decodeString(new byte[]{}, 142), getSdkVersion());
			}
			// Exactly one of two keys is written: the slot id when it is present, otherwise a
			// different key holding the cached version name.
			if (!TextUtils.isEmpty(getSlotId())) {
				stats.put(StringDecodeKt.decodeString(new byte[]{}, 245), getSlotId());
			} else {
				stats.put(NativeStringDecoder.decodeString(new byte[]{}, 161), AdRouteUtils.getCachedVersionName());
			}
			// Because the check is greater than 0, setTimestamp(0) or a negative value removes the
			// key entirely.
			if (getTimestamp() > 0) {
				stats.put(StringDecodeKt.decodeString(new byte[]{}, 119), getTimestamp());
			}
			if (getRetryCount() > 0) {
				stats.put(StringDecodeKt.decodeString(new byte[]{}, 58), getRetryCount());
			}
			if (!TextUtils.isEmpty(getBidId())) {
				stats.put(NativeStringDecoder.decodeString(new byte[]{}, 88), getBidId());
			}
			// Position is written on every call, even when it is 0, unlike the other numeric
			// fields.
			stats.put(StringDecodeKt.decodeString(new byte[]{}, 82), getPosition());
			if (!TextUtils.isEmpty(getCreativeId())) {
				stats.put(NativeStringDecoder.decodeString(new byte[]{}, 10), getCreativeId());
			}
			if (!TextUtils.isEmpty(getNetworkType())) {
				stats.put(NativeStringDecoder.decodeString(new byte[]{}, 22), getNetworkType());
			}
			if (!TextUtils.isEmpty(getExtraInfo())) {
				stats.put(NativeStringDecoder.decodeString(new byte[]{}, 124), getExtraInfo());
			}
			if (!TextUtils.isEmpty(getRequestUrl())) {
				stats.put(StringDecodeKt.decodeString(new byte[]{}, 212), getRequestUrl());
			}
			if (!TextUtils.isEmpty(getAdSize())) {
				stats.put(NativeStringDecoder.decodeString(new byte[]{}, 52), getAdSize());
			}
			// The extra param is read from GlobalConfig twice, and the check only applies to the
			// first read.
			if (!TextUtils.isEmpty(GlobalConfig.getInstance().getExtraParam())) {
				stats.put(StringDecodeKt.decodeString(new byte[]{}, 33), GlobalConfig.getInstance().getExtraParam());
			}
			if (!TextUtils.isEmpty(getSessionId())) {
				stats.put(StringDecodeKt.decodeString(new byte[]{}, 253), getSessionId());
			}
			// These four entries are written unconditionally at the end, after all the optional
			// fields.
			stats.put(NativeStringDecoder.decodeString(new byte[]{}, 157), NativeStringDecoder.decodeString(new byte[]{}, 84));
			stats.put(StringDecodeKt.decodeString(new byte[]{}, 155), SdkVersion.getVersionInfo());
			stats.put(StringDecodeKt.decodeString(new byte[]{}, 125), Build.VERSION.SDK_INT);
			stats.put(StringDecodeKt.decodeString(new byte[]{}, 0), AppStateUtils.getAppState(SdkContext.getContext()));
		} catch (Exception ex) {
			LogUtils.logThrowable(ex);
		}
		// The device object sits in its own try so that a failure there, including an Error, does
		// not lose the event fields already written. On failure its key is simply absent.
		try {
			stats.put(NativeStringDecoder.decodeString(new byte[]{}, 13), buildDeviceInfo());
		} catch (Throwable ignore) {
		}
		return stats;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	/**
	 * Entries are added in order, and the first exception silently stops the rest, returning
	 * whatever was added so far. DeviceJsonUtils.putDeviceId writes into this same object between
	 * the fixed keys.
	 */
	private JSONObject buildDeviceInfo() {
		final JSONObject deviceJson = new JSONObject();
		try {
			deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 254), 1);
			DeviceJsonUtils.putDeviceId(deviceJson);
			deviceJson.put(StringDecodeKt.decodeString(new byte[]{}, 164), DeviceIdManager.getDeviceId(false));
			deviceJson.put(StringDecodeKt.decodeString(new byte[]{}, 215), DeviceInfo2.getDeviceProperty());
			deviceJson.put(StringDecodeKt.decodeString(new byte[]{}, 26), DeviceInfo2.getDeviceDetail());
			deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 58), Build.MANUFACTURER);
			deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 165), AdRouteUtils.getPackageName2());
			deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 17), AdRouteUtils.getUserAgentOrLoad());
			deviceJson.put(StringDecodeKt.decodeString(new byte[]{}, 177), SdkInfoManager.getInstance().getSdkInfo());
			deviceJson.put(StringDecodeKt.decodeString(new byte[]{}, 98), DeviceInfo.getIpv4Address());
		} catch (Exception ignore) {}
		return deviceJson;
	}

	/**
	 * The setters do no validation. A null or empty string is stored as-is and later left out of
	 * the JSON.
	 */
	public T setAdSize(final String adSize) {
		this.adSize = adSize;
		return self();
	}

	public T setNetworkType(final String networkType) {
		this.networkType = networkType;
		return self();
	}

	public T setScene(final String scene) {
		this.scene = scene;
		return self();
	}

	public T setSourceId(final String sourceId) {
		this.sourceId = sourceId;
		return self();
	}

	public T setRequestUrl(final String requestUrl) {
		this.requestUrl = requestUrl;
		return self();
	}

	public T setCreativeId(final String creativeId) {
		this.creativeId = creativeId;
		return self();
	}

	public T setSessionId(final String sessionId) {
		this.sessionId = sessionId;
		return self();
	}

	public T setBidId(final String bidId) {
		this.bidId = bidId;
		return self();
	}

	public T setPosition(final int position) {
		this.position = position;
		return self();
	}

	public T setType(final String type) {
		this.type = type;
		return self();
	}

	public T setTimestamp(final long timestamp) {
		this.timestamp = timestamp;
		return self();
	}

	public T setRetryCount(final int retryCount) {
		this.retryCount = retryCount;
		return self();
	}

	/**
	 * This is an unchecked cast, correct only when T matches the runtime class of the builder.
	 */
	private T self() {
		return (T) this;
	}
}
