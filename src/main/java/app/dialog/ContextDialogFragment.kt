package app.dialog

/**
 * Base of the binding dialogs: a BaseDialogFragment that reports its closing to a result listener.
 */
open class ContextDialogFragment : BaseDialogFragment() {

    /**
     * listener is told (with this dialog's tag) when the dialog is dismissed.
     */
    fun setOnResultListener(listener: DismissListener) {
        addDismissListener(listener)
    }
}
