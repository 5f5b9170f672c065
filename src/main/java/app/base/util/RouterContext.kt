/*
 * Wraps a Context so a caller's lambda can configure a route's Postcard before it is launched
 * against the wrapped base context.
 */
package app.base.util

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.facade.Postcard
import app.router.RouteProvider

class RouterContext(context: Context) : ContextWrapper(context) {

    val router = RouteProvider.getInstance()

    fun navigate(s: String, process: (Postcard) -> Unit): Any? {
        return router.build(s).run {
            process(this)
            navigation(baseContext)
        }
    }
}
