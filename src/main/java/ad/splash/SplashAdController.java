/*
 * Shows a full-screen native splash ad. showSplash inflates the layout, attaches it to the given
 * AdHost or to the activity layout, and fills it with a SplashPanel view while the ad controls
 * stay hidden. bindAd then puts the ad bitmap in place, reveals the hint, close and countdown
 * views, and registers the root with the TTNativeAd so show and click callbacks arrive. Show,
 * click and close events go to the AdItem listener when one is set, otherwise to
 * AdItem.dispatchEvent with slotId. A non-null rootLayout marks a splash as on screen; close
 * removes it and clears the field so showSplash can run again.
 */
package ad.splash;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.natives.codec.strings.NativeStringDecoder;
import com.core.widget.CircularProgressView;
import com.app.main.R;
import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.notify.toast.ViewUtils;
import app.cache.xml.SplashPanel;
import app.codec.strings.StringDecodeKt;
import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;

public class SplashAdController {
    /**
     * Root of the inflated splash; non-null from showSplash until close, and used as the guard in
     * both showSplash and bindAd.
     */
    public RelativeLayout rootLayout;
    /**
     * Set in showSplash from ViewUtils.isTabletDevice; bindAd uses the centred landscape layout
     * only when it is true.
     */
    public boolean isTablet;
    public ImageView closeView;
    public ImageView adImage;
    public ImageView logoView;
    public ImageView appIconView;
    public ImageView backgroundView;
    /**
     * Assigned by the constructor, so it points at the most recently constructed controller and
     * creating another replaces the one getInstance returns.
     */
    public static SplashAdController instance;
    public CircularProgressView countDownView = null;
    public TextView appNameView;
    public RelativeLayout splashBg;
    public ImageView hintImage;
    /**
     * When null, show, click and close events are sent through AdItem.dispatchEvent with slotId
     * instead.
     */
    public AdItem listener = null;
    /**
     * Becomes true when the SDK reports the ad shown and false again on close.
     */
    public boolean isShown = false;
    public String slotId;

    public SplashAdController() {
        instance = this;
    }

    /**
     * Lazily creates the controller on the first call; later calls return the same object unless
     * the constructor runs again.
     */
    public static SplashAdController getInstance() {
        if (instance == null) {
            instance = new SplashAdController();
        }
        return instance;
    }

