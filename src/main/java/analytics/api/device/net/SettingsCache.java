/*
 * Keeps an SDK's settings, session data and recorded events in three in-memory maps that mirror
 * JSON strings held in PrefStore, and supplies device details such as a token, the Umeng ZID,
 * network state and the Wi-Fi IP address. The load methods merge stored or supplied JSON into the
 * maps, while recordEvent, updateSession and saveConfig write a whole map back as one JSON string.
 * reportEvent maps a known event id to a suffix, turns some parameters into integers and hands one
 * or more composed event ids to StatsManager. loadRemoteConfig reads an asset named by the MD5 of
 * the install identity, gunzips it and decrypts it with a key from the caller. All callers share
 * the one instance returned by getInstance.
 */
package analytics.api.device.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.assets.config.AesCipher;
import app.assets.config.AppLog2;
import app.assets.config.FileUtils;
import app.assets.config.HashUtil;
import app.assets.config.PrefStore;
import app.assets.config.TimeSync;
import app.ads.bridge.SdkManager;
import app.ads.bridge.StatsReporter;
import analytics.api.device.net.defaults.SdkDefaults;
import app.cache.OfflineCache;
import analytics.cache.StatsManager;
import app.stats3.UsageCounter;
import analytics.strings.builder.impl.StringAppender;
import analytics.strings.codec.table.impl.StringDecoder;

import org.json.JSONObject;

public class SettingsCache
{
    /**
     * Set by getInstance on first use and never reset, so every caller works on the same maps.
     */
    private static SettingsCache instance = null;

    //配置
    public HashMap<String, Object> configMap = new HashMap<String, Object>();
    //会话
    public HashMap<String, Object> sessionMap = new HashMap<String, Object>();
    //事件
    public HashMap<String, Map<String, Object>> eventMap = new HashMap<String, Map<String, Object>>();

    /**
     * Private, so instances come only from getInstance.
     */
    private SettingsCache()
    {}

    public String getAppId()
    {
        // Falls back to SdkDefaults.defaultAppId when the stored value is missing or empty; the
        // fallback is not written back, so each call repeats the check.
        String appId = PrefStore.getStringSdk(StringDecoder.decode(new byte[]{}, 62), "");

        if (TextUtils.isEmpty(appId)) {
            appId = SdkDefaults.defaultAppId;
        }

        return appId;
    }

    public boolean isEnabled()
    {
        // Reads false until a true value has been stored under this key.
        return PrefStore.getBooleanSdk(StringDecoder.decode(new byte[]{}, 63), false);
    }

    public int getIntValue()
    {
        // Defaults to 30 when the key is absent.
        return PrefStore.getIntSdk(StringDecoder.decode(new byte[]{}, 250), 30);
    }

    public int getIntervalSeconds()
    {
        // Defaults to 60 when the key is absent.
        return PrefStore.getIntSdk(NativeStringDecoder.decode(new byte[]{}, 222), 60);
    }

    public int getSchemaVersion()
    {
        // Defaults to 1 when the key is absent.
        return PrefStore.getIntSdk(StringDecoder.decode(new byte[]{}, 251), 1);
    }

    public String getAppKey()
    {
        // Returns an empty string, not null, when nothing is stored.
        return PrefStore.getStringSdk(NativeStringDecoder.decode(new byte[]{}, 4), "");
    }

    public String getDeviceToken()
    {
        String deviceToken = PrefStore.getStringSdk(NativeStringDecoder.decode(new byte[]{}, 40), "");
        // When the stored token is missing or empty, DeviceInfo.fetchRemoteConfig is asked on
        // every call; the fetched value is returned but not stored, so later calls repeat the
        // lookup.
        if (TextUtils.isEmpty(deviceToken))
        {
            deviceToken = DeviceInfo.fetchRemoteConfig(StringDecoder.decode(new byte[]{}, 89), NativeStringDecoder.decode(new byte[]{}, 234));
        }
        return deviceToken;
    }

