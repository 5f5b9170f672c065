package app.media.loader;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

/**
 * Price rules of client-side bidding: the price sent with a win is shrunk a little below the
 * network's own price, the price sent with a loss grows a little above it, so that the networks
 * never learn the exact winning price. Also reads an ad's JSON params into a map.
 */
public final class ConfigManager {
    private static final Random RANDOM = new Random();

    private ConfigManager() {
    }

    /** A win price: 1% to 5% below the given price (never below 0). */
    public static int randomShrunkSize(int price) {
        if (price <= 0) {
            return 0;
        }
        int cut = Math.max(1, price * (1 + RANDOM.nextInt(5)) / 100);
        return Math.max(0, price - cut);
    }

    /** A loss price: 1% to 10% above the given price. */
    public static int randomGrownSize(int price) {
        if (price <= 0) {
            return 1;
        }
        return price + Math.max(1, price * (1 + RANDOM.nextInt(10)) / 100);
    }

    /** The price reported with a loss of a cached ad. */
    public static int adjustLossPrice(int price) {
        return randomGrownSize(price);
    }

    /** The winning price reported with a loss (Kuaishou's loss reports): above the given price. */
    public static int toWinEcpm(int price) {
        return randomGrownSize(price);
    }

    /** The top-level keys of a JSON object, as strings; an empty map for text that is no object. */
    public static HashMap<String, String> parseJsonToMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        try {
            JSONObject o = new JSONObject(json);
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                map.put(k, o.optString(k));
            }
        } catch (JSONException ignored) {
        }
        return map;
    }
}
