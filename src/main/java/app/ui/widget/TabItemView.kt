/*
 * A tab view whose setters only store the text, icon, text size and color resource. The stored
 * values are pushed into the inflated binding in onAttachedToWindow, so a setter called while the
 * view is attached shows only after the next attach.
 */
package app.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.qhx.ssewm.R
import app.ui.databinding.TabItemBinding

class TabItemView(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {
    
    private lateinit var binding: TabItemBinding
    private var text: CharSequence = ""
    private var image: Drawable? = null
    private var textSize: Float = 0.toFloat()
    @ColorRes
    private var textColorRes: Int = 0
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Inflates once and keeps the same binding across repeated detach and attach cycles.
        if (!::binding.isInitialized) binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.vwp, this, true
        )
        
        val colorStateList = ContextCompat.getColorStateList(context, textColorRes)
        binding.title.setTextColor(colorStateList)
        // A size of zero or less keeps the text size defined in the layout.
        if (textSize > 0) {
            binding.title.textSize = textSize
        }
        binding.title.text = text
        binding.icon.setImageDrawable(image)
        // Copies this view's selected state onto the root, so selector-based colors and drawables
        // follow it.
        binding.root.isSelected = isSelected
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding stays initialized after unbind, so a later attach reuses it instead of
        // inflating again.
        binding.unbind()
    }

    fun setImageResource(image: Drawable) {
        this.image = image
    }

    fun setText(text: CharSequence) {
        this.text = text
    }

    fun setTextColors(@ColorRes textColorRes: Int) {
        this.textColorRes = textColorRes
    }

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
    }
    
}
