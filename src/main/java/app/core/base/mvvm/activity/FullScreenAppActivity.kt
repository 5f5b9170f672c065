package app.core.base.mvvm.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * Base of the full-page ad screens: the layout named by [layoutId] is bound as the content and the view
 * model comes from [initViewModel]; then the screen reads its data, sets up its views and its listeners.
 */
abstract class FullScreenAppActivity<VB : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract val layoutId: Int

    abstract fun initViewModel(): VM

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initView()

    abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        viewModel = initViewModel()
        initData(savedInstanceState)
        initView()
        initListener()
    }
}
