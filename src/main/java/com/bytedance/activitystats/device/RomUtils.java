/*
 * Builds a ROM version string for the device by probing system properties through a shell command,
 * reading Build fields and calling RomDetector. getRomVersion tries the tests in a fixed order and
 * returns the builder result of the first test that passes, falling back to Build.DISPLAY. The
 * other public methods are those single tests and builders. Each property read goes through
 * execShellProperty, which starts a new process per call, so one getRomVersion call can start
 * several processes.
 */
package com.bytedance.activitystats.device;

import android.os.Build;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class RomUtils {
    private static final CharSequence ROM_KEYWORD = StringDecodeKt.decodeString(new byte[]{}, 152);
    /**
     * Decoded once when the class loads, then matched with contains against lowercased text in
     * isDisplayMatch and checkSystemProperty.
     */
    private static final CharSequence DISPLAY_KEYWORD = NativeStringDecoder.decodeString(new byte[]{}, 6);
    private static final CharSequence PROPERTY_KEYWORD = StringDecodeKt.decodeString(new byte[]{}, 1);

    /**
     * Empty unless RomDetector.isClassAvailable. Otherwise it joins a decoded prefix, one shell
     * property value, a decoded separator and Build.VERSION.INCREMENTAL. A null property read
     * appears in the result as the text null.
     */
    public static String getIncrementalRomInfo() {
        if (RomDetector.isClassAvailable()) {
            return StringDecodeKt.decodeString(new byte[]{}, 32) + execShellProperty(StringDecodeKt.decodeString(new byte[]{}, 34)) + NativeStringDecoder.decodeString(new byte[]{}, 206) + Build.VERSION.INCREMENTAL;
        }
        return "";
    }

    /**
     * The property is lowercased with the default locale before the contains test, so an empty or
     * null read gives false.
     */
    public static boolean checkSystemProperty() {
        String text = execShellProperty(NativeStringDecoder.decodeString(new byte[]{}, 112));
        return !TextUtils.isEmpty(text) && text.toLowerCase(Locale.getDefault()).contains(PROPERTY_KEYWORD);
    }

    /**
     * Reads one property for the hasSystemProperty test and another for the value, so it starts
     * two processes when the test passes.
     */
    public static String getEmuiInfo() {
        if (hasSystemProperty()) {
            return StringDecodeKt.decodeString(new byte[]{}, 47) + execShellProperty(NativeStringDecoder.decodeString(new byte[]{}, 55)) + StringDecodeKt.decodeString(new byte[]{}, 146) + Build.DISPLAY;
        }
        return "";
    }

    /**
     * Takes its text from RomDetector.getRomProperty rather than the shell. When that text
     * contains the decoded keyword, the result is that text plus a separator and Build.DISPLAY;
     * otherwise it is empty.
     */
    public static String getRomInfoFromProp() {
        String text = RomDetector.getRomProperty();
        if (text != null && text.toLowerCase(Locale.getDefault()).contains(StringDecodeKt.decodeString(new byte[]{}, 2))) {
            return CommonUtils.newBuilderFrom(text).append(StringDecodeKt.decodeString(new byte[]{}, 16)).append(Build.DISPLAY).toString();
        }
        return "";
    }

    public static String getRomInfoByVendor() {
        if (!isManufacturerMatch()) {
            return "";
        }
        return StringDecodeKt.decodeString(new byte[]{}, 34) + execShellProperty(StringDecodeKt.decodeString(new byte[]{}, 36)) + StringDecodeKt.decodeString(new byte[]{}, 143) + Build.DISPLAY;
    }

    /**
     * MANUFACTURER and BRAND are joined before matching, so a keyword can match in either field or
     * even across the join.
     */
    public static boolean isKnownBrand() {
        String brandInfo = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(brandInfo)) {
            return false;
        }
        String lowerCase = brandInfo.toLowerCase(Locale.getDefault());
        return lowerCase.contains(NativeStringDecoder.decodeString(new byte[]{}, 190)) || lowerCase.contains(NativeStringDecoder.decodeString(new byte[]{}, 213));
    }

    public static String getDisplayIfMatch() {
        String display = Build.DISPLAY;
        return (display != null && display.toLowerCase(Locale.getDefault()).contains(NativeStringDecoder.decodeString(new byte[]{}, 154))) ? display : "";
    }

    public static boolean isManufacturerMatch() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.toLowerCase(Locale.getDefault()).contains(StringDecodeKt.decodeString(new byte[]{}, 225));
        }
        return false;
    }

    public static String getCombinedRomInfo() {
        return execShellProperty(StringDecodeKt.decodeString(new byte[]{}, 69)) + StringDecodeKt.decodeString(new byte[]{}, 39) + execShellProperty(NativeStringDecoder.decodeString(new byte[]{}, 188));
    }

    public static String getSecondaryRomInfo() {
        return execShellProperty(StringDecodeKt.decodeString(new byte[]{}, 164)) + StringDecodeKt.decodeString(new byte[]{}, 50) + Build.DISPLAY;
    }

    public static String getTertiaryRomInfo() {
        return Build.DISPLAY + StringDecodeKt.decodeString(new byte[]{}, 177) + execShellProperty(StringDecodeKt.decodeString(new byte[]{}, 130));
    }

    public static boolean hasSystemProperty() {
        return !TextUtils.isEmpty(execShellProperty(NativeStringDecoder.decodeString(new byte[]{}, 48)));
    }

    /**
     * Order matters because several tests can pass on one device and only the first wins; for
     * example, a device matching isManufacturerMatch never reaches getRomInfoFromProp. Two
     * branches repeat their test inside the builder (isClassAvailable, isManufacturerMatch).
     * getRomInfoFromProp and getEmuiInfo are called once and kept only when non-empty.
     */
    public static String getRomVersion() {
        if (RomDetector.isClassAvailable()) {
            return getIncrementalRomInfo();
        }
        if (RomDetector.isSpecialBuild()) {
            return getDisplayIfMatch();
        }
        if (isManufacturerMatch()) {
            return getRomInfoByVendor();
        }
        String romInfo = getRomInfoFromProp();
        if (!TextUtils.isEmpty(romInfo)) {
            return romInfo;
        }
        if (checkSystemProperty()) {
            return getCombinedRomInfo();
        }
        if (isDisplayMatch()) {
            return getTertiaryRomInfo();
        }
        if (isKnownBrand()) {
            return getSecondaryRomInfo();
        }
        String emuiInfo = getEmuiInfo();
        if (!TextUtils.isEmpty(emuiInfo)) {
            return emuiInfo;
        }
        // Reached only when every earlier test fails or gives empty text, so the result is the raw
        // display string.
        String unknownInfo = Build.DISPLAY;
        return unknownInfo;
    }

    public static boolean isDisplayMatch() {
        String display = Build.DISPLAY;
        return !TextUtils.isEmpty(display) && display.toLowerCase(Locale.getDefault()).contains(DISPLAY_KEYWORD);
    }

    // Runs the decoded command with the given argument and returns the first line of its output.
    private static String execShellProperty(String s) {
        BufferedReader reader = null;
        String value = "";
        try {
            // The decoded command prefix is joined straight to s, and the output is read through a
            // 1024-character buffer.
            Process process = Runtime.getRuntime().exec(StringDecodeKt.decodeString(new byte[]{}, 11) + s);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // If the process prints nothing, readLine gives null and that null is returned; if
            // exec or reading throws, the initial empty string is returned.
            value = reader.readLine();
            // Destroying after the first line stops the process whatever else it would still
            // print.
            process.destroy();
        } catch (Throwable e) {
        } finally {
            FileUtils2.closeQuietly(reader);
        }
        return value;
    }
}
