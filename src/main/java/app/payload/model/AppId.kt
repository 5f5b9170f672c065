package app.payload.model

/** The Toutiao part of an ad config (AdConfig2.ttConfig, no longer used); nothing reads its fields. */
class AppId
