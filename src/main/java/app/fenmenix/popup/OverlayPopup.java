/*
 * Shows the view in `PopupConfig.anchor` as an in-app panel window, wrapped in a
 * `TouchInterceptLayout` and added through `WindowManager` with the activity's window token.
 * `show()` attaches at once when a token exists. Otherwise it posts `attemptShow` onto the
 * activity's content view and attaches later from that view's message queue. `attachPopup` creates
 * the `WindowHelper2`, builds the layout params, then `attachContent` adds the container and
 * routes touches to `helper.handleTouch` and layouts to `updateViewLayout`. `setVisibility` and
 * `removeView` later act on that same container and keep `config.visible` in step.
 */
package app.fenmenix.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.natives.codec.strings.NativeStringDecoder;

import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.clipboard.panel.LayoutAware;
import app.codec.strings.StringDecodeKt;
import app.ui.listener2.LayoutListener;
import app.ui.listener2.TouchListener;

import oOoOO00O.oOOOOoo0.ooOO0o00.oOoOO00O.util.CommonUtils;
import oOoOO00O.oOOOOoo0.ooOO0o00.oOoOO00O.util.WindowHelper2;

public class OverlayPopup {
    private Context context;
    private PopupConfig config;
    private TouchInterceptLayout container;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private WindowHelper2 helper;
    public OverlayPopup(Context context, PopupConfig config){
        this.context=context;
        this.config =config;
    }
    //创建参数
    private void buildLayoutParams() {
        // `windowManager` is first assigned here, so this method must run before `attachContent`,
        // which calls `windowManager.addView`.
        windowManager = (WindowManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{},59));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        layoutParams=params;
        // A panel type needs the token of an application window; `getWindowToken2` supplies it and
        // yields null when there is no activity, window or attached decor view.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.token=getWindowToken2();
        params.format = PixelFormat.RGBA_8888;
        // With START|TOP gravity, `x` and `y` are pixel offsets from the top-left corner.
        params.gravity = Gravity.START | Gravity.TOP;

        // 设置标志位
        params.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |  // 允许外部触摸
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;      // 不获取焦点

