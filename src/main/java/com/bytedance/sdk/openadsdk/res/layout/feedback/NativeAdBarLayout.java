/*
 * Builds, in one call, a vertical white panel with two parts: a 44dp top bar holding back and menu
 * icons, a centered single-line title and a close label, and below it a 77dp bar, GONE at first,
 * holding a divider, two single-line text rows and a strip with two centered buttons split by a
 * short line. Views get fixed numeric ids, set directly or passed to CommonUtils helpers, and
 * RelativeLayout rules refer to those ids, so ids and rules must change together. The tree is
 * returned unattached.
 */
package com.bytedance.sdk.openadsdk.res.layout.feedback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.ResourceText;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.res.CornerDrawable;
import com.bytedance.sdk.openadsdk.res.CornerShape;
import com.bytedance.sdk.openadsdk.res.layout.LayoutFactory;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class NativeAdBarLayout implements LayoutFactory {
    @Override
    public View createView(Context context) {
        // 根布局
        LinearLayout root = CommonUtils.createLinearLayout(context, 2114387608);
        // -1 is MATCH_PARENT and -2 WRAP_CONTENT, so the panel takes full width and its height
        // follows its children; the color -1 is opaque white (0xFFFFFFFF).
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        root.setBackgroundColor(-1);
        root.setOrientation(LinearLayout.VERTICAL);

        // 顶部区域
        RelativeLayout topArea = CommonUtils.createRelativeLayout(context, 2114387607);
        // The fixed 44dp height is the space that CENTER_VERTICAL on the children below centers
        // them within.
        topArea.setLayoutParams(new RelativeLayout.LayoutParams(-1, ScreenUtils2.dipToPx(context, 44.0F)));

        ImageView ivBack = new ImageView(context);
        ivBack.setId(2114387711);
        RelativeLayout.LayoutParams backParams = CommonUtils.createRuleParams(-2, -2, RelativeLayout.CENTER_VERTICAL);
        // Margins and padding are both 5dp on each side; the padding enlarges the clickable view
        // around its drawable.
        backParams.setMargins(ScreenUtils2.dipToPx(context, 5.0F), ScreenUtils2.dipToPx(context, 5.0F),
                ScreenUtils2.dipToPx(context, 5.0F), ScreenUtils2.dipToPx(context, 5.0F));
        ivBack.setLayoutParams(backParams);
        ivBack.setClickable(true);
        ivBack.setFocusable(true);
        ivBack.setPadding(ScreenUtils2.dipToPx(context, 5.0F), ScreenUtils2.dipToPx(context, 5.0F),
                ScreenUtils2.dipToPx(context, 5.0F), ScreenUtils2.dipToPx(context, 5.0F));
        // The pressed and normal colors are parsed once and shared by the back and menu selectors;
        // an invalid string makes parseColor throw IllegalArgumentException.
        final int bgPressed = Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 205));
        CornerDrawable backPressed = new CornerDrawable(48);
        backPressed.setColor(bgPressed);
        // corner radius 2dp
        float cornerDp = ScreenUtils2.dipToPx(context, 2.0F);
        backPressed.setCornerRadius(cornerDp);
        final int bgNormal = Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 46));
        CornerDrawable backNormal = new CornerDrawable(48);
        backNormal.setColor(bgNormal);
        backNormal.setCornerRadius(cornerDp);
        // StateListDrawable uses the first entry whose state set matches, so the pressed entry
        // must come before the empty set, which matches every state; in the other order the
        // pressed look would never show.
        StateListDrawable backSel = new StateListDrawable();
        backSel.addState(new int[]{android.R.attr.state_pressed}, backPressed);
        backSel.addState(new int[]{}, backNormal);
        ivBack.setImageDrawable(backSel);
        topArea.addView(ivBack);

        ImageView ivMenu = new ImageView(context);
        ivMenu.setId(2114387710);
        RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(-2, -2);
        menuParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // END_OF names the back icon's id 2114387711, so changing that id breaks the menu's
        // placement after the back icon.
        menuParams.addRule(RelativeLayout.END_OF, 2114387711);
        ivMenu.setLayoutParams(menuParams);
        ivMenu.setClickable(true);
        ivMenu.setFocusable(true);
        ivMenu.setPadding(ScreenUtils2.dipToPx(context, 5.0F), ScreenUtils2.dipToPx(context, 5.0F),
                ScreenUtils2.dipToPx(context, 5.0F), ScreenUtils2.dipToPx(context, 5.0F));
        // The menu uses CornerShape instead of CornerDrawable, with the same two colors and 2dp
        // radius as the back icon.
        CornerShape menuPressedShape = new CornerShape(48);
        menuPressedShape.setColor(bgPressed);
        menuPressedShape.setCornerRadius(cornerDp);
        CornerShape menuNormalShape = new CornerShape(48);
        menuNormalShape.setColor(bgNormal);
        menuNormalShape.setCornerRadius(cornerDp);
        StateListDrawable menuSel = new StateListDrawable();
        menuSel.addState(new int[]{android.R.attr.state_pressed}, menuPressedShape);
        menuSel.addState(new int[]{}, menuNormalShape);
        ivMenu.setImageDrawable(menuSel);
        topArea.addView(ivMenu);

        TextView tvTitle = new TextView(context);
        tvTitle.setId(2114387952);
        // The title is a fixed 200dp wide and centered in the bar; with 25dp padding on each side,
        // 150dp is left for its single line of text.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ScreenUtils2.dipToPx(context, 200.0F), -2);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleParams.setMargins(ScreenUtils2.dipToPx(context, 25.0F), 0, ScreenUtils2.dipToPx(context, 25.0F), 0);
        tvTitle.setLayoutParams(titleParams);
        tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(ScreenUtils2.dipToPx(context, 25.0F), 0, ScreenUtils2.dipToPx(context, 25.0F), 0);
        tvTitle.setSingleLine(true);
        topArea.addView(tvTitle);

        TextView tvClose = new TextView(context);
        tvClose.setId(2114387633);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(-2, -2);
        // END and RIGHT are both added so the close label pins to the trailing edge whether or not
        // the platform supports the RTL-aware rules, 15dp in from it.
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeParams.setMargins(0, 0, ScreenUtils2.dipToPx(context, 15.0F), 0);
        tvClose.setLayoutParams(closeParams);
        tvClose.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvClose.setGravity(Gravity.END);
        tvClose.setSingleLine(true);
        tvClose.setText(ResourceText.getString(context, StringDecodeKt.decodeString(new byte[]{}, 89)));
        tvClose.setTextColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 199)));
        topArea.addView(tvClose);

        root.addView(topArea);

        // bottom bar, hidden by default
        LinearLayout barRl = CommonUtils.createLinearLayout(context, 2114387682);
        // The bar is 77dp tall but starts GONE (8), taking no space, so at first the panel's
        // wrapped height is only the 44dp top bar.
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(-1, ScreenUtils2.dipToPx(context, 77.0F));
        barRl.setLayoutParams(barParams);
        barRl.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 12)));
        barRl.setOrientation(LinearLayout.VERTICAL);
        barRl.setVisibility(8);

        ImageView divider2 = new ImageView(context);
        divider2.setId(2114387606);
        divider2.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils2.dipToPx(context, 1.0F)));
        divider2.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 123)));
        barRl.addView(divider2);

        TextView appNameTv = new TextView(context);
        appNameTv.setId(2114387616);
        // Each text row is fixed at 15dp high with 16dp side margins and ends in an ellipsis on
        // overflow; the rows sit 8dp and 7dp below what precedes them.
        LinearLayout.LayoutParams appNameParams = new LinearLayout.LayoutParams(-1, ScreenUtils2.dipToPx(context, 15.0F));
        appNameParams.setMargins(ScreenUtils2.dipToPx(context, 16.0F), ScreenUtils2.dipToPx(context, 8.0F),
                ScreenUtils2.dipToPx(context, 16.0F), 0);
        appNameTv.setLayoutParams(appNameParams);
        appNameTv.setEllipsize(TextUtils.TruncateAt.END);
        appNameTv.setSingleLine(true);
        appNameTv.setTextColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 10)));
        appNameTv.setTextSize(2, 10.0F);
        barRl.addView(appNameTv);

        TextView thirdNameTv = CommonUtils.createTextView(context, 2114387707);
        LinearLayout.LayoutParams thirdParams = new LinearLayout.LayoutParams(-1, ScreenUtils2.dipToPx(context, 15.0F));
        thirdParams.setMargins(ScreenUtils2.dipToPx(context, 16.0F), ScreenUtils2.dipToPx(context, 7.0F),
                ScreenUtils2.dipToPx(context, 16.0F), 0);
        thirdNameTv.setLayoutParams(thirdParams);
        thirdNameTv.setEllipsize(TextUtils.TruncateAt.END);
        thirdNameTv.setSingleLine(true);
        thirdNameTv.setTextColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 179)));
        thirdNameTv.setTextSize(2, 10.0F);
        barRl.addView(thirdNameTv);

        RelativeLayout complex = CommonUtils.createRelativeLayout(context, 2114387605);
        // MATCH_PARENT height lets the button strip fill what is left of the bar: 77dp less the
        // 1dp divider, two 15dp rows and their 8dp and 7dp top margins leaves 31dp.
        LinearLayout.LayoutParams complexParams = new LinearLayout.LayoutParams(-1, -1);

        // This top margin goes on barParams, the object already given to barRl, so it spaces the
        // whole bar 8dp below the top bar; complexParams keeps no margins.
        barParams.setMargins(0, ScreenUtils2.dipToPx(context, 8.0F), 0, 0);
        complex.setLayoutParams(complexParams);
        complex.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 249)));

        // 左按钮
        TextView leftBtn = new TextView(context);
        leftBtn.setId(2114387604);
        // Each button is 70dp wide, spans the strip's full height through the TOP and BOTTOM
        // rules, and is inset 64dp from its side edge; LEFT and RIGHT mirror START and END for
        // older platforms.
        RelativeLayout.LayoutParams leftBtnParams = new RelativeLayout.LayoutParams(ScreenUtils2.dipToPx(context, 70.0F), -1);
        leftBtnParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        leftBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        leftBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        leftBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        leftBtnParams.setMargins(ScreenUtils2.dipToPx(context, 64.0F), 0, 0, 0);
        leftBtn.setLayoutParams(leftBtnParams);
        leftBtn.setGravity(Gravity.CENTER);
        // The button labels are set straight from decoded strings, not looked up through
        // ResourceText as the close label is.
        leftBtn.setText(StringDecodeKt.decodeString(new byte[]{}, 108));
        leftBtn.setTextColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 125)));
        leftBtn.setTextSize(2, 12.0F);
        complex.addView(leftBtn);

        // 左右分隔线
        ImageView listDivider = CommonUtils.createImageView(context, 2114387603);
        // The 0.5dp by 9dp divider sits at the strip's center, so with equal 64dp insets the two
        // buttons lie symmetrically around it.
        RelativeLayout.LayoutParams divParams = new RelativeLayout.LayoutParams(ScreenUtils2.dipToPx(context, 0.5F), ScreenUtils2.dipToPx(context, 9.0F));
        divParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        listDivider.setLayoutParams(divParams);
        listDivider.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 59)));
        complex.addView(listDivider);

        // 右按钮
        TextView rightBtn = new TextView(context);
        rightBtn.setId(2114387706);
        RelativeLayout.LayoutParams rightBtnParams = new RelativeLayout.LayoutParams(ScreenUtils2.dipToPx(context, 70.0F), -1);
        rightBtnParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        rightBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rightBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rightBtnParams.setMargins(0, 0, ScreenUtils2.dipToPx(context, 64.0F), 0);
        rightBtn.setLayoutParams(rightBtnParams);
        rightBtn.setGravity(Gravity.CENTER);
        rightBtn.setText(StringDecodeKt.decodeString(new byte[]{}, 31));
        rightBtn.setTextColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 9)));
        rightBtn.setTextSize(2, 12.0F);
        complex.addView(rightBtn);

        barRl.addView(complex);
        // Adding the bar after the top area makes the vertical root show it underneath; root
        // itself is returned with no parent.
        root.addView(barRl);

        return root;
    }
}
