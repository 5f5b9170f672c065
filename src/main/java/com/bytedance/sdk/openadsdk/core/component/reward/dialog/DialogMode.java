/*
 * Base of the reward dialog modes. It loads a layout template named by the reward config, fills it
 * with data from resolveJson and shows it in a RewardDialog. showDialog blocks the caller for up
 * to 500 ms while TemplateLoader delivers the template, then returns whatever lastResult holds;
 * the shared finished flag turns any later callback into a no-op. Subclasses supply toJson and may
 * override isAvailable, getScale and getModeType. Clicks in the rendered view pass through an
 * interceptor, which either dispatches a configured action or dismisses the dialog with a confirm
 * or close callback.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.animation.AnimationNode;
import com.bytedance.adsdk.ugeno.animation.Callback2;
import com.bytedance.adsdk.ugeno.animation.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.state.adStates;
import com.bytedance.sdk.component.action.config.store.ActionConfigStore;
import com.bytedance.sdk.component.action.request.builder.ActionRequest;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdExtraData;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.ugeno.loader.TemplateLoader;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateParams;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.strings.runtime.codec.StringDecoder;

import strings.runtime.internal.codec.bytes.ByteStringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DialogMode {

    public Activity activity;
    public AdModel2 adContext;
    public ViewTreeBuilder viewTree;
    /**
     * Starts as a failure, and showDialog returns it unchanged if the template has not arrived in
     * time.
     */
    public DialogResult lastResult = new DialogResult(false, 0, "");
    public AdExtraData rewardConfig;
    public String rewardSource;
    /**
     * Null until the first mergeExtras call, which adopts the given map itself; later merges write
     * into that same map.
     */
    public Map<String, Object> extras;
    public String customJson;
    public String rewardTag;
    /**
     * Set once showDialog stops waiting; a template callback that arrives after that returns
     * without touching lastResult or rendering anything.
     */
    public AtomicBoolean finished = new AtomicBoolean(false);

    public DialogMode(final Activity activity, final AdModel2 adContext) {
        this.activity = activity;
        this.adContext = adContext;
    }

    public DialogMode(final Activity activity, final AdModel2 adContext, final AdExtraData rewardConfig) {
        this(activity, adContext);
        this.rewardConfig = rewardConfig;
    }

    public void setRewardTag(final String rewardTag) {
        this.rewardTag = rewardTag;
    }

    public void setRewardSource(final String rewardSource) {
        this.rewardSource = rewardSource;
    }

    /**
     * Default for modes that do not override it: a failed result with code 0 and an empty message.
     */
    public DialogResult execute(final RewardExtraCallback rewardCallback) {
        return new DialogResult(false, 0, "");
    }

    /**
     * A non-empty custom JSON takes priority over the mode's own toJson; ChainedMode uses this to
     * give each child its own resolveJson result.
     */
    public String resolveJson() {
        if (!TextUtils.isEmpty(this.customJson)) {
            return this.customJson;
        }
        return this.toJson();
    }

    public DialogResult prepare(final RewardExtraCallback rewardCallback) {
        return new DialogResult(false, 0, "");
    }

    public DialogResult showDialog(final RewardExtraCallback rewardCallback) {
        // Checked before any dialog or view is created, so an unavailable mode never loads a
        // template.
        if (!isAvailable()) {
            return new DialogResult(false, 0, "");
        }

        final RewardDialog dialog = new RewardDialog(this.activity);
        this.makeWindowTransparent(dialog);

        final FrameLayout container = new FrameLayout(this.activity);
        // Clears the interceptor on dismiss, so events from the old view tree no longer reach this
        // mode's callbacks.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialogInterface) {
                if (viewTree != null) {
                    viewTree.setInterceptor((Callback2) null);
                }
            }
        });

        final TemplateParams templateParams = new TemplateParams();
        // The template name and the fallback name both come from the config name, and the template
        // value comes from the config value.
        templateParams.setTemplateName(rewardConfig.getName());
        templateParams.setTemplateValue(rewardConfig.getValue());
        templateParams.setFallbackName(rewardConfig.getName());
        final CountDownLatch latch = new CountDownLatch(1);
        TemplateLoader.load(templateParams, new TemplateLoader.Callback() {
            @Override
            public void onLoaded(final JSONObject result) {
                if (finished.get()) {
                    return;
                }
                // A null template counts as failure and releases the waiting thread at once,
                // instead of after the timeout.
                if (result == null) {
                    lastResult = new DialogResult(false, 0, "");
                    latch.countDown();
                    return;
                }
                // renderView only posts the show to the UI thread, so success here means the
                // template arrived, and the dialog may appear after showDialog has returned.
                DialogMode.this.renderView(dialog, container, rewardCallback, result);
                // On success, the code is this mode's type and the message is the config name; a
                // ButtonMode, for example, gives code 4.
                lastResult = new DialogResult(true, getModeType(), rewardConfig.getName(), dialog);
                latch.countDown();
            }
        });
        // Wait briefly for the template; a late load is ignored once finished is set.
        try {
            latch.await(500L, TimeUnit.MILLISECONDS);
        } catch (final InterruptedException e) {
            LogUtils.logException(e);
        }
        finished.set(true);
        return lastResult;
    }

    public void finishCallback(final RewardExtraCallback rewardCallback) {
        // A null callback is skipped, so dismissing still happens with no listener.
        if (rewardCallback != null) {
            rewardCallback.onConfirm();
        }
    }

    public void setCustomJson(final String customJson) {
        this.customJson = customJson;
    }

    public void mergeExtras(final Map<String, Object> extras) {
        if (extras == null) {
            return;
        }
        if (this.extras == null) {
            this.extras = extras;
        } else {
            this.extras.putAll(extras);
        }
    }

    public void makeWindowTransparent(RewardDialog dialog) {
        // Color 0 is fully transparent, so the dialog's default background is hidden and only the
        // rendered template shows.
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(0));
    }

    public void renderView(final RewardDialog dialog, final ViewGroup container, final RewardExtraCallback rewardCallback, final JSONObject templateJson) {
        JSONObject dataJson;
        try {
            // If resolveJson returns text that is not valid JSON, the data falls back to an empty
            // object and the render continues.
            dataJson = new JSONObject(this.resolveJson());
        } catch (JSONException e) {
            dataJson = new JSONObject();
        }

        final View nodeView = this.createView(templateJson, dataJson, new Callback2() {
            @Override
            public void execute(final AnimationNode node, final Callback2.Target trigger, final Callback2.Listener context) {
                final JSONObject nodeData = node.getJson();
                if (nodeData == null) {
                    return;
                }
                // Each node's JSON names its event type; the template's top-level action object
                // and the node's dispatch flag decide whether the event becomes an action request.
                final String eventType = nodeData.optString(StringDecoder.decode(new byte[]{}, 10));
                final JSONObject action = templateJson.optJSONObject(StringDecoder.decode(new byte[]{}, 18));
                final boolean needDispatch = nodeData.optBoolean(StringDecoder.decode(new byte[]{}, 79), false);
                // On the dispatch path, the dialog is dismissed first, then handlers and the
                // action config are registered, and the request carries the ad meta and the reward
                // callback; the close and confirm handling below is skipped.
                if (action != null && needDispatch && adContext != null) {
                    dialog.dismiss();
                    AdRouteUtils.registerJsHandlers();
                    ActionConfigStore.register(action);
                    final HashMap<String, Object> extras = new HashMap<String, Object>();
                    extras.put(ByteStringDecoder.decode(new byte[]{}, 9), rewardCallback);
                    new ActionRequest(eventType).setMeta(adContext.getMeta()).setParams(extras).build().dispatch();
                    return;
                }
                int triggerType = -1;
                // The hash only narrows the choice and equals confirms it, so an unknown or
                // colliding type leaves triggerType at -1 and the event is ignored.
                switch (eventType.hashCode()) {
                    case 496177774:
                        if (eventType.equals(ByteStringDecoder.decode(new byte[]{}, 118))) {
                            triggerType = 1;
                        }
                        break;
                    case 1923611447:
                        if (eventType.equals(ByteStringDecoder.decode(new byte[]{}, 52))) {
                            triggerType = 0;
                        }
                        break;
                    default:
                        break;
                }
                switch (triggerType) {
                    // Trigger 0 dismisses and confirms through finishCallback; trigger 1 dismisses
                    // and calls onClose directly.
                    case 0:
                        dialog.dismiss();
                        finishCallback(rewardCallback);
                        break;
                    case 1:
                        dialog.dismiss();
                        if (rewardCallback != null) {
                            rewardCallback.onClose();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void forward(final BaseWidget widget, final String trigger, final adStates.Callback msg) {
            }
        });
        if (nodeView == null) {
            return;
        }

        // Posted to the decor view so that the view is attached, laid out and shown on the UI
        // thread.
        this.activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                container.addView(nodeView);
                DialogMode.this.applyLayout(dialog, nodeView, DialogMode.this.getScale());
                dialog.setRootView(container);
                dialog.show();
            }
        });
    }

    public View createView(final JSONObject json, final JSONObject data, final Callback2 callback2) {
        this.viewTree = new ViewTreeBuilder(this.activity);
        // The interceptor and the data are applied even when parsing fails; null is returned only
        // after that, and renderView then stops without showing anything.
        final BaseWidget<View> pResult = this.viewTree.parseTemplateNode(json);
        this.viewTree.setInterceptor(callback2);
        this.viewTree.updateData(data);
        if (pResult == null) {
            return null;
        }
        return pResult.getView();
    }

    public boolean isAvailable() {
        return true;
    }

    public void applyLayout(final Dialog dialog, final View view, final float height) {
        if (dialog == null || view == null) {
            return;
        }

        // Orientation 1 moves the dialog window up by 20 dp; any value other than 1 or 2 leaves
        // the layout untouched.
        if (this.adContext.getOrientation() == 1) {
            final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.y = ScreenUtils2.dipToPx(this.activity, -20.0F);
            dialog.getWindow().setAttributes(params);
        }

        // For orientation 2 with scale 0.55 and a measured size of 1000x800, leftMargin is 450; on
        // a 1920 px screen with a 60 px status bar, the content height is 440 and topMargin is
        // max((1920-440)/2-60, 60) = 680.
        if (this.adContext.getOrientation() == 2) {
            view.setScaleX(height);
            view.setScaleY(height);
            view.setPivotY(0);
            // A spec of 0 means UNSPECIFIED with size 0, so the view reports its natural size.
            view.measure(0, 0);

            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, view.getMeasuredHeight());
            params.leftMargin = (int) ((1 - height) * view.getMeasuredWidth());

            final float screenHeight = ScreenUtils2.getScreenHeight((Context) this.activity);
            final float contentHeight = view.getMeasuredHeight() * height;
            params.topMargin = (int) Math.max((screenHeight - contentHeight) / 2 - ScreenUtils2.getStatusBarHeight(this.activity),
                    ScreenUtils2.getStatusBarHeight(this.activity)
            );
            view.setLayoutParams(params);
        }
    }

    /**
     * ButtonMode, ConditionalMode, CountdownMode and TextMode override this with 0.85, 0.75, 0.55
     * and 0.6.
     */
    public float getScale() {
        return 0.55F;
    }

    public int getModeType() {
        return 0;
    }

    public boolean isSkippable() {
        return false;
    }

    public void onRelease() {
    }

    public abstract String toJson();

    public void onStart() {
    }

    public void onPause() {
    }

    /**
     * Outcome of a show attempt: a success flag, a code that equals the mode type on success and
     * is 0 on every failure built here, a message, and the dialog when one was built.
     */
    public static class DialogResult {

        private boolean success;
        private Dialog dialog;
        private String message;
        private int code;

        public DialogResult(final boolean success, final int code, final String message) {
            this(success, code, message, null);
        }

        public DialogResult(final boolean success, final int code, final String message, final Dialog dialog) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.dialog = dialog;
        }

        /**
         * Does nothing on a failed result, because no dialog is attached to it.
         */
        public void dismissDialog() {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        }

        public boolean isSuccess() {
            return success;
        }

        /**
         * A successful result can report false here until the posted show has run.
         */
        public boolean isDialogShowing() {
            if (this.dialog == null) {
                return false;
            }
            return this.dialog.isShowing();
        }

        public String getMessage() {
            return message;
        }

        public int getCode() {
            return code;
        }
    }
}
