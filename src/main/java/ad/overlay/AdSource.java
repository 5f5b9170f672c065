package ad.overlay;

/** Which path an ad came from when its open result is reported (AdManager.openSuccess / openFail). */
public enum AdSource {
    PRIMARY,
    FALLBACK
}
