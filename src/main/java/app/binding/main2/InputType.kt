package app.binding.main2

/**
 * The four kinds of content the QR generator page makes a code from; the page is opened with
 * the kind's ordinal. The main screen's option bar names the same four kinds by their place.
 */
enum class InputType {
    TEXT, URL, TIMED_LINK, LOCATION;

    companion object : java.io.Serializable {
        @JvmField
        val FIRST = TEXT

        @JvmField
        val SECOND = URL

        @JvmField
        val THIRD = TIMED_LINK

        @JvmField
        val FOURTH = LOCATION
    }
}
