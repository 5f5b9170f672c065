/*
 * Drives one dynamic ad render from request to result. startRender arms a timeout task and then
 * runs renderContent, either inline or through a handler. renderContent checks the request JSON
 * and asks the loader for a layout tree. When the tree arrives, the timeout is cancelled, children
 * are reordered and resized, and the tree is rendered into the DynamicRootView. The root view
 * reports back through onRenderResult, which passes the first result to the RenderCallback.
 * Failures at each stage go to rootView.reportError, with a code that depends on whether the
 * loader is a TemplateLoader, and clicks from the root view are forwarded to an optional
 * ItemClickListener.
 */
package com.bytedance.sdk.component.adexpress.dynamic.factory;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.ClickInfo;
import com.bytedance.sdk.component.adexpress.cache.OfflineResourceCache;
import com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicEventListener;
import com.bytedance.sdk.component.adexpress.dynamic.callback.LoadCallback;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.ReleasableView;
import com.bytedance.sdk.component.adexpress.dynamic.measure.DynamicLoader;
import com.bytedance.sdk.component.adexpress.dynamic.measure.TemplateLoader;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicAdModel;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.task.TaskScheduler;
import com.bytedance.sdk.component.adexpress.render.ItemClickListener;
import com.bytedance.sdk.component.adexpress.render.RenderCallback;
import com.bytedance.sdk.component.adexpress.render.RenderController;
import com.bytedance.sdk.component.adexpress.render.RenderListener;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;
import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * 负责动态渲染流程控制：加载布局 -> 调整布局 -> 渲染视图 -> 回调渲染结果。
 */
public class DynamicRenderController implements RenderController, RenderListener {

    private Context context;
    private DynamicRootView rootView;
    private DynamicLoader dynamicCallback;
    private RenderRequest renderParams;

    private ItemClickListener renderListener;


    /**
     * Checked and set by onRenderResult, so only the first render result reaches the callback and
     * later ones are dropped.
     */
    private AtomicBoolean renderStarted = new AtomicBoolean(false);
    /**
     * Read from handler runnables and loader callbacks as well as the setter's thread. When true,
     * startRender posts through the delay handler and onLoaded renders on the callback's own
     * thread instead of posting to the main handler.
     */
    private volatile boolean delayRender = false;

    private RenderCallback renderCallback;
    /**
     * Scheduled in startRender and cleared by cancelTimeout once a layout arrives. If it fires
     * first, TimeoutTask reports a timeout error through the root view.
     */
    private ScheduledFuture<?> timeoutFuture;

    /**
     * The root view is created here and given this controller as its render listener, so its
     * render results reach onRenderResult and its clicks reach onItemClick.
     */
    public DynamicRenderController(Context context, ThemeStatusBroadcastReceiver themeStatusBroadcastReceiver, boolean useVisibilityToSkipDetect,
            DynamicLoader dynamicCallback, RenderRequest renderParams, DynamicEventListener dynamicEventListener) {
        this.context = context;
        this.rootView = new DynamicRootView(context, themeStatusBroadcastReceiver, useVisibilityToSkipDetect, renderParams, dynamicEventListener);
        this.dynamicCallback = dynamicCallback;
        this.renderParams = renderParams;

        rootView.setRenderListener(this);

        this.renderParams = renderParams;
    }

