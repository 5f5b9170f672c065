package app.sdk.analytics.api;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.ads.bridge.SdkManager;
import app.assets.config.HashUtil;

/** The device facts the offline event queue sends with each batch and compares with each cached event. */
public final class DeviceInfo {
    private static DeviceInfo instance;

    /** The Wi-Fi MAC address and network name seen when the facts were read ("" when unknown). */
    public String macAddress = "";
    public String wifiSsid = "";

    private DeviceInfo() {
        refresh();
    }

    public static synchronized DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /** Reads the Wi-Fi facts again. */
    @SuppressWarnings("deprecation")
    public void refresh() {
        Context context = SdkManager.sharedInstance().getContext();
        if (context == null) {
            return;
        }
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            if (info != null) {
                macAddress = info.getMacAddress() == null ? "" : info.getMacAddress();
                wifiSsid = info.getSSID() == null ? "" : info.getSSID();
            }
        } catch (SecurityException e) {
            macAddress = "";
            wifiSsid = "";
        }
    }

    /** The install's id, hashed (MD5 hex): how the batches name the device. */
    public String getEncryptedKey() {
        String id = com.velraria.DeviceInfo.getInstallIdentity();
        return id == null || id.isEmpty() ? "" : HashUtil.md5Hex(id);
    }

    /** The install's kept id. */
    public String getSerialNumber() {
        return com.velraria.DeviceInfo.getHardwareId();
    }
}
