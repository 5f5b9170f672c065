package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for an app (empty here: the app
 * declares no binding adapters that need an instance). ViewDataBinding names it in its signatures.
 */
public interface DataBindingComponent {
}
