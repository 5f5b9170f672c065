/*
 * Static shortcuts onto `PopupRegistry.instance`, plus `newBuilder`, which picks the activity a
 * builder is tied to.
 */
package app.fenmenix.popup;

import android.app.Activity;
import android.content.Context;

import com.natives.codec.strings.NativeStringDecoder;

import app.ads.bridge.SdkManager;

public class PopupUtil {
    public static final String tag= NativeStringDecoder.decodeString(new byte[]{},98);
    public static void show(String key){
        PopupRegistry.instance.show(key);
    }
    public static void dismiss(String key){
        PopupRegistry.instance.dismiss(key);
    }

    public static void hide(String key){
        PopupRegistry.instance.hide(key);
    }
    /**
     * The null key goes to the registry, which normalizes it with `emptyToDefault` and acts on the
     * single entry stored under that key.
     */
    public static void hideAll(){
        PopupUtil.hide(null);
    }
    public static void showAll(){
        PopupUtil.show(null);
    }
    public static void dismissAll(){
        PopupUtil.dismiss(null);
    }
    /**
     * A non-`Activity` context is replaced by `SdkManager`'s last activity, which may be null.
     */
    public static PopupBuilder newBuilder(Context context){
        if(context instanceof Activity)
        return new PopupBuilder((Activity) context);
        else  return new PopupBuilder(SdkManager.sharedInstance().getLastActivity());
    }
}
