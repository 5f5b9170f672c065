/*
 * Kotlin extension helpers for views: visibility toggles, detaching from a parent, replacing
 * layout params, and showing or hiding the soft keyboard. observeKeyboard adds a global layout
 * listener that runs onGlobalLayout on every layout pass to detect the keyboard and scroll the
 * view.
 */
package app.router.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.codec.strings.decodeString

fun View.observeKeyboard(anchor: View, onKeyboardShow: (() -> Unit)? = null, onKeyboardHide: (() -> Unit)? = null) {
    viewTreeObserver.addOnGlobalLayoutListener { onGlobalLayout(this, anchor, onKeyboardShow, onKeyboardHide) }
}

fun View.showKeyboard() {
    (context.getSystemService(decodeString(byteArrayOf(), 82)) as InputMethodManager).showSoftInput(this, 0)
}

fun View.setGone() {
    visibility = View.GONE
}

/**
 * The raw adapterPosition is returned even when it is NO_POSITION, but process runs only for a
 * valid position.
 */
inline fun RecyclerView.ViewHolder.invokeWithAdapterPosition(process: (Int) -> Unit): Int {
    return adapterPosition.also { adapterPosition -> if (adapterPosition != RecyclerView.NO_POSITION) process(adapterPosition) }
}

fun View.removeViewFromParent(): Boolean {
    (parent as? ViewGroup)?.let { parent ->
        parent.removeView(this)
        return true
    }
    return false
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * With no layout params, process is skipped and null is returned; otherwise the returned params
 * are assigned and a layout is requested.
 */
fun View.updateLayoutParams(process: (ViewGroup.LayoutParams) -> ViewGroup.LayoutParams): ViewGroup.LayoutParams? {
    return layoutParams?.let(process)?.also { layoutParams = it; requestLayout() }
}

fun View.hideKeyboard() {
    (context.getSystemService(decodeString(byteArrayOf(), 210)) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

private fun onGlobalLayout(view: View, anchor: View, onKeyboardShow: (() -> Unit)?, onKeyboardHide: (() -> Unit)?) {
    val r = Rect()
    view.getWindowVisibleDisplayFrame(r)
    val screenHeight = view.rootView.height
    // r.bottom is the position above soft keypad or device button.
    // if keypad is shown, the r.bottom is smaller than that before.
    val keypadHeight = screenHeight - r.bottom
    // The keyboard counts as open when the hidden strip exceeds a quarter of the root height; for
    // example, a root of 2000 and r.bottom of 1200 gives 800 > 500.
    if (keypadHeight > screenHeight / 4) {
        // keyboard is opened
        val b = IntArray(2)
        anchor.getLocationInWindow(b)
        val y = b[1] + anchor.height
        // Scrolls by how far the anchor's bottom edge lies below the visible frame; for example,
        // an anchor bottom of 1300 and r.bottom of 1200 scroll up 100.
        view.scrollTo(0, y - r.bottom)
        onKeyboardShow?.invoke()
    } else {
        // keyboard is closed
        onKeyboardHide?.invoke()
        view.scrollTo(0, 0)
    }
}
