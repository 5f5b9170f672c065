/*
 * Collects timing and status measurements for one network request into a NetworkStats object and
 * hands them to a ReportListener looked up through ServiceProvider. Callers drive it through the
 * public Reporter methods; most delegate to a private step that sets a field, logs it, and returns
 * this so calls can be chained. Timestamps come from SystemClock.elapsedRealtime, and -1 marks a
 * point not yet reached, so each step computes its duration only when the earlier mark it
 * subtracts from is set. report() is the final call: it sends a reduced record for non-200
 * responses and the full stats otherwise.
 */
package com.kwad.sdk.core.network.report;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.commercial.c.CommercialInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkRecord;
import com.kwad.sdk.core.network.NetworkStats;
import com.kwad.sdk.core.network.ReportListener;
import com.kwad.sdk.ip.direct.HttpDnsIpManager;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.codec.runtime.StringDecoder;

import java.util.Random;

import app.http.log.LogManager;

import static app.codec.strings.StringDecodeKt.decodeString;

public final class NetworkReporter implements Reporter {
    public static double sampleRate = 1.0;
    private static volatile boolean initialized;
    private static String lastTag = "";
    /**
     * 是否打印日志
     */
    private static boolean logEnabled = true;

    private NetworkStats stats;

    /**
     * Instance-local marks in elapsedRealtime milliseconds; -1 means not yet recorded, which isSet
     * checks before any subtraction.
     */
    private long sendEndMark = -1L;
    private long receiveEndMark = -1L;
    private long responseStartMark = -1L;

    public NetworkReporter() {
        stats = new NetworkStats();
        // 每次创建实例时重新取随机值
        sampleRate = new Random().nextDouble();
    }

    /**
     * 启动计时
     * @return NetworkReporter
     */
    private NetworkReporter markStart() {
        // Every duration measured from the start (responseTime, headerDelay and the elapsed time
        // in report) is skipped while this is unset, so startTiming must be called first.
        stats.startTime = SystemClock.elapsedRealtime();
        return this;
    }

    /**
     * 记录发送完成的时间点
     * @return NetworkReporter
     */
    private NetworkReporter markSendEnd() {
        // markBodyStart subtracts from this mark, so body timing stays unset unless
        // markRequestSent ran before it.
        sendEndMark = SystemClock.elapsedRealtime();
        log(StringDecoder.decode(new byte[]{}, 224) + sendEndMark);
        return this;
    }

    private NetworkReporter computeSendCost() {
        // Runs only when both the send mark and the response mark exist; otherwise sendDuration
        // keeps its previous value.
        if (isSet(responseStartMark) && isSet(sendEndMark)) {
            stats.sendDuration = sendEndMark - responseStartMark;
            log(StringDecoder.decode(new byte[]{}, 62) + stats.sendDuration);
        }
        return this;
    }

    /**
     * 服务器响应，计算耗时
     * @return NetworkReporter
     */
    private NetworkReporter markResponseStart() {
        // Example: a start at 1000 and a first response at 1350 give responseTime 350; if
        // headerDelay was already 120, readDelay becomes 230.
        if (isSet(stats.startTime)) {
            responseStartMark = SystemClock.elapsedRealtime();
            stats.responseTime = responseStartMark - stats.startTime;
            // readDelay depends on markHeaderReceived having run earlier; otherwise it is left
            // unchanged but is still logged below.
            if (isSet(stats.headerDelay)) {
                stats.readDelay = stats.responseTime - stats.headerDelay;
            }
            log(decodeString(new byte[]{}, 244) + stats.responseTime);
            log(decodeString(new byte[]{}, 105) + stats.readDelay);
        }
        return this;
    }


    private NetworkReporter recordBodyStart() {
        if (isSet(sendEndMark)) {
            // Example: sent at 2000 and body starting at 2080 give bodyStartTime 80; this mark is
            // also the base for markReadEnd.
            receiveEndMark = SystemClock.elapsedRealtime();
            stats.bodyStartTime = receiveEndMark - sendEndMark;
            log(StringDecoder.decode(new byte[]{}, 10) + stats.bodyStartTime);
        }
        return this;
    }

    private NetworkReporter recordReadEnd() {
        // Example: body start at 2080 and read end at 2110 give 30 ms, which clearInvalidReadTime
        // then resets to -1 if state is 1.
        if (isSet(receiveEndMark)) {
            stats.readDuration = SystemClock.elapsedRealtime() - receiveEndMark;
            clearInvalidReadTime();
            log(StringDecoder.decode(new byte[]{}, 46) + stats.readDuration);
        }
        return this;
    }

    /**
     * 读取耗时过短时视为无效
     */
    private void clearInvalidReadTime() {
        // Only requests with state 1 are checked; a null stats leaves everything untouched.
        if (stats != null && stats.state == 1 && !isDurationValid(stats.readDuration)) {
            stats.readDuration = -1;
        }
    }

