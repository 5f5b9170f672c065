/*
 * Builds a native ad view in one of two shapes, chosen by the item's template type. Types 9, 10
 * and 11 get a bare frame holding the ad's own media view and a close button. Every other type
 * inflates the tx1 layout and fills the title, body, call-to-action and an optional app info row
 * from NativeAdData. initViews must run first: it reads templateType and creates the views that
 * bindListeners, isAdReady, the media setters and showAd then use. Covers and media views go
 * through loadMediaImage into the shared mediaView container, then placeAdLogo appends sponsor
 * text and a logo marker to logoLayout.
 */
package ads.nativead.template;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlalia.pgv.AdContainerLayout;
import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;
import com.app.main.R;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.view.overlay.AdContainerView;
import ads.nativead.view.AdActionIds;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.notify.toast.DensityUtils;
import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.BitmapLoader;

/**
 * 【模块】Native 模板广告视图（NativeAdView3）
 *
 * <p>
 * Custom native ad view: uses different layout templates based on templateType
 * and appends sponsor text and logo markers.
 */
public class NativeAdView3 extends AdContainerView {

    /** Ad layout container, covering the entire rendering area. */
    private ViewGroup containerView;
    /** Ad close button. */
    private ImageView closeButton;
    /** Media container, hosts the cover image or the media view. */
    private AdContainerLayout mediaView;
    /** Container for the sponsor text and logo. */
    private LinearLayout logoLayout;
    /** Copy of the cover bitmap, recycled when the ad is closed. */
    private Bitmap logoBitmap;
    /** Ad title. */
    private TextView titleView;
    /** Ad description. */
    private TextView bodyView;
    /** Download button. */
    private TextView ctaView;
    /** App name. */
    private TextView appNameView;
    /** Developer name. */
    private TextView sourceView;
    /** Version text. */
    private TextView ratingLabelView;
    /** First clickable info text. */
    private TextView linkButton;
    /** Second clickable info text. */
    private TextView descriptionView;
    /** Third clickable info text. */
    private TextView ratingView;

    /** Template type read from the ad item. */
    public int templateType;

    /**
     * Height in pixels last computed by isAdReady from the template type; it stays 0 until
     * isAdReady runs and is also applied as this view's layout height.
     */
    public int adHeight;
    /**
     * Decoded once per instance when the view is constructed.
     */
    private final String label = NativeStringDecoder.decodeString(new byte[]{}, 135);

    /**
     * Only forwards to the parent constructor; no child views exist until initViews runs.
     */
    public NativeAdView3(Context context, NativeAdData nativeAdData) {
        super(context, nativeAdData);

    }

    /**
     * {@inheritDoc} Close current template ad, recycle Bitmap.
     */
    @Override
    public void closeAd() {
        // Parent close logic runs first, then the bitmap held here is released.
        super.closeAd();

        // The isRecycled check lets closeAd run more than once without recycling twice, and
        // nulling the field makes later calls skip; logoBitmap holds either the RGB_565 copy from
        // setImageViewParams or the bitmap delivered by a URL load.
        if (logoBitmap != null && !logoBitmap.isRecycled()) {
            logoBitmap.recycle();
            logoBitmap = null;
        }
    }

