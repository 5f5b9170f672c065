/*
 * Static helpers that read device and app state from an Android Context and reshape values: hiding
 * the system bars, labelling the active network connection, flattening simple XML into a map,
 * looking up resources and manifest metadata, building a query string, and dividing decimals at a
 * fixed scale. Methods share no state and have no call order. String constants are decoded at
 * runtime through the decoder classes rather than written as literals. Where a lookup fails, most
 * methods return an empty value such as "", 0 or null instead of throwing.
 */
package app.assets.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.codec.text.QueryAppendHelper;

import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class DeviceHelpers {
    private DeviceHelpers() {
    }

    public static void hideSystemBars(Activity activity) {
        // Immersive sticky mode lets the bars reappear briefly on a swipe and then hide again,
        // while the layout flags keep content laid out as if the bars were absent, so it does not
        // resize when they show.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static String getNetworkType(Context paramContext) {
        if (paramContext == null) {
            return "";
        }
        // The service name is decoded at runtime; the result is cast straight to
        // ConnectivityManager and used without a null check.
        ConnectivityManager activeNetworkInfo = (ConnectivityManager) paramContext.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 54));
        NetworkInfo activeNetworkInfo2 = activeNetworkInfo.getActiveNetworkInfo();
        // An absent network or one that is neither connected nor connecting gives "", the same as
        // a null context.
        if (activeNetworkInfo2 == null || !activeNetworkInfo2.isConnectedOrConnecting()) {
            return "";
        }
        // The type name is lowercased with the default locale before it is compared with the
        // decoded label.
        if (activeNetworkInfo2.getTypeName().toLowerCase().equals(StringDecodeKt.decodeString(new byte[]{}, 149))) {
            return NativeStringDecoder.decodeString(new byte[]{}, 194);
        }
        String defaultType = NativeStringDecoder.decodeString(new byte[]{}, 185);
        // Only the listed subtype codes get their own label; any other code, for example 1 or 11,
        // falls through to defaultType.
        switch (activeNetworkInfo2.getSubtype()) {
            case 3:
                return NativeStringDecoder.decodeString(new byte[]{}, 52);
            case 5:
                return NativeStringDecoder.decodeString(new byte[]{}, 49);
            case 6:
                return NativeStringDecoder.decodeString(new byte[]{}, 98);
            case 7:
                return NativeStringDecoder.decodeString(new byte[]{}, 172);
            case 8:
                return StringDecodeKt.decodeString(new byte[]{}, 254);
            case 9:
                return StringDecodeKt.decodeString(new byte[]{}, 188);
            case 10:
                return StringDecodeKt.decodeString(new byte[]{}, 12);
            case 12:
                return StringDecodeKt.decodeString(new byte[]{}, 222);
            case 13:
                return StringDecodeKt.decodeString(new byte[]{}, 51);
            case 14:
                return StringDecodeKt.decodeString(new byte[]{}, 125);
            case 15:
                return StringDecodeKt.decodeString(new byte[]{}, 82);
            default:
                return defaultType;
        }
    }

    public static Map<Object, Object> parseXmlToMap(String xml) {
        try {
            Map<Object, Object> map = new HashMap<>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                // Non-start events and start tags with the excluded decoded name are skipped.
                if (eventType != XmlPullParser.START_TAG || NativeStringDecoder.decodeString(new byte[]{}, 184).equals(nodeName)) {
                    eventType = parser.next();
                    continue;
                }
                // Only text that directly follows a start tag is recorded, and a repeated tag name
                // overwrites the earlier value. If the next event is another start tag, the loop
                // handles it on its next pass without advancing again.
                eventType = parser.next();
                if (eventType == XmlPullParser.TEXT) {
                    String value = parser.getText();
                    if (value != null) {
                        map.put(nodeName, value);
                    }
                }
            }
            return map;
        } catch (Exception e) {
            Log.e(StringDecodeKt.decodeString(new byte[]{}, 88), e.toString());
            // Any exception, including one from a null input, is logged and turns into null rather
            // than a partial map.
            return null;
        }
    }

    public static String substringBefore(String str) {
        // The decoded marker must occur in str, because indexOf returns -1 otherwise and substring
        // then throws. With the marker at index 4, the first four characters are returned.
        return str.substring(0, str.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 74)));
    }

    public static List<PackageInfo> getInstalledPackages2(Context paramContext) {
        try {
            // Flag 0 asks for no optional package details; any failure gives null.
            return paramContext.getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getResourceId(Context context) {
        if (context == null) {
            return 0;
        }
        return getIdentifier2(context, StringDecodeKt.decodeString(new byte[]{}, 133), NativeStringDecoder.decodeString(new byte[]{}, 59));
    }

    public static String toQueryString(Map<String, String> parameters) {
        StringBuilder query = new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 119));
        for (Map.Entry<String, String> kv : parameters.entrySet()) {
            String key = kv.getKey();
            String value = kv.getValue();
            // Entries with a null key or value are skipped. The others are appended in the map's
            // iteration order, each followed by the decoded separator.
            if (key != null && value != null) {
                QueryAppendHelper.appendKeyPart(new byte[]{}, 33, query, key);
                QueryAppendHelper.appendValuePart(new byte[]{(byte) -18}, 138, query, value);
                QueryAppendHelper.appendKeyPart(new byte[]{}, 205, query, key);
                query.append(NativeStringDecoder.decodeString(new byte[]{}, 95));
            }
        }
        return QueryAppendHelper.buildQueryString(new byte[]{}, 46, query);
    }

    public static String getMetaDataString(Context ctx, String key) {
        String string = "";
        try {
            // Flag 128 is GET_META_DATA; without it metaData is not filled in. Any exception
            // leaves the result as "".
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 128);
            if (info.metaData.get(key) != null) {
                // Concatenating with "" turns non-string metadata such as integers or booleans
                // into its text form.
                string = "" + info.metaData.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }

    public static boolean isLargeScreen(Context context) {
        // The mask keeps the screen-size bits, so large (3) and xlarge (4) give true and normal
        // (2) gives false.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    public static double divideScale(double v1, double v2, int scale) {
        // Double.toString keeps 0.1 as "0.1" instead of its exact binary expansion. For example,
        // 10 / 3 at scale 2 gives 3.33, and 2 / 3 gives 0.67. A zero v2 throws
        // ArithmeticException.
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static int getIdentifier2(Context context, String name, String defType) {
        if (context == null) {
            return 0;
        }
        PackageManager m = context.getPackageManager();
        try {
            // Looks the name up in this app's own resources; getIdentifier yields 0 when the name
            // is not found.
            return m.getResourcesForApplication(context.getPackageName()).getIdentifier(name, defType, context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
