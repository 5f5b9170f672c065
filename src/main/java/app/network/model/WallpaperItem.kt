package app.network.model

/** A part of a config entry (ActionItem): the action the entry carries (action). Nothing reads its fields yet, so it keeps none. */
class WallpaperItem
