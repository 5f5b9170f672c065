package app.network.model

/** A part of the launch config (RemoteConfig): the widget's app-launch settings (widget_laun_app). Nothing reads its fields yet, so it keeps none. */
class WidgetLaunchAppConfig
