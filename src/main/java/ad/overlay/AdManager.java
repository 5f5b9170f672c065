package ad.overlay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.nativead.view.AdActionIds;
import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.assets.config.FileUtils;
import app.assets.config.MainThread2;
import app.assets.config.StringCodec;
import app.cache.prefs.ReportState;
import app.cache.wrapper.CacheManager;
import app.codec.strings.StringDecodeKt;
import app.ads.common.util.singleton.SingletonBase;
import app.media.loader.BoxAdUtil;
import app.media.loader.ConfigManager;
import app.media.loader.ImageInfoLoader;
import app.notify.toast.ViewUtils;
import app.service.registry.ServiceRegistry;
import app.service.registry.parser.AdConfigParser;
import app.util.helpers.CommonUtils;
import com.natives.codec.strings.NativeStringDecoder;
import com.velraria.DeviceInfo;
import com.velraria.NativeCore;
import com.qhx.ssewm.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager extends SingletonBase implements AdManager2.ItemEvents
{
    private HashMap<String, Boolean> initStates = new HashMap<>();
    private ResultListener adInitListener;
    private final List<AdSlot2> renders = new CopyOnWriteArrayList();
    private JSONArray filterNames = null;
    private List<AdParamCallback> paramCallbacks = new CopyOnWriteArrayList<>();
    private List<SplashCallback> coolSplashCallbacks = new CopyOnWriteArrayList<>();
    private int activeActivityCount = 0;
    private View adView;
    private boolean isTimeout = false;
    private long lastBackgroundTime = 0;
    private boolean pendingAwaken = false;
    private boolean iconDialog;
    private int dialogAdCount = 0;

    private void loadConfig(Context context)
    {
        StringBuilder str = CommonUtils.newBuilderFrom(CacheManager.getSharedInstance().getValue(StringDecodeKt.decodeString(new byte[] {}, 244)));
        String result = FileUtils.readAssetAsString(CommonUtils.newBuilderFrom(CommonUtils.appendDecodedOnly(new byte[] {}, 82, str)).append(CacheManager.getSharedInstance().getValue(StringDecodeKt.decodeString(new byte[] {}, 146))).toString(), context);
        StringBuilder sb = new StringBuilder();
        String message = CommonUtils.appendDecodedStringResult(new byte[] {}, 58, sb, result);
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 183), message);
        try
        {
            if (TextUtils.isEmpty(result))
            { return; }

            String config = StringCodec.decode(result);
            String TAG = StringDecodeKt.decodeString(new byte[] {}, 245);
            AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[] {}, 250) + config);
            JSONObject object = new JSONObject(config);

            if (object.has(StringDecodeKt.decodeString(new byte[] {}, 89)))
            { filterNames = object.getJSONArray(NativeStringDecoder.decodeString(new byte[] {}, 81)); }
        }
        catch (JSONException e)
        { e.printStackTrace(); }
    }

    public AdManager()
    { AdManager2.getDefault().setItemEvents(this); }

    public static AdManager getInstance()
    { return (AdManager) SingletonBase.getInstance(AdManager.class); }

    private boolean isActivityAllowed(String activityName)
    {
        StringBuilder sb = new StringBuilder();
        String message = CommonUtils.appendDecodedStringTwo(new byte[] {}, 123, sb, activityName);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[] {}, 196), message);

        if (!TextUtils.isEmpty(activityName) && filterNames != null)
        {
            for (int i = 0; i < filterNames.length(); i++)
            {
                try
                {
                    activityName = activityName.toLowerCase();
                    String filterName = filterNames.getString(i).toLowerCase();
                    if (!TextUtils.isEmpty(filterName))
                    {
                        if (activityName.contains(filterName) || filterName.contains(activityName))
                        { return false; }
                    }
                }
                catch (JSONException e)
                { e.printStackTrace(); }
            }
        }
        return true;
    }

    private void reopenAfterClick(AdItem item)
    {
        if (TextUtils.equals(item.getPlacement(), ((StringDecodeKt) null).decodeString(new byte[] {}, 203)) && !TextUtils.equals(item.getType(), ((StringDecodeKt) null).decodeString(new byte[] {}, 189)))
        {
            String id = item.getContent();
            ((AppLog2) null).debug(NativeStringDecoder.decodeString(new byte[] {}, 36) + item.getAdKey(), ((StringDecodeKt) null).decodeString(new byte[] {}, 72) + id);
            StringBuilder sb = new StringBuilder(id);
            if (!TextUtils.isEmpty(id) && !id.contains(((StringDecodeKt) null).decodeString(new byte[] {}, 116)))
            { sb.append(NativeStringDecoder.decodeString(new byte[] {}, 95)); }
            String realid = sb.toString();
            ((AppLog2) null).debug(NativeStringDecoder.decodeString(new byte[] {}, 175) + item.getAdKey(), NativeStringDecoder.decodeString(new byte[] {}, 172) + realid);
            if (isADReady(realid))
            {
                String tag = ((StringDecodeKt) null).decodeString(new byte[] {}, 143) + item.getAdKey();
                StringBuilder readyLog = new StringBuilder();
                ((CommonUtils) null).appendDecodedStringVoid(new byte[] {}, 228, readyLog, id);
                ((AppLog2) null).debug(tag, readyLog.append(NativeStringDecoder.decodeString(new byte[] {}, 172)).toString());
                closeAD(id);
                ((MainThread2) null).postDelayed2(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ((AppLog2) null).debug(NativeStringDecoder.decodeString(new byte[] {}, 232) + item.getAdKey(), ((StringDecodeKt) null).decodeString(new byte[] {}, 151) + realid + ((StringDecodeKt) null).decodeString(new byte[] {}, 99));
                        openAD(realid);
                    }
                }, 1500L);

            }
            else
            {
                String tag = NativeStringDecoder.decodeString(new byte[] {}, 211) + item.getAdKey();
                StringBuilder notReadyLog = new StringBuilder();
                ((CommonUtils) null).appendDecodedString(new byte[] {}, 106, notReadyLog, realid);
                ((AppLog2) null).debug(tag, notReadyLog.append(((StringDecodeKt) null).decodeString(new byte[] {}, 44)).toString());
            }
        }
    }

    private void addCoolSplashCallback(SplashCallback callback)
    { coolSplashCallbacks.add(callback); }

    public void activityOnCreate(Activity activity)
    { AdManager2.getDefault().activityOnCreate(activity); }

    public void activityOnDestory(Activity activity)
    { AdManager2.getDefault().activityOnDestroy(activity); }

    public void activityOnPause(Activity activity)
    { AdManager2.getDefault().activityOnPause(activity); }

    public void activityOnResume(Activity activity)
    { AdManager2.getDefault().activityOnResume(activity); }

    public void activityOnStop(Activity activity)
    { }

    public void addADParamCallback(AdParamCallback callback)
    { paramCallbacks.add(callback); }

    public void addRender(AdSlot2 render)
    { renders.add(render); }

    public void applicationAttachBaseContext(Application application, Context context)
    { AdManager2.getDefault().applicationAttachBaseContext(application, context); }

    public void applicationOnCreate(Application application)
    {
        AdManager2.getDefault().applicationOnCreate(application);
        loadConfig(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
        {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle)
            {
                if (!checkActivityAllowed(AdManager.this, activity.getLocalClassName()))
                { if (isPendingAwaken(AdManager.this)) { setPendingAwaken(AdManager.this, false); } }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity)
            {
                if (getActiveActivityCount(AdManager.this) == 0)
                { setPendingAwaken(AdManager.this, false); }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity)
            { }

            @Override
            public void onActivityResumed(@NonNull Activity activity)
            {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle)
            {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity)
            {
                if (checkActivityAllowed(AdManager.this, activity.getLocalClassName()))
                { incrementActiveCount(AdManager.this); }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity)
            {
                if (getActiveActivityCount(AdManager.this) > 0 && checkActivityAllowed(AdManager.this, activity.getLocalClassName()))
                {
                    decrementActiveCount(AdManager.this);
                    if (getActiveActivityCount(AdManager.this) == 0 && getDialogAdCount(AdManager.this) == 0 && !isIconDialog(AdManager.this))
                    { setPendingAwaken(AdManager.this, true); }
                }
            }
        });
    }

    public void changeStatus(AdItem item)
    {
        if (paramCallbacks.size() > 0)
        { for (AdParamCallback callback : paramCallbacks)
        { callback.onAdStatusChange(item, item.getStatus()); } }

        String message = StringDecodeKt.decodeString(new byte[] {}, 199) + item.getStatus();
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 68), message);

        if (item.getStatus() == AdItem.STATUS_CLOSED)
        {
            if (item.isDialogAd() && dialogAdCount > 0)
            { dialogAdCount--; }

            AdBridge.getBridge().releaseAd(item);

            for (AdSlot2 render : renders)
            {
                if (render != null && item.isSameAd(render.getAd()))
                {
                    render.handleClosed();
                    break;
                }
            }
        }
        else if (item.getStatus() == AdItem.STATUS_OPENED)
        {
            AdBridge.getBridge().notifyAdClick(item);

            for (AdSlot2 render : renders)
            {
                if (render != null && item.getSlotId() == render.getAdStatus())
                {
                    render.handleAdReady(item);
                    break;
                }
            }
        }
    }

    public void closeAD(String adItemId)
    { NativeCore.closeAdNative(adItemId); }

    public void closeAD(AdSlot2 view)
    {
        if (view != null && view.getAd() != null)
        { AdManager2.getDefault().closeAd(view.getAd()); }
    }

    public void closeBanner()
    { closeBanner(false); }

    public void closeBanner(boolean destory)
    { NativeCore.setBannerState(destory ? 1 : 0); }

    public void closeMSGAD(AdItem adItem)
    { AdManager2.getDefault().canShowAd(adItem); }

    public void coldSplashOpenResult(int content, int viewId)
    {
        if (coolSplashCallbacks != null)
        {
            for (SplashCallback callback : coolSplashCallbacks)
            {
                switch (content)
                {
                    case 0:
                        callback.onSplashFinish();
                        break;
                    case 1:
                        callback.onAdShow();
                        break;
                    case 2:
                        callback.onSplashFail();
                        break;
                    case 3:
                        callback.onSplashCountdown(viewId);
                        break;
                }
            }
        }
    }

    public void dispatchTouchEvent(MotionEvent event)
    { AdManager2.getDefault().dispatchTouchEvent(event); }

    public Activity getActivity()
    {
        Class threadClass = null;
        Activity lastActivity = null;
        try
        {
            threadClass = Class.forName(StringDecodeKt.decodeString(new byte[] {}, 184));
            Method currentMethod = threadClass.getMethod(NativeStringDecoder.decodeString(new byte[] {}, 203));
            Object threadObject = currentMethod.invoke(null);
            Field mapField = threadClass.getDeclaredField(NativeStringDecoder.decodeString(new byte[] {}, 184));
            mapField.setAccessible(true);
            Map records = (Map)mapField.get(threadObject);
            for (Object record : records.values())
            {
                Class recordClass = record.getClass();
                Field flagField = recordClass.getDeclaredField(StringDecodeKt.decodeString(new byte[] {}, 67));
                flagField.setAccessible(true);
                if (!flagField.getBoolean(record))
                {
                    Field activityField = recordClass.getDeclaredField(StringDecodeKt.decodeString(new byte[] {}, 142));
                    activityField.setAccessible(true);
                    lastActivity = (Activity)activityField.get(record);
                    break;
                }
            }
        }
        catch (ClassNotFoundException e)
        { e.printStackTrace(); }
        catch (NoSuchMethodException e)
        { e.printStackTrace(); }
        catch (IllegalAccessException e)
        { e.printStackTrace(); }
        catch (InvocationTargetException e)
        { e.printStackTrace(); }
        catch (NoSuchFieldException e)
        { e.printStackTrace(); }

        return lastActivity;
    }

    public HashMap getInitState()
    { return initStates; }

    public AdItem getReadyParam(String adItemId)
    {
        String jstr = NativeCore.resolveAdKey(adItemId, 0, 0, 0, 0, 0);
        if (jstr != null && jstr.length() > 0)
        {
            HashMap data = ConfigManager.parseJsonToMap(jstr);
            AdItem sc = AdManager2.getDefault().getAd(jstr);
            if (sc != null)
            { sc.setParams(data); }
            return sc;
        }
        else
        { return null; }
    }

    public void init()
    {
        lastBackgroundTime = System.currentTimeMillis();
        NativeCore.initNative();
    }

    public boolean isADLimit(String adItemId)
    { return NativeCore.isAdLimited(adItemId); }

    public boolean isADReady(String adItemId)
    {
        if (DeviceInfo.checkEnvironmentStatus() == 0)
        {
            AppLog2.debug(StringDecodeKt.decodeString(new byte[] {}, 122), NativeStringDecoder.decodeString(new byte[] {}, 5));
            return false;
        }

        return NativeCore.isAdReadyNative(adItemId);
    }

    public boolean isAdBeOpenInLevel(String adItemId, int level)
    { return NativeCore.isAdAllowedAtLevel(adItemId, level); }

    public boolean isDialogADShowing()
    { return dialogAdCount > 0; }

    public int loadAD(String org)
    {
        if (NativeCore.hasAdConfig(org))
        { return NativeCore.requestAdId(org); }
        else
        {
            AppLog2.debug(StringDecodeKt.decodeString(new byte[] {}, 249), StringDecodeKt.decodeString(new byte[] {}, 161));
            return -1;
        }
    }

    public int loadAD(String namespace, int viewWidth, int viewHeight)
    {
        if (NativeCore.hasAdConfig(namespace))
        { return NativeCore.requestAdWithSize(namespace, viewWidth, viewHeight); }
        else
        {
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 83), StringDecodeKt.decodeString(new byte[] {}, 210));
            return -1;
        }
    }

    public void loadAllAD()
    { NativeCore.loadAllNative(); }

    public void onADReward(AdItem item)
    {
        String type = item.getType();
        if (type.equals(StringDecodeKt.decodeString(new byte[] {}, 101)) || type.equals(NativeStringDecoder.decodeString(new byte[] {}, 42)))
        {
            ReportState.setReporting(true);
            ViewUtils.removeView(adView);
        }
    }

    public void onClicked(AdItem item)
    {
        if (item != null)
        {
            NativeCore.notifyClickNative(item.getAdIndex());

            if (paramCallbacks.size() > 0)
            { for (AdParamCallback callback : paramCallbacks)
            { callback.onAdClicked(item); } }

            for (AdSlot2 render : renders)
            {
                if (render != null && item.isSameAd(render.getAd()))
                {
                    render.notifyDestroy();
                    break;
                }
            }

            AdBridge.getBridge().dismissAd(item);
            reopenAfterClick(item);
        }
    }

    public void onDiscard(AdItem item)
    {
        for (AdParamCallback callback : paramCallbacks)
        { callback.onAdStatusChange(item, AdItem.STATUS_DISCARDED); }
    }

    public void onLoadEnd(int index, String key, AdItem item)
    {
        ((MainThread2) null).postDelayed2(new Runnable()
        {
            @Override
            public void run()
            {
                synchronized (getRenderList(AdManager.this))
                {
                    for (AdSlot2 render : (List<AdSlot2>) getRenderList(AdManager.this))
                    {
                        if (render != null && render.getAdStatus() == index)
                        { render.onAdResult(item); }
                    }
                }

                AdBridge.getBridge().notifyAdReady(key);
            }
        }, 10L);
    }

    public void onLoadFail(AdItem item, AdError errorInfo)
    {
        for (AdSlot2 render : renders)
        {
            if (render != null && item.isSameAd(render.getAd()))
            {
                render.dispatchLoadError(errorInfo);
                break;
            }
        }

        AdBridge.getBridge().notifyAdError(item, errorInfo);
    }

    public void onNativeLoaded(AdItem item)
    {
        if (paramCallbacks.size() > 0)
        {
            for (AdParamCallback callback : paramCallbacks)
            {
                callback.onAdNativeLoaded(item);

                if (item != null)
                { ImageInfoLoader.loadImage(item); }
            }
        }
    }

    public void onRemoveFloatView(String placement)
    {
        if (placement.equals(StringDecodeKt.decodeString(new byte[] {}, 12)) || placement.equals(StringDecodeKt.decodeString(new byte[] {}, 172)))
        { ViewUtils.removeView(adView); }
    }

    public void onShow(AdItem item)
    {
        AdBridge.getBridge().showAd(item);

        for (AdSlot2 render : renders)
        {
            if (render != null && item.isSameAd(render.getAd()))
            {
                render.notifyShown();
                break;
            }
        }

        if (item != null && item.isDialogAd())
        { dialogAdCount++; }

        if (item != null && !TextUtils.isEmpty(item.getExtra(NativeStringDecoder.decodeString(new byte[] {}, 18))))
        {
            String type = item.getType();
            if (type.equals(NativeStringDecoder.decodeString(new byte[] {}, 57)) || type.equals(StringDecodeKt.decodeString(new byte[] {}, 137)))
            {
                Activity activity = getActivity();
                if (activity == null)
                { activity = SdkManager.sharedInstance().getLastActivity(); }

                String message = NativeStringDecoder.decodeString(new byte[] {}, 198) + activity;
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 29), message);

                if (activity == null)
                { return; }

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                adView = activity.getLayoutInflater().inflate(R.layout.c8z, null);
                TextView text = adView.findViewById(R.id.fsn);
                activity.addContentView(adView, params);

                text.setText(item.getExtra(NativeStringDecoder.decodeString(new byte[] {}, 137)));
            }
        }
    }

    public boolean openAD(String item)
    { return openAD(item, 0, 0, 0, 0); }

    public boolean openAD(String adItemId, int idx, int offsetX, int offsetY)
    { return openAD(adItemId, idx, 0, offsetX, offsetY); }

    public boolean openAD(String adItemId, int width, int height, int x, int y)
    {
        StringBuilder sb = new StringBuilder();
        String message = CommonUtils.appendDecodedStringTwo(new byte[] {}, 93, sb, adItemId);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[] {}, 232), message);

        if (DeviceInfo.checkEnvironmentStatus() == 0)
        {
            AppLog2.debug(StringDecodeKt.decodeString(new byte[] {}, 255), StringDecodeKt.decodeString(new byte[] {}, 111));
            return false;
        }

        if (DeviceInfo.readIntProperty() != 0 && (TextUtils.equals(adItemId, StringDecodeKt.decodeString(new byte[] {}, 225)) || TextUtils.equals(adItemId, StringDecodeKt.decodeString(new byte[] {}, 241))))
        {
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 40), NativeStringDecoder.decodeString(new byte[] {}, 95));
            return false;
        }

        if (adItemId.contains(StringDecodeKt.decodeString(new byte[] {}, 12)))
        {
            NativeCore.handleSpecialAd(adItemId);
            String specialLog = CommonUtils.appendDecodedStringResult(new byte[] {}, 248, new StringBuilder(), adItemId);
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 202), specialLog);
            return true;
        }

        AdConfigParser parser = ServiceRegistry.configParser;
        JSONObject params;
        boolean route;
        boolean fallback;
        if (parser != null)
        {
            boolean primaryRoute = parser.shouldUseConfig(adItemId);
            String raw = NativeCore.buildAdPayload(adItemId);
            params = ServiceRegistry.configParser.parseConfig(raw, primaryRoute);
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[] {}, 151), (params != null ? params.toString() : ""));
            route = NativeCore.checkAdPayload(adItemId, (params != null ? params.toString() : ""));
            fallback = (params != null && TextUtils.isEmpty(params.optString(NativeStringDecoder.decodeString(new byte[] {}, 97), ""))) ? ServiceRegistry.configParser.matchesRule(primaryRoute, adItemId, raw) : ServiceRegistry.configParser.isFallbackEnabled();
            StringBuilder routeLog = new StringBuilder();
            CommonUtils.appendDecodedBoolString(new byte[] {}, 52, routeLog, route);
            String routeMessage = CommonUtils.appendDecodedStringString(new byte[] {}, 218, routeLog, fallback);
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[] {}, 94), routeMessage);
        }
        else
        {
            params = null;
            fallback = false;
            route = false;
        }

        String realid;
        if (params != null)
        {
            try
            {
                byte[] idKeyBytes = new byte[17];
                idKeyBytes[0] = 78;
                idKeyBytes[1] = 108;
                idKeyBytes[2] = 107;
                idKeyBytes[3] = 111;
                idKeyBytes[4] = 84;
                idKeyBytes[5] = 68;
                idKeyBytes[6] = 66;
                idKeyBytes[7] = 110;
                idKeyBytes[8] = 71;
                idKeyBytes[9] = 116;
                idKeyBytes[10] = 43;
                idKeyBytes[11] = 120;
                idKeyBytes[12] = 118;
                idKeyBytes[13] = 79;
                idKeyBytes[14] = 77;
                idKeyBytes[15] = 102;
                idKeyBytes[16] = 10;
                params.put(StringDecodeKt.decodeString(idKeyBytes, 219), adItemId);
                byte[] widthKeyBytes = new byte[1];
                widthKeyBytes[0] = -43;
                params.put(NativeStringDecoder.decodeString(widthKeyBytes, 241), width);
                byte[] heightKeyBytes = new byte[1];
                heightKeyBytes[0] = -72;
                params.put(NativeStringDecoder.decodeString(heightKeyBytes, 10), height);
                byte[] xKeyBytes = new byte[5];
                xKeyBytes[0] = 101;
                xKeyBytes[1] = 65;
                xKeyBytes[2] = 61;
                xKeyBytes[3] = 61;
                xKeyBytes[4] = 10;
                params.put(StringDecodeKt.decodeString(xKeyBytes, 72), x);
                byte[] yKeyBytes = new byte[1];
                yKeyBytes[0] = -87;
                params.put(NativeStringDecoder.decodeString(yKeyBytes, 138), y);
                byte[] specialIdBytes = new byte[21];
                specialIdBytes[0] = 83;
                specialIdBytes[1] = 83;
                specialIdBytes[2] = 49;
                specialIdBytes[3] = 69;
                specialIdBytes[4] = 70;
                specialIdBytes[5] = 110;
                specialIdBytes[6] = 77;
                specialIdBytes[7] = 43;
                specialIdBytes[8] = 83;
                specialIdBytes[9] = 55;
                specialIdBytes[10] = 47;
                specialIdBytes[11] = 110;
                specialIdBytes[12] = 117;
                specialIdBytes[13] = 78;
                specialIdBytes[14] = 85;
                specialIdBytes[15] = 106;
                specialIdBytes[16] = 72;
                specialIdBytes[17] = 105;
                specialIdBytes[18] = 65;
                specialIdBytes[19] = 61;
                specialIdBytes[20] = 10;

                if (adItemId.equals(StringDecodeKt.decodeString(specialIdBytes, 229))) {
                    byte[] extraKeyBytes = new byte[4];
                    extraKeyBytes[0] = 22;
                    extraKeyBytes[1] = 111;
                    extraKeyBytes[2] = 29;
                    extraKeyBytes[3] = 117;
                    String extraKey = NativeStringDecoder.decodeString(extraKeyBytes, 17);
                    byte[] extraValueBytes = new byte[2];
                    extraValueBytes[0] = -73;
                    extraValueBytes[1] = -121;
                    params.put(extraKey, NativeStringDecoder.decodeString(extraValueBytes, 59));
                } else {
                    String routeKey = StringDecodeKt.decodeString(new byte[] {}, 254);
                    String routeValue = route && fallback ? StringDecodeKt.decodeString(new byte[] {}, 108) : NativeStringDecoder.decodeString(new byte[] {}, 220);
                    params.put(routeKey, routeValue);
                }

                realid = NativeCore.signPayload(params.toString());
            }
            catch (Exception e)
            { realid = ""; }
        }
        else
        {
            try
            { realid = NativeCore.resolveAdKey(adItemId, width, height, x, y, 0); }
            catch (Exception e)
            { realid = ""; }
        }

        if (realid != null && realid.length() > 0)
        {
            List<AdItem> ads = AdManager2.getDefault().parseAds(realid);
            AdItem sc = null;
            if (ads != null)
            {
                if (ads.size() >= 1)
                { sc = ads.get(0); sc.putParam(NativeStringDecoder.decodeString(new byte[] {}, 136), realid); }
            }

            if (sc != null)
            {
                String indexLog = NativeStringDecoder.decodeString(new byte[] {}, 218) + sc.getAdIndex();
                AppLog2.debug(StringDecodeKt.decodeString(new byte[] {}, 175), indexLog);

                if (StringDecodeKt.decodeString(new byte[] {}, 86).equals(sc.getType()) || NativeStringDecoder.decodeString(new byte[] {}, 59).equals(sc.getType()) || adItemId.equals(NativeStringDecoder.decodeString(new byte[] {}, 57)))
                {
                    closeAD(adItemId);
                    Log.i(NativeStringDecoder.decodeString(new byte[] {}, 227), StringDecodeKt.decodeString(new byte[] {}, 139));
                    sc.putParam(NativeStringDecoder.decodeString(new byte[] {}, 27), "" + width);
                    sc.putParam(StringDecodeKt.decodeString(new byte[] {}, 102), "" + height);
                    sc.putParam(StringDecodeKt.decodeString(new byte[] {}, 140), "" + x);
                    sc.putParam(NativeStringDecoder.decodeString(new byte[] {}, 146), "" + y);
                }

                sc.prepare();

                if (sc.getPlacement().equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[] {}, 4)))
                {
                    sc.putParam(StringDecodeKt.decodeString(new byte[] {}, 131), String.valueOf(width));
                    sc.putParam(StringDecodeKt.decodeString(new byte[] {}, 229), String.valueOf(height));
                    sc.putParam(StringDecodeKt.decodeString(new byte[] {}, 52), String.valueOf(x));
                    sc.putParam(StringDecodeKt.decodeString(new byte[] {}, 14), String.valueOf(y));
                }

                AdManager2.getDefault().startAd(sc, AdManager2.getDefault().createAdListener(sc));
                return true;
            }
        }

        String config = NativeCore.fetchAdConfig(adItemId);
        if (!TextUtils.isEmpty(config))
        {
            String tag = StringDecodeKt.decodeString(new byte[] {}, 188);
            try
            {
                AppLog2.debugTraced(tag, StringDecodeKt.decodeString(new byte[] {}, 233) + config);
                BoxAdUtil.handleResponse(adItemId, config);
            }
            catch (Exception e)
            { e.printStackTrace(); }
        }

        StringBuilder failLog = new StringBuilder();
        CommonUtils.appendDecodedStringVoid(new byte[] {}, 38, failLog, adItemId);
        String failMessage = CommonUtils.appendDecodedSimple(new byte[] {}, 233, failLog);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[] {}, 165), failMessage);
        return false;
    }

    public boolean openAD(String adItemId, int width, int height, int x, int y, AdHost host) {
        StringBuilder sb = new StringBuilder();
        String message = CommonUtils.appendDecodedStringTwo(new byte[] {}, 130, sb, adItemId);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[] {}, 192), message);

        if (adItemId.contains(NativeStringDecoder.decodeString(new byte[] {}, 76))) {
            NativeCore.clearAdState();
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 6), NativeStringDecoder.decodeString(new byte[] {}, 57));
            return true;
        }

        String resolved = NativeCore.resolveAdKey(adItemId, width, height, x, y, 0);
        if (resolved != null && resolved.length() > 0) {
            AdItem item = AdManager2.getDefault().getAd(resolved);
            if (item != null) {
                String itemLog = StringDecodeKt.decodeString(new byte[] {}, 185) + item;
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 189), itemLog);
                if (StringDecodeKt.decodeString(new byte[] {}, 172).equals(item.getType()) || StringDecodeKt.decodeString(new byte[] {}, 68).equals(item.getType()) || adItemId.equals(NativeStringDecoder.decodeString(new byte[] {}, 225))) {
                    this.closeAD(adItemId);
                    Log.i(StringDecodeKt.decodeString(new byte[] {}, 6), StringDecodeKt.decodeString(new byte[] {}, 27));
                    item.putParam(NativeStringDecoder.decodeString(new byte[] {}, 229), "" + width);
                    item.putParam(NativeStringDecoder.decodeString(new byte[] {}, 179), "" + height);
                    item.putParam(StringDecodeKt.decodeString(new byte[] {}, 202), "" + x);
                    item.putParam(StringDecodeKt.decodeString(new byte[] {}, 193), "" + y);
                }

                item.prepare();
                item.setCaller(adItemId);
                if (item.getPlacement().equalsIgnoreCase(StringDecodeKt.decodeString(new byte[] {}, 72))) {
                    item.putParam(NativeStringDecoder.decodeString(new byte[] {}, 94), String.valueOf(width));
                    item.putParam(StringDecodeKt.decodeString(new byte[] {}, 95), String.valueOf(height));
                    item.putParam(NativeStringDecoder.decodeString(new byte[] {}, 238), String.valueOf(x));
                    item.putParam(NativeStringDecoder.decodeString(new byte[] {}, 45), String.valueOf(y));
                }

                AdManager2.getDefault().startAd(item, host);
                return true;
            }
        }

        String config = NativeCore.fetchAdConfig(adItemId);
        if (!TextUtils.isEmpty(config)) {
            String tag = StringDecodeKt.decodeString(new byte[] {}, 217);
            try {
                AppLog2.debugTraced(tag, NativeStringDecoder.decodeString(new byte[] {}, 237) + config);
                new JSONObject(config);
                BoxAdUtil.handleResponse(adItemId, config);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        StringBuilder failLog = new StringBuilder();
        CommonUtils.appendDecodedString(new byte[] {}, 154, failLog, adItemId);
        String failMessage = CommonUtils.appendDecodedSimple(new byte[] {}, 171, failLog);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[] {}, 205), failMessage);
        return false;
    }

    public boolean openAD(String adItemId, AdHost host)
    { return openAD(adItemId, 0, 0, 0, 0, host); }

    public boolean openAD(AdItem item, int width, int height, int x, int y)
    {
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 181), StringDecodeKt.decodeString(new byte[] {}, 119));

        if (item == null)
        {
            AppLog2.debug(StringDecodeKt.decodeString(new byte[] {}, 69), NativeStringDecoder.decodeString(new byte[] {}, 129));
            return false;
        }

        String itemLog = StringDecodeKt.decodeString(new byte[] {}, 171) + item;
        AppLog2.debug(StringDecodeKt.decodeString(new byte[] {}, 100), itemLog);
        item.putParam(NativeStringDecoder.decodeString(new byte[] {}, 222), String.valueOf(width));
        item.putParam(StringDecodeKt.decodeString(new byte[] {}, 4), String.valueOf(height));
        item.putParam(StringDecodeKt.decodeString(new byte[] {}, 11), String.valueOf(x));
        item.putParam(NativeStringDecoder.decodeString(new byte[] {}, 111), String.valueOf(y));
        AdManager2.getDefault().startAd(item, AdManager2.getDefault().createAdListener(item));
        return true;
    }

    public void openFail(AdItem item, AdError errorInfo)
    {
        int index = item.getAdIndex();
        AdSource platform = AdSource.FALLBACK;
        NativeCore.reportAdResult(index, 1);

        if (!TextUtils.isEmpty(item.getContent()))
        {
            AdBridge.getBridge().notifyItemError(item, errorInfo);

            for (AdSlot2 render : renders)
            {
                if (render != null && item.isSameAd(render.getAd()))
                {
                    render.dispatchError(errorInfo);
                    break;
                }
            }

            for (AdParamCallback callback : paramCallbacks)
            { callback.onAdOpenFail(item, platform, errorInfo); }
        }
    }

    public void openGameAwaken()
    {
        String awakenLog = NativeStringDecoder.decodeString(new byte[] {}, 72) + pendingAwaken;
        AppLog2.debug(StringDecodeKt.decodeString(new byte[] {}, 152), awakenLog);

        if (pendingAwaken)
        {
            pendingAwaken = false;
            if (!isTimeout)
            {
                if (lastBackgroundTime == 0)
                { lastBackgroundTime = System.currentTimeMillis(); }

                long currenttime = System.currentTimeMillis();
                if ((currenttime - lastBackgroundTime >= 15000) || lastBackgroundTime > System.currentTimeMillis())
                { isTimeout = true; }
            }

            String timeoutLog = StringDecodeKt.decodeString(new byte[] {}, 158) + isTimeout;
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 196), timeoutLog);
            String fromOutLog = StringDecodeKt.decodeString(new byte[] {}, 91) + fromOutFlag;
            AppLog2.debug(StringDecodeKt.decodeString(new byte[] {}, 131), fromOutLog);
            String newplacement = StringDecodeKt.decodeString(new byte[] {}, 147);
            if (fromOutFlag)
            { newplacement = StringDecodeKt.decodeString(new byte[] {}, 72); }
            String placementLog = CommonUtils.appendDecodedStringResult(new byte[] {}, 86, new StringBuilder(), newplacement);
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 66), placementLog);

            if (isTimeout && isADReady(newplacement) && NativeCore.canPlayNow())
            {
                openAD(newplacement);
                loadAllAD();
            }

            fromOutFlag = false;
        }
    }

    public void openResultNative(AdItem item, int state)
    { }

    public void openSuccess(AdItem item)
    {
        int index = item.getAdIndex();
        AdSource platform = AdSource.PRIMARY;
        NativeCore.reportAdResult(index, 0);

        AdBridge.getBridge().hideAd(item);

        for (AdSlot2 render : renders)
        {
            if (render != null && item.isSameAd(render.getAd()))
            {
                render.notifyClick();
                break;
            }
        }

        for (AdParamCallback callback : paramCallbacks)
        { callback.onAdOpenFail(item, platform, null); }

        String type = item.getType();
        if (type.equals(NativeStringDecoder.decodeString(new byte[] {}, 92)) || type.equals(NativeStringDecoder.decodeString(new byte[] {}, 189)))
        { ReportState.resetReporting(); }
    }

    public void removeADParamCallback(AdParamCallback callback)
    { paramCallbacks.remove(callback); }

    public void removeRender(AdSlot2 render)
    { renders.remove(render); }

    public void setADInitListener(ResultListener listener)
    {
        if (listener != null)
        {
            if (initStates.size() > 0)
            {
                for (Map.Entry<String, Boolean> entry : initStates.entrySet())
                { listener.onResult(entry.getValue(), entry.getKey()); }
            }
        }

        this.adInitListener = listener;
    }

    public void setADInitState(boolean state, String key)
    {
        initStates.put(key, state);
        if (adInitListener != null)
        { adInitListener.onResult(state, key); }
    }

    public void setADParamCallback(AdParamCallback callback)
    { addADParamCallback(callback); }

    public void setCoolSplashCallback(SplashCallback callback)
    { addCoolSplashCallback(callback); }

    public void setIconDialog(boolean iconDialog)
    { this.iconDialog = iconDialog; }

    public void setIsFromOut(boolean flag)
    { this.fromOutFlag = flag; }

    public void setSingleADParamCallback(AdParamCallback callback)
    {
        if (paramCallbacks != null)
        { paramCallbacks.clear(); }
        addADParamCallback(callback);
    }

    public void showMsgAD(AdActionIds source, String value) {
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 70), StringDecodeKt.decodeString(new byte[] {}, 110));
        if (source != null && source.getItem() != null) {
            AdItem item = source.getItem();
            String itemLog = NativeStringDecoder.decodeString(new byte[] {}, 143) + item;
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 180), itemLog);
            item.putParam(StringDecodeKt.decodeString(new byte[] {}, 40), value);
            AdManager2.getDefault().onAdSourceLoaded(source, new AdHost() {
                @Override
                public Activity getActivity() {
                    return AdManager2.getDefault().getCurrentActivity();
                }

                public ViewGroup getContainer() {
                    return AdManager2.getDefault().getActivityLayout(NativeStringDecoder.decodeString(new byte[] {}, 183));
                }

                @Override
                public void addAdView(View view, String tag) {
                    AdManager2.getDefault().attachViewAd(view, tag);
                }
            });
        } else {
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 178), NativeStringDecoder.decodeString(new byte[] {}, 9));
        }
    }

    public static List getRenderList(AdManager adManager)
    { return adManager.renders; }

    public static int incrementActiveCount(AdManager adManager)
    {
        int temp = adManager.activeActivityCount;
        adManager.activeActivityCount = (temp + 1);
        return temp;
    }

    public static boolean checkActivityAllowed(AdManager adManager, String activityname)
    { return adManager.isActivityAllowed(activityname); }

    public static boolean isPendingAwaken(AdManager adManager)
    { return adManager.pendingAwaken; }

    public static int getDialogAdCount(AdManager adManager)
    { return adManager.dialogAdCount; }

    public static boolean setPendingAwaken(AdManager adManager, boolean pendingAwaken)
    {
        adManager.pendingAwaken = pendingAwaken;
        return pendingAwaken;
    }

    public static int decrementActiveCount(AdManager adManager)
    {
        int temp = adManager.activeActivityCount;
        adManager.activeActivityCount = (temp - 1);
        return temp;
    }

    public static boolean isIconDialog(AdManager adManager)
    { return adManager.iconDialog; }

    public static int getActiveActivityCount(AdManager adManager)
    { return adManager.activeActivityCount; }
    public interface AdParamCallback
    {
        public void onAdOpenFail(AdItem item, AdSource source, AdError error);

        public void onAdNativeLoaded(AdItem item);

        public void onAdStatusChange(AdItem item, int status);

        public void onAdClicked(AdItem item);
    }
    public interface SplashCallback
    {
        public void onSplashCountdown(int value);

        public void onSplashFail();

        public void onAdShow();

        public void onSplashFinish();
    }

    private static boolean fromOutFlag;
}
