package app.payload.model

/** The Baidu part of an ad config (AdConfig2.baiduConfig, no longer used); nothing reads its fields. */
class Credentials
