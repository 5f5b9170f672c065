package app.lib.sheet

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Keeps one bottom-sheet slot per fragment (by tag), so a fragment's overlay is made once. */
class SheetManager private constructor() {

    val prefix: String = "app.lib.sheet."

    private val slots = HashMap<String, Slot>()

    class Slot {
        var owner: SheetOwner? = null
    }

    fun getOrCreate(fragmentManager: FragmentManager, tag: String): Slot =
        synchronized(slots) { slots.getOrPut(tag) { Slot() } }

    object Holder {
        @JvmField
        val INSTANCE = SheetManager()
    }
}

/** The bottom sheet that shows a fragment's overlay. */
class SheetOwner(fragment: Fragment) {
    val sheet: Sheet by lazy { Sheet(fragment.requireContext()) }
}

class Sheet(context: Context) {
    private val dialog = BottomSheetDialog(context)

    val behavior: BottomSheetBehavior<*>
        get() = dialog.behavior

    var isCancelable: Boolean = true
        set(value) {
            field = value
            dialog.setCancelable(value)
        }

    fun setDim(enabled: Boolean, amount: Float) {
        dialog.window?.setDimAmount(if (enabled) amount else 0f)
    }

    fun show() = dialog.show()
}
