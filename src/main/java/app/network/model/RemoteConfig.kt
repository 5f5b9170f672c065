package app.network.model

import com.natives.codec.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName as ConfigKey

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
    var widgetConfig: ClauseItem?,

    @ConfigKey("wallpaperTimer")
    var wallpaperTimer: BackgroundWorker?,

    @ConfigKey("wallpaperShown")
    var wallpaperShown: BackgroundWorker?,

    @ConfigKey("widgetRemoved")
    val widgetRemoved: BackgroundWorker?,

    @ConfigKey("powerConnected")
    val powerConnected: BackgroundWorker?,

    @ConfigKey("widget_laun_app")
    val widgetLaunchApp: AdReporter?,

    @ConfigKey("unlock")
    val unlock: BackgroundWorker?,

    @ConfigKey("selfLaunch")
    val selfLaunch: BackgroundWorker?,

    @ConfigKey("timer")
    val timer: BackgroundWorker?,

    @ConfigKey("home")
    val home: BackgroundWorker?,

    @ConfigKey("widgetAdded")
    val widgetAdded: BackgroundWorker?,

    @ConfigKey("powerDisconnected")
    val powerDisconnected: BackgroundWorker?,

    @ConfigKey("background")
    val background: BackgroundWorker?,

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
    var shortcutConfig: BaseFragment? = null,

    @ConfigKey("materials")
    var materials: HashMap<String, List<ChargeManager>>? = null,

    var secondaryMaterials: HashMap<String, List<ChargeManager>>? = null,

    var materialList: List<ChargeManager>? = null,
    var secondaryMaterialList: List<ChargeManager>? = null,

    var refConfig: String? = null
)
