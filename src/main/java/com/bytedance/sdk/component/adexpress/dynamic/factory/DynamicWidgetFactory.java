/*
 * Turns one LayoutNode into its on-screen widget. The integer widget type in the node's style
 * selects a DynamicBaseWidget subclass, and each one is built from the same context, root view and
 * node. A few types share a class. Types 15, 26 and 28 choose further by a feature switch, the
 * node's scroll direction or the root view's render request. After construction, the render
 * request, when present, passes its sensor setting to the widget. Null input, an unmapped type or
 * a missing prerequisite gives null, so callers must check the result.
 */
package com.bytedance.sdk.component.adexpress.dynamic.factory;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseInternalScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicButton;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicClose;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicDislike;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicDislikeFeedBack;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageFlipSlide;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLeisureWidget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLogoAd;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLogoUnion;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLottie;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicMutedView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicPrivacyView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRoot;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDown;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDownBtn;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDownContainer;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSplitLineView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicStarView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTextView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuter;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterContainerWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterRewardFullSkip;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterSkip;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicUnKnowView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicVerticalScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicVideoView;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;

import app.codec.strings.StringDecodeKt;

/**
 * 动态控件创建工厂
 */
public class DynamicWidgetFactory {

    public static DynamicBaseWidget createWidget(Context context, DynamicRootView rootView, LayoutNode layoutNode) {
        // Returns null instead of throwing. A missing style is rejected here because the widget
        // type is read from it on the next step.
        if (context == null || rootView == null || layoutNode == null || layoutNode.getStyle() == null) {
            return null;
        }

        DynamicBaseWidget widget = null;
        int type = layoutNode.getStyle().getWidgetType();

        switch (type) {
            // Type -1 maps to DynamicUnKnowView, while any other unlisted number reaches default
            // and produces no widget at all.
            case -1:
                widget = new DynamicUnKnowView(context, rootView, layoutNode);
                break;
            case 0:
                widget = new DynamicTextView(context, rootView, layoutNode);
                break;
            // Types 1 and 16 build the same image widget class.
            case 1:
            case 16:
                widget = new DynamicImageView(context, rootView, layoutNode);
                break;
            case 2:
                widget = new DynamicButton(context, rootView, layoutNode);
                break;
            case 3:
                widget = new DynamicDislike(context, rootView, layoutNode);
                break;
            case 4:
                widget = new DynamicLogoAd(context, rootView, layoutNode);
                break;
            case 5:
                widget = new DynamicLogoUnion(context, rootView, layoutNode);
                break;
            // Types 6, 9 and 17 share the generic DynamicBaseWidgetImp.
            case 6:
            case 9:
            case 17:
                widget = new DynamicBaseWidgetImp(context, rootView, layoutNode);
                break;
            case 7:
                widget = new DynamicVideoView(context, rootView, layoutNode);
                break;
            case 8:
                widget = new DynamicRoot(context, rootView, layoutNode);
                break;
            case 10:
                widget = new DynamicMutedView(context, rootView, layoutNode);
                break;
            case 11:
                widget = new DynamicStarView(context, rootView, layoutNode);
                break;
            case 12:
                widget = new DynamicDislikeFeedBack(context, rootView, layoutNode);
                break;
            case 13:
                widget = new DynamicTimeOuter(context, rootView, layoutNode);
                break;
            case 14:
                widget = new DynamicTimeOuterContainerWidgetImp(context, rootView, layoutNode);
                break;
            case 15:
                // The feature switch is read on each call. With it off, type 15 builds the same
                // DynamicTimeOuterSkip class as type 27.
                widget = AdContextProvider.isFeatureEnabled()
                        ? new DynamicTimeOuterRewardFullSkip(context, rootView, layoutNode)
                        : new DynamicTimeOuterSkip(context, rootView, layoutNode);
                break;
            case 18:
                widget = new DynamicSplitLineView(context, rootView, layoutNode);
                break;
            case 19:
                widget = new DynamicSkipCountDownContainer(context, rootView, layoutNode);
                break;
            case 20:
                widget = new DynamicSkipCountDown(context, rootView, layoutNode);
                break;
            case 21:
                widget = new DynamicSkipCountDownBtn(context, rootView, layoutNode);
                break;
            case 22:
                widget = new DynamicClose(context, rootView, layoutNode);
                break;
            case 23:
                widget = new DynamicPrivacyView(context, rootView, layoutNode);
                break;
            case 24:
                widget = new DynamicBaseScrollWidgetImp(context, rootView, layoutNode);
                break;
            case 25:
                widget  = new DynamicLeisureWidget(context, rootView, layoutNode);
                break;
            case 26:
                // equals is called on the decoded constant, so a null scroll direction simply
                // fails the match and the internal scroll widget is built instead.
                if (StringDecodeKt.decodeString(new byte[]{}, 247).equals(layoutNode.getStyle().getProperties().getScrollDirection())) {
                    widget = new DynamicVerticalScrollWidgetImp(context,rootView,layoutNode);
                } else {
                    widget = new DynamicBaseInternalScrollWidgetImp(context, rootView, layoutNode);
                }
                break;
            case 27:
                widget = new DynamicTimeOuterSkip(context, rootView, layoutNode);
                break;
            case 28://lottie 动画
                // With the switch off this case builds nothing, so type 28 then returns null
                // through the final check.
                if(AdContextProvider.isFeatureEnabled()) {
                    RenderRequest request = rootView.getRenderRequest();
                    // The Lottie widget takes its animation data from the render request, so
                    // without a request the method returns at once and skips the sensor step.
                    if (request == null) {
                        return null;
                    }
                    widget = new DynamicLottie(context, rootView, layoutNode, request.getLottieData());
                }
                break;
            case 29://轮播图
                widget = new DynamicImageFlipSlide(context, rootView, layoutNode);
                break;
            // Unmapped types leave widget null, which is returned unchanged.
            default:
                break;
        }

        // Every widget built above gets the sensor flag only after construction, so its
        // constructor cannot rely on it. Without a render request the widget keeps whatever value
        // its class starts with.
        if (widget != null && rootView.getRenderRequest() != null) {
            widget.setCanUseSensor(rootView.getRenderRequest().canUseSensor());
        }
        return widget;
    }
}
