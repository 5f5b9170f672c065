/*
 * Base of a declarative widget system: each instance owns one Android view and fills it from
 * string attributes and a JSON data object. applyAttribute turns named attributes into fields, and
 * event attributes go through setAttribute into attrMap as AnimationNodes keyed by numeric event
 * type. bindData re-evaluates dynamic expressions against rawData and applies them to both this
 * widget and the parent's layout params. render then pushes fields onto the view (background
 * through the shared borderDrawable, padding, visibility, transforms) and builds the listeners and
 * trackers that the attach, detach, touch, measure and draw callbacks drive. render has to run
 * before the view is attached, because onAttachedToWindow only starts the helpers that render has
 * already created.
 */
package com.bytedance.adsdk.ugeno.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.ExpressionRegistry;
import com.bytedance.adsdk.ugeno.ViewLifecycleCallback;
import com.bytedance.adsdk.ugeno.action.ActionHost;
import com.bytedance.adsdk.ugeno.animation.AnimationConfig;
import com.bytedance.adsdk.ugeno.animation.AnimationNode;
import com.bytedance.adsdk.ugeno.animation.AnimationPlan;
import com.bytedance.adsdk.ugeno.animation.ApiFunction;
import com.bytedance.adsdk.ugeno.animation.Callback2;
import com.bytedance.adsdk.ugeno.animation.ClickHandler;
import com.bytedance.adsdk.ugeno.animation.DataProvider;
import com.bytedance.adsdk.ugeno.animation.DrawParams;
import com.bytedance.adsdk.ugeno.animation.EventBinder;
import com.bytedance.adsdk.ugeno.animation.EventTypes;
import com.bytedance.adsdk.ugeno.animation.ImageLoadListener;
import com.bytedance.adsdk.ugeno.animation.LayoutTree;
import com.bytedance.adsdk.ugeno.animation.RenderHook;
import com.bytedance.adsdk.ugeno.animation.RippleAnimator;
import com.bytedance.adsdk.ugeno.animation.ViewStateHolder;
import com.bytedance.adsdk.ugeno.animation.WidgetLifecycleListener;
import com.bytedance.adsdk.ugeno.animation.WidgetTouchListener;
import com.bytedance.adsdk.ugeno.m.base.AbstractDelegate;
import com.bytedance.adsdk.ugeno.animation.timer.ClickHelper;
import com.bytedance.adsdk.ugeno.m.timer.DelayedActionHandler;
import com.bytedance.adsdk.ugeno.m.timer.RepeatTicker;
import com.bytedance.adsdk.ugeno.animation.timer.TickerFactory;
import com.bytedance.adsdk.ugeno.m.timer.TouchTracker;
import com.bytedance.adsdk.ugeno.component.ComponentTree;
import com.bytedance.adsdk.ugeno.core.page.PageLoader;
import com.bytedance.adsdk.ugeno.component.gesture.GestureListener;
import com.bytedance.adsdk.ugeno.cy.touch.BaseComponent;
import com.bytedance.adsdk.ugeno.effect.AdEventReporter;
import com.bytedance.adsdk.ugeno.effect.AdEventReporterGroup;
import com.bytedance.adsdk.ugeno.effect.EffectView;
import com.bytedance.adsdk.ugeno.effect.ReporterConfig;
import com.bytedance.adsdk.ugeno.effect.ReporterConfigParser;
import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.image.ImageCallback;
import com.bytedance.adsdk.ugeno.interaction.event.EventDispatcher;
import com.bytedance.adsdk.ugeno.setting.SettingHost;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.GradientParser;
import com.bytedance.adsdk.ugeno.util.JsonUtils;
import com.bytedance.adsdk.ugeno.util.ResourceIds;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for UGeno widgets: parses attributes, wires events and renders the backing view.
 */
public abstract class BaseWidget<T extends View> implements View.OnTouchListener, ViewLifecycleCallback, Callback2.EventCallback, Callback2.DrawCallback {
    /**
     * Last params passed to setLayoutParams; they are stored even while view is null, so
     * applyLayoutParams can push them onto the view later.
     */
    public ViewGroup.LayoutParams layoutParams;
    public T view;
    public Context context;
    /**
     * Enclosing group, set in the constructor or by setParentProvider; bindData asks it for a
     * layout-param parser and findGroupParent climbs through it.
     */
    public GroupView<ViewGroup> parentProvider;
    /**
     * Filled by onEvent with the topmost group that findGroupParent reaches from this widget.
     */
    public GroupView<ViewGroup> parentGroup;
    public Callback2 eventListener;
    /**
     * Threshold given to the ticker in initComponents; setAttribute overwrites it for event type 3
     * and resets it to 12 when the evaluated text is not a float.
     */
    private float textSize = 12.0F;
    public ApiFunction apiFunction;
    public EventDispatcher eventDispatcher;
    public SettingHost settingHost;
    public ActionHost actionHost;
    public WidgetLifecycleListener lifecycleListener;
    /**
     * Gate read by both click listeners built in initComponents; applyAttribute sets it from a
     * boolean attribute, default true.
     */
    private boolean clickable = true;
    public boolean visible = true;
    public LayoutTree.Node2 nodeInfo;
    public AdEventReporter reporter;
    public AdEventReporterGroup reporterGroup;
    public boolean rootContainer;
    /**
     * Parsed ripple config; onAttachedToWindow builds a new RippleAnimator from it on each attach,
     * and onDetachedFromWindow cancels that animator.
     */
    private AnimationConfig rippleModel;

    private RippleAnimator rippleAnimator;
    /**
     * Each of these four flags latches to true the first time its callback runs while a state
     * holder is set, and never resets.
     */
    private boolean loadStarted;
    private boolean loadEnded;
    private boolean measured;
    private boolean layoutChanged;
    private ViewStateHolder stateHolder;
    public JSONObject rawData;
    /**
     * Hold MATCH_PARENT (-1), WRAP_CONTENT (-2) or a parsed dimension, and start as WRAP_CONTENT;
     * getHeightDp, getWidthDp and applyLayoutParams truncate them to int.
     */
    public float heightDp = ViewGroup.LayoutParams.WRAP_CONTENT;
    public float widthDp = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Shared padding, used for each side whose own Set flag is still false; see applyPadding.
     */
    public float padding;
    public boolean paddingSet;
    public float paddingRight;
    public boolean paddingRightSet;
    public float paddingBottom;
    public boolean paddingBottomSet;
    public float paddingLeft;
    public boolean paddingLeftSet;
    public float paddingTop;
    public boolean paddingTopSet;
    public String contentText;
    public int backgroundColor;
    public int borderColor;
    /**
     * Fallback radius for each corner whose own Set flag is false; updateCornerRadii picks per
     * corner between this and the specific radius.
     */
    public float cornerRadius;
    public float topRightRadius;
    public boolean topRightSet;
    public float topLeftRadius;
    public boolean topLeftSet;
    public float bottomRightRadius;
    public boolean bottomRightSet;
    public float bottomLeftRadius;
    public boolean bottomLeftSet;
    /**
     * Border width used by updateStroke, truncated to int for the stroke and also used as the gap
     * between dashes.
     */
    public float strokeWidth;
    /**
     * Transform values reach the view in applyTransform only when their matching Set flag is true,
     * so a property never parsed keeps the view's current value.
     */
    public float translationX = 0.0F;
    private boolean translationXSet;
    public float translationY = 0.0F;
    private boolean translationYSet;

