/*
 * Single entry point that forwards configuration calls to the ConfigManager singleton and reads
 * per-key values back from PrefStore. The setters, load and dispatch delegate straight to
 * ConfigManager. Each getter builds a preference key by appending the caller's string to a decoded
 * prefix, and returns 0, false or -1 when nothing is stored under that key.
 */
package analytics.event;

import com.natives.codec.strings.NativeStringDecoder;

import app.assets.config.PrefStore;
import app.codec.strings.StringDecodeKt;

import java.util.ArrayList;
import java.util.HashMap;

public class ConfigFacade {
    private static ConfigFacade instance;

    /**
     * Callback that ConfigManager invokes with the key and the map passed to load or handleConfig.
     */
    public interface Listener {
        void onResult(String str, HashMap<String, String> hashMap);
    }

    public static ConfigFacade getInstance() {
        if (instance == null) {
            instance = new ConfigFacade();
        }
        return instance;
    }

    public void setAllowedKeys(ArrayList<String> arrayList) {
        ConfigManager.getInstance().setAllowedKeys(arrayList);
    }

    public int getFailCount(String str) {
        return PrefStore.getInt5(StringDecodeKt.decodeString(new byte[]{}, 139) + str, 0);
    }

    public void load(String str, HashMap<String, String> hashMap) {
        ConfigManager.getInstance().load(str, hashMap);
    }

    public boolean isLoaded(String str) {
        return PrefStore.getBoolean3(NativeStringDecoder.decodeString(new byte[]{}, 51) + str, false);
    }

    public int getLoadCount(String str) {
        return PrefStore.getInt5(NativeStringDecoder.decodeString(new byte[]{}, 66) + str, 0);
    }

    public void setListener(Listener listener) {
        ConfigManager.getInstance().setListener(listener);
    }

    public void dispatch(String str, HashMap<String, String> hashMap) {
        ConfigManager.getInstance().handleConfig(str, hashMap);
    }

    /**
     * The default is -1, so a caller can tell a time that was never recorded from a real
     * timestamp.
     */
    public long getLoadTime(String str) {
        return PrefStore.getLong4(NativeStringDecoder.decodeString(new byte[]{}, 13) + str, -1L);
    }
}
