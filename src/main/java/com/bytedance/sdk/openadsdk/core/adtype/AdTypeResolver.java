/*
 * Maps the device's current network state string, read from AppInfo, to one of the NetworkType
 * constants for the AdController contract. It also reports whether the feature is enabled by
 * reading the global config switch.
 */
package com.bytedance.sdk.openadsdk.core.adtype;

import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.info.AppInfo;
import com.bytedance.sdk.openadsdk.jsbridge.AdController;
import com.bytedance.sdk.openadsdk.jsbridge.NetworkType;
import com.natives.codec.strings.NativeStringDecoder;

public class AdTypeResolver extends AdController {

	@Override
	public boolean isAvailable() {
		return super.isAvailable();
	}

	@Override
	public NetworkType getNetworkType() {
		return resolveAdType();
	}

	/**
	 * AppInfo.getNetworkState() must return a non-null value here, because hashCode is called on
	 * it directly before any comparison.
	 */
	private NetworkType resolveAdType() {
		String networkType = AppInfo.getNetworkState();
		// match on the hash code first, then on the decoded value
		int hashCode = networkType.hashCode();
		// A matching hash alone is not enough, since different strings can share a hash code, so
		// each branch also checks equals.
		if (hashCode == 1653 && networkType.equals(NativeStringDecoder.decodeString(new byte[]{}, 184))) {
			return NetworkType.FIRST;
		}
		if (hashCode == 1684 && networkType.equals(NativeStringDecoder.decodeString(new byte[]{}, 40))) {
			return NetworkType.SECOND;
		}
		if (hashCode == 1715 && networkType.equals(NativeStringDecoder.decodeString(new byte[]{}, 196))) {
			return NetworkType.THIRD;
		}
		if (hashCode == 1746 && networkType.equals(NativeStringDecoder.decodeString(new byte[]{}, 255))) {
			return NetworkType.FOURTH;
		}
		if (hashCode == 3649301 && networkType.equals(NativeStringDecoder.decodeString(new byte[]{}, 235))) {
			return NetworkType.FIFTH;
		}
		// Any state that matches none of the five pairs falls through to OTHER, including one
		// whose hash matches but whose text differs.
		return NetworkType.OTHER;
	}

	/**
	 * The switch is read from GlobalConfig on every call rather than cached, so config changes
	 * show up immediately.
	 */
	@Override
	public boolean isEnabled() {
		return GlobalConfig.getInstance().isSwitchEnabled();
	}
}
