/*
 * Computes a full-screen size in dp for one draw-feed express ad and requests that ad from
 * TTAdSdk. Width comes from DisplayUtils' screen width. Height starts from the display's real
 * pixel height, loses the status bar height when any of several notch checks fires, and is then
 * converted to dp. Before measuring, the last activity's window is switched to an immersive layout
 * with the navigation bar hidden. The slot asks for one preloaded ad and passes results to an
 * ExpressAdLoadListener for the same item; with no last activity the item fails at once.
 */
package ad.splash;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ads.headline.HeadlineAdapter;
import com.natives.codec.strings.NativeStringDecoder;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ExpressDrawAdLoader {
    public void loadDrawAd(AdItem item) {
        // Width is read from the application context, so it does not depend on the activity found
        // below.
        float expressViewWidth = DisplayUtils.getScreenWidthDp(AdManager2.getDefault().getApplication());
        float expressViewHeight;
        Activity activity = SdkManager.sharedInstance().getLastActivity();
        if (activity != null) {
            try {
                View decorView = activity.getWindow().getDecorView();
                // Layout flags are applied before measuring so the ad is sized for a window drawn
                // behind the system bars; any failure here is only printed.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Without an activity nothing can be measured, so the item is failed and no request is
        // sent.
        if (activity == null) {
            item.onLoadFailed();
            return;
        }
        //noinspection ConstantConditions
        WindowManager windowManager = (WindowManager) activity.getSystemService(StringDecodeKt.decodeString(new byte[]{}, 120));
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Real metrics include the space taken by system bars, so heightPixels is the full panel
        // height.
        defaultDisplay.getRealMetrics(outMetrics);
        int heightPixels = outMetrics.heightPixels;
        boolean hasNotch = false;
        // On API 28 and above, a non-null DisplayCutout in the root insets means a notch; the
        // insets are null before the decor view is attached, which leaves this check false.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout displayCutout = null;
                if (rootWindowInsets != null) {
                    displayCutout = rootWindowInsets.getDisplayCutout();
                }
                if (displayCutout != null) {
                    hasNotch = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The fallback checks run one after another, each only while every earlier check has found
        // no notch.
        if (!hasNotch) {
            String queryKey = NativeStringDecoder.decodeString(new byte[]{}, 102);
            boolean classFound = false;
            try {
                // The reflective query is tried only when this class can be loaded; otherwise the
                // next check runs directly.
                Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 156));
                classFound = true;
            } catch (Exception ignore) {
            }
            if (classFound) {
                try {
                    ClassLoader mClassLoader = activity.getClassLoader();
                    Class<?> vendorClass = mClassLoader.loadClass(StringDecodeKt.decodeString(new byte[]{}, 120));
                    Method vendorMethod = vendorClass.getMethod(NativeStringDecoder.decodeString(new byte[]{}, 102), String.class, int.class);
                    // The class object is passed as the receiver, which a static method ignores; a
                    // returned 1 counts as a notch, and any caught reflection failure leaves the
                    // flag false.
                    hasNotch = (int) vendorMethod.invoke(vendorClass, new String(queryKey), 0) == 1;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            if (!hasNotch) {
                boolean vendorFlag = false;
                try {
                    ClassLoader mClassLoader = activity.getClassLoader();
                    Class<?> mClassType = mClassLoader.loadClass(NativeStringDecoder.decodeString(new byte[]{}, 134));
                    Method mClassMethod = mClassType.getMethod(StringDecodeKt.decodeString(new byte[]{}, 197));
                    // Any Throwable, including a failed cast or a null result, leaves vendorFlag
                    // false.
                    vendorFlag = (Boolean) mClassMethod.invoke(mClassType);
                } catch (Throwable ignore) {

                }
                hasNotch = vendorFlag;
                if (!hasNotch) {
                    String value = NativeStringDecoder.decodeString(new byte[]{}, 65);
                    String featureName = "";
                    // The feature name is built by replacing a marker substring in the decoded
                    // value; if the value is empty or contains neither marker, the system-feature
                    // query runs with an empty name alongside DisplayUtils.hasCutout.
                    if (!TextUtils.isEmpty(value)) {
                        String firstReplacement = NativeStringDecoder.decodeString(new byte[]{}, 215);
                        String secondReplacement = StringDecodeKt.decodeString(new byte[]{}, 224);
                        if (value.contains(NativeStringDecoder.decodeString(new byte[]{}, 125))) {
                            featureName = value.replace(StringDecodeKt.decodeString(new byte[]{}, 219), firstReplacement);
                        } else if (value.contains(NativeStringDecoder.decodeString(new byte[]{}, 126))) {
                            featureName = value.replace(NativeStringDecoder.decodeString(new byte[]{}, 146), secondReplacement);
                        }
                    }
                    // 根据系统特性判断是否需要扣除状态栏高度
                    hasNotch = activity.getPackageManager().hasSystemFeature(featureName) || DisplayUtils.hasCutout(activity);
                }
            }
        }
        // Example: a 2400px real height with an 80px status bar gives 2320px when a notch is found
        // and 2400px otherwise, before conversion to dp.
        float height = heightPixels;
        if (hasNotch) {
            height -= DisplayUtils.getStatusBarHeight(activity);
        }
        expressViewHeight = DisplayUtils.pxToDp(activity, height);
        AppLog2.d(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 68) + expressViewWidth
                + NativeStringDecoder.decodeString(new byte[]{}, 116) + expressViewHeight);

        // 创建 Ad Slot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(item.getCodeId()) // 广告位置 ID
                // 期望个性化模版广告的大小,单位dp
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setAdCount(1) // 请求1条广告
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        // 加载广告
        TTAdSdk.getAdManager().createAdNative(AdManager2.getDefault().getApplication()).loadExpressDrawFeedAd(adSlot,
                new ExpressAdLoadListener(item));
    }
}
