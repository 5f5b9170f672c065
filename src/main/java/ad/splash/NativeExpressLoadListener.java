/*
 * Handles the result of a native express ad request for one AdItem slot. An error is logged and
 * reported as a failure on the slot. A successful load marks the slot loaded, copies a media-extra
 * value into the slot and reports an Inspent event. It then either fails the slot (no host
 * activity, or test mode) or attaches an interaction listener and a dislike callback and starts
 * rendering. The ExpressAdCache and AdHost are handed on to those listeners.
 */
package ad.splash;

import android.text.TextUtils;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import app.assets.config.AppLog;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

public class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {

    public final ExpressAdCache loadCallback;
    public final AdItem slot;
    public final AdHost context;

    public NativeExpressLoadListener(ExpressAdCache loadCallback, AdItem slot, AdHost context) {
        this.loadCallback = loadCallback;
        this.slot = slot;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        StringBuilder builder = new StringBuilder();
        // appendDecodedInt builds the log prefix with the numeric error code, and the message
        // follows after a separator.
        CommonUtils.appendDecodedInt(new byte[]{}, 132, builder, code);
        AppLog.debug(HeadlineAdapter.TAG, builder.append(NativeStringDecoder.decode(new byte[]{}
        , 142)).append(message).toString());
        slot.reportFailure(String.valueOf(code), message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        slot.markLoaded();
        // Only the first ad in the list is used; any others are ignored.
        TTNativeExpressAd ad = list.get(0);

        // The extra is copied only when the media-extras map exists and holds a non-empty string
        // under the looked-up key.
        if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty( (String)ad.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}
        , 5)))) {
            String adId = (String)ad.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}
            , 28));
            slot.putExtra(NativeStringDecoder.decode(new byte[]{}
            , 146), adId);
        }

        // The event value comes either from the ad's media extras or from the slot. On the extras
        // path, a missing ad or map becomes the text "null" through string concatenation.
        if (slot.useMediaExtra()) {
            Inspent.tjEvent(slot, "" + (ad != null && ad.getMediaExtraInfo() != null ? ad.getMediaExtraInfo().get(NativeStringDecoder.decode(new byte[]{}
            , 96)) : null));
        } else {
            Inspent.tjEvent(slot, "" + slot.getEventValue());
        }

        // Without a host activity the dislike callback cannot be attached, so the slot is failed
        // with an empty code and nothing is rendered.
        if (context == null || context.getActivity() == null) {
            AppLog.debug(HeadlineAdapter.TAG, NativeStringDecoder.decode(new byte[]{}
            , 184));
            slot.reportFailure("", StringDecodeKt.decodeString(new byte[]{}
            , 176));
            return;
        }

        AppLog.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}
        , 131));

        // In test mode the ad has already been marked loaded and counted, but it is never
        // rendered; the slot is failed instead.
        if (AdManager2.getDefault().isTestMode()) {
            slot.reportFailure("", NativeStringDecoder.decode(new byte[]{}
            , 170));
            AppLog.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}
            , 139));
            return;
        }

        // Rendering starts only for slots whose type is not TYPE_NONE. Such slots get no listeners
        // and no failure report.
        if (slot.getAdType() != AdItem.TYPE_NONE) {
            ad.setExpressInteractionListener(new NativeExpressAdListener(loadCallback, slot, context));
            ad.setDislikeCallback(context.getActivity(), new DislikeCallback2(loadCallback, slot));
            ad.render();
        }
    }
}
