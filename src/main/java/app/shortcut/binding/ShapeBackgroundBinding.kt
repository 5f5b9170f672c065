/*
 * Data-binding implementation for a layout whose only computed binding gives actionButton a
 * rounded gradient background. The constructor maps six views from the root, hands five of them to
 * ButtonLayoutBinding and marks everything dirty, so the first executeBindings builds the
 * drawable. A single dirty bit, guarded by the instance lock, drives all the work. No variables or
 * observable fields are bound, so later passes happen only after invalidateAll. The Application
 * used for resources comes from ContextHolder or, failing that, from reflection, and is then
 * cached back into ContextHolder.
 */
package app.shortcut.binding

import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.http.log.LogManager
import app.gradient.builder.ColorParser as ContextHolder
import app.gradient.builder.Shape
import app.gradient.setup.GradientSetup
import com.app.client.R
import com.custom.widget.view.CustomView
import com.natives.codec.strings.NativeStringDecoder

class ShapeBackgroundBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view0: View,
    bindings: Array<Any?>
) : ButtonLayoutBinding(
    bindingComponent, view0, 0,
    bindings[2] as CustomView,
    bindings[4] as AppCompatTextView,
    bindings[5] as AppCompatTextView,
    bindings[3] as AppCompatImageView,
    bindings[1] as AppCompatButton
) {
    /**
     * Starts with every bit set, so the binding never reads as clean before the first pass. Only
     * bit 0x1 is ever tested.
     */
    private var mDirtyFlags: Long = -1L
    private val rootLayout: ConstraintLayout

    /**
     * mapBindings walks root and fills a six-slot array. Slot 0 is the root and slot 1 the button,
     * both found by their tags. Slots 2 to 5 come from sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    )

    init {
        rootLayout = bindings[0] as ConstraintLayout
        // The tags were only needed by mapBindings to locate these views, so they are cleared once
        // mapping is done.
        rootLayout.setTag(null)
        actionButton.setTag(null)
        setRootTag(view0)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
        }
        // requestRebind schedules executeBindings rather than running it inline, and it is called
        // after the lock has been released.
        requestRebind()
    }

    override fun executeBindings() {
        // The flags are copied and cleared under the lock, so an invalidateAll that arrives during
        // the work sets the bit again and triggers another pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        if ((dirtyFlags and 0x1L) != 0L) {
            val shapeButton = actionButton
            val gradientSetup = GradientSetup(Shape.RECTANGLE)
            val builder = gradientSetup.builder

            // Falls back to reflection when no application has been stored yet
            var application: Application? = ContextHolder.application
            if (application == null) {
                LogManager.logInfo("DrawableBuilder", "reflectContext called")
                // ActivityThread.currentApplication is tried first and
                // AppGlobals.getInitialApplication second. If both fail, this bind throws
                // IllegalStateException.
                application = try {
                    Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Application
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
                    }
                }
                // Caching the Application lets later binds skip reflection.
                ContextHolder.application = application
            }
            val resources = application.resources
            // 24dp converted to pixels; for example, a density of 2.75 gives 66px.
            builder.radius = 24.0f * resources.displayMetrics.density

            val startColor = NativeStringDecoder.decodeString(byteArrayOf(), 37)
            val endColor = NativeStringDecoder.decodeString(byteArrayOf(), 18)
            // The center color is used only when its decoded text is non-empty and is not the
            // literal "null". Otherwise a two-color gradient is set.
            val centerColor = NativeStringDecoder.decodeString(byteArrayOf(), 153)
            // Angle 0 draws the gradient left to right
            if (centerColor != "null" && centerColor.isNotEmpty()) {
                builder.setGradient(0, startColor, endColor, centerColor)
            } else {
                builder.setGradient(0, startColor, endColor, null)
            }

            val properties = gradientSetup.builder
            val drawable: GradientDrawable
            val colors = properties.colors
            if (colors != null) {
                // Only exact multiples of 45 get their own orientation. An angle of 30, or -90
                // (whose remainder stays -90), falls to LEFT_RIGHT.
                val orientation = when (properties.angle % 360) {
                    0 -> GradientDrawable.Orientation.LEFT_RIGHT
                    45 -> GradientDrawable.Orientation.BL_TR
                    90 -> GradientDrawable.Orientation.BOTTOM_TOP
                    135 -> GradientDrawable.Orientation.BR_TL
                    180 -> GradientDrawable.Orientation.RIGHT_LEFT
                    225 -> GradientDrawable.Orientation.TR_BL
                    270 -> GradientDrawable.Orientation.TOP_BOTTOM
                    315 -> GradientDrawable.Orientation.TL_BR
                    else -> GradientDrawable.Orientation.LEFT_RIGHT
                }
                drawable = GradientDrawable(orientation, colors)
            } else {
                // With no colors, the background is fully transparent, since color 0 has zero
                // alpha.
                drawable = GradientDrawable()
                drawable.setColor(0)
            }
            val radius = properties.radius
            // A zero radius leaves the corners square.
            if (radius != 0.0f) {
                drawable.setCornerRadius(radius)
            }
            drawable.setShape(properties.shape)
            shapeButton.setBackground(drawable)
        }
    }

    /**
     * No observable fields are tracked, so a field change never requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return false
        }
        return false
    }

    /**
     * Reports every variable id as handled without storing the value, since no binding here reads
     * a variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return true
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray

        /**
         * Maps layout ids to slots 2 to 5 of the bindings array. These slots must match the casts
         * in the primary constructor: slot 2 is CustomView, slot 3 is the image view, and slots 4
         * and 5 are the text views.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.g49, 2)
            sViewsWithIds.put(R.id.sng, 3)
            sViewsWithIds.put(R.id.vvf, 4)
            sViewsWithIds.put(R.id.nwe, 5)
        }
    }
}
