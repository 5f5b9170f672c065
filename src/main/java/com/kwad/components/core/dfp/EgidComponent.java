/*
 * Keeps an egid, its expiry time and a device id (did), each cached in a field and persisted
 * through PreferenceStore. init stores the context and starts an asynchronous egid request. When
 * that request succeeds, the callback first wipes every cached value if the device fingerprint has
 * changed, then stores the returned device id. The getters reload an empty or zero field from
 * preferences on demand. The setters do nothing until init has set mContext, and they also skip
 * empty or unchanged values.
 */
package com.kwad.components.core.dfp;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.components.SplashBasePresenter;
import com.kwad.sdk.components.ExtraInfoComponent;
import com.kwad.sdk.core.config.ConfigDefaults;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.crypto.RequestEncryptor;
import com.kwad.sdk.core.crypto.ResponseCrypto;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.PreferenceStore;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.StringUtil;
import com.natives.codec.strings.NativeStringDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;
import com.yxcorp.kuaishou.addfp.ResponseDfpCallback;

import app.codec.strings.StringDecodeKt;

import app.util.helpers.CommonUtils;

import org.json.JSONObject;

public final class EgidComponent extends SplashBasePresenter implements ExtraInfoComponent {
	private String egid;
	private long egidTimestamp;
	private String cachedDid;
	private Context mContext;


	/**
	 * Sends a policy object to KWEGIDDFP before requesting the egid; if building or handling that
	 * policy throws, the error is only logged and the request still goes ahead.
	 */
	private void requestEgid(Context context) {
		Logger2.i(NativeStringDecoder.decodeString(new byte[]{}, 239), NativeStringDecoder.decodeString(new byte[]{}, 23));
		try {
			final JSONObject object = new JSONObject();
			object.put(NativeStringDecoder.decodeString(new byte[]{}, 21), 0);
			if (ConfigHelper.isEnabled(ConfigDefaults.dfpPolicySwitch)) {
				// The second key is present only when dfpPolicySwitch is enabled; otherwise the
				// policy carries just the first key with 0.
				object.put(NativeStringDecoder.decodeString(new byte[]{}, 8), 1);
			}
			KWEGIDDFP.handlePolicy(object);
		} catch (Throwable throwable) {
			Logger2.printStackTrace(throwable);
		}
		KWEGIDDFP.instance().getEGidByCallback(context, false, new ResponseDfpCallback() {
			@Override
			public final void onFailed(int i, String str) {
				Logger2.e(StringDecodeKt.decodeString(new byte[]{}, 74), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 25)).append(i).append(StringDecodeKt.decodeString(new byte[]{}, 58)).append(str).toString());
			}

			@Override
			public final void onSuccess(String egid, String deviceId) {
				String tag = StringDecodeKt.decodeString(new byte[]{}, 4);
				CommonUtils.logBuilderMessage(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 52)), deviceId, tag);
				// The reset must run before the save: after a fingerprint change it clears the old
				// did, and then the new deviceId is written, whereas the reverse order would erase
				// the fresh did.
				EgidComponent.resetOnDeviceChange(EgidComponent.this);
				EgidComponent.applyDeviceId(EgidComponent.this, deviceId);
			}
		});
	}

	public static void resetOnDeviceChange(EgidComponent egidComponent) {
		egidComponent.checkAndResetCache();
	}

	private void saveDeviceId(String str) {
		// getDid reloads from preferences when the field is empty, so a stored value equal to str
		// also prevents a redundant write.
		if (mContext == null || StringUtil.isNullString(str) || StringUtil.isEquals(getDid(), str)) {
			return;
		}
		cachedDid = str;
		PreferenceStore.saveDid(mContext, str);
	}

	// 设备指纹变化时清空缓存的 egid、时间戳和 did
	private void checkAndResetCache() {
		String savedFingerprint = PreferenceStore.getSavedFingerprint(mContext);
		String currentFingerprint = DeviceInfoUtils.getDeviceFingerprint();
		// On first run, with no saved fingerprint, the current one is only recorded and nothing is
		// cleared.
		if (TextUtils.isEmpty(savedFingerprint)) {
			PreferenceStore.saveFingerprint(mContext, currentFingerprint);
		} else if (!TextUtils.equals(savedFingerprint, currentFingerprint)) {
			// Fields and preferences are both cleared, because otherwise the lazy getters would
			// reload the stale stored values.
			egid = "";
			egidTimestamp = 0;
			cachedDid = "";
			PreferenceStore.saveEgid(mContext, "");
			PreferenceStore.saveEgidTimestamp(mContext, egidTimestamp);
			PreferenceStore.saveDid(mContext, cachedDid);
			PreferenceStore.saveFingerprint(mContext, currentFingerprint);
		}
	}

	private String getEgid() {
		if (TextUtils.isEmpty(egid)) {
			egid = PreferenceStore.getEgid(mContext);
		}
		return egid;
	}

	private long getEgidTimestamp() {
		// Zero means "not loaded", so while the stored value is also 0 every call reads
		// preferences again.
		if (egidTimestamp == 0) {
			egidTimestamp = PreferenceStore.getEgidTimestamp(mContext);
		}
		return egidTimestamp;
	}

	private String getDid() {
		if (TextUtils.isEmpty(cachedDid)) {
			cachedDid = PreferenceStore.getDid(mContext);
		}
		return cachedDid;
	}

	@Override
	public final void saveTimestamp(long timestamp) {
		// Non-positive timestamps and the value already held are ignored, so a repeated timestamp
		// causes no preference write.
		if (mContext == null || timestamp <= 0 || timestamp == getEgidTimestamp()) {
			return;
		}
		egidTimestamp = timestamp;
		PreferenceStore.saveEgidTimestamp(mContext, timestamp);
	}

	@Override
	public final void setEgid(String str) {
		if (mContext != null && !StringUtil.isNullString(str) && !StringUtil.isEquals(getEgid(), str)) {
			try {
				egid = str;
				PreferenceStore.saveEgid(mContext, str);
				// The egid is also handed to KWEGIDDFP; if any of these writes throws, the
				// exception is logged while the field may already hold the new value.
				KWEGIDDFP.instance().setEgid(mContext, str);
			} catch (Throwable throwable) {
				Logger2.e(NativeStringDecoder.decodeString(new byte[]{}, 69), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 63)).append(throwable).toString());
			}
		}
	}

	@Override
	public final Class getComponentsType() {
		return ExtraInfoComponent.class;
	}

	@Override
	public final void init(Context context) {
		try {
			mContext = context;
			requestEgid(context);
		} catch (Throwable throwable) {
			Logger2.e(StringDecodeKt.decodeString(new byte[]{}, 151), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 148)).append(throwable).toString());
		}
	}

	// egid 未过期且不为空时返回空串，否则返回 did
	@Override
	public final String getDeviceId() {
		// The timestamp acts as an expiry time. Example: timestamp 1000, now 500, egid "abc",
		// alwaysUseDid false gives "". At now 1000, or with an empty egid, the did is returned
		// instead.
		return (ConfigHelper.alwaysUseDid() || System.currentTimeMillis() >= getEgidTimestamp() || TextUtils.isEmpty(getEgid())) ? getDid() : "";
	}

	@Override
	public final ResponseCrypto createStore() {
		return new RequestEncryptor();
	}

	public static void applyDeviceId(EgidComponent egidComponent, String deviceId) {
		egidComponent.saveDeviceId(deviceId);
	}

	@Override
	public final int priority() {
		return -200;
	}
}
