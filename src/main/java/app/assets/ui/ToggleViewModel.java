package app.assets.ui;

import androidx.lifecycle.ViewModel;

/** The view model of the titled list page (the variable of layout um7's binding). */
public class ToggleViewModel extends ViewModel {
}