    /**
     * Initialize view tree, build corresponding template UI based on templateType.
     */
    @Override
    public void initViews() {
        // templateType must be read before any views are built, because inflateTemplate picks the
        // CTA view and container width from it and isAdReady later switches on it.
        templateType = adItem.getTemplateType();
        switch (templateType) {
            // Types 9–11 get only a frame with the media view and a close button, so their text
            // views stay null; every other value inflates the full template and binds the app info
            // row.
            case 9:
            case 10:
            case 11:
                addCloseButton();
                break;
            default:
                inflateTemplate();
                bindTextViews();
                break;
        }
        // Registers the whole ad view in the inherited childViews list.
        childViews.add(this);
        // Listeners are attached last because closeButton and ctaView are only created by the
        // branches above.
        bindListeners();


    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        // Null only when no build path has created the button yet, so no listener is set in that
        // case.
        if (closeButton != null) {
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeAd();
                }
            });
        }

        // Setting a click listener also marks the view clickable, so taps on blank areas of the ad
        // are consumed here with no action instead of reaching views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // ctaView exists only for inflated templates; types 9–11 have no CTA, so no download
        // listener is attached for them.
        if (ctaView != null) {
            setDownloadListener(ctaView);
        }
    }


    /**
     * {@inheritDoc} Binds the ad text, then starts the pulsing CTA button animation.
     */
    @Override
    public void bindAdText(AdHost host, String callback) {
        // Parent binds the text first; the animation starts only when a CTA view exists, so types
        // 9–11 return here.
        super.bindAdText(host, callback);
        if (ctaView == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators drive a float property of ctaView from 1 down to 0.8 and back to 1, each
        // property name coming from a decoded string.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(ctaView, NativeStringDecoder.decodeString(new byte[]{}, 1), new float[]{1f, 0.8f, 1.0f});
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(ctaView, StringDecodeKt.decodeString(new byte[]{}, 28), new float[]{1f, 0.8f, 1.0f});
        // A repeat count of -1 is ValueAnimator.INFINITE, so the pulse never stops on its own.
        oa1.setRepeatCount(-1);
        oa2.setRepeatCount(-1);
        // The 1000 ms set on the AnimatorSet applies to both child animators, so one 1 → 0.8 → 1
        // cycle takes a second, and play().with() starts the two together so they stay in step.
        animatorSet.setDuration(1000);
        animatorSet.play(oa1).with(oa2);
        // Kept in the inherited animator field so the running pulse stays reachable after this
        // method returns.
        this.animator = animatorSet;
        animatorSet.start();
    }

    /**
     * {@inheritDoc} Sets the view height for the template type; returns true for text templates.
     */
    @Override
    public boolean isAdReady() {
        // The defaults of 100 dp and false are overwritten by the cases below; only the 9–11 cases
        // leave isValid false.
        int minHeight = 100;
        boolean isValid = false;
        switch (templateType) {
            // Cases 1–4 and default touch bodyView and titleView, which exist only after
            // inflateTemplate, while 9–11 only pick a height. Example: type 3 gives a three-line
            // body and 120 dp; an unlisted type such as 7 gets a one-line title and body at 50 dp.
            case 1:
                bodyView.setLines(2);
                isValid = true;
                minHeight = 80;
                break;
            case 2:
                bodyView.setLines(2);
                isValid = true;
                break;
            case 3:
                bodyView.setLines(3);
                minHeight = 120;
                isValid = true;
                break;

            case 4:
                bodyView.setLines(3);
                minHeight = 150;
                isValid = true;
                break;

            case 9:
                minHeight = 50;
                break;
            case 10:
                minHeight = 80;
                break;
            case 11:
                minHeight = 100;
                break;
            default:
                titleView.setLines(1);
                bodyView.setLines(1);
                minHeight = 50;
                isValid = true;
                break;
        }
        // The dp height is converted to pixels with DensityUtils for the current context and
        // applied as a FrameLayout height with full parent width.
        adHeight = DensityUtils.dpToPx(getContext(), minHeight);
        this.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                adHeight));

        // true sends showAd to renderAd; false, for types 9–11, makes showAd register the binder
        // and bind the ad text itself.
        return isValid;
    }

    @Override
    public String getAdType() {
        // Decoded from a fixed selector on each call; showAd passes the result as the callback
        // argument to bindAdText.
        return StringDecodeKt.decodeString(new byte[]{}, 101);
    }

    /**
     * Adds the sponsor text and the logo to the given container.
     *
     * @param logoLayout Logo container
     */
    public void placeAdLogo(LinearLayout logoLayout) {
        // Everything runs inside one catch-all block, so a failure part way through leaves any
        // views already added to logoLayout in place and is only logged.
        try {

            // A null adItem does not stop here; only a lowercased user id containing the decoded
            // marker skips the logo entirely. getUserId must not return null, or the
            // NullPointerException ends in the catch block.
            if (adItem != null && adItem.getUserId().toLowerCase().contains(NativeStringDecoder.decodeString(new byte[]{}, 57))) {
                return;
            }
            if (nativeAdData == null) {
                return;
            }
            // The device id drives two choices below: whether logoLayout is re-centred and which
            // fallback text is shown when there is no icon.
            String deviceId = DeviceInfo.getDeviceId();
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 89), NativeStringDecoder.decodeString(new byte[]{}, 110) + deviceId);
            // When the id matches, the row is laid out horizontally and centred, then pinned
            // bottom-centre through whichever parent params type it has; params of any other type
            // are set back unchanged.
            if (deviceId.contains(NativeStringDecoder.decodeString(new byte[]{}, 81))) {
                logoLayout.setOrientation(LinearLayout.HORIZONTAL);
                logoLayout.setGravity(Gravity.CENTER);
                ViewGroup.LayoutParams layoutParams = logoLayout.getLayoutParams();
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
                    ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                // Reassigning the changed params requests a new layout pass so the gravity or
                // rules take effect.
                logoLayout.setLayoutParams(layoutParams);

            }

            // The sponsor label is added only for non-empty sponsor text; setTextSize(10) without
            // a unit means 10 sp.
            if (!TextUtils.isEmpty(nativeAdData.getSponsorText())) {
                TextView descTextV = new TextView(getContext());
                descTextV.setId(R.id.wtc);
                descTextV.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 3)));
                descTextV.setText(nativeAdData.getSponsorText());
                descTextV.setPadding(DensityUtils.dpToPx(getContext(), 5f), 0, DensityUtils.dpToPx(getContext(), 5f), 0);
                descTextV.setGravity(Gravity.CENTER);
                descTextV.setTextColor(Color.WHITE);
                descTextV.setTextSize(10);

                // The 5 dp right margin spaces the label from the logo added after it.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, DensityUtils.dpToPx(getContext(), 5f), 0);
                logoLayout.addView(descTextV, layoutParams);
            }

            int width;
            // The logo is 15 dp tall and an icon keeps its aspect ratio. Example: a 200 × 100 icon
            // gives width = height × 2.0, so 15 dp tall becomes 30 dp wide; without an icon the
            // width is a fixed 30 dp.
            int height = DensityUtils.dpToPx(getContext(), 15f);

            if (nativeAdData.getIconBitmap() != null) {
                width = (int) (height * ((float) nativeAdData.getIconBitmap().getWidth() / nativeAdData.getIconBitmap().getHeight()));
            } else {
                width = DensityUtils.dpToPx(getContext(), 30);
            }

            // Exactly one of icon or fallback text is added per call, both under R.id.g5h; each
            // call of placeAdLogo appends new views to logoLayout and does not replace earlier
            // ones.
            if (nativeAdData.getIconBitmap() != null) {
                ImageView logoImageView = new ImageView(getContext());
                logoImageView.setId(R.id.g5h);
                logoImageView.setImageBitmap(nativeAdData.getIconBitmap());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                logoLayout.addView(logoImageView, layoutParams);
            } else {
                // The fallback text starts as one decoded string and switches to another when the
                // device id lacks a second decoded marker.
                String gg = NativeStringDecoder.decodeString(new byte[]{}, 35);
                if (!deviceId.contains(StringDecodeKt.decodeString(new byte[]{}, 194))) {
                    gg = StringDecodeKt.decodeString(new byte[]{}, 109);
                }
                TextView logoTextView = new TextView(getContext());
                logoTextView.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 93)));
                logoTextView.setText(gg);
                logoTextView.setPadding(DensityUtils.dpToPx(getContext(), 5f), 0, DensityUtils.dpToPx(getContext(), 5f), 0);
                logoTextView.setGravity(Gravity.CENTER);
                logoTextView.setTextColor(Color.WHITE);
                logoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                logoTextView.setSingleLine(true);
                // These params are replaced by ggTextParams in addView below, which have the same
                // 30 dp × 15 dp size here because width was set to 30 dp when there is no icon.
                logoTextView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 30), height));
                logoTextView.setId(R.id.g5h);
                LinearLayout.LayoutParams ggTextParams = new LinearLayout.LayoutParams(width, height);
                logoLayout.addView(logoTextView, ggTextParams);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 55), StringDecodeKt.decodeString(new byte[]{}, 90) + e);
        }
    }

    /**
     * Builds the container with the optional media view and a close button.
     */
    private void addCloseButton() {
        // Types 9–11 get a plain full-size FrameLayout instead of the inflated template, so no
        // title, body or CTA views exist for them.
        containerView = new FrameLayout(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(containerView, layoutParams);

        // The binder's description id points at the media wrapper created below; when the ad has
        // no media view, no view with that id is added.
        viewBinder = new ViewBinder.Builder(containerView).setDescId(R.id.hrp);
        // 18 dp is the close button's side; half of it, 9 dp, is used as the media wrapper's top
        // and left margin.
        int buttonSize = DensityUtils.dpToPx(getContext(), 18F);

        if (nativeAdData.getMediaView() != null) {
            View mediaView = nativeAdData.getMediaView();

            try {
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise, so the ad's media view is detached from any previous parent first;
                // failures there are only printed.
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            FrameLayout mediaViewLayout = new FrameLayout(getContext());
            mediaViewLayout.setId(R.id.hrp);

            // The wrapper is a 2 dp square anchored top-left at a 9 dp margin, so the media view
            // gets only that area.
            int mediaSize = DensityUtils.dpToPx(getContext(), 2F);
            FrameLayout.LayoutParams controlParams = new FrameLayout.LayoutParams(mediaSize, mediaSize);// 宽和高
            controlParams.gravity = Gravity.LEFT | Gravity.TOP;
            controlParams.leftMargin = controlParams.topMargin = buttonSize / 2;
            mediaViewLayout.addView(mediaView);
            containerView.addView(mediaViewLayout, controlParams);
        }

        // Added after the media wrapper, the close button draws above it in the same top-left
        // corner.
        closeButton = new ImageView(getContext());
        closeButton.setImageResource(R.drawable.native_close);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(buttonSize, buttonSize);
        closeParams.gravity = Gravity.LEFT | Gravity.TOP;
        containerView.addView(closeButton, closeParams);
    }

    /**
     * Inflates the template layout into containerView and binds its views.
     */
    private void inflateTemplate() {
        // Inflated with a null root, so tx1's own root params are dropped; the MATCH_PARENT params
        // below make it fill this view instead.
        containerView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tx1, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(containerView, layoutParams);

        // findViewById searches this view's whole subtree, which now includes containerView; these
        // ids must exist in tx1, or later calls on the fields throw.
        titleView = (TextView) findViewById(R.id.o6k);
        bodyView = (TextView) findViewById(R.id.g2a);
        closeButton = (ImageView) findViewById(R.id.j8m);
        // Moves the close button to the end of its parent's child order so it draws above its
        // siblings.
        closeButton.bringToFront();
        logoLayout = (LinearLayout) findViewById(R.id.e3b);

        mediaView = (AdContainerLayout) findViewById(R.id.hrp);
        View sbuContainer = findViewById(R.id.f1_);
        // The description id points at the media container and the main image id at the logo row;
        // the CTA chosen below is added as the ad choices id.
        viewBinder = new ViewBinder.Builder(containerView).setDescId(R.id.hrp).setMainImageId(R.id.e3b);

        // A decoded default label is used unless the ad supplies its own button text.
        String buttonText = NativeStringDecoder.decodeString(new byte[]{}, 47);
        if (!TextUtils.isEmpty(nativeAdData.getButtonText())) {
            buttonText = nativeAdData.getButtonText();
        }

        if (!TextUtils.isEmpty(nativeAdData.getTitle())) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(nativeAdData.getTitle());
        } else {
            titleView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(nativeAdData.getDesc())) {
            bodyView.setVisibility(VISIBLE);
            bodyView.setText(nativeAdData.getDesc());
        } else {
            bodyView.setVisibility(GONE);
        }


        // An empty title is first hidden above, then re-shown here with a decoded fallback, so the
        // title is always visible while an empty body stays gone.
        if (TextUtils.isEmpty(nativeAdData.getTitle())) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(NativeStringDecoder.decodeString(new byte[]{}, 245));
        }

        ViewGroup.LayoutParams sbcLayoutParams = sbuContainer.getLayoutParams();
        // Type 4 uses the ku1 button and stretches its container to full width; any other type
        // uses o62 with a wrap-content container.
        if (templateType == 4) {
            ctaView = (TextView) findViewById(R.id.ku1);
            viewBinder.setAdChoicesId(R.id.ku1);
            sbcLayoutParams.width = LayoutParams.MATCH_PARENT;
        } else {
            ctaView = (TextView) findViewById(R.id.o62);
            viewBinder.setAdChoicesId(R.id.o62);
            sbcLayoutParams.width = LayoutParams.WRAP_CONTENT;
        }
        ctaView.setVisibility(VISIBLE);
        ctaView.setText(buttonText);
        sbuContainer.setLayoutParams(sbcLayoutParams);

        // For one decoded source name the close button is aligned to the parent's right edge; the
        // cast requires its parent in tx1 to be a RelativeLayout.
        String sourceName = adItem.getSourceName();
        if (!TextUtils.isEmpty(sourceName) && StringDecodeKt.decodeString(new byte[]{}, 115).equals(sourceName)) {
            RelativeLayout.LayoutParams layoutParamsImg = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
            layoutParamsImg.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, closeButton.getId());
        }

    }


    /**
     * Fills the app info row when an app name is available.
     */
    private void bindTextViews() {
        try {
            String logo;
            String sponsorLink;
            String sponsorText;

            // The app info row is filled only when an app name exists; otherwise it is left as
            // inflated and a debug line is logged.
            String name = nativeAdData.getAppName();
            if (!TextUtils.isEmpty(name)) {
                String deviceId = DeviceInfo.getDeviceId();
                AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 222), StringDecodeKt.decodeString(new byte[]{}, 122) + deviceId);

                // 默认

                logo = StringDecodeKt.decodeString(new byte[]{}, 131);
                sponsorLink = NativeStringDecoder.decodeString(new byte[]{}, 85);
                sponsorText = NativeStringDecoder.decodeString(new byte[]{}, 112);

                // The three labels start from one decoded set and switch to a second set when the
                // device id contains a decoded marker.
                if (deviceId.contains(StringDecodeKt.decodeString(new byte[]{}, 200))) {
                    logo = StringDecodeKt.decodeString(new byte[]{}, 19);
                    sponsorLink = StringDecodeKt.decodeString(new byte[]{}, 116);
                    sponsorText = NativeStringDecoder.decodeString(new byte[]{}, 201);

                }


                // The wrapper and all six text views must exist in tx1; a missing id leads to a
                // NullPointerException that the catch block logs, leaving the row partly filled.
                RelativeLayout appInfoWrap = (RelativeLayout) findViewById(R.id.ft2);
                appNameView = (TextView) findViewById(R.id.rzi);
                sourceView = (TextView) findViewById(R.id.ick);
                ratingLabelView = (TextView) findViewById(R.id.o2s);
                linkButton = (TextView) findViewById(R.id.avh);
                descriptionView = (TextView) findViewById(R.id.a4y);
                ratingView = (TextView) findViewById(R.id.wly);
                appInfoWrap.setVisibility(VISIBLE);

                // Developer and version are set as they come, with no visibility change when they
                // are empty.
                String sponsorName = nativeAdData.getDeveloper();
                String sponsorLabel2 = nativeAdData.getVersion();


                appNameView.setText(name);
                sourceView.setText(sponsorName);
                ratingLabelView.setText(sponsorLabel2);
                AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 196), NativeStringDecoder.decodeString(new byte[]{}, 132) + name + StringDecodeKt.decodeString(new byte[]{}, 166) + sponsorName + NativeStringDecoder.decodeString(new byte[]{}, 90) + sponsorLabel2);

                // Each of the three link texts gets its own listener class constructed with this
                // view, so their clicks are handled outside this class.
                linkButton.setText(logo);
                linkButton.setOnClickListener(new ViewClickRelay(this));
                descriptionView.setText(sponsorLink);
                descriptionView.setOnClickListener(new SecondaryClickListener(this));
                ratingView.setText(sponsorText);
                ratingView.setOnClickListener(new SubClickListener(this));
            } else {
                AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 139), StringDecodeKt.decodeString(new byte[]{}, 14));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 191), NativeStringDecoder.decodeString(new byte[]{}, 124) + e);
        }
    }


    /**
     * {@inheritDoc} Embed cover image into MediaView.
     */
    @Override
    public void setImageViewParams(final Bitmap bitmap) {

        // Requires mediaView from inflateTemplate, so it applies only to inflated templates.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.xih);
        // The width-to-height ratio is passed to setRatio; a 1280 × 720 cover gives about 1.78.
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        mediaView.setRatio(ratio);
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bannerParams.gravity = Gravity.CENTER;

        // A mutable RGB_565 copy, with two bytes per pixel and no alpha, is kept in logoBitmap, so
        // closeAd recycles the copy and not the caller's bitmap; this copy is what loadMediaImage
        // draws.
        logoBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);

        loadMediaImage(mediaView, logoBitmap);

        // Added after loadMediaImage's cover and overlay, this centre-cropped original draws on
        // top of both in the FrameLayout.
        mediaView.addView(imageView, bannerParams);


        int childCount = mediaView.getChildCount();
        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 242), StringDecodeKt.decodeString(new byte[]{}, 100) + childCount);

        // The sponsor and logo row is built only after the media is in place.
        placeAdLogo(logoLayout);

    }

    /**
     * {@inheritDoc} Adds the given media view to the media container with a fixed ratio.
     */

    @Override
    public void setMediaViewParams(View mediaView) {
        // A fixed 1.6 ratio is used here, since there is no bitmap size to derive one from.
        this.mediaView.setRatio(1.6f);

        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The 4 dp right margin and centre gravity place the media view in the container at
        // wrap-content height.
        params1.rightMargin = DensityUtils.dpToPx(getContext(), 4);
        params1.gravity = Gravity.CENTER;

        // The cover bitmap goes in first, or a URL load when it is null, so the media view added
        // afterwards draws above it.
        loadMediaImage(this.mediaView, nativeAdData.getCoverBitmap());

        this.mediaView.addView(mediaView, params1);
        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 233), StringDecodeKt.decodeString(new byte[]{}, 14));
        placeAdLogo(logoLayout);
    }

    /**
     * Adds the cover image to the container; without a bitmap it is loaded from the image URL,
     * and without a URL only a background color is set.
     *
     * @param loadView Target container
     * @param image    Cover bitmap, may be null
     */
    private void loadMediaImage(final AdContainerLayout loadView, final Bitmap image) {
        // With a bitmap the cover is shown at once; without one an image URL is tried, and with
        // neither only a background colour is set. Both image branches add the y4n overlay above
        // the image they add.
        if (image != null) {
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 24), NativeStringDecoder.decodeString(new byte[]{}, 165));
            Bitmap bitmap = image;
            bitmap.getWidth();
            bitmap.getHeight();
            // createImageView is inherited; the image is centre-cropped to fill the container.
            ImageView iv = createImageView(getContext(), bitmap);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams ivLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadView.addView(iv, ivLp);

            // Overlay image on top of the cover
            ImageView ucView = new ImageView(getContext());
            ucView.setScaleType(ImageView.ScaleType.FIT_XY);
            ucView.setImageResource(R.drawable.y4n);
            loadView.addView(ucView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        } else {
            // The placeholder image view and overlay are added before the load starts, so the
            // downloaded bitmap later appears underneath the overlay.
            String url = getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 106), NativeStringDecoder.decodeString(new byte[]{}, 82));
                final ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                bannerParams.gravity = Gravity.CENTER;
                loadView.addView(imageView, bannerParams);

                // Overlay image on top of the cover
                ImageView ucView = new ImageView(getContext());
                ucView.setScaleType(ImageView.ScaleType.FIT_XY);
                ucView.setImageResource(R.drawable.y4n);
                loadView.addView(ucView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                loadImage(url, new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
                        // The callback can arrive later; when adItem is null it returns without
                        // touching any view.
                        if (getAdLoader(NativeAdView3.this) == null) {
                            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 108), StringDecodeKt.decodeString(new byte[]{}, 232));
                            return;
                        }

                        // A successful load with a null bitmap falls back to a decoded background
                        // colour and leaves the placeholder empty.
                        if (bitmap == null) {
                            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 41), NativeStringDecoder.decodeString(new byte[]{}, 33));
                            loadView.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 0)));
                            return;
                        }
                        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 88), StringDecodeKt.decodeString(new byte[]{}, 203));

                        // The loaded bitmap is stored in logoBitmap through the static accessor,
                        // so closeAd later recycles it, and is then read back into the
                        // placeholder.
                        setLogoBitmap(NativeAdView3.this, bitmap);
                        imageView.setImageBitmap(getLogoBitmap(NativeAdView3.this));

                    }

                    @Override
                    public void onLoadFail(String imageUrl, String msg) {
                        // getAdController also returns adItem, so this is the same null guard as
                        // on success before the failure colour is set.
                        if (getAdController(NativeAdView3.this) == null) {
                            AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 106), StringDecodeKt.decodeString(new byte[]{}, 142));
                            return;
                        }
                        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 54), StringDecodeKt.decodeString(new byte[]{}, 142) + msg);
                        loadView.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 79)));

                    }
                });
            } else {
                // With neither bitmap nor URL the container only gets a decoded background colour.
                AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 253), StringDecodeKt.decodeString(new byte[]{}, 156));
                loadView.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 115)));
            }
        }

        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 220), StringDecodeKt.decodeString(new byte[]{}, 63));
    }

    /**
     * Reports the media event for the given view.
     */
    private void trackMediaClick(View view) {
        // This and the two helpers below differ only in which AdActionIds click event they pass to
        // reportEvent along with the view.
        nativeAdData.reportEvent(AdActionIds.events.click.media, view);
    }

    /**
     * Reports the close event for the given view.
     *
     * @param view Associated view
     */
    private void trackCloseClick(View view) {
        nativeAdData.reportEvent(AdActionIds.events.click.close, view);
    }

    /**
     * Reports the ad click event for the given view.
     *
     * @param view Trigger view
     */
    private void trackAdClick(View view) {
        nativeAdData.reportEvent(AdActionIds.events.click.ad, view);
    }

    /**
     * These static accessors give the anonymous load callback in loadMediaImage access to the
     * private bitmap and the inherited adItem; getAdLoader and getAdController return the same
     * field.
     */
    public static Bitmap getLogoBitmap(NativeAdView3 mallBanner) {
        return mallBanner.logoBitmap;
    }

    public static Bitmap setLogoBitmap(NativeAdView3 mallBanner, Bitmap logoBitmap) {
        return mallBanner.logoBitmap = logoBitmap;
    }

    public static AdItem getAdLoader(NativeAdView3 mallBanner) {
        return mallBanner.adItem;
    }

    public static AdItem getAdController(NativeAdView3 mallBanner) {
        return mallBanner.adItem;
    }

    /**
     * {@inheritDoc} Show current ad; if it is not a text template, mark it pending,
     * register the bound views and bind the ad text.
     */
    @Override
    public void showAd(AdHost viewHost) {

        // A view that already has a parent is already attached; the case is logged, reported on
        // adItem with decoded codes, and the method returns.
        if (this.getParent() != null) {
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 32), StringDecodeKt.decodeString(new byte[]{}, 242) + this);
            adItem.reportError(NativeStringDecoder.decodeString(new byte[]{}, 108), NativeStringDecoder.decodeString(new byte[]{}, 129), "", "");
            return;
        }

        // isAdReady also sets the layout height, so it runs whatever its result. Inflated
        // templates go to renderAd; types 9–11 set showing, register the bound views and bind the
        // text here.
        if (isAdReady()) {
            renderAd(viewHost);
        } else {
            showing = true;
            // viewBinder is created in both build paths, so it is null only if initViews has not
            // run.
            if (viewBinder != null) {
                registerView(viewBinder.build());
            }
            bindAdText(viewHost, getAdType());

        }
    }
}
