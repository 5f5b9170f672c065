/*
 * Builds a full-screen interstitial ad view. initViews inflates one of two layouts, chosen by the
 * splash panel's display mode, and fills in the title, description, call-to-action button and the
 * host app's name, version and icon. initViews also creates a four-second CountDownTimer, which
 * bindAdText starts; it updates the countdown label and calls closeAd when it finishes. Tapping
 * the label closes the ad early, and closeAd cancels the timer first. Media arrives through
 * setImageViewParams for a bitmap or setMediaViewParams for a video view, and both rely on
 * mediaContainer and logoLayout, which only initViews assigns.
 */
package ads.nativead.template;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cache.xml.SplashPanel;
import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.BitmapLoader;
import app.assets.config.AppLog2;
import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ads.nativead.view.NativeAdData;
import ad.view.overlay.AdContainerView;
import ads.nativead.view.ViewBinder;
import adsdk.codec.text.strings.decode.StringDecoder;
import com.ctawidget.button.CallToActionView;
import com.garlalia.pgv.AdContainerLayout;
import com.qhx.ssewm.R;
import com.natives.codec.strings.NativeStringDecoder;

/**
 * 插屏广告View
 */
public class InterstitialAdView extends AdContainerView {
    private static final String LABEL = StringDecoder.decodeString(new byte[] {}, 244);
    private ViewGroup rootView;
    private AdContainerLayout mediaContainer;
    /**
     * Countdown label that also serves as the close control; it stays in its layout state until
     * the timer's first qualifying tick makes it visible.
     */
    private TextView cutdownView;
    private LinearLayout logoLayout;
    /**
     * Created in initViews, started in bindAdText and cancelled in closeAd.
     */
    private CountDownTimer timer;
    private boolean imageLoaded;
    private boolean closed;
    

    public InterstitialAdView(Context context, NativeAdData adData) {
        super(context, adData);
    }
    
    /**
     * 设置提示遮罩
     * @param mediaContainer
     * @param cover: 媒片缩略图
     */
    private void addCoverImage(final AdContainerLayout mediaContainer, Bitmap cover) {
        // With a bitmap, layers it under a mask drawable. Without one, it adds an empty image view
        // plus the mask at once and fills the image when the URL loads. If the URL is empty too,
        // nothing is added.
        if (cover != null) {
            //先加媒片缩略图
            ImageView coverImage = createImageView(getContext(), cover);
            // The cover goes in before the mask because later FrameLayout children draw on top, so
            // the mask overlays the cover.
            mediaContainer.addView(coverImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            //再加遮罩
            ImageView maskImage = new ImageView(getContext());
            maskImage.setScaleType(ImageView.ScaleType.FIT_XY);
            maskImage.setImageResource(R.drawable.y4n);
            mediaContainer.addView(maskImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if(!TextUtils.isEmpty(imageUrl)) {
                // Declared final because the load callback below writes the bitmap into it once
                // loading finishes.
                final ImageView coverImage = createImageView(getContext(), null);
                mediaContainer.addView(coverImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                //再加遮罩
                ImageView maskImage = new ImageView(getContext());
                maskImage.setScaleType(ImageView.ScaleType.FIT_XY);
                maskImage.setImageResource(R.drawable.y4n);
                mediaContainer.addView(maskImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                loadImage(imageUrl, new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadFail(String originUrl, String errMsg) {
                        AppLog2.debug(StringDecoder.decodeString(new byte[] {}, 178), StringDecoder.decodeString(new byte[] {}, 26) + errMsg);
                    }

                    @Override
                    public void onLoadSuccess(String originUrl, Bitmap bitmap) {
                        // If tracker is gone by the time the load completes, the bitmap is dropped
                        // and the image view stays empty.
                        if (tracker == null) {
                            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[] {}, 10), StringDecoder.decodeString(new byte[] {}, 163));
                            return;
                        }
                        
                        // A null bitmap leaves the empty image view under the mask; only a real
                        // bitmap is shown.
                        if (bitmap == null) {
                            AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 144), NativeStringDecoder.decodeString(new byte[] {}, 214));
                        } else {
                            AppLog2.debug(StringDecoder.decodeString(new byte[] {}, 251), StringDecoder.decodeString(new byte[] {}, 87));
                            coverImage.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }
        AppLog2.debug(StringDecoder.decodeString(new byte[] {}, 171), StringDecoder.decodeString(new byte[] {}, 219));
    }
    
    /**
     * 填充app信息
     */
    private void fillAppInfo() {
        // Reads this app's own package through getPackageName, so the label, versionName and icon
        // shown belong to the host app. Both layouts must give these ids a TextView, TextView and
        // ImageView for the casts below.
        View viewAppName = rootView.findViewById(R.id.l4o);
        View viewAppVerName = rootView.findViewById(R.id.fre);
        View viewAppIcon = rootView.findViewById(R.id.sb2);
        
        try {
            PackageManager packageManager = getContext().getPackageManager();
            final PackageInfo packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            ((TextView)viewAppName).setText(getContext().getResources().getString(labelRes));
            ((TextView)viewAppVerName).setText(packageInfo.versionName);//VERSION_NAME
            ((ImageView)viewAppIcon).setImageDrawable(packageInfo.applicationInfo.loadIcon(packageManager));
        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing package is caught here; the three views then keep whatever their
            // layout defines.
            e.printStackTrace();
        }
    }
    private void setListener(CallToActionView callToActionView) {
        // Registering even an empty listener makes this view clickable, so taps on non-interactive
        // areas are consumed here instead of reaching views underneath.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接点击整个模版不跳转
            }
        });

        cutdownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // Only the call-to-action button gets the download handling; the countdown label closes
        // and the rest does nothing.
        setDownloadListener(callToActionView.getButtonView());
    }
    @Override
    public void closeAd() {
        // The timer is cancelled before closing so its onFinish cannot call closeAd again after
        // the ad has already closed.
        if(timer != null) timer.cancel();
        super.closeAd();
    }
    @Override
    public void initViews() {
        //布局文件
        TextView title;
        TextView cta;
        CallToActionView brand;
        // Mode 0 selects layout yib and screen orientation 0; any other value selects kns and
        // orientation 1. Both branches look up the same ids, so both layouts must contain them.
        int displayMode = SplashPanel.getInstance().getDisplayMode();
        if (displayMode == 0){
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.yib, null);
            title = (TextView)rootView.findViewById(R.id.h52);
            cutdownView = (TextView)rootView.findViewById(R.id.ln6);
            mediaContainer = (AdContainerLayout)rootView.findViewById(R.id.hrp);
            cta = (TextView)rootView.findViewById(R.id.l0m);
            brand = (CallToActionView)rootView.findViewById(R.id.kmz);
        }else{
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.kns, null);
            title = (TextView)rootView.findViewById(R.id.h52);
            cutdownView = (TextView)rootView.findViewById(R.id.ln6);
            mediaContainer = (AdContainerLayout)rootView.findViewById(R.id.hrp);
            cta = (TextView)rootView.findViewById(R.id.l0m);
            brand = (CallToActionView)rootView.findViewById(R.id.kmz);
        }

