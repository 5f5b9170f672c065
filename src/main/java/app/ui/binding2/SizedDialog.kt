/*
 * Base dialog that builds its content view from a subclass during construction and, when shown,
 * sizes its window as fractions of the default display. Plain show() uses three-quarters width and
 * keeps the current height.
 */
package app.ui.binding2

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.codec.strings.decodeString
import com.qhx.ssewm.R

abstract class SizedDialog(context: Context) :
  Dialog(context, R.style.jx5) {
  private val windowManager: WindowManager
  private val display: Display
  private var layoutInflater: LayoutInflater

  init {
    windowManager = context.getSystemService(decodeString(byteArrayOf(), 221)) as WindowManager
    display = windowManager.defaultDisplay
    layoutInflater = LayoutInflater.from(context)
    // This runs while the base class is still being constructed, so subclass properties are not
    // yet initialized; a null result throws.
    val contentView = createContentView()!!
    setContentView(contentView)
  }

  abstract fun createContentView(): View?

  /**
   * Shows the dialog sized as fractions of the display; a height of 0 keeps the current height.
   */
  fun showSized(height: Float, width: Float) {
    // This calls Dialog.show directly because this class's show() calls back into showSized.
    super.show()
    val window = window!!
    val params = window.attributes
    // For example, a 1080-pixel-wide display and a width of 0.75 give 810 pixels.
    params.width = (display.width * width).toInt()
    if (height != defaultHeightRatio) {
      params.height = (display.height * height).toInt()
    }
    getWindow()!!.attributes = params
  }

  fun getDialogInflater(): LayoutInflater {
    return layoutInflater
  }

  fun setLayoutInflater(layoutInflater: LayoutInflater) {
    this.layoutInflater = layoutInflater
  }

  override fun show() {
    showSized(defaultHeightRatio, defaultWidthRatio)
  }

  companion object {
    private const val defaultWidthRatio = 0.75f
    private const val defaultHeightRatio = 0.0f
  }
}
