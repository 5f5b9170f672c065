/*
 * Builds a text that identifies the device's system build by probing android.os.Build fields,
 * system properties read through a PropertyReader service, and whether certain classes can be
 * loaded, then picking one of several formats. getFingerprint and getCachedFingerprint each
 * compute a string once and keep it in a static field, computing again while the kept value is
 * empty. computeFingerprint walks an ordered chain of checks and returns the format of the first
 * check that passes, ending with display plus incremental version. System-version reads go through
 * readPropertyWithCache, which prefers a stored value and otherwise runs FingerprintTask on the
 * thread pool; the task stores any non-empty value it reads.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.props.PropertyReader;
import com.bytedance.sdk.component.thread.CallableFutureTask;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class DeviceFingerprint {

    /**
     * Holds the result of computeFingerprint; an empty result is not treated as final, so it is
     * computed again on each later call.
     */
    private static String cachedFingerprint;
    private static final CharSequence romMarker = NativeStringDecoder.decodeString(new byte[]{},242);
    private static final CharSequence displayMarker = NativeStringDecoder.decodeString(new byte[]{},9);
    private static final CharSequence propertyMarker = StringDecodeKt.decodeString(new byte[]{},193);
    private static final CharSequence brandMarker = NativeStringDecoder.decodeString(new byte[]{},81);
    /**
     * 0 means the class has not been found yet and 1 means it loaded; a failed lookup leaves 0, so
     * Class.forName is tried again on each call until it succeeds. The field is not volatile, so
     * concurrent callers may each run the lookup.
     */
    public static int primaryRomClassChecked = 0;
    public static int secondaryRomClassChecked = 0;
    /**
     * Holds the result of buildFingerprint, kept apart from cachedFingerprint; it is refilled
     * while empty.
     */
    private static String cachedVersion = null;
    /**
     * Integer.MAX_VALUE marks "not yet computed"; after the first call it holds 0 or 1, so the
     * manufacturer test runs only once.
     */
    private static int manufacturerCache = Integer.MAX_VALUE;

    public static boolean hasRomProperty() {
        try {
            // The property read and comparison sit in a try because getProperty goes through a
            // loaded service; any failure counts as no match, and a null prop also gives false
            // through equalsIgnoreCase.
            String prop = getProperty(StringDecodeKt.decodeString(new byte[]{},171));
            return StringDecodeKt.decodeString(new byte[]{},10)
                    .equalsIgnoreCase(prop);
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isManufacturerMatch() {
        if (manufacturerCache == Integer.MAX_VALUE) {
            String manufacturer = Build.MANUFACTURER;
            String keyword = AdRouteUtils.replaceSpecialChars(NativeStringDecoder.decodeString(new byte[]{},199));
            // Lower-casing with Locale.ROOT keeps the result independent of the device language;
            // an empty or null manufacturer stores 0.
            if (TextUtils.isEmpty(manufacturer) || !manufacturer.toLowerCase(Locale.ROOT).contains(keyword)) {
                manufacturerCache = 0;
            } else {
                manufacturerCache = 1;
            }
        }
        return manufacturerCache == 1;
    }

    public static String getSystemVersion() {
        // Goes through the stored-or-timed reader, so the first call can wait up to a second, and
        // the result is "" rather than null.
        return readPropertyWithCache(NativeStringDecoder.decodeString(new byte[]{},19));
    }

    public static String getAlternateFingerprint() {
        // Gated by the same manufacturer test that selects this format in computeFingerprint; ""
        // on a miss lets callers test with isEmpty.
        if (isManufacturerMatch()) {
            return new StringBuilder(StringDecodeKt.decodeString(new byte[]{},0))
                    .append(getProperty(NativeStringDecoder.decodeString(new byte[]{},182)))
                    .append(StringDecodeKt.decodeString(new byte[]{},96))
                    .append(Build.DISPLAY)
                    .toString();
        }
        return "";
    }

    public static String getFingerprint() {
        // Both null and "" trigger computation, so an empty fingerprint is retried rather than
        // kept.
        if (TextUtils.isEmpty(cachedFingerprint)) {
            cachedFingerprint = computeFingerprint();
        }
        return cachedFingerprint;
    }

    public static String getPropertyPairFingerprint() {
        return new StringBuilder(StringDecodeKt.decodeString(new byte[]{},97))
                .append(getProperty(StringDecodeKt.decodeString(new byte[]{},110)))
                .append(StringDecodeKt.decodeString(new byte[]{},237))
                .append(getProperty(NativeStringDecoder.decodeString(new byte[]{},67)))
                .toString();
    }

    private static String buildFingerprint() {
        String display = Build.DISPLAY;
        String incremental = Build.VERSION.INCREMENTAL;
        // The CommonUtils helpers join DISPLAY and INCREMENTAL into a base string; the branches
        // below only prepend a prefix to it.
        StringBuilder builder = CommonUtils.newBuilderFrom(display);
        String fingerprint = CommonUtils.appendDecodedAndValue(new byte[]{},87,builder,incremental);
        String manufacturer = Build.MANUFACTURER;
        // Class-based detection is checked before any manufacturer substring, and only the first
        // manufacturer keyword that matches adds a prefix; with no match the base string is
        // returned unchanged.
        if (hasPrimaryRomClass()) {
            fingerprint = StringDecodeKt.decodeString(new byte[]{},246)
                    .concat(String.valueOf(fingerprint));
        } else if (hasSecondaryRomClass()) {
            fingerprint = NativeStringDecoder.decodeString(new byte[]{},134)
                    .concat(String.valueOf(fingerprint));
        } else {
            Locale locale = Locale.ROOT;
            if (manufacturer.toLowerCase(locale).contains(StringDecodeKt.decodeString(new byte[]{},66))) {
                fingerprint = NativeStringDecoder.decodeString(new byte[]{},207)
                        .concat(String.valueOf(fingerprint));
            } else if (manufacturer.toLowerCase(locale).contains(NativeStringDecoder.decodeString(new byte[]{},31))) {
                fingerprint = NativeStringDecoder.decodeString(new byte[]{},71)
                        .concat(String.valueOf(fingerprint));
            } else if (manufacturer.toLowerCase(locale).contains(StringDecodeKt.decodeString(new byte[]{},184))) {
                fingerprint = NativeStringDecoder.decodeString(new byte[]{},252)
                        .concat(String.valueOf(fingerprint));
            }
        }
        return fingerprint;
    }

    public static String getDisplayFingerprint() {
        return Build.DISPLAY +
                StringDecodeKt.decodeString(new byte[]{},11) +
                getProperty(NativeStringDecoder.decodeString(new byte[]{},179));
    }

    public static boolean hasPropertyValue() {
        // True only when the property read gives a non-null, non-empty value.
        return !TextUtils.isEmpty(getProperty(StringDecodeKt.decodeString(new byte[]{},183)));
    }

    private static String readCachedProperty() {
        String cached = "";
        try {
            // Reads from storage under a fixed key that does not depend on the property name asked
            // for; any exception is swallowed and "" is returned.
            cached = NetClientFactory.newRequest(NativeStringDecoder.decodeString(new byte[]{},210))
                    .getString(NativeStringDecoder.decodeString(new byte[]{},177), "");
        } catch (Throwable e) {
            // Ignored
        }
        return cached;
    }

    public static boolean isBrandPrefixMatch() {
        String brand = Build.BRAND;
        // The brand prefix is checked first and returns early; otherwise the manufacturer may
        // start with a second prefix or equal a third value ignoring case.
        if (!TextUtils.isEmpty(brand) && brand.toLowerCase().startsWith(StringDecodeKt.decodeString(new byte[]{},71))) {
            return true;
        }
        String manufacturer = Build.MANUFACTURER;
        return (!TextUtils.isEmpty(manufacturer)
                && manufacturer.toLowerCase().startsWith(NativeStringDecoder.decodeString(new byte[]{},112)))
                || StringDecodeKt.decodeString(new byte[]{},239).equalsIgnoreCase(manufacturer);
    }

    public static boolean isSpecialBrand() {
        boolean result = false;
        try {
            String brand = Build.BRAND;
            // The brand check returns early; the manufacturer is read only when the brand misses,
            // and any exception leaves the result false.
            if (!TextUtils.isEmpty(brand) && brand.toLowerCase().startsWith(StringDecodeKt.decodeString(new byte[]{},179))) {
                return true;
            }
            String manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                return false;
            }
            result = manufacturer.toLowerCase().startsWith(StringDecodeKt.decodeString(new byte[]{},124));
        } catch (Throwable e) {
            // Ignored
        }
        return result;
    }

    public static boolean hasSecondaryRomClass() {
        // Same retry-until-found pattern as hasPrimaryRomClass, with a different class name.
        if (secondaryRomClassChecked == 0) {
            try {
                Class.forName(NativeStringDecoder.decodeString(new byte[]{},58));
                secondaryRomClassChecked = 1;
            } catch (Exception e) {
                // Ignored
            }
        }
        return secondaryRomClassChecked == 1;
    }

    public static String getPrimaryRomFingerprint() {
        // Returns prefix, property, separator and Build.VERSION.INCREMENTAL only when the primary
        // class loads; otherwise "".
        if (hasPrimaryRomClass()) {
            return new StringBuilder(StringDecodeKt.decodeString(new byte[]{},89))
                    .append(getProperty(NativeStringDecoder.decodeString(new byte[]{},213)))
                    .append(NativeStringDecoder.decodeString(new byte[]{},144))
                    .append(Build.VERSION.INCREMENTAL)
                    .toString();
        }
        return "";
    }

    public static boolean isManufacturerOrBrandMatch() {
        // Joining manufacturer and brand lets one search cover both fields; the empty check is
        // true only when both are empty strings, since a null field is appended as the text
        // "null".
        String combined = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(combined)) {
            return false;
        }
        String lower = combined.toLowerCase();
        return lower.contains(StringDecodeKt.decodeString(new byte[]{},148))
                || lower.contains(StringDecodeKt.decodeString(new byte[]{},127));
    }

    public static String getPropertyFingerprint() {
        // Returns "" when the gate fails, which computeFingerprint uses to move on to its next
        // case.
        if (hasPropertyValue()) {
            return new StringBuilder(StringDecodeKt.decodeString(new byte[]{},116))
                    .append(getProperty(StringDecodeKt.decodeString(new byte[]{},159)))
                    .append(StringDecodeKt.decodeString(new byte[]{},83))
                    .append(Build.DISPLAY)
                    .toString();
        }
        return "";
    }

    public static boolean hasPrimaryRomClass() {
        if (primaryRomClassChecked == 0) {
            try {
                Class.forName(NativeStringDecoder.decodeString(new byte[]{},209));
                primaryRomClassChecked = 1;
            } catch (Exception e) {
                // Ignored
            }
        }
        return primaryRomClassChecked == 1;
    }

    public static String getDisplayIfMatch() {
        String display = Build.DISPLAY;
        // Returns the whole display string when it contains the marker, else "", so
        // computeFingerprint can return an empty fingerprint on this branch.
        if (display != null && display.toLowerCase().contains(StringDecodeKt.decodeString(new byte[]{},118))) {
            return display;
        }
        return "";
    }

    public static String getFallbackFingerprint() {
        return getProperty(NativeStringDecoder.decodeString(new byte[]{},33)) +
                StringDecodeKt.decodeString(new byte[]{},147) +
                Build.DISPLAY;
    }

    public static boolean isCustomRom() {
        // The display test is a case-sensitive substring match and the user test is an exact
        // equals, unlike the lower-cased checks elsewhere.
        return Build.DISPLAY.contains(NativeStringDecoder.decodeString(new byte[]{},117))
                || Build.USER.equals(NativeStringDecoder.decodeString(new byte[]{},225));
    }

    public static boolean hasManufacturerKeyword() {
        try {
            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer)) {
                return manufacturer.toLowerCase().contains(StringDecodeKt.decodeString(new byte[]{},223));
            }
        } catch (Exception e) {
            // Errors are logged rather than thrown, and the method then returns false.
            LogUtils.log(NativeStringDecoder.decodeString(new byte[]{},91), e.getMessage());
        }
        return false;
    }

    public static boolean isPropertyMarkerMatch() {
        String value = getProperty(NativeStringDecoder.decodeString(new byte[]{},130));
        // The value is lower-cased before each contains, so only lower-case marker text can match;
        // an empty property gives false.
        return !TextUtils.isEmpty(value) && (value.toLowerCase().contains(propertyMarker)
                || value.toLowerCase().contains(StringDecodeKt.decodeString(new byte[]{},141)));
    }

    public static boolean isDisplayMatch() {
        String display = Build.DISPLAY;
        // The display must be non-empty and contain displayMarker once lower-cased.
        return !TextUtils.isEmpty(display) && display.toLowerCase().contains(displayMarker);
    }

    public static String getCachedFingerprint() {
        // Returns the buildFingerprint format, which differs from the one returned by
        // getFingerprint.
        if (TextUtils.isEmpty(cachedVersion)) {
            cachedVersion = buildFingerprint();
        }
        return cachedVersion;
    }

    public static String getRomVersion() {
        String systemVersion = getSystemVersion();
        // The system version must contain one of two markers once lower-cased; otherwise "" is
        // returned and computeFingerprint tries its next check.
        if (systemVersion == null || (!systemVersion.toLowerCase().contains(NativeStringDecoder.decodeString(new byte[]{},247))
                && !systemVersion.toLowerCase().contains(StringDecodeKt.decodeString(new byte[]{},204)))) {
            return "";
        }
        // The result is the system version, a decoded separator, then Build.DISPLAY.
        return CommonUtils.newBuilderFrom(systemVersion).append(NativeStringDecoder.decodeString(new byte[]{},249))
                .append(Build.DISPLAY)
                .toString();
    }

    public static boolean hasBrandKeyword() {
        try {
            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer)) {
                return manufacturer.toLowerCase().contains(StringDecodeKt.decodeString(new byte[]{},81))
                        || manufacturer.toLowerCase().contains(NativeStringDecoder.decodeString(new byte[]{},153));
            }
        } catch (Exception e) {
            LogUtils.log(NativeStringDecoder.decodeString(new byte[]{},100), e.getMessage());
        }
        return false;
    }

    private static String computeFingerprint() {
        // Order decides the format: class detection, then the display/user test, then the
        // manufacturer test, each returning at once even if its result is empty.
        if (hasPrimaryRomClass()) {
            return getPrimaryRomFingerprint();
        } else if (isCustomRom()) {
            return getDisplayIfMatch();
        } else if (isManufacturerMatch()) {
            return getAlternateFingerprint();
        } else {
            // From here each case is used only when its result is non-empty or its check passes;
            // an empty result falls through to the next case.
            String romVersion = getRomVersion();
            if (!TextUtils.isEmpty(romVersion)) {
                return romVersion;
            } else if (isPropertyMarkerMatch()) {
                return getPropertyPairFingerprint();
            } else if (isDisplayMatch()) {
                return getDisplayFingerprint();
            } else if (isManufacturerOrBrandMatch()) {
                return getFallbackFingerprint();
            } else {
                String propertyFingerprint = getPropertyFingerprint();
                if (!TextUtils.isEmpty(propertyFingerprint)) {
                    return propertyFingerprint;
                } else {
                    Locale locale = Locale.ROOT;
                    // Builds prefix, display, separator and incremental version when the
                    // manufacturer contains the keyword.
                    if (Build.MANUFACTURER.toLowerCase(locale).contains(NativeStringDecoder.decodeString(new byte[]{},177))) {
                        return new StringBuilder(NativeStringDecoder.decodeString(new byte[]{},178))
                                .append(Build.DISPLAY)
                                .append(StringDecodeKt.decodeString(new byte[]{},192))
                                .append(Build.VERSION.INCREMENTAL)
                                .toString();
                    } else if (isBrandPrefixMatch()) {
                        // Both this branch and the next append getSystemVersion, which may wait up
                        // to a second on first use.
                        return new StringBuilder(StringDecodeKt.decodeString(new byte[]{},235))
                                .append(getSystemVersion())
                                .toString();
                    } else if (hasRomProperty()) {
                        return new StringBuilder(StringDecodeKt.decodeString(new byte[]{},168))
                                .append(getSystemVersion())
                                .toString();
                    } else {
                        // Final case with no condition, so the chain always ends with some string.
                        return Build.DISPLAY + StringDecodeKt.decodeString(new byte[]{},82) + Build.VERSION.INCREMENTAL;
                    }
                }
            }
        }
    }

    public static String getProperty(String name) {
        // AutoService.load looks up a PropertyReader implementation; when none is registered the
        // method returns "" instead of failing.
        PropertyReader provider = AutoService.load(PropertyReader.class);
        return provider != null ? provider.get(name) : "";
    }

    // Uses the stored value if present, otherwise reads it on a worker thread with a one-second limit
    private static String readPropertyWithCache(String name) {
        String result = "";
        try {
            result = readCachedProperty();
            if (TextUtils.isEmpty(result)) {
                final FingerprintTask task = new FingerprintTask(name);
                // The future wraps the task so the caller can wait on it with a timeout while a
                // pool thread runs it.
                final CallableFutureTask<String> future = new CallableFutureTask<>(task, 5, 2);

                // The task runs on a pool thread so the calling thread never blocks longer than
                // the timed get below.
                ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{},192)) {
                    @Override
                    public void run() {
                        future.run();
                    }
                });
                // On timeout or failure get throws and the catch absorbs it, leaving the empty
                // stored value; the task may still finish later and store its value for the next
                // call.
                result = future.get(1L, TimeUnit.SECONDS);
            }
        } catch (Throwable e) {
            // Ignored
        }

        // Normalizes null to "" so callers can call string methods on the result.
        return result == null ? "" : result;
    }

    public static boolean isSpecialRom(String name) {
        if (TextUtils.isEmpty(name)) {
            name = getSystemVersion();
        }
        // && binds tighter than ||, so isSpecialBrand alone makes the result true even when no
        // name or system version is available.
        return !TextUtils.isEmpty(name)
                && name.toLowerCase().startsWith(StringDecodeKt.decodeString(new byte[]{},143))
                || isSpecialBrand();
    }

    /**
     * Reads one named property off the calling thread and stores a non-empty value so later reads
     * can skip the property service.
     */
    public static class FingerprintTask implements Callable<String> {
        private String propName;

        public FingerprintTask(String name) {
            propName = name;
        }

        @Override
        public String call() throws Exception {
            System.currentTimeMillis();
            // The property read is the only work whose result is used; the timestamps around it
            // are discarded.
            String result = DeviceFingerprint.getProperty(propName);
            System.currentTimeMillis();

            // Only non-empty values are stored, so a failed read never leaves an empty value
            // behind; storage errors are ignored and the value is still returned.
            if (!TextUtils.isEmpty(result)) {
                try {
                    NetClientFactory.newRequest(NativeStringDecoder.decodeString(new byte[]{},19))
                            .putString(NativeStringDecoder.decodeString(new byte[]{},175), result);
                } catch (Throwable e) {
                    // Ignored
                }
            }
            return result;
        }
    }
}
