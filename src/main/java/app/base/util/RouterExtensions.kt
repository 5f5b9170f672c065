/*
 * Routes through the RouteProvider singleton and passes objects between screens through the
 * ExpiringCache singleton. The navigation helpers store a Fragment in the cache under a key from
 * decodeString before they start navigation, so it is already present when the destination opens.
 * RouterContext supplies the router and the base context for navigation that needs a Context.
 */
package app.base.util

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cache.expiring.ExpiringCache
import app.codec.strings.StringDecodeKt
import app.router.RouteProvider
import com.alibaba.android.arouter.facade.Postcard
import com.natives.codec.strings.NativeStringDecoder

// ==================== 基础依赖注入(DI) ================
// 从全局缓存中取出组件
@Suppress("UNCHECKED_CAST")
inline fun <reified T> ExpiringCache.getRequiredComponent(key: Any): T {
    // The receiver is ignored and the lookup always uses the singleton. Because T is reified, the
    // cast throws ClassCastException when the stored value has another class.
    return ExpiringCache.getInstance().get(key) as T
}

// 默认Router
fun defaultRouter(): RouteProvider = RouteProvider.getInstance()

/**
 * 创建并注入组件到指定Fragment路径
 */
@Deprecated("使用[ArouterContext]来跳")
fun RouteProvider.createFragmentWithComponent(
    fragmentPath: String,
    componentFactory: () -> Fragment
) {
    // The factory runs, and its result is stored, before navigation starts.
    val component = componentFactory()
    ExpiringCache.getInstance().put(
        StringDecodeKt.decodeString(byteArrayOf(), 238),
        component)
    RouteProvider.getInstance().build(fragmentPath).navigation()
}

// 类型安全的Fragment创建
inline fun <reified T : Fragment> RouteProvider.createFragment(
    fragmentPath: String
): T {
    return RouteProvider.getInstance().build(fragmentPath).navigation() as T
}

// DSL风格的参数传递
fun Postcard.withBundle(block: Bundle.() -> Unit): Postcard {
    // The block edits this Postcard's own extras bundle, and the same Postcard is returned so
    // calls can be chained.
    extras.apply(block)
    return this
}

/**
 * 在主上下文中导航到 Fragment
 *
 * @param fragmentPath Fragment 的路由路径
 * @param componentFactory 组件创建工厂
 */
fun RouterContext.navigateFragment(
    fragmentPath: String,
    componentFactory: () -> Fragment
) {
    val component = componentFactory()
    ExpiringCache.getInstance().put(
        StringDecodeKt.decodeString(byteArrayOf(), 214),
        component)
    // Unlike the deprecated RouteProvider variant, navigation uses this context's router and
    // passes its baseContext.
    router.build(fragmentPath).navigation(baseContext)
}

// 创建路由上下文
fun Context.router(): RouterContext = RouterContext(this)
/**
 * requireActivity() throws IllegalStateException when the Fragment is not attached to an activity.
 */
fun Fragment.router(): RouterContext = RouterContext(requireActivity())

/**
 * 在组件上下文中执行操作
 *
 * ```kotlin
 * withComponent {
 *     // 在此使用组件
 * }
 * ```
 */
inline fun withComponent(block: ExpiringCache.() -> Unit) {
    ExpiringCache.getInstance().block()
}

// Fragment 专用的路由导航
inline fun <reified T : Fragment> RouteProvider.navigateForFragment(
    path: String,
    noinline configurator: Postcard.() -> Unit
): T {
    // The configurator runs after build and before navigation, so whatever it sets applies to this
    // navigation.
    return RouteProvider.getInstance().build(path)
        .apply(configurator)
        .navigation() as T
}

// 取出组件并重新放回缓存
@Suppress("UNCHECKED_CAST")
fun <T> ExpiringCache.getAndRemove(key: Any): T {
    val cache = ExpiringCache.getInstance()
    val value = cache.get(key)
    // A found value is put back under the same key, so it stays cached. A missing key reaches the
    // caller as null through the unchecked cast.
    if (value != null) {
        cache.put(key, value)
    }
    return value as T
}

/** Reads [key] and leaves it in the cache: the name the web pages use for [getAndRemove]. */
fun ExpiringCache.takeStoredValue(key: Any): Any? = getAndRemove<Any?>(key)

/** [takeStoredValue] as the sense web page calls it, with the cache as an argument. */
object RouterExtensions {
    @JvmStatic
    fun takeStoredValue(cache: ExpiringCache, key: Any): Any? = cache.takeStoredValue(key)
}

/**
 * 通过 Router 传递 Fragment 组件
 */
@Deprecated("使用[ArouterContext]来跳")
fun RouteProvider.navigateFragment(
    routerPath: String, // Router 路径（Activity）
    fragmentPath: String // Fragment 路径
) {
    // 先创建 Fragment 作为组件
    val fragment = RouteProvider.getInstance().build(fragmentPath).navigation() as? Fragment ?: return
    // A path that does not yield a Fragment returns early, so nothing is stored and no activity is
    // opened.
    ExpiringCache.getInstance().put(
        StringDecodeKt.decodeString(byteArrayOf(), 215),
        fragment)
    RouteProvider.getInstance().build(routerPath).navigation()
}

fun navigateFragmentByPath(
    router: RouterContext,
    routerPath: String, // Router 路径（Activity）
    fragmentPath: String // Fragment 路径
) {
    val fragment = RouteProvider.getInstance().build(fragmentPath).navigation() as? Fragment ?: return
    ExpiringCache.getInstance().put(
        NativeStringDecoder.decodeString(byteArrayOf(), 233),
        fragment)
    // The Fragment comes from the global RouteProvider, but the activity opens through the given
    // context's router and baseContext.
    router.router.build(routerPath).navigation(router.baseContext)
}
