package app.stats3;

/** When this run's statistics started (wall-clock ms; 0 before the analytics start marks it). */
public final class UsageCounter {
    private static final UsageCounter INSTANCE = new UsageCounter();

    public volatile long total;

    private UsageCounter() {
    }

    public static UsageCounter getInstance() {
        return INSTANCE;
    }
}
