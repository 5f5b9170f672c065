/*
 * Hooks into the AutoSize screen-adaptation library. init installs a listener that, before each
 * activity is adapted, refreshes the screen size and picks a design size for the current
 * orientation. It then excludes the activity classes named in the cancel list. All settings go
 * into the shared AutoSizeConfig singleton rather than fields of this object.
 */
package app.activity.tracker

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

object AutoSizeSetup {

    fun init() {
        registerAdaptListener()
        registerCancelAdaptActivities()
    }

    /**
     * 注册屏幕适配监听器
     */
    private fun registerAdaptListener() {
        AutoSizeConfig.getInstance().setOnAdaptListener(ScreenAdaptListener())
    }

    /**
     * 注册不参与适配的 Activity
     */
    private fun registerCancelAdaptActivities() {
        val cancelAdaptClasses = loadCancelAdaptClasses()
        cancelAdaptClasses.forEach { clazz ->
            clazz?.let {
                AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(it)
            }
        }
    }

    /**
     * 加载不参与适配的 Activity 类列表，无法加载的类为 null
     */
    private fun loadCancelAdaptClasses(): List<Class<*>?> {
        return getCancelAdaptClassNames().map { className ->
            try {
                // A name that cannot be loaded becomes null instead of throwing, so one missing
                // class does not stop the others from being registered.
                Class.forName(className)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * 返回不参与适配的 Activity 类名
     */
    private fun getCancelAdaptClassNames(): List<String> {
        return listOf()
    }

    /**
     * 屏幕适配监听器
     */
    private class ScreenAdaptListener : onAdaptListener {
        override fun onAdaptBefore(target: Any?, activity: Activity) {
            // The size is read again on every adaptation, so a rotated or resized window gets
            // current values rather than those from startup.
            AutoSizeConfig.getInstance().screenWidth = ScreenUtils.getScreenSize(activity)[0]
            AutoSizeConfig.getInstance().screenHeight = ScreenUtils.getScreenSize(activity)[1]

            // 根据屏幕方向调整设计尺寸
            val configuration = activity.resources.configuration
            // Landscape uses a 640 by 360 dp design so the width stays the longer side. Portrait
            // and undefined orientations use 360 by 640.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AutoSizeConfig.getInstance()
                    .setDesignWidthInDp(640)
                    .setDesignHeightInDp(360)
            } else {
                AutoSizeConfig.getInstance()
                    .setDesignWidthInDp(360)
                    .setDesignHeightInDp(640)
            }
        }

        override fun onAdaptAfter(target: Any?, activity: Activity) {
        }
    }
}
