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

    private val consentState = MutableLiveData<Boolean>()

    override fun getProviderName(): String = NativeStringDecoder.decode(byteArrayOf(), 169)

    override fun getToken(): String = ""

    override fun onActivityCreated(activity: Activity) {}

    override fun setUserId(value: String) {}

    override fun getUserId(): String = ""

    override fun onActivityResumed(activity: Activity) {}

    override fun getExtra(tag: String): String = ""

    override fun release() {}

    override fun init(context: Context) {
        InitStateHolder.getInstance().stateData().value =
            ValueState.of(message = NativeStringDecoder.decode(byteArrayOf(), 86))
        ProviderRegistry.instance.register(DeviceHandler())
    }

    override fun getDeviceId(): String = decodeString(byteArrayOf(), 129)

    override fun getOaid(): String = decodeString(byteArrayOf(), 46)

    override fun getConsentState(): MutableLiveData<Boolean> {
        return consentState
    }

    override fun getSelectedIndex(): Int = -1

    override fun getAvailability(): LiveData<Boolean> {
        return MutableLiveData(true)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun setSelectedIndex(index: Int) {}

    override fun refresh() {}

    override fun getProviderVersion(): String = NativeStringDecoder.decode(byteArrayOf(), 145)

    override fun getDisplayConfig(): LiveData<ApiResponse<DisplayConfig>> {
        return MutableLiveData<ApiResponse<DisplayConfig>>().apply {
            value = ApiResponse.Companion.create(DisplayConfig())
        }
    }
}
