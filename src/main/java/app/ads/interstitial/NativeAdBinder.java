/*
 * Drives a native-ad slot backed by the NativeUnifiedAD SDK. loadAd starts a one-ad request whose
 * result reaches AdLoadListener, which stores the NativeUnifiedADData in adCache under the AdItem
 * id. When RegisterCallback registers the view, bindAdView moves the host view's children into a
 * NativeAdContainer, collects clickable views, applies layout changes chosen by AdItem extras, and
 * binds the SDK data plus, for pattern type 2, a MediaView with video options. releaseAd sends a
 * loss notification for cached bidding items, and the scale and label fields are shared with the
 * listener classes through static accessors.
 */
package app.ads.interstitial;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talmetec.OverlayView;
import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import app.media.loader.ConfigManager;
import ads.nativead.view.NativeAdData;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import app.service.registry.ServiceRegistry;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import pl.droidsonroids.gif.GifImageView;

public class NativeAdBinder {

    /**
     * Read by AdLoadListener, which fetches the ad image only while this is exactly 1.0f, and
     * written by ImageLoadCallback with the image's height / width ratio.
     */
    private float scale = 1.0f;

    /**
     * Maps AdItem id to the loaded SDK object; AdLoadListener fills it, while BidResultCallback,
     * releaseAd and bindAdToGroup remove entries.
     */
    private final SparseArray<NativeUnifiedADData> adCache = new SparseArray<>();

    /**
     * Read by AdEventListener for click logging through getLabel; this class never reassigns it.
     */
    private String label = StringDecodeKt.decodeString(new byte[]{}, 161);

    public void loadAd(final AdItem adItem) {
        AppLog2.debug(
                NativeStringDecoder.decodeString(new byte[]{}, 76),
                StringDecodeKt.decodeString(new byte[]{}, 251) + adItem.getPosId()
        );

        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(
                AdManager2.getDefault().getApplication(),
                adItem.getPosId(),
                new AdLoadListener(this, adItem)
        );

        // The request accepts videos of 5 to 60 seconds and asks for a single ad, matching
        // AdLoadListener's use of only the first result.
        nativeUnifiedAD.setMinVideoDuration(5);
        nativeUnifiedAD.setMaxVideoDuration(60);
        nativeUnifiedAD.loadData(1);
    }

    /**
     * Returns true only when the URL is non-empty, a video player is registered,
     * AdReporter.reportedIds has the URL as a key with a non-empty value, and the player reports
     * that it can play that value.
     */
    public boolean hasAdSource(final String clickUrl) {
        if (TextUtils.isEmpty(clickUrl)) {
            return false;
        }

        if (ServiceRegistry.videoPlayer == null || !AdReporter.reportedIds.containsKey(clickUrl)) {
            AppLog2.debugTraced(
                    NativeStringDecoder.decodeString(new byte[]{}, 70),
                    NativeStringDecoder.decodeString(new byte[]{}, 229)
            );
            return false;
        }

        String videoUrl = AdReporter.reportedIds.get(clickUrl);
        AppLog2.debugTraced(
                NativeStringDecoder.decodeString(new byte[]{}, 121),
                CommonUtils.appendDecodedString(new byte[]{}, 144, new StringBuilder(), videoUrl)
        );

        if (TextUtils.isEmpty(videoUrl)) {
            return false;
        }

        // The static player field is read again here rather than reusing the earlier check.
        return ServiceRegistry.videoPlayer != null && ServiceRegistry.videoPlayer.canPlay(videoUrl);
    }

    public void onAdClosed(AdItem adItem) {
        adItem.onClose();
    }

    /**
     * A null item is ignored. A loss notification goes out only for bidding items whose SDK object
     * is still cached, and the cache entry is removed in every non-null case.
     */
    public void releaseAd(AdItem adItem) {
        if (adItem != null) {
            if (adItem.isBidding() && adCache.get(adItem.getId()) != null) {
                // The reported price comes from ConfigManager.randomGrownSize applied to the
                // cached ad's eCPM, sent with reason code 1.
                adCache.get(adItem.getId()).sendLossNotification(
                        ConfigManager.randomGrownSize(adCache.get(adItem.getId()).getECPM()),
                        1,
                        StringDecodeKt.decodeString(new byte[]{}, 150)
                );
            }
            adCache.remove(adItem.getId());
        }
    }

