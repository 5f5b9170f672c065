package component.registry;

/**
 * One entry of the service table: the implementing type, how it is made, its name, filter,
 * kind (6 = a service implementation), scope (1 = kept weakly, 2 = one instance) and priority.
 */
public class Binding {
    public final Class<?> type;
    public final ComponentFactory factory;
    public final int kind;
    public final int scope;
    public final int priority;
    public final String name;
    public final Object filter;

    public Binding(Class<?> type, ComponentFactory factory, int kind, int scope, int priority, String name, Object filter) {
        this.type = type;
        this.factory = factory;
        this.kind = kind;
        this.scope = scope;
        this.priority = priority;
        this.name = name == null ? "" : name;
        this.filter = filter;
    }
}
