/*
 * Supplies a small wrap-content popup window for the wallpaper popup base class. It inflates
 * layout my1 through the LayoutInflater service from WallpaperHelper's context and places the
 * window at the bottom with a horizontal offset of 140.
 */
package app.binding.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.codec.strings.StringDecodeKt;
import app.binding2.WallpaperHelper;

import com.qhx.ssewm.R;
import com.natives.codec.strings.NativeStringDecoder;

import kotlin.Pair;

public final class SimplePopupProvider extends WallpaperPopupBase {
   @Override
   public PopupWindow createPopupWindow() {
      Object service = WallpaperHelper.INSTANCE.getContext().getSystemService(StringDecodeKt.decode(new byte[]{}, 133));
      if (service == null) {
         throw new NullPointerException(NativeStringDecoder.decode(new byte[]{}, 20));
      } else {
         View view = ((LayoutInflater)service).inflate(R.layout.my1, null);
         // -2 is WRAP_CONTENT, so the window takes the inflated view's own size; focus and touch
         // are then turned off.
         PopupWindow window = new PopupWindow(view, -2, -2, true);
         window.setFocusable(false);
         window.setTouchable(false);
         window.setBackgroundDrawable(new ColorDrawable(0));
         return window;
      }
   }

   @Override
   public Pair<Integer, Integer> getOffset() {
      return new Pair(140, 0);
   }

   @Override
   public int getGravity() {
      // 80 is Gravity.BOTTOM.
      return 80;
   }
}
