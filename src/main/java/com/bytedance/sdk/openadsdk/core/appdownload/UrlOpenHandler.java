package com.bytedance.sdk.openadsdk.core.appdownload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ComponentUtils;
import com.bytedance.sdk.openadsdk.core.config.AdError2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;

import app.codec.strings.StringDecodeKt;

public class UrlOpenHandler extends AppDownloadController {

    public UrlOpenHandler(Context context, AdModel2 ad, String reportTag, boolean iteractionType) {
        super(context, ad, reportTag, iteractionType);
    }

    @Override
    public boolean openDeepLink() {
        if (sessionBuilders.getDeepLink() != null) {
            String url = sessionBuilders.getDeepLink().getUrl();
            if (!TextUtils.isEmpty(url)) {
                // clean pending url
                AdError2.setPendingUrl(null);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(NativeStringDecoder.decodeString(new byte[]{}, 204));
                intent.setData(uri);
                AdRouteUtils.prepareIntent(intent);
                if (interactive) {
                    AdEventReporter.reportMapS(sessionBuilders, tag, NativeStringDecoder.decodeString(new byte[]{}, 191), buildEventParams(url));
                }

                try {
                    Context context = getContext();
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    boolean canOpenDeepLink = canOpenUrl(tag, NativeStringDecoder.decodeString(new byte[]{}, 234), sessionBuilders);
                    if (!canOpenDeepLink) {
                        HashMap<String, Object> extras = new HashMap<>();
                        extras.put(NativeStringDecoder.decodeString(new byte[]{}, 251), NativeStringDecoder.decodeString(new byte[]{}, 18));
                        AdEventReporter.reportCommonParams(sessionBuilders, tag, NativeStringDecoder.decodeString(new byte[]{}, 240), extras);
                    }
                    AdRouteUtils.logAdAction(interactive, sessionBuilders, tag);
                    ComponentUtils.startActivity(context, intent, TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 156), NativeStringDecoder.decodeString(new byte[]{}, 115)));
                    AdEventReporter2.getInstance().reportAsync(sessionBuilders, tag, interactive);
                    if(interactive){
                        AdEventReporter.reportStatus(sessionBuilders, tag, StringDecodeKt.decodeString(new byte[]{}, 138));
                        AdEventReporter.reportError(sessionBuilders, tag, StringDecodeKt.decodeString(new byte[]{}, 226), null);
                    }else {
                        AdEventReporter.reportError(sessionBuilders, tag, StringDecodeKt.decodeString(new byte[]{}, 7), null);
                    }
                    return true;
                } catch (Throwable e) {
                    AdEventReporter.reportStatus(sessionBuilders, tag, StringDecodeKt.decodeString(new byte[]{}, 102));
                    if(interactive){
                        AdEventReporter.reportStatus(sessionBuilders, tag, StringDecodeKt.decodeString(new byte[]{}, 226));
                        logError(sessionBuilders, tag, NativeStringDecoder.decodeString(new byte[]{}, 22), e);
                    } else {
                        logError(sessionBuilders, tag, NativeStringDecoder.decodeString(new byte[]{}, 152), e);
                    }
                }
            }

            if (state.get() != 4 && state.get() != 3) {
                if (!apiFunction || ReportGate.get()) {
                    apiFunction = true;
                    boolean canOpenDeepLink = canOpenUrl(tag, NativeStringDecoder.decodeString(new byte[]{}, 189), sessionBuilders);
                    if (!canOpenDeepLink) {
                        AdEventReporter.reportCommonParams(sessionBuilders, tag, NativeStringDecoder.decodeString(new byte[]{}, 78), null);
                    }
                }
            }
        }
        return false;
    }

}
