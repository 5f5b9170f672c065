/*
 * Empty abstract ViewModel base; PageViewModel is a subclass.
 */
package app.router.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
