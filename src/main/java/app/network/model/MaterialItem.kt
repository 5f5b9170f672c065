package app.network.model

/** A part of the launch config (RemoteConfig): one material of a materials list. Nothing reads its fields yet, so it keeps none. */
class MaterialItem
