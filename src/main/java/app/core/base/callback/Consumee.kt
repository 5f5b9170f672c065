package app.core.base.callback

import app.imageloader.resource.Callback2

/** The full-page ad screen's result callback: the app's one-value callback under the name that screen uses (its callers hand it a Callback2). */
typealias Consumee<T> = Callback2<T>
