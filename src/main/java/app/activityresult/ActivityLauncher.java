/*
 * Opens a route request according to its binding's launch type. Activity bindings get an Intent
 * built from the binding plus the request extras, started plainly or for a result depending on the
 * context and listener. Fragment and view bindings are created through the binding's factory and
 * handed back in the target, carrying the request extras. Handler-object bindings run a
 * RouteHandlerTask on a thread picked by the binding's thread mode. Finished requests go to
 * OpenRequests, while tracked activity launches with a listener go to TrackedRequests instead.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.router.core.binding.Binding;
import component.registry.ComponentFactory;
import app.sdk.core.util.Logger2;
import app.util.ThreadUtils;

/**
 * Opens the target of a binding for a request.
 */
public class ActivityLauncher {

    /**
     * The launch type values 1 to 4 cover the four target kinds; any other value matches no case,
     * so the request is neither started nor finished here.
     */
    public static void launch(RouteRequest request, Binding binding, ActionTarget target, RequestListener listener) {
        Logger2.INSTANCE.d(NativeStringDecoder.decodeString(new byte[]{}, 153), request.requestId, binding.describe());
        switch (binding.launchType) {
            case 1:
                //binding target class is Activity
                startActivity(request, binding, target, listener);
                break;
            case 2:
                //binding target class is Fragment
                Object fragment = null;
                // Creation defaults to true when the extras lack this flag; when it is false,
                // target.fragment stays unset but the request is still finished.
                if (request.extras.getBoolean(StringDecodeKt.decodeString(new byte[]{}, 250), true)) {
                    ComponentFactory componentFactory = binding.factory;
                    if (componentFactory != null) {
                        // The factory result is kept only if it is a Fragment; a null or any other
                        // object leaves the target unchanged.
                        fragment = componentFactory.create(null);
                    }
                    if (fragment instanceof Fragment) {
                        target.fragment = (Fragment) fragment;
                        //添加大量的可能用到的参数
                        target.fragment.setArguments(request.extras);
                    }
                }
                OpenRequests.finish(request, StringDecodeKt.decodeString(new byte[]{}, 247));
                break;
            case 3:
                //binding target class is View
                Object view = null;
                //默认创建View
                if (request.extras.getBoolean(StringDecodeKt.decodeString(new byte[]{}, 28), true)) {
                    ComponentFactory componentFactory = binding.factory;
                    if (componentFactory != null) {
                        // Unlike fragments, views are created with the request's context.
                        view = componentFactory.create(request.getContext());
                    }
                    if (view instanceof View) {
                        target.view = (View) view;
                        //view增加了tag - bundle
                        target.view.setTag(request.extras);
                    }
                }
                OpenRequests.finish(request, StringDecodeKt.decodeString(new byte[]{}, 143));
                break;
            case 4:
                //binding target class is Object
                final RouteHandler handler;
                if (binding.factory != null) {
                    // The factory result is cast directly, so an object that is not a RouteHandler
                    // throws ClassCastException here.
                    handler = (RouteHandler) binding.factory.create(null);
                } else {
                    handler = null;
                }

                if (handler != null) {
                    final int threadMode = binding.threadMode;
                    final RouteHandlerTask callable = new RouteHandlerTask(binding, request, handler, target, listener);

                    Handler mainHandler = ThreadUtils.mainHandler;
                    // Mode 1 posts the task to the main thread. Mode 2 moves it to the background
                    // executor only when called from the main thread or from a thread whose name
                    // contains the marker, and otherwise runs it inline. Any other mode runs it
                    // inline on the calling thread.
                    switch (threadMode) {
                        case 1:
                            ThreadUtils.runOnMainThread(callable);
                            break;
                        case 2:
                            if (Thread.currentThread() == Looper.getMainLooper().getThread()
                                    || Thread.currentThread().getName().contains(StringDecodeKt.decodeString(new byte[]{}, 203))) {
                                ThreadUtils.backgroundExecutor.submit(callable);
                            } else {
                                callable.run();
                            }
                            break;
                        default:
                            callable.run();
                            break;
                    }
                } else {
                    //无法获取有效参数，无法运行或者无法处理结果
                    OpenRequests.finish(request, StringDecodeKt.decodeString(new byte[]{}, 234));
                }
                break;
        }
    }

