/*
 * Keeps a device OAID in the static field oaid and picks its source in order: a custom OAID from
 * DeviceIdentity when that is enabled, the value already in memory, then either a background init
 * or the preference cache. The background init reads the cache first. If the cache is empty, it
 * runs a manufacturer-specific fetcher and then, where supported, one of the OADIDSDKHelper
 * variants, whose callbacks store the result. Two AtomicBooleans limit the preference read to once
 * and keep overlapping init tasks from starting. sGetOaidFail stops further manufacturer lookups
 * after one returns nothing.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.oaid2.ActionOaidFetcher;
import com.kwad.sdk.core.oaid2.ComponentOaidFetcher;
import com.kwad.sdk.core.oaid2.ClassOaidFetcher;
import com.kwad.sdk.core.oaid2.CursorOaidFetcher;
import com.kwad.sdk.core.oaid2.OaidIdClient;
import com.kwad.sdk.core.oaid2.OaidProviderClient;
import com.kwad.sdk.core.oaid2.OaidReflectClient;
import com.kwad.sdk.core.oaid2.OaidSerIdClient;
import com.kwad.sdk.core.oaid2.OaidServiceClient;
import com.kwad.sdk.core.oaid2.ProviderOaidFetcher;
import com.kwad.sdk.core.oaid2.SettingsOaidFetcher;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.PreferenceStore;
import com.kwad.sdk.utils.DeviceIdentity;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.SystemInfoUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

public final class OaidHelper {
    /**
     * An empty string means unknown; each reader tests it with TextUtils.isEmpty.
     */
    private static String oaid = "";
    /**
     * Set when a manufacturer lookup returns empty. Nothing here clears it, so fetchOaid does not
     * retry for the rest of the process.
     */
    private static boolean sGetOaidFail;
    /**
     * Set by initAsync. The task clears it after issuing its requests, but a cache hit returns
     * early and leaves it set, so initAsync never schedules another task.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean();
    /**
     * The first call overwrites oaid with the stored value, even one already set by setOaid. Later
     * calls return the field as it stands without reading preferences.
     */
    private static final AtomicBoolean cacheLoaded = new AtomicBoolean();

    private static String loadCachedOaid() {
        if (cacheLoaded.getAndSet(true)) return oaid;
        oaid = PreferenceStore.getString(NativeStringDecoder.decode(new byte[]{}, 9),
                StringDecodeKt.decodeString(new byte[]{}, 132), "");
        return oaid;
    }

    public static String getCachedOaid() {
        return loadCachedOaid();
    }

    public static AtomicBoolean getInitStarted() {
        return initStarted;
    }

    /**
     * When custom OAID is enabled but its value is empty, control falls through to the in-memory
     * and cached values.
     */
    public static String getOaid(Context context) {
        String userOaid = DeviceIdentity.isCustomOaidEnabled()
                ? (!TextUtils.isEmpty(DeviceIdentity.getCustomOaid()) ? DeviceIdentity.getCustomOaid() : null)
                : null;
        if (!TextUtils.isEmpty(userOaid)) return userOaid;

        if (!TextUtils.isEmpty(oaid)) return oaid;

        // This path runs only when oaid is still empty. The first call therefore returns "" while
        // the task works, and a later call returns the result.
        boolean useAsync = !DeviceIdentity.isCustomOaidEnabled() && SystemInfoUtils.isOaidReadAllowed();
        if (useAsync) {
            initAsync(context);
            return oaid;
        }

        // If the cache was already loaded, loadCachedOaid returns the field, which is still empty
        // here.
        oaid = loadCachedOaid();
        return oaid;
    }

    /**
     * Skips the lookup when the value is known, the context is null, or an earlier lookup failed.
     */
    private static void fetchOaid(Context context) {
        if (!TextUtils.isEmpty(oaid) || context == null) return;
        if (sGetOaidFail) return;

        Context app = context.getApplicationContext();
        try {
            // Upper-casing the manufacturer lets one constant per brand match regardless of its
            // case.
            String type = Build.MANUFACTURER.toUpperCase();
            // Map the manufacturer to the vendor-specific OAID reader.
            int vendorIndex;
            // A hashCode case only narrows the match. The equals check confirms it, because
            // distinct strings can share a hash, and a mismatch gives -1.
            switch (type.hashCode()) {
                case -2053026509:
                    vendorIndex = type.equals(StringDecodeKt.decodeString(new byte[]{}, 215)) ? 7 : -1;
                    break;
                case -1712043046:
                    vendorIndex = type.equals(NativeStringDecoder.decode(new byte[]{}, 74)) ? 11 : -1;
                    break;
                case -1706170181:
                    vendorIndex = type.equals(StringDecodeKt.decodeString(new byte[]{}, 107)) ? 2 : -1;
                    break;
                case -1134767290:
                    vendorIndex = type.equals(NativeStringDecoder.decode(new byte[]{}, 103)) ? 3 : -1;
                    break;
                case -602397472:
                    vendorIndex = type.equals(NativeStringDecoder.decode(new byte[]{}, 120)) ? 5 : -1;
                    break;
                case 89163:
                    vendorIndex = type.equals(NativeStringDecoder.decode(new byte[]{}, 85)) ? 13 : -1;
                    break;
                case 2018896:
                    vendorIndex = type.equals(StringDecodeKt.decodeString(new byte[]{}, 4)) ? 12 : -1;
                    break;
                case 2432928:
                    vendorIndex = type.equals(StringDecodeKt.decodeString(new byte[]{}, 16)) ? 4 : -1;
                    break;
                case 2555124:
                    vendorIndex = type.equals(StringDecodeKt.decodeString(new byte[]{}, 158)) ? 15 : -1;
                    break;
                case 2634924:
                    vendorIndex = type.equals(StringDecodeKt.decodeString(new byte[]{}, 244)) ? 6 : -1;
                    break;
                case 68924490:
                    vendorIndex = type.equals(StringDecodeKt.decodeString(new byte[]{}, 223)) ? 1 : -1;
                    break;
                case 73239724:
                    vendorIndex = type.equals(StringDecodeKt.decodeString(new byte[]{}, 241)) ? 9 : -1;
                    break;
                case 74632627:
                    vendorIndex = type.equals(StringDecodeKt.decodeString(new byte[]{}, 250)) ? 10 : -1;
                    break;
                case 630905871:
                    vendorIndex = type.equals(StringDecodeKt.decodeString(new byte[]{}, 42)) ? 8 : -1;
                    break;
                case 976565563:
                    vendorIndex = type.equals(StringDecodeKt.decodeString(new byte[]{}, 222)) ? 14 : -1;
                    break;
                case 2141820391:
                    vendorIndex = type.equals(NativeStringDecoder.decode(new byte[]{}, 8)) ? 0 : -1;
                    break;
                default:
                    vendorIndex = -1;
                    break;
            }
            // Some indices share a fetcher: 2 and 3, 4 and 5, 7 and 8, and 13 to 15. An unknown
            // manufacturer leaves oaid empty and is marked failed below.
            switch (vendorIndex) {
                case 0:
                    oaid = new OaidServiceClient(app).getOAID();
                    break;
                case 1:
                    oaid = new ActionOaidFetcher(app).getOAID();
                    break;
                case 2:
                case 3:
                    oaid = new OaidSerIdClient(app).getOAID();
                    break;
                case 4:
                case 5:
                    oaid = new OaidIdClient(app).getOAID();
                    break;
                case 6:
                    oaid = new CursorOaidFetcher(app).getOAID();
                    break;
                case 7:
                case 8:
                    oaid = new OaidReflectClient(app).getOAID();
                    break;
                case 9:
                    oaid = new ComponentOaidFetcher(app).getOAID();
                    break;
                case 10:
                    oaid = new SettingsOaidFetcher(app).getOAID();
                    break;
                case 11:
                    oaid = new ProviderOaidFetcher(app).getOAID();
                    break;
                case 12:
                    oaid = new ClassOaidFetcher(app).getOAID();
                    break;
                case 13:
                case 14:
                case 15:
                    oaid = new OaidProviderClient(app).getOAID();
                    break;
                default:
                    break;
            }
            Logger2.i(NativeStringDecoder.decode(new byte[]{}, 236),
                    StringDecodeKt.decodeString(new byte[]{}, 22) + type
                            + NativeStringDecoder.decode(new byte[]{}, 118) + oaid);
            // If a fetcher throws, this line is skipped. sGetOaidFail then stays false, so a later
            // call tries again.
            if (TextUtils.isEmpty(oaid)) {
                sGetOaidFail = true;
            }
            persistOaid(oaid);
        } catch (Throwable th) {
            Logger2.printStackTraceOnly(th);
        }
    }

    public static void requestOaid(Context context) {
        fetchOaid(context);
    }

    /**
     * An empty ID is not written, so a blank result never overwrites a stored one.
     */
    private static void persistOaid(String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            PreferenceStore.putString(StringDecodeKt.decodeString(new byte[]{}, 38),
                    StringDecodeKt.decodeString(new byte[]{}, 236), oaid);
        }
    }

    /**
     * Changes only the in-memory value and accepts null or empty. It returns its argument.
     */
    public static String setOaid(String id) {
        oaid = id;
        return id;
    }

    public static void saveOaid(String id) {
        persistOaid(id);
    }

    private static void initAsync(Context context) {
        if (context == null) return;
        // getAndSet lets only one caller schedule the task, even when callers race.
        if (initStarted.getAndSet(true)) return;
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                setOaid(getCachedOaid());
                // A cached value ends the init; the started flag stays set.
                if (!TextUtils.isEmpty(oaid)) {
                    return;
                }
                // The SDK helpers below are still tried after this, even if the manufacturer
                // lookup has already filled oaid. Their callbacks then overwrite it.
                requestOaid(context);
                if (OADIDSDKHelper.isSupport()) {
                    OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidCallback() {
                        @Override
                        public void onOaidReceived(String id) {
                            setOaid(id);
                            saveOaid(id);
                            onFetchDone();
                        }
                    });
                } else if (OADIDSDKHelper25.isSupport()) {
                    OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.OaidCallback() {
                        @Override
                        public void onOaidReceived(String id) {
                            setOaid(id);
                            saveOaid(id);
                            onFetchDone();
                        }
                    });
                }
                // Cleared without waiting for the callbacks. Until a value arrives, a later
                // getOaid can schedule another task.
                getInitStarted().set(false);
            }
        });
    }

    /**
     * Empty hook that runs after each SDK callback has stored its ID.
     */
    public static void onFetchDone() {
    }
}
