package app.binding.feature.tab;

/** The service contract under which the tab services register (DRouter @Service): a tab by its type. */
public interface TabProvider {
    int getType();
}
