/*
 * Decides whether a playable ad's activity is in an immersive state, using a one-shot flag armed
 * by onFlagChanged. checkImmersive consumes that flag, then accepts any of three signals in order:
 * a manufacturer-specific system setting, a timing match between the last flag time and the last
 * time system UI became visible, or the decor view's hide-navigation bit. registerUiListener
 * applies immersive mode. Each time system UI turns visible, it records that moment through
 * recordResume and reapplies immersive mode five seconds later. checkImmersive can return true
 * only after onFlagChanged(4) has armed the flag since it was last consumed.
 */
package com.bytedance.sdk.openadsdk.core.playable.immersive;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.natives.codec.strings.NativeStringDecoder;

/**
 * 沉浸式模式辅助类
 */
public class ImmersiveHelper {

    // 上次收到目标标志值的时间戳
    private long lastFlagTime = 0;
    // 上次系统 UI 变为可见的时间戳
    private long lastResumeTime = 0;
    // 检测到沉浸式标志是否等待处理
    private boolean pendingFlag;
    // 是否需要区分厂商检测
    private final boolean needsCheck;

    public ImmersiveHelper(String adType) {
        // Fixed at construction: true only when adType equals, ignoring case, one of two decoded
        // strings; a null adType gives false.
        needsCheck = NativeStringDecoder.decodeString(new byte[]{}, 55).equalsIgnoreCase(adType)
                || NativeStringDecoder.decodeString(new byte[]{}, 118).equalsIgnoreCase(adType);
    }



    /**
     * 检测沉浸式模式状态
     *
     * @param activity 应用 activity
     * @return 是否启用沉浸式模式
     */
    public boolean checkImmersive(Activity activity, AdModel2 adModel) {
        if (activity == null) return false;
        if (adModel == null) return false;

        // 保存状态并重置等待中的标志位
        boolean hasPendingFlag = pendingFlag;
        // Cleared before the playable test, so each armed flag is consumed by one call that gets
        // past the null checks, whatever that call returns.
        pendingFlag = false;

        if (!adModel.isPlayable()) return false;

        // 没有等待中的标志位，则直接返回
        if (!hasPendingFlag) return false;

        // 检测是否已全局开启沉浸模式
        if (SystemSettingsChecker.isImmersiveSettingEnabled(activity)) {
            return true;
        }

        // 短时间内检测到的变化视作有效
        if (isRecentlyChanged()) return true;

        try {
            // For the matching ad types, devices that isSpecialVendor reports skip the view flag
            // and yield false.
            if (needsCheck) {
                // 特定厂商不查询界面标志
                return !SystemSettingsChecker.isSpecialVendor() && isImmersiveFlagSet(activity);
            } else {
                return isImmersiveFlagSet(activity);
            }
        } catch (Throwable ignore) {
        }

        // Reached only when reading the view flag throws.
        return false;
    }

    /**
     * 注册 UI 适配监听器
     */
    public void registerUiListener(final Activity activity, final AdModel2 adModel) {
        if (activity == null) return;
        if (adModel == null) return;

        if (!adModel.isPlayable()) return;

        // 每次注册监听前先设置 UI
        ScreenUtils2.enableImmersiveMode(activity);

        try {
            final View decorView = activity.getWindow().getDecorView();
            // A listener set here replaces any earlier one on the same decor view.
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // View.VISIBLE is 0, so this fires only when no system UI flags are set.
                    if (visibility == View.VISIBLE) {
                        recordResume();
                        // 尝试在 5 秒延迟后重新设置沉浸式模式
                        try {
                            if (activity.isFinishing()) return;
                            // Each visible event posts its own delayed task; the finishing check
                            // happens at post time, not when the task runs.
                            decorView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ScreenUtils2.enableImmersiveMode(activity);
                                }
                            }, 5000);
                        } catch (Throwable ignore) {
                        }
                    }
                }
            });
        } catch (Throwable ignore) {
        }
    }

    /**
     * 记录收到目标标志值时的时间戳
     *
     * @param flags 传入的状态值
     */
    public void onFlagChanged(int flags) {
        // Matches the whole value: flags 4 arms the flag and stamps the time, while 6 or 0 disarms
        // it and leaves lastFlagTime as it was.
        boolean hasTargetFlag = (flags == 0x00000004);
        this.pendingFlag = hasTargetFlag;
        if (hasTargetFlag) {
            this.lastFlagTime = System.currentTimeMillis();
        }
    }

    /**
     * 记录当前时间戳
     */
    public void recordResume() {
        this.lastResumeTime = System.currentTimeMillis();
    }

    /**
     * 查询界面是否设置了隐藏导航栏的标志
     *
     * @return true 为已设置，false 为未设置
     */
    private boolean isImmersiveFlagSet(Activity activity) {
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Only the hide-navigation bit is tested; other visibility bits are ignored.
        return (flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    }

    /**
     * 检查两次记录的时间戳是否相距很近
     *
     * @return true 为最近变更过，false 为没有
     */
    private boolean isRecentlyChanged() {
        // Example: flag at 10000 ms and resume at 10200 give 200, so true; resume at 10400 gives
        // 400, false. Order does not matter because of abs, and a never-set lastFlagTime of 0
        // gives -1, so false.
        long flagInterval = lastFlagTime > 0 ? Math.abs(lastFlagTime - lastResumeTime) : -1;
        return flagInterval >= 0 && flagInterval < 300;
    }
}