    @Override
    public void startRender(RenderCallback renderCallback) {
        this.renderCallback = renderCallback;
        int widgetTimeout = this.renderParams.getTimeout();
        // A negative timeout reports an error at once, with the value appended to the message, and
        // returns before any timeout is scheduled or rendering begins. A timeout of zero is still
        // accepted.
        if (widgetTimeout < 0) {
            int code = (this.dynamicCallback instanceof TemplateLoader)
                    ? 127
                    : 117;
            final String message = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 41)).append(widgetTimeout).toString();
            this.rootView.reportError(code, message);
            return;
        }
        // 构造兜底场景
        this.timeoutFuture = TaskScheduler.schedule(new TimeoutTask(2), widgetTimeout, TimeUnit.MILLISECONDS);

        // The render start depends on delayRender and the current thread. Only the non-delayed
        // path can run synchronously.
        if (this.delayRender) {
            HandlerHolder.getDelayHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    renderContent();
                }

            }, this.renderParams.getDelay());
        } else {
            // Runs inline only when already on the main looper with no delay. For example, a call
            // from a worker thread with delay 0 still posts to the main handler with a 0 ms delay.
            if (Looper.getMainLooper() == Looper.myLooper() && this.renderParams.getDelay() <= 0L) {
                renderContent();
            } else {
                HandlerHolder.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        renderContent();
                    }

                }, this.renderParams.getDelay());
            }
        }
    }

    private void renderContent() {
        // Stamps the start of rendering under the current render type, which is 3 for a template
        // loader and 2 otherwise.
        renderParams.getAdExtras().markStarted(getRenderType());
        JSONObject content = this.renderParams.getJsonData();
        // Content without the name field stops the render with an error; the message ends with
        // whether the JSON itself was null.
        if (!OfflineResourceCache.hasNameField(content)) {
            int code = (this.dynamicCallback instanceof TemplateLoader)
                    ? 123
                    : 113;
            String message = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 71)).append(content == null).toString();
            this.rootView.reportError(code, message);
            return;
        }
        // The loader is given the result callback first and the request second, with the call
        // below.
        dynamicCallback.load(new LoadCallback() {
            @Override
            public void onLoaded(final LayoutNode rootNode) {
                // The timeout is cancelled as soon as any node arrives, even a null one;
                // renderNode then reports the null case as an error.
                cancelTimeout();
                DynamicRenderController.this.renderParams.getAdExtras().markLoaded(DynamicRenderController.this.getRenderType());
                // Sorting comes before adjustment because adjustLayout keeps the negative margin
                // from the last matching grandchild it visits, so child order changes the result.
                DynamicRenderController.this.sortChildren(rootNode);
                DynamicRenderController.this.adjustLayout(rootNode);
                if (DynamicRenderController.this.delayRender) {
                    DynamicRenderController.this.renderNode(rootNode);
                } else {
                    HandlerHolder.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            DynamicRenderController.this.renderNode(rootNode);
                        }

                    });
                }
                // Background colour and material text are applied only for a non-null tree. The
                // render above may already be queued on the main handler when this runs.
                if (DynamicRenderController.this.rootView != null && rootNode != null) {
                    DynamicRenderController.this.rootView.setBgColor(rootNode.getElementType());
                    DynamicRenderController.this.rootView.setBgMaterialCenterCalcColor(rootNode.getTextsByIndex());
                }
            }

        });
        dynamicCallback.load(this.renderParams);
    }

    /**
     * cancel(false) does not interrupt a timeout task that is already running. Nulling the future
     * makes a second call a no-op, and any throwable is logged rather than propagated.
     */
    private void cancelTimeout() {
        try {
            if (this.timeoutFuture != null && !this.timeoutFuture.isCancelled()) {
                this.timeoutFuture.cancel(false);
                this.timeoutFuture = null;
            }
        } catch (Throwable throwable) {
            LogUtils.printError(throwable);
        }
    }

    /**
     * A null tree is reported as an error. Otherwise the render is stamped and the tree is laid
     * out. An exception from renderLayout is reported with its message appended, so it never
     * reaches the caller.
     */
    private void renderNode(LayoutNode rootNode) {
        if (rootNode == null) {
            int code = (this.dynamicCallback instanceof TemplateLoader)
                    ? 123
                    : 113;
            final String message = NativeStringDecoder.decode(new byte[]{}, 146);
            this.rootView.reportError(code, message);
            return;
        }
        this.renderParams.getAdExtras().markRendered(getRenderType());
        try {
            this.rootView.renderLayout(rootNode, getRenderType());
        } catch (Exception e) {
            int code = (this.dynamicCallback instanceof TemplateLoader)
                    ? 128
                    : 118;
            String message = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 169)).append(e.getMessage()).toString();
            this.rootView.reportError(code, message);
        }
    }

    /**
     * Sorts each node's child list in place, then recurses into every non-null child, so the whole
     * tree is ordered top-down. Nodes are ordered by their ad model's offset gap: gaps 5, 2 and 8
     * become 2, 5, 8. A node without an ad model compares equal to any other node.
     */
    private void sortChildren(LayoutNode node) {
        if (node == null) {
            return;
        }
        List<LayoutNode> children = node.getChildren();
        if (children != null && children.size() > 0) {
            Collections.sort(children, new Comparator<LayoutNode>() {
                public int compareNodes(LayoutNode o1, LayoutNode o2) {
                    DynamicAdModel ad1 = o1.getStyle().getAdModel();
                    DynamicAdModel ad2 = o2.getStyle().getAdModel();
                    if (ad1 == null || ad2 == null) {
                        return 0;
                    }
                    return ad1.getOffsetGap() >= ad2.getOffsetGap() ? 1 : -1;

                }

                @Override
                public int compare(LayoutNode layoutNode, LayoutNode layoutNode1) {
                    return compareNodes(layoutNode, layoutNode1);
                }
            });
            for (LayoutNode child : children) {
                if (child != null) {
                    sortChildren(child);
                }
            }
        }
    }

    /**
     * Rewrites sizes bottom-up. Each child is processed recursively before its own offset is
     * applied, and a node rewrites itself only after its children loop.
     */
    private void adjustLayout(LayoutNode node) {
        if (node == null) {
            return;
        }
        //负边距
        float negativeMargin = 0;
        List<LayoutNode> children = node.getChildren();
        if (children != null && children.size() > 0) {
            for (LayoutNode childNode : children) {
                //调整子元素布局
                float offset = 0;
                // A grandchild is searched for only when the child fits inside the node's width
                // minus the child's bottom margin. The offset resets to 0 for every child, but
                // negativeMargin carries over between children.
                if (childNode.getWidth() <= node.getWidth() - childNode.getMarginBottom()) {
                    List<LayoutNode> childChildren = childNode.getChildren();
                    if (childChildren != null && childChildren.size() > 0) {
                        for (LayoutNode cNode : childChildren) {
                            if (cNode.getStyle().getType().equals(NativeStringDecoder.decode(new byte[]{}, 63))) {
                                offset = cNode.getStyle().getOffset();
                                // Example: node width 300, child width 200, grandchild offset -20
                                // and negative item offset 10 give 300 + 20 - 200 + 10 = 130.
                                negativeMargin = node.getWidth() + (-offset) - childNode.getWidth() + childNode.getStyle().getAdModel().getNegativeItemOffset();
                            }
                        }
                    }
                }
                adjustLayout(childNode);
                // With offset -20, which is at most -15, the child's bottom margin grows by 20,
                // its width drops by 20, and each of its children widens by 20. An offset of -10
                // changes nothing here.
                if (offset <= -15) {
                    childNode.setMarginBottom(childNode.getMarginBottom() - offset);
                    childNode.setWidth(childNode.getWidth() + offset);
                    for (LayoutNode child : childNode.getChildren()) {
                        child.setWidth(child.getWidth() + (-offset));
                    }
                }
            }
        }
        LayoutNode parent = node.getParent();
        if (parent == null) {
            return;
        }
        // The root keeps its size because it has no parent. Any other node stores its height and
        // width minus the parent's. The parent's values are still unadjusted, because the parent
        // rewrites itself only after this recursion returns. For example, 50 against 200 becomes
        // -150.
        float heightOffset = node.getHeight() - parent.getHeight();
        float widthOffset = node.getWidth() - parent.getWidth();
        node.setHeight(heightOffset);
        node.setWidth(widthOffset);

        // A positive negativeMargin narrows the node, adds the same amount to its bottom margin,
        // and widens each child by it.
        if (negativeMargin > 0) {
            node.setWidth(node.getWidth() - negativeMargin);
            node.setMarginBottom(node.getMarginBottom() + negativeMargin);
            for (LayoutNode child : node.getChildren()) {
                child.setWidth(child.getWidth() + negativeMargin);
            }
        }
    }

    @Override
    public View getView() {
        return getDynamicRootView();
    }

    /**
     * This value also keys the start, loaded and rendered stamps on the ad extras.
     */
    @Override
    public int getRenderType() {
        return (dynamicCallback instanceof TemplateLoader)
                ? 3
                : 2;
    }

    public void release() {
        releaseRecursive(getDynamicRootView());
    }

    public DynamicRootView getDynamicRootView() {
        return getRootView();
    }

    /**
     * Releases depth-first, so every child view is released before its parent. Views that are not
     * ReleasableView are only traversed.
     */
    private void releaseRecursive(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                releaseRecursive(((ViewGroup) view).getChildAt(i));
            }
        }
        if (view instanceof ReleasableView) {
            ((ReleasableView) view).release();
        }
    }

    /**
     * 设置是否延迟渲染
     *
     * @param delayRender 是否延迟渲染（默认为不延迟）
     */
    public void setDelayRender(boolean delayRender) {
        this.delayRender = delayRender;
    }

    public DynamicRootView getRootView() {
        return rootView;
    }

    public void setListener(ItemClickListener listener) {
        this.renderListener = listener;
    }

    @Override
    public void onRenderResult(RenderResult result) {
        if (renderStarted.get()) {
            return;
        }
        renderStarted.set(true);
        // The root view is handed over to fill its parent only for a full-size result that
        // produced at least one child view. Otherwise only the reported width and height are
        // passed on.
        boolean expand = result.isFullSize() && hasChildViews();
        if (expand) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(params);
            renderCallback.display(getDynamicRootView(), result);
        } else {
            renderCallback.display(result.getWidth(), result.getHeight());
        }
    }

    private boolean hasChildViews() {
        if (rootView == null) {
            return false;
        }
        return rootView.getChildCount() != 0;
    }

    /**
     * resume and pause forward directly to the root view with no state kept here.
     */
    public void resume() {
        this.rootView.onResume();
    }

    public void pause() {
        this.rootView.onPause();
    }

    /**
     * Both click methods drop the event silently when no listener has been set through
     * setListener.
     */
    @Override
    public void onItemClick(View view, int type, ClickInfo clickInfo) {
        if (renderListener != null) {
            renderListener.onItemClick(view, type, clickInfo);
        }
    }

    @Override
    public void onItemClickWithIndex(View view, int type, ClickInfo clickInfo, int index) {
        if (renderListener != null) {
            renderListener.onItemClickWithIndex(view, type, clickInfo, index);
        }
    }

    public void setSoundMuted(boolean mute) {
        this.rootView.setSoundMute(mute);
    }

    /**
     * startRender schedules this task with type 2. Only type 2 reports anything, with a null
     * message and the loader-dependent code.
     */
    public class TimeoutTask implements Runnable {
        private int type;

        public TimeoutTask(int type) {
            this.type = type;
        }

        @Override
        public void run() {
            if (type == 2) {
                final int code = (dynamicCallback instanceof TemplateLoader)
                        ? 127
                        : 117;
                rootView.reportError(code, null);
            }

        }
    }

}
