/*
 * A fragment base where subclasses build their ViewBinding in createBinding, and its root becomes
 * the fragment's view. After the view is created, subclasses get onViewReady and then onViewBound.
 */
package app.ui.base4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 持有ViewBinding的Fragment基类
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var binding: VB? = null

    lateinit var viewBinding: VB

    abstract fun createBinding(): VB

    abstract fun onViewReady()

    abstract fun onViewBound()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = createBinding()
        viewBinding = binding!!
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears only the nullable field when the view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewReady always runs before onViewBound.
        onViewReady()
        onViewBound()
    }

}
