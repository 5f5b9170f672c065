package app.platform

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import app.http.log.LogManager
import app.imageloader.resource.Callback2
import app.web.support.LaunchInterceptor
import app.widget.pin.WidgetPinner
import com.welrovan.startup.page.MainActivity
import com.garlalia.app.PageActivity
import com.natives.codec.strings.NativeStringDecoder
import com.widget.octonary.icon.OctonaryIconProvider

class PlatformService : LaunchInterceptor {

    override fun handleIntent(context: Context, intent: Intent?): Int {
        val activityIntent = Intent(context, PageActivity::class.java)
        intent?.data?.let { activityIntent.data = it }
        
        // Starting from a non-activity context needs a new task
        val isActivity = context is Activity
        if (!isActivity) {
            activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        
        context.startActivity(activityIntent)
        return 0
    }

    override fun handleFallback(context: Context, intent: Intent?): Int {
        LogManager.logTrace(NativeStringDecoder.decodeString(byteArrayOf(), 227))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WidgetPinner.getPinner().requestPin(context, OctonaryIconProvider())
            return 0
        }
        return -1
    }

    override val activityClass: Class<*> = MainActivity::class.java

    override fun onPrepared(context: Context, callback: Callback2<Boolean>) {
    }

    override fun canHandle(): Boolean = true
}
