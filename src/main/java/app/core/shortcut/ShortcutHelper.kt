/*
 * Pins, lists and updates this app's launcher shortcuts through ShortcutManager, and every call
 * checks Android O first because the pinning API starts there. pinShortcut builds a broadcast
 * intent that carries the shortcut id and wraps it in a PendingIntent with a fresh request code.
 * It then passes the shortcut through createPinnedShortcut to requestPinShortcut, so the launcher
 * can send that broadcast back once the pin is confirmed. getPinnedShortcuts supplies the pinned
 * list that hasShortcut and updateShortcuts search by id. Shared state is a request-code counter,
 * a one-time init flag and a lazily built ShortcutReceiver that init registers on the Application.
 */
package app.core.shortcut

import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import app.codec.strings.internal.runtime.StringCodec
import com.shortcutkit.receiver.callback.ShortcutReceiver
import com.textkit.codec.runtime.TextDecoder
import java.util.concurrent.atomic.AtomicBoolean

object ShortcutHelper {
    /**
     * Each pinShortcut call takes the next value, for example 10010 and then 10011. Because
     * request codes differ, FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier
     * pending pin.
     */
    private var requestCode = 10010
    private val initialized = AtomicBoolean(false)
    private val receiver by lazy {
        ShortcutReceiver()
    }
    private var application: Application?=null

    fun hasShortcut(context: Context, shortcutId: String): Boolean {
        // Below Android O shortcuts are treated as already present.
        var exists = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on, the result starts false and becomes true only on an id match, so an empty
            // pinned list gives false.
            exists = false
            getPinnedShortcuts(context).forEach {
                if (it.id == shortcutId) {
                    exists = true
                }
            }
        }
        return exists
    }

    /**
     * Post-increment returns the current value and then advances the counter.
     */
    fun nextRequestCode() = requestCode++

    fun updateShortcuts(
        context: Context, shortcutId: String, label: String, icon: Icon, intent: Intent
    ): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        val shortcutManager = context.getSystemService(ShortcutManager::class.java)
        val removeShortcuts = getPinnedShortcuts(context).filter {
            it.id == shortcutId
        }

        // This maps over the matching pinned entries, so an id that is not pinned yields an empty
        // list. Each match becomes a new ShortcutInfo with the same id and the new label, icon and
        // intent.
        val newShortcuts = removeShortcuts.map { 
            ShortcutInfo.Builder(context, shortcutId)
                .setShortLabel(label)
                .setIcon(icon)
                .setIntent(intent)
                .build()
        }

        // A null manager gives false.
        return shortcutManager?.updateShortcuts(newShortcuts) ?: false
    }

    fun pinShortcut(
        context: Context,
        shortcutId: String,
        icon: Icon,
        label: String,
        intent: Intent,
    ): Boolean {
        
        val requestCode = nextRequestCode()
        val pinnedShortcutCallbackIntent = Intent()
        pinnedShortcutCallbackIntent.action = StringCodec.decodeString(byteArrayOf(), 76)
        // The shortcut id rides in the callback extras so the broadcast handler can tell which
        // shortcut was pinned.
        pinnedShortcutCallbackIntent.putExtra(StringCodec.decodeString(byteArrayOf(), 200), shortcutId)

        val pinnedCallbackIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            pinnedShortcutCallbackIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        
        return createPinnedShortcut(
            context = context,
            shortcutId = shortcutId,
            icon = icon,
            label = label,
            intent = intent,
            pendingIntent = pinnedCallbackIntent
        )
    }

    fun getPinnedShortcuts(context: Context): List<ShortcutInfo> {
        var shortcuts: MutableList<ShortcutInfo>
        var packageName: String

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            shortcuts = arrayListOf()
        } else {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            packageName = context.packageName

            // This keeps only entries whose package matches this context, and a null manager
            // yields an empty list.
            shortcuts = shortcutManager?.pinnedShortcuts?.filter {
                it.`package` == packageName 
            }?.toMutableList() ?: arrayListOf()
        }

        return shortcuts
    }
    
    fun createPinnedShortcut(
        context: Context,
        shortcutId: String,
        icon: Icon,
        label: String,
        intent: Intent,
        pendingIntent: PendingIntent
    ): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        val shortcutInfo = ShortcutInfo.Builder(context, shortcutId)
            .setShortLabel(if (label.isEmpty()) TextDecoder.decode(byteArrayOf(), 74) else label)
            .setIcon(icon)
            .setIntent(intent)
            .build()

        return requestPinShortcut(context, shortcutInfo, pendingIntent)
    }

    fun replaceShortcut(context: Context, shortcutInfo: ShortcutInfo, pendingIntent: PendingIntent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val shortcutManager = context.getSystemService(ShortcutManager::class.java)

        // removeLongLivedShortcuts only exists from Android R on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The long-lived entry with the same id is removed before the pin is requested again.
            shortcutManager?.removeLongLivedShortcuts(listOf(shortcutInfo.id))
        }

        requestPinShortcut(context, shortcutInfo, pendingIntent)
    }

    
    fun isPinShortcutSupported(context: Context): Boolean {
        
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Pre-O reports support as true, yet requestPinShortcut returns false there.
            return true
        }

        val shortcutManager = context.getSystemService(ShortcutManager::class.java)

        return shortcutManager?.isRequestPinShortcutSupported ?: false
    }

    fun requestPinShortcut(
        context: Context,
        shortcutInfo: ShortcutInfo,
        pendingIntent: PendingIntent
    ): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }

        val shortcutManager = context.getSystemService(ShortcutManager::class.java)

        // The launcher sends the intentSender when the user accepts the pin, and a null manager
        // gives false.
        return shortcutManager?.requestPinShortcut(shortcutInfo, pendingIntent.intentSender) ?: false
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun init(app: Application) {
        if (initialized.get()) {
            return
        }
        // The flag is set before registering the receiver, so later calls return early even if
        // registration throws.
        initialized.set(true)
        application = app
        application?.let {
            val filter = IntentFilter()
            filter.addAction(TextDecoder.decode(byteArrayOf(), 38))
            it.registerReceiver(receiver, filter)
        }
    }
}
