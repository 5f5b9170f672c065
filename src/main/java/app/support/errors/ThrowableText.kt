package app.support.errors

import java.io.PrintWriter
import java.io.StringWriter

/** The throwable's full stack trace as text (with its causes). */
fun Throwable.stackTraceText(): String {
    val writer = StringWriter()
    PrintWriter(writer).use { printStackTrace(it) }
    return writer.toString()
}
