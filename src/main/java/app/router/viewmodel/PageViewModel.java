/*
 * Final ViewModel that adds nothing to BaseViewModel.
 */
package app.router.viewmodel;

public final class PageViewModel extends BaseViewModel {
}
