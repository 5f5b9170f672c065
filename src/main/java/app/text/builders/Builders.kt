package app.text.builders

/** A builder that starts with this text. */
fun String.newBuilder(): StringBuilder = StringBuilder(this)
