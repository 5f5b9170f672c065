/*
 * A click handler in the same chain that opens the link from clickInfo through an Intent. It acts
 * only when bz.x(adInfo) equals 3 and the link is not empty. A successful start schedules a
 * three-second timer that reports success or failure based on b_2.kk(), while a failed start
 * reports failure at once. adInfo and url come from the two vf setters, and the type check and
 * both reports read them.
 */
package com.bytedance.sdk.openadsdk.core.v.vf.vf.vf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.config.bz;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.v.vf.vf.vf_2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

/**
 * DeepLink处理类
 */
public class uv implements vf_2 {

    private com.bytedance.sdk.openadsdk.core.bz.cy clickInfo;

    private yr adInfo;

    private Context context;
    private String url;

    public uv(com.bytedance.sdk.openadsdk.core.bz.cy clickInfo, Context context) {
        this.clickInfo = clickInfo;
        this.context = context;
    }

    /**
     * The interval equals the total time, so only onFinish matters, and it runs after 3000 ms.
     */
    private void startCountdown() {
        // 3秒后根据状态上报结果
        CountDownTimer countDownTimer = new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Reports success when b_2.kk() is null or its vf() returns true. It reports
                // failure only when kk() is present and its vf() returns false.
                if (b_2.kk() == null || b_2.kk().vf()) {
                    uv.vf(uv.this, true);
                } else {
                    uv.vf(uv.this, false);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * A static helper that forwards to reportResult for the timer's anonymous class.
     */
    public static void vf(uv dpLinkAdHandler, boolean success) {
        dpLinkAdHandler.reportResult(success);
    }

    public void vf(yr adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * Returns false when there is no context. Any Throwable from parsing or starting the activity
     * also gives false, so callers never see an exception.
     */
    public boolean s(String url){
        if(this.context == null){
            return false;
        }
        boolean success;
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(StringDecodeKt.decodeString(new byte[]{}, 159));
            intent.setData(uri);
            // NEW_TASK lets the activity start from a context that may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(NativeStringDecoder.decode(new byte[]{}, 102), url);
            com.bytedance.sdk.component.utils.s.startActivity(this.context,intent,TextUtils.equals(NativeStringDecoder.decode(new byte[]{}, 254), NativeStringDecoder.decode(new byte[]{}, 228)));
            success = true;
        } catch (Throwable e) {
            success = false;
        }
        return success;
    }

    public void vf(String url) {
        this.url = url;
    }

    @Override
    public boolean vf(Map<String, Object> clickParam) {
        return this.handleClick();
    }

    private boolean handleClick() {

        if (this.clickInfo == null) {
            return false;
        }

        String landingUrl = this.clickInfo.vf();
        // Only type 3 with a non-empty link is handled. Every other case returns false without any
        // report.
        if (bz.x(adInfo) == 3 && !TextUtils.isEmpty(landingUrl)) {
            boolean success = this.s(landingUrl);
            if (success) {
                startCountdown();
            } else {
                reportResult(false);
            }
            return success;
        }
        return false;
    }

    /**
     * The report carries the url field, not the link that was opened, with one of two event
     * labels.
     */
    private void reportResult(boolean success){
        if(success){
            com.bytedance.sdk.openadsdk.core.p.m.s(this.adInfo, this.url, NativeStringDecoder.decode(new byte[]{}, 153));
        }else{
            com.bytedance.sdk.openadsdk.core.p.m.s(this.adInfo, this.url, StringDecodeKt.decodeString(new byte[]{}, 131));
        }
    }
}
