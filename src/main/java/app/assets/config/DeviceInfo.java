/*
 * Static helpers that read device facts for the app: network hardware addresses, telephony
 * identifiers, screen size, system properties, ROM details, and checks for rooting files or
 * hooking classes. None of the methods share state, so they can be called in any order. Telephony
 * reads happen only on API 28 and lower, and only after a runtime permission check. Screen size is
 * chosen by SDK level, with a fallback to resource display metrics. Most failures are caught and
 * turned into a default string, an empty list or a (0, 0) pair rather than thrown.
 */
package app.assets.config;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.codec.strings.StringDecodeKt;
import app.display.insets.NotchHelper;
import app.util.helpers.CommonUtils;
import com.natives.codec.strings.NativeStringDecoder;
import app.device.info.core.config.rom.RomInfo;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public final class DeviceInfo {

    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private DeviceInfo() {

    }

    /**
     * get phone Mac.
     *
     * @return the decoded default value when the mac can not be read.
     */
    public static String getMacAddress() {
        // Any exception during the lookup leaves this decoded default as the result.
        String mac = NativeStringDecoder.decodeString(new byte[]{}, 70);
        try {
            InetAddress ip = getLocalInetAddress();
            NetworkInterface network = NetworkInterface.getByInetAddress(ip);
            // If the interface has no hardware address, this is null, reading its length throws,
            // and the catch keeps the default.
            byte[] mac_ = network.getHardwareAddress();

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mac_.length; i++) {
                if (i != 0)
                    sb.append(':');

                // Masking with 0xFF turns a signed byte into 0 to 255, so byte -1 gives "ff" and
                // not "ffffffff".
                String s = Integer.toHexString(mac_[i] & 0xFF);
                // Here 0 + s joins an int with a String, which pads one hex digit to two, so "a"
                // becomes "0a".
                sb.append(s.length() == 1 ? 0 + s : s);
            }

            // The bytes are joined with ':' and upper-cased, so {10, 27} gives "0A:1B".
            mac = sb.toString().toUpperCase();
        } catch (Exception ex) {
        }
        return mac;
    }


    /**
     * get device id info..
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // Identifiers are read only up to API 28; later versions always get an empty string.
        if (Build.VERSION.SDK_INT <= 28) {
            String deviceId = "";
            // Without the granted permission, the empty string set above is returned.
            if (ContextCompat.checkSelfPermission(context, StringDecodeKt.decodeString(new byte[]{}, 242)) == PackageManager.PERMISSION_GRANTED) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 214));
                    if (telephonyManager.getDeviceId() != null) {
                        deviceId = telephonyManager.getDeviceId();
                    }
                    // Below API 26 the result comes from getDeviceId. From API 26 IMEI is
                    // preferred, and MEID is used when IMEI is null, so the result is whatever
                    // getMeid returns in that case.
                    if (Build.VERSION.SDK_INT < 26) {
                        if (telephonyManager.getDeviceId() != null) {
                            deviceId = telephonyManager.getDeviceId();
                        }
                    } else {
                        if (telephonyManager.getImei() != null) {
                            deviceId = telephonyManager.getImei();
                        } else {
                            deviceId = telephonyManager.getMeid();
                        }

                    }

                } catch (Exception e) {
                }
            }
            return deviceId;
        } else {
            return "";
        }

    }

    /**
     * Picks one of two decoded labels depending on DeviceUtil.isLargeScreen.
     */
    public static String getDeviceType(Context context) {
        if (DeviceUtil.isLargeScreen(context) == true) {
            return StringDecodeKt.decodeString(new byte[]{}, 245);
        } else {
            return NativeStringDecoder.decodeString(new byte[]{}, 55);
        }
    }


    /**
     * Joins each prefix in rootRoots with the decoded file path and returns true as soon as one of
     * those files exists.
     */
    public static boolean isRooted() {
        final String rootFilePath = StringDecodeKt.decodeString(new byte[]{}, 19);
        final String[] rootRoots = {};
        for (int i = 0; i < 8; i++) {
            final String str = rootRoots[i];
            final File file = new File(CommonUtils.concatTwo(str, rootFilePath));
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only ORIENTATION_LANDSCAPE gives true; portrait, undefined or any exception while reading
     * the configuration gives false.
     */
    public static boolean isLandscape(Context context) {
        try {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }


    /**
     * get InetAddress.
     */
    private static InetAddress getLocalInetAddress() {
        // Returns the first address that is not loopback and whose host string does not contain
        // the decoded marker, or null if none matches or listing fails.
        InetAddress ip = null;
        try {
            //列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                //是否还有元素
                NetworkInterface ni = (NetworkInterface) en_netInterface.nextElement();
                //得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                //得到一个ip地址的列举
                while (en_ip.hasMoreElements()) {
                    // A match breaks out with ip set. A rejected address is reset to null so the
                    // outer check stops only on a real match.
                    ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress() && !ip.getHostAddress().contains(NativeStringDecoder.decodeString(new byte[]{}, 251)))
                        break;
                    else
                        ip = null;
                }

                // Ends the outer loop once an inner loop has found an address; otherwise the next
                // interface is scanned.
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Class.forName also initializes the class, and any Throwable, including linkage errors,
     * counts as absent, with its stack trace printed.
     */
    public static boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }

        return false;
    }


    // 获取全面屏参数
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static IntPair getRealScreenSize(Context context) {
        // Gives the full physical display size through getRealSize; a null context or window
        // manager gives (0, 0).
        if (context == null) {
            return new IntPair(0, 0);
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecodeKt.decodeString(new byte[]{}, 162));
        if (windowManager != null) {
            Point screenSize = new Point();
            windowManager.getDefaultDisplay().getRealSize(screenSize);
            return new IntPair(screenSize.x, screenSize.y);
        } else {
            return new IntPair(0, 0);
        }
    }


    /**
     * get phone android id.
     * <p>
     * return null, if failed.
     *
     * @param context context.
     * @return return null when androidId is null
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // The settings key is decoded at runtime; the value can be null, as the Javadoc above
        // notes.
        return Settings.Secure.getString(context.getContentResolver(), StringDecodeKt.decodeString(new byte[]{}, 106));
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static IntPair getScreenSize(Context context) {
        if (context == null) {
            return new IntPair(0, 0);
        }

        IntPair screenSize;
        // API 30 and above use the current window bounds; older versions use the real display
        // size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            screenSize = getCurrentWindowSize(context);
        } else {
            screenSize = getRealScreenSize(context);
        }

        int width = screenSize.getFirst();
        int height = screenSize.getSecond();
        // Only a -1 width or height triggers the fallback to resource display metrics, so a (0, 0)
        // pair from the helpers passes through unchanged.
        if (width == -1 || height == -1) {
            width = context.getResources().getDisplayMetrics().widthPixels;
            height = context.getResources().getDisplayMetrics().heightPixels;
        }
        return new IntPair(width, height);
    }


    /**
     * Scans for an interface whose name matches the decoded name, ignoring case. It returns the
     * decoded default when no interface matches or an exception is thrown, and "" when the match
     * has no hardware address.
     */
    public static String getWifiMacAddress(Context context) {
        String wifiMacAddrss = NativeStringDecoder.decodeString(new byte[]{}, 177);
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 8))) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte is formatted with a decoded format string, one piece per byte.
                    res1.append(String.format(StringDecodeKt.decodeString(new byte[]{}, 99), b));
                }

                // Removes a trailing ':' left after the last byte. An empty address leaves the
                // builder empty, charAt(-1) throws, and the catch returns the default.
                if (res1.charAt(res1.length() - 1) == ':') {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return wifiMacAddrss;
    }


    /**
     * Delegates straight to NotchHelper.hasNotch; the reflection exceptions it declares are passed
     * to the caller.
     */
    public static boolean isActivityUsable(Activity activity) throws IllegalAccessException, InvocationTargetException {
        return NotchHelper.hasNotch(activity);
    }

    public static String getSystemProperty(String key) {
        // Uses "" as the default when the property cannot be read.
        return getSystemPropertyOrDefault(key, "");
    }


    public static String getSystemInfo() {
        RomInfo romInfo = RomInfo.create();
        // Creates a new RomInfo on each call and joins its name and version with a decoded
        // separator.
        return romInfo.getRomName() + StringDecodeKt.decodeString(new byte[]{}, 95) + romInfo.getRomVersion();

    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private static IntPair getCurrentWindowSize(Context context) {
        if (context == null) {
            return new IntPair(0, 0);
        }

        // Reads the bounds of the current window metrics; a null window manager gives (0, 0).
        WindowManager windowManager = (WindowManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 239));
        if (windowManager != null) {
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            return new IntPair(bounds.width(), bounds.height());
        }

        return new IntPair(0, 0);
    }


    /**
     * get phone subscriber id.
     *
     * @param context
     * @return return "" when subscriber id is null
     */
    @SuppressLint("HardwareIds")
    public static String getSubscriberId(Context context) {
        // Returns "" above API 28, without the permission, when the subscriber id is null, or on
        // an exception, which is printed to standard output.
        if (Build.VERSION.SDK_INT <= 28) {
            String deviceId = "";
            if (ContextCompat.checkSelfPermission(context, StringDecodeKt.decodeString(new byte[]{}, 32)) == PackageManager.PERMISSION_GRANTED) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 65));

                    if (telephonyManager.getSubscriberId() != null) {
                        return telephonyManager.getSubscriberId();
                    }

                } catch (Exception e) {
                    System.out.println(e.toString());
                }
            }
            return deviceId;
        } else {
            return "";
        }

    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }


    /**
     * Appends the SDK int to an empty builder, so API 30 gives "30", the same text as
     * getSdkVersion.
     */
    public static String getSdkLevelText() {
        return CommonUtils.newBuilderFrom("").append(getSdkInt()).toString();
    }

    /**
     * get phone dual mobile device id
     *
     * @param context
     * @return an empty list, if no device id can be read
     */
    @SuppressLint("HardwareIds")
    public static ArrayList<String> getDeviceIds(Context context) {
        // The list stays empty above API 28 or without the permission.
        ArrayList<String> deviceIds = new ArrayList<String>();

        if (Build.VERSION.SDK_INT <= 28) {
            if (ContextCompat.checkSelfPermission(context, NativeStringDecoder.decodeString(new byte[]{}, 163)) == PackageManager.PERMISSION_GRANTED) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecodeKt.decodeString(new byte[]{89, 65, 104, 108, 66, 109, 115, 61, 10}, 194));
                    // Below API 26 the list holds at most one id. From API 26 slots 0 and 1 each
                    // add their IMEI, or their MEID when IMEI is null, so an entry can be null. If
                    // slot 1 throws, slot 0's entry is kept.
                    if (Build.VERSION.SDK_INT < 26) {
                        if (telephonyManager.getDeviceId() != null) {
                            deviceIds.add(telephonyManager.getDeviceId());
                        }
                    } else {
                        for (int id = 0; id < 2; ++id) {
                            deviceIds.add(telephonyManager.getImei(id) != null ? telephonyManager.getImei(id) : telephonyManager.getMeid(id));
                        }
                    }

                } catch (Exception e) {
                }
            }
            return deviceIds;
        } else {
            return deviceIds;
        }
    }


    /**
     * Runs eight class-presence checks and one manifest metadata check in order, stopping at the
     * first positive; a non-empty metadata value counts as positive.
     */
    public static boolean isHookFrameworkPresent(Context context) {
        boolean isHooked = isClassPresent(StringDecodeKt.decodeString(new byte[]{}, 10));
        if (!isHooked) {
            isHooked = isClassPresent(StringDecodeKt.decodeString(new byte[]{}, 63));
        }
        if (!isHooked) {
            isHooked = !TextUtils.isEmpty(DeviceUtil.getMetaDataString(context, NativeStringDecoder.decodeString(new byte[]{}, 215)));
        }
        if (!isHooked) {
            isHooked = isClassPresent(NativeStringDecoder.decodeString(new byte[]{}, 70));
        }
        if (!isHooked) {
            isHooked = isClassPresent(StringDecodeKt.decodeString(new byte[]{}, 77));
        }
        if (!isHooked) {
            isHooked = isClassPresent(StringDecodeKt.decodeString(new byte[]{}, 184));
        }
        if (!isHooked) {
            isHooked = isClassPresent(StringDecodeKt.decodeString(new byte[]{}, 95));
        }
        if (!isHooked) {
            isHooked = isClassPresent(NativeStringDecoder.decodeString(new byte[]{}, 94));
        }
        if (!isHooked) {
            isHooked = isClassPresent(StringDecodeKt.decodeString(new byte[]{}, 89));
        }
        return isHooked;
    }


    /**
     * get visible frame.
     */
    public static Rect getVisibleFrame(Activity activity) throws IllegalAccessException, InvocationTargetException {
        // Delegates to NotchHelper.getSafeInsets and passes its reflection exceptions to the
        // caller.
        return NotchHelper.getSafeInsets(activity);
    }


    /**
     * get system property or default value.
     */
    public static String getSystemPropertyOrDefault(String key, String def) {
        // Looks up a static method with a decoded name on Build that takes one String, and invokes
        // it with a null receiver. Any Throwable keeps def.
        String res = def;
        String methodName = NativeStringDecoder.decodeString(new byte[]{}, 250);
        try {
            @SuppressLint("PrivateApi")
            Class<?> systemProperties = Build.class;

            // Parameters Types
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = {String.class};

            Method method = systemProperties.getDeclaredMethod(methodName, paramTypes);
            method.setAccessible(true);

            // Parameters
            Object[] params = new Object[]{key};
            // If the invoked method returns null, the result becomes null and not def.
            String property = (String) method.invoke(null, params);
            res = property;
        } catch (Throwable ignore) {

        }
        return res;
    }


    /**
     * An Activity gives the decor view's visible display frame. Any other context gives the
     * default display metrics, or (0, 0) when the window manager is null.
     */
    public static IntPair getScreenSizeCompat(Context context) {
        IntPair screenSize = new IntPair(0, 0);
        if (context instanceof Activity) {
            Rect outBounds = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(outBounds);
            screenSize = new IntPair(outBounds.width(), outBounds.height());
        } else {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecodeKt.decodeString(new byte[]{}, 193));
            if (windowManager != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                screenSize = new IntPair(displayMetrics.widthPixels, displayMetrics.heightPixels);
            }
        }
        return screenSize;
    }
}
