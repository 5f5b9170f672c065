/*
 * Shows an alert with an optional title and message and one or two buttons. Callers set Builder
 * fields through its chained setters and then call create. create builds the dialog, stores it
 * back in the builder and applies the cancel options. The init block reads the builder to fill,
 * color or hide the views that createContentView looked up from the inflated layout. Button clicks
 * go to the companion handlers, which run the caller's listener and then dismiss the dialog held
 * by the builder unless keepOnClick is set.
 */
package app.ui.binding2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.qhx.ssewm.R

class MessageDialog(builder: Builder) : SizedDialog(builder.context) {
    /**
     * init reads these views, so createContentView must have assigned them before init runs; a
     * lateinit read before assignment throws.
     */
    private lateinit var contentView: View
    private lateinit var titleView: TextView // title of the alert
    private lateinit var messageView: TextView // message of the alert
    private lateinit var confirmButton: Button
    private lateinit var cancelButton: Button

    class Builder(val context: Context) {
        var messageGravity: Int = 0
        var title: CharSequence? = null
        var message: CharSequence? = null
        var confirmText: CharSequence? = null
        var cancelText: CharSequence? = null
        var confirmListener: ConfirmClickListener? = null
        var cancelListener: CancelClickListener? = null
        /**
         * Only setConfirm and setCancel set these flags, either directly or through the Res
         * variants. A null text still counts as a button being present.
         */
        var hasConfirm = false
        var hasCancel = false
        /**
         * create assigns this, and the click handlers dereference it with !!. Clicks therefore
         * depend on the dialog having been made through create.
         */
        var dialog: MessageDialog? = null
        private var canceledOnTouchOutside: Boolean = true
        private var cancelable: Boolean = true
        var keepOnClick: Boolean = false

        /**
         * -1 means no color was chosen. init resolves any other value as a color resource id.
         */
        var messageColor: Int = -1
        var titleColor: Int = -1
        var confirmColor: Int = -1

        fun setTitleText(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        fun setTitleRes(@StringRes title: Int): Builder {
            return setTitleText(getStringRes(title))
        }

        fun setTitleColor(@ColorRes color: Int): Builder {
            this.titleColor = color
            return this
        }

        fun setMessageText(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        fun setMessageColorValue(@ColorRes color: Int): Builder {
            this.messageColor = color
            return this
        }

        fun setMessageRes(@StringRes message: Int): Builder {
            return setMessageText(getStringRes(message))
        }

        /**
         * init applies only values above 0, so the default 0 keeps the layout's own gravity.
         */
        fun setGravity(gravity: Int): Builder {
            this.messageGravity = gravity
            return this
        }

        fun setConfirm(confirmText: CharSequence?, confirmListener: ConfirmClickListener?): Builder {
            this.confirmText = confirmText
            this.confirmListener = confirmListener
            hasConfirm = true
            return this
        }

        fun setConfirmColorRes(color: Int): Builder {
            this.confirmColor = color
            return this
        }

        fun setConfirmRes(@StringRes confirmRes: Int, confirmListener: ConfirmClickListener?): Builder {
            return setConfirm(getStringRes(confirmRes), confirmListener)
        }

        fun setCancel(cancelText: CharSequence?, cancelListener: CancelClickListener?): Builder {
            this.cancelText = cancelText
            this.cancelListener = cancelListener
            hasCancel = true
            return this
        }

        fun setKeepOnClick(keepOnClick: Boolean): Builder {
            this.keepOnClick = keepOnClick
            return this
        }

        fun setCanceledOnTouchOutside(finish: Boolean): Builder {
            this.canceledOnTouchOutside = finish
            return this
        }

        fun setCancelable(finish: Boolean): Builder {
            this.cancelable = finish
            return this
        }

        fun setCancelRes(@StringRes cancelRes: Int, cancelListener: CancelClickListener?): Builder {
            return setCancel(getStringRes(cancelRes), cancelListener)
        }

        /**
         * setCancelable is called twice, so the builder's cancelable value is what remains. The
         * same instance stays in the dialog field for the click handlers.
         */
        fun create(): SizedDialog {
            dialog = MessageDialog(this)
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog?.setCancelable(cancelable)
            return dialog as SizedDialog
        }

        private fun getStringRes(@StringRes res: Int): String {
            return context.resources.getString(res)
        }
    }


    init {
        // TextUtils.isEmpty is true for both null and "", and either one hides the title.
        if (!TextUtils.isEmpty(builder.title)) {
            titleView.text = builder.title
        } else {
            titleView.visibility = View.GONE
        }

        if (builder.messageColor != -1) {
            messageView.setTextColor(context.resources.getColor(builder.messageColor))
        }

        if (builder.titleColor != -1) {
            titleView.setTextColor(context.resources.getColor(builder.titleColor))
        }

        if (builder.confirmColor != -1) {
            confirmButton.setTextColor(context.resources.getColor(builder.confirmColor))
        }

        // Without setConfirm, the confirm button keeps its layout text and gets no click listener.
        if (builder.hasConfirm) {
            confirmButton.text = builder.confirmText
            confirmButton.setOnClickListener {
                onConfirmClick(
                    builder,
                    it
                )
            }
        }

        if (builder.hasCancel) {
            cancelButton.text = builder.cancelText
            cancelButton.setOnClickListener {
                onCancelClick(
                    builder,
                    it
                )
            }
        } else {
            // With no cancel button, confirm is the only button shown and receives the xtj
            // background drawable instead.
            cancelButton.visibility = View.GONE

            confirmButton.setBackgroundResource(R.drawable.xtj)
        }

        if (!TextUtils.isEmpty(builder.message)) {
            messageView.text = builder.message
        } else {
            messageView.visibility = View.GONE
        }

        // For example, Gravity.CENTER is positive and is applied, while 0 leaves the layout's
        // gravity in place.
        if (builder.messageGravity > 0) {
            messageView.gravity = builder.messageGravity
        }
    }

    override fun createContentView(): View {
        // Passing a null parent inflates the layout without attaching it; the returned view is the
        // dialog's content.
        contentView = layoutInflater.inflate(R.layout.etl, null)
        titleView = contentView.findViewById<View>(R.id.sgx) as TextView
        confirmButton = contentView.findViewById<View>(R.id.zv0) as Button
        cancelButton = contentView.findViewById<View>(R.id.tft) as Button
        messageView = contentView.findViewById<View>(R.id.tnj) as TextView

        return contentView
    }

    companion object {
        /**
         * The listener runs before dismissal. With keepOnClick true the dialog stays open, and the
         * caller must dismiss it.
         */
        private fun onConfirmClick(builder: Builder, view: View) {
            builder.confirmListener?.onClick()
            if (!builder.keepOnClick)
                builder.dialog!!.dismiss()
        }

        private fun onCancelClick(builder: Builder, view: View) {
            builder.cancelListener?.onClick()
            if (!builder.keepOnClick)
                builder.dialog!!.dismiss()
        }
    }
}
