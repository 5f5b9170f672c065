/*
 * Acts as a no-argument function returning a ViewModel factory, so it can be passed as a
 * function-typed argument.
 */
package app.ui.lifecycleview

import androidx.lifecycle.ViewModelProvider

/// 默认的 ViewModel 工厂提供者（单例），创建 NewInstanceFactory
@PublishedApi
internal object DefaultFactorySupplier : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Builds a new factory on each call; nothing is cached.
        return ViewModelProvider.NewInstanceFactory()
    }
}
