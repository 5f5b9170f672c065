/*
 * Publishes one dynamic launcher shortcut that opens SplashActivity. It builds the shortcut
 * through the compat shortcut APIs from a decoded id, a decoded label and a decoded intent action,
 * plus a drawable icon.
 */
package app.databinding3

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.codec.strings.StringDecode
import com.app.client.R
import com.app.ui.splash.SplashActivity
import com.natives.codec.strings.NativeStringDecoder

object ShortcutHelper {

    @JvmStatic
    fun createShortcut(context: Context) {
        // Dynamic shortcuts exist only from API 25 (N_MR1), so on older devices this call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutInfo = ShortcutInfoCompat.Builder(
                context,
                NativeStringDecoder.decodeString(byteArrayOf(), 83)
            )
                .setShortLabel(StringDecode.decode(byteArrayOf(), 197))
                .setIcon(IconCompat.createWithResource(context, R.drawable.vk9))
                .setIntent(
                    Intent(
                        StringDecode.decode(byteArrayOf(), 48),
                        null,
                        context,
                        SplashActivity::class.java
                    )
                )
                .build()
            // addDynamicShortcuts adds to the app's existing dynamic set, and a shortcut whose id
            // is already published is updated rather than duplicated.
            ShortcutManagerCompat.addDynamicShortcuts(context, mutableListOf(shortcutInfo))
        }
    }
}
