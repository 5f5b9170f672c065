/*
 * Declares the contract an analytics backend fulfils: host application and activity lifecycle
 * hooks, payment and item tracking, level progress, account sign-in, and generic event reporting.
 * Core hooks are abstract, so every concrete subclass must implement them. Optional hooks, such as
 * page tracking, common and custom parameters, first-launch events, the init callback and
 * real-time and crash uploads, have empty bodies and do nothing unless a subclass overrides them.
 * Callers drive the lifecycle methods from the matching Android callbacks, so their order follows
 * the platform's order.
 */
package analytics.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import app.analytics.service.core.registry.init.InitCallback;

public abstract class AbstractAnalytics {

    /**
     * Called from the application's attachBaseContext, which Android runs before
     * Application.onCreate, so a backend must not rely here on work done in applicationOnCreate.
     */
    public abstract void applicationAttachBaseContext(Application application);

    /**
     * Called from Application.onCreate, after applicationAttachBaseContext has already run for the
     * same application object.
     */
    public abstract void applicationOnCreate(Application application);

    /**
     * 初始化
     */
    public abstract boolean init(Context context);

    /**
     * Closes the per-activity sequence started by onCreate; a subclass should release anything it
     * tied to that activity in onCreate or onResume.
     */
    public abstract void onDestroy(Activity activity);

    /**
     * 在 Activity 的 onPause() 中调用
     */
    public abstract void onPause(Activity activity);

    /**
     * 在 Activity 的 onResume() 中调用
     */
    public abstract void onResume(Activity activity);

    /**
     * The default ignores the map entirely, so parameters passed to a backend that does not
     * override this are silently dropped.
     */
    public void trackCommonParameter(Map<String, Object> map) {

    }

    /**
     * 设置account id
     *
     * @param accountId account id
     */
    public void setAccountId(String accountId) {

    }

    /**
     * 统计应用内付费
     */
    public abstract void pay(double cash, double coin, int source);

    /**
     * 统计应用内付费
     */
    public abstract void pay(double cash, String goods, int count, double virtualCurrencyAmount, int paymentType);

    /**
     * 统计道具购买
     */
    public abstract void buy(String goods, int amount, double price);

    /**
     * 记录道具的其他来源
     */
    public abstract void bonus(String goods, int amount, double price, int source);

    /**
     * 记录道具的其他来源
     */
    public abstract void bonus(double coin, int source);

    /**
     * 记录道具的消耗
     */
    public abstract void use(String goods, int amount, double price);

    /**
     * 统计关卡事件 - 开始
     */
    public abstract void startLevel(String level);

    /**
     * 统计关卡事件 - 完成
     */
    public abstract void finishLevel(String level, String duration);

    /**
     * 统计关卡事件 - 失败
     */
    public abstract void failLevel(String level, String duration);

    /**
     * 页面信息的开始时记录
     */
    public void onPageStart(String pageName) {

    }

    /**
     * 页面信息的结束时记录
     */
    public void onPageEnd(String pageName) {

    }

    /**
     * 设置线上或者开发环境
     */
    public abstract void setDebugMode(boolean enable);

    /**
     * 设置 OpenGL 上下文
     */
    public abstract void setOpenGLContext(GL10 gl);

    /**
     * 设置首次启动事件
     */
    public void setFirstLaunchEvent(Context context, List<String> events) {

    }

    /**
     * 设置玩家等级
     */
    public abstract void setPlayerLevel(int level);

    /**
     * 用在onActivityResult生命周期
     */
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * 在 Activity 的 onCreate() 中调用
     */
    public abstract void onCreate(Activity activity);

    /**
     * 当用户在游戏登录成功时，可以调用此接口，统计用户账号
     */
    public abstract void profileSignIn(String accountId);

    /**
     * 当用户在游戏登录成功时，可以调用此接口，统计用户账号
     */
    public abstract void profileSignIn(String provider, String accountId);

    /**
     * 用户账号登出
     */
    public abstract void profileSignOff();

    /**
     * 打点函数
     */
    public abstract void event(Context context, String path);

    /**
     * 打点函数
     */
    public abstract void event(Context context, String path, String value);

    /**
     * 打点函数
     */
    public abstract void event(Context context, String path, HashMap<String, String> map);

    /**
     * 打点函数
     */
    public abstract void eventValue(Context context, String path, HashMap<String, String> params, int times);

    /**
     * 设置初始化回调
     */
    public void setDNAnalyticsInitCallBack(InitCallback callBack) {

    }


    /**
     * 实时上传的事件
     */
    public void realTimeUpload(String eventId, HashMap<String, Object> attributes) {

    }

    /**
     * 实时上传的事件(崩溃数据上报专用)
     */
    public void crashUpload(String eventId, HashMap<String, Object> attributes) {

    }

    /**
     * 设置自定义的参数
     */
    public void trackCustomParameter(String event) {
    }
}
