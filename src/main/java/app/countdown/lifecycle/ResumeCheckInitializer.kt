/*
 * Builds a phase state whose Flow stays silent until a permission request finishes. The request is
 * made only once the fragment is resumed, and the Flow emits true when the request's second
 * callback fires.
 */
package app.countdown.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.codec.strings.decodeString
import app.navigation.PermissionHelper
import app.network.api.coroutine.SessionRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** 页面恢复后请求权限，第二个回调触发后在主线程标记完成 */
internal class ResumeCheckInitializer(
    private val fragment: Fragment,
    private val adItem: AdItem,
) : () -> LiveFlowState {

    override fun invoke(): LiveFlowState {
        val mutableLiveData = MutableLiveData<Boolean>()
        // The block is suspended until the fragment reaches at least the resumed state, so both
        // the log and the request wait for it.
        fragment.lifecycleScope.launchWhenResumed {
            AdItem.peekStore(adItem).logMessage(
                decodeString(ByteArray(0), 9) +
                    SessionRepository.JobScheduler.getInstance().getDisplayConfig()?.isShowPermission,
            )
            PermissionHelper.requestPermissions(fragment, { b: Boolean -> }, { b: Boolean ->
                MainScope().launch {
                    mutableLiveData.value = true
                }
            })
        }
        // The returned Flow comes from the same LiveData that the callback later fills.
        return LiveFlowState(
            phase = decodeString(ByteArray(0), 70),
            delayMillis = -1L,
            stateKeeping = true,
            stateDetection = mutableLiveData.asFlow(),
        )
    }
}