    /**
     * Built in initComponents when attribute 10 exists, and started in onAttachedToWindow only if
     * attribute 10 is still registered at that point.
     */
    @Deprecated
    private DelayedActionHandler delayedAction;
    /**
     * Built in initComponents for attribute 9 with eventListener as its callback, and started on
     * attach.
     */
    @Deprecated
    private RepeatTicker repeatTicker;
    /**
     * Built in initComponents for attribute 4; onTouch hands it events when no click helper takes
     * them, and cancelTouch resets its down position.
     */
    @Deprecated
    private TouchTracker touchTracker;
    /**
     * Re-read from rawData by parseVisibility on each setRawData or bindData call, and passed to
     * the touch tracker and its onTouch.
     */
    private boolean loopFlag = false;
    /**
     * Wall-clock milliseconds of the most recent onAttachedToWindow call.
     */
    private long lastAnimatedTime;
    /**
     * Created by the registry's TickerFactory for attribute 3; stopped on detach, on its own first
     * trigger and on every onEvent call with JSON.
     */
    @Deprecated
    private TickerFactory.Ticker ticker;
    public boolean scaleTypeSet;
    public ImageView.ScaleType scaleType;
    public float rotationZ = 0.0F;
    private boolean rotationSet;
    public float rotationX = 0.0F;
    private boolean rotationXSet;
    public float rotationY = 0.0F;
    private boolean rotationYSet;
    public float alpha = 1.0F;
    private boolean alphaSet;
    /**
     * When true, attribute 1 is served by ClickHelper inside onTouch instead of by a plain
     * OnClickListener.
     */
    private boolean useClickHelper;
    @Deprecated
    private ClickHelper clickHelper;
    /**
     * Event nodes keyed by the numeric type from EventTypes; setAttribute and setAnimationNode
     * fill it, hasAttribute queries it, and a later node of the same type replaces the earlier
     * one.
     */
    public Map<Integer, AnimationNode> attrMap;
    /**
     * Attribute name to expression map that bindData evaluates against rawData on each call.
     */
    public JSONObject dynamicData;
    /**
     * Becomes true when a touch tracker is built together with a click node, and is never reset,
     * so later trackers also receive true.
     */
    private boolean visibleFlag;
    public WidgetTouchListener touchListener;
    public ComponentTree componentTree;
    /**
     * View visibility constant applied by render through setVisibilityValue; applyAttribute also
     * pushes it straight onto the view.
     */
    public int visibility = View.VISIBLE;
    /**
     * Parsed from a boolean attribute, default false; read only through isGone.
     */
    private boolean gone;
    public ClickHandler clickCallback;
    /**
     * Compared in updateStroke against two decoded style names to choose a dash pattern; any other
     * value draws a solid border.
     */
    public String borderStyle = StringDecodeKt.decodeString(new byte[]{}, 180);
    public float shadowRadius;
    public float rotation = 0.0F;
    /**
     * Set when a positive blur radius is parsed into imageRadius; makes both image paths blur the
     * bitmap and decode local resources as ARGB_4444.
     */
    public boolean blurImage;
    public float imageRadius;
    public float scaleFactor;
    private JSONObject extraData;
    private String extraTag;
    /**
     * Marks that width or height was given explicitly; onMeasure uses them to pick which side
     * drives the aspect ratio.
     */
    private boolean widthSpecified = false;
    private boolean heightSpecified = false;
    private String textGravity;
    public GradientParser.GradientInfo gradientInfo;
    public boolean gradientSet;
    /**
     * One drawable shared by the gradient and solid-colour paths; each path reconfigures it,
     * re-runs corners and stroke, and sets it as the background again.
     */
    private GradientDrawable borderDrawable;
    public String imageUrl;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float scale = 1.0f;
    public float aspectRatio;
    public float margin;
    public float marginLeft;
    public boolean marginLeftSet;
    public float marginRight;
    public boolean marginRightSet;
    public float marginTop;
    public boolean marginTopSet;
    public float marginBottom;
    public boolean marginBottomSet;

    private boolean scaleXSet;
    private boolean scaleYSet;
    public float translationZ = 0.0F;

    private GestureListener gestureListener;
    /**
     * Inverted when render calls setClipChildren on the parent: true, the default, leaves parent
     * clipping off.
     */
    private boolean clipEnabled = true;

    public ImageLoadListener imageLoadListener;
    public String id;

    private DataProvider dataProvider;
    private PageLoader pageLoader;
    private RenderHook renderHook;
    private EventBinder eventBinder;

    /**
     * These static accessors let the anonymous listeners in initComponents read private state
     * through the outer instance.
     */
    public static boolean isClickable(BaseWidget widget) {
        return widget.clickable;
    }

    public static TickerFactory.Ticker getTicker(BaseWidget widget) {
        return widget.ticker;
    }

    /**
     * Resolves each corner to its specific radius if set, else cornerRadius; with cornerRadius 8
     * and only topLeftRadius 4 set, the array becomes [4,4,8,8,8,8,8,8].
     */
    private void updateCornerRadii() {
        float topLeft;
        float topRight;
        float bottomRight;
        float bottomLeft;
        if (topLeftSet) {
           topLeft = topLeftRadius;
        } else {
            topLeft = cornerRadius;
        }
        if (topRightSet) {
            topRight = topRightRadius;
        } else {
            topRight = cornerRadius;
        }
        if (bottomLeftSet) {
            bottomLeft = bottomLeftRadius;
        } else {
            bottomLeft = cornerRadius;
        }

        if (bottomRightSet) {
            bottomRight = bottomRightRadius;
        } else {
            bottomRight = cornerRadius;
        }
        // GradientDrawable takes x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so each value appears twice to give circular corners.
        float[] arrOfRad = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        borderDrawable.setCornerRadii(arrOfRad);
    }

    private void updateContentDescription() {
        // StringBuilder.append turns a null contentText into the literal text "null", so a widget
        // without content text still gets a non-empty description.
        StringBuilder sb = new StringBuilder().append(this.contentText);
        this.view.setContentDescription(sb);
    }

    /**
     * Pushes only the transform values that applyAttribute marked as set, leaving the others at
     * the view's current values.
     */
    private void applyTransform() {
        if (translationXSet) {
            view.setTranslationX(translationX);
        }
        if (translationYSet) {
            view.setTranslationY(translationY);
        }
        if (scaleXSet) {
            view.setScaleX(scaleX);
        }
        if (scaleYSet) {
            view.setScaleY(scaleY);
        }
        if (rotationSet) {
            view.setRotation(rotationZ);
        }
        if (rotationXSet) {
            view.setRotationX(rotationX);
        }
        if (rotationYSet) {
            // Rotation about Y is applied with its sign flipped relative to the parsed value.
            view.setRotationY(-rotationY);
        }
        if (alphaSet) {
            view.setAlpha(alpha);
        }
        // A non-zero rotation is applied after rotationZ and replaces it, because both write the
        // same view property.
        if (rotation != 0) {
            view.setRotation(rotation);
        }
        if (rotationSet || rotationXSet || rotationYSet) {
            // A large camera distance flattens the perspective of the rotations; it is set only
            // when at least one rotation flag is true.
            view.setCameraDistance(10000);
        }
    }


    /**
     * Picks a dash pattern by borderStyle: with strokeWidth 2, the first style draws dashes 6 long
     * with gaps of 2, the second dashes 1 long with gaps of 2, and any other value a solid 2-pixel
     * line.
     */
    private void updateStroke() {
        if (TextUtils.equals(NativeStringDecoder.decode(new byte[]{}, 122), borderStyle)) {
            this.borderDrawable.setStroke((int) strokeWidth, this.borderColor, strokeWidth * 3, strokeWidth);
        } else if (TextUtils.equals(NativeStringDecoder.decode(new byte[]{}, 17), borderStyle)) {
            this.borderDrawable.setStroke((int) strokeWidth, this.borderColor, strokeWidth / 2, strokeWidth);
        } else {
            this.borderDrawable.setStroke((int) strokeWidth, this.borderColor);
        }
    }

    public boolean isGone() {
        return gone;
    }

    public JSONObject getRawData() {
        return rawData;
    }

    public Callback2 getEventListener() {
        return eventListener;
    }

    public String getId() {
        return id;
    }

