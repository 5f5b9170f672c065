package ads.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.overlay.AdItem;

/**
 * The content of one self-rendered (native) ad and the actions on it, as the network loaders fill
 * it ({@link NativeAdData}) and the app's templates draw it: texts, images, media view, the
 * item it belongs to, and the callbacks through which a template registers its views with the
 * network and reports clicks, closes and downloads.
 */
public class AdActionIds {

    /** Action ids of a template's views: close, media, download, and the click targets. */
    public static final int ACTION_CLICK = 1;
    public static final int ACTION_CLOSE = 2;
    public static final int ACTION_MEDIA = 3;
    public static final int ACTION_DOWNLOAD = 4;
    public static final int ACTION_TITLE = 5;
    public static final int ACTION_ICON = 6;
    public static final int ACTION_CALL_TO_ACTION = 7;
    public static final int ACTION_BUTTON = 8;
    public static final int ACTION_SECONDARY = 9;

    public static final class Action {
        public static final class Ids {
            public static final int CLOSE = ACTION_CLOSE;
            public static final int MEDIA = ACTION_MEDIA;
            public static final int DOWNLOAD = ACTION_DOWNLOAD;
        }
    }

    public static final class Actions {
        public static final class Click {
            public static final int TITLE = ACTION_TITLE;
            public static final int CALL_TO_ACTION = ACTION_CALL_TO_ACTION;
            public static final int ICON = ACTION_ICON;
        }
    }

    public static final class ChargeManager {
        public static final class AdListener {
            public static final int CLICK_ACTION = ACTION_CLICK;
            public static final int CLOSE_ACTION = ACTION_CLOSE;
        }
    }

    public static final class ClickEvent {
        public static final class Target {
            public static final int BUTTON = ACTION_BUTTON;
            public static final int SECONDARY = ACTION_SECONDARY;
            public static final int VIEW_CLICK = ACTION_CLICK;
        }
    }

    public static final class ids {
        public static final class clickActions {
            public static final int callToActionId = ACTION_CALL_TO_ACTION;
            public static final int clickAction = ACTION_CLICK;
        }
    }

    public static final class events {
        public static final class click {
            public static final int media = ACTION_MEDIA;
            public static final int close = ACTION_CLOSE;
            public static final int ad = ACTION_CLICK;
        }
    }

    /** Registers a template's views with the network (Pangle feed/express, Baidu). */
    public interface ExposureCallback {
        void registerAd(ViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams logoParams);
    }

