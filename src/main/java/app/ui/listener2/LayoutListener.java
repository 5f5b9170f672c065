package app.ui.listener2;

/** Told when a floating popup's container has been laid out. */
public interface LayoutListener {
    void onLayout();
}
