// Stand-in: the generated data-binding mapper of a library module whose sources are not in the tree,
// under the name one binder mapper uses for it; hands on to app.component.ui.mapping.data.ComponentDataBinderMapper.
package app.lib.views.binding.common;

public class CommonBinderMapper extends app.component.ui.mapping.data.ComponentDataBinderMapper {
}
