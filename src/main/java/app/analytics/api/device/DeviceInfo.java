/*
 * Holds a process-wide snapshot of device and app identifiers used for reporting. The public
 * string fields start empty, except networkType, which starts with a preset label, and are filled
 * only when refresh runs; until then readers see defaults. The getters are not cached: each call
 * reads its source again, from an external DeviceInfo helper class, PrefStore, SettingsCache,
 * DeviceIdentity or the default Locale. What each member holds is set by the call it makes, which
 * its name does not always mirror.
 */
package app.analytics.api.device;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;
import com.plugin.config.WebCacheHelper;

import java.util.Locale;

import app.assets.config.PrefStore;
import app.codec.strings.StringDecodeKt;
import app.device.DeviceIdentity;
import analytics.api.device.net.SettingsCache;
import analytics.cache.StatsManager;

public class DeviceInfo {

    /**
     * Created lazily in getInstance with no locking; one instance per process.
     */
    private static DeviceInfo instance;

    private DeviceInfo() {

    }

    public static DeviceInfo getInstance() {
        if (null == instance) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public String deviceId = "";
    public String userId = "";
    public String androidId = "";
    public String simOperator = "";
    public String carrierName = "";
    public String macAddress = "";
    public String wifiSsid = "";
    public String osVersion = "";
    public String brand = "";
    public String model = "";
    /**
     * Preset so networkType is non-empty before the first refresh.
     */
    public String networkType = NativeStringDecoder.decodeString(new byte[]{}, 73);
    public String ipAddress = "";
    public String appKey = "";
    public int appVersionCode = 0;

    /**
     * Overwrites every field except appKey and appVersionCode, which keep their current values (""
     * and 0 unless assigned elsewhere). Calling it again reads every source anew.
     */
    public void refresh() {
        deviceId = com.velraria.DeviceInfo.getOrCreateUuid();
        // userId comes from the stats manager rather than from the device helper.
        userId = StatsManager.getInstance().getFirstDayStatus();
        androidId = com.velraria.DeviceInfo.getAppDataPath();
        simOperator = com.velraria.DeviceInfo.getDeviceId();
        carrierName = com.velraria.DeviceInfo.getDeviceIdOrOverride();
        macAddress = com.velraria.DeviceInfo.getInstallIdentity();
        wifiSsid = com.velraria.DeviceInfo.getVersionName();
        // These three come straight from android.os.Build.
        osVersion = android.os.Build.VERSION.RELEASE;
        brand = android.os.Build.BRAND;
        model = android.os.Build.MODEL;
        ipAddress = com.velraria.DeviceInfo.getPackageName();
        // A network type code of 2 selects the first label; any other code selects the second.
        networkType = com.velraria.DeviceInfo.getNetworkType() == 2 ? StringDecodeKt.decodeString(new byte[]{}, 93) : StringDecodeKt.decodeString(new byte[]{}, 3);
    }

    public int getNetworkCode() {
        return com.velraria.DeviceInfo.getIntValue();
    }

    public String getUserToken() {
        // A missing key yields "".
        return PrefStore.getString(StringDecodeKt.decodeString(new byte[]{}, 62), "");
    }

    public String getDisplayResolution() {
        return com.velraria.DeviceInfo.getCachedDeviceKey();
    }

    public String getStoragePath() {
        return SettingsCache.getInstance().getAppKey();
    }

    public String getSerialNumber() {
        return com.velraria.DeviceInfo.getHardwareId();
    }

    public String getBootId() {
        return com.velraria.DeviceInfo.getStoredValue();
    }

    public String getTimeZone() {
        return com.velraria.DeviceInfo.getStoredSessionId();
    }

    public String getSessionId() {
        return DeviceIdentity.getInstance().getRawId();
    }

    public String getBuildFingerprint() {
        return com.velraria.DeviceInfo.fetchProviderToken();
    }

    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public String getLanguage() {
        return com.velraria.DeviceInfo.getStoredCode();
    }

    public String getManufacturer() {
        return com.velraria.DeviceInfo.getSessionToken();
    }

    public String getDeviceName() {
        return com.velraria.DeviceInfo.getWifiSsid();
    }

    public String getRegion() {
        // Default label, replaced only when the helper's region flag equals 1; any other flag
        // keeps the default.
        String channel = StringDecodeKt.decodeString(new byte[]{}, 224);
        if (com.velraria.DeviceInfo.getRegionFlag() == 1) {
            channel = NativeStringDecoder.decodeString(new byte[]{}, 246);
        }
        return channel;
    }

    public String getPreferenceString() {
        return PrefStore.getString(StringDecodeKt.decodeString(new byte[]{}, 153), "");
    }

    public String getUptime() {
        return String.valueOf(com.velraria.DeviceInfo.getCarrierType());
    }

    public String getKernelVersion() {
        return com.velraria.DeviceInfo.getCachedDeviceHash();
    }

    public String getSignature() {
        // Passes the stats manager's stored application context to the signature computation.
        return com.velraria.DeviceInfo.computeSignature(StatsManager.getInstance().appContext);
    }

    public int getStoredInt() {
        // Yields 0 when the key is absent.
        return PrefStore.getInt(NativeStringDecoder.decodeString(new byte[]{}, 37), 0);
    }

    public String getHashedValue() {
        return WebCacheHelper.readStoredValue(StringDecodeKt.decodeString(new byte[]{}, 19));
    }

    public String getEncryptedKey() {
        // Also relies on the stats manager's application context.
        return SettingsCache.getInstance().getUmengZid(StatsManager.getInstance().appContext);
    }

    public String getLocaleCountry() {
        String country = PrefStore.getString(NativeStringDecoder.decodeString(new byte[]{}, 241), "");
        // TextUtils.isEmpty covers both null and "", so either falls back to the default Locale
        // country, for example "US" on an en_US device.
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country;
    }
}
