/*
 * Extension shorthands that forward the receiver, even a null String, to TextFormats.
 */
package app.device

fun Long.formatCountTwoDecimals(): String = TextFormats.formatCountTwoDecimals(this)

fun String?.removeNewlines(): String = TextFormats.removeNewlines(this)
