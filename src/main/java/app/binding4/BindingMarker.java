package app.binding4;

/**
 * Empty marker interface that declares no methods or constants.
 */
public interface BindingMarker {
}
