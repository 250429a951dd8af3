package app.dialog

/**
 * The name some screens give the fragments they show over the room, which are [BaseDialogFragment]s.
 */
typealias BaseFragment = BaseDialogFragment