    /**
     * Returns false without doing anything while a previous splash is still attached, that is
     * until close has cleared rootLayout.
     */
    public final boolean showSplash(Activity activity, AdHost placement) {
        if (rootLayout != null) {
            return false;
        }
        isTablet = ViewUtils.isTabletDevice(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        rootLayout = (RelativeLayout) layoutInflater.inflate(R.layout.tt_native_splash, null);
        // With a placement the view goes through AdHost.addAdView; otherwise it is added to the
        // activity layout from AdManager2, filling both dimensions.
        if (placement != null) {
            placement.addAdView(rootLayout, NativeStringDecoder.decode(new byte[]{}, 219));
        } else {
            ViewGroup activityLayout = AdManager2.getDefault().getActivityLayout(NativeStringDecoder.decode(new byte[]{}, 191));
            activityLayout.addView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        splashBg = rootLayout.findViewById(R.id.tt_native_splash_bg);
        // The SplashPanel view fills splashBg as the visible content until bindAd hides splashBg.
        View createView = SplashPanel.getInstance().createView(SdkManager.sharedInstance().getLastActivity(), false);
        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{},
                        52) + (rootLayout == null) + StringDecodeKt.decodeString(new byte[]{}, 136) + (createView == null));
        splashBg.addView(createView);
        this.closeView = rootLayout.findViewById(R.id.iv_close);
        this.hintImage = rootLayout.findViewById(R.id.iv_hint);
        this.countDownView = rootLayout.findViewById(R.id.count_down_view);
        this.backgroundView = rootLayout.findViewById(R.id.iv_background);
        this.adImage = rootLayout.findViewById(R.id.iv_ad_image);
        this.logoView = rootLayout.findViewById(R.id.iv_logo);
        this.appIconView = rootLayout.findViewById(R.id.iv_app_icon);
        this.appNameView = rootLayout.findViewById(R.id.tv_app_name);
        // Both callbacks are empty, so the countdown reaching zero does not close the splash from
        // here.
        countDownView.setCountDownTimerListener(new CircularProgressView.CountDownTimerListener() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        });
        // Clicks on the countdown go to a ClickHandler holding this controller.
        this.countDownView.setOnClickListener(new ClickHandler(this));
        this.countDownView.start2();
        this.countDownView.bringToFront();
        // The countdown, hint and close views stay hidden until bindAd has an ad to show.
        this.countDownView.setVisibility(View.INVISIBLE);
        this.hintImage.setVisibility(View.INVISIBLE);
        this.closeView.setVisibility(View.INVISIBLE);
        return true;
    }

    /**
     * isAdShow chooses notifyAccepted over notifyRejected on the listener, which is then released;
     * without a listener only a CLOSE event is dispatched. Clearing rootLayout at the end lets the
     * next showSplash proceed.
     */
    public final void close(boolean isAdShow) {

        if (listener != null) {
            if (isAdShow) {
                listener.notifyAccepted();
            } else {
                listener.notifyRejected("", "");
            }
            listener.release();
        } else {
            AdItem.dispatchEvent(StringDecodeKt.decodeString(new byte[]{},
                    192), AdItem.AdEvent.CLOSE, slotId);
        }
        isShown = false;
        ViewUtils.removeFromParent(rootLayout);
        if (this.countDownView != null) {
            this.countDownView.stop();
        }
        this.rootLayout = null;
    }



    /**
     * Does nothing before showSplash or after close, since rootLayout is null then. The size of hb
     * is read only on tablets; elsewhere the bitmap becomes the background image.
     */
    public final void bindAd(Activity activity, TTNativeAd nad, Bitmap hb) {
        if (this.rootLayout == null) {
            return;
        }
        this.countDownView.start2();
        this.countDownView.bringToFront();
        // Landscape creative on a tablet: show it centred together with the app's icon and name
        if (this.isTablet && hb.getHeight() <= hb.getWidth()) {
            this.rootLayout.setBackgroundResource(R.drawable.splash_tablet_bg);
            WindowManager wm = activity.getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            // The ad image takes 90% of the screen width, and its height keeps the bitmap's aspect
            // ratio with integer division: a 1200 px screen and a 1000x500 bitmap give 1080x540.
            int dialogFixWidth = 9 * screenWidth / 10;
            int dialogFixHeight = dialogFixWidth * hb.getHeight() / hb.getWidth();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dialogFixWidth, dialogFixHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            this.adImage.setLayoutParams(params);
            this.adImage.setImageBitmap(hb);
            this.logoView.setVisibility(View.VISIBLE);
            PackageManager pm = activity.getPackageManager();
            ApplicationInfo info = null;
            try {
                info = pm.getApplicationInfo(activity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // info stays null
            }
            // Icons that are not a BitmapDrawable are rasterised at their intrinsic size onto an
            // ARGB_8888 canvas, with bounds set to the full canvas so the icon fills it.
            Drawable drawIcon = pm.getApplicationIcon(info);
            Bitmap bitmap = null;
            if (!(drawIcon instanceof BitmapDrawable)) {
                bitmap = Bitmap.createBitmap(
                        drawIcon.getIntrinsicWidth(),
                        drawIcon.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawIcon.draw(canvas);
            } else {
                BitmapDrawable bd = (BitmapDrawable) drawIcon;
                bitmap = bd.getBitmap();
            }
            this.appIconView.setImageBitmap(bitmap);
            PackageManager packageManager = activity.getPackageManager();
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // applicationInfo stays null
            }
            // The application label is shown next to the icon under the centred ad.
            String appName = packageManager.getApplicationLabel(applicationInfo).toString();
            appNameView.setText(appName);
        } else {
            this.backgroundView.setImageBitmap(hb);
        }
        // Swaps the SplashPanel placeholder for the ad and reveals the controls hidden in
        // showSplash.
        splashBg.setVisibility(View.INVISIBLE);
        this.hintImage.setVisibility(View.VISIBLE);
        this.closeView.setVisibility(View.VISIBLE);
        this.countDownView.setVisibility(View.VISIBLE);

        // rootLayout is registered as both the container and the clickable view, so a tap anywhere
        // on the splash reports a click.
        nad.registerViewForInteraction(rootLayout, rootLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd tt) {
                // Reads this.listener at click time, so a listener set after binding still
                // receives the click.
                handleClick(SplashAdController.this, SplashAdController.this.listener);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd tt) {
                handleClick(SplashAdController.this, SplashAdController.this.listener);
            }

            @Override
            public void onAdShow(TTNativeAd tt) {
                AppLog2.debugTraced(HeadlineAdapter.TAG, NativeStringDecoder.decode(new byte[]{},
                        251));
                // Marks the splash as shown, then notifies the listener or dispatches SHOW for
                // slotId.
                isShown = true;
                if (listener != null) {
                    listener.notifyShow();
                } else {
                    AdItem.dispatchEvent(StringDecodeKt.decodeString(new byte[]{},
                            238), AdItem.AdEvent.SHOW, slotId);
                }
                AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 134));
            }
        });
    }

    /**
     * Shared by both click callbacks: notifies the listener if one is given, otherwise dispatches
     * a CLICK event tagged with the controller's slotId.
     */
    public static void handleClick(SplashAdController controller, AdItem listener) {
        AppLog2.debugTraced(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{},
                236));
        if (listener != null) {
            listener.notifyClick();
        } else {
            AdItem.dispatchEvent(NativeStringDecoder.decode(new byte[]{},
                    72), AdItem.AdEvent.CLICK, controller.slotId);
        }
    }

}
