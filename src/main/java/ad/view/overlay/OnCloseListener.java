package ad.view.overlay;

/** Told when a template's ad is closed. */
public interface OnCloseListener {
    void onClose();
}
