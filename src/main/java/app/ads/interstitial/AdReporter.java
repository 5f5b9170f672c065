/*
 * Records ad clicks and reports them in two ways. recordEvent starts a new thread that builds an
 * event map and a matching AdInfo2 record from an AdItem, an optional URL and a click id. It adds
 * the record to the shared pendingRecords buffer, and sends the map through
 * ServiceRegistry.analyticsApi only when isReportingEnabled finds the stored flag set to 1.
 * scheduleFlush later walks that buffer and dispatches one event per record whose ad type matches
 * the given item, trimming the buffer once it passes 500 entries.
 */
package app.ads.interstitial;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;
import com.plugin.config.WebCacheHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.strings.StringDecodeKt;
import ad.overlay.AdItem;
import app.net.http.HttpClientManager;
import app.service.registry.ServiceRegistry;
import app.core.common.base.service.analytics.AnalyticsApi;
import app.assets.config.AppLog2;
import app.assets.config.EventDispatcher;
import app.assets.config.MainThread2;
import app.ads.bridge.SdkManager;
import app.ads.render.AdInfo2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 Collects ad click records and reports them.
 */
public class AdReporter {

    /**
     * Shared by the threads that recordEvent starts and the delayed task from scheduleFlush;
     * records are appended and read but never cleared, only trimmed past 500.
     */
    private static List<AdInfo2> pendingRecords = new ArrayList<>();
    /**
     * Each id taken from a non-empty URL, mapped to itself, so the map works as a set of ids seen;
     * an empty id from a failed parse is stored too.
     */
    public static HashMap<String, String> reportedIds = new HashMap<>();

    /**
     * Returns the live list as a raw type, so anything added through it lands in the buffer that
     * scheduleFlush reads.
     */
    public static List getPendingRecords() {
        return pendingRecords;
    }

