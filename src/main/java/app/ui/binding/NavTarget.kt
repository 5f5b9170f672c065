package app.ui.binding

/** The kind of device (or push service) that a notification-permission host is made for; NavManager picks the host matching the device. */
enum class NavTarget {
    DEFAULT,
    TV,
    TABLET,
    WATCH,
    CAR,
    FOLDABLE,
    HEYTAP
}
