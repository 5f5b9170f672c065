/*
 * Shows the page that appears after a reward ad's live stream ends. attachView chooses a landscape
 * or portrait stub from the current orientation, and initView then caches that layout's views and
 * makes this object the click listener of the two bottom buttons. bindData fills the author avatar
 * and name. updateLiveEndInfo writes the like count, watching count, live duration and bottom
 * title, and setBottomTitleCount rewrites that title from a count. Both buttons pass clicks to the
 * shared RewardAdInfo, and attachView must run before every other method because they all use the
 * views it finds.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class LiveEndPage extends BasePage implements View.OnClickListener {
    private ImageView authorIcon;
    private TextView authorName;
    private TextView watchCount;
    private TextView likeCount;
    private TextView watchTime;
    private TextView bottomTitle;
    private TextView bottomActionButton;
    private TextView bottomDescButton;
    /**
     * Supplies the context, the showRewardCountdown flag, the ad template and click handling.
     */
    private RewardAdInfo rewardPresenter;

    public LiveEndPage(RewardAdInfo rewardAdInfo) {
        this.rewardPresenter = rewardAdInfo;
    }

    /**
     * Does nothing when rootView is null, so every view field stays null.
     */
    private void initView() {
        if (rootView == null) {
            return;
        }
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE. These ids must belong to the
        // stub that attachView inflated for the same orientation, or findViewById returns null and
        // the listener calls below fail.
        if (this.rewardPresenter.mContext.getResources().getConfiguration().orientation == 2) {
            this.authorIcon = (ImageView) this.rootView.findViewById(R.id.ksad_live_end_page_author_icon_landscape);
            this.authorName = (TextView) this.rootView.findViewById(R.id.ksad_author_name_txt_landscape);
            this.watchCount = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count_landscape);
            this.likeCount = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_like_person_count_landscape);
            this.watchTime = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_watch_time_landscape);
            this.bottomTitle = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_title_landscape);
            this.bottomActionButton = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_action_btn_landscape);
            this.bottomDescButton = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_des_btn_landscape);
        } else {
            this.authorIcon = (ImageView) this.rootView.findViewById(R.id.ksad_live_end_page_author_icon);
            this.authorName = (TextView) this.rootView.findViewById(R.id.ksad_author_name_txt);
            this.watchCount = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count);
            this.likeCount = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_like_person_count);
            this.watchTime = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_watch_time);
            this.bottomTitle = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_title);
            this.bottomActionButton = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_action_btn);
            this.bottomDescButton = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_des_btn);
        }
        this.bottomActionButton.setOnClickListener(this);
        this.bottomDescButton.setOnClickListener(this);
    }

    private void bindAuthor(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        // The bundled default avatar goes to the circle-icon loader together with the icon or
        // portrait URL.
        Drawable drawable = this.authorIcon.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(this.authorIcon, AdInfoUtils.getAppIconOrPortraitUrl(adInfo), drawable);
        this.authorName.setText(AdInfoUtils.getDisplayNameOrDefault(adInfo));
    }

    // Formats a duration in milliseconds, including hours only when there are any.
    private static String formatDuration(long durationMs) {
        // Example: 3,725,000 ms gives 1 h, 2 min, 5 s. Hours are taken modulo 24, so 90,000,000 ms
        // (25 h) gives 1.
        long hours = (durationMs / 3600000) % 24;
        long minutes = (durationMs / 60000) % 60;
        long seconds = (durationMs / 1000) % 60;
        if (hours > 0) {
            return String.format(StringDecodeKt.decodeString(new byte[]{}, 232), Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds));
        }
        // With zero hours, a two-field format takes only minutes and seconds.
        return String.format(NativeStringDecoder.decodeString(new byte[]{}, 169), Long.valueOf(minutes), Long.valueOf(seconds));
    }

    /**
     * Returns quietly when bottomTitle is null, so it can be called before attachView.
     */
    public final void setBottomTitleCount(int i) {
        TextView textView = this.bottomTitle;
        if (textView == null) {
            return;
        }
        // A zero or negative count gets a fixed text with no number.
        if (i <= 0) {
            textView.setText(StringDecodeKt.decodeString(new byte[]{}, 251));
            return;
        }
        // When the countdown flag is off, the count is not shown and a fixed text is used.
        if (this.rewardPresenter.showRewardCountdown) {
            String format = String.format(NativeStringDecoder.decodeString(new byte[]{}, 39), Integer.valueOf(i));
            SpannableString spannableString = new SpannableString(format);
            int color = getContext().getResources().getColor(R.color.ksad_reward_main_color);
            // The first span's bounds come from index lookups in fixed strings, not in the
            // formatted text. Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
            spannableString.setSpan(new ForegroundColorSpan(color), StringDecodeKt.decodeString(new byte[]{}, 245).indexOf(StringDecodeKt.decodeString(new byte[]{}, 199)) + 3, NativeStringDecoder.decodeString(new byte[]{}, 153).indexOf(NativeStringDecoder.decodeString(new byte[]{}, 32)) + 1, 18);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            int length = format.length();
            // Colors the last two characters; for a 20-character text the span is 18 to 20.
            spannableString.setSpan(foregroundColorSpan, length - 2, length, 18);
            this.bottomTitle.setText(spannableString);
        } else {
            this.bottomTitle.setText(NativeStringDecoder.decodeString(new byte[]{}, 234));
        }
    }

    @Override
    public final void bindData(TipsAdContext tipsAdContext) {
        // The base class binds first, then the author views are filled, so authorIcon must already
        // be set by attachView.
        super.bindData(tipsAdContext);
        bindAuthor(tipsAdContext.getAdTemplate());
    }

    public final void attachView(ViewGroup viewGroup) {
        if (this.rewardPresenter.mContext.getResources().getConfiguration().orientation == 2) {
            // Each orientation uses its own stub and root id pair, which must match the ids that
            // initView looks up.
            super.inflateStub(viewGroup, R.id.ksad_reward_origin_live_end_page_stub_landscape, R.id.ksad_live_end_page_layout_root_landscape);
        } else {
            super.inflateStub(viewGroup, R.id.ksad_reward_origin_live_end_page_stub, R.id.ksad_live_end_page_layout_root);
        }
        // Runs after the inflation because initView reads rootView.
        initView();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdLogBuilder adLogBuilder = new AdLogBuilder();
        // Every click is logged with mode 24. A view other than the two bottom buttons gets no
        // handleAdClick call.
        adLogBuilder.setMode(24);
        if (view.equals(this.bottomActionButton)) {
            // The two buttons differ only in the third argument, 38 here and 37 below.
            this.rewardPresenter.handleAdClick(2, view.getContext(), 38, 1, 0L, false, adLogBuilder);
        } else if (view.equals(this.bottomDescButton)) {
            this.rewardPresenter.handleAdClick(2, view.getContext(), 37, 1, 0L, false, adLogBuilder);
        }
    }

    public final void updateLiveEndInfo(RewardAdInfo rewardAdInfo, AdLiveEndResultData.AdLivePushEndInfo adLivePushEndInfo, long playedMs) {
        // Uses the view fields without null checks, so attachView must have run first.
        this.likeCount.setText(adLivePushEndInfo.mDisplayLikeUserCount);
        this.watchTime.setText(formatDuration(adLivePushEndInfo.mLiveDuration));
        this.watchCount.setText(adLivePushEndInfo.mDisplayWatchingUserCount);
        if (rewardAdInfo.showRewardCountdown) {
            // Seconds left until the reward, never negative.
            int max = (int) (Math.max(AdInfoUtils.getRewardTimeMs(AdTemplateUtils.getAdInfo(rewardAdInfo.mAdTemplate)) - playedMs, 0L) / 1000);
            String format = String.format(NativeStringDecoder.decodeString(new byte[]{}, 166), Integer.valueOf(max));
            SpannableString spannableString = new SpannableString(format);
            int color = getContext().getResources().getColor(R.color.ksad_reward_main_color);
            // Uses the same two-span coloring as setBottomTitleCount, with the second span on the
            // last two characters.
            spannableString.setSpan(new ForegroundColorSpan(color), StringDecodeKt.decodeString(new byte[]{}, 93).indexOf(StringDecodeKt.decodeString(new byte[]{}, 157)) + 3, NativeStringDecoder.decodeString(new byte[]{}, 250).indexOf(NativeStringDecoder.decodeString(new byte[]{}, 150)) + 1, 18);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            int length = format.length();
            spannableString.setSpan(foregroundColorSpan, length - 2, length, 18);
            this.bottomTitle.setText(spannableString);
            return;
        }
        // Without the countdown, the title is fixed text and playedMs is not used.
        this.bottomTitle.setText(StringDecodeKt.decodeString(new byte[]{}, 141));
    }
}
