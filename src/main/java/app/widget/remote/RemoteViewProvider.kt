/*
 * Builds a home-screen widget that shows an image chosen by the subclass and, when tapped, starts
 * the app's launcher activity in a fresh task. createRemoteViews asks createClickIntent for a
 * PendingIntent and attaches it only if one was built. The target activity is looked up from the
 * top activity, or from the given context when there is none.
 */
package app.widget.remote

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.activity.stack.AppManager
import app.device.state.DeviceScreenState
import app.databinding.mapper2.Logger2
import app.widget.pin.WidgetPinner
import app.widget.pin.provider.WidgetProvider
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R

abstract class RemoteViewProvider :  WidgetProvider() {
    abstract fun getImageResId(): Int
    private val name: String = NativeStringDecoder.decode(byteArrayOf(), 206)

    override fun createRemoteViews(context: Context): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.dqb)
        views.setImageViewResource(R.id.ctt, getImageResId())

        val intent = createClickIntent(context)
        // With no launcher activity found, the image still shows but tapping it does nothing.
        if (intent != null) {
            views.setOnClickPendingIntent(R.id.ctt, intent)
        }

        return views
    }

    override fun getName(): String {
        return name
    }

    override fun createClickIntent(context: Context): PendingIntent? {
        val topActivity = AppManager.getTopActivity()
        val activityClass = DeviceScreenState.findLauncherActivityClass(topActivity ?: context)
        if (activityClass == null) {
            Logger2.LogManager.logInfo(getName(), NativeStringDecoder.decode(byteArrayOf(), 101))
            return null
        }

        val intent = Intent(context, activityClass).apply {
            // NEW_TASK lets a non-activity context start the activity. CLEAR_TASK drops the
            // existing task so the launcher activity starts alone.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getActivity(context, WidgetPinner.Companion.getInstance().getRequestCode(), intent, flags)

    }

}