    /**
     * Runs after 100 ms; adItem is dereferenced for every non-null record, so a null item fails
     * inside the try and that flush is skipped.
     */
    public static void scheduleFlush(final AdItem adItem) {
        MainThread2.postDelayed2(new Runnable() {
            @Override
            public void run() {
                try {
                    // One map is reused across iterations, so each dispatch carries the current
                    // matching record's values, overwriting those of the previous match.
                    HashMap<String, String> eventData = new HashMap<>();
                    for (int i = 0; i < pendingRecords.size(); i++) {
                        AdInfo2 record = (AdInfo2) pendingRecords.get(i);
                        // Records match by adType equality; with buffered types 1, 2, 1 and an
                        // item of type 1, two events are dispatched and one miss is logged.
                        if (record != null && adItem.getAdType() == record.adType) {
                            eventData.put(NativeStringDecoder.decode(new byte[]{}, 7), record.appName);
                            eventData.put(StringDecodeKt.decode(new byte[]{}, 65), record.adDesc);
                            eventData.put(NativeStringDecoder.decode(new byte[]{}, 111), record.imageUrl);
                            eventData.put(NativeStringDecoder.decode(new byte[]{}, 88), record.iconUrl);
                            eventData.put(StringDecodeKt.decode(new byte[]{}, 96), record.ctaText);
                            eventData.put(NativeStringDecoder.decode(new byte[]{}, 39), record.adTitle);
                            AppLog2.debug(StringDecodeKt.decode(new byte[]{}, 190),
                                    StringDecodeKt.decode(new byte[]{}, 217)
                                            + eventData);
                            // Records stay buffered after dispatch, so every later flush for the
                            // same ad type sends them again.
                            EventDispatcher.dispatch(
                                    SdkManager.sharedInstance().getApplication(),
                                    NativeStringDecoder.decode(new byte[]{}, 155),
                                    eventData);
                        } else {
                            AppLog2.debug(StringDecodeKt.decode(new byte[]{}, 237), StringDecodeKt.decode(new byte[]{}, 9)
                                    + eventData);
                        }
                    }
                    AppLog2.debug(StringDecodeKt.decode(new byte[]{}, 38),
                            NativeStringDecoder.decode(new byte[]{}, 155) + pendingRecords.size());
                    // trims the buffer once it holds more than 500 records
                    if (pendingRecords.size() > 500) {
                        for (int i = 0; i < pendingRecords.size() / 3; i++) {
                            pendingRecords.remove(i);
                        }
                        AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 3),
                                NativeStringDecoder.decode(new byte[]{}, 0) + pendingRecords.size());
                    }
                } catch (Exception e) {
                    // Any exception, such as a ClassCastException from the raw list, ends this
                    // flush after printing the stack trace.
                    e.printStackTrace();
                }
            }
        }, 100L);
    }

    /**
     * Returns at once; a new thread per call does the work, including the blocking fetch in
     * extractField.
     */
    public static void recordEvent(final AdItem adItem, final String imageUrl, final String clickId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> eventData = new HashMap<>();
                AdInfo2 adInfo = new AdInfo2();

                // TextUtils.isEmpty treats null as empty, so a null imageUrl takes the branch with
                // blank id and referrer.
                if (!TextUtils.isEmpty(imageUrl)) {
                    String adId = extractQueryValue(imageUrl);
                    eventData.put(NativeStringDecoder.decode(new byte[]{}, 247), adId);
                    String installRefer = extractField(imageUrl);
                    eventData.put(StringDecodeKt.decode(new byte[]{}, 8), installRefer);
                    String clickIdVal = adItem.getType();
                    eventData.put(NativeStringDecoder.decode(new byte[]{}, 144), clickIdVal);
                    String adTypeVal = NativeStringDecoder.decode(new byte[]{}, 28);
                    eventData.put(NativeStringDecoder.decode(new byte[]{}, 161), adTypeVal);
                    String publisherId = adItem.getPublisherId();
                    eventData.put(NativeStringDecoder.decode(new byte[]{}, 216), publisherId);
                    String uiTitle = clickId;
                    eventData.put(StringDecodeKt.decode(new byte[]{}, 74), uiTitle);

                    // AdInfo2 fields are filled in the same order as the map entries, not by their
                    // names: appName holds the extracted id and imageUrl holds adItem.getType().
                    // scheduleFlush reads them back in that same order.
                    adInfo.appName = adId;
                    adInfo.adDesc = extractField(imageUrl);
                    adInfo.imageUrl = adItem.getType();
                    adInfo.iconUrl = StringDecodeKt.decode(new byte[]{}, 33);
                    adInfo.ctaText = adItem.getPublisherId();
                    adInfo.adTitle = clickId;
                    adInfo.adType = adItem.getAdType();

                    // A repeat put would store the same pair anyway, since the key and the value
                    // are the same id.
                    if (!reportedIds.containsKey(adId)) {
                        reportedIds.put(adId, adId);
                    }
                } else {
                    // Without a URL, the id and referrer entries are sent as empty strings, while
                    // the type, publisher and click id are still filled.
                    eventData.put(NativeStringDecoder.decode(new byte[]{}, 14), "");
                    eventData.put(StringDecodeKt.decode(new byte[]{}, 173), "");
                    String clickIdVal = adItem.getType();
                    eventData.put(NativeStringDecoder.decode(new byte[]{}, 70), clickIdVal);
                    String adTypeVal = NativeStringDecoder.decode(new byte[]{}, 226);
                    eventData.put(NativeStringDecoder.decode(new byte[]{}, 63), adTypeVal);
                    String publisherId = adItem.getPublisherId();
                    eventData.put(StringDecodeKt.decode(new byte[]{}, 66), publisherId);
                    String uiTitle = clickId;
                    eventData.put(NativeStringDecoder.decode(new byte[]{}, 129), uiTitle);

                    adInfo.appName = "";
                    adInfo.adDesc = "";
                    adInfo.imageUrl = adItem.getType();
                    adInfo.iconUrl = StringDecodeKt.decode(new byte[]{}, 84);
                    adInfo.ctaText = adItem.getPublisherId();
                    adInfo.adTitle = clickId;
                    adInfo.adType = adItem.getAdType();
                }

                // The record is buffered whether or not reporting is enabled.
                getPendingRecords().add(adInfo);

                if (isReportingEnabled()) {
                    AnalyticsApi analyticsApi = ServiceRegistry.analyticsApi;
                    // With no analytics implementation registered, the event is dropped but the
                    // record stays buffered.
                    if (analyticsApi != null) {
                        analyticsApi.reportEvent(SdkManager.sharedInstance().getApplication(),
                                NativeStringDecoder.decode(new byte[]{}, 163),
                                eventData);
                    }
                }
            }
        }).start();
    }

    /**
     * Returns "" for empty input and for any parse failure, since the catch keeps the initial
     * value.
     */
    public static String extractQueryValue(String url) {
        String result = "";
        if (TextUtils.isEmpty(url)) {
            AppLog2.debug(StringDecodeKt.decode(new byte[]{}, 226), StringDecodeKt.decode(new byte[]{}, 97));
            return result;
        }
        try {
            // If the marker is absent, indexOf gives -1, substring(-1) throws, and the method
            // returns "".
            String piece = url.substring(url.indexOf(NativeStringDecoder.decode(new byte[]{}, 170)));
            String token;
            // The start of the value decides both where the piece is cut and which token precedes
            // the value.
            if (piece.contains(NativeStringDecoder.decode(new byte[]{}, 156))) {
                piece = piece.substring(0, piece.indexOf(NativeStringDecoder.decode(new byte[]{}, 14)));
                token = StringDecodeKt.decode(new byte[]{}, 245);
            } else {
                token = StringDecodeKt.decode(new byte[]{}, 162);
            }
            // The +1 skips a single character, so the token is assumed to be one character; if the
            // token is absent, -1 + 1 = 0 and the whole piece is returned.
            result = piece.substring(piece.indexOf(token) + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Downloads the URL body on the calling thread; the toString call sits outside the try.
     */
    public static String extractField(String url) {
        String result = "";
        String body = HttpClientManager.getInstance().getString(url).toString();
        try {
            // The value lies between a start marker and an end marker, taken after a one-character
            // separator; any missing marker throws inside the try and leaves "".
            String start = body.substring(body.indexOf(StringDecodeKt.decode(new byte[]{}, 108)));
            String segment = start.substring(0, start.indexOf(NativeStringDecoder.decode(new byte[]{}, 154)));
            result = segment.substring(segment.indexOf(StringDecodeKt.decode(new byte[]{}, 227)) + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * True only when the stored text parses as JSON, has the checked key, and its int reads
     * exactly 1; empty storage, a missing key or a bad value all give false.
     */
    public static boolean isReportingEnabled() {
        String stored = WebCacheHelper.readStoredValue(NativeStringDecoder.decode(new byte[]{}, 193));
        boolean enabled = false;
        if (!TextUtils.isEmpty(stored)) {
            try {
                JSONObject json = new JSONObject(stored);
                if (!json.has(StringDecodeKt.decode(new byte[]{}, 253))) {
                    return false;
                }
                // getInt throws JSONException for a value that is not numeric; the catch below
                // then leaves enabled false.
                int flag = json.getInt(NativeStringDecoder.decode(new byte[]{}, 223));
                AppLog2.debugTraced(StringDecodeKt.decode(new byte[]{}, 127), NativeStringDecoder.decode(new byte[]{}, 205) + flag);
                if (flag == 1) {
                    enabled = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AppLog2.debugTraced(StringDecodeKt.decode(new byte[]{}, 146), NativeStringDecoder.decode(new byte[]{}, 43));
        }
        return enabled;
    }
}
