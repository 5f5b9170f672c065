package app.config.keys

/**
 * The config key of the charge switch that `app.analytics.event.ChargeManager.getBooleanSecond` reads
 * (on unless the config says 0). The tree keeps the other keys of this package hidden in [ConfigKeys];
 * this one stands nowhere and no plain name is made up for it: it names none (""), as every hidden key
 * reads under the string stand-in.
 */
object ServiceNameProvider {
    fun serviceName(): String = ""
}
