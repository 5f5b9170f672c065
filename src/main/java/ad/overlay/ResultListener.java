package ad.overlay;

/** Told the init result of each ad network (AdManager.setADInitListener / setADInitState). */
public interface ResultListener {
    void onResult(boolean success, String key);
}
