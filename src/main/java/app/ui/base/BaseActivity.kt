package app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.codec.strings.decodeString
import app.crashreport.fragment.StatusBarHelper
import app.http.log.LogManager
import app.netmonitor.NetMonitor
import app.netmonitor.type.NetworkType2
import com.qq.e.base.IOutApp
import com.natives.codec.strings.NativeStringDecoder
import ui.binding.callback.StatusListener

abstract class BaseActivity : AppCompatActivity(), IOutApp, StatusListener {

    companion object {
        private val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 139)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance is not restored; it is closed right away
        if (savedInstanceState != null) {
            LogManager.logWarning(decodeString(byteArrayOf(), 44), decodeString(byteArrayOf(), 251))
            finish()
            return
        }
        StatusBarHelper.setImmersive(window)
        NetMonitor.getInstance().addListener(this)
        NetMonitor.getInstance().initModule(this, NetworkType2.ANY)
    }

    override fun onDestroy() {
        NetMonitor.getInstance().removeListener(this)
        releaseResources()
        super.onDestroy()
    }

    override fun onResult(success: Boolean, paperid: String) {
        if (paperid == decodeString(byteArrayOf(), 6) && success) {
            releaseResources()
            finish()
        }
    }

    abstract fun releaseResources()
}
