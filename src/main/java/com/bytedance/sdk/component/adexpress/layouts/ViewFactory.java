/*
 * Builds several Android view trees entirely in code. Each static method creates a new root
 * container, adds sized and styled children, and returns the root without attaching it to
 * anything. Sizes go through DimenUtils.dpToPx. Images, backgrounds, colours and string resources
 * are looked up by names from the string decoders, which are passed to ResourceText or
 * Color.parseColor. Children receive fixed numeric ids, and RelativeLayout rules in the same
 * method point at those ids, so changing an id means changing every rule that names it. No state
 * is shared between methods or calls, and several id numbers recur across different methods.
 */
package com.bytedance.sdk.component.adexpress.layouts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.component.adexpress.utils.GradientBuilder;
import com.bytedance.sdk.component.adexpress.widget.FlowLightView;
import com.bytedance.sdk.component.utils.DimenUtils;
import com.bytedance.sdk.component.utils.ResourceText;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class ViewFactory {

	/**
	 * Builds a full-size RelativeLayout around a 14 by 100 dp image (id 2097610732) that the other
	 * children anchor to: two images aligned to its bottom, a zero-height image, and two text
	 * lines stacked below it. Rules may name a view that is added later, because RelativeLayout
	 * resolves sibling rules by id when it lays out, not when addView runs.
	 */
	public static View buildShakeGuideLayout(Context context) {
		RelativeLayout layout = new RelativeLayout(context);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
		layout.setGravity(Gravity.CENTER_VERTICAL);
		// With clipping off, children pushed past this layout's bounds by the negative margins
		// below are drawn instead of being cut off.
		layout.setClipChildren(false);
		ImageView image = CommonUtils.createImageView(context,2097610735);
		LayoutParams LayoutParams = new LayoutParams(DimenUtils.dpToPx(context, 36), DimenUtils.dpToPx(context, 36));
		LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The -24 dp bottom margin puts this 36 dp image's bottom edge 24 dp below the anchor's
		// bottom, so two thirds of it hangs under the anchor.
		LayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
		LayoutParams.setMargins(0, 0, 0, DimenUtils.dpToPx(context, -24));
		image.setLayoutParams(LayoutParams);
		ResourceText.loadBackground(context,StringDecodeKt.decodeString(new byte[]{}, 231),(View) image);
		// Alpha 0 keeps the image laid out and sized but not visible as built; image2 below is set
		// up the same way.
		image.setAlpha(0f);
		layout.addView(image);
		ImageView image2 = new ImageView(context);
		image2.setId(2097610734);
		LayoutParams LayoutParams2 = new LayoutParams(DimenUtils.dpToPx(context, 67), DimenUtils.dpToPx(context, 51));
		LayoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		LayoutParams2.addRule(RelativeLayout.RIGHT_OF,2097610732);
		LayoutParams2.addRule(RelativeLayout.ALIGN_BOTTOM,2097610732);
		// The -7 dp start margin pulls the 67 by 51 dp image 7 dp back over the anchor's right
		// edge, and the -20 dp bottom margin drops it 20 dp below the anchor's bottom.
		LayoutParams2.setMargins(DimenUtils.dpToPx(context, -7), 0, 0, DimenUtils.dpToPx(context, -20));
		image2.setLayoutParams(LayoutParams2);
		ResourceText.loadBackground(context,StringDecodeKt.decodeString(new byte[]{}, 14),(View) image2);
		image2.setAlpha(0f);
		layout.addView(image2);
		ImageView image3 = new ImageView(context);
		image3.setId(2097610733);
		// With a height of 0, this 10 dp wide image takes no vertical space as built, even though
		// a background is loaded for it.
		LayoutParams LayoutParams3 = new LayoutParams(DimenUtils.dpToPx(context, 10), 0);
		LayoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
		LayoutParams3.addRule(RelativeLayout.ALIGN_BOTTOM,2097610732);
		image3.setLayoutParams(LayoutParams3);
		ResourceText.loadBackground(context,StringDecodeKt.decodeString(new byte[]{}, 174),(View) image3);
		layout.addView(image3);
		ImageView image4 = new ImageView(context);
		image4.setId(2097610732);
		// This is the anchor for every rule in this layout; it is created last and is still found,
		// because rules are matched by id at layout time.
		LayoutParams LayoutParams4 = new LayoutParams(DimenUtils.dpToPx(context, 14), DimenUtils.dpToPx(context, 100));
		LayoutParams4.addRule(RelativeLayout.CENTER_HORIZONTAL);
		image4.setLayoutParams(LayoutParams4);
		ResourceText.loadBackground(context,NativeStringDecoder.decodeString(new byte[]{},7),(View) image4);
		layout.addView(image4);
		TextView textView = new TextView(context);
		textView.setId(2097610731);
		LayoutParams linearParams2 = new LayoutParams(-1,-2);
		// The text sits directly under the anchor and spans the full width, and gravity centres
		// the 18 sp text within that width.
		linearParams2.addRule(RelativeLayout.BELOW,2097610732);
		textView.setLayoutParams(linearParams2);
		textView.setTextColor(Color.WHITE);
		textView.setText(NativeStringDecoder.decodeString(new byte[]{}, 108));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
		// Color.parseColor throws IllegalArgumentException if the decoded string is not a colour
		// it recognises, so building this view can fail here.
		textView.setShadowLayer(DimenUtils.dpToPx(context, 4.0f), DimenUtils.dpToPx(context, 3.0f), DimenUtils.dpToPx(context, 3.0f), Color.parseColor(NativeStringDecoder.decodeString(new byte[]{},66)));
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.addView(textView);
		TextView textView1 = CommonUtils.createTextView(context,2097610730);
		LayoutParams layoutParams1 = new LayoutParams(-1,-2);
		// The second line is chained below the first text view through id 2097610731; if that id
		// changed, this rule would no longer find its anchor.
		layoutParams1.addRule(RelativeLayout.BELOW,2097610731);
		textView1.setLayoutParams(layoutParams1);
		textView1.setTextColor(Color.WHITE);
		textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
		textView1.setShadowLayer(DimenUtils.dpToPx(context, 4.0f), DimenUtils.dpToPx(context, 3.0f), DimenUtils.dpToPx(context, 3.0f), Color.parseColor(StringDecodeKt.decodeString(new byte[]{},157)));
		textView1.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.addView(textView1);
		return layout;
	}

	/**
	 * Builds a wrap-content vertical LinearLayout with two invisible text views, a nested vertical
	 * container holding a 60 dp image, then an app name line and a status line. The last two lines
	 * are added to the outer layout, not to the nested container.
	 */
	public static View buildVerticalIconTitleLayout(Context context) {
		LinearLayout lin = new LinearLayout(context);
		lin.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
		lin.setOrientation(LinearLayout.VERTICAL);

		TextView sourceText = new TextView(context);
		LinearLayout.LayoutParams LinearLayoutParams3 = CommonUtils.createLinearParams(sourceText,2097610726, -2, -2);
		LinearLayoutParams3.gravity = Gravity.CENTER;
		LinearLayoutParams3.setMargins(0, DimenUtils.dpToPx(context, 12), 0, 0);
		sourceText.setLayoutParams(LinearLayoutParams3);
		// INVISIBLE, unlike GONE, keeps the space reserved, so this 18 dp text and its 12 dp top
		// margin still push every later view down.
		sourceText.setVisibility(View.INVISIBLE);
		sourceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
		lin.addView(sourceText);

		TextView titleContent = new TextView(context);
		titleContent.setId(2097610728);
		LinearLayout.LayoutParams linearAlphaLayoutParams = new LinearLayout.LayoutParams(-2, -2);
		linearAlphaLayoutParams.gravity = Gravity.CENTER;
		titleContent.setLayoutParams(linearAlphaLayoutParams);
		titleContent.setVisibility(View.INVISIBLE);
		titleContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
		lin.addView(titleContent);

		LinearLayout layout = new LinearLayout(context);
		layout.setId(2097610727);
		LinearLayout.LayoutParams LinearLayoutParams = new LinearLayout.LayoutParams(-2, -2);
		LinearLayoutParams.gravity = Gravity.CENTER;
		layout.setLayoutParams(LinearLayoutParams);
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.VERTICAL);
		// The nested container sits between the invisible texts and the app name, and the 60 dp
		// image is its only child.
		lin.addView(layout);

		ImageView imageView = new ImageView(context);
		imageView.setId(2097610725);
		LinearLayout.LayoutParams LinearLayoutLayoutParams = new LinearLayout.LayoutParams(DimenUtils.dpToPx(context, 60), DimenUtils.dpToPx(context, 60));
		imageView.setLayoutParams(LinearLayoutLayoutParams);
		ResourceText.loadImage(context,StringDecodeKt.decodeString(new byte[]{},70),imageView);

		layout.addView(imageView);

		TextView appNameText = new TextView(context);
		appNameText.setId(2097610724);
		LinearLayout.LayoutParams textViewParams1 = new LinearLayout.LayoutParams(-2, -2);
		textViewParams1.gravity = Gravity.CENTER;
		textViewParams1.setMargins(0, DimenUtils.dpToPx(context, 12), 0, 0);
		appNameText.setLayoutParams(textViewParams1);
		appNameText.setSingleLine(true);
		// getString throws Resources.NotFoundException when the id returned for the decoded name
		// is not a string resource of this context.
		appNameText.setText(context.getString(ResourceText.getStringId(context, NativeStringDecoder.decodeString(new byte[]{},109))));
		appNameText.setTextColor(Color.WHITE);
		// These shadow values are raw pixels, unlike the dp-converted values in
		// buildShakeGuideLayout, so the shadow stays the same pixel size on every screen density.
		appNameText.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor(NativeStringDecoder.decodeString(new byte[]{},90)));
		appNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		lin.addView(appNameText);

		TextView statusText  = CommonUtils.createTextView(context,2097610723);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-2, -2);
		linearParams.gravity = Gravity.CENTER;
		linearParams.setMargins(0, DimenUtils.dpToPx(context, 12), 0, 0);
		statusText.setLayoutParams(linearParams);
		statusText.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor(StringDecodeKt.decodeString(new byte[]{},60)));
		statusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		statusText.setText(context.getString(ResourceText.getStringId(context, StringDecodeKt.decodeString(new byte[]{}, 37))));
		statusText.setTextColor(Color.WHITE);
		lin.addView(statusText);
		return lin;
	}

	/**
	 * Builds a horizontal row with a loaded background, an image, and a white 17 sp text view (id
	 * 2097610747) that has no text set. Padding of 38 dp left and right and 20 dp top and bottom
	 * wraps the content, so the row is 76 dp wider than the image, the 8 dp gap and the text
	 * together, and 40 dp taller than the taller of the two.
	 */
	public static View buildIconTextRow(Context context) {
		LinearLayout lin = new LinearLayout(context);
		lin.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));

		ResourceText.loadBackground(context,NativeStringDecoder.decodeString(new byte[]{},150),lin);
		lin.setPadding(DimenUtils.dpToPx(context, 38), DimenUtils.dpToPx(context, 20),
				DimenUtils.dpToPx(context, 38), DimenUtils.dpToPx(context, 20));
		lin.setGravity(Gravity.CENTER);
		lin.setOrientation(LinearLayout.HORIZONTAL);

		ImageView image = new ImageView(context);
		image.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
		ResourceText.loadBackground(context,NativeStringDecoder.decodeString(new byte[]{}, 61),(View) image);
		lin.addView(image);

		TextView text = new TextView(context);
		text.setId(2097610747);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
		titleParams.setMargins(DimenUtils.dpToPx(context, 8), 0, 0, 0);
		text.setLayoutParams(titleParams);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		text.setTextColor(Color.WHITE);
		lin.addView(text);
		return lin;
	}

	/**
	 * Builds an outer wrap-content RelativeLayout holding a 247 by 56 dp button area (id
	 * 2097610746) and a text view 12 dp below it. The button area contains a 48 dp icon at the
	 * start, a 48 dp image at the end, and a FlowLightView stretched between them.
	 */
	public static View buildFlowLightButtonLayout(Context context) {
		RelativeLayout relativeLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
		relativeLayout.setLayoutParams(relativeLayoutParams);


		RelativeLayout layout = new RelativeLayout(context);
		layout.setId(2097610746);
		RelativeLayout.LayoutParams LinearLayoutParams = new RelativeLayout.LayoutParams(DimenUtils.dpToPx(context, 247), DimenUtils.dpToPx(context, 56));
		LinearLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.setLayoutParams(LinearLayoutParams);

		ResourceText.loadBackground(context,NativeStringDecoder.decodeString(new byte[]{},134),layout);

		ImageView iconImageView = new ImageView(context);
		iconImageView.setId(2097610745);
		RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams(DimenUtils.dpToPx(context, 48), DimenUtils.dpToPx(context, 48));
		imageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
		imageViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		imageViewLayoutParams.setMargins(DimenUtils.dpToPx(context, 4), 0, 0, 0);
		iconImageView.setLayoutParams(imageViewLayoutParams);

		ResourceText.loadImage(context,StringDecodeKt.decodeString(new byte[]{},219),iconImageView);
		layout.addView(iconImageView);
		FlowLightView flowLightView = new FlowLightView(context);
		flowLightView.setId(2097610744);
		// Width -1 combined with the START_OF and END_OF rules below makes the view fill the gap
		// between the two images. In dp, 247 minus 4 and 48 for the left icon, 12 and 12 for these
		// margins, and 2, 48 and 4 for the right image leaves 117 dp.
		RelativeLayout.LayoutParams flowLightViewParams = new RelativeLayout.LayoutParams(-1, DimenUtils.dpToPx(context, 24));
		flowLightViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
		flowLightViewParams.setMargins(DimenUtils.dpToPx(context, 12), 0, DimenUtils.dpToPx(context, 12), 0);
		// The right image is added after this view but is found by id when the layout is measured,
		// so the order of addView does not affect this rule.
		flowLightViewParams.addRule(RelativeLayout.START_OF,2097610743);
		flowLightViewParams.addRule(RelativeLayout.END_OF,2097610745);
		flowLightView.setLayoutParams(flowLightViewParams);

		ImageView rightImageView = CommonUtils.createImageView(context,2097610743);
		RelativeLayout.LayoutParams rightImageViewParams = new RelativeLayout.LayoutParams(DimenUtils.dpToPx(context, 48), DimenUtils.dpToPx(context, 48));
		rightImageViewParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		rightImageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
		rightImageViewParams.setMarginStart(DimenUtils.dpToPx(context, 2));
		rightImageViewParams.setMarginEnd(DimenUtils.dpToPx(context, 4));
		rightImageView.setLayoutParams(rightImageViewParams);
		ResourceText.loadImage(context,NativeStringDecoder.decodeString(new byte[]{},181),rightImageView);

		layout.addView(flowLightView);
		layout.addView(rightImageView);

		// The text view has no text and no text size set here; only its position, colour and a
		// dp-based shadow are configured.
		TextView baseTv = new TextView(context);
		baseTv.setId(2097610742);
		RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(-2, -2);
		// The rule names the button area's id, so both views must remain children of this same
		// RelativeLayout for BELOW to resolve; both are added together at the end.
		textViewParams.addRule(RelativeLayout.BELOW,2097610746);
		textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		textViewParams.setMargins(0, DimenUtils.dpToPx(context, 12), 0, 0);
		baseTv.setLayoutParams(textViewParams);
		baseTv.setTextColor(Color.WHITE);
		baseTv.setShadowLayer(DimenUtils.dpToPx(context, 3), DimenUtils.dpToPx(context, 3), DimenUtils.dpToPx(context, 3), Color.parseColor(StringDecodeKt.decodeString(new byte[]{},213)));
		relativeLayout.addView(layout);
		relativeLayout.addView(baseTv);
		return relativeLayout;
	}

	/**
	 * Builds a full-size LinearLayout whose single child is a 100 dp tall vertical column at the
	 * bottom. The column holds a frame of three stacked images, a weighted spacer, and a score
	 * text view (id 2097610748) that has no text set.
	 */
	public static View buildRatingBarLayout(Context context) {
		LinearLayout rootLL = new LinearLayout(context);
		rootLL.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		// Because the column's width is -1, only the BOTTOM part of this gravity visibly moves it,
		// pinning it to the root's lower edge.
		rootLL.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

		LinearLayout followLL = new LinearLayout(context);
		followLL.setLayoutParams(new LinearLayout.LayoutParams(-1, DimenUtils.dpToPx(context, 100.0f)));
		followLL.setGravity(Gravity.CENTER);
		followLL.setOrientation(LinearLayout.VERTICAL);

		FrameLayout starFL = new FrameLayout(context);
		starFL.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

		// Three 19 by 15 dp images share one FrameLayout with top margins of 0, 7 and 14 dp. Each
		// starts 7 dp below the previous one and overlaps it by 8 dp, and the frame wraps to 14
		// plus 15, which is 29 dp.
		ImageView oneIV = new ImageView(context);
		oneIV.setId(2097610751);
		FrameLayout.LayoutParams frameParams1 = new FrameLayout.LayoutParams(DimenUtils.dpToPx(context, 19.0f), DimenUtils.dpToPx(context, 15.0f));
		frameParams1.gravity = Gravity.CENTER_HORIZONTAL;
		oneIV.setLayoutParams(frameParams1);
		oneIV.setScaleType(ImageView.ScaleType.FIT_XY);
		ResourceText.loadImage(context,NativeStringDecoder.decodeString(new byte[]{},71),oneIV);
		starFL.addView(oneIV);

		ImageView twoIV = new ImageView(context);
		twoIV.setId(2097610750);
		FrameLayout.LayoutParams frameParams2 = new FrameLayout.LayoutParams(DimenUtils.dpToPx(context, 19.0f), DimenUtils.dpToPx(context, 15.0f));
		frameParams2.gravity = Gravity.CENTER_HORIZONTAL;
		frameParams2.topMargin = DimenUtils.dpToPx(context, 7);
		twoIV.setLayoutParams(frameParams2);
		twoIV.setScaleType(ImageView.ScaleType.FIT_XY);
		ResourceText.loadImage(context,NativeStringDecoder.decodeString(new byte[]{},16),twoIV);
		starFL.addView(twoIV);

		ImageView threeIV = new ImageView(context);
		threeIV.setId(2097610749);
		FrameLayout.LayoutParams frameParams3 = new FrameLayout.LayoutParams(DimenUtils.dpToPx(context, 19.0f), DimenUtils.dpToPx(context, 15.0f));
		frameParams3.gravity = Gravity.CENTER_HORIZONTAL;
		frameParams3.topMargin = DimenUtils.dpToPx(context, 14);
		threeIV.setLayoutParams(frameParams3);
		threeIV.setScaleType(ImageView.ScaleType.FIT_XY);
		ResourceText.loadImage(context,StringDecodeKt.decodeString(new byte[]{}, 250),threeIV);
		starFL.addView(threeIV);
		followLL.addView(starFL);

		View spaceView = new View(context);
		// Height 0 with weight 1 gives this spacer whatever remains of the 100 dp column after the
		// 29 dp star frame and the score text with its 5 dp bottom margin, which pushes the text
		// to the bottom.
		spaceView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1));
		followLL.addView(spaceView);

		TextView scoreTV = new TextView(context);
		scoreTV.setId(2097610748);
		LinearLayout.LayoutParams scoreParams = new LinearLayout.LayoutParams(-1, -2);
		scoreParams.setMargins(0, 0, 0, DimenUtils.dpToPx(context, 5));
		scoreTV.setLayoutParams(scoreParams);
		scoreTV.setGravity(Gravity.CENTER_HORIZONTAL);
		scoreTV.setTextColor(Color.WHITE);
		scoreTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		followLL.addView(scoreTV);
		rootLL.addView(followLL);
		return rootLL;
	}

	/**
	 * Builds a wrap-content vertical LinearLayout with an invisible text view, a 110 dp square
	 * centred container, and a status line with fixed text. The container stacks an invisible
	 * title, a 60 dp image and a single-line app name.
	 */
	public static View buildCenteredIconLayout(Context context) {
		LinearLayout lin = new LinearLayout(context);
		lin.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
		lin.setOrientation(LinearLayout.VERTICAL);
		TextView sourceText = new TextView(context);
		// Compared with buildVerticalIconTitleLayout, the numbers 2097610728 and 2097610726 are
		// used the other way round: one is passed here and the other is set on titleTv. Code that
		// handles both layouts cannot treat these ids alike.
		LinearLayout.LayoutParams LinearLayoutParams3 = CommonUtils.createLinearParams(sourceText,2097610728, -2, -2);
		LinearLayoutParams3.gravity = Gravity.CENTER;
		LinearLayoutParams3.setMargins(0, DimenUtils.dpToPx(context, 12), 0, 0);
		sourceText.setLayoutParams(LinearLayoutParams3);
		sourceText.setVisibility(View.INVISIBLE);
		lin.addView(sourceText);
		LinearLayout layout = CommonUtils.createLinearLayout(context,2097610727);
		// The container has a fixed 110 dp square size, so it does not grow to fit the title, the
		// 60 dp image and the app name it holds.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DimenUtils.dpToPx(context, 110), DimenUtils.dpToPx(context, 110));
		lp.gravity = Gravity.CENTER;
		layout.setLayoutParams(lp);
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.VERTICAL);
		lin.addView(layout);
		TextView titleTv = new TextView(context);
		titleTv.setId(2097610726);
		titleTv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
		titleTv.setVisibility(View.INVISIBLE);
		titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
		layout.addView(titleTv);

		ImageView imageView = CommonUtils.createImageView(context,2097610725);
		imageView.setLayoutParams(new LinearLayout.LayoutParams(DimenUtils.dpToPx(context, 60), DimenUtils.dpToPx(context, 60)));
		ResourceText.loadImage(context,StringDecodeKt.decodeString(new byte[]{},73), imageView);
		layout.addView(imageView);

		TextView appNameText = new TextView(context);
		appNameText.setId(2097610724);
		appNameText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
		appNameText.setSingleLine(true);
		appNameText.setText(StringDecodeKt.decodeString(new byte[]{},167));
		appNameText.setTextColor(Color.WHITE);
		appNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
		layout.addView(appNameText);

		TextView statusText  = new TextView(context);
		statusText.setId(2097610723);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-2, -2);
		linearParams.gravity = Gravity.CENTER;
		linearParams.setMargins(0, DimenUtils.dpToPx(context, 12), 0, 0);
		statusText.setLayoutParams(linearParams);
		// As elsewhere, parseColor throws IllegalArgumentException on an unrecognised string.
		// Unlike buildVerticalIconTitleLayout, this status text takes its text straight from the
		// decoder instead of from a string resource.
		statusText.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor(NativeStringDecoder.decodeString(new byte[]{},194)));
		statusText.setText(NativeStringDecoder.decodeString(new byte[]{},94));
		statusText.setTextColor(Color.WHITE);
		lin.addView(statusText);
		return lin;
	}

	/**
	 * Builds a wrap-content vertical LinearLayout with a 110 dp square container holding a 100 dp
	 * LottieAnimationView, followed by two bold, single-line, centred text lines taken from string
	 * resources.
	 */
	public static View buildLottieTitleLayout(Context context) {
		LinearLayout lin = new LinearLayout(context);
		lin.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
		lin.setOrientation(LinearLayout.VERTICAL);
		LinearLayout layout = new LinearLayout(context);
		layout.setId(2097610722);
		LinearLayout.LayoutParams LinearLayoutParams = new LinearLayout.LayoutParams(DimenUtils.dpToPx(context, 110), DimenUtils.dpToPx(context, 110));
		LinearLayoutParams.gravity = Gravity.CENTER;
		LinearLayoutParams.setMargins(0, 0, 0, DimenUtils.dpToPx(context, 4));
		layout.setLayoutParams(LinearLayoutParams);
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.VERTICAL);
		// VISIBLE is already the default for a new view, so this call only states it explicitly.
		layout.setVisibility(View.VISIBLE);
		lin.addView(layout);

		// The variable is typed as ImageView because LottieAnimationView extends it, so anything
		// that needs Lottie methods has to cast the view found by id 2097610706. No animation is
		// set here.
		ImageView imageView = new LottieAnimationView(context);
		imageView.setId(2097610706);
		LinearLayout.LayoutParams LinearLayoutLayoutParams = new LinearLayout.LayoutParams(DimenUtils.dpToPx(context, 100), DimenUtils.dpToPx(context, 100));
		imageView.setLayoutParams(LinearLayoutLayoutParams);
		layout.addView(imageView);


		TextView appNameText = new TextView(context);
		LinearLayout.LayoutParams textViewParams1 = CommonUtils.createLinearParams(appNameText,2097610719, -2, -2);
		textViewParams1.gravity = Gravity.CENTER;
		appNameText.setLayoutParams(textViewParams1);
		appNameText.setSingleLine(true);
		appNameText.setText(context.getString(ResourceText.getStringId(context, NativeStringDecoder.decodeString(new byte[]{},174))));
		appNameText.setTextColor(Color.WHITE);
		appNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		// Passing a null typeface with Typeface.BOLD makes TextView use the default font family in
		// bold.
		appNameText.setTypeface(null, Typeface.BOLD);
		// A radius of 2 with a 0.5 px vertical offset and no horizontal offset, all in raw pixels,
		// gives a faint shadow just below the glyphs.
		appNameText.setShadowLayer(2.0f, 0.0f, 0.5f, Color.parseColor(NativeStringDecoder.decodeString(new byte[]{},252)));
		lin.addView(appNameText);

		TextView titleText = new TextView(context);
		titleText.setId(2097610718);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
		textParams.gravity = Gravity.CENTER;
		titleText.setLayoutParams(textParams);
		titleText.setSingleLine(true);
		titleText.setText(context.getString(ResourceText.getStringId(context, NativeStringDecoder.decodeString(new byte[]{},24))));
		titleText.setTextColor(Color.WHITE);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		titleText.setTypeface(null, Typeface.BOLD);
		titleText.setShadowLayer(2.0f, 0.0f, 0.5f, Color.parseColor(NativeStringDecoder.decodeString(new byte[]{},172)));
		lin.addView(titleText);
		return lin;
	}

	/**
	 * Builds a full-size LinearLayout that places a 46 by 32 dp box at its bottom centre. The box
	 * gets a drawable from GradientBuilder and centres one image inside it.
	 */
	public static View buildRoundedIconLayout(Context context) {
		LinearLayout linz = new LinearLayout(context);
		linz.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		linz.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);

		LinearLayout lin = new LinearLayout(context);
		LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(DimenUtils.dpToPx(context, 46), DimenUtils.dpToPx(context, 32));
		lin.setLayoutParams(linear);

		// The builder receives 0, a parsed colour, a one-element array holding 40 dp, null, 1 dp,
		// and a second parsed colour; both parseColor calls run first and can throw
		// IllegalArgumentException.
		lin.setBackground(GradientBuilder.buildDrawable(0,
				Color.parseColor(NativeStringDecoder.decodeString(new byte[]{},73)),
				new int[]{DimenUtils.dpToPx(context, 40)},
				null,
				DimenUtils.dpToPx(context, 1),Color.parseColor(StringDecodeKt.decodeString(new byte[]{},197))));
		lin.setGravity(Gravity.CENTER);
		lin.setOrientation(LinearLayout.VERTICAL);

		ImageView image = new ImageView(context);
		image.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
		ResourceText.loadBackground(context,NativeStringDecoder.decodeString(new byte[]{},145), (View) image);
		lin.addView(image);
		linz.addView(lin);
		return linz;
	}

	/**
	 * Builds a full-size RelativeLayout containing a centred, full-height inner RelativeLayout (id
	 * 2097610729) with 60 dp of left padding, plus a text line placed below the outer bottom edge.
	 * The inner layout holds three images anchored to its bottom: a square one, a zero-height one
	 * and a larger one.
	 */
	public static View buildSwipeGuideLayout(Context context) {
		RelativeLayout relativeLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
		relativeLayout.setLayoutParams(relativeLayoutParams);
		relativeLayout.setClipChildren(false);
		// Clipping is off on both this layout and the inner one, so children placed past the
		// bottom edge by negative margins stay visible instead of being cut.
		relativeLayout.setClipToPadding(false);
		relativeLayout.setGravity(Gravity.CENTER_VERTICAL);

		RelativeLayout linz = new RelativeLayout(context);
		linz.setId(2097610729);
		// The helper is given -2, -1 and CENTER_IN_PARENT, and the margins are then set to 0
		// explicitly.
		RelativeLayout.LayoutParams linear = CommonUtils.createRuleParams(-2, -1, RelativeLayout.CENTER_IN_PARENT);
		linear.setMargins(0, 0, 0, 0);
		linz.setLayoutParams(linear);
		linz.setClipChildren(false);
		linz.setClipToPadding(false);
		linz.setPadding(DimenUtils.dpToPx(context, 60), 0, 0, 0);
		relativeLayout.addView(linz);

		ImageView image = new ImageView(context);
		image.setId(2097610735);
		LayoutParams rl = new LayoutParams(DimenUtils.dpToPx(context, 80), DimenUtils.dpToPx(context, 80));
		rl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// ALIGN_PARENT_LEFT measures from inside the 60 dp padding, and the -40 dp bottom margin
		// puts the lower half of this 80 dp square below the inner layout's bottom.
		rl.setMargins(0, 0, 0, -DimenUtils.dpToPx(context, 40));
		image.setLayoutParams(rl);
		image.setAlpha(0f);
		ResourceText.loadBackground(context,NativeStringDecoder.decodeString(new byte[]{},22),(View) image);
		linz.addView(image);


		ImageView arrow = new ImageView(context);
		arrow.setId(2097610733);
		// Height 0 again: this 16 dp wide image starts 60 plus 36, which is 96 dp, from the inner
		// layout's left edge and takes no height as built.
		LayoutParams imRl = new LayoutParams(DimenUtils.dpToPx(context, 16), 0);
		imRl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imRl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		imRl.setMargins(DimenUtils.dpToPx(context, 36), 0, 0, 0);
		arrow.setLayoutParams(imRl);
		ResourceText.loadBackground(context,NativeStringDecoder.decodeString(new byte[]{},165),(View) arrow);
		linz.addView(arrow);

		ImageView hand = new ImageView(context);
		hand.setId(2097610734);
		// With no horizontal rule, this 160 by 120 dp view starts at the padded left edge plus its
		// 35 dp margin, and its lowest 40 dp extends below the inner layout.
		LayoutParams handRl = new LayoutParams(DimenUtils.dpToPx(context, 160), DimenUtils.dpToPx(context, 120));
		handRl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		handRl.setMargins(DimenUtils.dpToPx(context, 35), 0,0,-DimenUtils.dpToPx(context, 40));
		hand.setLayoutParams(handRl);
		hand.setAlpha(0f);
		ResourceText.loadBackground(context,StringDecodeKt.decodeString(new byte[]{},188),(View) hand);
		linz.addView(hand);

		TextView textView = new TextView(context);
		textView.setId(2097610730);
		// With ALIGN_PARENT_BOTTOM and a -95 dp bottom margin, the bottom of this 20 dp tall text
		// lands 95 dp below the outer layout's bottom, so the text spans from 75 to 95 dp below
		// that edge.
		LayoutParams rlParams = new LayoutParams(-1,DimenUtils.dpToPx(context, 20));
		rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rlParams.setMargins(0, 0, 0, -DimenUtils.dpToPx(context, 95));
		textView.setLayoutParams(rlParams);
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		textView.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor(StringDecodeKt.decodeString(new byte[]{},161)));
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

		// The text is added to the outer layout, not the inner one, so its bottom alignment and
		// negative margin are measured against the full-size outer container.
		relativeLayout.addView(textView);
		return relativeLayout;
	}

}