    /** Registers a template's root and click views with the network. */
    public interface AdRegisterCallback {
        void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams logoParams);
    }

    /** The same registration under the name that the GDT express loader gives it. */
    public interface RegisterListener extends AdRegisterCallback {
    }

    /** The app's click reporting for a registered view: real-time or batched, then told of the click. */
    public interface ClickCallback {
        boolean isRealtime();

        void report(String event, String value);

        void notifyClicked();
    }

    /** Told of the media (video) of the ad. */
    public interface MediaListener {
        void onVideoLoad();

        void onVideoError(int code, String msg);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();
    }

    /** Told of the app download that the ad offers. */
    public interface AdListener {
        void onStart();

        void onProgress(int percent);

        void onUpdate();

        void onError(int code, String msg);

        void onFinish();

        void onInstalled();
    }

    /** Download progress as the templates draw it. */
    public interface ProgressListener {
        void onStart();

        void onProgress(int percent);

        void onComplete();

        void onError(int code, String msg);
    }

    /** The download status of the templates that show a state text. */
    public interface StatusListener extends ProgressListener {
    }

    /** Download callbacks of the template with a progress bar. */
    public interface DownloadLambda {
        void onDownloadStart();

        void onDownloadProgress(int percent);

        void onDownloadComplete();

        default void onDownloadFailed(int progress, String fileName) {
        }
    }

    public final Context mContext;
    public final AdItem mADParam;
    public String mTitle = "";
    public String mDesc = "";
    public String mIconUrl = "";
    public String mButtonText = "";
    public String mPackageName = "";
    public String renderType = "";
    public final List<String> mImageList = new ArrayList<>();
    public View mediaView;
    public Bitmap mLogoBitmap;
    public Object data;
    public HashMap extInfo = new HashMap();
    public MediaListener mMediaListener;
    public AdListener mDownloadListener;
    public ProgressListener mProgressListener;
    public DownloadLambda mDownloadCallback;
    public ExposureCallback mRegisterViewListener;
    public ClickCallback mRegisterViewClickListener;
    public AdRegisterCallback mRegisterListener;
    private final HashMap<Integer, View> actionViews = new HashMap<>();

    public AdActionIds(Context context, AdItem adItem) {
        this.mContext = context;
        this.mADParam = adItem;
    }

    public AdItem getItem() {
        return mADParam;
    }

    public AdItem getAdItem() {
        return mADParam;
    }

    /** The item whose extras and params the template reads. */
    public AdItem getExtras() {
        return mADParam;
    }

    /** The picture the template drew, once loaded. */
    public Bitmap mainImage;

    /** The one picture of an ad that gave no list: its first image or its icon. */
    public String getSingleImageUrl() {
        return mImageList.isEmpty() ? mIconUrl : mImageList.get(0);
    }

    /** The loaded main picture (null until a template has loaded it). */
    public Bitmap getImageView() {
        return mainImage;
    }

    public void setMainImage(Bitmap bitmap) {
        this.mainImage = bitmap;
    }

    /** The sponsor line of the ad label: the network's name for it, else the ad's title. */
    public String getSponsor() {
        return mPackageName == null || mPackageName.isEmpty() ? mTitle : mPackageName;
    }

    /** Hands a template's bound views to the network's view registration, if one was set. */
    public void registerBinder(ViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams logoParams) {
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(binder, clickViews, logoParams);
        }
    }

    /** Hands a template's root and click views to the network's container registration. */
    public void registerContainer(ViewGroup container, List<View> clickViews, ViewGroup.LayoutParams params) {
        registerViewForInteraction(container, clickViews,
                params instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) params : null);
    }

    /** Hands the template's root and click views to the network's registration, if one was set. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams logoParams) {
        if (mRegisterListener != null) {
            mRegisterListener.registerAd(container, clickViews, logoParams);
        }
    }

    public AdItem getAdInfo() {
        return mADParam;
    }

    public AdItem getConfig() {
        return mADParam;
    }

    public List<String> getImageUrls() {
        return mImageList;
    }

    /** The picture to show when the ad gave no image list: its icon. */
    public String getImageUrl() {
        return mIconUrl;
    }

    public String getDefaultImageUrl() {
        return getImageUrl();
    }

    /** The ad's own view (express/rendered ads), or null for a self-rendered one. */
    public View getAdView() {
        return mediaView;
    }

    public Context getContext() {
        return mContext;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    public View getMediaView() {
        return mediaView;
    }

    public Bitmap getLogoBitmap() {
        return mLogoBitmap;
    }

    /** The templates' names for the ad mark (logo) picture. */
    public Bitmap getIcon() {
        return mLogoBitmap;
    }

    public Bitmap getAdMarkBitmap() {
        return mLogoBitmap;
    }

    /** The picture a template lays behind its media: the big picture. */
    public Bitmap getBackgroundImage() {
        return mainImage;
    }

    /** The templates' names for the icon, the big picture and the texts. */
    public Bitmap getIconBitmap() {
        return mLogoBitmap;
    }

    public Bitmap getCoverBitmap() {
        return mainImage;
    }

    public Bitmap getMainImage() {
        return mainImage;
    }

    public String getHeadline() {
        return mTitle;
    }

    public String getBody() {
        return mDesc;
    }

    public String getSponsorText() {
        return getSponsor();
    }

    /** The downloadable app's name, developer and version (its item's app info), "" when none. */
    public String getAppName() {
        AdAppInfo info = mADParam == null ? null : mADParam.getAppInfo();
        return info == null || info.getAppName() == null ? "" : info.getAppName();
    }

    public String getDeveloper() {
        AdAppInfo info = mADParam == null ? null : mADParam.getAppInfo();
        return info == null || info.getDeveloper() == null ? "" : info.getDeveloper();
    }

    public String getVersion() {
        AdAppInfo info = mADParam == null ? null : mADParam.getAppInfo();
        return info == null || info.getVersionName() == null ? "" : info.getVersionName();
    }

    /** The big picture once loaded. */
    public Bitmap getImageBitmap() {
        return mainImage;
    }

    /** The templates' name for the sponsor. */
    public String getBrand() {
        return getSponsor();
    }

    /** The template style of the ad: its item's height setting (16, 17, ...). */
    public int getStyle() {
        return mADParam == null ? 0 : mADParam.getHeight();
    }

    /** Puts an extra on the ad's item. */
    public void setExtra(String key, String value) {
        if (mADParam != null) {
            mADParam.putExtra(key, value);
        }
    }

    /** The templates' name for the big picture: the first image, else the icon. */
    public String getCoverUrl() {
        return mImageList.isEmpty() ? getImageUrl() : mImageList.get(0);
    }

    public String getRenderType() {
        return renderType;
    }

    public void setMediaListener(MediaListener listener) {
        this.mMediaListener = listener;
    }

    public void setDownloadListener(AdListener listener) {
        this.mDownloadListener = listener;
    }

    public void setProgressListener(ProgressListener listener) {
        this.mProgressListener = listener;
    }

    public void setStatusListener(StatusListener listener) {
        this.mProgressListener = listener;
    }

    public void setDownloadCallback(DownloadLambda listener) {
        this.mDownloadCallback = listener;
    }

    public ClickCallback getClickListener() {
        return mRegisterViewClickListener;
    }

    /**
     * The template hands its views to the network: the container and click views go to the
     * network's registration, which reports shows and clicks to the item.
     */
    public void registerViews(ViewGroup container, ViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams logoParams) {
        if (mRegisterListener != null) {
            mRegisterListener.registerAd(container, clickViews, logoParams);
        }
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(binder, clickViews, logoParams);
        }
    }

    /** A template's view for an action (close, media, download, ...). */
    public void registerView(int actionId, View view) {
        actionViews.put(actionId, view);
    }

    public View getActionView(int actionId) {
        return actionViews.get(actionId);
    }

    /** A template reports an action on one of its views: a close closes the ad, the rest click it. */
    public void handleAction(int actionId, View view) {
        if (mADParam == null) {
            return;
        }
        if (actionId == ACTION_CLOSE) {
            mADParam.onClosed();
        } else {
            if (mRegisterViewClickListener != null) {
                mRegisterViewClickListener.notifyClicked();
            }
            mADParam.onClicked();
        }
    }

    public void handleClick(int actionId, View view) {
        handleAction(actionId, view);
    }

    public void dispatch(int actionId, View view) {
        handleAction(actionId, view);
    }

    public void reportEvent(int actionId, View view) {
        handleAction(actionId, view);
    }

    public void trackClick(int actionId, View view) {
        handleAction(actionId, view);
    }
}
