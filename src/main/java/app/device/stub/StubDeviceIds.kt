/*
 * Implements BaseDeviceInfo with fixed answers: empty strings for token, user id, secret and
 * preferences, no-op lifecycle, setter and action hooks, and LiveData objects that start at true
 * or carry a default DisplayConfig inside an ApiResponse. Only init reaches outside the object: it
 * publishes a ValueState message to the shared InitStateHolder and registers a new DeviceHandler
 * with ProviderRegistry.
 */
package app.device.stub

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.event.DisplayConfig
import app.device.info2.BaseDeviceInfo
import com.client.core.feature.device.DeviceHandler
import app.net.model.ApiResponse
import com.codec.strings.text.decoder.decodeString
import com.common.registry.ProviderRegistry
import com.common.registry.startup.status.holder.InitStateHolder
import app.imageloader.resource.ValueState
import com.natives.codec.strings.NativeStringDecoder

class StubDeviceIds : BaseDeviceInfo() {

    /**
     * Created without a value and never set in this class, so observers of getConsentState receive
     * nothing until a caller posts a value through the returned mutable reference.
     */
    private val consentState = MutableLiveData<Boolean>()

    fun getProviderName(): String = NativeStringDecoder.decode(byteArrayOf(), 169)

    override fun getToken(): String = ""

    fun onActivityCreated(activity: Activity) {}

    fun setUserId(value: String) {}

    override fun getUserId(): String = ""

    fun onActivityResumed(activity: Activity) {}

    fun getExtra(tag: String): String = ""

    fun release() {}

    override fun init(context: Context?) {
        // Writes the holder's LiveData through value, which LiveData only allows on the main
        // thread, so init must be called from there.
        InitStateHolder.getInstance().stateData().value =
            ValueState.of(message = NativeStringDecoder.decode(byteArrayOf(), 86))
        ProviderRegistry.instance.register(DeviceHandler())
    }

    override fun getDeviceId(): String = decodeString(byteArrayOf(), 129)

    override fun getOaid(): String = decodeString(byteArrayOf(), 46)

    fun getConsentState(): MutableLiveData<Boolean> {
        return consentState
    }

    /**
     * Always -1 because setSelectedIndex ignores its argument.
     */
    fun getSelectedIndex(): Int = -1

    /**
     * Each call builds a new LiveData already holding true, so separate callers share no state.
     */
    fun getAvailability(): LiveData<Boolean> {
        return MutableLiveData(true)
    }

    fun onActivityPaused(activity: Activity) {}

    fun setSelectedIndex(index: Int) {}

    fun refresh() {}

    fun getProviderVersion(): String = NativeStringDecoder.decode(byteArrayOf(), 145)

    fun getDisplayConfig(): LiveData<ApiResponse<DisplayConfig>> {
        return MutableLiveData<ApiResponse<DisplayConfig>>().apply {
            // Set inside apply so the LiveData is handed out already holding a response and
            // observers get it on subscription.
            value = ApiResponse.Companion.create(DisplayConfig())
        }
    }

    // The rest of AppInfo: a stand-in provider has no account, theme or update of its own.
    private val loadingState = MutableLiveData(false)

    /**
     * Returns the same instance on every call; it starts at false and nothing here changes it.
     */
    override fun getLoadingState(): MutableLiveData<Boolean> = loadingState

    override fun getVersionCode(): Int =
        app.databinding.util.PackageUtils.getCurrentVersionCode(app.ui.base3.AppContextHolder.getApplication()).toInt()

    /**
     * The elvis operator turns a null MODEL into an empty string.
     */
    override fun getDeviceModel(): String = android.os.Build.MODEL ?: ""

    override fun setThemeMode(mode: Int) {}

    override fun getSecret(): String? = ""

    override fun clearCache() {}

    override fun requestPermission(activity: Activity?) {}

    override fun getStringPref(key: String?): String = ""

    override fun recordEvent(event: String?) {}

    override fun checkUpdate(activity: Activity) {}

    /**
     * A new LiveData with no value on each call, so observers never receive an update.
     */
    override fun observeUpdates(): LiveData<ApiResponse<DisplayConfig?>?> = MutableLiveData()

    override fun showSplash(activity: Activity?) {}

    override fun reset() {}

    override fun getNetworkState(): LiveData<Boolean> = MutableLiveData(true)
}
