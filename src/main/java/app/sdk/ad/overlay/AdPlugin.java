/*
 * Base class for an ad plugin that routes each ad request, by the ad's type string, to one of six
 * agent fields that subclasses fill in. Each of loadAD, openAD, closeAD and clearTimeOutAd first
 * maps the type to a local index through a hash switch confirmed by equals, then a second switch
 * calls one method on one agent. Each method has its own table, so a mapping found in one does not
 * carry over to another. loadAD may defer that dispatch until the init agent reports handled or a
 * configured delay has passed. An unmatched type reports an error through the AdItem, while a
 * matched type whose agent is null is dropped with no callback.
 */
package app.sdk.ad.overlay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.ParamStore;
import app.codec.strings.StringDecodeKt;
import app.tasks.handler.ActionController;
import app.tasks.handler.ControllerHandler;
import app.tasks.handler.DefaultRequestHandler;
import app.tasks.handler.LifecycleHandler;
import app.tasks.handler.RoutedRequestHandler;
import app.tasks.handler.SimpleRequestHandler;
import ads.nativead.view.NativeAdData;
import app.assets.config.AppLog2;
import app.assets.config.MainThread2;
import com.natives.codec.strings.NativeStringDecoder;

/**
 * Subclasses must supply getName and checkAD and assign whichever agent fields they support; every
 * other method here has a working default.
 */
public abstract class AdPlugin {

    /**
     * Set once, when the instance is built, from getLogTag; it is the tag used on every debug log
     * in this class.
     */
    public String TAG = getLogTag();
    public abstract String getName();

    /**
     * The default is the base class's simple name, so all subclasses log under the same tag unless
     * they override this.
     */
    public String getLogTag() {
        return AdPlugin.class.getSimpleName();
    }

    /**
     * The agent fields start null and are assigned by subclasses. While baseInitAgent is non-null
     * and its handled flag is false, loadAD keeps deferring. Each dispatch method null-checks the
     * agent it picks, so an unassigned agent turns that call into a silent no-op.
     */
    public ActionController baseInitAgent = null;
    public RoutedRequestHandler baseBannerAgent = null;
    public DefaultRequestHandler baseMsgAgent = null;
    public SimpleRequestHandler baseRewardVideoAgent = null;
    public ControllerHandler baseSplashAgent = null;
    /**
     * Depending on which method matched the type, this agent receives onEnter, onPrepare, onReady,
     * onFinish, onUpdate, onExit or removeValue.
     */
    public LifecycleHandler baseIntersitialAgent = null;


    /**
     * Empty default hooks for application and activity events; subclasses override only the ones
     * they need.
     */
    public void applicationAttachBaseContext(Application application,
                                             Context context) {

    }
    public void applicationOnCreate(Application application) {

    }
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void dispatchTouchEvent(MotionEvent ev) {

    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * Defaults to true and does no setup work; onBackPressed above likewise returns a constant
     * false unless overridden.
     */
    public boolean init(Activity activity) {
        return true;
    }


    /**
     * Abstract; each subclass defines it, and nothing in this class calls it.
     */
    public abstract void checkAD(AdItem ad);

    /**
     * Either dispatches at once or schedules a retry. Example: with the init agent unhandled and
     * delayLoadAdTime 3, loadAD runs again after 2000 ms and re-checks; once the agent is handled,
     * dispatchAd runs 3000 ms later. With no init agent and a delay of 0, it dispatches
     * immediately.
     */
    public void loadAD(final AdItem ad) {


        // Logs a decoded prefix followed by the ad type.
        AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 192)+ad.getType());
        String baseServiceTag = ad.getType();

