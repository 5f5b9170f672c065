package app.network.model

/** A part of the launch config (RemoteConfig): the widget settings (wallpaper_widget_config). Nothing reads its fields yet, so it keeps none. */
class WidgetConfig
