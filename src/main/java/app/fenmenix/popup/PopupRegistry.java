/*
 * Keeps one process-wide map from normalized keys to popups in a `ConcurrentHashMap`. Each key
 * passes through `CommonUtils.emptyToDefault` before lookup, so keys that normalize alike share
 * one entry. `show` and `hide` change the container's visibility, while `dismiss` removes the
 * window and the entry.
 */
package app.fenmenix.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentHashMap;

import oOoOO00O.oOOOOoo0.ooOO0o00.oOoOO00O.util.CommonUtils;

public class PopupRegistry {
    public static final PopupRegistry instance=new PopupRegistry();
    private final ConcurrentHashMap<String,OverlayPopup>popups=new ConcurrentHashMap<>();
    private  PopupRegistry(){

    }

    public void show(String key){
    if(getPopup(key)!=null)
        getPopup(key).setVisibility(View.VISIBLE);
    }

    public void dismiss(String key){
        if(getPopup(key)!=null)
            getPopup(key).removeView();
            // Only `removeView` is under the `if`, so the entry is removed whether or not a popup
            // was found.
            remove(key);
    }
    public void hide(String key){
        if(getPopup(key)!=null)
            getPopup(key).setVisibility(View.GONE);
    }
    public OverlayPopup getPopup(String key){
        return popups.get(CommonUtils.emptyToDefault(key));
    }
    public void remove(String key){
        popups.remove(CommonUtils.emptyToDefault(key));
    }
    /**
     * Returns true without creating anything when the key is present; otherwise it shows a new
     * popup, stores it and returns false.
     */
    public boolean register(Context context, @NonNull PopupConfig config) {
        if(popups.containsKey(CommonUtils.emptyToDefault(config.key))){
            return true;
        }
        // `show()` may defer attaching or fail to attach, yet the popup is stored either way.
        OverlayPopup popup=new OverlayPopup(context,config);
        popup.show();
        popups.put(CommonUtils.emptyToDefault(config.key),popup);
        return false;
    }
}
