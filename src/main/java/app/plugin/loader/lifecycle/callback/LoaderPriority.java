package app.plugin.loader.lifecycle.callback;

/** Priorities of the start-up modules (PluginLoader runs higher ones first). */
public enum LoaderPriority {
    Low(0),
    Normal(1),
    High(2);

    private final int value;

    LoaderPriority(int value) {
        this.value = value;
    }

    public int priority() {
        return value;
    }
}
