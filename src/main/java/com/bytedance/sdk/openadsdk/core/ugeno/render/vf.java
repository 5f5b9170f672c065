/*
 * Renders an ad template into a container view and handles clicks on its widgets. p() builds the
 * item components through the subclass's n() and loads template data. The data then goes to
 * vf(JSONObject, List), where the helper x renders the widget tree, attaches it to the container
 * and notifies the render callback. Clicks arrive at vf(yr, BaseWidget): a video toggle widget is
 * handled locally, and other clicks send first-click reports and may show a popup before s(yr,
 * BaseWidget) runs the click and download handling. A gesture hint overlay can be added over the
 * rendered view when s(true) was called before rendering finishes.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.widget.image.ImageWidget;
import com.bytedance.sdk.component.adexpress.widget.GifView;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.x.q;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.bz.b;
import com.bytedance.sdk.openadsdk.core.config.g;
import com.bytedance.sdk.openadsdk.core.config.tt;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.device2.hs;
import com.bytedance.sdk.openadsdk.core.device2.k;
import com.bytedance.sdk.openadsdk.core.device2.kk;
import com.bytedance.sdk.openadsdk.core.device2.sf;
import com.bytedance.sdk.openadsdk.core.nativeexpress.fc;
import com.bytedance.sdk.openadsdk.core.report.AdEventTracker;
import com.bytedance.sdk.openadsdk.core.ugeno.b_2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class vf implements fc, ei, m, qv {
    public BaseWidget<View> uv_3;
    public Context s_3;
    public AdEventTracker qv_3;

    public ViewGroup m_3;
    public yr cy_3;
    public String n_3;
    /**
     * Render helper created in the constructor; it receives this object as listener for several
     * callback interfaces and produces the widget tree.
     */
    private x ia;
    public com.bytedance.sdk.openadsdk.core.ugeno.qv.vf x;
    public s u;
    public JSONObject g_3;
    public com.bytedance.sdk.openadsdk.core.ugeno.x.vf vf_4;

    public List<com.bytedance.sdk.openadsdk.core.ugeno.component.s.m> v;
    public BaseWidget<View> ei_3;
    public Map<Integer, Boolean> fc;
    private FrameLayout yq;
    public int kk_3;
    public int q;
    public int d;
    public int xg;
    /**
     * Counter sent with the event reports in vf(JSONObject); when it is zero the second of those
     * reports is skipped.
     */
    public AtomicInteger b;
    public vf_2 tt_3;
    public Map<String, Object> p;
    /**
     * True until the first regular click, so the first-click reports in vf(yr, BaseWidget) are
     * sent once per instance.
     */
    private boolean be = true;
    /**
     * Set to true and not reassigned here, so the early return in vf(JSONObject) depends only on
     * the counter being zero.
     */
    private boolean if__3 = true;
    /**
     * Set through s(boolean); read when rendering succeeds to decide whether the gesture overlay
     * is added.
     */
    private boolean f;
    public AtomicInteger bz = new AtomicInteger(2);

    /**
     * Stores the arguments, reads the template data object from the ad model, and builds the
     * render helper. Listener registration on the helper happens here; the fc listener is
     * registered later, just before rendering.
     */
    public vf(Context context, ViewGroup container, AdEventTracker loadCallback, yr adModel, String adId, int renderFlags) {
        this.s_3 = context;
        this.m_3 = container;
        this.qv_3 = loadCallback;
        this.cy_3 = adModel;
        this.n_3 = adId;
        this.vf_4 = adModel.dj();
        this.b = new AtomicInteger();
        this.fc = new HashMap<>();
        this.ia = new x(this.s_3, this.qv_3, adModel, adId, renderFlags);
        this.ia.vf((qv) this);
        this.ia.vf((m) this);
        // The ei listener is registered only when the ad model's ks() is non-null, matching the
        // guard in s(BaseWidget).
        if (this.cy_3.ks() != null) {
            this.ia.vf((ei) this);
        }
    }

    // Gesture hint overlay: a GIF and a caption; hides on touch or after three seconds.
    @SuppressLint("ClickableViewAccessibility")
    private View kk() {
        // Each call builds a new overlay and replaces the yq field, so the gesture and timer
        // callbacks below act on the latest overlay.
        yq = new FrameLayout(s_3);

        GradientDrawable overlayBg = new GradientDrawable();
        overlayBg.setCornerRadius(18.0F);
        overlayBg.setColor(Color.parseColor(StringDecodeKt.decrypt(new byte[]{}, 32)));
        overlayBg.setShape(GradientDrawable.RECTANGLE);
        yq.setBackground(overlayBg);

        GifView gifView = new GifView(s_3);

        // Loads the hint image asynchronously with m(3) and RGB_565. The success callback fills
        // the GifView; the failure callback does nothing, so the overlay shows only the caption if
        // loading fails.
        com.bytedance.sdk.openadsdk.v.s.vf(com.bytedance.sdk.openadsdk.core.ei.m.vf(NativeStringDecoder.decrypt(new byte[]{}, 156)))
                .m(3)
                .vf(Bitmap.Config.RGB_565)
                .vf(new q() {
                        @ATSMethod(1)
                        @Override
                    public void vf(com.bytedance.sdk.component.x.fc result) {
                            Object obj = result.m();
                            try {
                                if (obj instanceof byte[]) {
                                    // When result.ei() is true the bytes are passed to the GifView
                                    // as raw animated data. Otherwise they are decoded into a
                                    // static drawable first. Any exception here is swallowed,
                                    // leaving the view empty.
                                    if (result.ei()) {
                                        gifView.setData((byte[]) obj, false);
                                    } else {
                                        Drawable drawable = kk.vf((byte[]) obj, 0);
                                        gifView.setImageDrawable(drawable);
                                    }
                                }
                            } catch (Throwable tr) {
                            }
                    }

                        @ATSMethod(2)
                        @Override
                        public void vf(int code, String message, Throwable error) {

                    }
                });

        // The image is 120dp square, centered, with a 10dp bottom margin.
        int gifSize = sf.m(s_3, 120.0F);
        FrameLayout.LayoutParams gifParams = new FrameLayout.LayoutParams(gifSize, gifSize);
        gifParams.gravity = Gravity.CENTER;
        gifParams.bottomMargin = sf.m(s_3, 10.0F);
        gifView.setLayoutParams(gifParams);
        yq.addView(gifView);

        TextView hintText = new TextView(s_3);
            hintText.setText(NativeStringDecoder.decrypt(new byte[]{}, 109));
            hintText.setTextSize(14.0F);
            hintText.setTypeface(Typeface.SERIF, Typeface.BOLD);
            hintText.setTextColor(Color.parseColor(NativeStringDecoder.decrypt(new byte[]{}, 67)));
            FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            hintParams.gravity = Gravity.CENTER;
            // A 70dp top margin moves the centered caption below the centered image inside the
            // 200dp overlay.
            hintParams.topMargin = sf.m(s_3, 70.0F);
            hintText.setLayoutParams(hintParams);

        yq.addView(hintText);
        // Touch gesture detector built with a threshold argument of 200. Its first callback treats
        // the gesture as a click on the list widget, and its second only dismisses the overlay.
        com.bytedance.sdk.openadsdk.core.ugeno.v.m touchGesture = new com.bytedance.sdk.openadsdk.core.ugeno.v.m(s_3,
                new com.bytedance.sdk.openadsdk.core.ugeno.v.m.vf() {
                                      @Override
                                      public void vf() {
                                          // If the list widget is of component type x and already
                                          // has a view, its RecyclerView gets s(1) before the
                                          // click is dispatched.
                                          BaseWidget<View> recyclerWidget = vf.this.ei_3;
                                              if (recyclerWidget instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.s.x) {
                                                  if (recyclerWidget.getView() != null) {
                                                      RecyclerView recyclerView = (RecyclerView) vf.this.ei_3.getView();
                                                      recyclerView.s(1);
                                                  }
                                              }
                                              // The click goes through vf(BaseWidget), which runs
                                              // on the thread pool. The overlay is then hidden and
                                              // an event is reported for the ad model.
                                              vf.this.vf(vf.this.ei_3);
                                              vf.this.yq.setVisibility(View.GONE);
                                              com.bytedance.sdk.openadsdk.core.p.m.vf(
                                                      vf.this.cy_3,
                                                      StringDecodeKt.decrypt(new byte[]{}, 24),
                                                      StringDecodeKt.decrypt(new byte[]{}, 54),
                                                      (com.bytedance.sdk.openadsdk.x.vf.vf) null
                                              );
                                          }

                                      @Override
                                      public void s() {
                                          vf.this.yq.setVisibility(View.GONE);
                                      }
                                  }, 200);
        yq.setOnTouchListener(touchGesture);
        // Hides the overlay after 3000 ms whether or not a gesture already hid it. Hiding twice
        // has no further effect.
        yq.postDelayed(new Runnable() {
            @Override
            public void run() {
                vf.this.yq.setVisibility(View.GONE);
            }
        }, 3000L);


        return yq;
    }

    // Static accessors used by the callback classes of this view.
    public static View m(vf view) {
        return view.kk();
    }

    public static FrameLayout qv(vf view) {
        return view.yq;
    }

    public static boolean s(vf view) {
        return view.f;
    }

    public static x vf(vf view) {
        return view.ia;
    }

    public static void vf(vf view, yr model, BaseWidget widget) {
        view.s(model, widget);
    }

    /**
     * Returns kk_3 minus the larger of q and d, never below zero. With kk_3 = 10, q = 3 and d = 5,
     * q < d gives 10 - 5 = 5. With q = 12 and d = 5, 10 - 12 = -2 becomes 0.
     */
    public int d() {
        int baseCount = (this.q < this.d) ? this.kk_3 - this.q : this.kk_3 - this.d;
        return Math.max(baseCount, 0);
    }

    /**
     * True only when the root widget exists and has a child with the decoded id whose view is
     * currently VISIBLE. It is false before rendering finishes.
     */
    public boolean g() {
        if (uv_3 != null) {
            BaseWidget child = uv_3.findWidgetById(NativeStringDecoder.decrypt(new byte[]{}, 88));
            return child != null && child.getView() != null && child.getView().getVisibility() == View.VISIBLE;
        }
        return false;
    }

    /**
     * Entry point for loading. The item list is built first because the data callback passes v
     * straight into rendering.
     */
    public void p() {
        try {
            v = n();
            cy.vf(vf_4, new cy.vf() {
                @Override
                public void vf(JSONObject data) {
                    // No template data: reports error -1 and notifies the render callback with the
                    // same code if one is set.
                    if (data == null) {
                        vf.this.qv_3.reportError(-1, NativeStringDecoder.decrypt(new byte[]{}, 176));
                        if (vf.this.x != null) {
                            vf.this.x.vf(-1);
                        }
                    } else {
                        vf.this.vf(data, vf.this.v);
                    }
                }
            });
        } catch (Exception loadException) {
            qv_3.reportError(-3, loadException.getMessage());
            if (x != null) {
                x.vf(-3);
            }
        }
    }

    public void q() {
        // Passes the ad model's uv() value, or 0 without a model, to k.s; vf(JSONObject) sends the
        // same value to k.vf.
        k.s(cy_3 != null ? cy_3.uv() : 0);
    }

    public abstract List<com.bytedance.sdk.openadsdk.core.ugeno.component.s.m> n();

    /**
     * Must be called before the render success callback runs to affect whether the overlay is
     * added.
     */
    public void s(boolean showClose) {
        f = showClose;
    }

    public void vf(com.bytedance.sdk.openadsdk.core.ugeno.qv.vf renderCallback) {
        this.x = renderCallback;
    }

    /**
     * Starts a report session, registers this object as the helper's fc listener, and asks the
     * helper to render. Failure forwards the error code to the render callback.
     */
    public void vf(JSONObject data, List<com.bytedance.sdk.openadsdk.core.ugeno.component.s.m> itemComponents) {
        qv_3.reportSessionStart();
        ia.vf((fc) this);
        ia.vf(data, itemComponents, new uv() {
            @Override
            public void vf(int errorCode, String message) {
                if (vf.this.x != null) {
                    vf.this.x.vf(errorCode);
                }
            }

            @Override
            public void vf(BaseWidget<View> widget) {
                // Stores the root widget and the list widget from the helper. The list widget is
                // needed later by the gesture overlay and the click path.
                vf.this.uv_3 = widget;
                vf.this.ei_3 = vf.this.ia.vf();
                // The root view is added with layout sizes taken from the widget's width and
                // height values.
                vf.this.m_3.addView(widget.getView(), new FrameLayout.LayoutParams(widget.getWidthDp(), widget.getHeightDp()));
                if (vf.this.f) {
                    // The overlay is 200dp square and centered in the container, drawn above the
                    // rendered view because it is added after it.
                    FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(
                            sf.m(vf.this.s_3, 200.0F),
                            sf.m(vf.this.s_3, 200.0F));
                    overlayParams.gravity = Gravity.CENTER;
                    vf.this.m_3.addView(vf.this.kk(), overlayParams);
                }
                if (vf.this.x != null) {
                    vf.this.x.vf(widget.getView());
                }
                com.bytedance.sdk.openadsdk.core.p.m.vf(vf.this.cy_3, vf.this.n_3, NativeStringDecoder.decrypt(new byte[]{}, 64), (com.bytedance.sdk.openadsdk.x.vf.vf) null);
            }
        });
    }

    public void vf(Map<String, Object> extras) {
        p = extras;
    }

    public void vf(vf_2 listener) {
        this.tt_3 = listener;
    }

    /**
     * Stores the listener and forwards it to the render helper when one exists.
     */
    public void vf(s eventListener) {
        this.u = eventListener;
        if (ia != null) {
            ia.vf(eventListener);
        }
    }

    /**
     * Runs the vf$6 task on the thread pool with a decoded string and the target widget. The
     * caller returns before the task runs.
     */
    public void vf(BaseWidget targetWidget) {
        ThreadPool.execute(new vf$6(this, StringDecodeKt.decrypt(new byte[]{}, 137), targetWidget));
    }

    /**
     * Builds one item component per ad model and returns null for a null or empty list. Each
     * component gets the model's JSON with an extra field from tt.d of this view's ad model. All
     * components get the same type id, the hash of a decoded string. A JSONException while adding
     * the field is ignored, and the component still uses the JSON as is.
     */
    public List<com.bytedance.sdk.openadsdk.core.ugeno.component.s.m> vf(List<yr> adModels) {
        if (adModels != null && adModels.size() > 0) {
            ArrayList<com.bytedance.sdk.openadsdk.core.ugeno.component.s.m> componentList = new ArrayList<>();
            for (yr model : adModels) {
                com.bytedance.sdk.openadsdk.core.ugeno.component.s.m component = new com.bytedance.sdk.openadsdk.core.ugeno.component.s.m();
                JSONObject modelJson = model.ii();
                try {
                    modelJson.put(StringDecodeKt.decrypt(new byte[]{}, 192), tt.d(this.cy_3));
                } catch (JSONException jsonException) {
                }
                component.vf(NativeStringDecoder.decrypt(new byte[]{}, 130).hashCode());
                component.vf(modelJson);
                componentList.add(component);
            }
            return componentList;
        } else {
            return null;
        }
    }

    @Override
    public void s(BaseWidget widget) {
        if (this.cy_3 != null && this.cy_3.ks() != null) {
            widget.setVisibilityValue(0);
        }
    }


    /**
     * Click dispatch. A widget with the decoded toggle id flips the sibling video component and
     * swaps the toggle's image, then returns without any click reporting. Other widgets go through
     * first-click reports, cache setup and either a popup or the direct click handling.
     */
    public void vf(yr model, BaseWidget widget) {
        if (TextUtils.equals(widget.getId(), StringDecodeKt.decrypt(new byte[]{}, 200))) {
            BaseWidget parent = widget.getParentProvider();
            if (parent != null) {
                // The video widget is looked up in the toggle's parent by a decoded prefix plus
                // the model's qg() value. Nothing happens if it is missing or not a video
                // component.
                BaseWidget videoView = parent.findWidgetById(NativeStringDecoder.decrypt(new byte[]{}, 77) + model.qg());
                if (videoView instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.video.s) {
                    com.bytedance.sdk.openadsdk.core.ugeno.component.video.s videoComponent = (com.bytedance.sdk.openadsdk.core.ugeno.component.video.s) videoView;
                    // When ei() is false the video gets qv(true) and the toggle shows the first
                    // resource; when ei() is true it gets qv(false) and the toggle shows the
                    // second.
                    if (!videoComponent.ei()) {
                        videoComponent.qv(true);
                        if (widget instanceof ImageWidget) {
                            ImageWidget imageWidget = (ImageWidget) widget;
                            imageWidget.s(com.bytedance.sdk.component.utils.tt.m(this.s_3, NativeStringDecoder.decrypt(new byte[]{}, 11)));
                        }
                    } else {
                        videoComponent.qv(false);
                        if (widget instanceof ImageWidget) {
                            ImageWidget imageWidget = (ImageWidget) widget;
                            imageWidget.s(com.bytedance.sdk.component.utils.tt.m(this.s_3, NativeStringDecoder.decrypt(new byte[]{}, 94)));
                        }
                    }
                }
            }
            return;
        }
        // Runs once per instance. It sends the density report unless b_2.x excludes this ad, then
        // two events for the clicked model.
        if (be) {
            if (!b_2.x(cy_3)) {
                vf(cy_3, p);
            }
            com.bytedance.sdk.openadsdk.core.p.m.vf(model, n_3, StringDecodeKt.decrypt(new byte[]{}, 107), (com.bytedance.sdk.openadsdk.x.vf.vf) null);
            com.bytedance.sdk.openadsdk.core.p.m.vf(model, n_3, StringDecodeKt.decrypt(new byte[]{}, 95), (com.bytedance.sdk.openadsdk.x.vf.vf) null);
            be = false;
        }
        vf(model);
        // Subclasses of v.qv mark the clicked model with b(1) and give it this view's template
        // data object.
        if (this instanceof com.bytedance.sdk.openadsdk.core.ugeno.v.qv) {
            model.b(1);
            if (cy_3 != null) {
                model.vf(cy_3.dj());
            }
        }
        // When a popup is required, click handling is deferred to vf$7, which receives the model
        // and widget. Otherwise it runs right away.
        if (com.bytedance.sdk.openadsdk.core.s.vf.s.m.vf(model, true)) {
            com.bytedance.sdk.openadsdk.core.s.vf.s.m popupHandler = new com.bytedance.sdk.openadsdk.core.s.vf.s.m(model, s_3);
            popupHandler.vf(new vf$7(this, model, widget));
            popupHandler.vf(new com.bytedance.sdk.openadsdk.core.s.vf.s.m.vf() {
                @Override
                public void vf() {
                }
            });
        } else {
            s(model, widget);
        }
    }

    /**
     * Builds the click handler from the network type and its code, and adds the clicked widget's
     * id to the tracker's extra parameters. Entries from p are added afterwards, so on a shared
     * key the value from p wins. The download manager, if any, is attached to the tracker, and its
     * progress is forwarded under the model's key.
     */
    private void s(yr model, BaseWidget targetWidget) {
        String networkType = hs.s(this.cy_3);
        int networkTypeCode = hs.s(networkType);
        com.bytedance.sdk.openadsdk.core.s.vf_2 clickHandler = new com.bytedance.sdk.openadsdk.core.s.vf_2(this.s_3, model, networkType, networkTypeCode);
        com.bytedance.sdk.openadsdk.core.s.vf.m.vf clickTracker = (com.bytedance.sdk.openadsdk.core.s.vf.m.vf) clickHandler.vf(com.bytedance.sdk.openadsdk.core.s.vf.m.vf.class);
        Map<String, Object> extraParams = clickTracker.cy();
        extraParams.put(NativeStringDecoder.decrypt(new byte[]{}, 87), targetWidget.getId());
        if (this.p != null) {
            extraParams.putAll(this.p);
        }
        final String adKey = model.ic();
        com.bytedance.sdk.openadsdk.core.fc.s.m downloadManager = com.bytedance.sdk.openadsdk.core.fc.ei.s(this.s_3, model, networkType, false);
        com.bytedance.sdk.openadsdk.core.s.vf.vf.vf viewabilityTracker = (com.bytedance.sdk.openadsdk.core.s.vf.vf.vf) clickHandler.vf(com.bytedance.sdk.openadsdk.core.s.vf.vf.vf.class);
        viewabilityTracker.vf(downloadManager);
        com.bytedance.sdk.openadsdk.core.bz.fc rewardEvent = new com.bytedance.sdk.openadsdk.core.bz.fc();
        clickHandler.vf(null, rewardEvent);
        if (downloadManager != null) {
            downloadManager.vf(new com.bytedance.sdk.openadsdk.core.fc.s.vf() {
                @Override
                public void m(long totalBytes, long downloadedBytes, String fileName, String mimeType) {
                    // The totalBytes > 0 check avoids dividing by zero, and the multiplication is
                    // done in long to avoid overflow. For example, 2,500 of 10,000 bytes gives
                    // 250,000 / 10,000 = 25.
                    if (totalBytes > 0) {
                        int progress = (int) ((downloadedBytes * 100L) / totalBytes);
                        com.bytedance.sdk.openadsdk.core.q.vf.vf_2.vf(adKey, 4, progress);
                    }
                }

                @Override
                public void s(long totalBytes, long downloadedBytes, String fileName, String mimeType) {
                    if (totalBytes > 0) {
                        int progress = (int) ((downloadedBytes * 100L) / totalBytes);
                        com.bytedance.sdk.openadsdk.core.q.vf.vf_2.vf(adKey, 2, progress);
                    }
                }

                @Override
                public void vf() {
                    // State 1 is sent with progress 0. Callbacks with sizes send states 2, 3 and 4
                    // with a computed percent, or states 5 and 6 with 100.
                    com.bytedance.sdk.openadsdk.core.q.vf.vf_2.vf(adKey, 1, 0);
                }

                @Override
                public void vf(long totalBytes, long downloadedBytes, String fileName, String mimeType) {
                    if (totalBytes > 0) {
                        int progress = (int) ((downloadedBytes * 100L) / totalBytes);
                        com.bytedance.sdk.openadsdk.core.q.vf.vf_2.vf(adKey, 3, progress);
                    }
                }

                @Override
                public void vf(long totalBytes, String fileName, String mimeType) {
                    com.bytedance.sdk.openadsdk.core.q.vf.vf_2.vf(adKey, 5, 100);
                }

                @Override
                public void vf(String fileName, String mimeType) {
                    com.bytedance.sdk.openadsdk.core.q.vf.vf_2.vf(adKey, 6, 100);
                }
            });
        }
        // When the context is an ei.s, it is told vf(2) after click handling is set up.
        if (this.s_3 instanceof com.bytedance.sdk.openadsdk.core.ei.s) {
            com.bytedance.sdk.openadsdk.core.ei.s infoFetcher = (com.bytedance.sdk.openadsdk.core.ei.s) this.s_3;
            infoFetcher.vf(2);
        }
    }

    /**
     * Reports an event for the ad model parsed from the given JSON and does nothing if the JSON or
     * the parsed model is null. The first report and the k.vf call always run for a parsed model.
     * The second report with the counter and current time is skipped while the counter is zero.
     */
    public void vf(final JSONObject eventData) {
        if (eventData != null) {
            yr targetModel = com.bytedance.sdk.openadsdk.core.vf_2.vf(eventData);
            if (targetModel != null) {
                String adTypeName = hs.s(cy_3);
                HashMap<String, Object> reportParams = new HashMap<>();
                // The counter object itself is placed in the map, so its value is whatever it
                // holds when the map is read.
                reportParams.put(NativeStringDecoder.decrypt(new byte[]{}, 180), this.b);
                com.bytedance.sdk.openadsdk.core.p.m.vf(targetModel, adTypeName, reportParams, null);
                com.bytedance.sdk.openadsdk.core.i.vf_2.vf().qv();
                k.vf(cy_3 != null ? cy_3.uv() : 0);
                JSONObject reportData = new JSONObject();
                try {
                    // This return skips only the second report, since the first one and the k.vf
                    // call have already run.
                    if (if__3 && b.get() == 0) return;
                    reportData.put(StringDecodeKt.decrypt(new byte[]{}, 215), b);
                    reportData.put(NativeStringDecoder.decrypt(new byte[]{}, 51), System.currentTimeMillis());
                    com.bytedance.sdk.openadsdk.core.p.m.vf(targetModel, adTypeName, StringDecodeKt.decrypt(new byte[]{}, 135), reportData, null);
                } catch (JSONException jsonException) {
                    n.vf(jsonException);
                }
            }
        }
    }

    /**
     * Copies the cache info from the model's mp().s() JSON into the model, only when its m() value
     * is 0 or 5. Any null along the way leaves the model unchanged.
     */
    private void vf(yr model) {
        if (model != null) {
            com.bytedance.sdk.openadsdk.core.ugeno.v.vf clickConfig = model.mp();
            if (clickConfig != null) {
                JSONObject cacheJson = clickConfig.s();
                if (cacheJson != null) {
                    g cacheInfo = g.vf(cacheJson);
                    if (cacheInfo != null && (cacheInfo.m() == 0 || cacheInfo.m() == 5)) {
                        model.vf(cacheInfo);
                    }
                }
            }
        }
    }

    /**
     * Sends a report built from the device's density dpi, density and scaled density. Most
     * coordinate and time fields are set to -1, with -1024 for cy. The s(...) value is 1 or 2
     * depending on b_2.kk().m(). Extra parameters from p are passed through unchanged.
     */
    private void vf(yr model, Map<String, Object> extraParams) {
        if (model == null) return;
        String adType = hs.s(model);
        int densityDpi = sf.ei(if__2.getContext());
        float cachedDensity = sf.x(if__2.getContext());
        float scaledDensity = sf.uv(if__2.getContext());
        b config = new b.vf()
                .x(-1.0F)
                .cy(-1.0F)
                .qv(-1.0F)
                .m(-1.0F)
                .s(-1L)
                .vf(-1L)
                .m(-1)
                .qv(-1)
                .cy(-1024)
                .s(com.bytedance.sdk.openadsdk.core.b_2.kk().m() ? 1 : 2)
                .vf(densityDpi)
                .vf(cachedDensity)
                .s(scaledDensity)
                .vf();
        com.bytedance.sdk.openadsdk.core.p.m.vf(StringDecodeKt.decrypt(new byte[]{}, 251), model, config, adType, true, extraParams, -1, false);
    }


    /**
     * Listener interface with a single no-argument callback; an instance is stored in tt_3 through
     * vf(vf_2).
     */
    public interface vf_2 {
        void vf();
    }
}