    /**
     * Static accessors let the listener classes in this package read and write the private fields
     * of a given binder.
     */
    public static float setScale(NativeAdBinder binder, float value) {
        binder.scale = value;
        return value;
    }

    public static float getScale(NativeAdBinder binder) {
        return binder.scale;
    }

    public static String getLabel(NativeAdBinder binder) {
        return binder.label;
    }

    /**
     * Replaces the alpha of every pixel and keeps its RGB, returning a new ARGB_8888 bitmap. The
     * argument is a percentage mapped by integer division: 1 gives 2, 50 gives 127 and 100 gives
     * 255.
     */
    public static Bitmap applyAlpha(Bitmap source, int alpha) {
        int pixelCount = source.getWidth() * source.getHeight();
        int[] pixels = new int[pixelCount];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());

        int adjustedAlpha = (alpha * 255) / 100;
        for (int index = 0; index < pixels.length; ++index) {
            pixels[index] = (adjustedAlpha << 24) | (pixels[index] & 0xFFFFFF);
        }

        return Bitmap.createBitmap(
                pixels,
                source.getWidth(),
                source.getHeight(),
                Bitmap.Config.ARGB_8888
        );
    }

    /**
     * Returns the live raw SparseArray, so callers put and remove entries directly in the binder's
     * cache.
     */
    public static SparseArray getAdCache(NativeAdBinder binder) {
        return binder.adCache;
    }

    public static void bindAdView(NativeAdBinder binder, ViewGroup viewGroup, List clickableViews, NativeUnifiedADData nativeUnifiedADData, AdItem adItem, NativeAdData nativeAdData) {
        binder.bindAdToGroup(viewGroup, clickableViews, nativeUnifiedADData, adItem, nativeAdData);
    }

    public static void notifyAppStatus(NativeAdBinder binder, NativeUnifiedADData nativeUnifiedADData, NativeAdData nativeAdData) {
        binder.dispatchAppStatus(nativeUnifiedADData, nativeAdData);
    }

    /**
     * Breadth-first search from root; the first MediaView met in level order is returned, or null
     * if the tree has none.
     */
    private MediaView findMediaView(View root) {
        MediaView mediaView = null;
        ArrayList<View> queue = new ArrayList<View>();
        queue.add(root);
        while (!queue.isEmpty()) {
            final View current = queue.remove(0);
            if (current instanceof MediaView) {
                mediaView = (MediaView) current;
                break;
            }
            if (current instanceof ViewGroup) {
                final ViewGroup container = (ViewGroup) current;
                for (int i = 0, count = container.getChildCount(); i < count; ++i) {
                    queue.add(container.getChildAt(i));
                }
            }
        }
        return mediaView;
    }

    /**
     * A null SDK object or a NativeAdData without a download listener is ignored, as are statuses
     * other than 1, 4 and 8.
     */
    private void dispatchAppStatus(NativeUnifiedADData nativeUnifiedADData, NativeAdData nativeAdData) {
        if (nativeUnifiedADData == null) {
            return;
        }
        // Status 1 calls onStart, 4 calls onProgress with the SDK progress and then onUpdate, and
        // 8 calls onUpdate only.
        switch (nativeUnifiedADData.getAppStatus()) {
            case 1:
                if (nativeAdData != null && nativeAdData.getDownloadListener() != null) {
                    nativeAdData.getDownloadListener().onStart();
                }
                break;
            case 4:
                if (nativeAdData != null && nativeAdData.getDownloadListener() != null) {
                    nativeAdData.getDownloadListener().onProgress(nativeUnifiedADData.getProgress());
                }
                // status 4 also gets the update that status 8 gets
            case 8:
                if (nativeAdData != null && nativeAdData.getDownloadListener() != null) {
                    nativeAdData.getDownloadListener().onUpdate();
                }
                break;
        }
    }

    /**
     * Needs a host view with layout params, since the new container copies their width and height.
     * Afterwards the host holds only the container, which holds the former children.
     */
    private void bindAdToGroup(final ViewGroup viewGroup, final List<View> clickableViews, final NativeUnifiedADData nativeUnifiedADData, final AdItem adItem, final NativeAdData nativeAdData) {
        FrameLayout.LayoutParams nativeAdLayoutParams;
        ViewGroup.LayoutParams layoutParams;
        View child;
        NativeAdContainer nativeAdContainer;


        VideoOption.Builder videoOptionBuilder;
        String clickUrl;
        layoutParams = viewGroup.getLayoutParams();
        nativeAdContainer = new NativeAdContainer(AdManager2.getDefault().getApplication());
        nativeAdLayoutParams = new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height);
        nativeAdContainer.setLayoutParams(nativeAdLayoutParams);
        // Binding drops the cache entry, so a later releaseAd for this item finds nothing cached
        // and sends no loss notification.
        adCache.remove(adItem.getId());
        // This clears the list AdEventListener also holds, so its first-view logic sees only the
        // views collected below.
        clickableViews.clear();
        for (int i = 0; viewGroup.getChildCount() > 0; i++) {
            // every removal shifts the remaining children down, so the next one is always at index 0
            child = viewGroup.getChildAt(0);
            ViewGroup.LayoutParams childLayoutParams = child.getLayoutParams();
            viewGroup.removeView(child);
            nativeAdContainer.addView(child, i, childLayoutParams);
            // A moved child is collected only if it is not an OverlayView, not a GifImageView and
            // not already clickable.
            if (!(child instanceof OverlayView)
                    && !(child instanceof GifImageView)
                    && !child.isClickable()) {
                clickableViews.add(child);
            }
        }
        viewGroup.addView(nativeAdContainer);

        // Each of the four layout changes below runs only when this extra is empty; a non-empty
        // value leaves the moved children where they are.
        clickUrl = adItem.getExtraString(NativeStringDecoder.decodeString(new byte[]{}, 31));
        AppLog2.debug(
                NativeStringDecoder.decodeString(new byte[]{}, 9),
                StringDecodeKt.decodeString(new byte[]{}, 220) + adItem.getExtraString(StringDecodeKt.decodeString(new byte[]{}, 148))
        );
        String textSize = adItem.getExtraString(StringDecodeKt.decodeString(new byte[]{}, 108));
        if (textSize.equals(NativeStringDecoder.decodeString(new byte[]{}, 228))) {
            String buttonSize = adItem.getExtraString(NativeStringDecoder.decodeString(new byte[]{}, 253));
            if (buttonSize.equals(NativeStringDecoder.decodeString(new byte[]{}, 209))) {
                if (TextUtils.isEmpty(clickUrl)) {
                    // moves image children to the bottom left, raised by 3/16 of the configured size or the screen's short side
                    nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int glideMargin;
                            for (int i = 0; i < nativeAdContainer.getChildCount(); i++) {
                                View v = nativeAdContainer.getChildAt(i);
                                if (v instanceof ImageView) {
                                    ImageView imageView = (ImageView) v;
                                    DisplayMetrics dm = AdManager2.getDefault().getApplication().getResources().getDisplayMetrics();
                                    if (adItem.getExtraInt(StringDecodeKt.decodeString(new byte[]{}, 83)) > 0) {
                                        glideMargin = adItem.getExtraInt(StringDecodeKt.decodeString(new byte[]{}, 233));
                                    } else {
                                        glideMargin = Math.min(dm.widthPixels, dm.heightPixels);
                                    }
                                    FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                            FrameLayout.LayoutParams.WRAP_CONTENT);
                                    fl.gravity = Gravity.BOTTOM | Gravity.LEFT;

                                    // The margin is glideMargin * 3 / 8 / 2 with integer division;
                                    // a short side of 1080 px gives 3240 / 8 = 405, then 202 px.
                                    fl.setMargins(0, 0, 0, (glideMargin * 3) / 8 / 2);
                                    imageView.setLayoutParams(fl);
                                }
                            }
                        }
                    });
                }
            }
        }
        String adNameStyle = adItem.getExtraString(NativeStringDecoder.decodeString(new byte[]{}, 126));
        if (adNameStyle.equals(NativeStringDecoder.decodeString(new byte[]{}, 5))) {
            String textAlign = adItem.getExtraString(StringDecodeKt.decodeString(new byte[]{}, 28));
            if (textAlign.equals(StringDecodeKt.decodeString(new byte[]{}, 189))) {
                if (TextUtils.isEmpty(clickUrl)) {
                    // moves image children to the bottom right, with margins from the configured size or the screen's short side
                    nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            AppLog2.debug(
                                    NativeStringDecoder.decodeString(new byte[]{}, 22),
                                    NativeStringDecoder.decodeString(new byte[]{}, 152)
                            );
                            nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int glideMargin;
                            for (int i = 0; i < nativeAdContainer.getChildCount(); i++) {
                                View v = nativeAdContainer.getChildAt(i);
                                if (v instanceof ImageView) {
                                    ImageView imageView = (ImageView) v;
                                    AppLog2.debug(
                                            NativeStringDecoder.decodeString(new byte[]{}, 204),
                                            NativeStringDecoder.decodeString(new byte[]{}, 195)
                                    );
                                    DisplayMetrics dm = AdManager2.getDefault().getApplication().getResources().getDisplayMetrics();
                                    if (adItem.getExtraInt(StringDecodeKt.decodeString(new byte[]{}, 14)) > 0) {
                                        glideMargin = adItem.getExtraInt(NativeStringDecoder.decodeString(new byte[]{}, 199));
                                    } else {
                                        glideMargin = Math.min(dm.widthPixels, dm.heightPixels);
                                    }
                                    FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                            FrameLayout.LayoutParams.WRAP_CONTENT);
                                    fl.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                                    // With glideMargin 1080 the right margin is 1080 / 5 / 8 = 27
                                    // px and the bottom margin is 9720 / 5 / 8 = 243 px.
                                    fl.setMargins(0, 0, glideMargin / 5 / 8, (glideMargin * 9) / 5 / 8);

                                    imageView.setLayoutParams(fl);
                                }
                            }
                        }
                    });
                }
            }
        }
        String backgroundDuration = adItem.getExtraString(StringDecodeKt.decodeString(new byte[]{}, 196));
        if (backgroundDuration.equals(StringDecodeKt.decodeString(new byte[]{}, 158))) {
            String nameFontSize = adItem.getExtraString(NativeStringDecoder.decodeString(new byte[]{}, 69));
            if (nameFontSize.equals(NativeStringDecoder.decodeString(new byte[]{}, 167))) {
                if (TextUtils.isEmpty(clickUrl)) {
                    // moves image children to the bottom left, raised by 5/64 of the container height
                    nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            for (int i = 0; i < nativeAdContainer.getChildCount(); i++) {
                                View v = nativeAdContainer.getChildAt(i);
                                if (v instanceof ImageView) {
                                    ImageView imageView = (ImageView) v;
                                    FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                            FrameLayout.LayoutParams.WRAP_CONTENT);
                                    fl.gravity = Gravity.BOTTOM | Gravity.LEFT;
                                    // The margin uses the container height measured at layout
                                    // time; for example, 1920 px gives 5 * 1920 / 64 = 150 px.
                                    fl.setMargins(0, 0, 0, 5 * nativeAdContainer.getHeight() / 64);
                                    imageView.setLayoutParams(fl);
                                }
                            }
                        }
                    });
                }
            }
        }
        String coverClickable = adItem.getExtraString(StringDecodeKt.decodeString(new byte[]{}, 252));
        if (coverClickable.equals(StringDecodeKt.decodeString(new byte[]{}, 4))) {
            if (TextUtils.isEmpty(clickUrl)) {
                // hides R.id.g5h and moves image children into R.id.hrp at the bottom right
                nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View view = nativeAdContainer.findViewById(R.id.g5h);
                        final ViewGroup viewGroup = (ViewGroup) nativeAdContainer.findViewById(R.id.hrp);
                        if (view != null) {
                            // INVISIBLE hides the view but keeps its space in the layout.
                            view.setVisibility(View.INVISIBLE);
                        }
                        nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        for (int i = 0; i < nativeAdContainer.getChildCount(); i++) {
                            View v = nativeAdContainer.getChildAt(i);
                            if (v instanceof ImageView) {
                                final ImageView imageView = (ImageView) v;
                                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                                // A view can have only one parent, so each image is detached
                                // before it is added to the target group.
                                if (imageView.getParent() != null) {
                                    ((ViewGroup) imageView.getParent()).removeView(imageView);
                                }
                                imageView.setLayoutParams(layoutParams);
                                viewGroup.addView(imageView, layoutParams);
                            }
                        }
                    }
                });
            }
        }
        // Binds to the container built above with the collected clickable views, which the SDK
        // registers for click handling.
        nativeUnifiedADData.bindAdToView(viewGroup.getContext(), nativeAdContainer, null, clickableViews);
        // Only pattern type 2 gets video options, a media view binding and an explicit start;
        // other types end after bindAdToView.
        if (nativeUnifiedADData.getAdPatternType() == 2) {
            videoOptionBuilder = new VideoOption.Builder();
            // Autoplay is unmuted only when the item type equals this constant, the same rule
            // AdEventListener applies on exposure by ad style.
            videoOptionBuilder.setAutoPlayMuted(!adItem.getType().equals(StringDecodeKt.decodeString(new byte[]{}, 168)));

            videoOptionBuilder.setDetailPageMuted(true);
            videoOptionBuilder.setAutoPlayPolicy(1);
            videoOptionBuilder.setEnableDetailPage(false);
            videoOptionBuilder.setNeedCoverImage(true);
            videoOptionBuilder.setNeedProgressBar(true);
            // The MediaView is found by searching the host, which now contains the moved children
            // and the container.
            nativeUnifiedADData.bindMediaView(findMediaView(viewGroup), videoOptionBuilder.build(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 224), CommonUtils.appendAdInfo(adItem, new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 11))));
                }

                @Override
                public void onVideoLoading() {
                    AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 39), CommonUtils.appendAdInfo(adItem, new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 0))));
                }

                @Override
                public void onVideoReady() {
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 188), CommonUtils.appendAdInfo(adItem, new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 52))));
                    // Ready, start, pause and complete are forwarded to the NativeAdData media
                    // listener when one is set; the other events are only logged.
                    if (nativeAdData.getMediaListener() != null) {
                        nativeAdData.getMediaListener().onVideoLoad();
                    }
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 121), CommonUtils.appendDecodedInt(new byte[]{}, 75, new StringBuilder(), videoDuration));
                }

                @Override
                public void onVideoStart() {
                    AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 47), CommonUtils.appendAdInfo(adItem, new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 221))));
                    if (nativeAdData.getMediaListener() != null) {
                        nativeAdData.getMediaListener().onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoPause() {
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 47), CommonUtils.appendAdInfo(adItem, new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 12))));
                    if (nativeAdData.getMediaListener() != null) {
                        nativeAdData.getMediaListener().onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoResume() {
                    AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 31), CommonUtils.appendAdInfo(adItem, new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 225))));
                }

                @Override
                public void onVideoCompleted() {
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 202), CommonUtils.appendAdInfo(adItem, new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 186))));
                    if (nativeAdData.getMediaListener() != null) {
                        nativeAdData.getMediaListener().onVideoAdComplete();
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    String buffer = NativeStringDecoder.decodeString(new byte[]{}, 47) +
                            adItem.getId() +
                            NativeStringDecoder.decodeString(new byte[]{}, 139) +
                            adError.getErrorCode() +
                            NativeStringDecoder.decodeString(new byte[]{}, 86) +
                            adError.getErrorMsg();
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 176), buffer);
                }

                @Override
                public void onVideoStop() {
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 157), CommonUtils.appendAdInfo(adItem, new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 132))));
                }

                @Override
                public void onVideoClicked() {
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 124), CommonUtils.appendAdInfo(adItem, new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 41))));
                    // A click on the video is reported through the AdItem rather than through the
                    // NativeAdData click listener.
                    adItem.reportClicked();
                }
            });
            // The video is started after binding, which resumes playback paused in AdLoadListener.
            nativeUnifiedADData.startVideo();
        }
    }

}
