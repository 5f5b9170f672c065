/*
 * Shows a full-screen dialog with a toolbar and hosts a fragment chosen by Router inside it. The
 * base class gets the theme, size, background and binding from the overrides. Once the activity
 * exists, onActivityCreated reads title, url and subtitle from the arguments. It then sets the
 * toolbar title and back action, asks Router for the fragment that matches url, and adds it to the
 * binding's container through the child fragment manager. Every dismissal is reported through
 * notifyDismissed(1).
 */
package app.dialog.web

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction
import app.dialog.result.BaseBindingDialogFragment
import app.navigation.router.Router
import app.main.feature.databinding.WebDialogBinding
import app.crashreport.fragment.StatusBarHelper
import app.security.strings.codec.impl.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.qhx.ssewm.R
import com.natives.codec.strings.NativeStringDecoder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@Route(path = "/open/dialog/web")
class WebDialogFragment : BaseBindingDialogFragment() {

    companion object Factory{

        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 105)

        @JvmStatic
        fun newInstance(): WebDialogFragment {
            return WebDialogFragment()
        }
    }

    /**
     * Defaults until onActivityCreated overwrites this and the next two fields from the arguments.
     */
    @JvmField
    var title = ""
    @JvmField
    var url = ""
    @JvmField
    var subtitle: String? = ""

    /**
     * Assigned in createBinding, which has to run before onActivityCreated uses the toolbar and
     * container, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WebDialogBinding
    override fun getTheme(): Int {
        return R.style.n9r
    }

    override fun getLayoutResId(): Int {
        return 49
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WebDialogBinding.inflate(inflater, container, false)
        return binding;
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowBackground(): Drawable {
        // The !! throws NullPointerException if the drawable cannot be loaded.
        return ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window exists only once the dialog is created, so a null dialog or window skips the
        // bar styling.
        dialog?.window?.let {
            StatusBarHelper.makeBarsTransparent(it)
        }
        // With no arguments bundle, the safe call yields null and toString() turns it into the
        // text "null" rather than an empty string; the next two lines behave the same way.
        title = arguments?.getString(StringDecoder.decodeString(byteArrayOf(), 228), "").toString()
        url = arguments?.getString(StringDecoder.decodeString(byteArrayOf(), 151), "").toString()
        subtitle = arguments?.getString(NativeStringDecoder.decode(byteArrayOf(), 76), "").toString()
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // The field type is nullable, so the elvis passes an empty string to RouteParams when
        // subtitle is null.
        val fragment = Router.getFragment(
            requireContext(), Router.RouteParams(url, title, subtitle = subtitle ?: "")
        )
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.add(
            binding.container.id, fragment, NativeStringDecoder.decode(byteArrayOf(), 117)
        )
        // commit schedules the transaction, so the child fragment appears after this method
        // returns, not during it.
        transaction.commit()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the toolbar back action that calls dismiss() above.
        notifyDismissed(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
