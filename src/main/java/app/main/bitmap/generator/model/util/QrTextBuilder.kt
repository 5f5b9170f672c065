package app.main.bitmap.generator.model.util

import android.net.Uri

/** Builds the text a QR code is made from, for each kind of input of the generator page. */
object QrTextBuilder {

    /** Plain text goes in as it is. */
    fun echo(text: String): String = text

    /** A web address, given a scheme when it has none. */
    fun normalize(url: String): String {
        val trimmed = url.trim()
        return if (Uri.parse(trimmed).scheme.isNullOrEmpty()) "http://$trimmed" else trimmed
    }

    /** A link valid from [startTime] to [endTime] (each optional), carried as query parameters. */
    fun buildLink(url: String, startTime: String, endTime: String): String {
        val builder = Uri.parse(normalize(url)).buildUpon()
        if (startTime.isNotBlank()) builder.appendQueryParameter("start", startTime.trim())
        if (endTime.isNotBlank()) builder.appendQueryParameter("end", endTime.trim())
        return builder.build().toString()
    }

    /** A geo link to [location] ("latitude,longitude") labelled with the address and the chosen option. */
    fun buildUrl(location: String, address: String, extra: String): String {
        val label = if (extra.isBlank()) address.trim() else "${address.trim()} (${extra.trim()})"
        return "geo:${location.trim()}?q=${Uri.encode(label)}"
    }
}
