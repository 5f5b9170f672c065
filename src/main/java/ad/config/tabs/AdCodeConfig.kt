package ad.config.tabs

/** The novel part of the SDK config (SdkConfig.novelConfig); nothing reads its fields yet. */
class AdCodeConfig
