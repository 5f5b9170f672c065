/*
 * Binds XML attributes to Android views: boolean flags become text color, visibility, selection,
 * activation or background changes, image attributes become loads through ImageLoader, and an
 * adapter attribute sets up a vertical RecyclerView. Both image adapters follow one path: return
 * early on a skip condition, get a request object for the view, build a drawable request from the
 * URL string, add placeholder, error and transformations, then load into the view. Data Binding
 * chooses among the adapters by attribute name and by the bound value's type.
 */
package app.image.transform

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.core.image.loader.ImageLoader
import app.http.log.LogManager
import app.databinding.util.ThemeColorUtils
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.codec.strings.runtime.impl.StringDecoder
import com.natives.codec.strings.NativeStringDecoder

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("isDataTextColor")
    fun bindDataTextColor(view: TextView, isData: Boolean) {
        // Data text takes the theme color and other text the accent color; bindDataHintColor uses
        // the accent color for data instead.
        if (isData) {
            view.setTextColor(ThemeColorUtils.getThemeColor(view.context))
        } else {
            view.setTextColor(ThemeColorUtils.getAccentColor(view.context))
        }
    }

    @JvmStatic
    @BindingAdapter("isDataHintColor")
    fun bindDataHintColor(view: TextView, isData: Boolean) {
        if (isData) {
            view.setTextColor(ThemeColorUtils.getAccentColor(view.context))
        } else {
            // Non-data hints use a color parsed from a decoded string; Color.parseColor throws
            // IllegalArgumentException if the string is not a color it understands.
            view.setTextColor(Color.parseColor(NativeStringDecoder.decode(byteArrayOf(), 92)))
        }
    }

    @JvmStatic
    @BindingAdapter("isAnimGone")
    fun bindAnimGone(view: View, gone: Boolean) {
        val newVisibility = if (gone) View.GONE else View.VISIBLE
        // The transition starts only on a real change, so rebinding the same value does not
        // animate.
        if (view.visibility != newVisibility) {
            val parent = view.parent
            if (parent is ViewGroup) {
                // Called before the visibility change so the transition records the starting
                // layout; a parent that is not a ViewGroup, or none at all, means no animation.
                TransitionManager.beginDelayedTransition(parent)
            }
            view.visibility = newVisibility
        }
    }

    @JvmStatic
    @BindingAdapter("isSelected")
    fun bindSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic
    @BindingAdapter("isGone")
    fun bindGone(view: View, gone: Boolean) {
        // Unlike isAnimGone, this switches at once with no transition.
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("isActive")
    fun bindActive(view: View, active: Boolean) {
        view.isActivated = active
    }

    @JvmStatic
    @BindingAdapter(
        value = ["enable", "enableBackground", "disEnableBackground"],
        requireAll = false
    )
    /**
     * With requireAll=false an omitted resource defaults to 0, and setBackgroundResource(0)
     * removes the background; for example enable=false with only enableBackground set clears it.
     */
    fun bindEnableBackground(
        view: View,
        enable: Boolean,
        @DrawableRes enableBackground: Int = 0,
        @DrawableRes disEnableBackground: Int = 0
    ) {
        if (enable) {
            view.setBackgroundResource(enableBackground)
        } else {
            view.setBackgroundResource(disEnableBackground)
        }
    }

    /**
     * This and bindResourceSrc share android:src, and the bound expression's type (Bitmap or Int)
     * picks which one runs.
     */
    @JvmStatic
    @BindingAdapter("android:src")
    fun bindBitmapSrc(view: ImageView, src: Bitmap) {
        view.setImageBitmap(src)
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun bindResourceSrc(view: ImageView, src: Int) {
        view.setImageResource(src)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["imageFromUrl", "circleCrop", "placeHolder"],
        requireAll = false
    )
    /**
     * circle is nullable; the `== true` check treats null like false.
     */
    fun loadImage(
        view: ImageView,
        url: String?,
        circle: Boolean? = false,
        placeHolder: Drawable?
    ) {
        // A null or empty url shows placeHolder directly and starts no request; a null placeHolder
        // clears the image.
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(placeHolder)
            return
        }
        // 获取请求失败时只记录日志
        val requests = try {
            // If getting the request object throws, the message is logged and the view is left
            // unchanged.
            ImageLoader.with(view)
        } catch (e: Throwable) {
            LogManager.logVerboseMessage(NativeStringDecoder.decode(byteArrayOf(), 235) + e.message)
            return
        }
        var requestBuilder = requests.loadStringAsDrawable(url)
        if (placeHolder != null) {
            // The same drawable also serves as the error image, so a failed load looks like the
            // placeholder.
            requestBuilder = requestBuilder.placeholder(placeHolder).error(placeHolder)
        }
        // The if/else is an expression, so into(view) runs on whichever builder was chosen.
        if (circle == true) {
            requestBuilder.circleCrop()
        } else {
            requestBuilder.withoutCircleCrop()
        }.into(view)
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "url",
            "circle",
            "corners",
            "leftTopCorners",
            "leftBottomCorners",
            "rightBottomCorners",
            "rightTopCorners",
            "defResId",
            "errResId",
            "thumbnail"
        ],
        requireAll = false
    )
    /**
     * errResId defaults to defResId, so an error shows the default image unless set.
     */
    fun loadRoundedImage(
        view: ImageView,
        url: String?,
        circle: Boolean = false,
        corners: Int = 0,
        leftTopCorners: Int = 0,
        leftBottomCorners: Int = 0,
        rightBottomCorners: Int = 0,
        rightTopCorners: Int = 0,
        @DrawableRes defResId: Int = 0,
        @DrawableRes errResId: Int = defResId,
        thumbnail: Float = 1f
    ) {
        // Activity已销毁时不加载
        if ((view.context as? Activity)?.isDestroyed == true) {
            // A context that is not an Activity skips this check and the load goes ahead.
            return
        }
        // Used only when no shape is requested, so the image keeps the view's scale type:
        // FIT_CENTER maps to FitCenter, CENTER_INSIDE to CenterInside, and any other type, such as
        // CENTER or MATRIX, to CenterCrop.
        val scaleTypeTransform: BitmapTransformation =
            if (view.scaleType == ImageView.ScaleType.FIT_CENTER) {
                FitCenter()
            } else if (view.scaleType == ImageView.ScaleType.CENTER_INSIDE) {
                CenterInside()
            } else {
                CenterCrop()
            }
        // 获取请求失败时只记录日志
        val requests = try {
            ImageLoader.with(view)
        } catch (e: Throwable) {
            LogManager.logVerboseMessage(
                StringDecoder.decode(byteArrayOf(), 235) + e.message
            )
            return
        }
        // Unlike loadImage, a null or empty url has no early return and goes to the loader as
        // given.
        val requestBuilder = requests.loadStringAsDrawable(url)
        val transformArray: Array<out BitmapTransformation> =
            when {
                circle -> arrayOf(
                    CircleCrop()
                )
                corners > 0 -> arrayOf(
                    RoundedCorners(
                        corners
                    )
                )

                leftTopCorners > 0 || leftBottomCorners > 0 || rightTopCorners > 0 || rightBottomCorners > 0 -> arrayOf(
                    RoundedCornersTransform(
                        view.context, leftTopCorners.toFloat(), leftBottomCorners.toFloat(), rightTopCorners.toFloat(),
                        rightBottomCorners.toFloat()
                    )
                )
                else -> arrayOf(
                    scaleTypeTransform
                )
            }
        requestBuilder.transform(*transformArray)
            .placeholder(defResId)
            .error(errResId)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter(value = ["bindVerticalLayout", "stackFromEnd"], requireAll = false)
    fun bindVerticalLayout(
        view: RecyclerView,
        adapter: RecyclerView.Adapter<*>?,
        stackFromEnd: Boolean = false
    ) {
        // A null adapter leaves the RecyclerView as it was.
        adapter ?: return
        // Each bind makes a new layout manager that replaces any earlier one; stackFromEnd=true
        // fills the list from the bottom.
        val layoutManager = LinearLayoutManager(view.context)
        layoutManager.stackFromEnd = stackFromEnd
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        with(view) {
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
            this.adapter = adapter
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }
}
