/*
 * Keeps one listener and an allowed-key list, and records per-key counters, flags and timestamps
 * in PrefStore. Call setAllowedKeys and setListener first: with no allowed list, load stores
 * nothing, and neither load nor handleConfig reaches the listener. handleConfig acts on one fixed
 * key only; it updates two counters from fields of the map and then notifies. load marks the key
 * as loaded with the current time and then notifies.
 */
package analytics.event;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import app.assets.config.AppLog2;
import app.assets.config.PrefStore;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ConfigManager {
    private static  ConfigManager instance;
    public static final String TAG = StringDecodeKt.decodeString(new byte[]{}, 91);
    private ConfigFacade.Listener listener;
    private ArrayList<String> allowedKeys;

    /**
     * Adds one to a counter named by a prefix plus the map's identifier field. If that field is
     * absent, string concatenation makes the suffix "null", so all such events share one counter.
     */
    private void incrementLoadCount(HashMap<String, String> hashMap) {
        String str = NativeStringDecoder.decodeString(new byte[]{}, 27) + hashMap;
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 118), str);
        String value = hashMap.get(NativeStringDecoder.decodeString(new byte[]{}, 222));
        PrefStore.putInt3(NativeStringDecoder.decodeString(new byte[]{}, 9) + value, PrefStore.getInt5(NativeStringDecoder.decodeString(new byte[]{}, 182) + value, 0) + 1);
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * Counts a failure only when the map's state field is non-empty and differs from one fixed
     * decoded value. An absent or empty state leaves the counter untouched.
     */
    private void countFailure(HashMap<String, String> hashMap) {
        String str = StringDecodeKt.decodeString(new byte[]{}, 118) + hashMap;
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 240), str);
        String value = hashMap.get(NativeStringDecoder.decodeString(new byte[]{}, 46));
        String state = hashMap.get(StringDecodeKt.decodeString(new byte[]{}, 202));
        if (!TextUtils.isEmpty(state)) {
            if (!NativeStringDecoder.decodeString(new byte[]{}, 179).equals(state)) {
                PrefStore.putInt3(StringDecodeKt.decodeString(new byte[]{}, 108) + value, PrefStore.getInt5(StringDecodeKt.decodeString(new byte[]{}, 109) + value, 0) + 1);
            }
        }
    }

    /**
     * An empty list is ignored and the previous list stays. A non-empty list is stored by
     * reference, so later changes the caller makes to it alter which keys load and handleConfig
     * accept.
     */
    public void setAllowedKeys(ArrayList<String> arrayList) {
        String str = NativeStringDecoder.decodeString(new byte[]{}, 81) + arrayList.toString();
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 175), str);
        if (arrayList.size() > 0) {
            this.allowedKeys = arrayList;
        }
    }

    /**
     * A null map is logged and skipped. Both counters are updated before the allowed-key check, so
     * an event whose key is not in the allowed list still changes the stored counts.
     */
    public void handleConfig(String str, HashMap<String, String> hashMap) {
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendDecodedStringVoid(new byte[]{}, 215, builder, str);
        String str2 = builder.append(StringDecodeKt.decodeString(new byte[]{}, 138)).append(hashMap).toString();
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 195), str2);
        if (!StringDecodeKt.decodeString(new byte[]{}, 228).equals(str)) {
            return;
        }
        if (hashMap != null) {
            incrementLoadCount(hashMap);
            countFailure(hashMap);
            ArrayList<String> arrayList = this.allowedKeys;
            if (arrayList != null && arrayList.contains(str) && this.listener != null) {
                this.listener.onResult(str, hashMap);
            }
        }
    }

    /**
     * A null or empty key is skipped after the first debug line. The listener receives hashMap
     * exactly as passed, which may be null.
     */
    public void load(String str, HashMap<String, String> hashMap) {
        String str2 = CommonUtils.appendDecodedStringTwo(new byte[]{}, 76, new StringBuilder(), str);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 35), str2);
        if (!TextUtils.isEmpty(str)) {
            ArrayList<String> arrayList = this.allowedKeys;
            if (arrayList != null && arrayList.contains(str)) {
                long currentTimeMillis = System.currentTimeMillis();
                PrefStore.putBoolean3(StringDecodeKt.decodeString(new byte[]{}, 51) + str, true);
                PrefStore.putLong3(StringDecodeKt.decodeString(new byte[]{}, 32) + str, currentTimeMillis);
                if (this.listener != null) {
                    this.listener.onResult(str, hashMap);
                }
            } else {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 96), StringDecodeKt.decodeString(new byte[]{}, 6));
            }
        }
    }

    /**
     * A null listener is ignored, so once a listener is set it cannot be cleared through this
     * method.
     */
    public void setListener(ConfigFacade.Listener listener) {
        String str = NativeStringDecoder.decodeString(new byte[]{}, 39) + listener;
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 52), str);
        if (listener != null) {
            this.listener = listener;
        }
    }
}
