package app.config.keys

/**
 * The config key of the charge switch that `app.analytics.event.ChargeManager.getBooleanSecond` reads
 * (on unless the config says 0). The tree keeps the other keys of this package hidden in [ConfigKeys];
 * this one stands nowhere, so it has a plain name of its own.
 */
object ServiceNameProvider {
    fun serviceName(): String = "charge_service"
}
