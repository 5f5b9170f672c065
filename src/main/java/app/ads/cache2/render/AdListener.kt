package app.ads.cache2.render

/**
 * What draws a loaded ad for a request (AdDelegate.loadAd, AdController.Builder.setRenderer):
 * the default native renderer and the closeable renderers stand under it.
 */
interface AdListener