        // 设置大小为包裹内容
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // 设置初始位置
        if (config.offset != null) {
            params.x= config.offset.first;
            params.y = config.offset.second;
        }
    }
    /**
     * Follows activity, then window, then decor view, returning null at the first missing step;
     * the decor view's token is also null until it is attached, and `show()` relies on that to
     * decide whether to defer.
     */
    private IBinder getWindowToken2(){
        if(getActivity()==null) return  null;
      Window window= getActivity().getWindow();
      if(window==null) return  null;
    return window.getDecorView().getWindowToken();

    }
    //附加弹窗到窗口
    private boolean attachPopup() {

        // Any exception from creating the helper, building the params or adding views is logged,
        // and the method returns false.
        try {
            helper = new WindowHelper2(context, config);
            buildLayoutParams();

            // `visible` becomes true and the listener fires only after the container was added to
            // the window manager.
            if (attachContent()) {
                config.visible=true;
                if(config.listener!=null)
                    config.listener.onViewDetached(config.anchor);
                return true; // 成功后返回true
            }
        } catch (Exception e) {
            AppLog2.debugTraced(app.codec.strings.StringDecodeKt.decodeString(new byte[]{},86), e.getMessage());
        }
        return false; // 失败返回false
    }
    @SuppressLint("ClickableViewAccessibility")
    private  boolean attachContent(){

        // The container is built on the anchor's own context when there is an anchor, else on the
        // popup's context.
        Context ctx = config.anchor != null
                ? config.anchor.getContext()
                : context;

        container =new TouchInterceptLayout(ctx,config);
        container.setTag(CommonUtils.emptyToDefault(config.key));
        //添加内容视图
        View content = config.anchor;
        // With no anchor, `container` is already assigned but never added, so `removeView` later
        // skips it through its `isAttachedToWindow` check.
        if(content ==null) {

            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{},187), app.codec.strings.StringDecodeKt.decodeString(new byte[]{},105));
            return false;
        }

        // The content is added invisible; this method never makes it visible again.
        content.setVisibility(View.INVISIBLE); // 待测量
        // If `content` already has a parent, `ViewGroup.addView` throws `IllegalStateException`,
        // which `attachPopup` catches and turns into false.
        container.addView(content);
        windowManager.addView(container, layoutParams);
        container.touchListener = new TouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                // The helper receives the same `windowManager` and `layoutParams` that added the
                // container, so it works on this window's live parameters.
                helper.handleTouch(container,event, windowManager,layoutParams);
            }
        };
          container.layoutListener=new LayoutListener() {
              @Override
              public void onLayout() {

                  if(content instanceof LayoutAware){
                      ((LayoutAware) content).onLayout();
                  }
                  config.anchor=content;
                  // Re-applying the shared `layoutParams` after each layout makes any changes made
                  // to that object since the last update take effect.
                  windowManager.updateViewLayout(container, layoutParams);
                  AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{},156), NativeStringDecoder.decodeString(new byte[]{},202));
              }
        };
        return true;
    }

    public PopupConfig getConfig() {
        return config;
    }

    /**
     * The guard makes this a no-op when the container was never added or is already removed, so
     * repeated calls are harmless.
     */
    public void removeView(){
        if(windowManager!=null&&container!=null&&container.isAttachedToWindow())
        windowManager.removeViewImmediate(container);
    }

    /**
     * `remove` holds a `View` visibility constant; the registry passes `VISIBLE` from `show` and
     * `GONE` from `hide`.
     */
    public void setVisibility(int remove) {
        if(container==null||container.getChildCount()<1)  return;
        // A request for the current state returns early, so `config.visible` and the listener
        // change only on real transitions.
        if(container.getVisibility()==remove) return;
        container.setVisibility(remove);
        View view=container.getChildAt(0);
        // `VISIBLE` sets `visible` and calls `onViewDetached`; any other value, such as
        // `INVISIBLE` or `GONE`, clears it and calls `onViewClicked`, in both cases with the
        // content view at child index 0.
        if(remove==View.VISIBLE) {
            config.visible=true;
            if(config.listener!=null)
                config.listener.onViewDetached(view);
        }
        else{
            config.visible=false;
            if(config.listener!=null)
                config.listener.onViewClicked(view);
        }
    }
    /**
     * When the context is not an `Activity`, falls back to `SdkManager`'s last activity, which may
     * be null.
     */
    private Activity getActivity(){
    if(context instanceof Activity) return (Activity) context;
    return SdkManager.sharedInstance().getLastActivity();
    }
    public void show() {

        // With no token yet, the attach is deferred through the content view's queue; with no
        // activity or no content view, it is only logged and nothing is shown.
        if(getWindowToken2()==null){
            if(getActivity()!=null){
                View view = getActivity().findViewById(android.R.id.content);
                if(view!=null){
                    //contentView.post(Runnable)：将代码放到 View 的 message queue 里，也就是其实内容是被放在 View 的事件机制里。
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            // This runs later on the UI thread, and `attemptShow` does not check
                            // the token again before attaching.
                            if(attemptShow(OverlayPopup.this))
                                AppLog2.debugTraced(app.codec.strings.StringDecodeKt.decodeString(new byte[]{},131), app.codec.strings.StringDecodeKt.decodeString(new byte[]{},105));
                            else
                                AppLog2.debugTraced(app.codec.strings.StringDecodeKt.decodeString(new byte[]{},58), app.codec.strings.StringDecodeKt.decodeString(new byte[]{},154));
                        }
                    });

                }
                else {
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{},52),NativeStringDecoder.decodeString(new byte[]{},165));
                }

            }
            else {
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{},206),NativeStringDecoder.decodeString(new byte[]{},210));
            }
        }
        else{
            if(attemptShow(OverlayPopup.this))
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{},249), app.codec.strings.StringDecodeKt.decodeString(new byte[]{},19));
            else
                AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{},221), NativeStringDecoder.decodeString(new byte[]{},132));
        }
    }
    /**
     * These static accessors expose the popup's private window state to other code.
     */
    public static WindowManager getWindowManagerOf(OverlayPopup popup){
        return popup.windowManager;
    }
    public static WindowHelper2 getHelperOf(OverlayPopup popup){
        return popup.helper;
    }
    /**
     * Each call builds a fresh helper, layout params and container and adds them as a new window.
     */
    public static boolean attemptShow(OverlayPopup popup) {

      return  popup.attachPopup(); // 成功后返回true

    }

    public static PopupConfig getConfigOf(OverlayPopup popup){
        return popup.config;
    }
    public static TouchInterceptLayout getContainerOf(OverlayPopup popup) {
        return popup.container;
    }

    public static WindowManager.LayoutParams getLayoutParamsOf(OverlayPopup popup) {
        return popup.layoutParams;
    }


}
