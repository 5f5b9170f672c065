package app.binding.generated;

import app.router.viewmodel.BaseViewModel;

/**
 * Declares an empty final subclass of BaseViewModel that adds no members.
 */
public final class AppExtraBinderMapper extends BaseViewModel {
}
