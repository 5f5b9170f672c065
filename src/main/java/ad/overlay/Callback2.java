package ad.overlay;

/** Told when a slot is torn down before its ad could be shown (AdSlot2.markDestroyed). */
public interface Callback2 {
    void onFailure();
}