        // Gives the button the id that setAdChoicesId receives below, so the binder finds the
        // button under that role.
        brand.getButtonView().setId(R.id.o62);
        // Built here but attached to mediaContainer only later, by setImageViewParams or
        // setMediaViewParams.
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.e3b);

        //设置各媒片的ID
        viewBinder = new ViewBinder.Builder(rootView)
                .setAdChoicesId(R.id.o62)
                .setTextId(R.id.h52)
                .setCallToActionId(R.id.l0m)
                .setDescId(R.id.hrp)
                .setMainImageId(R.id.e3b);
        if (displayMode == 0){
            mediaContainer.setScreenOrientation(0);
        }else {
            mediaContainer.setScreenOrientation(1);
        }

        //4秒后自动关闭
        timer = new CountDownTimer(4 * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value. For example, 3950 ms gives 3 and shows 4, and
                // 950 ms gives 0 and shows 1. A reading of exactly 4000 gives 4 and is skipped, so
                // the label never shows 5.
                long secondsRemaining = millisUntilFinished / 1000;
                if (cutdownView != null && secondsRemaining < 4) {
                    cutdownView.setVisibility(View.VISIBLE);
                    cutdownView.setText(NativeStringDecoder.decodeString(new byte[] {}, 0) + (secondsRemaining + 1) + StringDecoder.decodeString(new byte[] {}, 253));
                }
            }
            @Override
            public void onFinish() {
                closeAd();
            }
        };

        // The main panel gets a white background with no padding or margins. The cast assumes its
        // parent is a FrameLayout. It is registered in childViews before the slot check, so it is
        // recorded even when there is no slot.
        View rootMainView = rootView.findViewById(R.id.sm2);
        rootMainView.setBackgroundColor(Color.WHITE);
        rootMainView.setPadding(0, 0, 0, 0);
        FrameLayout.LayoutParams rootMainViewParams = (FrameLayout.LayoutParams) rootMainView.getLayoutParams();
        rootMainViewParams.setMargins(0, 0, 0, 0);
        rootMainView.setLayoutParams(rootMainViewParams);
        childViews.add(rootMainView);

        // Without a slot the method returns here, before text, listeners and app info are set and
        // before rootView is added to this view.
        if (slot == null){
            return;
        }

        brand.setButtonColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[] {}, 221)));
        brand.setRipplesColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[] {}, 200)));

        // The description comes only from the slot. The title and button text fall back to fixed
        // decoded defaults when the slot's value is empty.
        String desc = "";
        if(!TextUtils.isEmpty(slot.getDesc())) desc = slot.getDesc();
        String text = "";
        String titleStr;
        String ctaStr = "";
        if(!TextUtils.isEmpty(slot.getTitle()))titleStr = slot.getTitle();
        else titleStr = NativeStringDecoder.decodeString(new byte[] {}, 208);
        if(!TextUtils.isEmpty(slot.getButtonText()))ctaStr = slot.getButtonText();
        else ctaStr = NativeStringDecoder.decodeString(new byte[] {}, 136);

        // For this tracker type the button text is cleared and text stays empty, so the title view
        // keeps its layout text and only the description shows.
        if (tracker != null && TextUtils.equals(tracker.getType(), NativeStringDecoder.decodeString(new byte[] {}, 201))){
            ctaStr = "";//只描述
        }else{
            text = titleStr;
        }

        if(title != null) {
            if(!TextUtils.isEmpty(text))title.setText(text);
        }

        // The view held in cta shows the description, or the title text when the description is
        // empty; with an empty description and title X, it shows X.
        if(!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(text)){
            if(TextUtils.isEmpty(desc))desc = text;
            cta.setVisibility(View.VISIBLE);
            cta.setText(desc);
        }
        // Media container and button join childViews alongside the main panel.
        childViews.add(mediaContainer);
        childViews.add(brand);
        brand.getButtonView().setText(ctaStr);
        fillAppInfo();
        setListener(brand);

        AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 56), NativeStringDecoder.decodeString(new byte[] {}, 38));
        AppLog2.debug(StringDecoder.decodeString(new byte[] {}, 182), NativeStringDecoder.decodeString(new byte[] {}, 159) + (tracker != null ? tracker.getType() : null));
        // For this tracker type, or an empty type, the description and button are hidden with
        // INVISIBLE, so they still take up their layout space.
        if (tracker != null && (TextUtils.equals(tracker.getType(), StringDecoder.decodeString(new byte[] {}, 195)) || TextUtils.isEmpty(tracker.getType()))){
            if(cta != null){
                cta.setVisibility(View.INVISIBLE);//不显示文字desc
            }
            brand.setVisibility(View.INVISIBLE);
        }

        // -1 is MATCH_PARENT, so the inflated layout fills this view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        addView(rootView, layoutParams);
    }
    @Override
    public void bindAdText(AdHost adHost, String logPrefix) {
        super.bindAdText(adHost, logPrefix);
        // The countdown starts only after the ad text is bound, not when the views are built.
        if(timer != null)timer.start();
    }

    @Override
    public boolean isAdReady() {

        // Always reports ready and, as a side effect, gives this view centred match-parent layout
        // params.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);
        return true;
    }

    @Override
    public String getAdType() {
        return NativeStringDecoder.decodeString(new byte[] {}, 71);
    }
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // A null bitmap marks the image as not loaded and clears showing. The event goes through
        // tracker when it has an ad index other than -1, otherwise through AdItem.reportEvent with
        // SHOW and the ad id.
        if(bitmap == null){
            AppLog2.debug(StringDecoder.decodeString(new byte[] {}, 86), StringDecoder.decodeString(new byte[] {}, 169));
            imageLoaded = false;
            if(tracker.getAdIndex() != -1){
                tracker.trackEvent(NativeStringDecoder.decodeString(new byte[] {}, 38), "");
            }else{
                AdItem.reportEvent(tracker.getParam(StringDecoder.decodeString(new byte[] {}, 127)), AdItem.AdEvent.SHOW, tracker.getAdId());
            }
            showing = false;
            return;

        }
        ImageView adImg = new ImageView(getContext());
        adImg.setScaleType(ImageView.ScaleType.FIT_CENTER);//整个显示在中央
        adImg.setImageBitmap(bitmap);
        adImg.setId(R.id.xih);
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        // An image under 150 px on either side keeps its own size; for example, 120x300 is drawn
        // at 120x300, while 400x300 fills the container.
        if( imgWidth < 150 || imgHeight < 150 ){//小图则按原图的大小设定
            lp.width = imgWidth;
            lp.height = imgHeight;
        }
        // 横图按宽高比设置容器比例
        if (imgWidth > imgHeight)
        {
            mediaContainer.setRatio( imgWidth*1f/imgHeight );
        }

        mediaContainer.addView(adImg, lp);
        FrameLayout.LayoutParams ggLogoLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ggLogoLayoutParams.gravity = Gravity.RIGHT  |  Gravity.BOTTOM;
        // The logo strip is added after the image, so it draws above it at the bottom-right.
        mediaContainer.addView(logoLayout, ggLogoLayoutParams);
        addAdLogo(logoLayout);
    }
    @Override
    public void setMediaViewParams(View v) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // Fixes the container at a 4:3 ratio for video, whatever the video's own size.
        mediaContainer.setRatio(1.3333334f);
        AppLog2.debug(StringDecoder.decodeString(new byte[] {}, 161), StringDecoder.decodeString(new byte[] {}, 216) + 1.3333334f);
        // Passing null makes addCoverImage use getImageUrl. The cover and mask are added before
        // the video view, so the video draws above them.
        addCoverImage(mediaContainer, null);
        mediaContainer.addView(v, lp);
        FrameLayout.LayoutParams ggLogoLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ggLogoLayoutParams.gravity = Gravity.RIGHT  |  Gravity.BOTTOM;
        mediaContainer.addView(logoLayout, ggLogoLayoutParams);
        addAdLogo(logoLayout);
    }
}
