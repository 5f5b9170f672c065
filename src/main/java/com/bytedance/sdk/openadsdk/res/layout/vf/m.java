/*
 * Builds, in code, a white vertical view tree made of a title bar and a bottom bar, and returns
 * its root. Views are given fixed ids so that other code can look them up later, and some
 * placement depends on those ids: the share icon is laid out after the back icon's id. The back
 * and share icons switch drawables when pressed, and both use one pressed color, one normal color
 * and one stroke width. The bottom bar starts GONE, so at first only the title bar takes space.
 */
package com.bytedance.sdk.openadsdk.res.layout.vf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.tt;
import com.bytedance.sdk.openadsdk.core.device2.sf;
import com.bytedance.sdk.openadsdk.res.layout.vf_2;
import com.natives.codec.strings.NativeStringDecoder;

import app.util.text.codec.core.StringDecoder;
import app.util.helpers.CommonUtils;

public class m implements vf_2 {
    @Override
    public View s(Context context) {
        // Each dp_ value is passed to sf.m with the context, and the result is used where Android
        // layout calls expect pixels. The sp_ values go straight to setTextSize with
        // COMPLEX_UNIT_SP.
        final float _1dp = 1.0f;

        final float dp_2 = 2.0f;
        final float dp_5 = 5.0f;
        final float dp_7 = 7.0f;
        final float dp_8 = 8.0f;
        final float dp_9 = 9.0f;
        final float dp_15 = 15.0f;
        final float dp_16 = 16.0f;
        final float dp_25 = 25.0f;
        final float dp_44 = 44.0f;
        final float dp_64 = 64.0f;
        final float dp_70 = 70.0f;
        final float dp_77 = 77.0f;
        final float dp_200 = 200.0f;

        final float sp_10 = 10.0f;
        final float sp_12 = 12.0f;

        /**
         * root: LinearLayout
         *   - titleContainer: RelativeLayout
         *     - backBtn: ImageView
         *     - shareBtn: ImageView
         *     - title: TextView
         *     - countdown: TextView
         *   - bottomContainer: LinearLayout
         *     - divider: ImageView
         *     - desc3: TextView
         *     - appName: TextView
         *     - btnContainer: RelativeLayout
         *       - dislike: TextView
         *       - divider: ImageView
         *       - btn: TextView
         */
        LinearLayout root = CommonUtils.createLinearLayout(context, 2114387608);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the root spans its parent's width and its
        // height follows its children.
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
        root.setBackgroundColor(-1);
        root.setOrientation(LinearLayout.VERTICAL);

        {
            RelativeLayout titleContainer = CommonUtils.createRelativeLayout(context, 2114387607);
            titleContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, sf.m(context, dp_44)));
            // colors and stroke shared by the back and share button icons
            int pressedColor;
            // These are declared outside the back button block so the share button block can reuse
            // them. They are assigned only inside the back button block, so that block must stay
            // first or the later reads fail Java's definite-assignment check.
            int normalColor;
            float strokeWidth;
            {
                ImageView backBtn = new ImageView(context);
                backBtn.setId(2114387711);
                {
                    RelativeLayout.LayoutParams params = CommonUtils.createRuleParams(-2, -2, RelativeLayout.CENTER_VERTICAL);
                    // Margins and padding both use dp_5 on every side. The padding lies inside the
                    // clickable bounds, so it enlarges the touch area around the icon.
                    params.setMargins(sf.m(context, dp_5), sf.m(context, dp_5), sf.m(context, dp_5), sf.m(context, dp_5));
                    backBtn.setLayoutParams(params);
                    backBtn.setClickable(true);
                    backBtn.setFocusable(true);
                    backBtn.setPadding(sf.m(context, dp_5), sf.m(context, dp_5), sf.m(context, dp_5), sf.m(context, dp_5));
                }
                pressedColor = Color.parseColor(StringDecoder.decodeString(new byte[]{}, 45));
                // The pressed and normal res.vf drawables are both built with 48 and given the
                // same stroke width. They differ only in the color passed to vf.
                com.bytedance.sdk.openadsdk.res.vf pressedIcon = new com.bytedance.sdk.openadsdk.res.vf(48);
                pressedIcon.vf(pressedColor);
                strokeWidth = sf.m(context, dp_2);
                pressedIcon.vf(strokeWidth);
                normalColor = Color.parseColor(StringDecoder.decodeString(new byte[]{}, 129));
                com.bytedance.sdk.openadsdk.res.vf normalIcon = new com.bytedance.sdk.openadsdk.res.vf(48);
                normalIcon.vf(normalColor);
                normalIcon.vf(strokeWidth);
                // The state_pressed entry must be added before the empty state set.
                // StateListDrawable uses the first entry that matches, and an empty set matches
                // every state, so reversing the order would always show the normal icon.
                StateListDrawable sld = new StateListDrawable();
                sld.addState(new int[]{android.R.attr.state_pressed}, pressedIcon);
                sld.addState(new int[0], normalIcon);
                backBtn.setImageDrawable(sld);

                titleContainer.addView(backBtn);
            }
            {
                ImageView shareBtn = new ImageView(context);
                shareBtn.setId(2114387710);
                {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    // END_OF with id 2114387711 puts the share icon right after the back icon. If
                    // the back icon's id changes, this rule loses its anchor.
                    params.addRule(RelativeLayout.END_OF, 2114387711);
                    shareBtn.setLayoutParams(params);
                    shareBtn.setClickable(true);
                    shareBtn.setFocusable(true);
                    shareBtn.setPadding(sf.m(context, dp_5), sf.m(context, dp_5), sf.m(context, dp_5), sf.m(context, dp_5));
                }
                {
                    // This is the same two-state setup as the back icon, but with res.m drawables.
                    // It reuses the pressed color, normal color and stroke width assigned above.
                    com.bytedance.sdk.openadsdk.res.m pressedIcon = new com.bytedance.sdk.openadsdk.res.m(48);
                    pressedIcon.vf(pressedColor);
                    pressedIcon.vf(strokeWidth);
                    com.bytedance.sdk.openadsdk.res.m normalIcon = new com.bytedance.sdk.openadsdk.res.m(48);
                    normalIcon.vf(normalColor);
                    normalIcon.vf(strokeWidth);
                    StateListDrawable sld = new StateListDrawable();
                    sld.addState(new int[]{android.R.attr.state_pressed}, pressedIcon);
                    sld.addState(new int[0], normalIcon);
                    shareBtn.setImageDrawable(sld);
                }
                titleContainer.addView(shareBtn);
            }
            {
                TextView title = new TextView(context);
                title.setId(2114387952);
                {
                    // The width comes from sf.m with dp_200 and the view is centred in the bar.
                    // With dp_25 padding on each side, the space left for text is that width minus
                    // twice the dp_25 result.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sf.m(context, dp_200), -2);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    params.setMargins(sf.m(context, dp_25), 0, sf.m(context, dp_25), 0);
                    title.setLayoutParams(params);
                    // MARQUEE applies only to single-line text, which is set below. It takes
                    // effect when the title is wider than the space inside its padding.
                    title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    title.setGravity(Gravity.CENTER);
                    title.setPadding(sf.m(context, dp_25), 0, sf.m(context, dp_25), 0);
                    title.setSingleLine(true);
                }
                titleContainer.addView(title);
            }
            {
                TextView countdown = new TextView(context);
                countdown.setId(2114387633);
                {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                    // ALIGN_PARENT_END is paired with ALIGN_PARENT_RIGHT because platforms before
                    // API 17 ignore END rules. The dislike and btn views below use the same
                    // START/LEFT and END/RIGHT pairing.
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    params.setMargins(0, 0, sf.m(context, dp_15), 0);
                    countdown.setLayoutParams(params);
                    countdown.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    countdown.setGravity(Gravity.END);
                    countdown.setSingleLine(true);
                    countdown.setText(tt.vf(context, NativeStringDecoder.decodeString(new byte[]{}, 28)));
                    countdown.setTextColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 129)));
                }
                titleContainer.addView(countdown);
            }
            root.addView(titleContainer);
        }

        {
            LinearLayout bottomContainer = CommonUtils.createLinearLayout(context, 2114387682);
            // The height comes from sf.m with dp_77. The stacked children share it, and the button
            // row takes whatever height is left.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, sf.m(context, dp_77));
            bottomContainer.setLayoutParams(params);
            bottomContainer.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 220)));
            bottomContainer.setOrientation(LinearLayout.VERTICAL);
            bottomContainer.setVisibility(View.GONE);
            {
                ImageView divider = new ImageView(context);
                divider.setId(2114387606);
                // A full-width line one unit high, drawn only by its background color.
                divider.setLayoutParams(new LinearLayout.LayoutParams(-1, sf.m(context, _1dp)));
                divider.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 135)));

                bottomContainer.addView(divider);
            }
            {
                TextView desc3 = new TextView(context);
                desc3.setId(2114387616);
                {
                    // Height is dp_15 with a dp_8 top margin and dp_16 side margins.
                    // TruncateAt.END with singleLine cuts long text to one line ending in an
                    // ellipsis.
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, sf.m(context, dp_15));
                    p.setMargins(sf.m(context, dp_16), sf.m(context, dp_8), sf.m(context, dp_16), 0);
                    desc3.setLayoutParams(p);
                    desc3.setEllipsize(TextUtils.TruncateAt.END);
                    desc3.setSingleLine(true);
                    desc3.setTextColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 205)));
                    desc3.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp_10);
                }
                bottomContainer.addView(desc3);
            }
            {
                TextView appName = CommonUtils.createTextView(context, 2114387707);
                {
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, sf.m(context, dp_15));
                    // Same height, side margins and truncation as desc3, but with a dp_7 top
                    // margin.
                    p.setMargins(sf.m(context, dp_16), sf.m(context, dp_7), sf.m(context, dp_16), 0);
                    appName.setLayoutParams(p);
                    appName.setEllipsize(TextUtils.TruncateAt.END);
                    appName.setSingleLine(true);
                    appName.setTextColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 85)));
                    appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp_10);
                }
                bottomContainer.addView(appName);
            }
            {
                RelativeLayout btnContainer = CommonUtils.createRelativeLayout(context, 2114387605);
                {
                    // MATCH_PARENT height fills what remains of the bottom bar. In dp_ units, 77
                    // minus the divider's 1, desc3's 8 + 15 and appName's 7 + 15 leaves about 31.
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -1);
                    params.setMargins(0, sf.m(context, dp_8), 0, 0);
                    btnContainer.setLayoutParams(p);
                    btnContainer.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 37)));
                }
                {
                    TextView dislike = new TextView(context);
                    dislike.setId(2114387604);
                    {
                        // The dislike text is dp_70 wide and spans the full row height through
                        // ALIGN_PARENT_TOP and ALIGN_PARENT_BOTTOM, inset dp_64 from the start
                        // edge. The btn view below mirrors this from the end edge.
                        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(sf.m(context, dp_70), -1);
                        p.addRule(RelativeLayout.ALIGN_PARENT_START);
                        p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        p.setMargins(sf.m(context, dp_64), 0, 0, 0);
                        dislike.setLayoutParams(p);
                        dislike.setGravity(Gravity.CENTER);
                        dislike.setText(StringDecoder.decodeString(new byte[]{}, 145));
                        dislike.setTextColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 208)));
                        dislike.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp_12);
                    }
                    btnContainer.addView(dislike);
                }
                {
                    ImageView divider = CommonUtils.createImageView(context, 2114387603);
                    RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(sf.m(context, 0.5f), sf.m(context, dp_9));
                    p.addRule(RelativeLayout.CENTER_IN_PARENT);
                    divider.setLayoutParams(p);
                    divider.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 254)));

                    btnContainer.addView(divider);
                }
                {
                    TextView btn = new TextView(context);
                    btn.setId(2114387706);
                    {
                        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(sf.m(context, dp_70), -1);
                        p.addRule(RelativeLayout.ALIGN_PARENT_END);
                        p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        p.setMargins(0, 0, sf.m(context, dp_64), 0);
                        btn.setLayoutParams(p);
                        btn.setGravity(Gravity.CENTER);
                        btn.setText(NativeStringDecoder.decodeString(new byte[]{}, 164));
                        btn.setTextColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 118)));
                        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp_12);
                    }
                    btnContainer.addView(btn);
                }
                bottomContainer.addView(btnContainer);
            }
            root.addView(bottomContainer);
        }

        // The root is returned without being added to any parent.
        return root;
    }
}
