/*
 * Computes the part of an activity's window that is free of a display notch, and tells whether a
 * notch exists. On API 28 and up it reads the platform DisplayCutout from the decor view's root
 * insets. On API 26 and 27 it asks a BaseInsets subclass chosen by device brand. Below 26 it
 * assumes there is no notch. getSafeInsets starts from the window's visible display frame and
 * moves each side inward by the cutout inset on that side.
 */
package app.display.insets

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import androidx.annotation.RequiresApi
import app.codec.strings.decodeString
import com.natives.codec.strings.NativeStringDecoder
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import kotlin.jvm.JvmStatic

object NotchHelper {
    /**
     * 安全区域，刘海屏下区域
     */
    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun getSafeInsets(activity: Activity): Rect {
        // Example: a frame of (0, 0, 1080, 2340) with a top inset of 80 becomes (0, 80, 1080,
        // 2340). Right and bottom insets are subtracted, so each side moves inward.
        val visibleFrame = getVisibleFrame(activity)
        val cutoutRect = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                getDisplayCutoutRect(activity)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> getCompatCutoutRect(activity)
            else -> Rect()
        }

        visibleFrame.left += cutoutRect.left
        visibleFrame.top += cutoutRect.top
        visibleFrame.right -= cutoutRect.right
        visibleFrame.bottom -= cutoutRect.bottom

        return visibleFrame
    }

    /**
     * 是否是刘海屏
     */
    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun hasNotch(activity: Activity): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                // A null cutout means no notch.
                getDisplayCutout(activity) != null
            }

            // Before API 28 the brand helper decides, and unknown brands get a plain BaseInsets.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> pickHelper().isAvailable(activity)
            else -> false
        }
    }

    private fun getBrand(): String {
        val brand = Build.BRAND
        return brand
    }

    @RequiresApi(26)
    private fun pickHelper(): BaseInsets {
        val brand = getBrand()
        // Upper-casing with Locale.ROOT keeps the device locale out of the match, such as the
        // Turkish dotless i. Each branch compares against a decoded brand name.
        return when (brand.uppercase(Locale.ROOT)) {
            decodeString(byteArrayOf(), 186) -> {
                SystemPropertyNotchHelper()
            }
            NativeStringDecoder.decodeString(byteArrayOf(), 239) -> {
                ReflectiveFlagInsets()
            }
            decodeString(byteArrayOf(), 103) -> {
                ReflectiveCutoutInsets()
            }
            decodeString(byteArrayOf(), 123) -> {
                FeatureNotchHelper()
            }
            else -> BaseInsets()
        }
    }

    /**
     * 非刘海屏下区域
     */
    private fun getVisibleFrame(activity: Activity): Rect {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect
    }

    /**
     * 只管刘海区域
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun getDisplayCutoutRect(activity: Activity): Rect {
        val safeInsetRect: Rect
        val insets = getDisplayCutout(activity)
        safeInsetRect = if (insets == null) {
            Rect()
        } else {
            Rect(insets.safeInsetLeft, insets.safeInsetTop, insets.safeInsetRight, insets.safeInsetBottom)
        }

        return safeInsetRect

    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getDisplayCutout(activity: Activity): DisplayCutout? {
        // Throws NullPointerException while the decor view has no root insets, so call this only
        // once the window is attached.
        val windowInsets = activity.window.decorView.rootWindowInsets ?: throw NullPointerException(decodeString(byteArrayOf(), 153))
        return windowInsets.displayCutout
    }

    /**
     * 只管刘海区域
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    private fun getCompatCutoutRect(activity: Activity): Rect {
        // The helper is asked for insets only when it reports itself available. Otherwise an empty
        // Rect is used, which means zero inset on every side.
        return pickHelper().takeIf { it.isAvailable(activity) }?.getSafeInsets(activity)
            ?: Rect()
    }

    private fun logDebug(message: Any) {
        Log.d(decodeString(byteArrayOf(), 154), message.toString())
    }

}
