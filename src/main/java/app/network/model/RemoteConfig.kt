/*
 * Holds a remote configuration object whose properties are bound to JSON keys through Gson's
 * SerializedName annotation, imported here under the alias ConfigKey. Scalar settings cover
 * cooldowns, limits, timeouts and ad-related strings. A group of nullable EventTriggerConfig
 * entries is keyed by event names such as unlock, timer, home, powerConnected and widgetAdded.
 * Material data is held in key-to-list maps and in flat lists.
 */
package app.network.model

import com.natives.codec.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * The nullable config properties declared without defaults (widgetConfig through background) must
 * be passed explicitly when constructing this class in Kotlin. The four trailing properties carry
 * no ConfigKey annotation, so Gson matches them by their own property names.
 */
data class RemoteConfig(
    @ConfigKey("cfg_refresh_cd")
    var refreshCooldown: Long = 36000,    //刷新冷却时间

    @ConfigKey("mid_lottie_time")
    var midLottieTime: Int = 0,

    @ConfigKey("max")
    var max: Int = 10,

    @ConfigKey("tw_cd")
    var twCooldown: Int = 10,

    @ConfigKey("mid_adpos")
    var midAdPos: String = "",

    @ConfigKey("wallpaper_widget_config")
    var widgetConfig: WidgetConfig?,

    @ConfigKey("wallpaperTimer")
    var wallpaperTimer: EventTriggerConfig?,

    @ConfigKey("wallpaperShown")
    var wallpaperShown: EventTriggerConfig?,

    @ConfigKey("widgetRemoved")
    val widgetRemoved: EventTriggerConfig?,

    @ConfigKey("powerConnected")
    val powerConnected: EventTriggerConfig?,

    @ConfigKey("widget_laun_app")
    val widgetLaunchApp: WidgetLaunchAppConfig?,

    @ConfigKey("unlock")
    val unlock: EventTriggerConfig?,

    @ConfigKey("selfLaunch")
    val selfLaunch: EventTriggerConfig?,

    @ConfigKey("timer")
    val timer: EventTriggerConfig?,

    @ConfigKey("home")
    val home: EventTriggerConfig?,

    @ConfigKey("widgetAdded")
    val widgetAdded: EventTriggerConfig?,

    @ConfigKey("powerDisconnected")
    val powerDisconnected: EventTriggerConfig?,

    @ConfigKey("background")
    val background: EventTriggerConfig?,

    @ConfigKey("adTimeout")
    var adTimeout: Int = 3,

    @ConfigKey("mid_type")
    var midType: String = "",

    @ConfigKey("background_time")
    var backgroundTime: Int = 1,

    @ConfigKey("laun_mid_rate")
    var launMidRate: String = NativeStringDecoder.decode(byteArrayOf(), 84),

    @ConfigKey("widget_cd")
    var widgetCooldown: Int = 1,

    @ConfigKey("shortcut_config")
    var shortcutConfig: ShortcutConfig? = null,

    @ConfigKey("materials")
    var materials: HashMap<String, List<MaterialItem>>? = null,

    var secondaryMaterials: HashMap<String, List<MaterialItem>>? = null,

    var materialList: List<MaterialItem>? = null,
    var secondaryMaterialList: List<MaterialItem>? = null,

    var refConfig: String? = null
)
