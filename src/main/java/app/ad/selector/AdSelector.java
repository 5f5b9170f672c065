/*
 * Picks one entry from a JSON list by weight and returns two integers taken from it as a pair. The
 * input holds two parallel arrays, one of entry objects and one of integer weights, read under
 * keys the decoder supplies at run time. An empty list gives (-1, -1), a single entry is returned
 * without reading weights, and otherwise a random draw over the weight sum picks the entry. Any
 * exception, including a parse failure, is logged and ends in (-1, -1).
 */
package app.ad.selector;

import android.util.Pair;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.Random;

import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSelector {

    @SuppressWarnings("all")
    public static Pair<Integer, Integer> selectWeighted(String json) {
        try {
            AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 104),
                    StringDecodeKt.decodeString(new byte[]{}, 105) + json);
            // Malformed text throws JSONException here, which the outer catch turns into the (-1,
            // -1) result.
            JSONObject obj = new JSONObject(json);
            AppLog2.debugTraced(
                    NativeStringDecoder.decode(new byte[]{}, 42),
                    NativeStringDecoder.decode(new byte[]{}, 13) + obj);
            JSONArray array = obj.optJSONArray(NativeStringDecoder.decode(new byte[]{}, 218));
            JSONArray adWeightArray = obj.optJSONArray(NativeStringDecoder.decode(new byte[]{}, 109));
            // optJSONArray gives null for an absent or non-array key, so a missing array makes
            // this length call throw; unequal lengths are rejected because weight i must belong to
            // entry i.
            if (adWeightArray.length() != array.length()) {
                throw new Exception(
                        NativeStringDecoder.decode(new byte[]{-27, 120, -22, 1, -87, 16, -26, -11, 91, -47, 69, 94,
                                -15, 53, -48, -82, -69, -100, -37, 4, 106, -104, -46, -100, 89, 81, -70, 34, 47, 0}, 48));
            }

            if (array.length() == 0) {
                return new Pair<>(-1, -1);
            }

            // A lone entry is chosen whatever its weight, and fields missing from it default to
            // -1.
            if (array.length() == 1) {
                JSONObject obj0 = array.getJSONObject(0);
                int adType = obj0.optInt(StringDecodeKt.decodeString(new byte[]{}, 199), -1);
                int object = obj0.optInt(StringDecodeKt.decodeString(new byte[]{}, 94), -1);
                return new Pair<>(adType, object);
            }

            // The sum of all weights is the exclusive upper bound of the draw.
            int max = 0;
            for (int i = 0; i < adWeightArray.length(); i++) {
                max += adWeightArray.getInt(i);
            }
            // Random.nextInt throws IllegalArgumentException for a bound of zero or less, so
            // weights summing to 0 end in the catch and return (-1, -1).
            int random = new Random().nextInt(max);
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{84, 105, 116, 101, 72, 88, 81, 43, 82, 90, 106, 100,
                            47, 76, 49, 68, 88, 88, 53, 53, 109, 81, 61, 61, 10}, 72),
                    StringDecodeKt.decodeString(new byte[]{}, 198) + max);
            AppLog2.debugTraced(
                    NativeStringDecoder.decode(new byte[]{}, 155),
                    StringDecodeKt.decodeString(new byte[]{84, 47, 74, 106, 105, 119, 113, 53, 81, 110, 80, 99,
                            86, 118, 106, 98, 100, 97, 112, 52, 122, 51, 88, 78, 10}, 77) + random);

            // The running total of weights is tested against the draw, and the first index whose
            // total exceeds it wins. Example: weights [3, 5, 2] give max 10; a draw of 6 fails at
            // total 3 and succeeds at total 8, so index 1 is picked, as it is for draws 3 through
            // 7.
            int all = 0;
            for (int i = 0; i < adWeightArray.length(); i++) {
                all += adWeightArray.getInt(i);
                if (random < all) {
                    // 每次在[0,max)获取一个[0,max)的随机数，如果权重值为m，那么该随机数值落在[0,m)区间的概率就是m/max;
                    // 如果权重为n，那么则m + n / max,以此类推，直到某一个权重落在该随机数的区间内，则返回该权重值所对应的位置。
                    JSONObject object = array.getJSONObject(i);
                    int adType = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 194), -1);
                    int adId = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 174), -1);
                    AppLog2.debugTraced(
                            NativeStringDecoder.decode(new byte[]{}, 225),
                            StringDecodeKt.decodeString(new byte[]{108, 81, 83, 55, 85, 117, 74, 120, 104, 114, 65, 65,
                                    105, 104, 103, 71, 98, 108, 119, 101, 115, 120, 77, 61, 10}, 110) + adType);
                    AppLog2.debugTraced(
                            StringDecodeKt.decodeString(new byte[]{122, 113, 118, 101, 110, 102, 83, 43, 120, 82, 104, 100,
                                    102, 68, 51, 68, 51, 102, 55, 53, 71, 81, 61, 61, 10}, 204),
                            StringDecodeKt.decodeString(new byte[]{57, 87, 84, 98, 77, 111, 73, 82, 53, 116, 66, 103,
                                    54, 110, 104, 109, 68, 106, 49, 47, 48, 110, 73, 61, 10}, 2) + adId);
                    AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 207),
                            StringDecodeKt.decodeString(new byte[]{}, 214) + i);
                    AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{110, 118, 117, 79, 122, 97, 84, 117, 108, 85, 103, 78,
                                    76, 71, 50, 84, 106, 97, 54, 112, 83, 81, 61, 61, 10}, 202),
                            NativeStringDecoder.decode(new byte[]{}, 215)
                                    + adWeightArray
                                    .getInt(i));
                    // With non-negative weights the last running total equals max, which exceeds
                    // the draw, so the loop returns before it ends.
                    return new Pair<>(adType, adId);
                }
            }
        } catch (Exception e) {
            // The exception is logged, not rethrown, so callers only ever see a pair.
            AppLog2.debugWithException(StringDecodeKt.decodeString(new byte[]{}, 49),
                    NativeStringDecoder.decode(new byte[]{}, 168) + e.getMessage(), e);
        }
        // Reached after the catch, or when the loop finds no match.
        return new Pair<>(-1, -1);
    }
}
