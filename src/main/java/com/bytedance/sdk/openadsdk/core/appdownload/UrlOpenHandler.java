/*
 * Launches an ad's deep link as an activity intent and reports each stage through the event
 * reporters. openDeepLink builds the intent from the deep link URL, adds launch flags, checks
 * whether the link can be handled, starts the activity and reports the outcome, returning true.
 * When the URL is empty or the launch throws, it falls through to an availability check. That
 * check is gated by the inherited status, loadedOnce and finished state, and the method then
 * returns false.
 */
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
        // Without deep link info the method returns false at once. True comes only from the path
        // where the launch returns normally.
        if (adModel.getDeepLinkInfo() != null) {
            String url = adModel.getDeepLinkInfo().getUrl();
            if (!TextUtils.isEmpty(url)) {
                // clean pending url
                AdError2.setGlobalKey((String) null);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(NativeStringDecoder.decodeString(new byte[]{}, 204));
                intent.setData(uri);
                AdRouteUtils.addLaunchFlags(intent);
                // The open event carrying the URL's scheme is reported only for interactive
                // launches, before any attempt to start the activity.
                if (interactive) {
                    AdEventReporter.reportEventWithValue(adModel, slotId, NativeStringDecoder.decodeString(new byte[]{}, 191), getScheme(url));
                }

                try {
                    Context context = getContext();
                    if (!(context instanceof Activity)) {
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK. Without it Android throws, and control would
                        // land in the catch below.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    boolean canOpenDeepLink = canHandle(slotId, NativeStringDecoder.decodeString(new byte[]{}, 234), adModel);
                    // A failed capability check only adds a report with one extra parameter; the
                    // launch still goes ahead.
                    if (!canOpenDeepLink) {
                        HashMap<String, Object> extras = new HashMap<>();
                        extras.put(NativeStringDecoder.decodeString(new byte[]{}, 251), NativeStringDecoder.decodeString(new byte[]{}, 18));
                        AdEventReporter.reportCommonParams(adModel, slotId, NativeStringDecoder.decodeString(new byte[]{}, 240), extras);
                    }
                    AdRouteUtils.openAdPage(interactive, adModel, slotId);
                    ComponentUtils.startActivity(context, intent, TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 156), NativeStringDecoder.decodeString(new byte[]{}, 115)));
                    AdEventReporter2.getInstance().reportAsync(adModel, slotId, interactive);
                    // Interactive launches report both a failure event and an error event, and the
                    // others report only an error event. Each is reported after the start call has
                    // returned normally.
                    if(interactive){
                        AdEventReporter.reportFailure(adModel, slotId, StringDecodeKt.decodeString(new byte[]{}, 138));
                        AdEventReporter.reportError(adModel, slotId, StringDecodeKt.decodeString(new byte[]{}, 226), null);
                    }else {
                        AdEventReporter.reportError(adModel, slotId, StringDecodeKt.decodeString(new byte[]{}, 7), null);
                    }
                    return true;
                } catch (Throwable e) {
                    // Any Throwable from the try block, including a rejected startActivity, is
                    // reported and logged. Control then continues to the status check instead of
                    // returning.
                    AdEventReporter.reportFailure(adModel, slotId, StringDecodeKt.decodeString(new byte[]{}, 102));
                    if(interactive){
                        AdEventReporter.reportFailure(adModel, slotId, StringDecodeKt.decodeString(new byte[]{}, 226));
                        logError(adModel, slotId, NativeStringDecoder.decodeString(new byte[]{}, 22), e);
                    } else {
                        logError(adModel, slotId, NativeStringDecoder.decodeString(new byte[]{}, 152), e);
                    }
                }
            }

            // Status values 3 and 4 skip this check. Otherwise it runs on the first call, then
            // again only while finished is set, since loadedOnce stays true. For example,
            // loadedOnce true with finished false skips it.
            if (status.get() != 4 && status.get() != 3) {
                if (!loadedOnce || finished.get()) {
                    loadedOnce = true;
                    boolean canOpenDeepLink = canHandle(slotId, NativeStringDecoder.decodeString(new byte[]{}, 189), adModel);
                    if (!canOpenDeepLink) {
                        AdEventReporter.reportCommonParams(adModel, slotId, NativeStringDecoder.decodeString(new byte[]{}, 78), null);
                    }
                }
            }
        }
        return false;
    }

}
