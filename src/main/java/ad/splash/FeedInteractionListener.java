/*
 * Handles clicks and impressions on a registered feed ad. Both click callbacks tag the first click
 * view, report the click through the NativeAdData click listener in a realtime or non-realtime
 * form, and then notify that listener. On show, the listener may mark the item, records the
 * impression, and sets the item's show result according to the shared video player.
 */
package ad.splash;

import android.view.View;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;
import app.codec.strings.StringDecodeKt;
import app.assets.config.AppLog2;
import app.service.registry.ServiceRegistry;
import app.core.base.assets.service.player.VideoPlayer;
import ad.overlay.AdItem;

import java.util.List;

public class FeedInteractionListener implements TTNativeAd.AdInteractionListener {

    public final FeedRegisterListener registerListener;
    /**
     * Raw list of the click views passed at registration. Element 0 is the view that is tagged on
     * click and handed to the player on show.
     */
    public final List views;


    public FeedInteractionListener(FeedRegisterListener registerListener, List views) {
        this.registerListener = registerListener;
        this.views = views;
    }


    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 2) + registerListener.listener.adItem.getSourceName() + NativeStringDecoder.decodeString(new byte[]{}, 125));
        // Only the first view is tagged, and only when it exists and is non-null.
        if (views.size() != 0) {
            View imageView = (View) views.get(0);
            if (imageView != null) {
                imageView.setTag(StringDecodeKt.decodeString(new byte[]{}, 244));
            }
        }
        // The reported pair depends on the listener's realtime flag, and notifyClicked follows in
        // both cases. Without a click listener, the click is only logged.
        if (registerListener.adData.getClickListener() != null) {
            if (registerListener.adData.getClickListener().isRealtime()) {
                registerListener.adData.getClickListener().report(NativeStringDecoder.decodeString(new byte[]{}, 152), NativeStringDecoder.decodeString(new byte[]{}, 139));
                AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 54));
            } else {
                registerListener.adData.getClickListener().report(StringDecodeKt.decodeString(new byte[]{}, 77), StringDecodeKt.decodeString(new byte[]{}, 112));
                AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 166));
            }
            registerListener.adData.getClickListener().notifyClicked();
        } else {
            AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 1));
        }


    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        // Follows the same flow as onAdClicked, but with its own tag value and report strings.
        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 184) + registerListener.listener.adItem.getSourceName() + NativeStringDecoder.decodeString(new byte[]{}, 52));
        if (views.size() != 0) {
            View imageView = (View) views.get(0);
            if (imageView != null) {
                imageView.setTag(StringDecodeKt.decodeString(new byte[]{}, 19));
            }
        }

        if (registerListener.adData.getClickListener() != null) {
            if (registerListener.adData.getClickListener().isRealtime()) {
                registerListener.adData.getClickListener().report(NativeStringDecoder.decodeString(new byte[]{}, 108), NativeStringDecoder.decodeString(new byte[]{}, 142));
                AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 195));
            } else {
                registerListener.adData.getClickListener().report(NativeStringDecoder.decodeString(new byte[]{}, 105), StringDecodeKt.decodeString(new byte[]{}, 236));
                AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 8));
            }
            registerListener.adData.getClickListener().notifyClicked();
        } else {
            AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 43));
        }
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 120) + registerListener.listener.adItem.getSourceName() + NativeStringDecoder.decodeString(new byte[]{}, 60));
        // The item is marked when its type is set and its lower-cased source name contains the
        // decoded marker.
        if (registerListener.listener.adItem.getType() != null && registerListener.listener.adItem.getSourceName().toLowerCase().contains(StringDecodeKt.decodeString(new byte[]{}, 254)))
            registerListener.listener.adItem.markSpecial();

        // The impression is recorded on the item and sent as an event before any player handling.
        registerListener.listener.adItem.trackShow();
        Inspent.tjShowEvent(registerListener.listener.adItem);

        if (views != null && views.size() > 0) {
            AppLog2.debug(HeadlineAdapter.TAG, views.get(0) + NativeStringDecoder.decodeString(new byte[]{}, 97) + (ServiceRegistry.videoPlayer != null));
        }
        // There are three outcomes. With no player, the show result is set to false. A player that
        // accepts the item's layout and source shows the first view, if there is one, and the
        // result is set to true. A player that declines leaves the result unchanged.
        VideoPlayer player = ServiceRegistry.videoPlayer;
        AdItem item = registerListener.listener.adItem;
        if (player != null) {
            if (player.canPlay(item.getLayoutName(), registerListener.listener.adItem.getSourceName(), false, false, false)) {
                AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 203));
                if (views.size() > 0) {
                    ServiceRegistry.videoPlayer.showAd((View) views.get(0), registerListener.listener.adItem.getAdKey(), registerListener.listener.adItem.getLayoutName(), registerListener.listener.adItem.getSourceName());
                }
                registerListener.listener.adItem.setShowResult(true);
            }
        } else {
            item.setShowResult(false);
        }
    }
}
