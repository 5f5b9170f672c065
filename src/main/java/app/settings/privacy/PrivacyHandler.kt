/*
 * Supplies default behaviour for a privacy flow; implementers must provide only a host activity.
 * Several methods ask the handler of the current plugin, when that plugin is a
 * SettingsFragmentFactory. Without such a handler, they fall back to -1 or true. Other methods
 * answer true at once. checkPrivacyState and requestPrivacy first pass RootChecker and
 * session-entry checks, which can end the call early with a fixed result.
 */
package app.settings.privacy

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.codec.strings.StringCodec
import app.databinding.generated.ads.AdListener
import app.dialog.result.BaseBindingDialogFragment
import app.imageloader.resource.Callback2
import app.navigation.PermissionHelper
import app.network.api.coroutine.SessionRepository
import app.root.detection.RootChecker
import app.settings.ui.SettingsFragmentFactory
import app.ui.base3.AppStartup
import com.natives.codec.strings.NativeStringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

interface PrivacyHandler {

    /**
     * 将应用 ID 及两个配置同步给 AdListener
     */
    fun syncSettings() {
        // With the defaults below, all three values passed are null.
        AdListener.setAppId(getAppId())
        AdListener.setFallback(getFallbackStore())
        AdListener.setPolicy(getPolicyStore())
    }

    fun getFallbackStore(): BaseBindingDialogFragment? { return null }

    fun getPolicyStore(): BaseBindingDialogFragment? { return null }

    fun setWindow(startTime: Long, endTime: Long) {

    }

    /**
     * Answers -1 when either check fails. Otherwise it answers the plugin's state, or -1 when
     * there is no handler. Example: a state of 0 is delivered about 2000 ms later, while 1 is
     * delivered at once.
     */
    fun checkPrivacyState(callback: Callback2<Int>) {
        val isRoot = RootChecker.checkDeveloperSettings()
        if (!isRoot) {
            PermissionHelper.getLogger().logEvent(StringCodec.decodeString(byteArrayOf(), 85))
            callback.accept(-1)
            return
        }

        val protectedPath = SessionRepository.JobScheduler.store().currentEntry()
        // A null entry also fails this check, since a null tag never equals the decoded String.
        if (protectedPath?.tag() != StringCodec.decodeString(byteArrayOf(), 232)) {
            PermissionHelper.getLogger().logEvent(NativeStringDecoder.decodeString(byteArrayOf(), 216))
            callback.accept(-1)
            return
        }

        val state: Int = (AppStartup.getInstanceLazy().currentPlugin() as? SettingsFragmentFactory)?.handler()?.queryState(getHostActivity(), null) ?: -1

        // 状态为 0 时延迟 2 秒再回调
        if (state == 0) {
            // The coroutine is bound to the host's lifecycle, so if the activity is destroyed
            // within the 2 seconds, the callback is not called.
            getHostActivity().lifecycleScope.launch {
                delay(2000)
                callback.accept(state)
            }
        } else {
            callback.accept(state)
        }
    }

    /**
     * Resolves true without asking the plugin unless ADB is enabled and the current session entry
     * is enabled; a null entry counts as disabled.
     */
    fun requestPrivacy(activity: FragmentActivity, callback: Callback2<Boolean>) {
        if (!RootChecker.checkAdbEnabled()) {
            callback.accept(true)
            return
        }

        if (SessionRepository.JobScheduler.store().currentEntry()?.isEnabled() == true) {
            (AppStartup.getInstanceLazy().currentPlugin() as? SettingsFragmentFactory)?.handler()?.request(activity, callback) ?: callback.accept(true)
        } else {
            callback.accept(true)
        }
    }

    /**
     * This and the next two defaults answer true synchronously.
     */
    fun grantAccess(callback: Callback2<Boolean>) {
        callback.accept(true)
    }

    fun confirmPrivacy(callback: Callback2<Boolean>) {
        callback.accept(true)
    }

    fun setPrivacyAgreed(callback: Callback2<Boolean>) {
        callback.accept(true)
    }

    fun getAppId(): String? { return null }
    /**
     * Logs a debug message on every call, then returns the handler's version, or -1 when there is
     * no handler.
     */
    fun getVersionCode(): Int {
        PermissionHelper.getLogger().logDebug(NativeStringDecoder.decodeString(byteArrayOf(), 230))
        return (AppStartup.getInstanceLazy().currentPlugin() as? SettingsFragmentFactory)?.handler()?.queryVersion(getHostActivity(), null) ?: -1
    }

    /**
     * The only abstract member; the state and version queries pass this activity to the handler.
     */
    fun getHostActivity(): FragmentActivity


    @Deprecated("feature/ovstore_v1.0.8.2分支开始弃用")
    fun getLegacyPaths(): Array<String> { return getLegacyKeys() }

    @Deprecated("feature/ovstore_v1.0.8.2分支开始弃用")
    fun getLegacyKeys(): Array<String> { return arrayOf() }

}