    /**
     * The binding's prebuilt Intent is used when present. Otherwise an explicit Intent to
     * targetClass is built, and if there is no class either, the request is finished and nothing
     * is started.
     */
    private static void startActivity(RouteRequest request, Binding binding, ActionTarget target, RequestListener listener) {

        final Context context = request.getContext();

        // The binding's own Intent object is modified below, so flags and extras set for this
        // request remain on it.
        Intent intent = binding.intent;
        if (intent == null) {
            intent = new Intent();
            if (binding.targetClass != null) {
                //自定义的Activity
                intent.setClass(context, binding.targetClass);
            } else {
                OpenRequests.finish(request, StringDecodeKt.decodeString(new byte[]{}, 234));
                return;
            }
        }
        if (request.extras.containsKey(StringDecodeKt.decodeString(new byte[]{}, 212))) {
            int flags = request.extras.getInt(NativeStringDecoder.decodeString(new byte[]{}, 52));
            // setFlags replaces any existing flags; the NEW_TASK flag is added afterwards, so it
            // survives.
            intent.setFlags(flags);
        }
        //设置默认的Intent标记位 -- 启动需要获取Activity的上下文
        if (!(context instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
            // non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }//设置识别ID
        intent.putExtra(StringDecodeKt.decodeString(new byte[]{}, 246), request.requestId);
        // The extras are copied after the request id, so an extra under the same key would
        // overwrite that id.
        intent.putExtras(request.extras);

        //默认的请求码
        final int requestCode;
        //设置请求码
        final boolean hasRequestCode = request.extras.containsKey(StringDecodeKt.decodeString(new byte[]{}, 212));
        if (hasRequestCode) {
            requestCode = request.extras.getInt(NativeStringDecoder.decodeString(new byte[]{}, 137));
        } else {
            // Without the key, for example, requestCode is 1024, which only matters on the
            // ListenerAdapter path.
            requestCode = 1024;
        }
        //启动方式
        final boolean started;
        // started only records whether the context is an Activity, which both result-based starts
        // and the transition override need.
        if (!(context instanceof Activity)) {
            started = false;
        } else {
            started = true;
        }

        // Order of choice: a ListenerAdapter listener goes through ResultRequest; else a present
        // request code uses startActivityForResult; else a plain start with no result. A
        // non-Activity context always takes the plain start.
        if (started && listener instanceof RequestListener.ListenerAdapter) {
            ResultRequest.startActivityForResult((Activity) context, intent, requestCode, (RequestListener.ListenerAdapter) listener);
        } else if (started && hasRequestCode) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode,
                    intent.getBundleExtra(NativeStringDecoder.decodeString(new byte[]{}, 81)));
        } else {
            ContextCompat.startActivity(context, intent,
                    intent.getBundleExtra(NativeStringDecoder.decodeString(new byte[]{}, 224)));
        }

        //抓取所属动画
        final int[] transitionAnimIDArray = request.extras.getIntArray(StringDecodeKt.decodeString(new byte[]{}, 231));
        //安排好动画
        if (started && transitionAnimIDArray != null && transitionAnimIDArray.length == 2) {
            ((Activity) context).overridePendingTransition(transitionAnimIDArray[0], transitionAnimIDArray[1]);
        }
        // Tracked requests stay open to wait for a later result; all others are finished right
        // after the start.
        if (binding.trackResult && listener != null) {
            Logger2.INSTANCE.w(NativeStringDecoder.decodeString(new byte[]{}, 97), request.requestId);
            TrackedRequests.track(request);
        } else {
            OpenRequests.finish(request, StringDecodeKt.decodeString(new byte[]{}, 198));
        }
    }
}
