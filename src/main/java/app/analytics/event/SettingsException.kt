/*
 * Illegal-state error carrying a numeric code and the setting key.
 */
package app.analytics.event

class SettingsException(message: String?, val code: Int, val key: String) : IllegalStateException(message)
