package app.router

import android.app.Activity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`

/**
 * The app's route table: each `@Route(path)` of the tree with its class (what ARouter's
 * annotation processor would generate). Classes that are not in the build are skipped.
 */
object RouteTable {

    private val routes: Map<String, String> = linkedMapOf(
        "/startup/page/main" to "com.welrovan.startup.page.MainActivity",
        "/open/activity/container" to "com.talmetec.ContainerActivity",
        "/open/activity/container_full" to "com.velraria.FullContainerActivity",
        "/open/activity/container_title" to "com.ads.headline.ContainerTitleActivity",
        "/base/page/container" to "com.dratera.ContainerActivity",
        "/open/fragment/splash" to "com.ads.gdtadapter.SplashActivity",
        "/pipe/page/web" to "com.dratera.PipeWebActivity",
        "/pipe/sense/web" to "app.navigation.router.SenseWebFragment",
        "/pipe/sense/webToolbar" to "app.navigation.router.ToolbarWebFragment",
        "/pipe/sense/web/embed" to "app.navigation.router.WebEmbedFragment",
        "/open/dialog/web" to "app.dialog.web.WebDialogFragment",
        "/open/fragment/setting" to "app.settings.ui.SettingsFragment",
        "/open/fragment/setting/more_card" to "app.setting.fragment.CardSettingFragment",
        "/open/fragment/setting/more_lcs" to "app.setting.fragment.LcsSettingFragment",
        "/open/fragment/openSetting" to "app.about.fragment.AdPlugin",
        "/wpp/srv" to "app.wpp.service.FloatingRouteService",
        "/proxy/web/scroll/callback" to "app.device.info.WebScrollCallback",
    )

    @JvmStatic
    fun register(router: ARouter) {
        router.addRouteGroup(`ARouter$$Group$$arouter`())
        val groups = LinkedHashMap<String, MutableMap<String, RouteMeta>>()
        for ((path, className) in routes) {
            val cls = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                continue
            }
            val group = path.substring(1, path.indexOf('/', 1))
            groups.getOrPut(group) { LinkedHashMap() }[path] =
                RouteMeta.build(typeOf(cls), cls, path, group, -1, Int.MIN_VALUE)
        }
        for (metas in groups.values) {
            router.addRouteGroup(IRouteGroup { atlas -> atlas.putAll(metas) })
        }
    }

    private fun typeOf(cls: Class<*>): RouteType = when {
        Activity::class.java.isAssignableFrom(cls) -> RouteType.ACTIVITY
        IProvider::class.java.isAssignableFrom(cls) -> RouteType.PROVIDER
        else -> RouteType.FRAGMENT
    }
}
