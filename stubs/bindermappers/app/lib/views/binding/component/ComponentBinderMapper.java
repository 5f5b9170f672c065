// Stand-in: the generated data-binding mapper of a library module whose sources are not in the tree,
// under the name one binder mapper uses for it; hands on to app.component.ui.mapping.core.ComponentBinderMapper.
package app.lib.views.binding.component;

public class ComponentBinderMapper extends app.component.ui.mapping.core.ComponentBinderMapper {
}
