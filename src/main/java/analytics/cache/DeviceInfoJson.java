package analytics.cache;

import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The head of every analytics batch: the device and app facts, and an empty list for the batch's items. */
public final class DeviceInfoJson {
    private static final DeviceInfoJson INSTANCE = new DeviceInfoJson();

    private DeviceInfoJson() {
    }

    public static DeviceInfoJson getInstance() {
        return INSTANCE;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("brand", Build.BRAND);
        json.put("model", Build.MODEL);
        json.put("os_version", Build.VERSION.RELEASE);
        json.put("sdk_int", Build.VERSION.SDK_INT);
        json.put("app_version", com.velraria.DeviceInfo.getVersionName());
        json.put("device_id", com.velraria.DeviceInfo.getDeviceIdOrOverride());
        json.put("network", com.velraria.DeviceInfo.getNetworkType());
        json.put("events", new JSONArray());
        return json;
    }
}
