/*
 * Keeps a direct IP for the SDK's request host, chosen from three IP lists delivered in an
 * HttpDnsInfo. applyInfo stores the lists, starts one background HandlerThread and posts message
 * 1. That message measures the listed IPs with DirectIpTester and then picks a current entry: a
 * random recommended one, else a weight-drawn backup, else the head of a queue built from the
 * other list. resolveIp hands that IP out while the feature is enabled, the host matches and the
 * switch budget allows. triggerSwitch posts message 2, which drops the current IP, counts the
 * switch, picks again and re-measures; all state is static and shared between callers and the
 * handler thread.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.UrlConfig;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ContextService;
import com.natives.codec.strings.NativeStringDecoder;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class HttpDnsIpManager {

    /**
     * Latency limit passed to DirectIpTester and used to filter results; -1 means not yet loaded,
     * and initMaxLatency fills it on the first update round.
     */
    private static int maxLatency = -1;

    /**
     * Set by applyInfo from the config; while false, resolveIp returns an empty string and
     * triggerSwitch does nothing.
     */
    private static volatile boolean enabled;

    /**
     * Raw IP lists from the latest HttpDnsInfo; applyInfo replaces these references, and switchIp
     * prunes the failed IP from each of them.
     */
    private static List<HttpDnsInfo.IpInfo> recommendList;
    private static List<HttpDnsInfo.IpInfo> backUpList;
    private static List<HttpDnsInfo.IpInfo> otherList;

    /**
     * Measured results rebuilt by each doUpdate after clear() empties them: primaryEntries from
     * recommendList, backupEntries from backUpList, and sortedEntries from otherList only when
     * both others end up empty.
     */
    private static List<IpResult> primaryEntries;
    private static List<IpResult> backupEntries;
    private static PriorityBlockingQueue<IpResult> sortedEntries;

    /**
     * Counts switches made through switchIp; canRequest refuses once it exceeds 3, and nothing in
     * this class lowers it again.
     */
    private static AtomicInteger requestCount;

    /**
     * The entry resolveIp hands out; null until a selection succeeds and again right after
     * removeCurrentEntry.
     */
    private static IpResult currentEntry;

    /**
     * Set for the duration of a measurement round so requestUpdate and doUpdate skip overlapping
     * rounds.
     */
    private static volatile boolean updating;
    /**
     * Latency summaries exposed through getters; each stays -1 until its list yields a result and
     * keeps its old value when a later round yields none.
     */
    private static float primaryAverage;
    private static float backupAverage;
    private static float otherAverage;
    // 1: random primary entry, 2: weighted backup entry, 3: fastest entry from the other list
    private static int selectType;
    /**
     * Once true, canRequest refuses every request; the listener sets it on the second and each
     * later network-state callback.
     */
    private static volatile boolean networkStopped;

    private static volatile boolean networkChanged;
    private static NetworkMonitor.NetworkListener networkListener;
    /**
     * Handler on handlerThread, created once by init, so message 1 (update then select) and
     * message 2 (switch) run one at a time on that thread.
     */
    private static Handler handler;
    private static HandlerThread handlerThread;

    static {
        recommendList = new CopyOnWriteArrayList<>();
        backUpList = new CopyOnWriteArrayList<>();
        otherList = new CopyOnWriteArrayList<>();

        primaryEntries = new CopyOnWriteArrayList<>();
        backupEntries = new CopyOnWriteArrayList<>();
        sortedEntries = new PriorityBlockingQueue<>();

        requestCount = new AtomicInteger(0);
        currentEntry = null;
        updating = false;
        primaryAverage = -1;
        backupAverage = -1;
        otherAverage = -1;
        selectType = 0;
        networkStopped = false;
        networkChanged = false;

        networkListener = new NetworkMonitor.NetworkListener() {
            @Override
            public void onNetworkStateChanged(NetworkMonitor.NetworkState state) {
                Logger2.d(NativeStringDecoder.decode(new byte[]{}, 159), NativeStringDecoder.decode(new byte[]{}, 173));
                // The first callback only records that a change was seen; every callback after
                // that stops direct-IP use for good.
                if (networkChanged) {
                    networkStopped = true;
                    Logger2.d(NativeStringDecoder.decode(new byte[]{}, 51), NativeStringDecoder.decode(new byte[]{}, 207));
                } else {
                    networkChanged = true;
                }
            }
        };

        updateTask = new Runnable() {
            @Override
            public void run() {
                updateIpList();
            }
        };

    }

    /**
     * Measures recommendList into primaryEntries and stores their plain mean latency, e.g. 80 and
     * 120 give 100; when no entry passes, primaryAverage keeps its previous value.
     */
    private static void averagePrimary(List<HttpDnsInfo.IpInfo> recommendList) {
        collectEntries(recommendList, primaryEntries);
        if (!primaryEntries.isEmpty()) {
            primaryAverage = calculateMean(primaryEntries);
        }
    }

    /**
     * The only caller checks for an empty list first, since float division by a size of zero would
     * yield NaN.
     */
    private static float calculateMean(List<IpResult> entries) {
        float totalLatency = 0;

        for (IpResult entry : entries) {
            totalLatency += entry.getLatency();
        }

        return totalLatency / entries.size();
    }

    /**
     * Measures backUpList into backupEntries and stores the weight-weighted mean: weights 1 and 3
     * with latencies 100 and 200 give (100 + 600) / 4 = 175. A zero weight total leaves
     * backupAverage unchanged.
     */
    private static void averageBackup(List<HttpDnsInfo.IpInfo> backUpList) {
        collectEntries(backUpList, backupEntries);
        if (backupEntries.isEmpty()) {
            return;
        }

        int totalWeight = 0;
        float totalLatency = 0;

        for (IpResult entry : backupEntries) {
            if (entry == null) {
                continue;
            }

            totalWeight += entry.getWeight();
            totalLatency += (float) entry.getWeight() * entry.getLatency();
        }

        if (totalWeight != 0) {
            backupAverage = totalLatency / totalWeight;
        }
    }

    /**
     * Assigned in the static initializer above; Java allows that plain assignment before the
     * declaration.
     */
    private static Runnable updateTask;

    /**
     * Takes the head of sortedEntries by IpResult's ordering, but only when its latency is below
     * maxLatency; otherwise currentEntry and selectType stay as they were.
     */
    private static void selectFastest() {
        if (sortedEntries.isEmpty()) {
            return;
        }
        IpResult entry = sortedEntries.peek();
        if (entry.getLatency() < maxLatency) {
            currentEntry = entry;
            Logger2.d(StringDecodeKt.decode(new byte[]{}, 76), NativeStringDecoder.decode(new byte[]{}, 43) + currentEntry);
            selectType = 3;
        }
    }

    /**
     * Loads the limit once from ConfigService, falling back to 200 when the service is missing;
     * later calls keep the stored value.
     */
    private static void initMaxLatency() {
        if (maxLatency == -1) {
            ConfigService configService = ServiceProvider.get(ConfigService.class);
            if (configService != null) {
                maxLatency = configService.getMaxLatency();
            } else {
                maxLatency = 200;
            }
        }
    }

    /**
     * Allows a request while the network is not marked stopped and at most three switches have
     * happened: counts 0 through 3 return true, 4 returns false.
     */
    private static boolean canRequest() {
        if (networkStopped) {
            Logger2.d(NativeStringDecoder.decode(new byte[]{}, 174), NativeStringDecoder.decode(new byte[]{}, 147));
            return false;
        }

        int count = requestCount.get();
        String text = NativeStringDecoder.decode(new byte[]{}, 75);
        CommonUtils.appendInt(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 5)), count, text);
        return count <= 3;
    }

    private static void incrementRequestCount() {
        requestCount.getAndIncrement();
        Logger2.d(StringDecodeKt.decode(new byte[]{}, 134), NativeStringDecoder.decode(new byte[]{}, 125) + requestCount.intValue());
    }

    /**
     * Posts message 2 rather than switching inline, so the switch runs in order with update rounds
     * on the handler thread; it does nothing when disabled, when no IP is current, or before init
     * has created the handler.
     */
    public static void triggerSwitch() {
        if (!enabled) {
            return;
        }
        IpResult entry = currentEntry;
        if (entry == null || TextUtils.isEmpty(entry.getIp())) {
            return;
        }

        if (handler != null) {
            handler.obtainMessage(2).sendToTarget();
        }
    }

    /**
     * Runs on the handler thread for message 2. The failed IP leaves the raw lists so the
     * following doUpdate does not measure it again, and leaves the measured entries before
     * selectEntry runs. The new pick uses entries left from the previous round; doUpdate then
     * re-measures the pruned lists without touching currentEntry.
     */
    public static void switchIp() {
        incrementRequestCount();
        removeCurrentIp();
        removeCurrentEntry();
        // Reset so getType reports 0 when no replacement is found.
        selectType = 0;
        selectEntry();
        doUpdate();
    }

    /**
     * Deletes the first IpInfo carrying the current IP from each of the three raw lists; an absent
     * or empty current IP leaves all lists unchanged.
     */
    private static void removeCurrentIp() {
        IpResult entry = currentEntry;
        String ip = entry == null ? "" : entry.getIp();
        if (TextUtils.isEmpty(ip)) {
            return;
        }

        HttpDnsInfo.IpInfo remove = null;
        for (HttpDnsInfo.IpInfo ipInfo : recommendList) {
            if (ipInfo == null) {
                continue;
            }
            if (TextUtils.equals(ip, ipInfo.ip)) {
                remove = ipInfo;
                break;
            }
        }

        if (remove != null) {
            recommendList.remove(remove);
            // Reset so the backup search cannot reuse the match found in recommendList.
            remove = null;
        }

        for (HttpDnsInfo.IpInfo ipInfo : backUpList) {
            if (ipInfo == null) {
                continue;
            }
            if (TextUtils.equals(ip, ipInfo.ip)) {
                remove = ipInfo;
                break;
            }
        }
        if (remove != null) {
            backUpList.remove(remove);
            remove = null;
        }

        for (HttpDnsInfo.IpInfo ipInfo : otherList) {
            if (ipInfo == null) {
                continue;
            }
            if (TextUtils.equals(ip, ipInfo.ip)) {
                remove = ipInfo;
                break;
            }
        }
        if (remove != null) {
            otherList.remove(remove);
        }
    }

    /**
     * Drops the current entry from the measured collections and then clears it, so the next
     * selection cannot return the same object.
     */
    private static void removeCurrentEntry() {
        if (currentEntry == null) {
            return;
        }
        if (primaryEntries != null && !primaryEntries.isEmpty()) {
            if (primaryEntries.contains(currentEntry)) {
                primaryEntries.remove(currentEntry);
                Logger2.d(NativeStringDecoder.decode(new byte[]{}, 208), StringDecodeKt.decode(new byte[]{}, 184) + currentEntry);
            }
        }

        if (backupEntries != null && !backupEntries.isEmpty()) {
            if (backupEntries.contains(currentEntry)) {
                backupEntries.remove(currentEntry);
                Logger2.d(StringDecodeKt.decode(new byte[]{}, 132), StringDecodeKt.decode(new byte[]{}, 104) + currentEntry);
            }

            // Also removes one more backup entry with the same IP string, which catches a matching
            // result that is a different object.
            IpResult remove = null;
            for (IpResult entry : backupEntries) {
                if (entry == null) {
                    continue;
                }
                if (TextUtils.equals(entry.getIp(), currentEntry.getIp())) {
                    Logger2.d(NativeStringDecoder.decode(new byte[]{}, 42), NativeStringDecoder.decode(new byte[]{}, 205) + entry.getIp());
                    remove = entry;
                    break;
                }
            }
            if (remove != null) {
                backupEntries.remove(remove);
                Logger2.d(StringDecodeKt.decode(new byte[]{}, 231), NativeStringDecoder.decode(new byte[]{}, 28) + remove);
            }
        }

        // The queue is polled only when its head is the very object in use; an entry picked from
        // the primary or backup lists leaves the queue untouched.
        IpResult headEntry = sortedEntries.peek();
        if (headEntry != null && headEntry == currentEntry) {
            sortedEntries.poll();
        }
        currentEntry = null;
    }

    /**
     * Skips posting while a round runs; otherwise queues message 1, which measures and then
     * selects on the handler thread. Before init the handler is null and nothing is posted.
     */
    private static void requestUpdate() {
        if (updating) {
            return;
        }

        if (handler != null) {
            handler.obtainMessage(1).sendToTarget();
        }
    }

    public static String getCurrentIp() {
        // Read once into a local so a concurrent reset to null between the check and the call
        // cannot throw.
        IpResult entry = currentEntry;
        return entry != null ? entry.getIp() : "";
    }

    public static float getPrimaryAverage() {
        return primaryAverage;
    }

    public static float getBackupAverage() {
        return backupAverage;
    }

    public static float getOtherAverage() {
        return otherAverage;
    }

    /**
     * Snapshots the list references, clears the measured entries, then measures the primary and
     * backup lists; the other list is scanned only when neither yields a passing entry and
     * ConfigService allows scanning. clear() runs even when the updating check then returns early,
     * and each early return resets updating so later rounds are not blocked.
     */
    private static void doUpdate() {
        initMaxLatency();

        List<HttpDnsInfo.IpInfo> primary = recommendList;
        List<HttpDnsInfo.IpInfo> backup = backUpList;
        clear();

        if (updating) {
            Logger2.d(NativeStringDecoder.decode(new byte[]{}, 183), StringDecodeKt.decode(new byte[]{}, 108));
            return;
        }
        Logger2.d(NativeStringDecoder.decode(new byte[]{}, 99), StringDecodeKt.decode(new byte[]{}, 25));

        updating = true;
        averagePrimary(primary);
        averageBackup(backup);

        // A fallback: for example, every recommended and backup IP failing the latency filter
        // leaves both lists empty and triggers the scan.
        boolean supportScan = primaryEntries.isEmpty() && backupEntries.isEmpty();
        if (supportScan) {
            ConfigService configService = ServiceProvider.get(ConfigService.class);
            if (configService == null) {
                updating = false;
                return;
            }
            if (!configService.isOtherIpScanEnabled()) {
                Logger2.d(StringDecodeKt.decode(new byte[]{}, 0), StringDecodeKt.decode(new byte[]{}, 195));
                updating = false;
                return;
            }
            fillQueueFromOther();
        }
        updating = false;
        Logger2.d(StringDecodeKt.decode(new byte[]{}, 112), StringDecodeKt.decode(new byte[]{}, 137));
    }

    /**
     * Falls back to the queue head only when pickRandomEntry finds nothing usable.
     */
    private static void selectEntry() {
        boolean success =
                pickRandomEntry();
        if (!success) {
            selectFastest();
        }
    }

    /**
     * Prefers a uniformly random primary entry; otherwise draws a backup entry with probability
     * proportional to its weight. Returns false when both lists are empty or the backup weights
     * sum to zero or less.
     */
    private static boolean pickRandomEntry() {
        List<IpResult> primary = primaryEntries;
        List<IpResult> backup = backupEntries;

        if (!primary.isEmpty()) {
            int index = new Random().nextInt(primary.size());
            currentEntry = primary.get(index);
            Logger2.d(StringDecodeKt.decode(new byte[]{}, 94), StringDecodeKt.decode(new byte[]{}, 19) + currentEntry);
            selectType = 1;
            return true;
        }

        if (!backup.isEmpty()) {
            Random random = new Random();
            int weightSum = 0;
            for (IpResult entry : backup) {
                if (entry == null) {
                    continue;
                }
                weightSum += entry.getWeight();
            }
            if (weightSum <= 0) {
                return false;
            }

            // Walks cumulative weights and stops at the first one exceeding the draw: weights 2,
            // 3, 5 sum to 10, so a draw of 4 skips index 0 (2 - 4 <= 0) and stops at index 1 (5 -
            // 4 > 0). Null entries add nothing, and index stays 0 if no step stops.
            int index = 0;
            int value = random.nextInt(weightSum);
            int sum = 0;
            for (int i = 0; i < backup.size(); i++) {
                sum += (backup.get(i) != null) ? backup.get(i).getWeight() : 0;
                if (sum - value <= 0) {
                    continue;
                }
                index = i;
                break;

            }

            currentEntry = backup.get(index);
            Logger2.d(StringDecodeKt.decode(new byte[]{}, 232), StringDecodeKt.decode(new byte[]{}, 5) + currentEntry);
            selectType = 2;
            return true;
        }
        return false;
    }

    /**
     * Measures each non-empty other-list IP and queues every success without the maxLatency
     * filter; selectFastest applies that limit later. otherAverage becomes the head's latency, not
     * a mean.
     */
    private static void fillQueueFromOther() {
        List<HttpDnsInfo.IpInfo> other = otherList;
        if (!other.isEmpty()) {
            for (HttpDnsInfo.IpInfo otherIp : other) {
                if (otherIp == null || TextUtils.isEmpty(otherIp.ip)) {
                    continue;
                }

                IpResult entry = DirectIpTester.measureLatency(otherIp.ip, maxLatency);
                if (entry.isSuccess()) {
                    sortedEntries.offer(entry);
                }
            }
            IpResult peek = sortedEntries.peek();
            if (peek != null) {
                otherAverage = peek.getLatency();
            }
        }
    }

    /**
     * Entry point for fresh data. Without ConfigService it does nothing, and when the config
     * disables direct IP it only clears enabled, leaving the old lists in place. With any
     * non-empty list it starts the worker once and queues an update round.
     */
    public static void applyInfo(HttpDnsInfo info) {
        if (info == null) {
            return;
        }
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (configService == null) {
            Logger2.w(StringDecodeKt.decode(new byte[]{}, 58), NativeStringDecoder.decode(new byte[]{}, 194));
            return;
        }
        boolean isEnabled = configService.isIpDirectEnabled();
        enabled = isEnabled;
        String text = StringDecodeKt.decode(new byte[]{}, 148);
        CommonUtils.appendBoolean(new StringBuilder(StringDecodeKt.decode(new byte[]{}, 67)), isEnabled, text);
        if (!isEnabled) {
            return;
        }

        Logger2.d(NativeStringDecoder.decode(new byte[]{}, 7), info.toString());
        // The lists are taken by reference from info, replacing the CopyOnWriteArrayLists built at
        // class load.
        recommendList = info.recommendList;
        backUpList = info.backUpList;
        otherList = info.otherList;

        if (recommendList.isEmpty()
                && backUpList.isEmpty()
                && otherList.isEmpty()) {
            Logger2.w(NativeStringDecoder.decode(new byte[]{}, 99), NativeStringDecoder.decode(new byte[]{}, 93));
            return;
        }

        init();

        requestUpdate();
    }

    /**
     * Measures each non-null, non-empty IP, copies its weight onto the result and appends only
     * successes below maxLatency. It appends without clearing, so doUpdate clears first; a null
     * source list adds nothing.
     */
    private static void collectEntries(List<HttpDnsInfo.IpInfo> backUpList, List<IpResult> entries) {
        if (backUpList == null) {
            return;
        }

        for (HttpDnsInfo.IpInfo ipInfo : backUpList) {
            if (ipInfo == null) {
                continue;
            }

            if (TextUtils.isEmpty(ipInfo.ip)) {
                continue;
            }
            Logger2.d(StringDecodeKt.decode(new byte[]{}, 92), ipInfo.toString());
            IpResult entry = DirectIpTester.measureLatency(ipInfo.ip, maxLatency);
            entry.setWeight(ipInfo.weight);
            if (entry.isSuccess() && entry.getLatency() < maxLatency) {
                entries.add(entry);
            }
        }
    }

    private static void clear() {
        primaryEntries.clear();
        backupEntries.clear();
        sortedEntries.clear();
    }

    /**
     * Returns the current direct IP, or an empty string when disabled, when rootHost does not
     * match the request host, or when canRequest refuses; it is also empty before any entry has
     * been selected.
     */
    public static @Nullable String resolveIp(String rootHost) {
        if (!enabled) {
            Logger2.d(NativeStringDecoder.decode(new byte[]{}, 161), NativeStringDecoder.decode(new byte[]{}, 37));
            return "";
        }

        if (isHostMismatch(rootHost)) {
            String text = NativeStringDecoder.decode(new byte[]{}, 129);
            CommonUtils.appendString(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 141)), rootHost, text);
            return "";
        }

        if (!canRequest()) {
            Logger2.d(NativeStringDecoder.decode(new byte[]{}, 96), StringDecodeKt.decode(new byte[]{}, 181));
            return "";
        }

        String ip = getCurrentIp();
        String text = NativeStringDecoder.decode(new byte[]{}, 190);
        CommonUtils.appendString(new StringBuilder(StringDecodeKt.decode(new byte[]{}, 10)), ip, text);
        return ip;
    }

    /**
     * True unless a fixed decoded prefix joined with currentHost equals UrlConfig.getRequestHost()
     * exactly.
     */
    private static boolean isHostMismatch(String currentHost) {
        boolean mismatch = !TextUtils.equals(NativeStringDecoder.decode(new byte[]{}, 46) + currentHost, UrlConfig.getRequestHost());
        if (mismatch) {
            Logger2.d(NativeStringDecoder.decode(new byte[]{}, 58), NativeStringDecoder.decode(new byte[]{}, 72) + UrlConfig.getRequestHost() + StringDecodeKt.decode(new byte[]{}, 40) + currentHost);
        }
        return mismatch;
    }

    public static int getType() {
        return selectType;
    }

    /**
     * Starts the worker thread and handler only on the first call, guarded by handlerThread being
     * non-null, then registers the network listener when ContextService is available.
     */
    private static void init() {
        if (handlerThread != null) {
            return;
        }
        handlerThread = new HandlerThread(NativeStringDecoder.decode(new byte[]{}, 199));
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 1:
                        updateIpList();
                        selectNextIp();
                        break;
                    case 2:
                        switchIp();
                        break;
                    default:
                        break;
                }
            }
        };

        ContextService contextService = ServiceProvider.get(ContextService.class);
        if (contextService != null) {
            NetworkMonitor.getInstance().register(contextService.getContext(), networkListener);
        }
    }

    /**
     * Runs a round on the calling thread; the message-1 route runs it on the handler thread
     * instead.
     */
    public static void updateIpList() {
        doUpdate();
    }

    public static void selectNextIp() {
        selectEntry();
    }
}
