package app.network.model

/** A part of the launch config (RemoteConfig): the shortcut settings (shortcut_config). Nothing reads its fields yet, so it keeps none. */
class ShortcutConfig