    public String getUmengZid(Context context)
    {
        String umengZid = PrefStore.getStringSdk(StringDecoder.decode(new byte[]{}, 225), "");
        try {
            // UMConfigure.getUmengZID is queried only when nothing is stored; a non-empty result
            // is written to PrefStore for later calls, and an empty result returns "" at once.
            if (TextUtils.isEmpty(umengZid)) {
                umengZid = UMConfigure.getUmengZID(context);
                if (!TextUtils.isEmpty(umengZid)) {
                    PrefStore.putStringSdk(NativeStringDecoder.decode(new byte[]{}, 165), umengZid);//缓存
                }else{
                    return "";
                }
            }
        } catch (Throwable e) {
            // Any Throwable from the lookup or the write is printed, and the method still returns
            // whatever umengZid held at that point, which may be the empty stored value.
            e.printStackTrace();
        }

        return umengZid;
    }

    public boolean isNetworkAvailable(Context context)
    {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(NativeStringDecoder.decode(new byte[]{}, 56));
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // True only when an active network exists and reports itself available; no active
            // network yields false.
            return activeNetInfo != null && activeNetInfo.isAvailable();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.logDebug(StringDecoder.decode(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 66) + e);
        }
        // Reached only after an exception, so a failure during the check is reported as connected
        // rather than offline.
        return true;
    }

    public String getIpAddress2(Context context)
    {
        try {
            WifiInfo wifiInfo = ((WifiManager) context.getSystemService(NativeStringDecoder.decode(new byte[]{}, 141))).getConnectionInfo();
            // The Wi-Fi IP int holds the first octet in its lowest byte, so the shifts below read
            // from low to high: 0x0100A8C0 gives 192, 168, 0 and 1, joined by the three separator
            // strings.
            int ipAddress = wifiInfo.getIpAddress();
            // 解析IP地址
            String ip = (ipAddress & 0xFF) + NativeStringDecoder.decode(new byte[]{}, 181) + ((ipAddress >> 8) & 0xFF)
                    + NativeStringDecoder.decode(new byte[]{}, 7) + ((ipAddress >> 16) & 0xFF)
                    + StringDecoder.decode(new byte[]{}, 76) + ((ipAddress >> 24) & 0xFF);
            return ip;
        } catch (Throwable e) {
            // A missing Wi-Fi service or connection info throws above, and the method then returns
            // an empty string.
            e.printStackTrace();
            AppLog2.logDebug(StringDecoder.decode(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 78) + e);
        }
        return "";
    }

    public void putInt(String key, int value)
    {
        // Writes straight to PrefStore with no in-memory copy and without the lock that
        // incrementCounter takes.
        PrefStore.putIntSdk(key, value);
    }

    /**
     * The read, add and write run under this instance's lock, so two calls through this method
     * cannot both read the same old value; an absent key counts as 0, so adding 2 to a stored 3
     * writes and returns 5, and adding 2 to a new key returns 2.
     */
    public synchronized int incrementCounter(String key, int increment)
    {
        int value = PrefStore.getIntSdk(key, 0);
        value += increment;
        PrefStore.putIntSdk(key, value);
        return value;
    }

    public void reportEvent(String eventId, HashMap<String, String> paramMap)
    {
        // Parameters for the outgoing event; values stay strings except the ones turned into
        // integers below.
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Stays -1 when eventId matches none of the six known ids, which leaves endid empty and
        // sends the event under its own id; eventId must not be null since its hashCode is taken.
        int key = -1;
        // select the event by the hash of its id, then confirm with equals
        switch (eventId.hashCode())
        {
            case -1434360120:
                if (eventId.equals(NativeStringDecoder.decode(new byte[]{}, 114))) {
                    key = 4;
                }
                break;
            case -1274241265:
                if (eventId.equals(StringDecoder.decode(new byte[]{}, 197))) {
                    key = 2;
                }
                break;
            case 207125154:
                if (eventId.equals(StringDecoder.decode(new byte[]{}, 112))) {
                    key = 1;
                }
                break;
            case 264576131:
                if (eventId.equals(NativeStringDecoder.decode(new byte[]{}, 136))) {
                    key = 5;
                }
                break;
            case 270055497:
                if (eventId.equals(StringDecoder.decode(new byte[]{}, 71))) {
                    key = 3;
                }
                break;
            case 1818829815:
                if (eventId.equals(NativeStringDecoder.decode(new byte[]{}, 223))) {
                    key = 0;
                }
                break;
        }

        String endid = "";
        // Turns the match index into the suffix used in composed event ids; indexes 1 and 5 make
        // the same StringDecoder call and so share a suffix.
        switch (key)
        {
            case 0:
                endid = StringDecoder.decode(new byte[]{}, 83);
                break;
            case 1:
                endid = StringDecoder.decode(new byte[]{}, 62);
                break;
            case 2:
                endid = NativeStringDecoder.decode(new byte[]{}, 234);
                break;
            case 3:
                endid = StringDecoder.decode(new byte[]{}, 180);
                break;
            case 4:
                endid = NativeStringDecoder.decode(new byte[]{}, 142);
                break;
            case 5:
                endid = StringDecoder.decode(new byte[]{}, 62);
                break;
        }

        // paramMap must not be null; every key except the one skipped below is copied into params.
        for (String k : paramMap.keySet())
        {
            if(NativeStringDecoder.decode(new byte[]{}, 209).equals(k))
            {
                continue;
            }
            String v = paramMap.get(k);
            // For keys containing the marker text and with a non-empty value, the value is stored
            // as an Integer when it parses, so "12" becomes 12 while "12a" or "3.5" keep their
            // string form through the catch; null values take the else branch and are copied as
            // null.
            if (k.contains(NativeStringDecoder.decode(new byte[]{}, 114)) && !TextUtils.isEmpty(v))
            {
                try {
                    int value = Integer.valueOf(v);
                    params.put(k, value);
                } catch (Exception e) {
                    params.put(k, v);
                }
            } else {
                params.put(k, v);
            }
        }

        // Sends happen here only for a recognised id; the two blocks below are independent, so one
        // recognised event may lead to zero, one or two sendTrackEvent calls.
        if (endid.length() > 0)
        {
            // For three specific ids the event is sent under a name built from a prefix, one
            // parameter value, a separator and the suffix; a missing parameter is joined in as the
            // text null.
            if (eventId.equals(NativeStringDecoder.decode(new byte[]{}, 157)) || eventId.equals(NativeStringDecoder.decode(new byte[]{}, 166)) || eventId.equals(NativeStringDecoder.decode(new byte[]{}, 133)))
            {
                String umengEventId;
                umengEventId = NativeStringDecoder.decode(new byte[]{}, 153) + paramMap.get(StringDecoder.decode(new byte[]{}, 255)) + StringDecoder.decode(new byte[]{}, 247) + endid;
                StatsManager.getInstance().sendTrackEvent(umengEventId, params);
            }

            {
                String value = paramMap.get(NativeStringDecoder.decode(new byte[]{}, 17));
                // The second send happens only when the suffix contains a given substring, and its
                // name is built from a prefix, another parameter value, a middle part added by
                // StringAppender and the suffix.
                if (endid.contains(NativeStringDecoder.decode(new byte[]{}, 12)))
                {
                    String suffix = StringDecoder.decode(new byte[]{}, 11);
                    StringBuilder builder = new StringBuilder();
                    builder.append(NativeStringDecoder.decode(new byte[]{}, 187));
                    builder.append(paramMap.get(StringDecoder.decode(new byte[]{}, 39)));
                    StringAppender.appendDecoded(new byte[]{111}, 86, builder, suffix);
                    // appendDecodedAndBuild adds the suffix and returns the finished string, which
                    // becomes the event id.
                    String eid = StringAppender.appendDecodedAndBuild(new byte[]{}, 131, builder, endid);
                    StatsManager.getInstance().sendTrackEvent(eid, params);
                }
            }
        } else {
            // Unknown ids pass through unchanged, with the same integer handling applied to their
            // params.
            StatsManager.getInstance().sendTrackEvent(eventId, params);
        }
    }

    public void recordEvent(String eventId, Map<String, Object> params)
    {
        try {
            // Null or empty params are not stored, though the debug line below is still written.
            if (params != null && params.size() > 0 && eventMap != null)
            {
                long currentTimeMillis = System.currentTimeMillis();
                // Appending the current time in ms to the id keeps repeated occurrences of one
                // event as separate entries; two calls with the same id in the same millisecond
                // overwrite each other.
                eventMap.put(eventId + currentTimeMillis, params);
                // The whole map, including entries loaded earlier, is serialised on each call, so
                // the stored string grows with every recorded event; nothing here removes entries.
                JSONObject json = new JSONObject(eventMap);
                PrefStore.putStringSdk(StringDecoder.decode(new byte[]{}, 166), json.toString());//保存
            }

            AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 74), NativeStringDecoder.decode(new byte[]{}, 45) + eventId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void updateSession(Map<String, Object> params)
    {
        try {
            // Null or empty params leave the stored session untouched.
            if (params != null && params.size() > 0)
            {
                AppLog2.debug(StringDecoder.decode(new byte[]{}, 123), NativeStringDecoder.decode(new byte[]{}, 252) + params);
                if(sessionMap != null) {
                    // Clearing first makes this a replace, not a merge: keys absent from params
                    // disappear from the session.
                    sessionMap.clear();
                    sessionMap.putAll(params);
                    saveSession();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debug(StringDecoder.decode(new byte[]{}, 95), NativeStringDecoder.decode(new byte[]{}, 80) + e);
        }
    }

    public HashMap<String, Object> buildReportParams(String prefix, int possiblyZeroSeconds)
    {
        HashMap<String, Object> map = new HashMap<String, Object>();

        // Milliseconds since StatsManager's last resume, measured on TimeSync's clock; a negative
        // difference is clamped to 0.
        int time = (int) (TimeSync.getInstance().getNow().getTime() - StatsManager.getInstance().lastResumeTime);
        if(time < 0) time = 0;
        map.put(StringDecoder.decode(new byte[]{}, 184), time);

        int timetwo;
        // A zero argument means the seconds since StatsReporter's start time are computed here;
        // any other value is used as given.
        if(possiblyZeroSeconds == 0) {
            timetwo = (int) (TimeSync.getInstance().getNow().getTime() - StatsReporter.getStartTime()) / 1000;
        }else{
            timetwo = possiblyZeroSeconds;
        }

        // Values above 40 are capped: 95 writes 40 under two keys plus a fixed string under a
        // third, while 25 writes 25 under two different keys; 40 itself and negative values take
        // the else branch.
        if(timetwo > 40)
        {
            map.put(NativeStringDecoder.decode(new byte[]{}, 241), 40);
            map.put(NativeStringDecoder.decode(new byte[]{}, 218), 40);
            map.put(NativeStringDecoder.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 99));
        }else{
            map.put(NativeStringDecoder.decode(new byte[]{}, 177), timetwo);
            map.put(NativeStringDecoder.decode(new byte[]{}, 143), timetwo);
        }

        return map;
    }

    public void markTimestamp()
    {
        // Overwrites UsageCounter's total field with the current wall-clock time in ms.
        UsageCounter.getInstance().total = System.currentTimeMillis();
    }

    public void loadEventMap()
    {
        try {
            String eventMapStr = PrefStore.getStringSdk(NativeStringDecoder.decode(new byte[]{}, 102), "");
            // Missing or empty stored text leaves eventMap as it is.
            if (TextUtils.isEmpty(eventMapStr) == false)
            {
                AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 33), NativeStringDecoder.decode(new byte[]{}, 103) + eventMapStr);
                JSONObject eventMapJson = new JSONObject(eventMapStr);
                Iterator<String> keys = eventMapJson.keys();
                while (keys.hasNext())
                {
                    String eventName = keys.next();
                    // Each value is turned back into text and reparsed, so an entry that is not a
                    // JSON object yields an empty map from parseJsonMap instead of failing the
                    // whole load.
                    String params = eventMapJson.get(eventName).toString();
                    HashMap<String, Object> paramMap = parseJsonMap(params);
                    if (eventMap != null) {
                        // Entries are merged into eventMap, so loading twice does not duplicate
                        // keys and keeps entries already in memory.
                        eventMap.put(eventName, paramMap);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debug(StringDecoder.decode(new byte[]{}, 226), NativeStringDecoder.decode(new byte[]{}, 226) + e);
        }
    }

    public void loadConfig(String configJson)
    {
        AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 152), NativeStringDecoder.decode(new byte[]{}, 56) + configJson);
        try
        {
            if (TextUtils.isEmpty(configJson) == false)
            {
                JSONObject configList = new JSONObject(configJson);
                Iterator<String> keys = configList.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = configList.get(key);

                    // Keys already present are overwritten; keys not in configJson stay.
                    configMap.put(key, value);
                    AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 200), NativeStringDecoder.decode(new byte[]{}, 236) + key + NativeStringDecoder.decode(new byte[]{}, 55) + value);
                }
            }
            // Runs even for empty input, so the current map is written back whenever it holds
            // anything; a JSON parse error jumps to the catch before any entry is added and skips
            // this save.
            saveConfig();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 12) + e);
        }
    }

    public void loadConfigFromPrefs()
    {
        try {
            String configStr = PrefStore.getStringSdk(NativeStringDecoder.decode(new byte[]{}, 39), "");
            if (TextUtils.isEmpty(configStr) == false)
            {
                AppLog2.debug(StringDecoder.decode(new byte[]{}, 33), StringDecoder.decode(new byte[]{}, 43) + configStr);
                // This local shadows the field, so the loop below writes through this.configMap.
                JSONObject configMap = new JSONObject(configStr);
                Iterator<String> keys = configMap.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = configMap.get(key);
                    // Merge only; values keep their org.json types, so nested objects stay
                    // JSONObject.
                    this.configMap.put(key, value);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debug(StringDecoder.decode(new byte[]{}, 231), NativeStringDecoder.decode(new byte[]{}, 105) + e);
        }
    }

    public void loadSession()
    {
        try {
            String sessionStr = PrefStore.getStringSdk(NativeStringDecoder.decode(new byte[]{}, 92), "");
            if (TextUtils.isEmpty(sessionStr) == false)
            {
                AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 74) + sessionStr);
                // This local shadows the field, as in loadConfigFromPrefs.
                JSONObject sessionMap = new JSONObject(sessionStr);
                Iterator<String> keys = sessionMap.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = sessionMap.get(key);
                    // Adds to the session data already in memory rather than replacing it.
                    this.sessionMap.put(key, value);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 249) + e);
        }
    }

    public void saveConfig()
    {
        // An empty map is never written, so clearing configMap in memory does not clear the stored
        // copy.
        if (configMap != null && configMap.size() > 0) {
            JSONObject json = new JSONObject(configMap);
            PrefStore.putStringSdk(NativeStringDecoder.decode(new byte[]{}, 109), json.toString());//保存
        }
    }

    public void saveSession()
    {
        // Same rule as saveConfig: an empty session is not stored.
        if (sessionMap != null && sessionMap.size() > 0) {
            JSONObject json = new JSONObject(sessionMap);
            PrefStore.putStringSdk(NativeStringDecoder.decode(new byte[]{}, 231), json.toString());//保存
        }
    }

    public void flushPendingEvents()
    {
        try {
            // The pending text is one JSON object whose values are per-event parameter objects.
            String pendingEvtStr = PrefStore.getStringSdk(NativeStringDecoder.decode(new byte[]{}, 157), "");
            if (TextUtils.isEmpty(pendingEvtStr) == false)
            {
                JSONObject list = new JSONObject(pendingEvtStr);
                Iterator<String> keys = list.keys();
                while (keys.hasNext())
                {
                    Object param = list.get(keys.next());
                    String paramString = param.toString();
                    HashMap<String, Object> paramMap = parseJsonMap(paramString);

                    // String.valueOf turns a missing field into the text null rather than
                    // throwing.
                    String val = String.valueOf(paramMap.get(NativeStringDecoder.decode(new byte[]{}, 56)));
                    JSONObject paramJsonObj = new JSONObject(paramMap);
                    // Each entry goes to OfflineCache as that field plus the entry's JSON text.
                    OfflineCache.getInstance().insertEvent(val, paramJsonObj.toString());

                }
                // Written only after every entry has been inserted; an exception midway skips this
                // write, so entries already inserted stay in the pending store and are read again
                // on the next call.
                PrefStore.putStringSdk(NativeStringDecoder.decode(new byte[]{}, 228), "");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private HashMap<String, Object> parseJsonMap(String jsonString)
    {
        // Returns an empty map rather than null on malformed input, so callers can use the result
        // directly.
        HashMap<String, Object> map = new HashMap<String, Object>();
        try
        {
            // Only top-level keys are copied; nested values are kept as JSONObject or JSONArray.
            JSONObject jsonObj = new JSONObject(jsonString);
            Iterator<String> keys = jsonObj.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObj.get(key);

                map.put(key, value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return map;
    }

    public byte[] readAsset(String filename, Context context)
    {
        byte[] buffer = null;

        // Returns null when the asset is absent or reading fails.
        if( FileUtils.assetExists(filename, context))
        {
            try {
                InputStream is = context.getAssets().open(filename);
                // available() is taken as the whole asset length, and one read fills the buffer.
                int size = is.available();
                buffer = new byte[size];
                is.read(buffer);
                is.close();
                return buffer;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buffer;
    }

    public String loadRemoteConfig(String umengEncodeKey)
    {
        String result = "";
        // The asset name is the MD5 hex of the install identity, so each install looks for its own
        // file.
        String deviceid = DeviceInfo.getInstallIdentity();
        String md5id = HashUtil.md5Hex(deviceid);

        try {
            byte[] buffer = readAsset(md5id, SdkManager.sharedInstance().getContext());
            if( buffer != null )
            {
                // The asset holds gzip data whose text is Base64 AES ciphertext; it is unpacked
                // first, then decrypted with umengEncodeKey.
                buffer = gunzip(buffer);
                String jsonString = new String(buffer);
                result = AesCipher.decryptFromBase64(jsonString, umengEncodeKey);
            }

        } catch (Throwable e) {
            // Any failure, including a null result from gunzip reaching new String, is logged and
            // leaves the empty result.
            e.printStackTrace();
            AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 187), NativeStringDecoder.decode(new byte[]{}, 33) + e);
        }

        return result;
    }

    public static byte[] gunzip(byte[] compressedData)
    {
        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] gunzippedData = null;
        byte[] buffer = null;

        try {
            // Reads 1024 bytes at a time until the stream reports its end, so the output size is
            // not limited by the buffer.
            byteArrayInputStream = new ByteArrayInputStream(compressedData);
            gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            buffer = new byte[1024];
            byteArrayOutputStream = new ByteArrayOutputStream();
            int bytesRead;
            while ((bytesRead = gzipInputStream.read(buffer, 0, buffer.length)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            // The result is taken before the streams are closed below.
            gunzippedData = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
        } catch (Throwable e) {
            // On failure the error is logged, the streams that were opened are closed and
            // gunzippedData is returned, which is null when the failure came before the output was
            // copied.
            try {
                e.printStackTrace();
                AppLog2.logDebug(StringDecoder.decode(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 20) + e);
            } catch (Throwable logError) {
                // close the streams before passing the logging failure on
                try {
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.close();
                    }
                    if (gzipInputStream != null) {
                        gzipInputStream.close();
                    }
                    if (byteArrayInputStream != null) {
                        byteArrayInputStream.close();
                    }
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                    AppLog2.logDebug(StringDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 6) + closeError);
                }
                // Only a failure of the logging itself escapes, and only after the streams are
                // closed.
                throw logError;
            }
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (gzipInputStream != null) {
                    gzipInputStream.close();
                }
                if (byteArrayInputStream != null) {
                    byteArrayInputStream.close();
                }
            } catch (Throwable closeError) {
                closeError.printStackTrace();
                AppLog2.logDebug(NativeStringDecoder.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 192) + closeError);
            }
            return gunzippedData;
        }

        try {
            // On the success path all three streams exist, so they are closed without null checks.
            byteArrayOutputStream.close();
            gzipInputStream.close();
            byteArrayInputStream.close();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.logDebug(NativeStringDecoder.decode(new byte[]{}, 48), NativeStringDecoder.decode(new byte[]{}, 147) + e);
        }

        return gunzippedData;
    }

    public byte[] gzip(String data)
    {
        byte[] compressedData = null;
        // The input length is only an initial capacity; the stream grows if needed.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(data.getBytes().length);

        try {
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(data.getBytes());
            // Closing the gzip stream finishes compression and writes the gzip trailer, so the
            // bytes must be taken after this call, not before.
            gzipOutputStream.close();
            compressedData = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Null when an IOException occurs.
        return compressedData;
    }

    public static SettingsCache getInstance()
    {
        // Creates the instance on first use; there is no locking here.
        if(instance == null)
        {
            instance = new SettingsCache();
        }
        return instance;
    }
}
