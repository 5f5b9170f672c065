/*
 * Fills one `PopupConfig` through chained setters for a given activity. `show()` then hands it to
 * `PopupRegistry`. The registry either creates and shows a new `OverlayPopup` or reports that the
 * key is already registered, in which case the existing popup is made visible by key.
 */
package app.fenmenix.popup;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import app.ui.listener2.PopupCallback;

public class PopupBuilder {

    private final PopupConfig config =new PopupConfig();
    private final Activity activity;
    /**
     * The activity may be null when `PopupUtil.newBuilder` finds no last activity.
     */
    public PopupBuilder(Activity activity){
        this.activity=activity;
    }
    public PopupBuilder anchor(View anchor){
        config.anchor=anchor;
        return this;
    }
    public PopupBuilder offset(int x,int y){
        config.offset=new Pair<>(x,y);
        return this;
    }
    public PopupBuilder key(String key){
        config.key=key;
        return this;
    }

    public void show() {
     // Without an anchor nothing is registered or shown.
     if(config.anchor==null)return;
        // `register` returns true only when the key already exists; the existing popup is then
        // shown and this builder's config is not used.
        boolean dismissed = PopupRegistry.instance.register(activity, config);
        if(dismissed) PopupUtil.show(config.key);
    }

    public PopupBuilder listener(PopupCallback listener) {
        config.listener=listener;
        return this;
    }
}
