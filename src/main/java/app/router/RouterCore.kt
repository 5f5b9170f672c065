package app.router

import android.app.Application
import android.os.Handler
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.thread.DefaultPoolExecutor
import com.alibaba.android.arouter.utils.DefaultLogger
import java.util.concurrent.ThreadPoolExecutor

/** The router's shared state: logger, application, worker pool, main handler, interceptor service. */
object RouterCore {
    @JvmField
    var logger: ILogger = ARouter.logger ?: DefaultLogger("ARouter::")

    @JvmField
    var application: Application? = null

    @JvmField
    var threadPool: ThreadPoolExecutor = DefaultPoolExecutor.getInstance()

    @Volatile
    @JvmField
    var ready: Boolean = false

    @JvmField
    var handler: Handler? = null

    @JvmField
    var interceptorService: InterceptorService? = null
}
