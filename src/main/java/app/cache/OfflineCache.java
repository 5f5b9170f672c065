/*
 * Keeps three SQLite-backed caches of JSON records and uploads them in batches to a server,
 * writing a batch back locally when the upload does not come back as a success. init must run
 * first, because the insert, delete and upload paths all work through the three helpers it
 * creates. Each upload runs on TaskExecutor and follows the same steps: read rows, wrap them in
 * one payload built from DeviceInfoJson plus device identifiers and the synced time, act on the
 * read row ids, then gzip and post the payload. The public syncing flag and shouldSkipSync keep a
 * second event sync from starting while one is in flight.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.sdk.analytics.api.DeviceInfo;
import analytics.cache.DeviceInfoJson;
import analytics.cache.StatsManager;
import analytics.api.device.net.HttpClient;
import analytics.api.device.net.SettingsCache;
import analytics.api.device.net.TaskExecutor;
import app.stats3.UsageCounter;
import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.assets.config.PrefStore;
import app.assets.config.TimeSync;
import app.assets.config.XorStrings;
import app.net.http.ApiResponse;
import app.net.http.HttpClientManager;
import com.velraria.DeviceIdProvider;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

// 事件、日志与页面数据的离线缓存及上报
public class OfflineCache {

    //单例
    private static OfflineCache instance;

    /**
     * Backs insertEvent, delete, countRows and syncPages. shouldSkipSync treats a null value as a
     * reason to skip.
     */
    private EventDbHelper eventHelper;      //data cache
    /**
     * Backs insertLog, deleteRows and uploadCachedPages. uploadCachedPages writes failed batches
     * back here through saveLogs.
     */
    private RecordDbHelper logHelper;       //log cache
    /**
     * Backs insertPageRow, insertPage and uploadLogs. Rows diverted by saveIfChanged and batches
     * that uploadLogs fails to send are written here.
     */
    private SessionDbHelper pageHelper;     //page cache
    /**
     * Holds 1 while a syncPages batch is in flight and 0 otherwise, and shouldSkipSync returns
     * true while it is 1. Each exit of the syncPages worker's try block sets it back to 0, and so
     * does every outcome of uploadPayload.
     */
    public int syncing = 0;

    /**
     * The constructor is private, so getInstance is the only way to obtain the cache.
     */
    private OfflineCache() {
    }

    /**
     * The instance is created on the first call, and later calls return that same object, so the
     * helpers set by init are shared by every caller.
     */
    public static OfflineCache getInstance() {
        if (instance == null) {
            instance = new OfflineCache();
        }
        return instance;
    }

    /**
     * Each helper is built only while it is still null, so repeated calls keep the existing
     * helpers. Every helper gets a decoded database name, no cursor factory and schema version 1.
     */
    public void init(Context context) {
        if (null == eventHelper) {
            eventHelper = new EventDbHelper(context, NativeStringDecoder.decodeString(new byte[]{}, 32), null, 1);
        }

        if (null == logHelper) {
            logHelper = new RecordDbHelper(context, NativeStringDecoder.decodeString(new byte[]{}, 228), null, 1);
        }

        if (null == pageHelper) {
            pageHelper = new SessionDbHelper(context, StringDecodeKt.decodeString(new byte[]{}, 0), null, 1);
        }
    }

    /**
     * 写入缓存
     *
     * @param eventKey
     * @param eventData
     */

    // 记录事件
    public void insertEvent(String eventKey, String eventData) {
        // Adds one row to the event cache. SQL errors are caught and logged, so callers never see
        // a failure and cannot tell whether the row was stored.
        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 114), StringDecodeKt.decodeString(new byte[]{}, 118) + eventKey);
        // Before init the row is dropped with only a log entry.
        if (null == eventHelper) {
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 29), StringDecodeKt.decodeString(new byte[]{}, 104));
            return;
        }
        try {
            SQLiteDatabase db = eventHelper.getWritableDatabase();
            // eventKey and eventData go in as bind arguments rather than being spliced into the
            // SQL text, so quotes in the JSON cannot break the statement.
            db.execSQL(StringDecodeKt.decodeString(new byte[]{}, 79),
                    new String[]{eventKey, eventData});
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 215), t.getMessage());
        }
    }

    /**
     * Uses the same bound-argument write as insertEvent, but against the page cache. saveIfChanged
     * and savePages route their rows here.
     */
    public void insertPageRow(String eventKey, String eventData) {
        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 213), StringDecodeKt.decodeString(new byte[]{}, 33) + eventKey);
        if (null == pageHelper) {
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 57), NativeStringDecoder.decodeString(new byte[]{}, 128));
            return;
        }
        try {
            SQLiteDatabase db = pageHelper.getWritableDatabase();
            db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 147),
                    new String[]{eventKey, eventData});
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 23), t.getMessage());
        }
    }

    //上传缓存
    public void uploadCachedPages() {
        // Runs on TaskExecutor, so the call returns at once and its result shows only in the logs
        // and the caches.
        TaskExecutor.getInstance().execute(new Runnable() {
            public void run() {
                //通过SQLiteOpenHelper类返回一个可读可写SQLiteDatabase对象
                SQLiteDatabase db = getLogHelper(OfflineCache.this).getWritableDatabase();
                // The integer from SettingsCache.getIntValue is appended to the decoded query
                // text. The other two upload workers build their queries the same way.
                Cursor cursor = db.rawQuery(StringDecodeKt.decodeString(new byte[]{}, 142) + SettingsCache.getInstance().getIntValue(), null);
                // Collects the id of every row read, so exactly those rows can be acted on once
                // the batch is built.
                StringBuffer rowIds = new StringBuffer();
                try {

                    int count = cursor.getCount();
                    // An empty result means there is nothing to send. The worker returns, and the
                    // finally block closes the cursor.
                    if (0 == count) {
                        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 55), NativeStringDecoder.decodeString(new byte[]{}, 40));
                        return;
                    }

                    // The payload starts from the shared device JSON and gains the encrypted key,
                    // serial number, synced current time and the row count.
                    JSONObject jsonPayload = DeviceInfoJson.getInstance().toJson();
                    jsonPayload.put(StringDecodeKt.decodeString(new byte[]{}, 53), DeviceInfo.getInstance().getEncryptedKey());
                    jsonPayload.put(NativeStringDecoder.decodeString(new byte[]{}, 171), DeviceInfo.getInstance().getSerialNumber());
                    jsonPayload.put(NativeStringDecoder.decodeString(new byte[]{}, 15), TimeSync.getInstance().getNow().getTime());
                    jsonPayload.put(NativeStringDecoder.decodeString(new byte[]{}, 5), count);
                    // getJSONArray throws when the key is absent, so the device JSON must already
                    // contain this array. If it does not, the run ends in the catch block before
                    // anything is deleted.
                    JSONArray jsonLogs = jsonPayload.getJSONArray(StringDecodeKt.decodeString(new byte[]{}, 147));
                    while (cursor.moveToNext()) {
                        int rowId = cursor.getInt(cursor.getColumnIndex(StringDecodeKt.decodeString(new byte[]{}, 143)));
                        String json = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decodeString(new byte[]{}, 242)));
                        // parseCachedRow corrects the time of each stored row and strips fields
                        // from it before the row joins the batch.
                        JSONObject jsonData = parseCachedRow(jsonPayload, json);
                        jsonLogs.put(jsonData);
                        rowIds.append(rowId + NativeStringDecoder.decodeString(new byte[]{}, 244));
                    }
                    cursor.close();
                    // The loop appends a separator after every id, and this removes the last
                    // character of the list, which is where that final separator sits.
                    if (rowIds.length() > 0) {
                        rowIds.deleteCharAt(rowIds.length() - 1);
                    }
                    // The rows are removed from the log cache before the upload is tried. If the
                    // server does not confirm, saveLogs inserts the batch's objects again as new
                    // rows, so their ids change between attempts.
                    OfflineCache.removeRows(OfflineCache.this, rowIds.toString());
                    String body = jsonPayload.toString();
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 165), NativeStringDecoder.decodeString(new byte[]{}, 230) + body);

                    // The JSON text is gzipped by SettingsCache and posted to the address returned
                    // by getDeviceToken.
                    byte[] body4 = SettingsCache.getInstance().gzip(body);
                    String url = SettingsCache.getInstance().getDeviceToken();
                    ApiResponse response = HttpClientManager.getInstance().postRaw(url, body4);
                    String resp = response.getMessage();
                    AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 53), StringDecodeKt.decodeString(new byte[]{}, 220) + url + StringDecodeKt.decodeString(new byte[]{}, 249) + resp);


                    // Success needs two checks to pass. First, the decoded text must equal the
                    // HTTP code written as a string. Second, the reply's status field must read
                    // 200. A matching HTTP code whose JSON field holds 500 still falls into the
                    // else branch and the batch is saved again.
                    if (StringDecodeKt.decodeString(new byte[]{}, 196).equals("" + response.getCode())) {
                        JSONObject jsonResp = new JSONObject(resp);
                        // optInt yields 0 when the field is missing or not numeric, and the check
                        // below treats 0 as a failure.
                        int success = jsonResp.optInt(StringDecodeKt.decodeString(new byte[]{}, 106));
                        String message = jsonResp.optString(NativeStringDecoder.decodeString(new byte[]{}, 232));
                        if (success == 200) {
                            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 45), NativeStringDecoder.decodeString(new byte[]{}, 84) + success + StringDecodeKt.decodeString(new byte[]{}, 6) + message);
                        } else {
                            saveLogs(OfflineCache.this, jsonLogs);
                        }
                    } else {
                        // A non-matching HTTP code is handled the same way as a rejected status.
                        saveLogs(OfflineCache.this, jsonLogs);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 72), StringDecodeKt.decodeString(new byte[]{}, 73) + t);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        });
    }

    /**
     * Checks, in this order, for a sync already in flight, no network, an unsynced clock, missing
     * device identifiers and a missing event helper. It logs and returns true at the first one
     * that applies. Reaching the end means syncPages may start.
     */
    public boolean shouldSkipSync() {
        if (syncing == 1) {
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 93), StringDecodeKt.decodeString(new byte[]{}, 253));
            return true;
        }

        //没有网络禁止上传
        if (!SettingsCache.getInstance().isNetworkAvailable(StatsManager.getInstance().appContext)) {
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 78), NativeStringDecoder.decodeString(new byte[]{}, 211));
            return true;
        }
        // A stored boolean lets syncs go ahead even while TimeSync has not synced.
        boolean fixJetzt = PrefStore.getBoolean3(StringDecodeKt.decodeString(new byte[]{}, 31), false);
        // When the clock is unsynced and the override is off, a time sync is started and this
        // attempt is skipped.
        if (!TimeSync.getInstance().synced && !fixJetzt) {
            TimeSync.getInstance().syncTime();
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 121), NativeStringDecoder.decodeString(new byte[]{}, 85));
            return true;
        }

        long now = System.currentTimeMillis();
        // The window is 60 × 1000 = 60,000 ms, measured from UsageCounter.total.
        long limit = 60 * 1000L;
        // This value is compared below as a millisecond time against System.currentTimeMillis,
        // with 0 handled on its own.
        long firstTime = UsageCounter.getInstance().total;
        // While total is still 0, a missing serial number or encrypted key blocks the sync. When
        // total is 0 and both are present, now − 0 is far beyond the window, so the checks that
        // follow are skipped.
        if (0 == firstTime && (TextUtils.isEmpty(DeviceInfo.getInstance().getSerialNumber()) || TextUtils.isEmpty(DeviceInfo.getInstance().getEncryptedKey()))) {
            String tag = NativeStringDecoder.decodeString(new byte[]{}, 35);
            StringBuilder builder = new StringBuilder();
            CommonUtils.appendDecodedLong(new byte[]{}, 83, builder, firstTime);
            AppLog2.debugTraced(tag, builder.append(StringDecodeKt.decodeString(new byte[]{}, 102)).toString());
            return true;
        }
        // For example, a total set 30,000 ms ago gives 30,000 <= 60,000, so the device-id checks
        // run. One set 90,000 ms ago skips them.
        if (now - firstTime <= limit) {
            // 检查设备号是否存在
            String oaid = DeviceIdProvider.getDeviceId();
            // An empty device id, or one containing the decoded marker, only requires the serial
            // number. Any other id requires both the serial number and the encrypted key.
            if (TextUtils.isEmpty(oaid) || oaid.contains(NativeStringDecoder.decodeString(new byte[]{}, 51))) {
                if (TextUtils.isEmpty(DeviceInfo.getInstance().getSerialNumber())) {
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 109), StringDecodeKt.decodeString(new byte[]{}, 193));
                    return true;
                }
            } else {
                // 检查编码和设备号是否存在
                if (TextUtils.isEmpty(DeviceInfo.getInstance().getSerialNumber()) || TextUtils.isEmpty(DeviceInfo.getInstance().getEncryptedKey())) {
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 249), StringDecodeKt.decodeString(new byte[]{}, 50));
                    return true;
                }
            }
        }

        // This check comes last, so a missing helper is reported only after the other conditions
        // pass.
        if (null == eventHelper) {
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 197), NativeStringDecoder.decodeString(new byte[]{}, 251));
            return true;
        }

        return false;
    }

    /**
     * Parses one stored row, corrects its time if it is a type-0 row, then strips seven fields. If
     * parsing fails it logs and returns null. A failure after parsing returns the object as far as
     * it was edited.
     */
    public JSONObject parseCachedRow(JSONObject jsonPayload, String eventData) {
        JSONObject jsonData = null;
        try {
            jsonData = new JSONObject(eventData);
            // optInt gives 0 for a missing type field, so rows without one are also treated as
            // type 0.
            int logType = jsonData.optInt(StringDecodeKt.decodeString(new byte[]{}, 43));
            if (0 == logType) {
                // 按开机时长校正时间
                long clockTime = jsonData.optLong(NativeStringDecoder.decodeString(new byte[]{}, 169));
                long uptime = SystemClock.elapsedRealtime();
                // elapsedRealtime restarts at boot, so only a positive value below the current
                // uptime can date from this boot. Other rows keep their stored time.
                if (clockTime > 0 && clockTime < uptime) {
                    long curTime = TimeSync.getInstance().getNow().getTime();
                    // For example, a synced now of 10,000,000, an uptime of 500,000 and a stored
                    // value of 200,000 give 10,000,000 − 300,000 = 9,700,000, the wall time when
                    // the row was taken.
                    curTime = curTime - (uptime - clockTime);
                    jsonData.put(StringDecodeKt.decodeString(new byte[]{}, 104), curTime);
                }
            }
            // JSONObject.remove ignores keys that are absent, so rows missing some of these fields
            // pass through unchanged.
            jsonData.remove(StringDecodeKt.decodeString(new byte[]{}, 141));
            jsonData.remove(StringDecodeKt.decodeString(new byte[]{}, 31));
            jsonData.remove(StringDecodeKt.decodeString(new byte[]{}, 19));
            jsonData.remove(NativeStringDecoder.decodeString(new byte[]{}, 219));
            jsonData.remove(NativeStringDecoder.decodeString(new byte[]{}, 217));
            jsonData.remove(StringDecodeKt.decodeString(new byte[]{}, 36));
            jsonData.remove(StringDecodeKt.decodeString(new byte[]{}, 17));
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 35), NativeStringDecoder.decodeString(new byte[]{}, 145) + t);
        }
        return jsonData;
    }

    /**
     * Reads the first column of the first row of a decoded query on the event cache. It is
     * synchronized on the instance, as syncPages is. Any failure, including a null event helper
     * before init, gives -1, so an error can be told apart from an empty cache.
     */
    public synchronized int countRows() {
        int tot = 0;
        Cursor cursor = null;
        try {
            String sqlTotal = NativeStringDecoder.decodeString(new byte[]{}, 166);
            cursor = eventHelper.getWritableDatabase().rawQuery(sqlTotal, null);
            // moveToFirst has to come before getInt. On an empty result getInt throws, and the
            // catch returns -1.
            cursor.moveToFirst();
            tot = cursor.getInt(0);
        } catch (Throwable t) {
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 117), NativeStringDecoder.decodeString(new byte[]{}, 111) + t.getMessage());
            tot = -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tot;
    }

    /**
     * Uploads one batch from the event cache. Being synchronized, the shouldSkipSync check and the
     * setting of syncing happen as one step against other syncPages calls.
     */
    public synchronized void syncPages() {

        if (shouldSkipSync()) {
            return;
        }
        // The flag is set before the worker is queued, so a second call arriving before the worker
        // finishes is skipped.
        syncing = 1;
        TaskExecutor.getInstance().execute(new Runnable() {
            public void run() {

                //通过SQLiteOpenHelper类返回一个可读可写SQLiteDatabase对象
                SQLiteDatabase db = getEventHelper(OfflineCache.this).getWritableDatabase();

                Cursor cursor = db.rawQuery(StringDecodeKt.decodeString(new byte[]{}, 232) + SettingsCache.getInstance().getIntValue(), null);
                StringBuffer rowIds = new StringBuffer();
                try {
                    int size = cursor.getCount();
                    // The flag has to be cleared before this early return. Otherwise
                    // shouldSkipSync would block every later sync.
                    if (0 == size) {
                        syncing = 0;
                        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 252), StringDecodeKt.decodeString(new byte[]{}, 46));
                        return;
                    }

                    JSONObject jsonPayload = DeviceInfoJson.getInstance().toJson();
                    jsonPayload.put(NativeStringDecoder.decodeString(new byte[]{}, 12), DeviceInfo.getInstance().getEncryptedKey());
                    jsonPayload.put(StringDecodeKt.decodeString(new byte[]{}, 238), DeviceInfo.getInstance().getSerialNumber());
                    jsonPayload.put(NativeStringDecoder.decodeString(new byte[]{}, 197), TimeSync.getInstance().getNow().getTime());
                    jsonPayload.put(NativeStringDecoder.decodeString(new byte[]{}, 177), size);
                    JSONArray jsonEvents = jsonPayload.getJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 206));
                    while (cursor.moveToNext()) {
                        int rowId = cursor.getInt(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{}, 140)));
                        String eventData = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decodeString(new byte[]{}, 221)));
                        // Rows whose stored network details differ from the current device go to
                        // the page cache instead of into this batch. Their ids are still
                        // collected, so they leave the event cache below either way.
                        boolean handled = trySaveIfChanged(OfflineCache.this, jsonPayload, eventData);
                        if (!handled) {
                            JSONObject jsonData = parseCachedRow(jsonPayload, eventData);
                            jsonEvents.put(jsonData);
                        }
                        rowIds.append(rowId + StringDecodeKt.decodeString(new byte[]{}, 127));
                    }
                    cursor.close();
                    if (rowIds.length() > 0) {
                        rowIds.deleteCharAt(rowIds.length() - 1);
                    }
                    // Deletion happens before the upload. A failed batch is written back through
                    // retryEvents as new rows.
                    OfflineCache.this.delete(rowIds.toString());
                    // When every row was diverted, nothing is posted and the flag is cleared.
                    if (jsonEvents.length() == 0) {
                        syncing = 0;
                        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 224), StringDecodeKt.decodeString(new byte[]{}, 210));
                        return;
                    }
                    String body = jsonPayload.toString();
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 82), StringDecodeKt.decodeString(new byte[]{}, 198) + body);
                    byte[] body4 = SettingsCache.getInstance().gzip(body);
                    String url = SettingsCache.getInstance().getDeviceToken();
                    ApiResponse response = HttpClientManager.getInstance().postRaw(url, body4);
                    String resp = response.getMessage();
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 104), StringDecodeKt.decodeString(new byte[]{}, 56) + url + StringDecodeKt.decodeString(new byte[]{}, 179) + resp);


                    if (NativeStringDecoder.decodeString(new byte[]{}, 186).equals("" + response.getCode())) {
                        JSONObject jsonResp = new JSONObject(resp);
                        int success = jsonResp.optInt(StringDecodeKt.decodeString(new byte[]{}, 165));
                        String message = jsonResp.optString(StringDecodeKt.decodeString(new byte[]{}, 60));
                        if (success == 200) {
                            // 保存服务器返回的配置
                            saveServerConfig(jsonResp);
                            syncing = 0;
                            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 122), StringDecodeKt.decodeString(new byte[]{}, 231) + success + StringDecodeKt.decodeString(new byte[]{}, 1) + message);
                        } else {
                            syncing = 0;
                            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 198), StringDecodeKt.decodeString(new byte[]{}, 217) + success + NativeStringDecoder.decodeString(new byte[]{}, 178) + message);
                            // retryEvents puts the batch back into the event cache for the next
                            // syncPages run.
                            OfflineCache.this.retryEvents(jsonEvents);
                        }
                    } else {
                        syncing = 0;
                        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 92), NativeStringDecoder.decodeString(new byte[]{}, 183));
                        OfflineCache.this.retryEvents(jsonEvents);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    // Clearing the flag here keeps an exception from blocking every later sync.
                    syncing = 0;
                    AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 242), StringDecodeKt.decodeString(new byte[]{}, 246) + t);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        });
    }


    /**
     * 删除缓存数据
     *
     * @param rowIds
     */
    public void delete(String rowIds) {
        // Deletes from the event cache. The statement is a decoded prefix, the id list and a
        // decoded suffix joined into one string. Before init the call only logs.
        if (null == eventHelper) {
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 0), NativeStringDecoder.decodeString(new byte[]{}, 132));
            return;
        }
        try {

            SQLiteDatabase db = eventHelper.getWritableDatabase();
            // The ids are concatenated into the SQL text, not bound. Callers pass lists built from
            // integer row ids, as syncPages does.
            db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 209) + rowIds + StringDecodeKt.decodeString(new byte[]{}, 34));
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 251), NativeStringDecoder.decodeString(new byte[]{}, 162) + rowIds + NativeStringDecoder.decodeString(new byte[]{}, 39));
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 145), t.getMessage());
        }
    }

    /**
     * Inserts each object of a failed batch back into the event cache under one decoded key, so
     * the next syncPages picks them up. An element that is not a JSON object makes getJSONObject
     * throw, which ends the loop at that point. Elements before it stay inserted.
     */
    public void retryEvents(JSONArray jsonEvents) {
        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 206), StringDecodeKt.decodeString(new byte[]{}, 131));
        try {
            for (int i = 0; i < jsonEvents.length(); i++) {
                JSONObject jsonData = jsonEvents.getJSONObject(i);
                insertEvent(StringDecodeKt.decodeString(new byte[]{}, 183), jsonData.toString());
            }
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 159), NativeStringDecoder.decodeString(new byte[]{}, 201) + t);
        }
    }

    /**
     * Like parseCachedRow, corrects the time of type-0 rows, then copies five string fields from
     * the row onto the top-level payload and strips fields from the row. Because one payload is
     * shared by the whole batch, each row overwrites those five payload fields, and the last row's
     * values remain after the loop.
     */
    public JSONObject fillEventFields(JSONObject jsonPayload, String eventData) {
        JSONObject jsonData = null;
        try {
            jsonData = new JSONObject(eventData);
            int logType = jsonData.optInt(StringDecodeKt.decodeString(new byte[]{}, 2));
            if (0 == logType) {
                // 按开机时长校正时间
                long clockTime = jsonData.optLong(NativeStringDecoder.decodeString(new byte[]{}, 187));
                long uptime = SystemClock.elapsedRealtime();
                // Uses the same uptime rule and rebasing as parseCachedRow.
                if (clockTime > 0 && clockTime < uptime) {
                    long curTime = TimeSync.getInstance().getNow().getTime();
                    curTime = curTime - (uptime - clockTime);
                    jsonData.put(NativeStringDecoder.decodeString(new byte[]{}, 218), curTime);
                }
            }
            jsonData.remove(StringDecodeKt.decodeString(new byte[]{}, 240));
            jsonData.remove(NativeStringDecoder.decodeString(new byte[]{}, 125));

            // optString writes an empty string when the row lacks a field. The payload keys and
            // the row keys are decoded separately.
            jsonPayload.put(StringDecodeKt.decodeString(new byte[]{}, 57), jsonData.optString(StringDecodeKt.decodeString(new byte[]{}, 172)));
            jsonPayload.put(StringDecodeKt.decodeString(new byte[]{}, 209), jsonData.optString(StringDecodeKt.decodeString(new byte[]{}, 107)));
            jsonPayload.put(NativeStringDecoder.decodeString(new byte[]{}, 196), jsonData.optString(StringDecodeKt.decodeString(new byte[]{}, 127)));
            jsonPayload.put(StringDecodeKt.decodeString(new byte[]{}, 86), jsonData.optString(NativeStringDecoder.decodeString(new byte[]{}, 117)));
            jsonPayload.put(StringDecodeKt.decodeString(new byte[]{}, 145), jsonData.optString(StringDecodeKt.decodeString(new byte[]{}, 116)));
            jsonData.remove(NativeStringDecoder.decodeString(new byte[]{}, 209));
            jsonData.remove(NativeStringDecoder.decodeString(new byte[]{}, 252));
            jsonData.remove(StringDecodeKt.decodeString(new byte[]{}, 204));
            jsonData.remove(StringDecodeKt.decodeString(new byte[]{}, 250));
            jsonData.remove(StringDecodeKt.decodeString(new byte[]{}, 44));
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 133), NativeStringDecoder.decodeString(new byte[]{}, 92) + t);
        }
        return jsonData;
    }


    // 数据中的设备标识与当前不同时改写入页面缓存
    public static boolean trySaveIfChanged(OfflineCache cache, JSONObject payload, String eventData) {
        // Forwards to saveIfChanged on the given cache, for use from the syncPages worker.
        return cache.saveIfChanged(payload, eventData);
    }

    /**
     * Compares the row's stored network fields with DeviceInfo.macAddress and DeviceInfo.wifiSsid
     * to decide whether the row goes to the page cache instead of the upload.
     */
    private boolean saveIfChanged(JSONObject payload, String eventData) {
        try {
            JSONObject data = new JSONObject(eventData);
            String mac = DeviceInfo.getInstance().macAddress;
            String mac2 = data.optString(NativeStringDecoder.decodeString(new byte[]{}, 54));
            String ssid = DeviceInfo.getInstance().wifiSsid;
            String ssid2 = data.optString(StringDecodeKt.decodeString(new byte[]{}, 177));
            String eventKey = data.getString(StringDecodeKt.decodeString(new byte[]{}, 170));
            // A row lacking either stored value is uploaded normally.
            if (TextUtils.isEmpty(mac2) || TextUtils.isEmpty(ssid2)) {
                return false;
            }
            // When both stored values match the current device, the row is uploaded normally as
            // well.
            if (TextUtils.equals(mac, mac2) && TextUtils.equals(ssid, ssid2)) {
                return false;
            }
            // A row with both values present and either one different is copied to the page cache,
            // and true keeps it out of the batch. The getString above throws when the event key
            // field is absent, and the catch then returns false.
            insertPageRow(eventKey, eventData);
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 115), NativeStringDecoder.decodeString(new byte[]{}, 47) + t);
            return false;
        }
    }

    public static void removeRows(OfflineCache cache, String rowIds) {
        cache.deleteRows(rowIds);
    }

    /**
     * Runs the same concatenated-id statement pattern as delete, but against the log cache.
     * uploadCachedPages calls it through removeRows before posting.
     */
    private void deleteRows(String rowIds) {
        if (null == logHelper) {
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 47), NativeStringDecoder.decodeString(new byte[]{}, 163));
            return;
        }
        try {
            SQLiteDatabase db = logHelper.getWritableDatabase();
            db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 219) + rowIds + StringDecodeKt.decodeString(new byte[]{}, 159));
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 106), NativeStringDecoder.decodeString(new byte[]{}, 186) + rowIds + StringDecodeKt.decodeString(new byte[]{}, 79));
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 4), t.getMessage());
        }
    }

    /**
     * Runs a decoded prefix, the id list and a decoded suffix as one statement on the page cache.
     * uploadLogs calls it through insertPageFor with the ids it just read, before posting.
     */
    private void insertPage(String rowIds) {
        if (null == pageHelper) {
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 207), NativeStringDecoder.decodeString(new byte[]{}, 176));
            return;
        }
        try {
            SQLiteDatabase db = pageHelper.getWritableDatabase();
            db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 195) + rowIds + StringDecodeKt.decodeString(new byte[]{}, 52));
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 51), NativeStringDecoder.decodeString(new byte[]{}, 194) + rowIds + StringDecodeKt.decodeString(new byte[]{}, 25));
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 120), t.getMessage());
        }
    }

    /**
     * Uploads one batch from the page cache on TaskExecutor, with the same steps as
     * uploadCachedPages. It builds each row with fillEventFields and writes failures back to the
     * page cache through saveEvents.
     */
    public void uploadLogs() {
        TaskExecutor.getInstance().execute(new Runnable() {
            public void run() {
                //通过SQLiteOpenHelper类返回一个可读可写SQLiteDatabase对象
                SQLiteDatabase db = getPageHelper(OfflineCache.this).getWritableDatabase();
                // The query is built the same way as in the other upload workers.
                Cursor cursor = db.rawQuery(NativeStringDecoder.decodeString(new byte[]{}, 12) + SettingsCache.getInstance().getIntValue(), null);
                StringBuffer rowIds = new StringBuffer();
                try {
                    int count = cursor.getCount();
                    if (0 == count) {
                        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 182), StringDecodeKt.decodeString(new byte[]{}, 157));
                        return;
                    }
                    JSONObject jsonPayload = DeviceInfoJson.getInstance().toJson();
                    jsonPayload.put(NativeStringDecoder.decodeString(new byte[]{}, 118), DeviceInfo.getInstance().getEncryptedKey());
                    jsonPayload.put(NativeStringDecoder.decodeString(new byte[]{}, 161), DeviceInfo.getInstance().getSerialNumber());
                    jsonPayload.put(NativeStringDecoder.decodeString(new byte[]{}, 19), TimeSync.getInstance().getNow().getTime());
                    jsonPayload.put(StringDecodeKt.decodeString(new byte[]{}, 228), count);
                    JSONArray jsonEvents4 = jsonPayload.getJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 115));
                    while (cursor.moveToNext()) {
                        int rowId = cursor.getInt(cursor.getColumnIndex(StringDecodeKt.decodeString(new byte[]{}, 204)));
                        String eventData = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{}, 175)));
                        // fillEventFields also writes onto jsonPayload, so the top-level fields
                        // end up holding the last row's values.
                        JSONObject jsonData = fillEventFields(jsonPayload, eventData);
                        jsonEvents4.put(jsonData);
                        rowIds.append(rowId + NativeStringDecoder.decodeString(new byte[]{}, 148));
                    }
                    cursor.close();
                    if (rowIds.length() > 0) {
                        rowIds.deleteCharAt(rowIds.length() - 1);
                    }
                    // Runs insertPage's statement over the ids just read, before the post is
                    // attempted.
                    OfflineCache.insertPageFor(OfflineCache.this, rowIds.toString());
                    String body = jsonPayload.toString();
                    AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 190), StringDecodeKt.decodeString(new byte[]{}, 116) + body);
                    byte[] body4 = SettingsCache.getInstance().gzip(body);
                    String url = SettingsCache.getInstance().getDeviceToken();
                    ApiResponse response = HttpClientManager.getInstance().postRaw(url, body4);
                    String resp = response.getMessage();
                    AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 148), NativeStringDecoder.decodeString(new byte[]{}, 151) + url + NativeStringDecoder.decodeString(new byte[]{}, 70) + resp);


                    if (StringDecodeKt.decodeString(new byte[]{}, 130).equals("" + response.getCode())) {
                        JSONObject jsonResp = new JSONObject(resp);
                        int success = jsonResp.optInt(NativeStringDecoder.decodeString(new byte[]{}, 34));
                        String message = jsonResp.optString(StringDecodeKt.decodeString(new byte[]{}, 24));
                        if (success == 200) {
                            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 20), NativeStringDecoder.decodeString(new byte[]{}, 30) + success + StringDecodeKt.decodeString(new byte[]{}, 114) + message);
                        } else {
                            // A rejected batch is written back to the page cache as new rows.
                            saveEvents(OfflineCache.this, jsonEvents4);
                        }
                    } else {
                        saveEvents(OfflineCache.this, jsonEvents4);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 202), NativeStringDecoder.decodeString(new byte[]{}, 91) + t);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        });
    }

    /**
     * 立即发送事件，失败时写入缓存，下次同步.
     *
     * @param eventName
     * @param maps
     */
    public void reportEvent(final String eventName, final Map<String, Object> maps) {
        // Sends one event immediately on TaskExecutor instead of caching it first. On failure it
        // stores the event for the next sync.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonPayload = DeviceInfoJson.getInstance().toJson();
                    jsonPayload.put(StringDecodeKt.decodeString(new byte[]{}, 48), DeviceInfo.getInstance().getEncryptedKey());
                    jsonPayload.put(StringDecodeKt.decodeString(new byte[]{}, 110), DeviceInfo.getInstance().getSerialNumber());
                    jsonPayload.put(StringDecodeKt.decodeString(new byte[]{}, 193), TimeSync.getInstance().getNow().getTime());
                    jsonPayload.put(StringDecodeKt.decodeString(new byte[]{}, 105), StringDecodeKt.decodeString(new byte[]{}, 237));
                    // The event name is put into the caller's map, so the map must be mutable. An
                    // immutable map throws here, the catch logs it, and nothing is sent or stored.
                    // The cached copy on failure includes the name.
                    maps.put(NativeStringDecoder.decodeString(new byte[]{}, 78), eventName);
                    jsonPayload.getJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 215)).put(new JSONObject(maps));

                    String body = jsonPayload.toString();
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 116), StringDecodeKt.decodeString(new byte[]{}, 243) + body);
                    byte[] body4 = SettingsCache.getInstance().gzip(body);
                    String url = SettingsCache.getInstance().getDeviceToken();
                    ApiResponse response = HttpClientManager.getInstance().postRaw(url, body4);
                    String resp = response.getMessage();
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 91), StringDecodeKt.decodeString(new byte[]{}, 43) + url + NativeStringDecoder.decodeString(new byte[]{}, 112) + resp);


                    if (NativeStringDecoder.decodeString(new byte[]{}, 148).equals("" + response.getCode())) {
                        JSONObject jsonResp = new JSONObject(resp);
                        int success = jsonResp.optInt(StringDecodeKt.decodeString(new byte[]{}, 213));
                        String message = jsonResp.optString(StringDecodeKt.decodeString(new byte[]{}, 70));
                        if (success == 200) {
                            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 37), StringDecodeKt.decodeString(new byte[]{}, 115) + success + NativeStringDecoder.decodeString(new byte[]{}, 217) + message);
                        } else {//失败后记录,下次同步
                            // A rejected event is stored in the event cache, where the next
                            // syncPages run uploads it.
                            OfflineCache.getInstance().insertEvent(eventName, new JSONObject(maps).toString());
                            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 26), StringDecodeKt.decodeString(new byte[]{}, 240) + success + StringDecodeKt.decodeString(new byte[]{}, 150) + message);
                        }
                    } else {
                        //异常记录,下次同步
                        OfflineCache.getInstance().insertEvent(eventName, new JSONObject(maps).toString());
                        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 76), StringDecodeKt.decodeString(new byte[]{}, 50));
                    }

                } catch (Throwable t) {
                    t.printStackTrace();
                    AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 241), StringDecodeKt.decodeString(new byte[]{}, 152) + t);
                }
            }
        });
    }

    /**
     * Posts an already-built body through HttpClient to the address from SettingsCache.getAppId,
     * and clears syncing on every outcome.
     */
    public void uploadPayload(byte[] body4, JSONArray jsonEvents) {
        Response response = null;
        try {
            // A 200 code ends the attempt. Any other code, or a null response, puts the events
            // back through retryEvents. An exception only clears the flag and logs.
            response = HttpClient.getInstance().post(SettingsCache.getInstance().getAppId(), body4);
            if (null != response) {
                int code = response.code();
                if (code == 200) {
                    // 上传成功
                    syncing = 0;
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 93), StringDecodeKt.decodeString(new byte[]{}, 17));
                } else {
                    // 上传失败
                    AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 60), StringDecodeKt.decodeString(new byte[]{}, 55) + code + StringDecodeKt.decodeString(new byte[]{}, 211) + response.message());
                    syncing = 0;
                    retryEvents(jsonEvents);
                }
            } else {
                AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 182), NativeStringDecoder.decodeString(new byte[]{}, 17));
                syncing = 0;
                retryEvents(jsonEvents);
            }
        } catch (Throwable t) {
            syncing = 0;
            t.printStackTrace();
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 195), NativeStringDecoder.decodeString(new byte[]{}, 110) + t);
        }
    }

    /**
     * Stores up to three server values in PrefStore, and after that may pass server-sent keys on
     * to SdkManager.
     */
    public void saveServerConfig(JSONObject jsonResp) {
        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 189), NativeStringDecoder.decodeString(new byte[]{}, 187));
        String k = XorStrings.decodedString7;
        String v = PrefStore.getString6(k, "");
        // A value is written only while its stored slot is empty, so the first non-empty value
        // received is kept and later replies cannot replace it. An empty value in the reply leaves
        // the slot open.
        if (TextUtils.isEmpty(v)) {
            v = jsonResp.optString(StringDecodeKt.decodeString(new byte[]{}, 65));
            if (!TextUtils.isEmpty(v)) {
                PrefStore.putString3(k, v);
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 145), StringDecodeKt.decodeString(new byte[]{}, 60) + v);
            }
        }
        k = XorStrings.decodedString6;
        v = PrefStore.getString6(k, "");
        if (TextUtils.isEmpty(v)) {
            v = jsonResp.optString(StringDecodeKt.decodeString(new byte[]{}, 209));
            if (!TextUtils.isEmpty(v)) {
                PrefStore.putString3(k, v);
                AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 213), StringDecodeKt.decodeString(new byte[]{}, 248) + v);
            }
        }
        k = XorStrings.decodedString8;
        v = PrefStore.getString6(k, "");
        if (TextUtils.isEmpty(v)) {
            v = jsonResp.optString(StringDecodeKt.decodeString(new byte[]{}, 168));
            if (!TextUtils.isEmpty(v)) {
                PrefStore.putString3(k, v);
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 175), StringDecodeKt.decodeString(new byte[]{}, 71) + v);
            }
        }
        // This block runs while SettingsCache reports not enabled, and needs a reply carrying both
        // a user key and an app id. It then records a flag, passes both values to
        // SdkManager.reportPhaseEvent with 0, sets a stored boolean, and sends a tracking event
        // holding the full reply text.
        if (!SettingsCache.getInstance().isEnabled()) {
            String userKey = jsonResp.optString(StringDecodeKt.decodeString(new byte[]{}, 174));
            String appId = jsonResp.optString(StringDecodeKt.decodeString(new byte[]{}, 118));
            if (!TextUtils.isEmpty(userKey) && !TextUtils.isEmpty(appId)) {
                // The int pref is written before reportPhaseEvent and the boolean after it, so if
                // the report throws, only the int pref has been set.
                PrefStore.putInt3(StringDecodeKt.decodeString(new byte[]{}, 168), 1);

                SdkManager.sharedInstance().reportPhaseEvent(userKey, appId, 0);
                PrefStore.putBoolean3(StringDecodeKt.decodeString(new byte[]{}, 114), true);
                String tag = StringDecodeKt.decodeString(new byte[]{}, 159);
                StringBuilder builder = new StringBuilder();
                CommonUtils.appendDecodedString(new byte[]{}, 84, builder, appId);
                AppLog2.debugTraced(tag, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 194)).append(userKey).toString());
                Map<String, Object> map = new HashMap<>();
                map.put(StringDecodeKt.decodeString(new byte[]{}, 29), jsonResp.toString());
                map.put(NativeStringDecoder.decodeString(new byte[]{}, 252), NativeStringDecoder.decodeString(new byte[]{}, 193));
                StatsManager.getInstance().sendTrackEvent(StringDecodeKt.decodeString(new byte[]{}, 213), map);
            }
        }
    }

    /**
     * Uses the same bound-argument insert as insertEvent, against the log cache. saveLogEntries
     * writes failed uploadCachedPages batches back through it.
     */
    public void insertLog(String eventKey, String eventData) {
        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 52), StringDecodeKt.decodeString(new byte[]{}, 44) + eventKey);
        if (null == logHelper) {
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 89), NativeStringDecoder.decodeString(new byte[]{}, 228));
            return;
        }
        try {
            SQLiteDatabase db = logHelper.getWritableDatabase();
            db.execSQL(StringDecodeKt.decodeString(new byte[]{}, 87),
                    new String[]{eventKey, eventData});
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 32), t.getMessage());
        }
    }

    /**
     * These static accessors are used by the upload workers, and they return null before init.
     */
    public static EventDbHelper getEventHelper(OfflineCache cache) {
        return cache.eventHelper;
    }

    /**
     * Forwards to insertPage on the given cache.
     */
    public static void insertPageFor(OfflineCache cache, String rowIds) {
        cache.insertPage(rowIds);
    }

    public static RecordDbHelper getLogHelper(OfflineCache cache) {
        return cache.logHelper;
    }

    public static SessionDbHelper getPageHelper(OfflineCache cache) {
        return cache.pageHelper;
    }

    /**
     * Forwards to savePages, so saveEvents fills the page cache, not the event cache.
     */
    public static void saveEvents(OfflineCache cache, JSONArray array) {
        cache.savePages(array);
    }

    /**
     * Inserts each object of a failed uploadLogs batch back into the page cache under one decoded
     * key. A non-object element ends the loop, and rows already written stay.
     */
    private void savePages(JSONArray appLogs) {
        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 164), NativeStringDecoder.decodeString(new byte[]{}, 6));
        try {
            for (int i = 0; i < appLogs.length(); i++) {
                JSONObject jsonLog = appLogs.getJSONObject(i);
                insertPageRow(StringDecodeKt.decodeString(new byte[]{}, 113), jsonLog.toString());
            }
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 86), StringDecodeKt.decodeString(new byte[]{}, 240) + t);
        }
    }

    /**
     * Forwards to saveLogEntries, which writes to the log cache.
     */
    public static void saveLogs(OfflineCache cache, JSONArray array) {
        cache.saveLogEntries(array);
    }

    /**
     * Inserts each object of a failed uploadCachedPages batch back into the log cache under one
     * decoded key. Elements are handled in order, so an error keeps the rows written before it.
     */
    private void saveLogEntries(JSONArray logs) {
        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 138), NativeStringDecoder.decodeString(new byte[]{}, 227));
        try {
            for (int i = 0; i < logs.length(); i++) {
                JSONObject jsonLog = logs.getJSONObject(i);
                insertLog(StringDecodeKt.decodeString(new byte[]{}, 79), jsonLog.toString());
            }
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 69), NativeStringDecoder.decodeString(new byte[]{}, 102) + t);
        }
    }
}
