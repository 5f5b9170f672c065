/*
 * Wraps FragmentManager transactions that show, replace and remove fragments in a container view,
 * logging each call through LogManager. Both add methods end up in replaceFragment, including the
 * one for a fragment resolved from an ARouter path. Each operation commits at once with
 * commitAllowingStateLoss.
 */
package app.crashreport.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.codec.strings.decodeString
import app.http.log.LogManager
import com.alibaba.android.arouter.launcher.ARouter
import com.natives.codec.strings.NativeStringDecoder

/**
 * Fragment管理器
 * 提供Fragment的添加、替换、删除等操作
 */
object FragmentNavigator {

    @JvmField
    val tag = NativeStringDecoder.decodeString(
        byteArrayOf(),
        0x01
    )

    /**
     * 添加Fragment
     * @param fragmentManager FragmentManager实例
     * @param fragment Fragment实例
     * @param containerViewId 容器视图ID
     * @param tag Fragment标签
     */
    fun addFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerViewId: Int,
        tag: String = ""
    ) {
        LogManager.logWarning(
            decodeString(
                byteArrayOf(),
                0xAE
            ),
            decodeString(
                byteArrayOf(),
                0x43
            ) + fragment + NativeStringDecoder.decodeString(
                byteArrayOf(),
                0x6C
            ) + containerViewId
        )
        // Despite the name, this replaces the container's current fragment, with no custom
        // animations.
        replaceFragment(fragmentManager, fragment, containerViewId, tag, 0, 0)
    }

    /**
     * 添加Fragment（通过路由）
     * @param fragmentManager FragmentManager实例
     * @param routePath 路由路径
     * @param containerViewId 容器视图ID
     */
    fun addFragmentByRoute(
        fragmentManager: FragmentManager,
        routePath: String,
        containerViewId: Int
    ) {
        // A null result, or a route that resolves to something other than a Fragment, is ignored
        // without any log or error.
        val fragment = ARouter.getInstance().build(routePath).navigation() as? Fragment
        fragment?.let {
            addFragment(fragmentManager, it, containerViewId)
        }
    }

    /**
     * 替换Fragment
     * @param fragmentManager FragmentManager实例
     * @param fragment Fragment实例
     * @param containerViewId 容器视图ID
     * @param tag Fragment标签
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     */
    fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerViewId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        LogManager.logWarning(
            decodeString(
                byteArrayOf(),
                0xD7
            ),
            decodeString(
                byteArrayOf(),
                0xF2
            ) + fragment + decodeString(
                byteArrayOf(),
                0x1F
            ) + containerViewId
        )
        val fragmentTransaction = fragmentManager.beginTransaction()
        // 动画需在show/replace之前设置才会生效
        if (enterAnim != 0 && exitAnim != 0) {
            // Both animation ids must be nonzero. For example, an enterAnim with exitAnim 0
            // applies no animation at all.
            fragmentTransaction.setCustomAnimations(enterAnim, exitAnim)
        }
        // An already added fragment is only shown. The container is not replaced, other fragments
        // stay as they are, and the tag is ignored.
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else {
            // An empty tag puts the fragment in without a tag, so it cannot later be found by tag.
            if (tag.isEmpty()) {
                fragmentTransaction.replace(containerViewId, fragment)
            } else {
                fragmentTransaction.replace(containerViewId, fragment, tag)
            }
        }
        // Allows committing after the host has saved its state. Such a change can be lost when
        // that state is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * 删除Fragment
     * @param fragmentManager FragmentManager实例
     * @param fragment Fragment实例
     */
    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        LogManager.logWarning(
            decodeString(
                byteArrayOf(),
                0x2C
            ),
            decodeString(
                byteArrayOf(),
                0x4D
            ) + fragment
        )
        val fragmentTransaction = fragmentManager.beginTransaction()
        // When the fragment is not added, the transaction is dropped without a commit and nothing
        // changes.
        if (fragment.isAdded) {
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }
}
