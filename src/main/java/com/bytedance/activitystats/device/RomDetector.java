/*
 * Probes the build and the device. runCommandAndReadLine runs a command made of a decoded prefix
 * plus an argument and returns the first line of its output. getRomProperty feeds that into
 * matchesRom, which tests a lowercase prefix and otherwise falls back to isKnownBrand, which
 * checks Build.BRAND and then Build.MANUFACTURER. isClassAvailable checks once whether a named
 * class loads and keeps the answer in Transport.classAvailable.
 */
package com.bytedance.activitystats.device;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.vf.report.Transport;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import app.codec.strings.StringDecodeKt;

public class RomDetector {
    /**
     * Set after the first lookup attempt, whether it succeeded or not, so later calls only read
     * Transport.classAvailable.
     */
    private static boolean classChecked;

    private static String runCommandAndReadLine(String argument) {
        String line = null;
        BufferedReader reader = null;

        try {
            // Runtime.exec splits the single command string on whitespace, and only the first
            // output line is read.
            Process process = Runtime.getRuntime().exec(NativeStringDecoder.decodeString(new byte[]{}, 205) + argument);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = reader.readLine();
            reader.close();
        } catch (Throwable e) {
            FileUtils2.closeQuietly(reader);
            return line;
        }
        FileUtils2.closeQuietly(reader);
        return line;
    }

    public static boolean isClassAvailable() {
        if (!classChecked) {
            try {
                Class.forName(StringDecodeKt.decodeString(new byte[]{}, 217));
                Transport.classAvailable = true;
                classChecked = true;
                return true;
            } catch (Exception e) {
                classChecked = true;
            }
        }
        return Transport.classAvailable;
    }

    public static boolean isSpecialBuild() {
        // True when Build.DISPLAY contains one decoded string or Build.USER equals another.
        return Build.DISPLAY.contains(StringDecodeKt.decodeString(new byte[]{}, 196)) || Build.USER.equals(StringDecodeKt.decodeString(new byte[]{}, 233));
    }

    public static boolean matchesRom(String rom) {
        String value = rom;
        // A null or empty argument makes the method run the shell probe in getRomProperty.
        if (TextUtils.isEmpty(rom)) {
            value = getRomProperty();
        }

        // The value is lowercased with the default locale; an empty probe result or a prefix
        // mismatch falls through to the brand check.
        if (!TextUtils.isEmpty(value) && value.toLowerCase(Locale.getDefault()).startsWith(NativeStringDecoder.decodeString(new byte[]{}, 44))) {
            return true;
        } else {
            return isKnownBrand();
        }
    }

    public static String getRomProperty() {
        return runCommandAndReadLine(StringDecodeKt.decodeString(new byte[]{}, 181));
    }

    public static boolean isKnownBrand() {
        boolean known = false;

        try {
            String brand = Build.BRAND;
            // A matching brand prefix gives true at once; otherwise the manufacturer prefix
            // decides. If neither matches, or anything throws, the result is false.
            if (TextUtils.isEmpty(brand) || !brand.toLowerCase(Locale.getDefault()).startsWith(NativeStringDecoder.decodeString(new byte[]{}, 11))) {
                String manufacturer = Build.MANUFACTURER;
                if (TextUtils.isEmpty(manufacturer) || !manufacturer.toLowerCase(Locale.getDefault()).startsWith(NativeStringDecoder.decodeString(new byte[]{}, 178))) {
                    return known;
                }
            }

            known = true;
        } catch (Throwable e) {
        }

        return known;
    }
}
