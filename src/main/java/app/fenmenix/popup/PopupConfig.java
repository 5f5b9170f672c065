/*
 * Holds the mutable settings of one popup, shared by the builder, `OverlayPopup` and the registry;
 * `OverlayPopup` updates `visible` and `anchor` after attaching.
 */
package app.fenmenix.popup;

import android.util.Pair;
import android.view.View;

import app.ui.listener2.PopupCallback;

public  class PopupConfig {
    public String key;
    public boolean visible;
    public PopupCallback listener;

    public boolean dismissible;

    public Pair<Integer,Integer>offset=new Pair<>(0,0);
    public View anchor;
    public int padding=0;
    public int minY=-999;
    public int  maxWidth=9999;
    public int maxHeight=9999;

}
