package adstyle

/** One entry of the ad interval config's high ad styles (ad.config.tabs.AdIntervalConfig.highAdStyle); its fields are read by no caller. */
class AdStyle