    private NetworkReporter recordNetworkInfo() {
        // The averages are cast to int, so fractional parts are dropped.
        stats.primaryAverage = (int) HttpDnsIpManager.getPrimaryAverage();
        stats.backupAverage = (int) HttpDnsIpManager.getBackupAverage();
        stats.otherAverage = (int) HttpDnsIpManager.getOtherAverage();
        return this;
    }

    /**
     * 上报接口错误信息
     */
    private void reportFailure() {
        // Failures send the reduced NetworkRecord, which carries only error message, host, HTTP
        // code, trace id, URL and retry flag, not the timing fields.
        NetworkRecord record = toReportInfo(stats);
        ReportListener listener = ServiceProvider.get(ReportListener.class);
        // With no registered listener nothing is sent, yet the record is still logged below
        // regardless of logEnabled.
        if (listener != null) {
            listener.report(record);
        }
        Logger2.d(decodeString(new byte[]{}, 163),
                decodeString(new byte[]{}, 2) + record.toJson().toString());
    }

    /**
     * 从开始计时到上报的耗时（毫秒）
     * @param time 耗时
     * @return NetworkReporter
     */
    private NetworkReporter setElapsedTime(long time) {
        stats.elapsedTime = time;
        log(StringDecoder.decode(new byte[]{}, 24) + time);
        return this;
    }

    /**
     * 等待的时间
     * @param time 等待的时间
     * @return NetworkReporter
     */
    private NetworkReporter setWaitTime(long time) {
        stats.waitTime = time;
        log(StringDecoder.decode(new byte[]{}, 226) + time);
        return this;
    }

    /**
     * 是否是需要过滤掉的接口
     */
    private static boolean isSkippedUrl(@NonNull NetworkRecord stats) {
        // A null or empty URL counts as skipped, so report() sends nothing unless setRequestUrl
        // received a non-empty URL.
        if (TextUtils.isEmpty(stats.url)) {
            return true;
        }
        // Lower-casing makes the three substring checks case-insensitive.
        String url = stats.url.toLowerCase();
        return url.contains(decodeString(new byte[]{}, 206)) ||
                url.contains(StringDecoder.decode(new byte[]{}, 93)) ||
                url.contains(StringDecoder.decode(new byte[]{}, 199));
    }

    /**
     * 网络请求返回的错误码 ，例如：200
     * @param code 网络请求返回的错误码
     * @return NetworkReporter
     */
    private NetworkReporter setHttpCode(int code) {
        stats.httpCode = code;
        log(StringDecoder.decode(new byte[]{}, 116) + code);
        return this;
    }

    private NetworkReporter setState(int state) {
        stats.state = state;
        log(StringDecoder.decode(new byte[]{}, 207) + state);
        return this;
    }

    /**
     * 请求结果码
     * @param result 请求结果码
     * @return NetworkReporter
     */
    private NetworkReporter setResult(int result) {
        stats.result = result;
        log(decodeString(new byte[]{}, 178) + result);
        return this;
    }

    private static void log(String msg) {
        if (logEnabled) {
            Logger2.d(decodeString(new byte[]{}, 77), msg);
        }
    }

    /**
     * 请求完整 URL
     * @return NetworkReporter
     */
    private NetworkReporter setUrl(String url) {
        // An empty URL returns early and leaves any earlier stats.url in place.
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        // The full URL is stored before splitting; the split below only shortens the copy that
        // gets logged.
        stats.url = url;
        if (url.contains(decodeString(new byte[]{}, 208))) {
            String[] parts = url.split(decodeString(new byte[]{}, 248));
            if (parts.length > 0) {
                url = parts[0];
            }
        }
        if (!TextUtils.isEmpty(url)) {
            log(decodeString(new byte[]{}, 164) + url);
        }
        return this;
    }

    /**
     * 获取请求 host
     */
    private NetworkReporter setHost(String urlStr) {
        // Any exception is logged and swallowed, so the chain continues with stats.host left as it
        // was.
        try {
            Uri uri = Uri.parse(urlStr);
            stats.host = uri.getHost();
            log(StringDecoder.decode(new byte[]{}, 183) + stats.host);
        } catch (Exception e) {
            Logger2.e(StringDecoder.decode(new byte[]{}, 147), LogManager.stackTraceToString(e));
        }
        return this;
    }

    /**
     * 请求错误信息
     * @param msg 请求错误信息
     * @return NetworkReporter
     */
    private NetworkReporter setErrorMsg(String msg) {
        ((CommercialInfo) stats).errorMsg = msg;
        // The raw message is logged without a prefix.
        log(msg);
        return this;
    }

