/*
 * Manages the top bar of a reward or full-screen video activity. setup stores the ad material and
 * context, then finds views in the activity. It replaces a proxy placeholder with a concrete top
 * layout chosen from the material. It also builds three listener bars, one each for the video,
 * full-screen and end-card phases. switchTop picks which bar receives top-layout events, starting
 * with the video bar. The public methods forward to the top layout, hint text or banner and do
 * nothing while that target is null, so calls made before setup, or when the view is absent, are
 * ignored.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.top.EndCardTopBar;
import com.bytedance.sdk.openadsdk.core.component.reward.top.FullScreenTopBar;
import com.bytedance.sdk.openadsdk.core.component.reward.top.RewardBrowserMixTopLayoutImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutListener;
import com.bytedance.sdk.openadsdk.core.component.reward.top.VideoTopBar;
import com.bytedance.sdk.openadsdk.core.component.reward.view.ugen.UgenBanner;
import com.bytedance.sdk.openadsdk.core.config.AdMaterialUtils;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.context.AdContext;
import com.bytedance.sdk.openadsdk.widget.TopProxyLayout;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class RewardTopController {
    private final TTBaseVideoActivity activity;
    /**
     * Set by setup before initViews runs, because attachTopLayout reads it to choose the layout
     * implementation.
     */
    private AdModel material;
    private AdContext adModel;
    /**
     * Null until a proxy placeholder is found and replaced; every delegating method checks it
     * before forwarding.
     */
    private TopLayout topLayout;

    /**
     * Created once in setup; switchTop hands one of these three to the top layout as its listener.
     */
    private VideoTopBar videoTopBar;
    private EndCardTopBar endCardTopBar;
    private FullScreenTopBar fullScreenBar;

    private TextView hintText;
    private UgenBanner banner;
    public RewardTopController(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    private void initViews() {
        // If the proxy view is not in the activity's layout, no top layout is attached and
        // topLayout stays null.
        final TopProxyLayout topProxyLayout = (TopProxyLayout) activity.findViewById(2114387727);
        if (topProxyLayout != null) {
            attachTopLayout(topProxyLayout);
        }

        hintText = activity.findViewById(2114387807);
        banner = activity.findViewById(2114387907);
    }

    /**
     * Static accessor used by the delayed hide task posted in showHint.
     */
    public static TextView getHintText(RewardTopController controller) {
        return controller.hintText;
    }

    public void setShowSound(boolean b) {
        if (topLayout != null) {
            topLayout.setShowSound(b);
        }
    }

    public void setDislikeLeft(boolean b) {
        if (topLayout != null) {
            topLayout.setDislikeLeft(b);
        }
    }

    public void setSoundMute(boolean b) {
        if (topLayout != null) {
            topLayout.setSoundMute(b);
        }
    }

    public void setShowDislike(boolean b) {
        if (topLayout != null) {
            topLayout.setShowDislike(b);
        }
    }

    public void setShowAgain(boolean b) {
        if (topLayout != null) {
            topLayout.setShowAgain(b);
        }
    }

    public void setShowBack(boolean b) {
        if (topLayout != null) {
            topLayout.setShowBack(b);
        }
    }

    /**
     * Order matters: fields are stored before initViews so the layout choice sees the material,
     * and the bars are built afterwards. It ends by routing top-layout events to the video bar.
     */
    public void setup(AdModel material, RewardController defaultListener, boolean fullScreen, AdContext adModel) {
        this.material = material;
        this.adModel = adModel;

        initViews();

        videoTopBar = new VideoTopBar(activity, this.material, defaultListener, this, fullScreen);
        endCardTopBar = new EndCardTopBar(activity, this.material, defaultListener, this, fullScreen);
        fullScreenBar = new FullScreenTopBar(activity, this.material, defaultListener, this, fullScreen);

        // Status 1 has no case of its own and falls to the default, selecting videoTopBar.
        switchTop(1);
    }

    public boolean isSkipOrCloseVisible() {
        if (topLayout != null) {
            return topLayout.getSkipOrCloseVisible();
        }
        return false;
    }

    public void dismiss() {
        if (topLayout != null) {
            topLayout.dismiss();
        }
    }

    public View getCloseButton() {
        if (topLayout != null) {
            return topLayout.getCloseButton();
        }
        return null;
    }

    public void show() {
        if (topLayout != null) {
            topLayout.show();
        }
    }

    /**
     * banner is only looked up in initViews, so this and showBanner do nothing before setup or
     * when the view is absent.
     */
    public void releaseBanner() {
        if (banner == null) return;
        banner.release();
    }

    public void showBanner() {
        if (banner == null) return;
        banner.show(material, adModel);
    }

    /**
     * The text stays visible for 3000 ms and is then hidden by the posted task.
     */
    public void showHint(String content) {
        if (hintText != null) {
            hintText.setText(content);
            hintText.setVisibility(View.VISIBLE);

            hintText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getHintText(RewardTopController.this).setVisibility(View.GONE);
                }
            }, 3000L);
        }
    }

    // Replaces the proxy placeholder with the real top layout
    public void attachTopLayout(TopProxyLayout topProxyLayout) {
        FrameLayout topLayout2;
        TopLayout newTopLayout;

        // Browser-mix material gets its own layout type and all other material gets the standard
        // one. In both branches one object serves as the view inserted into the hierarchy and as
        // the TopLayout used for delegation.
        if (AdMaterialUtils.isBrowserMix(material)) {
            RewardBrowserMixTopLayoutImpl topLayoutImpl2 = new RewardBrowserMixTopLayoutImpl(topProxyLayout.getContext()).init(material);
            topLayout2 = topLayoutImpl2;
            newTopLayout = topLayoutImpl2;
        } else {
            TopLayoutImpl topLayoutImpl2 = new TopLayoutImpl(topProxyLayout.getContext()).init(material);
            topLayout2 = topLayoutImpl2;
            newTopLayout = topLayoutImpl2;
        }

        // If init returned null, topLayout keeps its previous value and a message is logged.
        if (topLayout2 != null) {
            topLayout = newTopLayout;
        } else {
            LogUtils.log(NativeStringDecoder.decode(new byte[]{}, 130), StringDecodeKt.decode(new byte[]{}, 213));
        }

        // Only a proxy that already sits inside a ViewGroup is swapped; otherwise the new layout
        // is never attached to the hierarchy.
        final ViewParent parent = topProxyLayout.getParent();
        if (parent instanceof ViewGroup) {
            swapView(topProxyLayout, topLayout2, (ViewGroup) parent);
        }
    }

    private void swapView(TopProxyLayout topProxyLayout, View topLayout2, ViewGroup superParent) {
        // The index is read before removal so the new layout takes the same slot. For example, a
        // proxy at child 2 is replaced by a layout at child 2, keeping its drawing order among
        // siblings. The proxy's layout params, when present, are reused so its size and margins
        // carry over.
        final int index = superParent.indexOfChild(topProxyLayout);
        superParent.removeViewInLayout(topProxyLayout);

        final ViewGroup.LayoutParams layoutParams = topProxyLayout.getLayoutParams();
        if (layoutParams != null) {
            superParent.addView(topLayout2, index, layoutParams);
        } else {
            superParent.addView(topLayout2, index);
        }
    }

    public void setTopVisible(boolean visible) {
        if (topLayout != null) {
            topLayout.setVisible(visible);
        }
    }

    public void setTopInfo(final boolean skipVisible, String content, String countDownDesc, boolean soundValid, boolean soundMute) {
        if (topLayout != null) {
            topLayout.setTopInfo(skipVisible, content, countDownDesc, soundValid, soundMute);
        }
    }

    public void updateTop() {
        if (topLayout != null) {
            topLayout.update();
        }
    }

    public void switchTop(int status) {

        // Status 2 selects the full-screen bar and 4 the end-card bar. Any other value, including
        // unknown ones, selects the video bar.
        switch (status) {
            case 2:
                setListener(fullScreenBar);
                break;
            case 4:
                setListener(endCardTopBar);
                break;
            default:
                setListener(videoTopBar);
                break;
        }
    }

    public void setListener(TopLayoutListener listener) {
        if (topLayout != null) {
            topLayout.setListener(listener);
        }
    }

    /**
     * Forwards to the layout's play-again entrance; ignored while no top layout is attached.
     */
    public void setPlayAgainText(String text) {
        if (topLayout != null) {
            topLayout.setPlayAgainEntranceText(text);
        }
    }
}
