/*
 * Logs an event, then waits for the fragment to resume before running three checks: developer
 * settings, the display config's widget value, and the SDK level. If any check fails, the LiveData
 * is set to true at once. Otherwise the code dispatches to a widget provider, picked by whether a
 * tab source of type 60007 exists, and sets true two seconds later. The returned state exposes
 * that LiveData as its Flow.
 */
package app.countdown.lifecycle

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.binding.main.WidgetRegistry
import app.binding.state.EventTracker
import app.codec.strings.decodeString
import app.network.api.coroutine.SessionRepository
import app.root.detection.RootChecker
import app.tabs.registry.HandlerRegistry
import com.natives.codec.strings.NativeStringDecoder
import kotlinx.coroutines.delay

/** 页面恢复后按检查结果决定是否添加小组件，最后标记完成 */
internal class ScanStateInitializer(
    private val fragment: Fragment,
    private val adItem: AdItem,
) : () -> LiveFlowState {

    override fun invoke(): LiveFlowState {
        EventTracker.logEvent(
            decodeString(ByteArray(0), 99),
            mapOf(NativeStringDecoder.decodeString(ByteArray(0), 50) to decodeString(ByteArray(0), 63)),
        )
        val mutableLiveData = MutableLiveData<Boolean>()
        fragment.lifecycleScope.launchWhenResumed {
            // This block runs on the main thread within the fragment's lifecycle scope, so writing
            // value directly is allowed.
            if (!RootChecker.checkDeveloperSettings()) {
                AdItem.peekStore(adItem).logStep(decodeString(ByteArray(0), 216))
                mutableLiveData.value = true
                return@launchWhenResumed
            }
            val displayConfig = SessionRepository.JobScheduler.getInstance().getDisplayConfig()
            // A null config also fails this comparison, so a missing config ends the step.
            if (displayConfig?.showWidgetValue != NativeStringDecoder.decodeString(ByteArray(0), 181)) {
                AdItem.peekStore(adItem).logStep(NativeStringDecoder.decodeString(ByteArray(0), 66))
                mutableLiveData.value = true
                return@launchWhenResumed
            }
            // API 26 is Android 8.0. On earlier versions the widget dispatch is skipped.
            if (Build.VERSION.SDK_INT < 26) {
                mutableLiveData.value = true
                return@launchWhenResumed
            }
            val sources = HandlerRegistry.TabSourceInstance.getInstance().getTabSources()
            // 查找类型为 60007 的标签
            val existsTab = sources.find { it.getTypeId() == 60007 }
            if (existsTab != null) {
                // requireContext throws if the fragment has no context.
                WidgetRegistry.dispatchToProvider(
                    NativeStringDecoder.decodeString(ByteArray(0), 120),
                    fragment.requireContext(),
                    null,
                )
            } else {
                WidgetRegistry.dispatchToEmptyProvider(
                    fragment.requireContext(),
                    null,
                )
            }
            // If the lifecycle scope is cancelled during this wait, true is never set.
            delay(2000L)
            mutableLiveData.value = true
        }
        return LiveFlowState(
            phase = NativeStringDecoder.decodeString(ByteArray(0), 92),
            delayMillis = -1L,
            stateKeeping = true,
            stateDetection = mutableLiveData.asFlow(),
        )
    }
}
