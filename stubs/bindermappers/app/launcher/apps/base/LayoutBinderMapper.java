// Stand-in: the generated data-binding mapper of a library module whose sources are not in the tree
// (see app.binding.absent.AbsentModuleMapper); it maps no layouts.
package app.launcher.apps.base;

import app.binding.absent.AbsentModuleMapper;

public class LayoutBinderMapper extends AbsentModuleMapper {
}
