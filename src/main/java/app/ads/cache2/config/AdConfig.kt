package app.ads.cache2.config

/**
 * The options a caller hands with an ad request (AdDelegate.loadAd / showBanner, AdController.Builder.loadAd):
 * carried through to the ad manager as they are.
 */
open class AdConfig
