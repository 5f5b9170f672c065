package app.binding.popup;

import android.widget.PopupWindow;

import kotlin.Pair;

/** A popup shown over the wallpaper screen: its window, where it sits (gravity) and its offset from there. */
public abstract class WallpaperPopupBase {
   public abstract PopupWindow createPopupWindow();

   public abstract Pair<Integer, Integer> getOffset();

   public abstract int getGravity();
}
