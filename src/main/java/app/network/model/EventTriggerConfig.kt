package app.network.model

/** A part of the launch config (RemoteConfig): one event trigger's settings (wallpaperTimer, unlock, timer, home, power and widget events). Nothing reads its fields yet, so it keeps none. */
class EventTriggerConfig