    /**
     * 服务器返回的标识码
     * @param traceId 服务器返回的标识码
     * @return NetworkReporter
     */
    private NetworkReporter setTraceId(String traceId) {
        // Setting the trace id also captures the current HTTPDNS IP and the three averages, so
        // those values reflect the moment this is called.
        stats.traceId = traceId;
        log(decodeString(new byte[]{}, 87) + traceId);
        setIp(HttpDnsIpManager.getCurrentIp());
        recordNetworkInfo();
        return this;
    }

    /**
     * 网络环境
     * @return NetworkReporter
     */
    private NetworkReporter setNetworkType(String networkType) {
        stats.networkType = networkType;
        log(decodeString(new byte[]{}, 48) + networkType);
        return this;
    }

    /**
     * HTTPDNS请求的IP
     * @return NetworkReporter
     */
    private NetworkReporter setIp(String ip) {
        stats.ip = ip;
        return this;
    }

    @Override
    public final Reporter startTiming() {
        return markStart();
    }

    @Override
    public final Reporter markRequestSent() {
        return markSendEnd();
    }

    @Override
    public final Reporter computeSendDuration() {
        return computeSendCost();
    }

    @Override
    public final Reporter markFirstResponse() {
        return markResponseStart();
    }

    @Override
    public final Reporter markHeaderReceived() {
        // Header delay is measured from the start mark; markFirstResponse derives readDelay from
        // it, so this must be called before that.
        if (isSet(stats.startTime)) {
            stats.headerDelay = SystemClock.elapsedRealtime() - stats.startTime;
            log(StringDecoder.decode(new byte[]{}, 175) + stats.headerDelay);
        }
        return this;
    }

    @Override
    public final Reporter markBodyStart() {
        return recordBodyStart();
    }

    @Override
    public final Reporter markReadEnd() {
        return recordReadEnd();
    }

    @Override
    public final Reporter setDelay(long delay) {
        return setWaitTime(delay);
    }

    @Override
    public final Reporter setResponseCode(int code) {
        return setHttpCode(code);
    }

    @Override
    public final Reporter markFinished(int state) {
        return setState(1);
    }

    @Override
    public final Reporter setResultCode(int code) {
        return setResult(code);
    }

    @Override
    public final Reporter setRetry(int code) {
        stats.retry = code;
        // Any nonzero retry value sets retryFlag to 1; zero leaves the flag as it was.
        if (code != 0) {
            stats.retryFlag = 1;
        }
        return this;
    }

    @Override
    public final Reporter setRequestUrl(String url) {
        return setUrl(url);
    }

    @Override
    public final Reporter setRequestHost(String host) {
        return setHost(host);
    }

    @Override
    public final Reporter setErrorMessage(String errorMsg) {
        return setErrorMsg(errorMsg);
    }

    @Override
    public final Reporter setTraceTag(String tag) {
        return setTraceId(tag);
    }

    @Override
    public final Reporter setPayloadType(String networkType) {
        return setNetworkType(networkType);
    }


    @Override
    public final void report() {
        // Filtered URLs return before any timing or listener work.
        if (isSkippedUrl(stats)) {
            return;
        }

        // 非 200 时按失败上报
        if (stats.httpCode != 200) {
            // Non-200 requests skip the elapsed-time check below, so even very slow failures are
            // still reported.
            reportFailure();
            return;
        }

        long now = SystemClock.elapsedRealtime();
        // Example: start at 5000 and now at 7500 give 2500, which passes; a missing start yields
        // -1, which is stored and then rejected below.
        long elapsedTime = isSet(stats.startTime) ? now - stats.startTime : -1;
        setElapsedTime(elapsedTime);
        // Requests longer than 30000 ms or with an unknown start keep their elapsed time in stats
        // but are not reported.
        if (elapsedTime > 30000L || elapsedTime <= -1L) {
            return;
        }

        ReportListener reportListener = ServiceProvider.get(ReportListener.class);
        if (reportListener != null) {
            // Success sends the whole NetworkStats object, timing fields included, rather than a
            // NetworkRecord copy.
            reportListener.report(stats);
        }
        log(decodeString(new byte[]{}, 197) + stats.toString());
    }

    /**
     * -1 is the sentinel for unrecorded marks and durations, so a measured value of exactly -1
     * would also read as unset.
     */
    private static boolean isSet(long value) {
        return value != -1L;
    }

    /**
     * 时间不小于 50ms 时才认为有效
     */
    private static boolean isDurationValid(long duration) {
        return duration >= 50;
    }

    private static NetworkRecord toReportInfo(NetworkStats stats) {
        NetworkRecord info = new NetworkRecord();
        info.errorMsg = stats.errorMsg;
        info.host = stats.host;
        info.httpCode = stats.httpCode;
        info.traceId = stats.traceId;
        info.url = stats.url;
        info.retryFlag = stats.retryFlag;
        return info;
    }
}
