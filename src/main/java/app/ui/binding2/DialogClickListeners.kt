package app.ui.binding2

/** The message dialog's confirm button was tapped. */
fun interface ConfirmClickListener {
    fun onClick()
}

/** The message dialog's cancel button was tapped. */
fun interface CancelClickListener {
    fun onClick()
}
