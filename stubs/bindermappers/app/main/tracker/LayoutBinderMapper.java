// Stand-in: the generated data-binding mapper of a library module whose sources are not in the tree,
// under the name one binder mapper uses for it; hands on to app.activity.tracker.LayoutBinderMapper.
package app.main.tracker;

public class LayoutBinderMapper extends app.activity.tracker.LayoutBinderMapper {
}
