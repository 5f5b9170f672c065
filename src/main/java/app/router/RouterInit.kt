package app.router

import android.app.Application
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.ThreadPoolExecutor

/** Starts ARouter on the given pool and adds the app's route table to it. */
object RouterInit {
    @JvmStatic
    fun init(application: Application, pool: ThreadPoolExecutor) {
        ARouter.setExecutor(pool)
        ARouter.init(application)
        RouteTable.register(ARouter.getInstance())
        // ARouter looks its interceptor service up right after init, before the table above
        // was added (no generated route index here): let it look again.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter")
            .getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
        RouterCore.interceptorService =
            ARouter.getInstance().build("/arouter/service/interceptor").navigation() as InterceptorService?
    }
}
