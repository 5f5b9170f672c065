package app.clipboard.panel;

/** A popup content view that adjusts itself when its floating container is laid out. */
public interface LayoutAware {
    void onLayout();
}
