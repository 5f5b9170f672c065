package ad.overlay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad error as the ad layer passes it to the app's listeners: code, message and the
 * network's own code and message.
 */
public class AdErrorInfo {
    private final String code;
    private final String msg;
    private final String sdkCode;
    private final String sdkMsg;

    public AdErrorInfo(String code, String msg, String sdkCode, String sdkMsg) {
        this.code = code == null ? "" : code;
        this.msg = msg == null ? "" : msg;
        this.sdkCode = sdkCode == null ? "" : sdkCode;
        this.sdkMsg = sdkMsg == null ? "" : sdkMsg;
        this.brand = this.sdkMsg;
    }

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public String getSdkCode() { return sdkCode; }

    public String getSdkMsg() { return sdkMsg; }

    /** The request handlers' names for the four parts (app.tasks.handler.RequestTracker). */
    public final String brand;

    public String getDeviceId() { return code; }

    public String getModel() { return msg; }

    public String getManufacturer() { return sdkCode; }

    public String getOsVersion() { return sdkCode; }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("code", code);
            o.put("msg", msg);
            o.put("sdkCode", sdkCode);
            o.put("sdkMsg", sdkMsg);
        } catch (JSONException ignored) {
        }
        return o;
    }

    @Override
    public String toString() { return toJson().toString(); }
}
