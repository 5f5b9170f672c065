/*
 * Declares an ARouter service contract that supplies two drawables: an icon drawable and an
 * alternate drawable.
 */
package app.binding.provider;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DrawableProvider extends IProvider {
    Drawable getIconDrawable();
    Drawable getAltDrawable();
}
