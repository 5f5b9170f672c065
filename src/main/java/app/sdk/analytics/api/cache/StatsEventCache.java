/*
 * Keeps user, account, channel and version strings plus a JSON array of per-id entries in static
 * fields, fills them from incoming event maps, saves them to PrefStore and reports them as one
 * tracking event. loadState restores the fields from preferences, and handleEvent routes a map by
 * its button string either to a direct user id update or to applyAppOutData, which sets fields or
 * merges an entry. reportEvents then builds a value map from the non-empty fields, the pruned
 * array and the SettingsCache config, and passes it to StatsManager. Because all state is static,
 * every caller shares it, and calling loadState later overwrites in-memory values with the stored
 * ones.
 */
package app.sdk.analytics.api.cache;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;
import app.assets.config.AppLog2;
import app.assets.config.PrefStore;
import app.assets.config.TimeSync;
import analytics.api.device.net.SettingsCache;
import analytics.cache.StatsManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsEventCache {
	private static StatsEventCache instance;
	/**
	 * JSON objects each holding an id, name, origin and type; stays null until loadState parses a
	 * stored array or the first merge creates one.
	 */
	private static JSONArray cachedEvents;
	private static String userId = "";
	private static String channelId = "";
	private static String accountId = "";
	private static String appVersion = "";
	/**
	 * Set only by removeExpired once a synced time is available.
	 */
	private static boolean cleaned;

	private StatsEventCache() {
	}

	/**
	 * Any exception, such as a failed cast or JSON error, ends the whole call, so updates made
	 * before it stay in memory but later steps, including saving the array, are skipped.
	 */
	private static void applyAppOutData(Map<String,Object> map) {
		try {
			if (map.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 66))) {
				userId = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 241));
				saveIfNotEmpty(NativeStringDecoder.decodeString(new byte[]{}, 53), userId);
			}
			if (map.containsKey(StringDecodeKt.decodeString(new byte[]{}, 155))) {
				String type = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 159));
				String v = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 10));
				if (TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 45), type)) {
					accountId = v;
					saveIfNotEmpty(NativeStringDecoder.decodeString(new byte[]{}, 215), accountId);
				} else if (TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 115), type)) {
					channelId = v;
					saveIfNotEmpty(NativeStringDecoder.decodeString(new byte[]{}, 60), channelId);
				} else if (TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 203), type)) {
					appVersion = v;
					saveIfNotEmpty(NativeStringDecoder.decodeString(new byte[]{}, 196), appVersion);
				}
			}
			if (map.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 188))) {
				String adId = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 85));
				// Optional values default to empty strings when their keys are absent.
				String adName = "";
				String type = "";
				String from = "";
				if (map.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 48))) {
					adName = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 245));
				}
				if (map.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 136))) {
					from = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 114));
				}
				if (map.containsKey(StringDecodeKt.decodeString(new byte[]{}, 212))) {
					type = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 171));
				}
				// Update an existing entry with the same id, otherwise append a new one
				boolean needInsert = true;
				if (cachedEvents != null && cachedEvents.length() > 0) {
					for (int i = 0; i < cachedEvents.length(); i++) {
						JSONObject itemJson = (JSONObject) cachedEvents.get(i);
						if (itemJson.has(StringDecodeKt.decodeString(new byte[]{}, 216))) {
							if (TextUtils.equals(itemJson.getString(StringDecodeKt.decodeString(new byte[]{}, 233)), adId)) {
								itemJson.put(NativeStringDecoder.decodeString(new byte[]{}, 237), adId);
								itemJson.put(NativeStringDecoder.decodeString(new byte[]{}, 32), adName);
								itemJson.put(StringDecodeKt.decodeString(new byte[]{}, 171), from);
								itemJson.put(NativeStringDecoder.decodeString(new byte[]{}, 145), type);
								needInsert = false;
								break;
							}
						}
					}
				} else {
					// When the array is missing or empty, it is only ensured to exist, so the
					// insert below appends the first entry.
					cachedEvents = cachedEvents == null ? new JSONArray() : cachedEvents;
				}
				if (needInsert){
					JSONObject insertJsonObj = new JSONObject();
					insertJsonObj.put(NativeStringDecoder.decodeString(new byte[]{}, 245), adId);
					insertJsonObj.put(StringDecodeKt.decodeString(new byte[]{}, 39), adName);
					insertJsonObj.put(NativeStringDecoder.decodeString(new byte[]{}, 177), from);
					insertJsonObj.put(StringDecodeKt.decodeString(new byte[]{}, 35), type);
					cachedEvents.put(insertJsonObj);
				}
				// The full array is saved as its string form after each merge.
				saveIfNotEmpty(StringDecodeKt.decodeString(new byte[]{}, 221), cachedEvents.toString());
			}
		}catch (Throwable e){
			e.printStackTrace();
		}

	}

	/**
	 * The instance carries only methods; it holds none of the state.
	 */
	public static StatsEventCache getInstance(){
		if (instance == null){
			instance = new StatsEventCache();
		}
		return instance;
	}

	// Once per process, drops cached entries whose date parts lie before the synced current date
	private static void removeExpired(){
		long now = TimeSync.getInstance().getNow().getTime();
		// Returning before setting the flag lets a later call prune again once the time source
		// reports a non-zero value.
		if (now == 0) return;
		if (!cleaned){
			// Set before the loop, so entries that throw are not retried on later calls.
			cleaned = true;
			if (cachedEvents != null && cachedEvents.length() > 0) {
				for (int i = 0; i < cachedEvents.length(); i++) {
					try{
						JSONObject itemJson = (JSONObject) cachedEvents.get(i);
						if (itemJson.has(StringDecodeKt.decodeString(new byte[]{}, 6))) {
							String ti = itemJson.getString(NativeStringDecoder.decodeString(new byte[]{}, 254));
							String[] str = ti.split(NativeStringDecoder.decodeString(new byte[]{}, 84));

							Date date = new Date(TimeSync.getInstance().getNow().getTime());
							SimpleDateFormat format = new SimpleDateFormat(StringDecodeKt.decodeString(new byte[]{}, 156));
							String reportTime = format.format(date);
							String[] datetime = reportTime.split(NativeStringDecoder.decodeString(new byte[]{}, 0));

							boolean expired = false;
							// Compares the first three numeric parts in order; for current [5, 3,
							// 10] against entry [5, 3, 9], the first two are equal and 10 > 9, so
							// the entry is removed.
							if (Integer.parseInt(datetime[0]) > Integer.parseInt(str[0])) {
								expired = true;
							} else if (Integer.parseInt(datetime[0]) == Integer.parseInt(str[0]) && (Integer.parseInt(datetime[1]) > Integer.parseInt(str[1]))) {
								expired = true;
							} else if (Integer.parseInt(datetime[0]) == Integer.parseInt(str[0]) && Integer.parseInt(datetime[1]) == Integer.parseInt(str[1]) && (Integer.parseInt(datetime[2]) > Integer.parseInt(str[2]))) {
								expired = true;
							}
							if (expired) {
								cachedEvents.remove(i);
								// Steps back because removal shifts the next entry into slot i;
								// without this, that entry would be skipped.
								i--;
							}
						}
					}catch (Throwable e){
						e.printStackTrace();
					}
				}
			}
		}
	}
	/**
	 * Empty or null values are not written, so a stored value is not cleared, though the in-memory
	 * field may already hold the empty value.
	 */
	private static void saveIfNotEmpty(String key ,String value){
		if (!TextUtils.isEmpty(value)){
			PrefStore.putString3(key, value);
		}
	}

	public void reportEvents(int adCount) {
		AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 8), StringDecodeKt.decodeString(new byte[]{}, 215));
		HashMap valueMap = new HashMap<>();
		// The count is sent as a string.
		valueMap.put(NativeStringDecoder.decodeString(new byte[]{}, 62), adCount + "");
		if (!TextUtils.isEmpty(userId)) {
			valueMap.put(StringDecodeKt.decodeString(new byte[]{}, 185), userId);
		}
		if (!TextUtils.isEmpty(accountId)) {
			valueMap.put(StringDecodeKt.decodeString(new byte[]{}, 61), accountId);
		}
		if (!TextUtils.isEmpty(channelId)) {
			valueMap.put(StringDecodeKt.decodeString(new byte[]{}, 116), channelId);
		}
		if (!TextUtils.isEmpty(appVersion)) {
			valueMap.put(StringDecodeKt.decodeString(new byte[]{}, 209), appVersion);
		}
		if (cachedEvents != null && cachedEvents.length() > 0) {
			// Pruning runs only when there are entries, and the length is checked again so an
			// array emptied by pruning is not sent.
			removeExpired();

			if (cachedEvents.length() > 0){
				valueMap.put(StringDecodeKt.decodeString(new byte[]{}, 16), cachedEvents.toString());
			}
		}

		HashMap configMap = SettingsCache.getInstance().configMap;
		if (configMap != null && configMap.size() > 0){
			// Added last, so config keys replace any same-named keys already put in the map.
			valueMap.putAll(configMap);
			AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 138), StringDecodeKt.decodeString(new byte[]{}, 23) + configMap.size());
		}

		StatsManager.getInstance().sendTrackEvent(NativeStringDecoder.decodeString(new byte[]{}, 163), valueMap);
	}

	public void handleEvent(String button,Map<String, Object> data) {
		String dataType = StringDecodeKt.decodeString(new byte[]{}, 223);
		// The data map is only read when button matches, so a null map is not touched here for
		// other buttons.
		if (TextUtils.equals(dataType, button) && data.containsKey(StringDecodeKt.decodeString(new byte[]{}, 213))) {
			userId = (String) data.get(StringDecodeKt.decodeString(new byte[]{}, 54));
			saveIfNotEmpty(NativeStringDecoder.decodeString(new byte[]{}, 242), userId);
		}
		String dataType2 = NativeStringDecoder.decodeString(new byte[]{}, 147);
		// Runs independently of the first branch; either of two button strings routes the map to
		// applyAppOutData.
		if (TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 132), button) || TextUtils.equals(dataType2, button)) {
			applyAppOutData(data);
		}
	}

	/**
	 * Builds a fresh map without touching shared state; platform is stored boxed as an Integer.
	 */
	public HashMap<String, Object> buildParams(int platform, String adId, String adType) {
		HashMap<String, Object> paramMap = new HashMap<>();
		paramMap.put(StringDecodeKt.decodeString(new byte[]{}, 192), platform);
		paramMap.put(NativeStringDecoder.decodeString(new byte[]{}, 234), adId);
		paramMap.put(StringDecodeKt.decodeString(new byte[]{}, 226), adType);

		return paramMap;
	}

	public void loadState(){
		userId = PrefStore.getString6(StringDecodeKt.decodeString(new byte[]{}, 106), "");
		accountId = PrefStore.getString6(NativeStringDecoder.decodeString(new byte[]{}, 217), "");
		channelId = PrefStore.getString6(NativeStringDecoder.decodeString(new byte[]{}, 183), "");
		appVersion = PrefStore.getString6(StringDecodeKt.decodeString(new byte[]{}, 25), "");
		String eventStr = PrefStore.getString6(NativeStringDecoder.decodeString(new byte[]{}, 52), "");
		// The array is replaced only when a non-empty string was stored; on a parse failure it
		// keeps its previous value, which may be null.
		if (eventStr.length() > 0) {
			try {
				cachedEvents = new JSONArray(eventStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