    /**
     * The effect getters for ripple, stretch, shine and rub-in read from the view only when it is
     * an EffectView, and return 0 for any other view.
     */
    public float getRipple() {
        if (this.view instanceof EffectView) {
            return ((EffectView) this.view).getRipple();
        }
        return 0;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Starts the helpers that render created: a fresh ripple animation, the reporters, the state
     * holder and the component tree, then records the attach time.
     */
    @Override
    public void onAttachedToWindow() {
        if (this.rippleModel != null) {
            rippleAnimator = new RippleAnimator(this.view, this.rippleModel);
            rippleAnimator.startAnimation();
        }

        if (reporter != null) {
            reporter.start();
        }

        if (reporterGroup != null) {
            reporterGroup.start();
        }

        if (stateHolder != null) {
            stateHolder.onAttach();
        }
        if (componentTree != null) {
            componentTree.onAttach();
        }
        // The delayed action and repeat ticker start only if their event types are still
        // registered, so removing the node from attrMap after render keeps them idle.
        if (delayedAction != null && hasAttribute(10)) {
            delayedAction.start();
        }

        if (repeatTicker != null && hasAttribute(9)) {
            repeatTicker.start();
        }

        // Re-arms the touch tracker's reset timer on each attach.
        if (touchTracker != null) {
            touchTracker.scheduleReset();
        }

        lastAnimatedTime = System.currentTimeMillis();
    }

    public float getScaleX() {
        return scaleX;
    }

    public boolean isLoopEnabled() {
        return loopFlag;
    }

    public boolean isRootContainer() {
        return rootContainer;
    }

    public void setRootContainer(boolean rootContainer) {
        this.rootContainer = rootContainer;
    }

    /**
     * Reports load start, then asks the registry's image loader for imageUrl; the callback reports
     * success or failure and sets the bitmap, blurred if requested, as the background inside a
     * Runnable given to DimensionParser.runOnUiThread.
     */
    public void loadRemoteImage() {
        if (imageLoadListener != null) {
            imageLoadListener.onLoadStart();
        }

        ExpressionRegistry.getInstance().getImageLoader()
                .loadImage(this.apiFunction, imageUrl, new ImageCallback() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap) {
                        // A null bitmap counts as failure: the listener is told and the background
                        // stays as it was.
                        if (bitmap == null) {
                            if (imageLoadListener != null) {
                                imageLoadListener.onWidgetFailed(BaseWidget.this, imageUrl);
                            }
                            return;
                        }
                        if (imageLoadListener != null) {
                            imageLoadListener.onWidgetLoaded(BaseWidget.this, imageUrl);
                        }

                        // Blurring uses imageRadius truncated to int; if the blur returns null, no
                        // background is set on this path.
                        if (blurImage) {
                            final Bitmap blurred = DimensionParser.blur(context, bitmap,
                                    (int) imageRadius);
                            if (blurred != null) {
                                DimensionParser.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setBackgroundDrawable(new BitmapDrawable(blurred));
                                    }
                                });
                            }
                        } else {
                            DimensionParser.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setBackgroundDrawable(new BitmapDrawable(bitmap));
                                }
                            });
                        }
                    }
                });
    }

    public String getContentText() {
        return contentText;
    }


    /**
     * Despite its name, this reads only the loop flag, from a decoded boolean key of rawData with
     * default false; rawData must be non-null.
     */
    public void parseVisibility() {
        loopFlag = rawData.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 43), false);
    }

    public float getTranslationY() {
        return translationY;
    }

    public ApiFunction getEventListenerHost() {
        return apiFunction;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public JSONObject getDynamicData() {
        return dynamicData;
    }

    public long lastAnimatedTime() {
        return lastAnimatedTime;
    }

    /**
     * Casts the stored float, so WRAP_CONTENT stays -2 and a parsed 120.7 becomes 120.
     */
    public int getHeightDp() {
        return (int) heightDp;
    }

    public int getWidthDp() {
        return (int) widthDp;
    }

    public float getRotationX() {
        return rotationX;
    }

    public float getStretch() {
        if (this.view instanceof EffectView) {
            return ((EffectView) this.view).getStretch();
        }
        return 0;
    }

    public GestureListener getGestureListener() {
        return gestureListener;
    }

    public GroupView getParentProvider() {
        return parentProvider;
    }

    /**
     * Resolves each side to its own padding if set, else the shared value; with padding 10 and
     * only paddingLeft 4 set, the view gets left 4 and 10 on the other three sides.
     */
    public void applyPadding() {
        float pl;
        float pr;
        float pt;
        float pb;
        if (this.paddingLeftSet) {
            pl = this.paddingLeft;
        } else {
            pl = this.padding;
        }
        if (this.paddingRightSet) {
            pr = this.paddingRight;
        } else {
            pr = this.padding;
        }
        if (this.paddingTopSet) {
            pt = this.paddingTop;
        } else {
            pt = this.padding;
        }
        if (this.paddingBottomSet) {
            pb = this.paddingBottom;
        } else {
            pb = this.padding;
        }
        // View.setPadding takes left, top, right, bottom in that order, and each float is
        // truncated toward zero.
        this.view.setPadding((int) pl, (int) pt, (int) pr, (int) pb);
    }

    public boolean hasAspectRatio() {
        return aspectRatio > 0;
    }

    /**
     * Empty press hooks called from onTouch on down and on up or cancel; subclasses may override
     * them.
     */
    public void onPressStart() {
    }

    public void onPressEnd() {
    }

    /**
     * Runs the press hooks and the external touch listener, fires event 17 on a down, then lets
     * the first matching handler decide the return value.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onPressStart();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                onPressEnd();
                break;
            default:
                break;
        }


        if (touchListener != null) {
            touchListener.onTouch(this, event);
        }

        // This dispatch calls eventListener without a null check, so a widget that registers event
        // 17 needs a listener before the first touch arrives.
        if (hasAttribute(17) && event.getAction() == MotionEvent.ACTION_DOWN) {
            eventListener.handleEvent(attrMap.get(Integer.valueOf(17)), this, this);
        }

        // Handlers take precedence in this order: click helper, then touch tracker, then component
        // tree; the first one present returns its result and the rest are skipped.
        if (hasAttribute(1) && useClickHelper && eventListener != null && clickHelper != null) {
            return clickHelper.handleTouch(eventListener, this, event);
        }
        if (eventListener != null && touchTracker != null) {
            return touchTracker.onTouch(eventListener, this, event, isLoopEnabled());
        }

        if (componentTree != null) {
            return componentTree.onTouch(event);
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // and the OnClickListener set in initComponents can fire.
        return false;
    }


    public float getTranslationX() {
        return translationX;
    }

    public LayoutTree.Node2 getNodeInfo() {
        return nodeInfo;
    }

    public float getScaleY() {
        return scaleY;
    }

    /**
     * Setting raw data also refreshes the loop flag; without that, trackers built later would read
     * a stale value.
     */
    public void setRawData(JSONObject rawData) {
        this.rawData = rawData;
        parseVisibility();
    }

    public boolean isVisible() {
        return visible;
    }

    public float getShine() {
        if (this.view instanceof EffectView) {
            return ((EffectView) this.view).getShine();
        }
        return 0;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getRotation() {
        return rotation;
    }

    public float getRubIn() {
        if (this.view instanceof EffectView) {
            return ((EffectView) this.view).getRubIn();
        }
        return 0;
    }

    public T getView() {
        return view;
    }

    /**
     * Evaluates every dynamic attribute against the new data and applies the result.
     */
    public void bindData(JSONObject newRawData) {
        // Stores the new data, refreshes the loop flag and, if dynamic attributes exist, evaluates
        // each against rawData and applies it to this widget and the parent's layout params; extra
        // data is then written back into rawData.
        this.rawData = newRawData;
        parseVisibility();
        // With no dynamic attributes nothing else happens, and any extraData is not merged into
        // the new data.
        if (this.dynamicData == null) return;

        Iterator<String> keys = this.dynamicData.keys();

        GroupView.Params params = null;
        GroupView<ViewGroup> parentProvider = this.parentProvider;
        // The instanceof test also rules out a null parent; a widget without a parent applies
        // attributes to itself only, and its layout params are left untouched.
        if (parentProvider instanceof GroupView) {
            params = parentProvider.initComponents();
        }

        while (keys.hasNext()) {
            String key = keys.next();

            String value = dynamicData.optString(key);
            // Each stored value is an expression resolved against the current rawData, so the same
            // dynamicData gives different attributes for each data object.
            value = ExpressionEvaluator.evaluate(value, this.rawData);

            applyAttribute(key, value);

            // The same key and value go to the parent's parser as well, so layout-only attributes
            // such as margins reach the params built below.
            if (params != null) {
                params.parseAttribute(context, key, value);
            }
        }
        // New params are built and set once, after every key has been parsed, rather than per
        // attribute.
        if (null != params) {
            setLayoutParams(params.toLayoutParams());
        }
        if (extraData != null) {
            if (rawData != null) {
                try {
                    // A root container nests extraData inside a new wrapper object under a decoded
                    // key; other widgets put it directly under a different decoded key; JSON
                    // errors are logged and the data is left as it was.
                    if (isRootContainer()) {
                        JSONObject s = new JSONObject();
                        s.put(NativeStringDecoder.decode(new byte[]{}, 174), extraData);
                        rawData.put(StringDecodeKt.decodeString(new byte[]{}, 11), s);
                    } else {
                        rawData.put(NativeStringDecoder.decode(new byte[]{}, 128), extraData);
                    }
                } catch (JSONException e) {
                    LogUtils.logException(e);
                }
            }
        }

    }

    /**
     * Stops what onAttachedToWindow started (ripple animation, reporters, state holder) and also
     * stops the event-3 ticker.
     */
    @Override
    public void onDetachedFromWindow() {
        if (rippleAnimator != null) {
            rippleAnimator.cancel();
        }

        if (reporter != null) {
            reporter.stop();
        }

        if (reporterGroup != null) {
            reporterGroup.stop();
        }

        if (stateHolder != null) {
            stateHolder.onDetach();
        }

        if (ticker != null) {
            ticker.stop();
        }
    }

    public float getRotationY() {
        return rotationY;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Clears the touch tracker's recorded down position so that an in-progress gesture does not
     * complete as a tap.
     */
    public void cancelTouch() {
        if (this.touchTracker != null) {
            this.touchTracker.resetDownPosition();
        }
    }

    /**
     * Sets the background from one of three sources: a gradient or a solid colour when imageUrl is
     * empty, a bundled resource when it starts with a decoded prefix, or a remote download
     * otherwise.
     */
    public void loadImage() {
        if (TextUtils.isEmpty(this.imageUrl)) {
            if (gradientSet) {
                setGradient(gradientInfo);
            } else {
                // The colour is set here and again inside applyBackgroundColor, which also
                // reapplies shape, corners and stroke.
                borderDrawable.setColor(this.backgroundColor);
                applyBackgroundColor(backgroundColor);
            }
            return;
        }
        if (imageUrl.startsWith(StringDecodeKt.decodeString(new byte[]{}, 36))) {

            // Removing a decoded marker from the URL leaves the resource name, which
            // ResourceIds.getId resolves to a raw resource id.
            String spath = imageUrl.replace(NativeStringDecoder.decode(new byte[]{}, 135), "");
            // Any Throwable from resolving, decoding or blurring is dropped and the method
            // returns, so a missing resource leaves the background unchanged.
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Blurred images decode as ARGB_4444 and the rest as RGB_565; both use 2 bytes per
                // pixel instead of ARGB_8888's 4.
                options.inPreferredConfig = this.blurImage ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;
                Bitmap bitmap;


                bitmap = BitmapFactory.decodeStream(
                        context.getResources().openRawResource(ResourceIds.getId(context,
                                spath)), null, options);

                BitmapDrawable bitmapDrawable;
                if (this.blurImage) {
                    // If the blur returns null, the unblurred bitmap is used, unlike the remote
                    // path where nothing is shown.
                    Bitmap blurred = DimensionParser.blur(context, bitmap, (int) this.imageRadius);
                    if (blurred != null) {
                        bitmapDrawable = new BitmapDrawable(context.getResources(), blurred);
                    } else {
                        bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                    }
                } else {
                    bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                }
                setBackgroundDrawable(bitmapDrawable);
            } catch (Throwable ignored) {
            }
            return;
        }
        loadRemoteImage();
    }

    /**
     * Base version returns null; subclasses supply the real view. It runs inside the constructor,
     * before any subclass field initializer, so an override must not rely on its own fields.
     */
    public T createView() {
        return null;
    }

    public BaseWidget(Context context) {
        this(context, null);
    }

    /**
     * attrMap and borderDrawable are created before createView runs, so an overriding createView
     * can already use both.
     */
    public BaseWidget(Context context, GroupView<ViewGroup> groupView) {
        this.context = context;
        this.parentProvider = groupView;
        this.attrMap = new HashMap<>();
        this.borderDrawable = new GradientDrawable();
        this.view = createView();
    }

    /**
     * Maps three decoded names to FIT_CENTER, CENTER_CROP and CENTER, and anything else to FIT_XY;
     * the result is also stored in scaleType. The input must be non-null because its hashCode is
     * taken first.
     */
    private ImageView.ScaleType parseScaleType(String str) {
        int c;
        int hashCode = str.hashCode();
        if (hashCode != -1364013995) {
            if (hashCode != 101393) {
                if (hashCode == 3062416 && str.equals(NativeStringDecoder.decode(new byte[]{}, 40))) {
                    c = 1;
                } else {
                    c = -1;
                }
            } else if (str.equals(NativeStringDecoder.decode(new byte[]{}, 210))) {
                c = 0;
            } else {
                c = -1;
            }
        } else if (str.equals(NativeStringDecoder.decode(new byte[]{}, 182))) {
            c = 2;
        } else {
            c = -1;
        }
        // Index c is -1 whenever the hash matched but equals did not, so a hash collision falls
        // through to FIT_XY.
        switch (c) {
            case 0:
                this.scaleType = ImageView.ScaleType.FIT_CENTER;
                break;
            case 1:
                this.scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
            case 2:
                this.scaleType = ImageView.ScaleType.CENTER;
                break;
            default:
                this.scaleType = ImageView.ScaleType.FIT_XY;
                break;
        }
        return this.scaleType;
    }


    /**
     * Returns false only for one exact decoded value; empty or any other input gives true.
     */
    private boolean parseOverflow(String str) {
        if (!TextUtils.isEmpty(str) && TextUtils.equals(str, StringDecodeKt.decodeString(new byte[]{}, 216))) {
            return false;
        }
        return true;
    }

    /**
     * A root container sizes itself through LayoutHost, on the view or on its parent; any other
     * widget mutates its existing layout params, which must already be set.
     */
    public void setWidthLayout(int width) {
        if (isRootContainer()) {
            if (view instanceof LayoutHost) {
                ((LayoutHost) view).setWidth(width);
            } else {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent instanceof LayoutHost) {
                    ((LayoutHost) parent).setChildWidth(view, width);
                }

            }

        } else {
            // The same params object is set back on the view so the view requests a new layout.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    public void setDynamicData(JSONObject dynamicData) {
        this.dynamicData = dynamicData;
    }

    /**
     * On this base class the search checks only this widget's own content text; an empty content
     * text never matches.
     */
    public BaseWidget<T> findWidgetByContentText(String contentText) {
        return findChildByContentText(contentText);
    }

    /**
     * Returns this widget when either the single reporter or the reporter group holds a reporter
     * with the given name.
     */
    public BaseWidget<T> findByReporterKey(String s) {
        if (findReporter(s) != null) {
            return this;
        }
        return null;
    }

    /**
     * Load callbacks only latch flags, and only when a state holder is present; repeated calls
     * have no further effect.
     */
    @Override
    public void onLoadStart() {
        if (stateHolder != null && !loadStarted) {
            loadStarted = true;
        }
    }

    @Override
    public void onLoadEnd() {
        if (stateHolder != null && !loadEnded) {
            loadEnded = true;
        }
    }

    public BaseWidget<T> findWidgetByReporter(String key) {
        return findByReporterKey(key);
    }

    public BaseWidget<T> findWidgetById(String id) {
        return findById(id);
    }

    /**
     * Mirror of setWidthLayout for height; the non-root branch likewise needs layout params
     * already on the view.
     */
    public void setHeightLayout(int height) {
        if (isRootContainer()) {
            if (view instanceof LayoutHost) {
                ((LayoutHost) view).setHeight(height);
            } else {
                ViewGroup p = (ViewGroup) view.getParent();
                if (p instanceof LayoutHost) {
                    ((LayoutHost) p).setChildHeight(view, height);
                }
            }

        } else {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    public void setStateHolder(ViewStateHolder viewStateHolder) {
        this.stateHolder = viewStateHolder;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    /**
     * Window focus changes are forwarded only to the state holder.
     */
    @Override
    public void onWindowFocusChanged(boolean loop) {
        if (stateHolder != null) {
            stateHolder.onWindowFocusChanged(loop);
        }
    }

    /**
     * Keys are event types from EventTypes, for example 1 for the click node and 3 for the ticker
     * node in initComponents.
     */
    public boolean hasAttribute(int delayed_action) {
        return this.attrMap != null && this.attrMap.containsKey(delayed_action);
    }

    public void setTouchListener(WidgetTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setUseClickHelper(boolean useClickHelper) {
        this.useClickHelper = useClickHelper;
    }

    public void setEventListener(Callback2 eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * A LayoutHost parent gets to apply the change; otherwise the view is set directly. A parent
     * that is not a ViewGroup fails at the cast.
     */
    public void setVisibilityValue(int visibility) {
        ViewGroup parent = (ViewGroup) view.getParent();

        if (parent instanceof LayoutHost) {
            ((LayoutHost) parent).setChildVisibility(view, visibility);
        } else {

            view.setVisibility(visibility);
        }
    }


    /**
     * Called from render to apply visibility and rotation, install the click listener, and create
     * the trackers, helpers and timers for registered events; each call rebuilds them.
     */
    @Deprecated
    private void initComponents() {
        this.view.setVisibility(this.visibility);

        if (this.rotation != 0) {
            this.view.setRotation(this.rotation);
        }
        // With a node whose title is empty, clicks go to clickCallback and attribute 1 is ignored
        // here; otherwise attribute 1 gets a listener only when the click helper is not in use.
        if (this.nodeInfo != null && TextUtils.isEmpty(this.nodeInfo.getTitle())) {
            this.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallback != null && isClickable(BaseWidget.this)) {
                        clickCallback.onClick(BaseWidget.this);
                    }
                }
            });
        } else if (hasAttribute(1) && !useClickHelper) {
            // Both click paths check isClickable at click time, so a later change to clickable
            // takes effect without rebuilding the listener.
            this.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null && isClickable(BaseWidget.this)) {
                        eventListener.handleEvent(attrMap.get(Integer.valueOf(1)),
                                BaseWidget.this, BaseWidget.this);
                    }
                }
            });
        }

        // A touch tracker needs both a listener and attribute 4; when attribute 1 is also present,
        // its node is passed along and visibleFlag is forced true.
        if (eventListener != null && hasAttribute(4)) {
            if (hasAttribute(1)) {
                this.visibleFlag = true;
                touchTracker = new TouchTracker(context,
                        this.attrMap.get(Integer.valueOf(4)),
                        attrMap.get(Integer.valueOf(1)), this.visibleFlag, isLoopEnabled());
            } else {
                touchTracker = new TouchTracker(context,
                        this.attrMap.get(Integer.valueOf(4)), this.visibleFlag, isLoopEnabled());
            }
        }

        // The click helper is built only when useClickHelper is on; onTouch then routes attribute
        // 1 through it.
        if (eventListener != null && hasAttribute(1) && useClickHelper) {
            clickHelper = new ClickHelper(context,
                    attrMap.get(Integer.valueOf(1)));
        }

        dispatchLoadEvent();

        // The ticker exists only with a listener, attribute 3 and a TickerFactory from the
        // registry; any earlier ticker is stopped first so two never run together.
        if (eventListener != null && hasAttribute(3)) {
            TickerFactory tickerFactory = ExpressionRegistry.getInstance().getTickerFactory();
            if (tickerFactory != null) {
                if (this.ticker != null) {
                    this.ticker.stop();
                }
                ticker = tickerFactory.create(context, this);
                this.ticker.setThreshold(textSize);

                // The ticker is started before its listener is set, so a trigger fired
                // synchronously inside start would not be delivered.
                ticker.start();
                this.ticker.setListener(new TickerFactory.Listener() {
                    @Override
                    public void onTrigger(int state) {
                        // The ticker stops at its first trigger whatever the state; the event
                        // fires only if the view is shown, a listener is still present and state
                        // equals 1.
                        getTicker(BaseWidget.this).stop();
                        if (!view.isShown()) {
                            return;
                        }
                        if (eventListener == null) {
                            return;
                        }
                        if (state == 1) {
                            eventListener.handleEvent(attrMap.get(3), BaseWidget.this, BaseWidget.this);
                        }
                    }
                });
            }
        }

        // The repeat ticker and delayed action are only created here; onAttachedToWindow starts
        // them.
        if (eventListener != null && hasAttribute(9)) {
            repeatTicker = new RepeatTicker(context,
                    attrMap.get(9), this);
            repeatTicker.setCallback(eventListener);
        }

        // Unlike the other helpers, the delayed action does not require a non-null listener, and
        // it receives whatever eventListener currently holds.
        if (hasAttribute(10)) {
            delayedAction = new DelayedActionHandler(context,
                    attrMap.get(10), this);
            delayedAction.setListener(this.eventListener);
        }

    }

    /**
     * Fires event 18 once per render: it evaluates one decoded key of the node's JSON against
     * rawData, stores the result under another decoded key, then dispatches the node.
     */
    private void dispatchLoadEvent() {
        if (eventListener == null) return;
        if (!hasAttribute(18)) {
            return;
        }
        AnimationNode node = attrMap.get(18);
        if (node == null) return;
        JSONObject json = node.getJson();
        if (json != null) {
            // optString returns an empty string for a missing key, so the evaluator receives empty
            // text rather than null.
            String clickValue = json.optString(NativeStringDecoder.decode(new byte[]{}, 101));
            try {
                json.put(NativeStringDecoder.decode(new byte[]{}, 24),
                        ExpressionEvaluator.evaluate(clickValue, rawData));
            } catch (JSONException ignored) {
            }
        }
        // The node is dispatched even when its JSON is null or the put failed.
        eventListener.handleEvent(node, this, this);
    }

    /**
     * Builds a rectangular gradient on the shared drawable; a null info leaves the background
     * untouched.
     */
    public void setGradient(GradientParser.GradientInfo gradientInfo) {
        if (gradientInfo == null) return;
        borderDrawable.setShape(GradientDrawable.RECTANGLE);
        borderDrawable.setOrientation(gradientInfo.orientation);
        // Colour stop positions are supported only from API 29 (Q); earlier versions spread the
        // colours evenly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            borderDrawable.setColors(gradientInfo.colors, gradientInfo.colorPositions);

        } else {
            borderDrawable.setColors(gradientInfo.colors);
        }
        // Corners and stroke are reapplied so the gradient keeps the current radii and border.
        updateCornerRadii();
        updateStroke();
        this.view.setBackground(borderDrawable);
    }

    /**
     * Applies all parsed state to the view and wires behaviour; the order matters because later
     * steps rely on the view, listeners and trackers that earlier steps set up.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void render() {
        // The background comes first, so the gradient or colour is in place before anything else
        // touches the view.
        loadImage();

        applyPadding();

        setVisibilityValue(this.visibility);

        applyTransform();

        // initComponents must run before onAttachedToWindow, which only starts trackers that
        // already exist.
        initComponents();
        if (componentTree != null) {
            componentTree.prepare();
            componentTree.bindEvents();
            componentTree.bindAnimations();
        }

        // The widget itself becomes the touch listener, so each touch goes through onTouch before
        // the view's own handling.
        view.setOnTouchListener(this);

        updateContentDescription();

        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            // Clipping is turned on for the parent only when the overflow attribute set
            // clipEnabled to false; a view without a parent skips this.
            parent.setClipChildren(!clipEnabled);
        }

        if (reporter != null) {
            reporter.prepare();
        }
        if (reporterGroup != null) {
            reporterGroup.prepare();
        }

        // The component tree is told rendering finished only after the reporters are prepared.
        if(componentTree!= null) {
            componentTree.onRendered();
        }

        // Event 22 fires last, after listeners, trackers and reporters have been wired.
        if (eventListener != null && hasAttribute(22)) {
            eventListener.handleEvent(attrMap.get(22), this, this);
        }
    }


    /**
     * An empty own id never matches, even against an empty query.
     */
    public BaseWidget<T> findById(String id) {
        if (!TextUtils.isEmpty(this.id) && TextUtils.equals(this.id, id)) {
            return this;
        }
        return null;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Maps an attribute name to a handler index, then stores the parsed value in fields; most
     * values reach the view only on render, while visibility is also applied right away.
     */
    public void applyAttribute(String style, String attrValue) {
        if (TextUtils.isEmpty(style)) return;
        // Resolve the attribute name to a handler index; unknown names end up as -1.
        int i = 15;
        // A match leaves the block through break mapping with its index kept; a failed equals only
        // breaks the switch and falls through to i = -1, so unknown names do nothing.
        mapping: {
            switch (style.hashCode()) {
                case -1964681502:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 77))) {
                        i = 18;
                        break mapping;
                    }
                    break;
                case -1901681170:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 107))) {
                        i = 57;
                        break mapping;
                    }
                    break;
                case -1721943862:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 144))) {
                        i = 33;
                        break mapping;
                    }
                    break;
                case -1721943861:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 196))) {
                        i = 34;
                        break mapping;
                    }
                    break;
                case -1501175880:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 88))) {
                        i = 11;
                        break mapping;
                    }
                    break;
                case -1375815020:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 192))) {
                        i = 66;
                        break mapping;
                    }
                    break;
                case -1351184668:
                    // Here the index is set before the check, but a failed equals still ends at -1
                    // because the fall-through overwrites it.
                    i = 54;
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 35))) {
                        break mapping;
                    }
                    break;
                case -1337252761:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 54))) {
                        i = 46;
                        break mapping;
                    }
                    break;
                case -1337126126:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 86))) {
                        i = 48;
                        break mapping;
                    }
                    break;
                case -1336288090:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 177))) {
                        i = 52;
                        break mapping;
                    }
                    break;
                case -1335874424:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 9))) {
                        i = 47;
                        break mapping;
                    }
                    break;
                case -1332194002:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 47))) {
                        i = 16;
                        break mapping;
                    }
                    break;
                case -1291329255:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 33))) {
                        i = 60;
                        break mapping;
                    }
                    break;
                case -1267206133:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 214))) {
                        i = 41;
                        break mapping;
                    }
                    break;
                case -1228066334:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 179))) {
                        i = 21;
                        break mapping;
                    }
                    break;
                case -1221029593:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 175))) {
                        i = 3;
                        break mapping;
                    }
                    break;
                case -1081309778:
                    i = 5;
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 91))) {
                        break mapping;
                    }
                    break;
                case -1044792121:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 174))) {
                        i = 9;
                        break mapping;
                    }
                    break;
                case -1013407967:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 30))) {
                        i = 56;
                        break mapping;
                    }
                    break;
                case -933876756:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 235))) {
                        i = 27;
                        break mapping;
                    }
                    break;
                case -925180581:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 48))) {
                        i = 38;
                        break mapping;
                    }
                    break;
                case -908189618:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 139))) {
                        i = 36;
                        break mapping;
                    }
                    break;
                case -908189617:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 230))) {
                        i = 37;
                        break mapping;
                    }
                    break;
                case -806339567:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 61))) {
                        i = 10;
                        break mapping;
                    }
                    break;
                case -681357156:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 222))) {
                        i = 59;
                        break mapping;
                    }
                    break;
                case -289173127:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 16))) {
                        i = 8;
                        break mapping;
                    }
                    break;
                case -133587431:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 210))) {
                        i = 67;
                        break mapping;
                    }
                    break;
                case 3355:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 235))) {
                        i = 0;
                        break mapping;
                    }
                    break;
                case 3176990:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 42))) {
                        i = 42;
                        break mapping;
                    }
                    break;
                case 3373707:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 31))) {
                        i = 1;
                        break mapping;
                    }
                    break;
                case 87811796:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 196))) {
                        i = 29;
                        break mapping;
                    }
                    break;
                case 90130308:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 123))) {
                        i = 13;
                        break mapping;
                    }
                    break;
                case 94750088:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 122))) {
                        i = 30;
                        break mapping;
                    }
                    break;
                case 105871684:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 14))) {
                        i = 44;
                        break mapping;
                    }
                    break;
                case 108285963:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 193))) {
                        i = 31;
                        break mapping;
                    }
                    break;
                case 109250890:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 197))) {
                        i = 35;
                        break mapping;
                    }
                    break;
                case 113126854:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 34))) {
                        i = 2;
                        break mapping;
                    }
                    break;
                case 202355100:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 26))) {
                        i = 14;
                        break mapping;
                    }
                    break;
                case 314070383:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 139))) {
                        i = 64;
                        break mapping;
                    }
                    break;
                case 320386138:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 150))) {
                        i = 53;
                        break mapping;
                    }
                    break;
                case 333432965:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 204))) {
                        i = 23;
                        break mapping;
                    }
                    break;
                case 529642498:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 71))) {
                        i = 61;
                        break mapping;
                    }
                    break;
                case 581268560:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 151))) {
                        i = 20;
                        break mapping;
                    }
                    break;
                case 588239831:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 249))) {
                        i = 22;
                        break mapping;
                    }
                    break;
                case 713848971:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 224))) {
                        i = 12;
                        break mapping;
                    }
                    break;
                case 722830999:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 49))) {
                        i = 24;
                        break mapping;
                    }
                    break;
                case 737768677:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 73))) {
                        i = 65;
                        break mapping;
                    }
                    break;
                case 741115130:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 147))) {
                        i = 25;
                        break mapping;
                    }
                    break;
                case 843948038:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 166))) {
                        i = 49;
                        break mapping;
                    }
                    break;
                case 975087886:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 171))) {
                        i = 7;
                        break mapping;
                    }
                    break;
                case 1052832078:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 52))) {
                        i = 32;
                        break mapping;
                    }
                    break;
                case 1087723621:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 131))) {
                        i = 55;
                        break mapping;
                    }
                    break;
                case 1118509956:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 52))) {
                        i = 63;
                        break mapping;
                    }
                    break;
                case 1151851515:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 45))) {
                        i = 58;
                        break mapping;
                    }
                    break;
                case 1158381436:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 103))) {
                        i = 51;
                        break mapping;
                    }
                    break;
                case 1287124693:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 181))) {
                        i = 17;
                        break mapping;
                    }
                    break;
                case 1292595405:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 128))) {
                        i = 26;
                        break mapping;
                    }
                    break;
                case 1301532860:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 60))) {
                        i = 28;
                        break mapping;
                    }
                    break;
                case 1349188574:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 218))) {
                        i = 19;
                        break mapping;
                    }
                    break;
                case 1384173149:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 255))) {
                        i = 39;
                        break mapping;
                    }
                    break;
                case 1384173150:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 89))) {
                        i = 40;
                        break mapping;
                    }
                    break;
                case 1384173151:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 89))) {
                        i = 43;
                        break mapping;
                    }
                    break;
                case 1490730380:
                    if (style.equals(NativeStringDecoder.decode(new byte[]{}, 132))) {
                        i = 50;
                        break mapping;
                    }
                    break;
                case 1671308008:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 23))) {
                        i = 62;
                        break mapping;
                    }
                    break;
                case 1685004456:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 91))) {
                        i = 45;
                        break mapping;
                    }
                    break;
                case 1941332754:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 164))) {
                        i = 4;
                        break mapping;
                    }
                    break;
                case 1970934485:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 140))) {
                        i = 6;
                        break mapping;
                    }
                    break;
                case 1997542747:
                    if (style.equals(StringDecodeKt.decodeString(new byte[]{}, 104))) {
                        // This name keeps the initial index 15, the visibility-flag handler.
                        break mapping;
                    }
                    break;
                default:
                    break;
            }
            i = -1;
        }
        // Cases that break instead of return end the method the same way, since nothing follows
        // the switch.
        switch (i) {
            case 0:
                this.contentText = attrValue;
                break;
            case 1:
                id = attrValue;
                return;
            case 2:
                // Two decoded keywords pick MATCH_PARENT or WRAP_CONTENT; anything else is parsed
                // as a dimension, and the explicit flag is set in every case.
                if (TextUtils.equals(attrValue, NativeStringDecoder.decode(new byte[]{}, 218))) {
                    widthDp = ViewGroup.LayoutParams.MATCH_PARENT;
                } else if (TextUtils.equals(attrValue, StringDecodeKt.decodeString(new byte[]{}, 113))) {
                    widthDp = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    widthDp = DimensionParser.parseDimension(context, attrValue);
                }
                widthSpecified = true;
                return;
            case 3:
                if (TextUtils.equals(attrValue, StringDecodeKt.decodeString(new byte[]{}, 100))) {
                    heightDp = ViewGroup.LayoutParams.MATCH_PARENT;
                } else if (TextUtils.equals(attrValue, StringDecodeKt.decodeString(new byte[]{}, 255))) {
                    heightDp = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    heightDp = DimensionParser.parseDimension(context, attrValue);
                }
                heightSpecified = true;
                return;
            case 4:
                // If the value matches none of the keywords, the previous visibility stays and is
                // pushed onto the view again.
                if (TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 61), attrValue)) {
                    visibility = View.VISIBLE;
                } else if (TextUtils.equals(NativeStringDecoder.decode(new byte[]{}, 190), attrValue)) {
                    visibility = View.INVISIBLE;
                } else if (TextUtils.equals(NativeStringDecoder.decode(new byte[]{}, 248), attrValue) || TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 11), attrValue)) {
                    visibility = View.GONE;
                }
                this.view.setVisibility(visibility);
                return;
            case 5:
                margin = DimensionParser.parseDimension(context, attrValue);
                return;
            case 6:
                marginLeft = DimensionParser.parseDimension(context, attrValue);
                marginLeftSet = true;
                return;
            case 7:
                marginRight = DimensionParser.parseDimension(context, attrValue);
                marginRightSet = true;
                return;
            case 8:
                marginTop = DimensionParser.parseDimension(context, attrValue);
                marginTopSet = true;
                return;
            case 9:
                marginBottom = DimensionParser.parseDimension(context, attrValue);
                marginBottomSet = true;
                return;
            case 10:
                padding = DimensionParser.parseDimension(context, attrValue);
                paddingSet = true;
                return;
            case 11:
                this.paddingLeft = DimensionParser.parseDimension(context, attrValue);
                this.paddingLeftSet = true;
                return;
            case 12:
                this.paddingRight = DimensionParser.parseDimension(context, attrValue);
                this.paddingRightSet = true;
                return;
            case 13:
                this.paddingTop = DimensionParser.parseDimension(context, attrValue);
                this.paddingTopSet = true;
                return;
            case 14:
                this.paddingBottom = DimensionParser.parseDimension(context, attrValue);
                this.paddingBottomSet = true;
                return;
            case 15:
                // visible becomes false only for one exact decoded value; any other input, empty
                // included, makes it true.
                this.visible = !TextUtils.equals(attrValue, StringDecodeKt.decodeString(new byte[]{}, 33));
                return;
            case 16:
            case 17:
                // A linear gradient wins and leaves backgroundColor alone; a plain colour clears
                // gradientSet and falls back to 0, fully transparent, when unparsable.
                if (GradientParser.isLinearGradient(attrValue)) {
                    gradientSet = true;
                    gradientInfo = GradientParser.parseGradient(attrValue);
                    return;
                }
                backgroundColor = GradientParser.parseColor(attrValue, 0);
                gradientSet = false;
                return;
            case 18:
                clickable = ValueParser.parseBoolean(attrValue, true);
                return;
            case 19:
                cornerRadius = DimensionParser.parseDimension(context, attrValue);
                return;
            case 20:
                bottomLeftRadius = DimensionParser.parseDimension(context, attrValue);
                this.bottomLeftSet = true;
                return;
            case 21:
                topLeftRadius = DimensionParser.parseDimension(context, attrValue);
                this.topLeftSet = true;
                return;
            case 22:
                bottomRightRadius = DimensionParser.parseDimension(context, attrValue);
                this.bottomRightSet = true;
                return;
            case 23:
                topRightRadius = DimensionParser.parseDimension(context, attrValue);
                this.topRightSet = true;
                return;
            case 24:
                borderColor = GradientParser.parseColor(attrValue);
                return;
            case 25:
                strokeWidth = DimensionParser.parseDimension(context, attrValue);
                return;
            case 26:
            case 27:
                this.imageUrl = attrValue;
                return;
            case 28:
                this.scaleTypeSet = true;
                this.scaleType = parseScaleType(attrValue);
                return;
            case 29:
                // A radius of 0 or less leaves blurImage at its earlier value; a positive radius
                // turns blur on.
                if ((imageRadius = ValueParser.parseFloat(attrValue, 0.0F)) > 0.0F) {
                    blurImage = true;
                    return;
                }
                break;
            case 30:
                this.textGravity = attrValue;
                return;
            case 31:
                aspectRatio = ValueParser.parseFloat(attrValue, 0.0F);
                return;
            case 32: {
                this.translationXSet = true;
                this.translationYSet = true;
                // The pair is taken in dp, and each half is converted to pixels; both translation
                // flags are set even if parsing returns zeros.
                float[] values = ReporterConfigParser.parseFloatPair(attrValue);
                translationX = DimensionParser.dpToPx(context, values[0]);
                translationY = DimensionParser.dpToPx(context, values[1]);
                return;
            }
            case 33:
                this.translationXSet = true;
                translationX = DimensionParser.dpToPx(context, ValueParser.parseFloat(attrValue, 0.0F));
                return;
            case 34:
                this.translationYSet = true;
                translationY = DimensionParser.dpToPx(context, ValueParser.parseFloat(attrValue, 0.0F));
                return;
            case 35: {
                this.scaleXSet = true;
                this.scaleYSet = true;
                float[] s = ReporterConfigParser.parseFloatPair(attrValue);
                scaleX = s[0];
                scaleY = s[1];
                return;
            }
            case 36:
                this.scaleXSet = true;
                this.scaleX = ValueParser.parseFloat(attrValue, 0.0F);
                return;
            case 37:
                this.scaleYSet = true;
                this.scaleY = ValueParser.parseFloat(attrValue, 0.0F);
                return;
            case 38:
                rotationSet = true;
                rotationZ = ValueParser.parseFloat(attrValue, 0.0F);
                return;
            case 39:
                this.rotationXSet = true;
                rotationX = ValueParser.parseFloat(attrValue, 0.0F);
                return;
            case 40:
                this.rotationYSet = true;
                rotationY = ValueParser.parseFloat(attrValue, 0.0F);
                return;
            case 41:
                this.alphaSet = true;
                this.alpha = ValueParser.parseFloat(attrValue, 1.0F);
                return;
            case 42:
                // Invalid JSON gives null, so a later bindData call writes no extra data.
                extraData = JsonUtils.parseObject(attrValue, (JSONObject) null);
                return;
            case 43:
                this.rotation = ValueParser.parseFloat(attrValue, 0.0F);
                return;
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                // These names are event attributes; they become AnimationNodes in attrMap through
                // setAttribute.
                setAttribute(style, attrValue);
                return;
            case 58:
                rippleModel = AnimationConfig.parseJson(attrValue, this);
                return;
            case 59:
                extraTag = attrValue;
                return;
            case 60:
                // The component tree parsed here is prepared, bound and notified in render, and
                // attached and touched through the lifecycle callbacks.
                componentTree = ComponentTree.parse(this, attrValue);
                return;
            case 61:
                // The parsed overflow value lands in clipEnabled and is used by render on the
                // parent.
                clipEnabled = parseOverflow(attrValue);
                return;
            case 62:
                gone = ValueParser.parseBoolean(attrValue, false);
                return;
            case 63:
                try {
                    // The reporter config is resolved against the current rawData, so setRawData
                    // should come before this attribute; malformed JSON is logged and no reporter
                    // is created.
                    ReporterConfig reporterConfig = ReporterConfigParser.parse(new JSONObject(attrValue), rawData);
                    this.reporter = new AdEventReporter(context, this, reporterConfig);
                    return;
                } catch (JSONException e) {
                    LogUtils.logException(e);
                    return;
                }
            case 64: {
                List<ReporterConfig> configs = ReporterConfigParser.parseList(attrValue, rawData);
                // An empty or null list leaves any earlier reporter group in place.
                if (configs != null && !configs.isEmpty()) {
                    reporterGroup = new AdEventReporterGroup(context, this, configs);
                    return;
                }
                break;
            }
            case 65:
                borderStyle = attrValue;
                return;
            case 66:
                shadowRadius = ValueParser.parseFloat(attrValue, 0.0F);
                return;
            case 67:
                scaleFactor = ValueParser.parseFloat(attrValue, 0.0F);
                break;
            default:
                break;
        }
    }


    /**
     * Reapplies the stored params, then overrides width and/or height with the parsed values
     * truncated to int; the order matters because the non-root size setters mutate the params
     * already on the view.
     */
    public void applyLayoutParams(boolean width, boolean height) {
        if (this.view != null) {
            setLayoutParams(this.layoutParams);
            if (width) {
                setWidthLayout((int) widthDp);
            }
            if (height) {
                setHeightLayout((int) heightDp);
            }
        }

    }



    public void setNodeInfo(LayoutTree.Node2 nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    /**
     * Matches a non-empty tag against this widget's id.
     */
    public BaseWidget<T> findByTag(String tag) {
        if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, this.id)) {
            return this;
        }
        return null;
    }

    public BaseWidget<T> findChildByContentText(String contentText) {
        if (!TextUtils.isEmpty(this.contentText) && TextUtils.equals(this.contentText, contentText)) {
            return this;
        }
        return null;
    }

    public void setParentProvider(GroupView parentNodeProvider) {
        this.parentProvider = parentNodeProvider;
    }

    public void setApiFunction(ApiFunction apiFunction) {
        this.apiFunction = apiFunction;
    }

    public void setClickCallback(ClickHandler clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Only the first two arguments are forwarded; the ripple uses them as its center and the
     * reporters as their size.
     */
    @Override
    public void onSizeChanged(int l, int t, int r, int b) {
        if (rippleAnimator != null) {
            rippleAnimator.setCenter(l, t);
        }
        if (reporter != null) {
            reporter.onSizeChanged(l, t);
        }
        if (reporterGroup != null) {
            reporterGroup.onSizeChanged(l, t);
        }
    }

    /**
     * Walks up the parent chain to the topmost group.
     */
    public BaseWidget findGroupParent(BaseWidget baseWidget) {
        // Returns the first widget on the chain that has no parent and is a GroupView; the chain
        // must end at such a group, since the next call otherwise receives a null parent.
        if (baseWidget.getParentProvider() == null && baseWidget instanceof GroupView) {
            return baseWidget;
        } else {
            return findGroupParent(baseWidget.getParentProvider());
        }

    }


    /**
     * Turns an event attribute into an AnimationNode keyed by its EventTypes value; empty values
     * are skipped and malformed JSON is dropped silently.
     */
    public void setAttribute(String style, String attrValue) {
        if (!TextUtils.isEmpty(attrValue) && attrMap != null) {
            int value;
            try {

                // The attribute name must be known to EventTypes.fromName, because its result is
                // dereferenced here directly.
                value = EventTypes.fromName(style).getType();
                AnimationNode node = new AnimationNode();
                node.setIndex(value);
                node.setStyle(this);

                JSONObject s = new JSONObject(attrValue);


                // For event type 3, one decoded key is evaluated against rawData and parsed as the
                // ticker threshold; a non-numeric result resets it to 12.
                if (value == 3) {
                    String textV = s.optString(StringDecodeKt.decodeString(new byte[]{}, 253));
                    try {
                        textSize = Float.parseFloat(ExpressionEvaluator.evaluate(textV, rawData));
                    } catch (NumberFormatException e) {
                        textSize = 12;
                    }
                }

                // A valid AbstractDelegate gets the JSON stored as is; an invalid one, or any
                // other listener, goes through setAnimationNode, which also links next and parent
                // nodes.
                if (eventListener instanceof AbstractDelegate) {
                    AbstractDelegate diffJsBridge = (AbstractDelegate) eventListener;
                    if (!diffJsBridge.isValid()) {
                        setAnimationNode(value, s, node);
                        return;
                    }
                    node.setJson(s);
                    attrMap.put(value, node);
                } else {
                    setAnimationNode(value, s, node);
                }

            } catch (JSONException e) {
            }
        }
    }

    /**
     * Replaces any background, including the shared border drawable.
     */
    public void setBackgroundDrawable(Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * The params are cached even when view is null.
     */
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (this.view != null) {
            this.view.setLayoutParams(params);
        }
        this.layoutParams = params;
    }

    public JSONObject getExtraData() {
        return extraData;
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setPageLoader(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    public void setRenderHook(RenderHook renderHook) {
        this.renderHook = renderHook;
    }

    public void setEventBinder(EventBinder eventBinder) {
        this.eventBinder = eventBinder;
    }

    public void setImageLoadListener(ImageLoadListener listener) {
        this.imageLoadListener = listener;
    }

    public void setLifecycleListener(WidgetLifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    /**
     * The id argument is not used; the single settingHost field is returned. getActions likewise
     * ignores its name.
     */
    public SettingHost getSettingHost(String id) {
        return settingHost;
    }

    public ActionHost getActions(String name) {
        return actionHost;
    }

    public void setGestureListener(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    /**
     * Each matching component gets this widget as render context before it is invoked with the
     * given arguments; with no tree or no match nothing happens.
     */
    public void notifyComponents(String id, Object... args) {
        List<BaseComponent> componentList = findComponents(id);
        if (componentList == null || componentList.isEmpty()) return;
        for (BaseComponent component : componentList) {
            component.setRenderContext(this);
            component.invoke(args);
        }
    }

    public List<BaseComponent> findComponents(String id) {
        if (!TextUtils.isEmpty(id)&& componentTree!=null) {
            return this.componentTree.findComponents(id);
        }
        return null;
    }

    /**
     * The single reporter is checked by name first; otherwise the group's lookup decides, which
     * can also return null.
     */
    public AdEventReporter findReporter(String id) {
        if (this.reporter!=null && TextUtils.equals(id,reporter.getName())){
            return this.reporter;
        }
        if (reporterGroup!=null) {
            return reporterGroup.findByName(id);
        }
        return null;
    }

    /**
     * Resets the shared drawable to a solid rectangle and reapplies corners and stroke before
     * setting it, so switching back from a gradient keeps the border.
     */
    public void applyBackgroundColor(int backgroundColor) {
        borderDrawable.setShape(GradientDrawable.RECTANGLE);
        borderDrawable.setColor(backgroundColor);
        updateCornerRadii();
        updateStroke();
        view.setBackground(borderDrawable);
    }

    /**
     * Wraps the optional child objects under two decoded keys as next and parent nodes of the
     * given node, then stores the node under its event type.
     */
    @Deprecated
    public void setAnimationNode(int value, JSONObject json, AnimationNode parentNode) {
        JSONObject nextJson = json.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 21));
        if (nextJson != null) {
            AnimationNode node = new AnimationNode();
            node.setJson(nextJson);
            node.setStyle(this);
            parentNode.setNext(node);
        }

        JSONObject parentJson = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 139));
        if (parentJson != null) {
            AnimationNode node = new AnimationNode();
            node.setJson(parentJson);
            node.setStyle(this);
            parentNode.setParent(node);
        }

        parentNode.setJson(json);
        attrMap.put(value, parentNode);
    }

    public void setAnimationPlan(AnimationPlan animationPlan) {
        if (componentTree != null) {
            componentTree.setAnimationPlan(animationPlan);
        }
    }

    /**
     * With a positive aspect ratio, a specified width fixes the height and otherwise a specified
     * height fixes the width; for width 300 and ratio 1.5, the height becomes exactly 200.
     */
    @Override
    public int[] onMeasure(int widthSpec, int heightSpec) {
        if (this.aspectRatio > 0) {
            if (widthSpecified) {
                int w = View.MeasureSpec.getSize(widthSpec);
                int h = aspectRatio != 0 ? (int) (w / aspectRatio) : 0;
                heightSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
            } else if (heightSpecified) {
                int h = View.MeasureSpec.getSize(heightSpec);
                int w = aspectRatio != 0 ? (int) (h * aspectRatio) : 0;
                widthSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
            }
        }

        // Latches the measured flag on the first measure only while a state holder is set; the
        // specs are returned whether or not the flag changes.
        if (stateHolder != null && measured == false) {
            measured = true;

        }

        return new int[]{widthSpec, heightSpec};
    }

    /**
     * Layout only latches a flag, and only when a state holder is set.
     */
    @Override
    public void onLayout(int l, int t, int r, int b) {
        if (stateHolder != null && layoutChanged == false) {
            layoutChanged = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas, DrawParams node_v) {
        if (rippleAnimator != null) {
            rippleAnimator.drawRipple(canvas, node_v);
        }
    }

    /**
     * Reporters draw on the canvas during child dispatch, after the ripple drawn in onDraw.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        if (reporter != null) {
            reporter.draw(canvas);
        }
        if (reporterGroup != null) {
            reporterGroup.draw(canvas);
        }
    }

    /**
     * Any node with JSON stops the ticker; only when a decoded key equals a decoded value does it
     * hide this widget and the widget the top group finds by the bound content text.
     */
    @Override
    public void onEvent(AnimationNode node) {
        if (node == null) return;
        JSONObject nullNode = node.getJson();
        if (nullNode == null) {
            return;
        }
        if (ticker != null) {
            ticker.stop();
        }
        boolean findFather = TextUtils.equals(nullNode.optString(NativeStringDecoder.decode(new byte[]{}, 230)),
                NativeStringDecoder.decode(new byte[]{}, 236));
        if (!findFather) {
            return;
        }
        String bindId = nullNode.optString(StringDecodeKt.decodeString(new byte[]{}, 182));

        // The widget is hidden before the group search, so it is gone even when no bound widget is
        // found.
        setVisibilityValue(View.GONE);
        parentGroup = (GroupView) findGroupParent(this);

        if (!TextUtils.isEmpty(bindId) && parentGroup != null) {
            BaseWidget firstChild = parentGroup.findWidgetByContentText(bindId);
            if (firstChild != null) {
                firstChild.setVisibilityValue(View.GONE);
            }
        }


    }
}