        // Deferral is taken when the init agent exists but has not handled, or when any nonzero
        // delay is set.
        if((baseInitAgent != null && !baseInitAgent.handled)|| delayLoadAdTime != 0){
            AppLog2.debug( TAG, ad.getSlotId()+StringDecodeKt.decodeString(new byte[]{}, 17)+ad.getType());
            // Captured once, at scheduling time. If true, the runnable re-enters loadAD so both
            // conditions are tested again. Otherwise it calls dispatchAd directly, since only the
            // delay was pending.
            final boolean waitInit = baseInitAgent != null && !baseInitAgent.handled;

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                            if (waitInit) loadAD(ad); else dispatchAd(baseServiceTag, ad);
                        }
                    };

            // wait for the init agent first, otherwise use the configured delay in seconds
            long delay = waitInit ? 2000 : delayLoadAdTime * 1000;

      // Posted through MainThread2 after the computed delay; this call returns at once, and the ad
      // is dispatched later from the runnable.
      MainThread2.postDelayed(runnable,delay);
            return;
        }

        // No wait is needed, so the dispatch happens on the caller's thread.
        dispatchAd(baseServiceTag,ad);
    }

    /**
     * Passes the source to the init agent only while that agent exists and has not handled. The
     * callback ignores both accept and reject, so the only thing loadAD can observe afterwards is
     * the agent's handled flag.
     */
    public void loadAdSource(final ParamStore source) {
        if(baseInitAgent != null && !baseInitAgent.handled){
            baseInitAgent.handle(source, new ActionController.Callback2() {

                @Override
                public void onAccept() {
                }

                @Override
                public void onReject() {

                }
            });
        }
    }

    /**
     * 加载并展示广告
     */
    public void loadAndShowAD(final AdItem ad) {

    }



    private void dispatchAd(String baseServiceTag, final AdItem ad){
        // map the encoded type name to its slot, matching on hash first
        int index = -1;
        // The hash only narrows the candidates. Equals against a decoded string confirms the
        // match, so a different type that shares a hash leaves index at -1.
        switch (baseServiceTag.hashCode()){
            case -1643404568:
                if(baseServiceTag.equals(NativeStringDecoder.decodeString(new byte[]{}, 8))) index = 0;
                break;
            case -1396342996:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 211))) index = 1;
                break;
            case -985760068:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 157))) index = 2;
                break;
            case -895866265:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 149))) index = 3;
                break;
            case 108417:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 102))) index = 4;
                break;
            case 3091780:
                if(baseServiceTag.equals(NativeStringDecoder.decodeString(new byte[]{}, 134))) index = 5;
                break;
            case 3226745:
                if(baseServiceTag.equals(NativeStringDecoder.decodeString(new byte[]{}, 162))) index = 6;
                break;
            case 112202875:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 191))) index = 7;
                break;
            case 115328330:
                if(baseServiceTag.equals(NativeStringDecoder.decodeString(new byte[]{}, 91))) index = 8;
                break;
            case 433879839:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 9))) index = 9;
                break;
            case 797318756:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 222))) index = 10;
                break;
            default:
                break;
        }

        // Several indices share baseMsgAgent with different methods: 0 calls onEnter, 4 onPrepare,
        // 5 onReady, 6 and 10 onFinish, and 8 onUpdate. Index 3 calls the splash agent's onDetach
        // rather than an entry method.
        switch (index){
            case 1:
                if(baseBannerAgent != null){
                    baseBannerAgent.onEnter(ad);
                }
                break;
            case 0:
                if(baseMsgAgent != null){
                    baseMsgAgent.onEnter(ad);
                }
                break;
            case 3:
                if(baseSplashAgent != null){
                    baseSplashAgent.onDetach(ad);
                }
                break;
            case 7:
                if(baseRewardVideoAgent != null){
                    baseRewardVideoAgent.onEnter(ad);
                }
                break;

            case 2:
                if(baseIntersitialAgent != null){
                    baseIntersitialAgent.onEnter(ad);
                }
                break;
            case 4:
                if(baseMsgAgent != null){
                    baseMsgAgent.onPrepare(ad);
                }
                break;
            case 5:
                if(baseMsgAgent != null){
                    baseMsgAgent.onReady(ad);
                }
                break;
            case 6:
            case 10:
                if(baseMsgAgent != null){
                    baseMsgAgent.onFinish(ad);
                }
                break;
            case 8:
                if(baseMsgAgent != null){
                    baseMsgAgent.onUpdate(ad);
                }
                break;
            case 9:
                if(baseIntersitialAgent != null){
                    baseIntersitialAgent.onPrepare(ad);
                }
                break;
            default:
                // Only index -1 reaches here, since every index from 0 to 10 has a case; it
                // reports a decoded error message to the ad itself.
                ad.onError("", StringDecodeKt.decodeString(new byte[]{}, 29));
                break;
        }
    }


    /**
     * Opens an ad using its own six-entry type table. adListener is passed only to the banner and
     * splash agents; the interstitial and reward agents receive the ad alone.
     */
    public void openAD(final AdItem ad, final AdHost adListener) {
        AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 16)+ad.getType());
        String baseServiceTag = ad.getType();

        int index = -1;
        switch (baseServiceTag.hashCode()){
            case -1643404568:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 211))) index = 0;
                break;
            case -1396342996:
                if(baseServiceTag.equals(NativeStringDecoder.decodeString(new byte[]{}, 255))) index = 1;
                break;
            case -985760068:
                if(baseServiceTag.equals(NativeStringDecoder.decodeString(new byte[]{}, 138))) index = 2;
                break;
            case -895866265:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 209))) index = 3;
                break;
            case 112202875:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 181))) index = 4;
                break;
            case 433879839:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 255))) index = 5;
                break;
            default:
                break;
        }

        switch (index){
            case 1:
                if(baseBannerAgent != null){
                    baseBannerAgent.onAttach(ad,adListener);
                }
                break;
            case 3:
                if(baseSplashAgent != null){
                    baseSplashAgent.onAttach(ad,adListener);
                }
                break;
            case 2:
                if(baseIntersitialAgent != null){
                    baseIntersitialAgent.onReady(ad);
                }
                break;
            case 4:
                if(baseRewardVideoAgent != null){
                    baseRewardVideoAgent.onUpdate(ad);
                }
                break;
            case 0:
                // known type, nothing to open here
                break;
            case 5:
                if(baseIntersitialAgent != null){
                    baseIntersitialAgent.onFinish(ad);
                }
                break;
            default:
                // Reached only for index -1, because indices 0 to 5 all have cases; index 0 itself
                // reports nothing.
                ad.onError("", NativeStringDecoder.decodeString(new byte[]{}, 216));
                break;
        }
    }

    /**
     * The wait before dispatch in loadAD, in seconds; it is multiplied by 1000 for the post delay.
     * The default of 0 means no wait unless the init agent is pending.
     */
    private int delayLoadAdTime = 0;

    public int getDelayLoadAdTime() {
        return delayLoadAdTime;
    }

    /**
     * Applies to loadAD calls made afterwards. A load already posted for a plain delay keeps the
     * delay it computed, while a posted wait-for-init retry reads the new value when it re-enters
     * loadAD.
     */
    public void setDelayLoadAdTime(int delayLoadAdTime) {
        this.delayLoadAdTime = delayLoadAdTime;

    }

    /**
     * 关闭广告
     */
    public void closeAD(final AdItem ad) {

        // Uses a five-entry type table. Index 2 calls the splash agent's onDispatch, which takes
        // no ad argument; indices 1 and 4 both go to the interstitial agent, through onUpdate and
        // onExit respectively.
        AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 14)+ad.getType());
        String baseServiceTag = ad.getType();

        int index = -1;
        switch (baseServiceTag.hashCode()){
            case -1396342996:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 22))) index = 0;
                break;
            case -985760068:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 134))) index = 1;
                break;
            case -895866265:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 188))) index = 2;
                break;
            case 112202875:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 178))) index = 3;
                break;
            case 433879839:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 152))) index = 4;
                break;
            default:
                break;
        }

        switch (index){
            case 0:
                if(baseBannerAgent != null){
                    baseBannerAgent.onExit(ad);
                }
                break;
            case 2:
                if(baseSplashAgent != null){
                    baseSplashAgent.onDispatch();
                }
                break;
            case 1:
                if(baseIntersitialAgent != null){
                    baseIntersitialAgent.onUpdate(ad);
                }
                break;
            case 3:
                if(baseRewardVideoAgent != null){
                    baseRewardVideoAgent.onExit(ad);
                }
                break;
            case 4:
                if(baseIntersitialAgent != null){
                    baseIntersitialAgent.onExit(ad);
                }
                break;
            default:
                ad.onError("", StringDecodeKt.decodeString(new byte[]{}, 199));
                break;
        }

    }

    /**
     * Returns null unless overridden, so callers must handle a missing native ad.
     */
    public NativeAdData getNativeAd(final AdItem ad) {
        //默认无实现
        return null;
    }

    /**
     * Removes the entry for this ad's request id from the agent that owns its type, using a
     * thirteen-entry table, the widest in this class.
     */
    public void clearTimeOutAd(final AdItem ad) {
        AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 185)+ad.getType());
        String baseServiceTag = ad.getType();

        int index = -1;
        switch (baseServiceTag.hashCode()){
            case -2143881299:
                if(baseServiceTag.equals(NativeStringDecoder.decodeString(new byte[]{}, 179))) index = 0;
                break;
            case -1733298371:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 36))) index = 1;
                break;
            case -1396342996:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 223))) index = 2;
                break;
            case -985760068:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 54))) index = 3;
                break;
            case -895866265:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 234))) index = 4;
                break;
            case 108417:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 156))) index = 5;
                break;
            case 3091780:
                if(baseServiceTag.equals(NativeStringDecoder.decodeString(new byte[]{}, 94))) index = 6;
                break;
            case 3226745:
                if(baseServiceTag.equals(NativeStringDecoder.decodeString(new byte[]{}, 118))) index = 7;
                break;
            case 112202875:
                if(baseServiceTag.equals(StringDecodeKt.decodeString(new byte[]{}, 179))) index = 8;
                break;
            case 115328330:
                if(baseServiceTag.equals(NativeStringDecoder.decodeString(new byte[]{}, 218))) index = 9;
                break;
            case 433879839:
                if(baseServiceTag.equals(NativeStringDecoder.decodeString(new byte[]{}, 115))) index = 10;
                break;
            case 797318756:
                if(baseServiceTag.equals(NativeStringDecoder.decodeString(new byte[]{}, 36))) index = 11;
                break;
            case 2027751386:
                if(baseServiceTag.equals(NativeStringDecoder.decodeString(new byte[]{}, 26))) index = 12;
                break;
            default:
                break;
        }

        // Indices 0, 1, 5, 6, 7, 11 and 12 clear from baseMsgAgent, as does 9 in its own case; 3
        // and 10 clear from the interstitial agent.
        switch (index){
            case 0:
            case 1:
            case 5:
            case 6:
            case 7:
            case 11:
            case 12:
                if(baseMsgAgent != null){
                    baseMsgAgent.removeValue(ad.getRequestId());
                }
                break;
            case 2:
                if(baseBannerAgent != null){
                    baseBannerAgent.removeValue(ad.getRequestId());
                }
                break;
            case 4:
                if(baseSplashAgent != null){
                    baseSplashAgent.removeValue(ad.getRequestId());
                }
                break;
            case 3:
            case 10:
                if(baseIntersitialAgent != null){
                    baseIntersitialAgent.removeValue(ad.getRequestId());
                }
                break;
            case 8:
                if(baseRewardVideoAgent != null){
                    baseRewardVideoAgent.removeValue(ad.getRequestId());
                }
                break;
            case 9:
                if(baseMsgAgent != null){
                    baseMsgAgent.removeValue(ad.getRequestId());
                }
                break;
            default:
                // Only index -1 reaches here, since every index from 0 to 12 has a case.
                ad.onError("", NativeStringDecoder.decodeString(new byte[]{}, 117));
                break;
        }



    }

    /**
     * Launches the splash agent with the four ids exactly as given.
     */
    public void openSplash(String slotId, String appId, String codeId, String gravityType) {
        if(baseSplashAgent != null){
            // Hands the current init agent, which may be null, to the splash agent before launch
            // so that onLaunch can see it.
            baseSplashAgent.controller = baseInitAgent;
            baseSplashAgent.onLaunch(slotId, appId, codeId, gravityType);
        }else {
            // Without a splash agent nothing is launched; only a traced debug line records the
            // call.
            AppLog2.debugTraced(TAG, NativeStringDecoder.decodeString(new byte[]{}, 165));
        }
    }

}
