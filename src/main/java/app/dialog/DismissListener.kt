package app.dialog

/**
 * Told when a [BaseDialogFragment] is dismissed, with the dialog's tag (its class name).
 */
fun interface DismissListener {

    fun onDismiss(tag: String)
}
