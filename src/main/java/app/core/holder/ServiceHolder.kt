/*
 * Holds one RouterServiceContract, built through AppUtils on the first read of instance and reused
 * after that.
 */
package app.core.holder

import app.binding.feature.router.RouterServiceContract
import app.util2.AppUtils

object ServiceHolder {
    val instance get() = instanceLazy.value
    private val instanceLazy = lazy {
        (AppUtils.createBuilder(RouterServiceContract::class.java).build() as RouterServiceContract)
    }
}
