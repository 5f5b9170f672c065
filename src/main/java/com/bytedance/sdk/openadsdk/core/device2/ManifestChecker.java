/*
 * Checks the host app's manifest setup for this SDK and reports what it finds through log messages
 * and status records in IdCache under key 3. checkManifest runs three passes in order. First it
 * scans the app's content providers for a main provider, found by class name, and a file provider,
 * found by authority; for the file provider it parses the XML resource that its metadata points to
 * and compares the entries with the expected lists. Second it compares the requested permissions
 * with a required list. Third it checks four runtime permission grants. Warnings for a missing
 * main or file provider come last, after all three passes.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.permission.PermissionHelper;
import com.bytedance.sdk.openadsdk.tools.IdCache;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

public class ManifestChecker {

    /**
     * Builds a new mutable list on every call, because checkManifest removes each matched entry
     * from it; a shared list would lose those entries for later checks.
     */
    private static List<ProviderEntry> getRequiredProviders() {
        List<ProviderEntry> requiredProviders = new ArrayList<>();
        requiredProviders.add(new ProviderEntry(StringDecodeKt.decode(new byte[]{}, 52), StringDecodeKt.decode(new byte[]{}, 231), StringDecodeKt.decode(new byte[]{}, 99)));
        requiredProviders.add(new ProviderEntry(NativeStringDecoder.decode(new byte[]{}, 36), NativeStringDecoder.decode(new byte[]{}, 14), NativeStringDecoder.decode(new byte[]{}, 89)));
        requiredProviders.add(new ProviderEntry(StringDecodeKt.decode(new byte[]{}, 227), StringDecodeKt.decode(new byte[]{}, 204), StringDecodeKt.decode(new byte[]{}, 190)));
        requiredProviders.add(new ProviderEntry(StringDecodeKt.decode(new byte[]{}, 188), StringDecodeKt.decode(new byte[]{}, 83), StringDecodeKt.decode(new byte[]{}, 104)));
        return requiredProviders;
    }

    /**
     * Also new on each call for the same reason; if an entry here is not matched, checkManifest
     * still logs it and records the partial status.
     */
    private static List<ProviderEntry> getOptionalProviders() {
        List<ProviderEntry> optionalProviders = new ArrayList<>();
        optionalProviders.add(new ProviderEntry(NativeStringDecoder.decode(new byte[]{}, 156), NativeStringDecoder.decode(new byte[]{}, 41), NativeStringDecoder.decode(new byte[]{}, 243)));
        return optionalProviders;
    }

    /**
     * Returns a new mutable list on every call, so removing the permissions that were found never
     * changes the next call's result.
     */
    private static List<String> getRequiredPermissions() {
        List<String> requiredPermissions = new ArrayList<>();
        requiredPermissions.add(NativeStringDecoder.decode(new byte[]{}, 176));
        requiredPermissions.add(StringDecodeKt.decode(new byte[]{}, 99));
        requiredPermissions.add(StringDecodeKt.decode(new byte[]{}, 88));
        requiredPermissions.add(NativeStringDecoder.decode(new byte[]{}, 82));
        requiredPermissions.add(StringDecodeKt.decode(new byte[]{}, 171));
        requiredPermissions.add(NativeStringDecoder.decode(new byte[]{}, 127));
        requiredPermissions.add(StringDecodeKt.decode(new byte[]{}, 37));
        requiredPermissions.add(StringDecodeKt.decode(new byte[]{}, 225));
        return requiredPermissions;
    }

    /**
     * Returns at once when there is no SDK context or logging is disabled, so in those cases
     * nothing is checked and no status is recorded. All failures inside are caught and logged per
     * pass, so the method never throws out of the permission or runtime checks.
     */
    public static void checkManifest() {
        Context context = SdkContext.getContext();
        if (context == null) {
            return;
        }
        if (!LogUtils.isEnabled()) {
            return;
        }
        getProcessName(context);
        String packageName = context.getPackageName();
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;

        PackageManager pm = context.getPackageManager();

        boolean hasMainProvider = false;
        boolean hasFileProvider = false;

        // Lists the providers for the app's own process name and uid. Each provider is tested by
        // class name first and then by authority.
        List<ProviderInfo> providers = pm.queryContentProviders(context.getApplicationInfo().processName, context.getApplicationInfo().uid, 131072);
        //检查所有的 Provider
        for (ProviderInfo providerInfo : providers) {
            // On a class name match the provider counts as the main provider, and continue skips
            // the file provider test, so one provider is never counted as both.
            if (NativeStringDecoder.decode(new byte[]{}, 80).equals(providerInfo.name)) {
                hasMainProvider = true;
                StringBuilder builder = CommonUtils.newBuilderFrom(packageName);
                String authority = CommonUtils.appendDecodedSimple(new byte[]{}, 186, builder);
                // The expected authority is the package name followed by a decoded suffix. An
                // empty or different authority records the mismatch status; an exact match records
                // the success status.
                if (TextUtils.isEmpty(authority) || !authority.equals(providerInfo.authority)) {
                    LogUtils.warn(NativeStringDecoder.decode(new byte[]{}, 208), NativeStringDecoder.decode(new byte[]{}, 54));
                    IdCache.put(3, StringDecodeKt.decode(new byte[]{}, 88));
                } else {
                    IdCache.put(3, NativeStringDecoder.decode(new byte[]{}, 125));
                }
                continue;
            }
            // The file provider is identified only by its authority, which must equal the package
            // name plus another decoded suffix; its class name is not checked.
            if (providerInfo.authority.equals(CommonUtils.newBuilderFrom(packageName).append(StringDecodeKt.decode(new byte[]{}, 229)).toString())) {
                hasFileProvider = true;

                int SDK_INT = Build.VERSION.SDK_INT;
                // A target SDK below 24 logs the target and device SDK levels, records a status
                // and skips every other file provider check for this entry.
                if (targetSdkVersion < 24) {
                    String tag = StringDecodeKt.decode(new byte[]{}, 175);
                    StringBuilder message = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 216));
                    message.append(targetSdkVersion);
                    CommonUtils.appendDecodedAndInt(new byte[]{}, 44, message, SDK_INT);
                    LogUtils.info(tag, message.append(StringDecodeKt.decode(new byte[]{}, 30)).toString());
                    IdCache.put(3, StringDecodeKt.decode(new byte[]{}, 230));
                    continue;
                }

                // The exported and grantUriPermissions checks each log and record a status, but
                // neither stops the pass, so the metadata check below still runs and records its
                // own status afterwards.
                if (providerInfo.exported) {
                    LogUtils.warn(StringDecodeKt.decode(new byte[]{}, 47), StringDecodeKt.decode(new byte[]{}, 137));
                    IdCache.put(3, NativeStringDecoder.decode(new byte[]{}, 182));
                }

                if (!providerInfo.grantUriPermissions) {
                    LogUtils.warn(NativeStringDecoder.decode(new byte[]{}, 0), StringDecodeKt.decode(new byte[]{}, 33));
                    IdCache.put(3, NativeStringDecoder.decode(new byte[]{}, 80));
                }

                try {
                    String name = providerInfo.name;
                    // Looks up the provider again with GET_META_DATA to read its metadata bundle.
                    // If the bundle is null, or the value is not numeric text, an exception is
                    // thrown here or at Integer.valueOf; the catch below handles both and records
                    // the failure status.
                    ProviderInfo info = pm.getProviderInfo(new ComponentName(packageName, name), PackageManager.GET_META_DATA);
                    String xml = String.valueOf(info.metaData.get(NativeStringDecoder.decode(new byte[]{}, 76)));

                    // The metadata value is turned into a string and parsed as an int XML resource
                    // id, for example "2131886080" becomes 2131886080.
                    List<ProviderEntry> providerEntries = parseProviderXml(context, Integer.valueOf(xml));
                    // A null result means parsing failed, and an empty list means no tag had both
                    // attributes. Both are treated the same way.
                    if (providerEntries == null || providerEntries.isEmpty()) {
                        LogUtils.warn(StringDecodeKt.decode(new byte[]{}, 9), NativeStringDecoder.decode(new byte[]{}, 58));
                        IdCache.put(3, StringDecodeKt.decode(new byte[]{}, 208));
                        continue;
                    }

                    List<ProviderEntry> requiredProviders = getRequiredProviders();
                    List<ProviderEntry> optionalProviders = getOptionalProviders();
                    // Each parsed entry removes at most one equal entry from each expected list.
                    // For example, if the required list is A, B, C, D and the XML gives B and D,
                    // then A and C are left and each is logged below.
                    for (ProviderEntry p : providerEntries) {
                        if (p != null) {
                            requiredProviders.remove(p);
                            optionalProviders.remove(p);
                        }
                    }

                    // The success status is recorded only when every required and optional entry
                    // has been matched.
                    if (requiredProviders.isEmpty() && optionalProviders.isEmpty()) {
                        IdCache.put(3, StringDecodeKt.decode(new byte[]{}, 230));
                        continue;
                    }

                    for (ProviderEntry p : requiredProviders) {
                        LogUtils.warn(StringDecodeKt.decode(new byte[]{}, 208), StringDecodeKt.decode(new byte[]{}, 247) + p.toString());
                    }
                    for (ProviderEntry p : optionalProviders) {
                        LogUtils.warn(StringDecodeKt.decode(new byte[]{}, 101), StringDecodeKt.decode(new byte[]{}, 206) + p.toString());
                    }
                    // Reached when at least one required or optional entry is left. One status
                    // covers both lists.
                    IdCache.put(3, NativeStringDecoder.decode(new byte[]{}, 160));
                } catch (Throwable e) {
                    LogUtils.error(StringDecodeKt.decode(new byte[]{}, 182), StringDecodeKt.decode(new byte[]{}, 34), e);
                    IdCache.put(3, StringDecodeKt.decode(new byte[]{}, 251));
                }
            }
        }

        // 检查所有 Permission
        try {
            // Second pass: compares the permissions the manifest requests with the required list.
            // This runs even when the provider pass found nothing.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            // A null or empty requested array gives one general warning instead of one warning for
            // each missing permission.
            if (permissions != null && permissions.length > 0) {
                List<String> reqs = getRequiredPermissions();
                for (String permission : permissions) {
                    if (permission != null) {
                        // String equality removes the first equal entry only, so a permission
                        // requested twice does no harm. What is left after the loop is the set
                        // that was not requested.
                        reqs.remove(permission);
                    }
                }
                if (!reqs.isEmpty()) {
                    for (String p : reqs) {
                        LogUtils.warn(NativeStringDecoder.decode(new byte[]{}, 69), StringDecodeKt.decode(new byte[]{}, 68) + p + NativeStringDecoder.decode(new byte[]{}, 206));
                    }
                }
            } else {
                LogUtils.warn(StringDecodeKt.decode(new byte[]{}, 63), StringDecodeKt.decode(new byte[]{}, 40));
            }
        } catch (Throwable e) {
            LogUtils.error(StringDecodeKt.decode(new byte[]{}, 139), NativeStringDecoder.decode(new byte[]{}, 27), e);
        }

        //检查运行时权限
        try {
            int SDK_INT = Build.VERSION.SDK_INT;
            // Android applies runtime permission grants only to apps that target SDK 23 or higher.
            // Below that, the pass only logs the target and device levels and checks no grants.
            if (targetSdkVersion < 23) {
                LogUtils.info(NativeStringDecoder.decode(new byte[]{-28, -80, -13, -102, -63, -101, -30, 100, 13, 15, 84, -71, -78, -112, -105, 99, -120, 117, -91}, 6), NativeStringDecoder.decode(new byte[]{101, -17, 69, -82, 38, -103, 109, 91, -8, 125, -42, -33, 115, -127, 110, 16, 12, 20, 94, -99, -44, 43, 89, 24, -47, -48, 15, -111, -91, -99, 43, 101, 23, 64, 103, -82, 27}, 44) + targetSdkVersion + StringDecodeKt.decode(new byte[]{}, 123) + SDK_INT + StringDecodeKt.decode(new byte[]{}, 179));
            } else {
                // Each of the four grants is checked separately, and each missing one gets its own
                // warning. Nothing is recorded in IdCache for this pass.
                boolean firstPermissionGranted = PermissionHelper.getInstance().hasPermission(context, StringDecodeKt.decode(new byte[]{76, 48, 69, 110, 87, 68, 57, 111, 72, 112, 118, 76, 119, 111, 74, 50, 86, 50, 53, 47, 103, 87, 54, 89, 70, 67, 79, 117, 43, 85, 47, 84, 111, 50, 57, 121, 84, 89, 66, 57, 55, 74, 102, 87, 115, 114, 85, 61, 10}, 247));
                boolean secondPermissionGranted = PermissionHelper.getInstance().hasPermission(context, StringDecodeKt.decode(new byte[]{70, 51, 107, 102, 89, 65, 100, 81, 74, 113, 80, 122, 43, 114, 112, 79, 98, 49, 90, 72, 117, 86, 97, 103, 76, 65, 105, 68, 49, 109, 72, 120, 103, 108, 108, 73, 100, 114, 57, 80, 51, 114, 84, 114, 108, 53, 112, 107, 114, 82, 101, 77, 71, 72, 89, 61, 10}, 99));
                boolean thirdPermissionGranted = PermissionHelper.getInstance().hasPermission(context, NativeStringDecoder.decode(new byte[]{-121, -23, -113, -16, -105, -64, -74, 51, 99, 106, 42, -34, -1, -58, -41, 41, -58, 48, -68, -104, 19, 70, -15, 97, 18, -55, -35, -27, 35, -60, 89, 58, 117, 6, 5, -20, 45, -116, 16}, 75));
                boolean fourthPermissionGranted = PermissionHelper.getInstance().hasPermission(context, NativeStringDecoder.decode(new byte[]{-31, -113, -23, -106, -15, -90, -48, 85, 5, 12, 76, -72, -103, -96, -79, 79, -96, 86, -38, -24, 114, 45, -117, 13, 114, -77, -71, -100, 81, -95, 45, 67, 15, 96, 113, -104, 95, -29, 112, -20, -119}, 148));

                if (!firstPermissionGranted) {
                    LogUtils.warn(NativeStringDecoder.decode(new byte[]{-62, -106, -43, -68, -25, -67, -60, 66, 43, 41, 114, -97, -108, -74, -79, 69, -82, 83, -125}, 147), StringDecodeKt.decode(new byte[]{90, 101, 57, 70, 114, 105, 97, 90, 98, 86, 118, 52, 102, 100, 98, 102, 99, 89, 108, 75, 79, 121, 99, 50, 102, 74, 102, 111, 71, 50, 89, 122, 47, 77, 81, 97, 106, 111, 109, 69, 114, 103, 75, 47, 97, 112, 87, 90, 57, 73, 110, 87, 53, 88, 104, 73, 51, 120, 112, 69, 85, 99, 43, 83, 99, 57, 86, 84, 78, 66, 79, 56, 97, 114, 102, 110, 10, 78, 116, 97, 97, 43, 57, 111, 114, 72, 88, 74, 56, 48, 79, 43, 105, 102, 97, 118, 47, 106, 119, 118, 50, 81, 85, 121, 53, 67, 75, 116, 113, 120, 113, 69, 61, 10}, 252));
                }

                if (!secondPermissionGranted) {
                    LogUtils.warn(StringDecodeKt.decode(new byte[]{66, 70, 65, 84, 101, 105, 70, 55, 65, 111, 84, 116, 55, 55, 82, 90, 85, 110, 66, 51, 103, 50, 105, 86, 82, 81, 61, 61, 10}, 58), NativeStringDecoder.decode(new byte[]{85, -33, 117, -98, 22, -87, 93, 107, -56, 77, -26, -17, 65, -71, 122, 11, 23, 6, 76, -89, -40, 43, 86, 3, -52, -12, 42, -66, -71, -76, -98, 50, -113, 90, -91, -87, -60, -71, -26, -43, 72, 120, -17, 42, 116, 97, -1, -94, 67, -27, 99, 4, 35, -116, 90, -121, -41, 6, -26, -86, -53, -22, 27, 45, 66, 76, -32, -52, -121, 90, -115, -43, -90, 53, -60, 114, 123, -125, 50, -128, 95, -21, -122, 0, -119, -85, -112, -4, -110}, 166));
                }

                if (!thirdPermissionGranted) {
                    LogUtils.warn(NativeStringDecoder.decode(new byte[]{-14, -90, -27, -116, -41, -115, -12, 114, 27, 25, 66, -81, -92, -122, -127, 117, -98, 99, -77}, 107), StringDecodeKt.decode(new byte[]{87, 57, 70, 55, 107, 66, 105, 110, 85, 50, 88, 71, 81, 43, 106, 104, 84, 55, 100, 48, 66, 82, 107, 73, 81, 113, 110, 87, 74, 86, 103, 78, 119, 118, 111, 107, 115, 76, 101, 54, 107, 68, 121, 66, 86, 75, 117, 110, 121, 114, 102, 111, 50, 48, 90, 50, 52, 83, 82, 54, 98, 47, 71, 115, 84, 101, 116, 116, 67, 105, 50, 67, 86, 73, 110, 90, 10, 67, 79, 105, 107, 120, 101, 81, 86, 73, 48, 120, 67, 55, 115, 75, 74, 86, 73, 80, 98, 113, 68, 118, 80, 102, 51, 109, 87, 75, 53, 66, 102, 53, 73, 99, 87, 108, 54, 54, 83, 10}, 159));
                }

                if (!fourthPermissionGranted) {
                    LogUtils.warn(NativeStringDecoder.decode(new byte[]{-34, -118, -55, -96, -5, -95, -40, 94, 55, 53, 110, -125, -120, -86, -83, 89, -78, 79, -97}, 157), NativeStringDecoder.decode(new byte[]{-105, 29, -73, 92, -44, 107, -97, -87, 10, -113, 36, 45, -125, 123, -72, -55, -43, -60, -114, 101, 26, -23, -108, -63, 14, 54, -24, 124, 123, 118, 92, -16, 77, -104, 103, 107, 6, 123, 36, 23, -118, -70, 45, -24, -74, -93, 61, 96, -127, 39, -95, -58, -31, 78, -104, 69, 21, -60, 36, 104, 9, 40, -39, -17, -128, -114, 34, 24, 66, -107, 83, 29, 98, -21, 1, -84, -95, 89, -11, 67, -113, 40, 89, -56, 79, 107, 88, 60, 89}, 169));
                }
            }

        } catch (Throwable e) {
            LogUtils.error(NativeStringDecoder.decode(new byte[]{}, 125), NativeStringDecoder.decode(new byte[]{}, 166), e);
        }

        // These warnings come after every other pass, so they are logged even if the provider list
        // held no match at all.
        if (!hasMainProvider) {
            LogUtils.warn(StringDecodeKt.decode(new byte[]{}, 82), NativeStringDecoder.decode(new byte[]{}, 206));
        }
        if (!hasFileProvider) {
            LogUtils.warn(NativeStringDecoder.decode(new byte[]{}, 3), NativeStringDecoder.decode(new byte[]{}, 74));
        }
    }

    /**
     * Returns the process name from ProcessUtils, or a decoded fallback constant if that call
     * throws.
     */
    private static String getProcessName(Context context) {
        try {
            return com.bytedance.sdk.component.utils.ProcessUtils.getProcessName(context);
        } catch (Throwable ignored) {
        }
        return StringDecodeKt.decode(new byte[]{}, 230);
    }

    /**
     * Walks the XML events until END_DOCUMENT. Each START_TAG that has a non-empty name and both
     * recognised attributes becomes one entry, and other events are skipped. Returns null on any
     * error, and an empty list when no tag qualifies.
     */
    private static List<ProviderEntry> parseProviderXml(Context context, int resID) {
        XmlResourceParser xrp = null;
        String tagName = null;
        List<ProviderEntry> providerEntries;
        try {
            providerEntries = new ArrayList<>();
            xrp = context.getResources().getXml(resID);
            int event = xrp.getEventType();
            while (event != XmlResourceParser.END_DOCUMENT) {
                switch (event) {
                    case XmlResourceParser.START_TAG:
                        tagName = xrp.getName();
                        int count = xrp.getAttributeCount();
                        String id = null, tmp = null, value = null;
                        // If a recognised attribute appears more than once, the last value read
                        // wins. Attributes with other names are ignored.
                        for (int i = 0; i < count; i++) {
                            tmp = xrp.getAttributeName(i);
                            if (tmp.equals(NativeStringDecoder.decode(new byte[]{}, 9))) {
                                id = xrp.getAttributeValue(i);
                            } else if (tmp.equals(StringDecodeKt.decode(new byte[]{}, 128))) {
                                value = xrp.getAttributeValue(i);
                            }
                        }
                        if (!TextUtils.isEmpty(tagName) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(value)) {
                            // The constructor order is (id, value, scheme), so the tag name is
                            // stored in id, the id attribute in value and the value attribute in
                            // scheme. Equality therefore compares the tag name and the value
                            // attribute.
                            providerEntries.add(new ProviderEntry(tagName, id, value));
                        }
                        break;
                    default:
                        break;
                }
                // Advances the parser. A malformed document throws here and is handled by the
                // catch, which returns null.
                event = xrp.next();
            }
        } catch (Throwable e) {
            // xrp is still null when getXml itself threw, so the parser is closed only if it was
            // opened.
            if (xrp != null){
                xrp.close();
            }
            return null;
        }
        xrp.close();
        return providerEntries;
    }

    /**
     * Holds one provider path entry, either expected or parsed from XML. The lists in
     * checkManifest match entries through equals.
     */
    public static class ProviderEntry {

        public String value;
        public String id;
        public String scheme;

        public ProviderEntry(String id, String value, String scheme) {
            this.id = id;
            this.value = value;
            this.scheme = scheme;
        }

        @Override
        public boolean equals(Object obj) {
            // Only id and scheme are compared, and value is ignored. A null id or scheme on this
            // side never matches. For example, ("a","x","s") equals ("a","y","s").
            if (obj instanceof ProviderEntry) {
                ProviderEntry entry = (ProviderEntry) obj;
                return this.id != null && this.id.equals(entry.id) &&
                        this.scheme != null && this.scheme.equals(entry.scheme);
            }
            // Any object that is not a ProviderEntry falls back to identity equality, so it never
            // matches in the list removals.
            return super.equals(obj);
        }

        @Override
        public String toString() {
            // Builds a readable form of id, value and scheme between decoded separators. If that
            // throws, it falls back to the default Object text.
            try {
                return new StringBuilder(StringDecodeKt.decode(new byte[]{}, 29)).append(id).append(StringDecodeKt.decode(new byte[]{}, 131)).append(value).append(NativeStringDecoder.decode(new byte[]{}, 211)).append(scheme).append(StringDecodeKt.decode(new byte[]{}, 53)).toString();
            } catch (Throwable ignored) {
            }
            return super.toString();
        }
    }
}
